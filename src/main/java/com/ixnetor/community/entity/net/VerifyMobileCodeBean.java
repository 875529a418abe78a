package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * Reply to asking for the SMS code that binds a phone number.
 */
public class VerifyMobileCodeBean extends BaseBean {
}
