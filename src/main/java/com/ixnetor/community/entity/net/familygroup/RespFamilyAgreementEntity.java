/*
 * Carries a family agreement reply: the BaseBean fields plus three values, each with its own
 * getter and setter.
 */
package com.ixnetor.community.entity.net.familygroup;

import com.ixnetor.common.base.BaseBean;

/**
 * 家族协议（创建、加入、退出、转让）：data 为协议文本；创建时带绑定手机和实名状态
 */
public class RespFamilyAgreementEntity extends BaseBean {
    private String data;
    private String phone;
    /**
     * realnameauth is an int status that stays 0 until set, while phone and data stay null until
     * set.
     */
    private int realnameauth;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getRealnameauth() {
        return realnameauth;
    }

    public void setRealnameauth(int realnameauth) {
        this.realnameauth = realnameauth;
    }
}
