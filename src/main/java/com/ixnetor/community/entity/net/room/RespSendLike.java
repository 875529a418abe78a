/*
 * Response for a like action, carrying only the account change record from AccountChangeBean.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.net.AccountChangeBean;

/**
 * 点赞结果
 */

public class RespSendLike extends BaseBean {

    public AccountChangeBean.CvEntity cv;
}
