package com.ixnetor.community.entity.net.familygroup;

import com.ixnetor.common.base.BaseBean;

public class RespApplyQuitFamilyEntity extends BaseBean {
}
