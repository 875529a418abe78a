package com.ixnetor.community.entity.biz;

import java.io.Serializable;

/**
 * What a third-party sign-in (QQ, WeChat, Weibo) returns about the user; stored per platform by AccountInfoUtils.
 */
public class ThirdUserInfoBean implements Serializable {

    public String openId;
    public int openType;//1 QQ 2 微信 3 微博
    public String nickName;
    public String netUrlFace;
    public int userSex;//1 男 0 女
    public String phoneNumber;
    public String uid;

    public String getNickName() {
        return nickName;
    }

    public String getNetUrlFace() {
        return netUrlFace;
    }

    @Override
    public String toString() {
        return "ThirdUserInfoBean{" +
                "openId='" + openId + '\'' +
                ", openType=" + openType +
                ", nickName='" + nickName + '\'' +
                ", netUrlFace='" + netUrlFace + '\'' +
                ", userSex=" + userSex +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", uid='" + uid + '\'' +
                '}';
    }
}
