/*
 * Holds the outcome of a draw: the diamond balance afterwards, as a String, and the list of prizes
 * won. Each won prize repeats the pool prize fields and adds grade and giftname.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 抽奖结果：中的奖品和抽奖后的钻石余额
 */
public class RespLuckDrawWinAwardEntity extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * diamond is a String, not a number, so it must be parsed before any arithmetic.
         */
        private String diamond;
        private List<ListBean> list;

        public String getDiamond() {
            return diamond;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 中的一个奖品，字段同奖池的奖品；grade 2 为大奖
         */
        public static class ListBean {
            private int pid;
            private int type;
            /**
             * grade and giftname exist only on won prizes, not on pool entries in
             * RespLuckDrawListEntity, so the pool list cannot supply them.
             */
            private int grade;
            private String giftname;
            private String image;
            private String subimage;
            private int expiretime;
            private int showrich;
            private int giftnums;

            public int getPid() {
                return pid;
            }

            public int getType() {
                return type;
            }

            public int getGrade() {
                return grade;
            }

            public String getGiftname() {
                return giftname;
            }

            public String getImage() {
                return image;
            }

            public String getSubimage() {
                return subimage;
            }

            public int getExpiretime() {
                return expiretime;
            }

            public int getShowrich() {
                return showrich;
            }

            public int getGiftnums() {
                return giftnums;
            }
        }
    }
}
