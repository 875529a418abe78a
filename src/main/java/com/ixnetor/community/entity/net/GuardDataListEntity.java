package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class GuardDataListEntity extends BaseBean {

    public static class DataEntity {
    }
}
