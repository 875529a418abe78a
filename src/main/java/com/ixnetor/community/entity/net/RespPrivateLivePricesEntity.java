/*
 * Private-live price response with two option lists, one for audio and one for video, plus
 * videotime and audiotime counters. Each option is a PricelistBean holding a display tip, a
 * viewing duration, a price id, a price and a type. The lists have getters and setters, but the
 * two times have getters only.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class RespPrivateLivePricesEntity extends BaseBean {

    /**
     * audiolist : [{"nexttips":"1","times":1,"pid":1100011,"price":1000,"pricetype":1},{"nexttips":"1","times":1,"pid":1100012,"price":1000,"pricetype":1},{"nexttips":"1","times":1,"pid":1100013,"price":1000,"pricetype":1},{"nexttips":"1","times":1,"pid":1100014,"price":1000,"pricetype":1}]
     * videolist : [{"nexttips":"1","times":1,"pid":1100001,"price":1000,"pricetype":1},{"nexttips":"1","times":1,"pid":1100002,"price":1000,"pricetype":1},{"nexttips":"1","times":1,"pid":1100003,"price":1000,"pricetype":1},{"nexttips":"1","times":1,"pid":1100004,"price":1000,"pricetype":1}]
     * videotime : 0
     * audiotime : 0
     */

    private long videotime = 0;
    /**
     * Both time fields start at 0 and have no setter, so they change only when the response is
     * deserialized into them; if a key is missing, its field stays 0.
     */
    private long audiotime = 0;
    /**
     * The lists have no initializer and stay null until they are set or deserialized, so callers
     * must check for null before iterating.
     */
    private List<PricelistBean> audiolist;
    private List<PricelistBean> videolist;

    public List<PricelistBean> getAudiolist() {
        return audiolist;
    }

    public long getVideotime() {
        return videotime;
    }

    public long getAudiotime() {
        return audiotime;
    }

    public void setAudiolist(List<PricelistBean> audiolist) {
        this.audiolist = audiolist;
    }

    public List<PricelistBean> getVideolist() {
        return videolist;
    }

    public void setVideolist(List<PricelistBean> videolist) {
        this.videolist = videolist;
    }

    /**
     * The same type fills both audiolist and videolist. Nothing in this class checks that an
     * entry's pricetype matches the list that holds it.
     */
    public static class PricelistBean {
        /**
         * nexttips : 1
         * times : 1
         * pid : 1100011
         * price : 1000
         * pricetype : 1
         */
        /**
         * 显示方式
         */
        private String nexttips;
        /**
         * 私密直播观看时长
         */
        private long times;
        /**
         * 私密直播价格id
         */
        private int pid;
        /**
         * 私密直播价格
         */
        private int price;
        /**
         * 私密直播类型(1视频,2语频)
         */
        private int pricetype;

        public String getNexttips() {
            return nexttips;
        }

        public void setNexttips(String nexttips) {
            this.nexttips = nexttips;
        }

        /**
         * times is a long, while pid and price are ints, so large durations fit but prices are
         * limited to the int range.
         */
        public long getTimes() {
            return times;
        }

        public void setTimes(long times) {
            this.times = times;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getPricetype() {
            return pricetype;
        }

        public void setPricetype(int pricetype) {
            this.pricetype = pricetype;
        }
    }
}
