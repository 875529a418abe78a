/*
 * Adds a basic-salary application for one family group member on top of the member base presenter.
 * The request goes through the model cast to its member model type.
 */
package com.ixnetor.community.ui.biz.familygroup.presenter;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.familygroup.FamilyGroupMember;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupMemberContract$MyFamilyGroupMemberBasePresenter;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyGroupMemberContract$MyGroupMemberModel;
import com.ixnetor.community.util.YzToastUtils;

public class MyFamilyGroupMemberPresenter extends FamilyGroupMemberContract$MyFamilyGroupMemberBasePresenter {

    /**
     * 申请底薪
     *
     * @param member
     */
    public void applyBasicSalary(FamilyGroupMember member) {
        // The model is cast to FamilyGroupMemberContract$MyGroupMemberModel to reach
        // applyBasicSalary, and the uid is turned into a string by joining it with an empty
        // string. The subscription is passed to showLoading, and onComplete hides the loading
        // view.
        view.showLoading(((FamilyGroupMemberContract$MyGroupMemberModel) model).
                applyBasicSalary("" + member.uid).
                subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseEntity) {
                        if (baseEntity.httpRequestSuccess()) {
                            ToastUtils.show(R.string.apply_success);
                        } else {
                            baseEntity.toastDetail();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.hideLoading();
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // Runs the base failure handling before showing the generic network-error
                        // toast.
                        super.onFailed(throwable);
                        YzToastUtils.showNetWorkError();
                    }
                }));
    }
}
