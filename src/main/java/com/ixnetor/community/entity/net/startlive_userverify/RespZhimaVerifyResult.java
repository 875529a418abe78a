package com.ixnetor.community.entity.net.startlive_userverify;

import com.ixnetor.common.base.BaseBean;

/**
 * 芝麻认证结果：是否通过
 */
public class RespZhimaVerifyResult extends BaseBean {
    public boolean result;
}
