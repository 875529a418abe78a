/*
 * Carries one page of detail rows as a list under data, with each row read through getters only.
 */
package com.ixnetor.community.entity.net.invite;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 收益或积分明细，一页
 */
public class RespUserIncomeBean extends BaseBean {

    private List<ResultBean> data;

    public List<ResultBean> getData() {
        return data;
    }

    /**
     * 一条明细：incometype 1 为充值收益，其他为直播收益
     */
    public static class ResultBean {
        private int uid;
        private String nickname;
        private String face;
        private int richlevel;
        /**
         * Since only the value 1 is singled out, an unset incometype of 0 counts as the other
         * kind.
         */
        private int incometype;
        /**
         * income is text while diamond and point are ints, so mixing them needs parsing first.
         */
        private String income;
        private int diamond;
        private int point;
        private String logtime;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFace() {
            return face;
        }

        public int getRichlevel() {
            return richlevel;
        }

        public int getIncometype() {
            return incometype;
        }

        public String getIncome() {
            return income;
        }

        public int getDiamond() {
            return diamond;
        }

        public int getPoint() {
            return point;
        }

        public String getLogtime() {
            return logtime;
        }
    }
}
