package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * Reply to uploading the phone contacts.
 */
public class RespSyncContact extends BaseBean {
}
