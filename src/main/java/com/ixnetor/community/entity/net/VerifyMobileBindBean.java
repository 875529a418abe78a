package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * Reply to binding a phone number with its SMS code.
 */
public class VerifyMobileBindBean extends BaseBean {
}
