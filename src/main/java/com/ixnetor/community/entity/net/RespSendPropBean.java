package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * Reply to sending a prop or gift: what is left of it and the changed balances.
 */
public class RespSendPropBean extends BaseBean {

    public int num;//剩余数量
    public String data;
    public Integer rich;
    public CvEntity cv;

    public int getNum() {
        return num;
    }

    public static class CvEntity {
        public String diamond;
        public String coin;
        public Integer level;
    }
}
