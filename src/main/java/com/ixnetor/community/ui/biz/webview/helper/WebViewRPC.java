/*
 * Bridges one app WebView and its hosting screen in both directions: page navigations are
 * intercepted by URL scheme or suffix, and JSON commands from page script are dispatched by their
 * "cid". handleWebRequest is meant to be called per navigation and returns true when it consumed
 * the URL, so the page load should not continue. appCollaboration is exposed to JavaScript and
 * hops onto the UI thread before parsing and acting. Native code calls back into the page with
 * callJs or callJs2. All paths act through the shared baseView and webView given at construction.
 */
package com.ixnetor.community.ui.biz.webview.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.RelativeLayout;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.NetworkUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.biz.ThirdUserInfoBean;
import com.ixnetor.community.entity.eventbus.WebViewCallbackEvent;
import com.ixnetor.community.entity.eventbus.room.NotifyAppEvent;
import com.ixnetor.community.entity.net.RoomLiveEntity;
import com.ixnetor.community.entity.webview.CenterPopupWebViewBean;
import com.ixnetor.community.entity.webview.WebBeanGoRankList;
import com.ixnetor.community.entity.webview.WebViewBeanGoWebView;
import com.ixnetor.community.entity.webview.WebViewBeanSettingTitle;
import com.ixnetor.community.entity.webview.WebViewJumpBean;
import com.ixnetor.community.entity.webview.WebViewRigthIconBean;
import com.ixnetor.community.entity.webview.WebViewShowCombatTeamZoneBean;
import com.ixnetor.community.entity.webview.WebViewShowGift;
import com.ixnetor.community.entity.webview.WebViewShowOrHideActBean;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.HandlerRoomBusiness;
import com.ixnetor.community.helper.ThirdBindHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.pay.PayType;
import com.ixnetor.community.pay.alipay.AlipayPayImpl;
import com.ixnetor.community.pay.helper.GoBuyDiamondHelperKt;
import com.ixnetor.community.service.YzService;
import com.ixnetor.community.socket.YzMessage;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.biz.login.fragment.UserGuideFragment;
import com.ixnetor.community.ui.biz.myinfo.fragment.VideoSetFragment;
import com.ixnetor.community.ui.biz.pay.fragment.MyZhaiQuanExchangeFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.RankListMainFragment;
import com.ixnetor.community.ui.biz.verify.fragment.VerifyMobileFragment;
import com.ixnetor.community.ui.biz.webview.fragment.WebViewFragment;
import com.ixnetor.community.ui.biz.webview.widget.YzWebView;
import com.ixnetor.community.ui.biz.webview.widget.YzWebViewAppIner;
import com.ixnetor.community.ui.widget.ActWebView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.dialog.WebViewActivity;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.CheckExistUtils;
import com.ixnetor.community.util.CustomDialogUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class WebViewRPC {

    /**
     * Host screen used for navigation, dialogs, finishing and activity access; several branches
     * cast it to WebViewFragment, so those branches need that concrete type.
     */
    private BaseView baseView;
    /**
     * Written only when the Alipay verification dialog is confirmed in command 12, jump 3; nothing
     * shown here reads it back.
     */
    private String payWayChineseName;
    private YzWebView webView;
    /**
     * Room id passed in by the creator; command 14 sends it as extend1 when it asks to stop a PK.
     */
    private int rommId;
    /**
     * Stays false unless the four-argument constructor sets it; when true, command 2 opens links
     * in WebViewActivity instead of going through GoWebHelper.
     */
    private boolean isFromProvicy;

    public WebViewRPC(YzWebView webview, BaseView baseView, int romId) {
        this.baseView = baseView;
        this.webView = webview;
        this.rommId = romId;
    }

    /**
     * Same as the three-argument constructor, but also records whether the page was opened from
     * the privacy flow, which changes how command 2 opens links.
     */
    public WebViewRPC(YzWebView webview, BaseView baseView, int romId, boolean isFromProvicy) {
        this.baseView = baseView;
        this.webView = webview;
        this.rommId = romId;
        this.isFromProvicy = isFromProvicy;
    }

    /**
     * Tries the rules in a fixed order and stops at the first match; a URL that could match
     * several suffixes goes to whichever branch comes first. A null URL or a URL matching nothing
     * returns false.
     */
    public boolean handleWebRequest(String url) {
        if (url == null) {
            return false;
        }
        // The Alipay scheme check runs before any suffix test, so alipay links are always handed
        // to the system even if they also end in one of the suffixes below.
        if (goAlipays(url)) {
            return true;
        } else if (url.endsWith("_lockWx")) {//绑定微信
            // Stops the current load so the WebView does not try to open the marker URL itself,
            // then starts third-party binding with type 2; on success the page reloads.
            webView.stopLoading();
            bindThirdAccount(2);
            return true;
        } else if (url.endsWith("_zone")) {//个人中心
            webView.stopLoading();
            int start = url.indexOf("_");
            int end = url.lastIndexOf("_");

            if (start != -1 && end != -1) {
                String uid = url.substring(start + 1, end);
                LogUtils.i("截取到zone的uid是" + uid);
                if (!StringUtils.isEmpty(uid)) {
                    //看下uid是不是自己的
                    if (uid.equals(AccountInfoUtils.getCurrentUid())) {
                        BusinessHelper.getInstance().goMyZone(baseView);
                    } else {
                        BusinessHelper.getInstance().goOtherZone(baseView, uid);
                    }
                }
            }
            return true;
        } else if (url.endsWith("_room")) {//房间跳转
            webView.stopLoading();
            // If a room is already being watched, the link is consumed but no room is opened.
            if (BusinessHelper.getInstance().hasWatching()) {
                return true;
            }
            int start = url.indexOf("_");
            int end = url.lastIndexOf("_");
            if (start != -1 && end != -1) {
                String uid = url.substring(start + 1, end);
                LogUtils.i("截取到的room的uid是" + uid);
                if (!StringUtils.isEmpty(uid)) {
                    // Builds a room entity carrying only the room id parsed from the URL, using
                    // StringUtils.toInt on the extracted text; all other arguments are fixed
                    // defaults.
                    BusinessHelper.getInstance().goNormalRoom(baseView, new RoomLiveEntity.Builder().roomId(StringUtils.toInt(uid)).build(), null, null, null, 0, false, 0);
                }
            }
            return true;
        } else if (url.endsWith("_store_car")) {//进入坐骑商店
            // Opens the mount store page through GoWebHelper with fixed flags.
            GoWebHelper.getInstance().goWeb(baseView, HttpUrls.URL_ZUOJIA_STORE, null, null, null, 0, false, true, false, 0);
            return true;
        } else if (url.endsWith(".apk")) {
            // The intent is created but not started, so .apk links are only consumed here.
            Intent downIntent = new Intent(baseView.getBaseActivity(), YzService.class);
            return true;
        } else if (url.endsWith("_recharge")) {
            webView.stopLoading();
            GoBuyDiamondHelperKt.goBuyDiamond(baseView);
            return true;
        } else if (url.endsWith("_closeweb")) {//关闭webview
            finishWebViewFragment();
            return true;
        } else if (url.startsWith("weixin://")) {

            if (!CheckExistUtils.isAvilible(BaseApplication.context, CheckExistUtils.WECHAT_PAGENMAE)) {
                ToastUtils.show(ResourceUtils.getString(R.string.please_install_weichat_client));
                return true;
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse(url)));
                return true;
            }
        } else if (url.endsWith("_first_pay_success")) {//关闭弹框
            // The success event is posted before the screen finishes, so subscribers hear about
            // the payment even though this page is closing.
            EventBus.get().post(new WebViewCallbackEvent(WebViewCallbackEvent.WEB_EVENT_FIRST_RECHARGE_SUCCESS));
            finishWebViewFragment();
            return true;
        }
        return false;
    }

    /**
     * 关闭整个webviewfragment
     */

    private void finishWebViewFragment() {
        // Finishes the whole host screen rather than going back within the WebView history.
        baseView.finish();
    }

    private void startActivity(Intent intent) {
        baseView.startActivity(intent);
    }

    /**
     * Runs third-party account binding for the given type; on success it shows a toast and reloads
     * the page so it reflects the new binding, and on failure it shows the helper's message.
     */
    private void bindThirdAccount(int type) {
        ThirdBindHelper.getInstance().bindThirdLoginAccount(type, new ThirdBindHelper.ThirdBindCallBack() {
            @Override
            public void onBindSuccess(ThirdUserInfoBean thirdUserInfoBean) {
                ToastUtils.show("绑定成功");
                webView.reload();
            }

            @Override
            public void onBindFailed(String message) {
                ToastUtils.show(message);
            }
        }, baseView);
    }

    /**
     * Returns true for any URL starting with "alipays:" or "alipay", whether or not the app could
     * be launched, so the caller treats the navigation as handled. Any other URL returns false.
     */
    private boolean goAlipays(final String url) {
        final Activity context = baseView.getBaseActivity();
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                // Starting the activity throws when no installed app handles the scheme; the catch
                // turns that case into an install prompt.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                new AlertDialog.Builder(context).setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton("立即安装", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The "install now" button opens the Alipay download page in whatever app
                        // handles https VIEW intents; cancel just dismisses the dialog.
                        Uri alipayUrl = Uri.parse("https" + "://d.alipay.com");
                        context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                    }
                }).setNegativeButton("取消", null).show();
            }
            return true;
        }
        return false;
    }

    /**
     * Wraps msg as the argument of the page's appCallback function, so msg must be a valid
     * JavaScript expression, such as a JSON literal. For example, msg {"a":1} runs
     * javascript:appCallback({"a":1}).
     */
    public void callJs(final String msg) {
        // API 18 and below lack evaluateJavascript, so the script goes through loadUrl with a
        // javascript: URL. Newer versions evaluate it directly and ignore the result.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webView.loadUrl("javascript:appCallback(" + msg + ")");
        } else {
            webView.evaluateJavascript("javascript:appCallback(" + msg + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    /**
     * Like callJs, but runs msg as raw script with no appCallback wrapper. Command 13 uses it to
     * run a function string supplied by the page.
     */
    public void callJs2(final String msg) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webView.loadUrl("javascript:" + msg);
        } else {
            webView.evaluateJavascript("javascript:" + msg, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        }
    }

    /**
     * Called by page script on a WebView background thread, so all work is posted to the
     * activity's UI thread first. The JSON must hold an integer "cid"; each case then parses the
     * same string into its own bean.
     */
    @JavascriptInterface
    public void appCollaboration(final String json) {
        baseView.getBaseActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A missing or non-integer "cid", bad JSON, a null bean field or a failed cast
                    // in any case throws, and the catch at the end only logs it. Steps after the
                    // failure in that case are skipped.
                    final JSONObject jsonObject = new JSONObject(json);
                    int cid = jsonObject.getInt("cid");
                    switch (cid) {
                        /***
                         * 跳转排行榜页面
                         *
                         */
                        case 1:
                            // Opens the rank list screen with the list carried in the command's
                            // data.
                            WebBeanGoRankList bean1 = JsonUtils.getBean(WebBeanGoRankList.class, json);
                            RankListMainFragment.startRankListMainFragment(baseView, bean1.data.list);
                            break;
                        /**
                         * 跳转到web页面
                         */
                        case 2:
                            WebViewBeanGoWebView bean = JsonUtils.getBean(WebViewBeanGoWebView.class, json);
                            // When the page came from the privacy flow, the target URL goes in the
                            // "extra_url" extra of a WebViewActivity intent. Otherwise isShowHalf
                            // == 1 picks the half-screen web view sized from heightScale and
                            // viewHeight, and any other value opens a normal web page. In both of
                            // those, share == 1 enables sharing.
                            if (isFromProvicy) {
                                Intent intent = new Intent(baseView.getContext(), WebViewActivity.class);
                                intent.putExtra("extra_url", bean.data.url);
                                baseView.startActivity(intent);
                            } else if (bean.data.isShowHalf == 1) {
                                GoWebHelper.getInstance().getWebFullScreenOrHalt(baseView, bean.data.url, bean.data.share == 1, false, 0, 1, 0, 1,(int)bean.data.heightScale,(int)bean.data.viewHeight);
                            } else {
                                GoWebHelper.getInstance().goWebShareAllowDownload(baseView, bean.data.url, false, bean.data.share == 1, 0);
                            }
                            break;
                        /***
                         * 调用客服
                         *
                         */
                        case 4:
                            // Opens the customer service chat with a fixed argument.
                            KeFuFragment.start(baseView, "1000");
                            break;
                        /***
                         * 跳转到新手引导
                         */
                        case 22:
                            FragmentIntent fragmentIntent_22 = new FragmentIntent(UserGuideFragment.class);
                            // Launch flag 2 is set on the guide fragment intent before it is
                            // started.
                            fragmentIntent_22.setLaunchFlag(2);
                            baseView.startFragment(fragmentIntent_22);
                            break;
                        /***
                         * 跳转到指定页面
                         *
                         */
                        case 12:
                            // The jump is deferred through a zero-delay timer, so accept runs
                            // after this run() has returned. The surrounding try/catch therefore
                            // does not cover exceptions thrown inside it.
                            ObservableWrapper.timer(0, TimeUnit.SECONDS).compose(RxSchedulers.io_main()).subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) throws Exception {
                                    final WebViewJumpBean webViewJumpBean = JsonUtils.getBean(WebViewJumpBean.class, json);
                                    // Jump codes 2, 3, 4 and 5 cast baseView to WebViewFragment;
                                    // codes with no case are ignored.
                                    switch (webViewJumpBean.data.jump) {
                                        case 1://验证手机号码
                                            baseView.startFragment(VerifyMobileFragment.class);
                                            break;
                                        case 4://微信验证
                                            // Closes any open WeChat-verify dialog before starting
                                            // third-party flow 2 on the fragment.
                                            baseView.cancelDialog(DialogID.VERIFY_WECHAT);
                                            ((WebViewFragment) baseView).thirdParty(2);
                                            break;
                                        case 3://支付宝验证
                                            //展示支付宝支付接口
                                            View.OnClickListener listener = new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    baseView.cancelDialog(DialogID.VERIFY_INDENTITY);
                                                    PayType.PayObject.startPay();
                                                    PayType.PayObject.getObject().getPayEntity().setAmount(0.1f);
                                                    PayType.PayObject.getObject().getPayEntity().setPaytype(PayType.ALIPAY);
                                                    new AlipayPayImpl().createPayOrder(baseView.getBaseActivity(), ((WebViewFragment) baseView), PayType.PayObject.getObject().convertToString());
                                                    payWayChineseName = "支付宝";
                                                }
                                            };
                                            baseView.showDialog(CustomDialogUtils.showVerifyDialog(baseView.getBaseActivity(), baseView.getBaseActivity().getString(R.string.verify_alipay_reminder), baseView.getBaseActivity().getString(R.string.cancel), baseView.getBaseActivity().getString(R.string.verify_approve), listener), DialogID.VERIFY_INDENTITY);
                                            break;
                                        case 2://实名验证
                                            //跳转到实名验证
                                            ((WebViewFragment) baseView).checkAuthStateBeforeIndentity();
                                            break;
                                        case 6://视频设置
                                            baseView.startFragment(VideoSetFragment.class);
                                            break;
                                        case 7:
                                            baseView.startFragment(MyZhaiQuanExchangeFragment.class);
                                            break;
                                        //个人信息绑定手机号
                                        case 5:
                                            ((WebViewFragment) baseView).checkAuthState();
                                            break;
                                    }
                                }
                            });
                            break;
                        /**
                         * 设置右上角按钮
                         */
                        case 13:
                            // Only WebViewFragment has the "more" icon, so other hosts ignore this
                            // command.
                            if (baseView instanceof WebViewFragment) {
                                // Already on the UI thread here; runOnUiThread runs the block at
                                // once in that case.
                                baseView.getBaseActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        final WebViewRigthIconBean webViewRigthIconBean = JsonUtils.getBean(WebViewRigthIconBean.class, json);
                                        WebViewFragment fragment = ((WebViewFragment) baseView);
                                        // Fields are compared as strings: show "1" makes the icon
                                        // visible and any other value hides it; color "1" picks
                                        // the black icon and any other value the default one.
                                        if ("1".equals(webViewRigthIconBean.data.show)) {
                                            fragment.getYzivMore().setVisibility(View.VISIBLE);
                                        } else {
                                            fragment.getYzivMore().setVisibility(View.GONE);
                                        }
                                        if ("1".equals(webViewRigthIconBean.data.color)) {
                                            fragment.getYzivMore().setImageResource(R.mipmap.icon_zone_more_black);
                                        } else {
                                            fragment.getYzivMore().setImageResource(R.mipmap.icon_more);
                                        }
                                        // Clicking the icon runs the page-supplied function string
                                        // as script through callJs2, so the page decides what the
                                        // button does.
                                        fragment.getYzivMore().setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                callJs2(webViewRigthIconBean.data.function);
                                            }
                                        });
                                    }
                                });
                            }
                            break;
                        /**
                         * 根据房间id关闭pk，或显示/隐藏活动webview
                         */
                        case 14:
                            WebViewShowOrHideActBean bean14 = JsonUtils.getBean(WebViewShowOrHideActBean.class, json);
                            // closePK == 1 takes priority: it sends a cid-1000 socket message
                            // flagged isFromWebStop for this room and skips the show/hide handling
                            // below.
                            if (bean14 != null && bean14.data != null && bean14.data.closePK == 1) {
                                HandlerRoomBusiness.pushPkNoScreenDestroy(new YzMessage.Builder().setCid(1000).setJson("{\"isFromWebStop\":1}").setUid(AccountInfoUtils.getIntUid()).setExtend1(rommId).build());
                                break;
                            } else if (bean14 != null && bean14.data != null && bean14.data.isShow == 1 && webView instanceof ActWebView) {
                                webView.setVisibility(View.VISIBLE);
                            } else if (webView instanceof ActWebView) {
                                webView.clearCache(true);
                                webView.setVisibility(View.GONE);
                            }
                            // Runs after the visibility step, so an ActWebView is hidden and the
                            // close-center-dialog event is also posted when isShow equals that
                            // constant.
                            if (bean14.data.isShow == WebViewShowOrHideActBean.CLOSE_CENTER_WEBVIEW_DIALOG) {
                                EventBus.get().post(new WebViewCallbackEvent(WebViewCallbackEvent.CLOSE_CENTER_WEBVIEW_DIALOG));
                            }
                            break;
                        /**
                         * 展示礼物
                         */
                        case 15:
                            WebViewShowGift bean15 = JsonUtils.getBean(WebViewShowGift.class, json);
                            // The parsed gift bean itself is posted on the event bus for
                            // subscribers to act on.
                            EventBus.get().post(bean15);
                            break;
                        /**
                         * 居中显示webview弹框
                         */
                        case 16:
                            CenterPopupWebViewBean bean16 = JsonUtils.getBean(CenterPopupWebViewBean.class, json);
                            // The centered popup only opens while the app is in the foreground and
                            // the network is connected; otherwise the command is dropped, not
                            // queued.
                            if (YzApplication.isForeground && NetworkUtils.isNetConnected()) {
                                GoWebHelper.getInstance().goCenterWebFragment(baseView, bean16.data.url, (int) bean16.data.viewHeight, bean16.data.closeIcon, bean16.data.shadeClose, bean16.data.popUp, bean16.data.penetrate, bean16.data.sideWidth, bean16.data.hasWhiteBg);
                            }
                            break;
                        case 17:
                            // The bean is parsed but not used further in this case.
                            WebViewShowCombatTeamZoneBean combatTeamZoneBean = JsonUtils.getBean(WebViewShowCombatTeamZoneBean.class, json);
                            break;
                        /**
                         * 通知隐藏
                         */
                        case 25:
                            // The hide notification is posted only from the in-app WebView type;
                            // other WebViews ignore command 25.
                            if (webView instanceof YzWebViewAppIner) {
                                NotifyAppEvent hideNotifyAppEvent = new NotifyAppEvent();
                                hideNotifyAppEvent.setHide(true);
                                EventBus.get().post(hideNotifyAppEvent);
                            }
                            break;
                        /**
                         * 通知刷新数据
                         */
                        case 26:
                            // Posts a notify event with requestData set so subscribers reload
                            // their data.
                            NotifyAppEvent notifyAppEventRefashData = new NotifyAppEvent();
                            notifyAppEventRefashData.setRequestData(true);
                            EventBus.get().post(notifyAppEventRefashData);
                            break;
                        /**
                         * 动态设置高度
                         */
                        case 27:
                            // Reuses the show/hide bean to read vh and posts it as the requested
                            // height.
                            WebViewShowOrHideActBean bean27 = JsonUtils.getBean(WebViewShowOrHideActBean.class, json);
                            NotifyAppEvent setHightEvent = new NotifyAppEvent();
                            setHightEvent.setHeight(bean27.data.vh);
                            EventBus.get().post(setHightEvent);
                            break;
                        /**
                         * 修改标题相关
                         */
                        case 11:
                            // Title changes apply only when the host is a WebViewFragment. Each
                            // field is applied only when non-empty, so the page can change one
                            // part without resetting the others.
                            if (baseView instanceof WebViewFragment) {
                                RelativeLayout rlTitle = ((WebViewFragment) baseView).getRlTitle();
                                YZTitleBar yzTitleBar = ((WebViewFragment) baseView).getYzTitleBar();
                                WebViewBeanSettingTitle webViewBean = JsonUtils.getBean(WebViewBeanSettingTitle.class, json);
                                if (webViewBean != null && webViewBean.data != null) {
                                    if (StringUtils.isNotEmpty(webViewBean.data.background)) {
                                        // Color.parseColor throws on a malformed color; the outer
                                        // catch then stops the case, so later title fields and the
                                        // opacity step are skipped.
                                        yzTitleBar.setBackgroundColor(Color.parseColor(webViewBean.data.background));
                                    }
                                    if (StringUtils.isNotEmpty(webViewBean.data.color)) {
                                        int textColor = Color.parseColor(webViewBean.data.color);
                                        yzTitleBar.setTitleTextColor(textColor);
                                        // The back icon follows the text color, so it stays
                                        // visible. For example, color "#FFFFFF" parses to
                                        // Color.WHITE and selects the white back icon, while
                                        // "#333333" selects the black arrow.
                                        if (textColor == Color.WHITE) {
                                            yzTitleBar.setLeftIcon(R.mipmap.icon_room_back);
                                        } else {
                                            yzTitleBar.setLeftIcon(R.mipmap.icon_arrow_black_left);
                                        }
                                    }
                                    if (StringUtils.isNotEmpty(webViewBean.data.titleName)) {
                                        yzTitleBar.setTitleText(webViewBean.data.titleName);
                                    }

                                }
                                // opacity == 1 hides the title bar, and any other value or a
                                // missing bean shows it. Both changes go through a zero-delay
                                // timer, so they land after the title updates above.
                                if (webViewBean != null && webViewBean.data != null && webViewBean.data.opacity == 1) {
                                    if (rlTitle != null) {
                                        ObservableWrapper.timer(0, TimeUnit.SECONDS).compose(RxSchedulers.io_main()).subscribe(new Consumer<Long>() {

                                            @Override
                                            public void accept(Long aLong) throws Exception {
                                                rlTitle.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                } else {
                                    if (rlTitle != null) {
                                        ObservableWrapper.timer(0, TimeUnit.SECONDS).compose(RxSchedulers.io_main()).subscribe(new Consumer<Long>() {

                                            @Override
                                            public void accept(Long aLong) throws Exception {
                                                rlTitle.setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }
                                }
                            }
                            break;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
