package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * Response of a request that changes the user's balances; cv holds the new values, a field left
 * null when it did not change.
 */
public class AccountChangeBean extends BaseBean {

    private CvEntity cv;

    public CvEntity getCv() {
        return cv;
    }

    public static class CvEntity {
        private String coin;
        private String diamond;
        private String money;
        private String activebonds;

        public String getCoin() {
            return coin;
        }

        public String getDiamond() {
            return diamond;
        }

        public String getMoney() {
            return money;
        }

        public String getActivebonds() {
            return activebonds;
        }
    }
}
