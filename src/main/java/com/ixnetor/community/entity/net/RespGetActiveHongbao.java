/*
 * Red packet claim response with a count, a title and a cv block holding diamond as a string. It
 * also defines four negative result codes that name red-packet outcomes.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespGetActiveHongbao extends BaseBean{
    public static final int CODE_HONGBAO_BE_RECEIVE      = -20004;
    public static final int CODE_HONGBAO_YOU_HAS_BEEN_GOT = -20005;
    public static final int CODE_HONGBAO_DEADLINE        = -20015;
    public static final int CODE_HONGBAO_NO_PERMISSION = -20047;

    public int        num; //红包数量
    public String     title; //红包标题
    public CvEntity   cv;

    public static class CvEntity {
        public String diamond;
    }
}
