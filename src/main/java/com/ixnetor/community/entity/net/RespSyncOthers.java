package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespSyncOthers extends BaseBean {

    public static class OtherUser {
    }
}
