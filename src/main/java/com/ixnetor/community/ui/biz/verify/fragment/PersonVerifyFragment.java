/*
 * Shows the list of personal verification items and sends each tap to the matching screen, dialog,
 * presenter request or payment flow, chosen by the row's key and state. Presenter callbacks either
 * rebuild the list through loadVerifyMsg or move on to another fragment. The Alipay branch fills
 * the shared PayType.PayObject entity and receives the outcome through the IPay callbacks on this
 * fragment. A successful payment refreshes the list, and a created order also reports a referrer
 * recharge when a referrer id is present. The loading dialog opened during setup stays until the
 * first list result arrives, and an InviteSystemHelper flag is raised for the fragment's lifetime.
 */
package com.ixnetor.community.ui.biz.verify.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentVerifyBinding;
import com.ixnetor.community.entity.net.RespOfficialVerifyBean;
import com.ixnetor.community.entity.net.VerifyBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.pay.PayType;
import com.ixnetor.community.pay.alipay.AlipayPayImpl;
import com.ixnetor.community.pay.inter.IPay;
import com.ixnetor.community.ui.biz.myinfo.fragment.VideoLiveVerifyFragment;
import com.ixnetor.community.ui.biz.myinfo.fragment.VideoSetFragment;
import com.ixnetor.community.ui.biz.startlive.userverify.fragment.VerifySuccessFragment;
import com.ixnetor.community.ui.biz.verify.adapter.VerifyAdapter;
import com.ixnetor.community.ui.biz.verify.contract.PersonVerifyContact$View;
import com.ixnetor.community.ui.biz.verify.model.PersonVerifyModel;
import com.ixnetor.community.ui.biz.verify.presenter.PersonVerifyPresenter;
import com.ixnetor.community.ui.widget.pay.AutoRotateImageView;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.InviteSystemHelper;
import com.ixnetor.community.util.VerifyUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

public class PersonVerifyFragment
        extends YzBaseFragment<FragmentVerifyBinding, PersonVerifyModel, PersonVerifyPresenter>
        implements PersonVerifyContact$View, IPay {
    /**
     * Holds the displayed rows; every click looks up its row key and state through this adapter by
     * position.
     */
    private VerifyAdapter mVerifyAdapter;
    View llSafeShield;
    private String payWayChineseName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verify;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This loading dialog is closed only in onLoadVerifyMsgResult, which cancels it even when
        // the list is null.
        showDialog(CustomDialogUtils.showCommonLoadingDialog(getContext(), "加载中"), DialogID.LOADING);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager
                .VERTICAL, false));
        mVerifyAdapter = new VerifyAdapter(activity, binding.recyclerView);
        binding.recyclerView.setAdapter(mVerifyAdapter);
        mVerifyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The key is compared with equals in each branch below, so a row must never carry
                // a null key.
                String key = mVerifyAdapter.getItem(position).getKey();
                int state = mVerifyAdapter.getItem(position).getState();
                // Each key is tested on its own, and a state of 1 (see judgeState) ignores the tap
                // for every key except videoState.
                if (key.equals("phoneState")) {
                    if (judgeState(state)) {
                        return;
                    }
                    startFragment(VerifyMobileFragment.class);
                }

                if (key.equals("identityState")) {
                    if (judgeState(state)) {
                        return;
                    }
                    // The identity check goes through the presenter first, and its outcome is
                    // handled in onCheckAuthStateBeforeIndentityResult.
                    presenter.checkAuthStateBeforeIndentity();
                }

                if (key.equals("alipayState")) {
                    if (judgeState(state)) {
                        return;
                    }
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelDialog(DialogID.VERIFY_INDENTITY);
                            // Amount and pay type are written onto the shared PayType.PayObject
                            // entity after startPay, and the same object is serialized for
                            // createPayOrder, so these setters must run before the order call.
                            PayType.PayObject.startPay();
                            PayType.PayObject.getObject().getPayEntity().setAmount((float) 0.1);
                            PayType.PayObject.getObject().getPayEntity().setPaytype(PayType
                                    .ALIPAY);
                            // Passing this fragment as the IPay receiver routes order creation and
                            // payment outcomes back to onPayOrderSuccess, onPaySuccess and the
                            // related callbacks here.
                            new AlipayPayImpl().createPayOrder(getActivity(),
                                    PersonVerifyFragment.this,
                                    PayType.PayObject.getObject().convertToString());
                            payWayChineseName = "支付宝";
                        }
                    };
                    showDialog(CustomDialogUtils.showVerifyDialog(activity, activity.getString
                                        (R.string.verify_alipay_reminder),
                                activity.getString(R.string.cancel),
                                activity.getString(R.string.verify_approve),
                                onClickListener),
                            DialogID.VERIFY_INDENTITY);

                }
                if (key.equals("weChatState")) {
                    if (judgeState(state)) {
                        return;
                    }
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelDialog(DialogID.VERIFY_WECHAT);
                            // The confirm button closes the dialog before calling the presenter;
                            // this key sends 2 and sinaState sends 3, and both results return
                            // through onThirdPartyResult.
                            presenter.thirdParty(2);
                        }
                    };
                    showDialog(CustomDialogUtils.showVerifyDialog(activity, activity.getString
                                        (R.string.verify_wechat_reminder),
                                activity.getString(R.string.cancel),
                                activity.getString(R.string.verify_approve),
                                onClickListener),
                            DialogID.VERIFY_WECHAT);
                }
                if (key.equals("sinaState")) {
                    if (judgeState(state)) {
                        return;
                    }
                    View.OnClickListener onClickListener = new
                            View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    cancelDialog(DialogID.VERIFY_WEIBO);
                                    presenter.thirdParty(3);
                                }
                            };
                    showDialog(CustomDialogUtils.showVerifyDialog(activity, activity.getString
                                        (R.string.verify_weibo_reminder),
                                activity.getString(R.string.cancel),
                                activity.getString(R.string.verify_approve),
                                onClickListener),
                            DialogID.VERIFY_WEIBO);
                }
                if (key.equals("creditState")) {
                    if (judgeState(state)) {
                        return;
                    }
                    // The outcome arrives in onCheckAuthStateResult, which either opens the credit
                    // form or offers the identity step.
                    presenter.checkAuthState();
                }
                if (key.equals("videoState")) {
                    // Unlike the other keys, a verified video state (1) opens VideoSetFragment
                    // instead of ignoring the tap.
                    if (judgeState(state)) {
                        startFragment(VideoSetFragment.class);
                        return;
                    } else {
                        presenter.checkVideoState(2);
                    }
                }
            }
        });
        llSafeShield = binding.llSafeShield;
        AutoRotateImageView autoRotateImageView
                = (AutoRotateImageView) llSafeShield.findViewById(R.id
                .iv_auto_rotate_ImageView);
        // Raised here and cleared in onDestroy, so the flag is true only while this fragment
        // exists.
        InviteSystemHelper.getInstance().setInUnAviblePage(true);
    }

    @Override
    public void onLoadVerifyMsgResult(List<VerifyBean.ResultBean> list) {
        if (list != null) {
            // Rows whose key is creditState, videoState or sinaState are removed in place, and j--
            // after each removal re-checks the element that shifted into slot j. For example, with
            // [credit, video, phone], j=0 removes credit and drops j to -1, the next pass at 0
            // removes video, and phone is kept at index 0.
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getKey().equals("creditState") || list.get(j).getKey()
                        .equals("videoState") || list.get(j).getKey().equals
                        ("sinaState"))
                    list.remove(j--);
            }
            // The filtered list is passed through VerifyUtils.formatData before it replaces the
            // adapter data.
            mVerifyAdapter.setData(VerifyUtils.formatData(list));
            mVerifyAdapter.notifyDataSetChanged();
        }
        cancelDialog(DialogID.LOADING);
    }

    @Override
    public void onCheckAuthStateResult(boolean needGoToAuth) {
        // True opens the credit form directly; false shows a dialog whose confirm button starts
        // the identity pre-check.
        if (needGoToAuth) {
            startFragment(VerifyCreditFragment.class);
        } else {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelDialog(DialogID.VERIFY_CREDIT);
                    presenter.checkAuthStateBeforeIndentity();
                }
            };
            showDialog(CustomDialogUtils.showVerifyDialog(this.activity, activity.getString
                                (R.string.verify_credit_reminder),
                        this.activity.getString(R.string.cancel),
                        this.activity.getString(R.string.broadcast_live_identity_approve),
                        onClickListener),
                    DialogID.VERIFY_CREDIT);
        }
    }

    @Override
    public void onThirdPartyResult(boolean isFinishAll, int source) {
        // The list is reloaded only when isFinishAll is true; source is not used, and a false
        // result does nothing.
        if (isFinishAll) {
            ToastUtils.show(getContext().getString(R.string.live_approve_success));
            presenter.loadVerifyMsg();
        }
    }

    @Override
    public void onCheckAuthStateBeforeIndentityResult(int aboolean) {
        // A result of 1 shows a toast and reloads the list, -62 opens VerifySuccessFragment with
        // 1, and any other value opens the identity form.
        if (aboolean == 1) {
            ToastUtils.show(getContext().getResources().getString(R.string
                    .verify_indentity_pass_reminder));
            presenter.loadVerifyMsg();
        } else if (aboolean == -62) {
            VerifySuccessFragment.StartFragment(PersonVerifyFragment.this, 1);
        } else {
            startFragment(VerifyIdentityFragment.class);
        }

    }

    @Override
    public void loadAlipayConfigSuccess() {

    }

    @Override
    public void loadAlipayConfigFail() {
        // The Alipay and WeChat config failures show the same toast.
        ToastUtils.show("获取支付信息失败，请稍候再试！");
    }

    @Override
    public void loadWeChatConfigSuccess() {

    }

    @Override
    public void loadWeChatConfigFail() {
        ToastUtils.show("获取支付信息失败，请稍候再试！");
    }

    @Override
    public void onStartPay() {

    }

    @Override
    public void onPayOrderSuccess(String orderId, String platOrderId) {

        // Creating the order, rather than completing the payment, is what triggers the referrer
        // recharge report.
        submitRechargeReferrer();
    }

    @Override
    public void onPayOrderFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onPayProcessing() {

    }

    @Override
    public void onPaySuccess() {
        // Reloading the list after a completed payment lets the Alipay row show its new state.
        presenter.loadVerifyMsg();
    }

    @Override
    public void onPayFail(String msg) {

    }

    @Override
    public void applyCheckSuc(RespOfficialVerifyBean respApplyCheckBaseBean) {
        VideoLiveVerifyFragment.StartVideoLiveVerifyFragment(PersonVerifyFragment.this,
                respApplyCheckBaseBean);
    }

    @Override
    public void applyCheckFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void applyCheckFail(RespOfficialVerifyBean respApplyCheckBaseBean) {
        // This failure overload opens the same video verification screen as applyCheckSuc with the
        // response bean; only the String overload shows a toast.
        VideoLiveVerifyFragment.StartVideoLiveVerifyFragment(PersonVerifyFragment.this,
                respApplyCheckBaseBean);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again the list is reloaded, skipped while
        // presenter is null.
        if (!hidden && presenter != null) {
            presenter.loadVerifyMsg();
        }
    }

    private void submitRechargeReferrer() {
        // Returns without a request when the shared pay entity has no referrer id, whether it is
        // null or empty.
        if (StringUtils.isEmpty(PayType.PayObject.getObject().getPayEntity().getReferrerId())) {
            return;
        }
        HttpUtils.requestReferrerRecharge()
                .subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(final BaseBean baseBean) {
                        // A response without data shows its own detail toast, and a request
                        // failure shows the general network error toast.
                        if (!baseBean.httpRequestHasData()) {
                            baseBean.toastDetail();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        YzToastUtils.showNetWorkError();
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InviteSystemHelper.getInstance().setInUnAviblePage(false);
    }

    private boolean judgeState(int state) {
        // Only state 1 counts as done; 0 and every other value return false.
        if (state == 1) return true;
        else return false;
    }
}
