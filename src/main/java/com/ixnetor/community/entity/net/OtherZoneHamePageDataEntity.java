package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class OtherZoneHamePageDataEntity extends BaseBean {
}
