package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class OtherZoneNewPageBean extends BaseBean {

    public static class ItemData {
    }
}
