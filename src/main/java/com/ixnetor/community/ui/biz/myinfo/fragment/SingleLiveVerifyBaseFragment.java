/*
 * Shared base for pages that apply for verification. A tap on the apply button calls the
 * subclass's applyCheck, and the presenter answers through applyCheckSuc or applyCheckFail.
 * onCheckAuthStateBeforeIndentityResult routes on an identity verification state before applying.
 * Subclasses must assign mApplyBtn, because applyCheckSuc styles it.
 */
package com.ixnetor.community.ui.biz.myinfo.fragment;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.ui.biz.myinfo.contract.SingleLiveVerifyContract$Model;
import com.ixnetor.community.ui.biz.myinfo.contract.SingleLiveVerifyContract$Presenter;
import com.ixnetor.community.ui.biz.myinfo.contract.SingleLiveVerifyContract$View;
import com.ixnetor.community.ui.biz.startlive.userverify.fragment.VerifySuccessFragment;
import com.ixnetor.community.ui.biz.verify.fragment.VerifyIdentityFragment;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class SingleLiveVerifyBaseFragment<T extends ViewDataBinding, M extends SingleLiveVerifyContract$Model, P extends SingleLiveVerifyContract$Presenter>
        extends YzBaseFragment<T, M, P> implements View.OnClickListener, SingleLiveVerifyContract$View {


    protected YzTextView mApplyBtn;

    @Override
    public void onClick(View v) {
        // Only the apply button is handled; other views sharing this listener are ignored.
        if (v.getId() == R.id.apply_btn) {
            applyCheck();
        }
    }

    /**
     * 申请认证
     */
    protected abstract void applyCheck();

    @Override
    public void applyCheckSuc(BaseBean result) {
        ToastUtils.show(getString(R.string.apply_suc));
        // After success the button is grayed, relabelled and disabled so the same application is
        // not sent twice. Subclasses then get applicationSus for their own follow-up.
        mApplyBtn.setBackgroundResource(R.drawable.shape_round_coner_rect_gray);
        mApplyBtn.setText(R.string.is_applied);
        mApplyBtn.setEnabled(false);
        applicationSus();
    }

    /**
     * 申请成功后回调
     */
    protected abstract void applicationSus();

    @Override
    public void applyCheckFail(String errMsg) {
        ToastUtils.show(errMsg);
    }


    @Override
    public void onCheckAuthStateBeforeIndentityResult(int verifyState) {
        // State 1 shows a toast and applies at once. State -62 opens VerifySuccessFragment with
        // argument 1. Every other state, including 0, opens VerifyIdentityFragment.
        switch (verifyState) {
            case 1:
                //已经认证通过
                ToastUtils.show(getContext().getResources().getString(R.string.verify_indentity_pass_reminder));
                applyCheck();
                break;
            case -62:
                //进入认证成功页面
                VerifySuccessFragment.StartFragment(SingleLiveVerifyBaseFragment.this, 1);
                break;
            default:
                //跳转认证页面
                startFragment(VerifyIdentityFragment.class);
                break;
        }
    }
}
