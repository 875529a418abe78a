/*
 * Registration response holding uid and token; toLoginBean copies them into a new RespLogin.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespRegister extends BaseBean {
    public String uid;
    public String token;


    /**
     * Copies uid, token and the inherited code and msg; platuid and pwd stay null on the result.
     */
    public RespLogin toLoginBean() {
        RespLogin bean=new RespLogin();
        bean.uid=uid;
        bean.token=token;
        bean.code=code;
        bean.msg=msg;
        return bean;
    }
}
