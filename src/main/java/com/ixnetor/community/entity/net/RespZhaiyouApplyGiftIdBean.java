package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * The gift ids that may go with a friend request.
 */
public class RespZhaiyouApplyGiftIdBean extends BaseBean {

    public List<Integer> gift;
}
