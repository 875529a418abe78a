package com.ixnetor.community.entity.net.zone;

import com.ixnetor.common.base.BaseBean;

public class RespZonePersonalInfoEntity extends BaseBean {

    public static class DataBean {
    }
}
