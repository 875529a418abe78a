package com.ixnetor.community.entity.net;

import com.ixnetor.community.entity.base.BaseHotDataBean;

import java.util.List;

/**
 * 首页banner热数据
 */
public class BannerHotData extends BaseHotDataBean {

    private String bannerMd5;
    private List<BannerData> data;

    public String getBannerMd5() {
        return bannerMd5;
    }

    public List<BannerData> getData() {
        return data;
    }

    /**
     * One banner. stime and etime are epoch milliseconds; opentype says how url is opened (a room
     * id, a user id or a web page); isshare 1 lets the web page be shared.
     */
    public static class BannerData {
        private String imgurl;
        private String url;
        private long stime;
        private long etime;
        private String os;
        private int opentype;
        private int isshare;

        public String getImgurl() {
            return imgurl;
        }

        public String getUrl() {
            return url;
        }

        public long getStime() {
            return stime;
        }

        public long getEtime() {
            return etime;
        }

        public String getOs() {
            return os;
        }

        public int getOpentype() {
            return opentype;
        }

        public int getIsshare() {
            return isshare;
        }
    }
}
