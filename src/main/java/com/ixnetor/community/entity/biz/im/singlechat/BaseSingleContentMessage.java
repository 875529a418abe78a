package com.ixnetor.community.entity.biz.im.singlechat;

/**
 * A one-to-one message that shows its sender (name, face, sex, age, sign) beside its content.
 */
public class BaseSingleContentMessage extends BaseSingleMessage {

    public String content;
    public String nickname;
    public String face;
    public int sex;
    public int age;
    public String constellation;
}
