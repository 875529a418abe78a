/*
 * Drives the login entry screen. It sends button clicks to the account login page, to phone
 * registration, to third-party login (QQ, WeChat, Weibo), to an in-app web page and, in debug
 * builds, to a test/production switch. Most login buttons need the protocol-tips view to be
 * selected. If it is not, a consent dialog appears, and its confirm button selects the view and
 * continues. On every resume the clipboard is checked for an invitation string, and a match offers
 * a one-key login dialog. loginHelper is built in onCreate and used by both login and the
 * clipboard flow, so those must run after it.
 */
package com.ixnetor.community.ui.biz.login.presenter;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.rx.RxSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.LoginHelper;
import com.ixnetor.community.ui.biz.login.contract.UserGuideContract$Presenter;
import com.ixnetor.community.ui.biz.login.fragment.RegisterInputPhoneFragment;
import com.ixnetor.community.ui.biz.login.fragment.UserLoginFragment;
import com.ixnetor.community.util.CheckExistUtils;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzUtils;

public class UserGuidePresenter extends UserGuideContract$Presenter {
    private LoginHelper loginHelper;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle outState) {
        super.onCreate(savedInstanceState, outState);
        // LoginHelper needs the hosting BaseActivity, which is only reachable through the view
        // once it is attached.
        loginHelper = new LoginHelper((BaseActivity) view.getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any pending invitation dialog so it does not outlive the screen.
        view.cancelDialog(DialogID.NEW_USER_BEEN_INVITED);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking on each resume means a link copied in another app is picked up when the user
        // comes back. The clipboard is cleared after a match, so the prompt appears once per
        // copied link.
        checkClipboardContent();
    }

    // types: 1 QQ, 2 WeChat, 3 Weibo, 4 account login
    public void login(int types) {
        if (types == 4) {
            view.startFragment(UserLoginFragment.class);
        } else {
            // The installed-client check applies only to WeChat (type 2). Other types go straight
            // to the third-party login.
            if (!CheckExistUtils.isAvilible(BaseApplication.context, CheckExistUtils.WECHAT_PAGENMAE) && types == 2) {
                ToastUtils.show(ResourceUtils.getString(R.string.please_install_weichat_client));
            } else {
                view.showLoading(ResourceUtils.getString(R.string.logining));
                // Outcomes are handled as follows. A successful response calls onLoginResult(true,
                // ""). A failed response only shows a toast through toastOrNoting. A thrown error
                // passes its message to onLoginResult(false, ...).
                loginHelper.startThirdLogin(types, view)
                        .compose(RxSchedulers.io_main())
                        .subscribe(new RxSubscriber<BaseBean>(manage) {
                            @Override
                            public void onComplete() {
                                view.hideLoading();
                            }

                            @Override
                            public void onNext(BaseBean object) {
                                view.hideLoading();
                                if (object.httpRequestSuccess()) {
                                    view.onLoginResult(true, "");
                                } else {
                                    LoginHelper.toastOrNoting(object);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                                view.hideLoading();
                                view.onLoginResult(false, t.getMessage());
                            }
                        });
            }
        }
    }

    /**
     * Public and final so the view can attach this one listener to every button, which then
     * branches on the clicked view's id.
     */
    public final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_people_login:
                    // Opens an in-app web view titled with the app name, with no protocol consent
                    // check.
                    FragmentIntent intent = GoWebHelper.getInstance().getDefaultWebViewIntent("https://live-app.example/appShow/index.html", false, ResourceUtils.getString(R.string.app_name));
                    view.startFragment(intent);
                    break;
                case R.id.btn_phone_login:
                    //注册登录
                    if (view.getTvProtocolTips().isSelected()) {
                        login(4);
                    } else {
                        // Both dialog buttons close it by PERMISSION_DIALOG2. The first only
                        // closes it. The second also marks consent and then continues with the
                        // same login type.
                        view.showDialog(CustomDialogUtils.showGoToOtherRoomDialog2(getContext(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view.cancelDialog(DialogID.PERMISSION_DIALOG2);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view.cancelDialog(DialogID.PERMISSION_DIALOG2);
                                view.getTvProtocolTips().setSelected(true);
                                login(4);
                            }
                        }), DialogID.PERMISSION_DIALOG2);
                    }

                    break;
                case R.id.btn_qq_login:
                    //QQ登录
                    if (view.getTvProtocolTips().isSelected()) {
                        login(1);
                    } else {
                        // Same consent flow as the phone button, but it continues with QQ login
                        // (type 1).
                        view.showDialog(CustomDialogUtils.showGoToOtherRoomDialog2(getContext(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view.cancelDialog(DialogID.PERMISSION_DIALOG2);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view.cancelDialog(DialogID.PERMISSION_DIALOG2);
                                view.getTvProtocolTips().setSelected(true);
                                login(1);
                            }
                        }), DialogID.PERMISSION_DIALOG2);
                    }
                    break;
                case R.id.btn_wechat_login:
                    //微信登录
                    if (view.getTvProtocolTips().isSelected()) {
                        login(2);
                    } else {
                        // Same consent flow, continuing with WeChat login (type 2), which then
                        // also needs the WeChat client to be installed.
                        view.showDialog(CustomDialogUtils.showGoToOtherRoomDialog2(getContext(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view.cancelDialog(DialogID.PERMISSION_DIALOG2);
                            }
                        }, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                view.cancelDialog(DialogID.PERMISSION_DIALOG2);
                                view.getTvProtocolTips().setSelected(true);
                                login(2);
                            }
                        }), DialogID.PERMISSION_DIALOG2);
                    }
                    break;
                case R.id.btn_sinaweibo_login:
                    //微博登陆
                    login(3);
                    break;
                case R.id.btn_login: //登陆
                    if (view.getTvProtocolTips().isSelected()) {
                        login(4);
                    } else {
                        // Same consent flow, continuing to the account login page (type 4).
                        view.showDialog(CustomDialogUtils.showGoToOtherRoomDialog2(getContext(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view.cancelDialog(DialogID.PERMISSION_DIALOG2);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                view.cancelDialog(DialogID.PERMISSION_DIALOG2);
                                view.getTvProtocolTips().setSelected(true);
                                login(4);
                            }
                        }), DialogID.PERMISSION_DIALOG2);
                    }
                    break;
                case R.id.btn_register: //注册
                    view.startFragment(RegisterInputPhoneFragment.class);
                    break;
                case R.id.iv_logo:
                    //切换测试与正式环境
                    if (CommonConfig.DEBUG_MODE) {
                        // The dialog is assigned to a field because the inner listeners dismiss
                        // it, and an anonymous class cannot refer to a local that is still being
                        // assigned.
                        dialog = CustomDialogUtils.showTextTwoButtonDialog(view.getBaseActivity()
                                , "切换环境", "测试服", "正式服", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        SharedPrefUtils.write("IS_TEST_ENVIRONMENT", true);
                                        YzUtils.restartApp();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        SharedPrefUtils.write("IS_TEST_ENVIRONMENT", false);
                                        YzUtils.restartApp();
                                    }
                                });
                        dialog.show();
                    }
                    break;
            }
        }
    };
    /**
     * Holds only the debug environment dialog. The invitation dialog uses its own local and is
     * managed by the view through its DialogID.
     */
    private Dialog dialog;


    /**
     * Each step returns quietly when there is no clipboard service, no clip, no items, no text, or
     * text that is not an invitation. Only a fully matching clip leads to the dialog.
     */
    private void checkClipboardContent() {
        ClipboardManager clipboard = (ClipboardManager) view.getBaseActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) return;
        if (!clipboard.hasPrimaryClip()) return;
        if (!(clipboard.getPrimaryClip().getItemCount() > 0)) return;
        CharSequence copied = clipboard.getPrimaryClip().getItemAt(0).getText();
        if (TextUtils.isEmpty(copied)) return;
        LogUtils.debug("wangxm, onCreate copied text : " + copied);
        String[] phoneAndReferrerId = processIfBeenInvited(copied.toString());
        if (phoneAndReferrerId == null) return;
        // Replaces the clip with empty plain text so the same invitation is not offered again on
        // the next resume.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, ""));
        String msgSuffix = ResourceUtils.getString(R.string.on_key_login_msg_hint);
        // The message is the indicate text, then the phone, then the suffix. The spans below cover
        // only the suffix. For example, with a 6-character prefix, 3-digit phone and 10-character
        // suffix, msg has 19 characters and the spans cover 9 to 19.
        String msg = ResourceUtils.getString(R.string.login_phone_num_indicate) + phoneAndReferrerId[0] + msgSuffix;
        SpannableString sPannablemsg = new SpannableString(msg);
        // The true flag makes 11 a size in density-independent pixels, so the suffix stays at the
        // same physical size across screens.
        sPannablemsg.setSpan(new AbsoluteSizeSpan(11, true), msg.length() - msgSuffix.length(), msg.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sPannablemsg.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.gray4_color_1)),
                msg.length() - msgSuffix.length(), msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The deny button only closes the dialog. The allow button closes it, shows loading and
        // logs in with the parsed phone and referrer id, handling results the same way as
        // login(int).
        Dialog dialog = CustomDialogUtils.showTextTwoButtonDialog(false, view.getBaseActivity(),
                ResourceUtils.getString(R.string.one_key_login_by_phone), sPannablemsg,
                ResourceUtils.getString(R.string.deny), ResourceUtils.getString(R.string.allow),
                v -> view.cancelDialog(DialogID.NEW_USER_BEEN_INVITED),
                v -> {
                    view.cancelDialog(DialogID.NEW_USER_BEEN_INVITED);
                    LogUtils.debug("wangxm, 这里应该去一键注册登陆");
                    view.showLoading(ResourceUtils.getString(R.string.logining));
                    loginHelper.startInvitedUserLogin(phoneAndReferrerId[0], phoneAndReferrerId[1])
                            .compose(RxSchedulers.io_main())
                            .subscribe(new RxSubscriber<BaseBean>(manage) {
                                @Override
                                public void onComplete() {
                                    view.hideLoading();
                                }

                                @Override
                                public void onNext(BaseBean object) {
                                    view.hideLoading();
                                    if (object.httpRequestSuccess()) {
                                        view.onLoginResult(true, "");
                                    } else {
                                        LoginHelper.toastOrNoting(object);
                                    }
                                }

                                @Override
                                public void onError(Throwable t) {
                                    view.hideLoading();
                                    view.onLoginResult(false, t.getMessage());
                                }
                            });
                }, ResourceUtils.getColor(R.color.blue_text_color),
                ResourceUtils.getColor(R.color.blue_text_color), -1);
        // The dialog cannot be dismissed with back, so the user must pick one of the two buttons.
        dialog.setCancelable(false);
        view.showDialog(dialog, DialogID.NEW_USER_BEEN_INVITED);
    }

    /**
     * 解析剪贴板内容
     *
     * @param copied 剪贴板内容
     * @return {phoneNum,referrerId}
     */
    private String[] processIfBeenInvited(@NonNull String copied) {
        // The text must start with the app's own scheme prefix, split on "_" into more than three
        // parts, and have "reg" as the second part. The phone is the second-to-last part and the
        // referrer the last. For example, prefix + "a_reg_555_77" splits into four parts and gives
        // {"555","77"}. Extra middle parts are skipped, and only three parts give null.
        if (copied.startsWith("ixnetor://")) {
            String[] strings = copied.split("_");
            if (strings.length > 3 && strings[1].equals("reg")) {
                String phone = strings[strings.length - 2];
                String referrerId = strings[strings.length - 1];
                return new String[]{phone, referrerId};
            }
        }
        return null;
    }
}
