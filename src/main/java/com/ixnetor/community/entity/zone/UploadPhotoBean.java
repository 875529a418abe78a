package com.ixnetor.community.entity.zone;

import com.ixnetor.common.base.BaseBean;

public class UploadPhotoBean extends BaseBean {
}
