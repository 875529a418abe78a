/*
 * Carries a list of daily bill rows, each with a log time and two totals, read through getters
 * only.
 */
package com.ixnetor.community.entity.net.invite;

import com.ixnetor.common.base.BaseBean;
import java.util.List;

/**
 * Daily bill of the income from invitations: from recharges and from lives.
 */
public class RespInviteIncomeBillBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String logtime;
        /**
         * paytotal and livetotal are strings, so a day's combined income needs both parsed before
         * adding.
         */
        private String paytotal;
        private String livetotal;

        public String getLogtime() {
            return logtime;
        }

        public String getPaytotal() {
            return paytotal;
        }

        public String getLivetotal() {
            return livetotal;
        }
    }
}
