package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * 修改资料（性别、地区等）的结果
 */
public class EditInfoBean extends BaseBean {


}
