/*
 * Response for sending a bag gift; it reuses RespSendGift's CvEntity and holds boxed rich and num
 * values.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;

public class RespSendBagGift extends BaseBean {
    public RespSendGift.CvEntity cv;
    public Integer rich;
    public String data;
    public Integer num;
}
