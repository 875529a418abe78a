/*
 * Response body that adds an int, showLivePk, and a HeatRank, hotResult, to BaseBean's fields.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.net.room.HeatRank;

public class RespStreamingStarted extends BaseBean {

    public int showLivePk;
    public HeatRank hotResult;

}
