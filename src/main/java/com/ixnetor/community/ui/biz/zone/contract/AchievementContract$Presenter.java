/*
 * Binds the achievement model and view types to BasePresenter without adding any methods.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class AchievementContract$Presenter extends BasePresenter<AchievementContract$Model, AchievementContract$View> {
}
