/*
 * List of red packets, used for bullet-chat notices about whether a packet can be claimed. Each
 * ListBean carries one packet's sender, amounts, type, timing and status, and can convert itself
 * into a PushHongbaoAvailable.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.im.room.PushHongbaoAvailable;

import java.util.List;

/**
 * 弹幕通知红包是否可获取
 */
public class RespHongbaoList extends BaseBean {
    /**
     * Public, and also exposed through getList and setList.
     */
    public List<ListBean> list ;


    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }



    /**
     * Fields are public and also have getters and setters, except nickname, which is reached only
     * through the field.
     */
    public static class ListBean {

        public int   diamond;//钻石数
        public int   exptime;//过期时间
        public String face;//红包发送用户头像
        public int   getnum;//足够口令红包按这个钻石阶梯显示
        public int   num;//大众红包：获取数量(总数量大于1即表示多)  口令红包：获取几个
        public String rkey;//口令红包 无用  大众红包 红包id
        public int   room;//大众红包：房间ID   口令红包无用
        public String nickname;//红包发送用户昵称
        public int   rtype;//红包类型 0大众红包 1口令红包
        /**
         * sendtime is a long while exptime is an int, so the two cannot be compared without
         * widening.
         */
        public long  sendtime;//发送时间
        public int   status;//状态 0正常 1掉线   2关闭
        public String title;//红包标题
        public int   uid;//红包发送用户房间ID

        public int getDiamond() {
            return diamond;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }

        public int getExptime() {
            return exptime;
        }

        public void setExptime(int exptime) {
            this.exptime = exptime;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public int getGetnum() {
            return getnum;
        }

        public void setGetnum(int getnum) {
            this.getnum = getnum;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getRkey() {
            return rkey;
        }

        public void setRkey(String rkey) {
            this.rkey = rkey;
        }

        public int getRoom() {
            return room;
        }

        public void setRoom(int room) {
            this.room = room;
        }

        public int getRtype() {
            return rtype;
        }

        public void setRtype(int rtype) {
            this.rtype = rtype;
        }

        public long getSendtime() {
            return sendtime;
        }

        public void setSendtime(long sendtime) {
            this.sendtime = sendtime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }


        /**
         * Builds a new PushHongbaoAvailable carrying only room as roomid, rkey as key, nickname,
         * face and num. diamond, rtype, title, status, the times and uid are left at the target's
         * defaults. The mapping does not depend on rtype, so both packet types go through the same
         * copy.
         */
        public PushHongbaoAvailable transToPushHongbao() {
            PushHongbaoAvailable pushHongbaoAvailable = new PushHongbaoAvailable();
            pushHongbaoAvailable.roomid = room;
            pushHongbaoAvailable.key = rkey;
            pushHongbaoAvailable.nickname = nickname;
            pushHongbaoAvailable.face = face;
            pushHongbaoAvailable.num = num ;
            return pushHongbaoAvailable;
        }
    }
}
