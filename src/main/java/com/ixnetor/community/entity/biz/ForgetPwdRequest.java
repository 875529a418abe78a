package com.ixnetor.community.entity.biz;

import com.ixnetor.common.base.BaseBean;

/**
 * Reply to the reset-password SMS request and to the reset itself; code 1 is success.
 */
public class ForgetPwdRequest extends BaseBean {
}
