/*
 * Requests the achievement list of one type through the model and passes a successful response to
 * the view. A response that reports failure is shown to the user as a toast instead. The
 * subscription is added to manage.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.entity.zone.AchievementListBean;
import com.ixnetor.community.ui.biz.zone.contract.AchievementContract$Model;
import com.ixnetor.community.ui.biz.zone.contract.AchievementContract$Presenter;
import com.ixnetor.community.util.YzToastUtils;

public class AchievementPresenter extends AchievementContract$Presenter {


    public void requestAchievement(int type) {
        manage.add(model.requestAchievement(type).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<AchievementListBean>() {

            @Override
            public void onSuccess(AchievementListBean achievementListBean) {
                // A response can reach onSuccess and still report failure through its flag; its
                // message then goes to showFail rather than to the view.
                if (achievementListBean.httpRequestSuccess()) {
                    view.requestAchievementResult(achievementListBean);
                } else {
                    showFail(achievementListBean.getMsg());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
            }
        }));
    }

    /**
     * An empty message falls back to the generic network-error toast, so the user still gets
     * feedback.
     */
    private void showFail(String msg) {
        if (StringUtils.isEmpty(msg)) {
            YzToastUtils.showNetWorkError();
        } else {
            ToastUtils.show(msg);
        }
    }
}
