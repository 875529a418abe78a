package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * Reply to a picture upload: the key the picture is stored under.
 */
public class UploadImgEntity extends BaseBean {

    private String imgkey;

    public String getImgkey() {
        return imgkey;
    }
}
