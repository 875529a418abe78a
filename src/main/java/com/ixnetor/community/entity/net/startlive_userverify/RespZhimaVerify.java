package com.ixnetor.community.entity.net.startlive_userverify;

import com.ixnetor.common.base.BaseBean;

/**
 * 芝麻认证：业务号和支付宝里打开的认证地址
 */
public class RespZhimaVerify extends BaseBean {
    public ResultBean result;

    public static class ResultBean {
        public String buzzId;
        public String url;
    }
}
