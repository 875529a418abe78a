/*
 * Callback through which the achievement screen receives a loaded achievement list bean.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.zone.AchievementListBean;

public interface AchievementContract$View extends BaseView {
    void requestAchievementResult(AchievementListBean listBean);
}
