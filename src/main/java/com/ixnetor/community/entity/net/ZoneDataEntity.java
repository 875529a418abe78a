package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class ZoneDataEntity extends BaseBean {

    public static class ChatAccompanyVo {
    }

    public static class VehicleEntity {
    }
}
