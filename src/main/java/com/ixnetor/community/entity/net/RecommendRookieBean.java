/*
 * Wraps a data block holding a boxed nextflag, which stays null when unset, and a list of room
 * entries.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 新人推荐
 */
public class RecommendRookieBean extends BaseBean {

    public RookieListBean data;


    public static class RookieListBean {
        public Integer nextflag;
        public List<RoomEntity> list;
    }

}
