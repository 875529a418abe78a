package com.ixnetor.community.entity.net.startlive_userverify;

import com.ixnetor.common.base.BaseBean;

/**
 * Which way the user is to verify their identity before going live.
 */
public class RespApproveTypeBean extends BaseBean {

    public int result;//认证方式
}
