/*
 * Reply with a title and the list of users who claimed from the red packet. Each user has a
 * nickname, face, level and the claimed num, all read by public field.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 房间活动红包领取详情
 */
public class RespRoomHongbaoDetail extends BaseBean {

    public String title;
    public List<GetterUser> info;

    public static class GetterUser {
        public String nickname;
        public String face;
        public int level;
        public int num;
    }
}
