package com.ixnetor.community.entity.ranklist;

public class HeatRankListItemEntity {

    public int uid;// 用户Id
    public int rankId;// 排名ID
    public String face;// 用户头像
    public String nickname;// 用户名称
    public String sex;// 性别
    public String age;// 年龄
    public int level;// 等级
    /**
     * score and num are strings, so any numeric use must parse them first.
     */
    public String score;
    public String num;
}
