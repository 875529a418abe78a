/*
 * Page of gift-win records with paging counters and a list of ListEntity entries, each describing
 * one sent gift and building its own subtitle text.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 礼物中奖
 */
public class GiftNewsBean extends BaseBean {
    public int               page;
    public int               totalPage;
    public int               pageSize;
    public List<ListEntity>  list;

    public static class ListEntity {

        public int    logid;
        public int    sendType;//1 象牙塔  2 赢礼物  3 我的愿望
        public int    uid;
        public String nickname;
        public int    level;
        public int    lev;
        public String face;
        public int    sex;
        public String sendTime;
        public int    gid;
        public String giftName;
        public int    num;
        public int    age;
        public String constellation;
        public String roomName;

        /**
         * For sendType 1, 2 or 3 this returns 送您[giftName x num] with no spaces, so giftName rose
         * and num 3 give 送您[rosex3]. Any other sendType gives an empty string.
         */
        public String getSubTitleText() {

            if (sendType == 1 || sendType == 2 || sendType == 3){
                return "送您[" + giftName + "x" + num + "]";
            }else{
                return "";
            }
        }
    }
}
