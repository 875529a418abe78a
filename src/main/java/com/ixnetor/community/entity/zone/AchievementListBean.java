package com.ixnetor.community.entity.zone;

import com.ixnetor.common.base.BaseBean;

public class AchievementListBean extends BaseBean {
}
