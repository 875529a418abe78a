package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class ZoneGiftListEntity extends BaseBean {

    public static class DataEntity {
    }
}
