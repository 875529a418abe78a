/*
 * Shows the user's income balances and the WeChat account name, and runs the withdrawal flow. The
 * bonds, money (in 元) and activebonds counts are filled in initView and refreshed after a server
 * sync on every resume. If HostManager.getWithdraw() holds a URL, withdrawing opens it. Otherwise
 * an identity auth check runs: code 1 leads to a third-party bind lookup, and any other code shows
 * a real-name dialog. The bind lookup either finds WeChat bound (openType 2) and offers to copy
 * the account name and open WeChat, or shows a dialog that starts binding. The two requests share
 * loadingDialog, and each subscriber dismisses only the dialog it owns.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.NullModel;
import com.ixnetor.common.base.NullPresenter;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ClickUtil;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentMyIncomeBinding;
import com.ixnetor.community.entity.biz.ThirdUserInfoBean;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.entity.net.ThirdAccountBindBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.HostManager;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.helper.ThirdBindHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.startlive.userverify.fragment.UserVerifyFragment;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

public class MyIncomeFragment extends YzBaseFragment<FragmentMyIncomeBinding, NullModel, NullPresenter> {
    @BindView(R.id.tv_recode)
    YzTextView tv_recode;
    @BindView(R.id.ytv_avaliable_bounds_count)
    TextView ytv_avaliable_bounds_count;
    @BindView(R.id.tv_stock_detail)
    YzTextView tv_stock_detail;
    @BindView(R.id.tv_wechat)
    YzTextView tv_Wechat;
    @BindView(R.id.my_zone_titlebar)
    YZTitleBar yzTitleBar;
    /**
     * Dismissed from inside its own button listeners, so it is assigned before any button can be
     * clicked.
     */
    private CustomDialog copyNumdialog;
    private CustomDialog bindWxDialog;
    @BindView(R.id.available_income_count)
    TextView mAvailableIncomeCountTv;
    @BindView(R.id.zhai_tickets_count)
    TextView mZhaiTicketCount;

    /**
     * Shared by both requests and replaced by each one. AnchorIdentityAuthState records the
     * instance it started with, so it cannot dismiss a newer one.
     */
    private CustomDialog loadingDialog;
    /**
     * Set to true by a successful bind or by a bind lookup that lists openType 2, and set to false
     * by a failed lookup. ThirdAccountInfoSubscriber.onComplete reads it to decide whether the
     * bind dialog appears.
     */
    private boolean isBindWX;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_income;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run first; the @BindView fields stay null until ButterKnife binds them.
        ButterKnife.bind(this, binding.getRoot());
        // Prefixing with an empty string makes the value a String, so setText shows it as text.
        mZhaiTicketCount.setText("" + AccountInfoUtils.getCurrentUser().bonds);
        mAvailableIncomeCountTv.setText(AccountInfoUtils.getCurrentUser().money + "元");
        ytv_avaliable_bounds_count.setText("" + AccountInfoUtils.getCurrentUser().activebonds);
        String wechat = HostManager.getWechat().getName();
        tv_Wechat.setText(wechat);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. onSuccess rewrites the three balances from the refreshed account
        // but leaves the WeChat name unchanged.
        SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new RxCallbackSubscriber<RespSyncMe>() {
            @Override
            public void onSuccess(RespSyncMe respSyncMe) {
                updateAccount();
            }
        });
    }

    private void updateAccount() {
        mZhaiTicketCount.setText("" + AccountInfoUtils.getCurrentUser().bonds);
        mAvailableIncomeCountTv.setText(AccountInfoUtils.getCurrentUser().money + "元");
        ytv_avaliable_bounds_count.setText("" + AccountInfoUtils.getCurrentUser().activebonds);
    }

    @OnClick({R.id.withdraw_to_weichat, R.id.yztv_exchange_diamond, R.id.exchange_zhai_ticket, R.id.tv_stock_detail, R.id.tv_recode})
    public void onClick(View view) {
        // Only withdraw_to_weichat goes through the withdrawal decision; the other ids open a page
        // or fragment directly.
        switch (view.getId()) {
            case R.id.withdraw_to_weichat:
                gotoGetMoney();
                break;
            case R.id.tv_recode:
                GoWebHelper.getInstance().goWebShare(this, HttpUrls.URL_WITHDRAW_RECORD, true, false, 0);
                break;
            case R.id.tv_stock_detail:
                GoWebHelper.getInstance().goWebShare(this, HttpUrls.URL_BOND_DETAIL, true, false, 0);
                break;
            case R.id.yztv_exchange_diamond:
                startFragment(MyZhaiQuanExchangeFragment.class);
                break;
            case R.id.exchange_zhai_ticket:
                GoWebHelper.getInstance().goWebDefault(this, HttpUrls.URL_EXCHANGE_ZHAIBOND, true);
                break;
        }
    }

    private void openWechat() {
        // The toast is shown before the copy and before WeChat starts.
        ToastUtils.show(getString(R.string.copy_success));
        // 复制微信公众号到粘贴板
        SystemTool.copyToClipboard(getContext(), HostManager.getWechat().getName());
        // ACTION_MAIN with CATEGORY_LAUNCHER and an explicit component opens WeChat as the home
        // screen would. FLAG_ACTIVITY_NEW_TASK starts it in its own task.
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);

        startActivity(intent);
    }

    /**
     * Copies the HostManager.getWechat() name as plain text with no label.
     */
    @TargetApi(11)
    void copyWeichatPublicNum() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, HostManager.getWechat().getName());
        clipboard.setPrimaryClip(clip);
    }

    /**
     * 绑定第三方登录账号，openType 2 为微信
     */
    private void bindThirdLoginAccount(int openType) {
        // Drops a repeated tap so that only one bind attempt starts.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        ToastUtils.show("正在绑定...");
        // On success the copy dialog opens directly, without a new bind lookup. On failure only
        // the message is shown and isBindWX is left unchanged.
        ThirdBindHelper.getInstance().bindThirdLoginAccount(openType, new ThirdBindHelper.ThirdBindCallBack() {
            @Override
            public void onBindSuccess(ThirdUserInfoBean thirdUserInfoBean) {
                ToastUtils.show("绑定成功");
                isBindWX = true;
                showCopyNumDialog();
            }

            @Override
            public void onBindFailed(String msg) {
                ToastUtils.show(msg);

            }
        }, this);
    }

    private void requestGetThirdAccountBindInfo() {
        // Dismisses any dialog still showing before the reference is replaced, so it is not left
        // on screen.
        dismissLoadingDialog();
        loadingDialog = CustomDialogUtils.showCommonLoadingDialog(getActivity());
        loadingDialog.show();
        manage.add(HttpUtils.requestThirdAccountBindInfo().subscribeUiHttpRequest(new ThirdAccountInfoSubscriber()));
    }

    class ThirdAccountInfoSubscriber extends RxCallbackSubscriber<ThirdAccountBindBean> {

        @Override
        public void onFailed(int code, String msg) {
            isBindWX = false;
        }

        @Override
        public void onSuccess(ThirdAccountBindBean data) {
            // The loop does not stop at the first match; each openType 2 entry sets the flag and
            // opens the copy dialog.
            if (data.httpRequestHasData() && CollectionsUtils.isNotEmpty(data.account)) {
                for (ThirdAccountBindBean.AccountEntity entity : data.account) {
                    // openType 2：微信
                    if (entity.openType == 2) {
                        isBindWX = true;
                        showCopyNumDialog();
                    }
                }
            }
        }

        @Override
        public void onComplete() {
            dismissLoadingDialog();
            // If no WeChat entry set the flag by this point, the user is asked to bind.
            if (!isBindWX) {
                showBindWxDialog();
            }
        }

        @Override
        public void onException(Throwable e) {
            YzToastUtils.showNetWorkError();
        }
    }

    private void requestIdentityAuthState() {
        loadingDialog = CustomDialogUtils.showCommonLoadingDialog(getActivity());
        loadingDialog.show();
        manage.add(HttpUtils.requestCheckAuthState().subscribeUiHttpRequest(new AnchorIdentityAuthState()));
    }

    class AnchorIdentityAuthState extends HttpRxCallbackSubscriber<BaseBean> {
        /**
         * Captures the dialog that requestIdentityAuthState has just shown, because the subscriber
         * is created right after that assignment.
         */
        private final CustomDialog ownLoadingDialog = loadingDialog;

        @Override
        public void onSuccess(BaseBean data) {
            // Code 1 moves on to the bind lookup. Any other code is passed to the real-name
            // dialog, which chooses how to start UserVerifyFragment.
            if (data.getCode() == 1) {
                requestGetThirdAccountBindInfo();
            } else {
                showRealNameAuthDialog(data.code);
            }
        }

        @Override
        public void onFailed(Throwable e) {
            YzToastUtils.showNetWorkError();
        }

        @Override
        public void onComplete() {
            // Example: on code 1, onSuccess calls requestGetThirdAccountBindInfo, which dismisses
            // this dialog and stores a new one. Here loadingDialog no longer equals
            // ownLoadingDialog, so the bind lookup's dialog stays up until its own onComplete.
            if (loadingDialog == ownLoadingDialog) {
                dismissLoadingDialog();
            }
        }
    }

    private void showBindWxDialog() {
        // The dialog is not cancelable, so the user must pick a button. Cancel only closes it; the
        // confirm button starts WeChat binding (openType 2) and then closes it, and both use the
        // same DialogID that showDialog was given.
        bindWxDialog = CustomDialogUtils.showTextTwoButtonDialog(getActivity(),
                getResString(R.string.bind_platform_title),
                getString(R.string.bind_platform_tips),
                getResString(R.string.cancel), getResString(R.string.go_to_bind),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog(DialogID.MY_INCOME_BIND_WX);
                    }
                }, v -> {
                    bindThirdLoginAccount(2);
                    cancelDialog(DialogID.MY_INCOME_BIND_WX);
                }, -1, getResColor(R.color.orange_text_color), -1
        );
        bindWxDialog.setCancelable(false);
        showDialog(bindWxDialog, DialogID.MY_INCOME_BIND_WX);
    }


    private void showRealNameAuthDialog(final int code) {
        // Assigns the inherited dialog field; there is no title, and the cancel button has no
        // listener of its own.
        dialog = CustomDialogUtils.showTextTwoButtonDialog(getActivity(),
                null,
                getString(R.string.withdraw_realname_auth_tips),
                getResString(R.string.cancel), getResString(R.string.go_to_realname_auth),
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog(DialogID.MY_INCOME_REAL_NAME_AUTH);
                        // Code -62 starts UserVerifyFragment with true. Every other non-1 code
                        // starts it with the FRAGMENT_TAG_SUBMIT_INFO tag.
                        if (code == -62) {
                            UserVerifyFragment.start(MyIncomeFragment.this, true);
                        } else {
                            UserVerifyFragment.start(MyIncomeFragment.this, "FRAGMENT_TAG_SUBMIT_INFO");
                        }
                    }
                }, -1, getResColor(R.color.orange_text_color), -1);
        dialog.setCancelable(false);
        showDialog(dialog, DialogID.MY_INCOME_REAL_NAME_AUTH);
    }

    private void showCopyNumDialog() {
        // The name is copied before the dialog appears, so it is on the clipboard even if the user
        // cancels. openWechat copies it again through SystemTool.
        copyWeichatPublicNum();
        copyNumdialog = CustomDialogUtils.showTextTwoButtonDialog(getActivity(),
                getResString(R.string.ixnetor_public_platform_withdraw),
                getResString(R.string.like_public_platform_tips),
                getResString(R.string.cancel), getResString(R.string.open_wechat),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copyNumdialog.dismiss();
                    }
                }, v -> {
                    openWechat();
                    copyNumdialog.dismiss();
                }, -1, getResColor(R.color.orange_text_color), -1);
    }

    private void gotoGetMoney() {
        // An empty withdraw URL starts the auth check chain; a non-empty one opens the web page
        // directly.
        if (StringUtils.isEmpty(HostManager.getWithdraw())) {
            requestIdentityAuthState();
        } else {
            goToWebToGetMoney();
        }
    }

    private void dismissLoadingDialog() {
        // Only a dialog that is showing is dismissed and nulled; a hidden one keeps its reference.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
    private void goToWebToGetMoney() {
        // Checks again, so calling this directly with an empty URL does nothing.
        if (StringUtils.isNotEmpty(HostManager.getWithdraw())){
            GoWebHelper.getInstance().goWebDefault(MyIncomeFragment.this, HostManager.getWithdraw() , true);
        }

    }

}
