/*
 * Holds registration inputs as public fields; being Serializable lets Java serialization carry it,
 * for example in Intent extras.
 */
package com.ixnetor.community.entity.biz;

import java.io.Serializable;

public class RegisterBean implements Serializable {
    public String account;
    public String nickName;
    public String pwd;
    public String smsCode;
    public String uuid;
    public String ssid;
    public int sex;
}
