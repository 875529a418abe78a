/*
 * Models an exchange store response. The response holds a data object with a clear time, a point
 * value and a list of exchangeable items. Each item has a cost per exchange, ids, a type, images,
 * counters and limits. The nested classes are inner, not static, so each ListEntity belongs to a
 * DataEntity, which in turn belongs to a DrawPrizeStoreBean. Creating either one needs an
 * enclosing instance.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class DrawPrizeStoreBean extends BaseBean {
    /** 兑换类型非物品 */
    public static final int EXCHANGE_TYPE_WITHOUT = -2;
    /** 兑换类型无限 */
    public static final int EXCHANGE_TYPE_INFINITE = -1;
    /**
     * The only instance field; it stays null until setData assigns it.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Inner class: creating it needs an existing DrawPrizeStoreBean, as in outer.new DataEntity(),
     * and each instance keeps a reference to that outer object.
     */
    public class DataEntity {
        private long cleartime;
        private List<ListEntity> list;
        private int point;

        /**
         * Setters only copy values. Nothing checks ranges, so a negative point or cleartime is
         * stored as given.
         */
        public void setCleartime(long cleartime) {
            this.cleartime = cleartime;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public long getCleartime() {
            return cleartime;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public int getPoint() {
            return point;
        }

        /**
         * Also an inner class, so each item is created through a DataEntity instance and holds a
         * reference to it.
         */
        public class ListEntity {
            private String image;
            /**
             * A long like cleartime; this class does no time conversion on either value.
             */
            private long expiretime;
            //兑换所需积分数
            private int pernums;
            private int pid;
            private int type;
            private String subimage;//详情图
            /**
             * Nothing here enforces that finishnums stays at or below totalnums; both are stored
             * independently.
             */
            private int finishnums;
            private int totalnums;
            private int cid;//道具id
            private String giftname;//名称
            private int points;//当前兑换區间内兑换了多少次了
            private int unitnums;//当前兑换區间能兑换多少次
            private int exchangenums;//当前兑换區间能兑换多少次

            public void setImage(String image) {
                this.image = image;
            }

            public void setExpiretime(long expiretime) {
                this.expiretime = expiretime;
            }

            public void setPernums(int pernums) {
                this.pernums = pernums;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setSubimage(String subimage) {
                this.subimage = subimage;
            }

            public void setFinishnums(int finishnums) {
                this.finishnums = finishnums;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public String getImage() {
                return image;
            }

            public long getExpiretime() {
                return expiretime;
            }

            public int getPernums() {
                return pernums;
            }

            public int getPid() {
                return pid;
            }

            public int getType() {
                return type;
            }

            public String getSubimage() {
                return subimage;
            }

            public int getFinishnums() {
                return finishnums;
            }

            public int getCid() {
                return cid;
            }

            public int getPoints() {
                return points;
            }

            public int getTotalnums() {
                return totalnums;
            }

            public void setTotalnums(int totalnums) {
                this.totalnums = totalnums;
            }

            public int getUnitnums() {
                return unitnums;
            }

            public void setUnitnums(int unitnums) {
                this.unitnums = unitnums;
            }

            public int getExchangenums() {
                return exchangenums;
            }

            public void setExchangenums(int exchangenums) {
                this.exchangenums = exchangenums;
            }

            public String getGiftname() {
                return giftname;
            }

            public void setGiftname(String giftname) {
                this.giftname = giftname;
            }
        }
    }
}
