/*
 * Keeps uid, token and pwd from a registration response privately.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class ResgiterEntity extends BaseBean {

    private String uid;
    private String token;
    // 用于注册完登陆
    private String pwd;

}
