package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * Reply to claiming a red packet.
 */
public class RespGettingRedPacket extends BaseBean {
}
