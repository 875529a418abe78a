/*
 * Response body that adds one String, info, to BaseBean's fields.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.common.base.BaseBean;

public class UnBindingThirdEntity extends BaseBean {

    public String info;
}
