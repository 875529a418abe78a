package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * Reply to an invitation share report.
 */
public class ResShareInviteEntity extends BaseBean {
}
