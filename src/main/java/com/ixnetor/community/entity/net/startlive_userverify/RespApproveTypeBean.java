package com.ixnetor.community.entity.net.startlive_userverify;

import com.ixnetor.common.base.BaseBean;

/**
 * 实名认证方式
 */
public class RespApproveTypeBean extends BaseBean {
    public int result;
}
