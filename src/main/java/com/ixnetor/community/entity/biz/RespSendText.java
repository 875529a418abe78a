/*
 * Response body that adds one AccountChangeBean.CvEntity field, cv, to BaseBean's fields.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.net.AccountChangeBean;

public class RespSendText extends BaseBean {

    public AccountChangeBean.CvEntity cv;
}
