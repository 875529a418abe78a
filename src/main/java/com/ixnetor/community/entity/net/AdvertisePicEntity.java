package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * The launch picture: where to download it and its MD5.
 */
public class AdvertisePicEntity extends BaseBean {

    public String imgurl;
    public String splashMd5;
}
