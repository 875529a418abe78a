package com.ixnetor.community.entity.net.startlive_userverify;

import com.ixnetor.common.base.BaseBean;

/**
 * Whether the Zhima credit verification passed.
 */
public class RespZhimaVerifyResult extends BaseBean {

    public boolean result;
}
