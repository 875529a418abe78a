/*
 * Describes a lucky draw prize pool. listversion sits at the top level; under data are a
 * threshold, the list of prizes and a price setting with separate single and batch prices. Every
 * type exposes getters only, so values arrive with the object and nothing here changes them.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 幸运抽奖的奖池：奖品列表、单抽和多抽的价格、底部标签的门槛，listversion 是奖池版本
 */
public class RespLuckDrawListEntity extends BaseBean {

    /**
     * listversion sits beside data rather than inside it, and it is 0 if never filled.
     */
    private int listversion;
    private DataBean data;

    public int getListversion() {
        return listversion;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * threshold is one int for the whole pool, not one per prize.
         */
        private int threshold;
        private List<ListBean> list;
        private PricesettingBean pricesetting;

        public int getThreshold() {
            return threshold;
        }

        public List<ListBean> getList() {
            return list;
        }

        public PricesettingBean getPricesetting() {
            return pricesetting;
        }

        /**
         * 一个奖品：type 1 坐骑、2 房间礼物、3 小窝圈、4 钻石、5 谢谢惠顾；expiretime 天数，-1 永久
         */
        public static class ListBean {
            private int pid;
            private int type;
            private String image;
            private String subimage;
            /**
             * Because of the -1 case in the class comment, check for it before treating the value
             * as days. Adding -1 to a date without that check moves the date back by one day.
             */
            private int expiretime;
            private int showrich;
            private int giftnums;

            public int getPid() {
                return pid;
            }

            public int getType() {
                return type;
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

        /**
         * singleprice and batchprice each wrap one int price in a PriceBean. Either wrapper can be
         * null, so reading getPrice through it needs a null check.
         */
        public static class PricesettingBean {
            private PriceBean singleprice;
            private PriceBean batchprice;

            public PriceBean getSingleprice() {
                return singleprice;
            }

            public PriceBean getBatchprice() {
                return batchprice;
            }

            public static class PriceBean {
                private int price;

                public int getPrice() {
                    return price;
                }
            }
        }
    }
}
