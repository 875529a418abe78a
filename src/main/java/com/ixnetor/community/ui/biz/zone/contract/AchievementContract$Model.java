/*
 * Model contract for the achievement screen: one paged request that returns an achievement list
 * inside an ObservableWrapper.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.zone.AchievementListBean;

public interface AchievementContract$Model extends BaseModel {
    ObservableWrapper<AchievementListBean> requestAchievement(int page);
}
