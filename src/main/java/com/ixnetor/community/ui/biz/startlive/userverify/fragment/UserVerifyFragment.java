/*
 * Hosts the real-name verification steps in one container and switches among four child fragments
 * by string tag. The first page comes from the launch extras. An explicit approve type is used
 * directly as a page tag. Otherwise the verifying flag jumps to the result page with verifyState
 * 2, or a server query for the verification type leads to the submit-info page. Children use
 * VerifyCallBack to read the form values, share the VerifyInfo object and change pages.
 * lastFragment, updated only in showFragment, drives both hiding the previous page and back
 * navigation.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentUserVerifyBinding;
import com.ixnetor.community.entity.net.startlive_userverify.RespApproveTypeBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.startlive.userverify.callback.VerifyCallBack;
import com.ixnetor.community.util.YzToastUtils;

/**
 * 实名认证容器界面，切换各认证步骤
 */
public class UserVerifyFragment extends YzBaseFragment<FragmentUserVerifyBinding, NullModel, NullPresenter> implements VerifyCallBack {
    /**
     * Read from "EXTRA_IS_VERIFYING" and consulted only when no approve type was given.
     */
    private              boolean                           isVerifying; // 是否显示「认证中」or「已认证」页面
    private              VerifyInfo verifyInfo;
    private              RealNameApproveSubmitInfoFragment approveSubmitInfoFragment;
    private              RealNameApproveAlipayFragment     realNameApproveAlipayFragment;
    private              RealNameApproveUploadIdPhotoFragment approveUploadIdPhotoFragment;
    private              RealNameApproveSuccessFragment    realNameApproveSuccessFragment;
    /**
     * Written only by showFragment, which hides this page before showing the next.
     */
    private Fragment lastFragment;
    /**
     * Starts empty, so unless initExtra supplies a value, initView falls through to the verifying
     * flag.
     */
    private String approveType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_verify;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


        // VerifyInfo and all four children are created fresh in each initView; the children reach
        // this VerifyInfo through getVerifyInfo.
        verifyInfo = new VerifyInfo();

        approveSubmitInfoFragment = new RealNameApproveSubmitInfoFragment();
        realNameApproveAlipayFragment = new RealNameApproveAlipayFragment();
        approveUploadIdPhotoFragment = new RealNameApproveUploadIdPhotoFragment();
        realNameApproveSuccessFragment = new RealNameApproveSuccessFragment();
        // Example: start(baseView, "FRAGMENT_TAG_UPLOAD_BY_USER") opens the upload page directly.
        // A tag that switchFragment does not know maps to -1 and shows no page.
        if (StringUtils.isNotEmpty(approveType)) {
            switchFragment(approveType);
        } else {
            if (isVerifying) {
                verifyInfo.verifyState = 2;
                switchFragment("FRAGMENT_TAG_RESULT_FRAGMENT");
            } else {//查询第三方认证方式
                HttpUtils.requestThirdApproveType()
                         .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespApproveTypeBean>() {
                             @Override
                             public void onSuccess(RespApproveTypeBean respApproveTypeBean) {
                                 // verifyType is stored before switching, so the submit page can
                                 // read it once it is shown.
                                 if (respApproveTypeBean.httpRequestSuccess()) {
                                     verifyInfo.verifyType = respApproveTypeBean.result;
                                     switchFragment("FRAGMENT_TAG_SUBMIT_INFO");
                                 } else {
                                     respApproveTypeBean.toastDetail();
                                 }
                             }

                             @Override
                             public void onFailed(Throwable e) {
                                 super.onFailed(e);
                                 YzToastUtils.showNetWorkError();
                             }
                         });
            }
        }
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        super.initExtra(intent);
        // Each start overload sets only one of these two keys.
        isVerifying = intent.getBoolean("EXTRA_IS_VERIFYING");
        approveType = intent.getString("extraApproveType");
    }

    /**
     * Launches the container with only the verifying flag; true opens the result page and false
     * queries the verification type.
     */
    public static void start(BaseView baseView, boolean isVerifying) {

        FragmentIntent intent = new FragmentIntent(UserVerifyFragment.class);
        intent.putBoolean("EXTRA_IS_VERIFYING", isVerifying);
        baseView.startFragment(intent);
    }

    /**
     * Launches the container on a specific page; approveType must be one of the tags that
     * switchFragment accepts.
     */
    public static void start(BaseView baseView, String approveType) {

        FragmentIntent intent = new FragmentIntent(UserVerifyFragment.class);
        intent.putString("extraApproveType", approveType);
        baseView.startFragment(intent);
    }


    @Override
    public boolean onBackPressed() {
        // Steps back through upload, then alipay, then submit info. Any other page uses default
        // back handling.
        if (realNameApproveAlipayFragment.equals(lastFragment)) {
            // Both branches go through showFragment, which updates lastFragment, so repeated back
            // presses keep stepping toward the submit page.
            showFragment(approveSubmitInfoFragment, R.id.fl_real_name_approve);
        } else if (approveUploadIdPhotoFragment.equals(lastFragment)) {
            showFragment(realNameApproveAlipayFragment, R.id.fl_real_name_approve);
        } else {
            return super.onBackPressed();
        }
        return true;
    }

    @Override
    public void showFragment(Fragment fragment, int containerId) {
        // On the first call nothing has been shown yet, so there is nothing to hide.
        if (lastFragment != null) {
            hideFragment(lastFragment);
        }
        super.showFragment(fragment, containerId);
        lastFragment = fragment;
    }

    @Override
    public VerifyInfo getVerifyInfo() {
        return verifyInfo;
    }

    @Override
    public void switchFragment(String fragmentTAG) {
        // The tag is first mapped to an index and then to a fragment. For example,
        // "FRAGMENT_TAG_RESULT_FRAGMENT" gives 2, which shows realNameApproveSuccessFragment.
        // Unknown tags give -1, which matches no case and leaves the current page as it is.
        int index;
        switch (fragmentTAG) {
            case "FRAGMENT_TAG_ALI_OR_ZHIMA":
                index = 0;
                break;
            case "FRAGMENT_TAG_UPLOAD_BY_USER":
                index = 1;
                break;
            case "FRAGMENT_TAG_RESULT_FRAGMENT":
                index = 2;
                break;
            case "FRAGMENT_TAG_SUBMIT_INFO":
                index = 3;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                showFragment(realNameApproveAlipayFragment, R.id.fl_real_name_approve);
                break;
            case 1:
                showFragment(approveUploadIdPhotoFragment, R.id.fl_real_name_approve);
                break;
            case 2:
                showFragment(realNameApproveSuccessFragment, R.id.fl_real_name_approve);
                break;
            case 3:
                showFragment(approveSubmitInfoFragment, R.id.fl_real_name_approve);
                break;
        }
    }

    @Override
    public String getIdCardId() {
        // These three getters forward to the submit-info fragment, so callers get its current
        // values rather than a copy taken earlier.
        return approveSubmitInfoFragment.getIdCardId();
    }

    @Override
    public String getPhoneNumber() {
        return approveSubmitInfoFragment.getPhoneNumber();
    }

    @Override
    public String getRealName() {
        return approveSubmitInfoFragment.getRealName();
    }

    /**
     * Shared, mutable state for all steps: verifyState is set to 2 here and to 4 by the upload
     * page, and verifyType is the server's result.
     */
    public static class VerifyInfo {
        public int verifyState; // 认证状态

        public int verifyType; // 认证方式
    }
}
