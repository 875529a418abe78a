/*
 * Result of a third-party login: a token, the user id and the list of external accounts linked to
 * it.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * Desc:第三方登录 返回的Bean
 *
 */
public class ThirdAccountBindBean extends BaseBean {

    public String token;
    public List<AccountEntity> account;
    public int uid;

    /**
     * One linked external account; openType tells the providers apart and uid repeats the owning
     * user.
     */
    public static class AccountEntity {
        public int openType;//第三方类型 例QQ，微信
        public String facePath;//头像显示
        public String phone;//手机号
        public String nickname;//昵称
        public String openId;//第三方OpenId
        public String wxOpenId;//微信openid
        public int uid;
    }
}
