/*
 * Hosts a YzWebView page whose URL and display options are copied from FragmentIntent extras in
 * initExtra, and initView relies on those fields. The progress callback given to the web view
 * keeps the title, the progress bar and, for transparent pages, the backgrounds in step with
 * loading. The fragment is also the view for the person-verification presenter, sending auth-check
 * results to verification fragments or a dialog. It also takes payment callbacks, where success of
 * the Alipay config step starts a referrer recharge request. It posts OpenWebViewFragmentEvent
 * true when its view is built and false in onDestroy, and it reloads the page on account event
 * type 600.
 */
package com.ixnetor.community.ui.biz.webview.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.databinding.FragmentWebviewBinding;
import com.ixnetor.community.entity.biz.ShareItem;
import com.ixnetor.community.entity.eventbus.OpenWebViewFragmentEvent;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.net.RespOfficialVerifyBean;
import com.ixnetor.community.entity.net.VerifyBean;
import com.ixnetor.community.helper.ShareContentHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.pay.PayType;
import com.ixnetor.community.pay.inter.IPay;
import com.ixnetor.community.share.ShareContentWebpage;
import com.ixnetor.community.share.YzShareManager;
import com.ixnetor.community.ui.biz.live.fragment.RoomShareDialogFragment;
import com.ixnetor.community.ui.biz.startlive.userverify.fragment.VerifySuccessFragment;
import com.ixnetor.community.ui.biz.verify.contract.PersonVerifyContact$View;
import com.ixnetor.community.ui.biz.verify.fragment.VerifyCreditFragment;
import com.ixnetor.community.ui.biz.verify.fragment.VerifyIdentityFragment;
import com.ixnetor.community.ui.biz.verify.model.PersonVerifyModel;
import com.ixnetor.community.ui.biz.verify.presenter.PersonVerifyPresenter;
import com.ixnetor.community.ui.biz.webview.widget.YzWebView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.InviteSystemHelper;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

public class WebViewFragment extends YzBaseFragment<FragmentWebviewBinding, PersonVerifyModel, PersonVerifyPresenter>
        implements PersonVerifyContact$View, IPay{

    /**
     * Assigned near the end of initView, so getYzivMore returns null before the view exists.
     */
    private YzImageView                 mYzivMore;
    public  YzWebView                   webView; // 浏览器控件
    private RelativeLayout              mRlTitle;
    /**
     * When true, the root background is cleared at once and the content background once loading
     * passes 60 percent.
     */
    private boolean                     mIsTransparency; //是否透明

    private String url; // 需要打开的url
    private String rightText; // 标题
    /**
     * Defaults to true, and initData shows or hides the share button from it.
     */
    private boolean share = true; // 是否需要分享

    /**
     * When true, back walks the web history before closing; when false, back closes the page
     * directly.
     */
    private boolean        backKeyReturn  = true;
    private boolean        mAllowDownload = false;
    private boolean        needProgressBar = true;// 是否需要加载进度
    /**
     * Passed to the web view only when non-zero, so 0 keeps the view's own corners.
     */
    private int roundCorneRadius;
    private boolean mTitleIsShow = true;
    /**
     * Sent to both the web view and the share dialog, and 0 when the extra is absent.
     */
    private int roomId;

    private YzImageView                    webPageShare;

    private boolean                        needAuth;
    private YZTitleBar                     yzTitleBar;
    /**
     * Optional share link; if it is empty when sharing, it is filled from the current page URL
     * without its token and kept for later shares.
     */
    private String                         shareUrl;
    private TextView titleTextView;
    private int openStyle;
    /**
     * Defaults to 1; only 0 together with transparency clears every background before loading.
     */
    private int hasWhiteBg;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        webView = binding.webView;
        // Fixes text scaling at 100 percent, so the system font size setting does not enlarge page
        // text.
        webView.getSettings().setTextZoom(100);
        if(mIsTransparency){
            binding.rootView.setBackgroundResource(R.color.transparent);
        }
        // In this case the backgrounds are already clear, so the later 60 percent switch only
        // repeats the same calls.
        if(hasWhiteBg==0&&mIsTransparency){
            binding. flContent.setBackgroundResource(R.color.transparent);
            binding.rootView.setBackgroundResource(R.color.transparent);
            webView.setBackgroundColor(0);
        }
        // titleTextView is assigned by initData further down this method, so the callback relies
        // on progress arriving after initView returns.
        webView.initData(this, url,roomId,openStyle, (view, newProgress) -> {
                // A fixed rightText wins, and the page title is shown only when none was given.
                if(StringUtils.isEmpty(rightText)){
                    titleTextView.setText(view.getTitle());
                }
                LogUtils.e(newProgress+"------");
                //当进度超过60%的时候换背景
                if(newProgress > 60 && mIsTransparency&&!isChange){
                    isChange = true;
                    binding. flContent.setBackgroundResource(R.color.transparent);
                    binding.rootView.setBackgroundResource(R.color.transparent);
                    webView.setBackgroundColor(0);
                }
                if(needProgressBar){
                        ProgressBar bar = binding.progressBar;
                        // At 100 the bar hides, and below it the bar shows; 0 is raised to 5 so a
                        // sliver appears as soon as loading starts, while 30 stays 30.
                        if (newProgress == 100) {
                            bar.setVisibility(View.GONE);
                        } else {
                            bar.setVisibility(View.VISIBLE);
                            if (newProgress == 0) {
                                newProgress = 5;
                            }
                            bar.setProgress(newProgress);
                    }
                }else{
                    // Re-hidden on every tick so the bar never shows when progress display is off.
                    binding.progressBar.setVisibility(View.GONE);
                }
        }, needAuth, true, mAllowDownload);

        yzTitleBar = binding.yzTitleBar;
        mRlTitle = binding.rlTitle;
        //是否显示标题
        mRlTitle.setVisibility(mTitleIsShow?View.VISIBLE:View.GONE);
        webPageShare=binding.yzivWebpageShare;
        // Lets the UpdateAccountEvent subscriber receive events, and onDestroyView undoes it.
        registerEventBus();
        // Must run after yzTitleBar and webPageShare are assigned above, since initData uses both.
        initData(savedInstanceState);
        webPageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        if(roundCorneRadius!=0){
            webView.setRadius(roundCorneRadius);
        }
        mYzivMore = binding.yzivMore;
        // Paired with the false event posted in onDestroy.
        EventBus.get().post(new OpenWebViewFragmentEvent(true));
    }

    public YzImageView getYzivMore() {
        return mYzivMore;
    }

    public YZTitleBar getYzTitleBar() {
        return yzTitleBar;
    }

    @Override
    protected void initExtra(FragmentIntent intent) {
        // Missing extras fall back to defaults, so a bare intent shows the title, share button and
        // progress bar, and back walks history.
        super.initExtra(intent);
        url = intent.getString("extra_url");
        rightText = intent.getString("extra_right_text");
        intent.getInt("extra_share_type");
        share = intent.getBoolean("extra_share", true);
        needAuth = intent.getBoolean("extra_need_auth");
        backKeyReturn = intent.getBoolean("extra_back_key_return", true);
        mAllowDownload = intent.getBoolean("extra_allow_download", false);
        mIsTransparency = intent.getBoolean("extra_transparency", false);//是否透明
        mTitleIsShow = intent.getBoolean("extra_title_is_show", true);//是否显示标题
        roomId = intent.getInt("extra_roomid", 0);
        needProgressBar = intent.getBoolean("extra_need_progress_bar",true);
        roundCorneRadius = intent.getInt("extra_round_corner_radius", 0);
        shareUrl = intent.getString("extra_share_url");
        openStyle= intent.getInt("extra_openstyle",0);
        hasWhiteBg = intent.getInt("EXTRA_HAS_WHITE_BG",1);
    }

    private void initData(Bundle savedInstanceState) {

        // getTitleView is cast, so the title bar must supply a TextView here.
        titleTextView =(TextView) yzTitleBar.getTitleView();
        if (!TextUtils.isEmpty(rightText)) {
            titleTextView.setText(rightText);
        }
        if (share) {
            webPageShare.setVisibility(View.VISIBLE);
        } else {
            webPageShare.setVisibility(View.GONE);
        }
        // Brings back the history saved in onSaveInstanceState, and on first launch the bundle is
        // null and nothing is restored.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState); // 恢复网页浏览的状态,
        }

    }

    private void showShareDialog() {
        final RoomShareDialogFragment fragmentShare = RoomShareDialogFragment.newInstance(roomId, false);
        fragmentShare.showDialog(getBaseActivity(), fragmentShare);
        fragmentShare.setOnitemClickListener(new RoomShareDialogFragment.OnitemClickListener() {

            @Override
            public void onItemClick(int position, ShareItem shareItem) {
                // Items with platform 0 are ignored and the dialog stays open.
                if(shareItem.platform != 0){
                    if(!StringUtils.isNotEmpty(shareUrl)){
                        shareUrl = webView.getWebUrlWithoutToken();
                    }
                    // The current title text is the share title, and shareUrl fills both link
                    // arguments.
                    ShareContentWebpage shareWebPage = ShareContentHelper.getShareActivityWebpage(titleTextView.getText().toString(), shareUrl, shareUrl);
                    YzShareManager.getInstance().share(shareWebPage,shareItem.platform,null,shareItem.platform==0?0:shareItem.platform);
                    fragmentShare.dismiss();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered before teardown so no account event reaches a web view being destroyed.
        unregisterEventBus();
        ((ViewGroup) getView()).removeAllViews();
        destroyWebView();
        // Resets the helper's flag to false whenever this page's view goes away.
        InviteSystemHelper.getInstance().setInUnAviblePage(false);
    }

    /**
     * Clearing both clients before destroy stops the web view's callbacks from reaching this
     * fragment after its view is gone.
     */
    protected void destroyWebView() {
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.destroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the back and forward history that initData restores on recreation.
        webView.saveState(outState); // 保存网页浏览的状态
    }

    /**
     * 网页能后退则后退，否则关闭页面
     */
    private void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Both branches return true, so this fragment always consumes the back press.
        if (!backKeyReturn) {
            finish();
            return true;
        } else {
            goBack();
            return true;
        }

    }

    @Subscribe
    public void onEventMainThread(UpdateAccountEvent event) {
        // Only type 600 reloads the page, and other UpdateAccountEvent types are ignored.
        if (event.eventType == 600) {
            if (null == webView)
                return;
            webView.reload();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards every result so the web view gets results of activities it started.
        webView.onActivityResult(requestCode, resultCode, intent);
    }

    public RelativeLayout getRlTitle() {
        return mRlTitle;
    }

    @Override
    public void onLoadVerifyMsgResult(List<VerifyBean.ResultBean> verifyMsg) {

    }

    @Override
    public void onStartPay() {

    }

    @Override
    public void loadWeChatConfigSuccess() {

    }

    @Override
    public void loadWeChatConfigFail() {

    }

    @Override
    public void loadAlipayConfigSuccess() {
        // The only config callback that acts; the WeChat and failure callbacks do nothing.
        submitRechargeReferrer();
    }

    @Override
    public void loadAlipayConfigFail() {

    }

    @Override
    public void onPayOrderSuccess(String result1, String msg) {

    }

    @Override
    public void onPayOrderFail(String msg) {
        // Failures of order creation and of payment both just show the server message.
        ToastUtils.show(msg);
    }

    @Override
    public void onPaySuccess() {
    }

    @Override
    public void onPayFail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onPayProcessing() {

    }

    /**
     * 充值推荐人
     */
    private void submitRechargeReferrer() {
        // The referrer comes from the shared pay object, and an empty id means no recharge request
        // is sent.
        String referrerId = PayType.PayObject.getObject().getPayEntity().getReferrerId();
        if (StringUtils.isEmpty(referrerId)) {
            return;
        }
        HttpUtils.requestReferrerRecharge().subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // A response without data shows its detail toast, and a network failure shows the
                // generic error toast instead.
                if (!baseBean.httpRequestHasData()){
                    baseBean.toastDetail();
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                YzToastUtils.showNetWorkError();
            }
        });
    }

    @Override
    public void applyCheckSuc(RespOfficialVerifyBean bean) {

    }

    @Override
    public void applyCheckFail(RespOfficialVerifyBean bean) {

    }

    @Override
    public void applyCheckFail(String s) {

    }

    @Override
    public void onCheckAuthStateResult(boolean pass) {
        // Passing goes straight to the credit page, and otherwise a dialog offers identity
        // approval first.
        if (pass) {
            startFragment(VerifyCreditFragment.class);
        } else {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the identity check starts, so its result
                    // arrives without it on screen.
                    cancelDialog(DialogID.VERIFY_CREDIT);
                    presenter.checkAuthStateBeforeIndentity();
                }
            };
            showDialog(CustomDialogUtils.showVerifyDialog(activity, activity.getString(R.string.verify_credit_reminder), activity.getString(R.string.cancel), activity.getString(R.string.broadcast_live_identity_approve), listener), DialogID.VERIFY_CREDIT);
        }
    }

    @Override
    public void onThirdPartyResult(boolean suc, int type) {
        if (suc) {
            ToastUtils.show(getContext().getString(R.string.live_approve_success));
        }
    }

    @Override
    public void onCheckAuthStateBeforeIndentityResult(int result) {
        // Codes 1 and -62 mean the first review passed: 1 shows a toast and loads verify messages,
        // -62 opens VerifySuccessFragment with 1, and any other code such as 0 opens identity
        // verification.
        if (result == -62 || result == 1) {
            //过了一审
            if (result == 1) {
                ToastUtils.show(getContext().getResources().getString(R.string.verify_indentity_pass_reminder));
                presenter.loadVerifyMsg();
            }else {
                VerifySuccessFragment.StartFragment(this, 1);
            }
        } else {
            //没过一审
            startFragment(VerifyIdentityFragment.class);

        }
    }
    /**
     * Public wrappers that let other classes start presenter checks, with results coming back
     * through the callbacks above.
     */
    public void thirdParty(int type) {
        presenter.thirdParty(type);
    }
    public void checkAuthState(){
        presenter.checkAuthState();
    }
    public void checkAuthStateBeforeIndentity(){
        presenter.checkAuthStateBeforeIndentity();
    }
/**
 * Set once by the progress callback when the transparent backgrounds have been switched.
 */
boolean isChange = false;
    @Override
    public void onDestroy() {
        // Posted before super.onDestroy so listeners learn the page closed, matching the true
        // event from initView.
        EventBus.get().post(new OpenWebViewFragmentEvent(false));
        super.onDestroy();
    }
}
