/*
 * Callers read the public fields directly; num and status are ints that are 0 when not set.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;

/**
 * 抢房间红包的结果：发红包的人和抢到的数量
 */
public class RespRedPacket extends BaseBean {

    public String nickname;
    public String face;
    public int num;
    public int status;
}
