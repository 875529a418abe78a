package com.ixnetor.community.entity.net.startlive_userverify;

import com.ixnetor.common.base.BaseBean;

/**
 * Reply to asking for the Alipay sign-in string.
 */
public class RespAliLogin extends BaseBean {
}
