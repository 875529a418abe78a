/*
 * Fetches one page of the achievement list by handing the page number straight to the shared HTTP
 * helper.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.zone.AchievementListBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.AchievementContract$Model;

public class AchievementModel implements AchievementContract$Model {


    @Override
    public ObservableWrapper<AchievementListBean> requestAchievement(int pageNum) {
        return HttpUtils.requestAchievement(pageNum);
    }
}
