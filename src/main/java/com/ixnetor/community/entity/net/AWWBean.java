package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * The slide captcha: background and piece images (URL-safe base64), the piece height y and the scale m.
 */
public class AWWBean extends BaseBean {

    public String id;
    public String background;//base64 背景图
    public String cover;//base64 滑块图
    public String y;
    public String m;
}
