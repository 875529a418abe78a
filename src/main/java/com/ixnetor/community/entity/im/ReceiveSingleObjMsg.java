package com.ixnetor.community.entity.im;

/**
 * A pushed picture message: objkey names the stored image.
 */
public class ReceiveSingleObjMsg extends BaseSingleMsg {

    public String objkey;
    public String content;
}
