/*
 * User config response made of flat flags plus nested blocks. The flags cover recharge, media,
 * richness, live pk and turnplate settings. The nested blocks are one invshare entry and a
 * liveshare list, a cue with coloured marks, barrage options and mediaControl. There is no logic;
 * clients read the public fields directly.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class RespUserConfig extends BaseBean {
    public int showrecharge;
    public String tips;
    public LiveshareEntity invshare;
    public int  liverprofit;
    public int showinvlevel;
    public List<LiveshareEntity> liveshare;
    public CueEntity cue;
    /**
     * showMedia and zoneshowMedia also appear inside mediaControl, and nothing in this class keeps
     * the two copies in step.
     */
    public int showMedia;//1显示图片 0 不显示
    public int zoneshowMedia;//是否拥有私密空间
    public int videoRate;
    public int showRich;
    public String zoneTurnplateUrl;
    public String webTurnplateUrl;
    /**
     * An int ratio, so any fraction in the response cannot be kept.
     */
    public int webTurnplateHeightRatio ;
    public int showLivePk;
    //显示分享的位置
    public static final int SHOW_REFERRER_RECHARGE=1;//邀请充值页面
    /**
     * ANCHOR_SHARE and VIEW_SHARE are the two share-location values, 1 and 2.
     */
    public static final int ANCHOR_SHARE=1;//倾听者房间处显示分享
    public static final int VIEW_SHARE=2;//观众房间处显示分享


    public List<BarrageEntity> barrage;
    public MediaControl mediaControl;

    public static class BarrageEntity {
        /**
         * type : 1
         * cdtime : 5
         * price : 10
         * state : 1
         */

        public int type;
        public int cdtime;
        public int price;
        public int state;
        public int richlevel;
        /**
         * Each barrage entry carries its own videoRate, separate from the top-level videoRate.
         */
        public int videoRate;
    }
    public static class MediaControl{
        public  int isfree ;
        public  int showMedia ;
        public int  zoneshowMedia ;
    }

    public static class LiveshareEntity {

        /**
         * stype : 1
         * title :
         * content :
         * img :
         * href :
         */

        public int stype;
        public String title;
        public String content;
        public String img;
        public String href;

    }

    public static class CueEntity {
        /**
         * content :
         * tips : {"color":["#ff0000","#ff0000","#ff0000","#ff0000","#ff0000"],"mark":["【标签】","【标签】","【标签】","【标签】","【标签】"]}
         */

        public String content;
        public TipsEntity tips;

        /**
         * In the sample both lists hold five entries, one color string per mark.
         */
        public static class TipsEntity {
            public List<String> color;
            public List<String> mark;
        }
    }
}
