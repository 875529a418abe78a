/*
 * Runs the login flows (account and password, invite code, and third-party authorization) as Rx
 * chains that each end in onLoginResult. A successful login response is followed by a sync of the
 * user's own profile. Only a successful sync triggers the login event, the friend-table reset and
 * the friend sync. A failed login records a login_fail event and, for codes -26, -10 and -11,
 * opens the sex/nickname registration screen before passing the failed response downstream. The
 * accountName, password and mThirdUserInfoBean fields carry data from the start methods into that
 * failure branch, so they hold whatever the most recent start call stored.
 */
package com.ixnetor.community.helper;

import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxException;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.RegisterBean;
import com.ixnetor.community.entity.biz.ThirdUserInfoBean;
import com.ixnetor.community.entity.eventbus.LoginEvent;
import com.ixnetor.community.entity.net.RespLogin;
import com.ixnetor.community.entity.net.RespRegister;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.login.fragment.RegisterSexNicknameFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public class LoginHelper {
    /**
     * Used only to open the registration screen from the failure branch.
     */
    private BaseActivity context;
    /**
     * Set by the BaseView overload of startThirdLogin once authorization succeeds; read when the
     * server answers -26.
     */
    private ThirdUserInfoBean mThirdUserInfoBean;
    /**
     * Copied into the RegisterBean when the server answers -10 or -11; startInvitedUserLogin
     * leaves password null.
     */
    private String accountName;
    private String password;

    public LoginHelper(BaseActivity context)
    {
        this.context = context;
    }

    public ObservableWrapper<BaseBean> startCommonLogin(final String accountName, final String password)
    {
        // Stored before the request because onLoginResult reads them if the server answers -10 or
        // -11.
        this.accountName = accountName;
        this.password = password;
        UserTool.setAccount(accountName);
        return HttpUtils.login_v2(accountName, password, AccountInfoUtils.getCurrentToken()).flatMap(new Function<RespLogin, Observable<? extends BaseBean>>() {
            @Override
            public Observable<? extends BaseBean> apply(RespLogin respLogin) throws Exception
            {
                // Login type 4 is passed on to the profile sync.
                return onLoginResult(4, respLogin).observable();
            }
        });
    }

    /**
     * 登陆结果后的操作
     *
     * @param loginType 登陆方式
     */
    private ObservableWrapper<BaseBean> onLoginResult(final int loginType, final RespLogin login)
    {
        // On success, the response's uid and token drive the profile sync. The map returns the
        // sync response whether or not the sync succeeded, so subscribers receive the sync bean
        // rather than the login bean.
        if (login.httpRequestSuccess()) {
            return SyncInfoUtils.syncMyInfo(login.uid, login.token, loginType).map(new Function<RespSyncMe, BaseBean>() {
                @Override
                public BaseBean apply(RespSyncMe respSyncMe) throws Exception
                {
                    // The login event, friend reset and friend-sync service run only when the
                    // profile sync itself succeeds.
                    if (respSyncMe.httpRequestSuccess()) {
                        EventBus.get().post(new LoginEvent(true));
                        FriendManager.getInstance().cleanAll();//数据同步前，先将以前的数据清空
                        LogUtils.i("LoginHelper：YzServiceHelper.syncFriends");
                        YzApplication.RESTART_OR_RELOGIN=true;
                        YzServiceHelper.syncFriends(YzApplication.context);//开启服务，同步数据
                    }
                    return respSyncMe;
                }
            });
        } else {
            TCAgent.onEvent(YzApplication.context, "login_fail");
            // Any code other than -26, -10 or -11 only records the event and returns the failed
            // response.
            switch (login.code) {
                case -26:
                    // The bean is null unless the authorization overload stored one; the
                    // registration screen is then started with null.
                    if (mThirdUserInfoBean != null) {
                        mThirdUserInfoBean.uid = login.uid;
                    }
                    RegisterSexNicknameFragment.start(context, mThirdUserInfoBean);
                    break;

                case -10:
                case -11:

                    // The registration bean takes the account and password stored by the start
                    // method and the response's platuid as uuid.
                    RegisterBean registerBean = new RegisterBean();
                    registerBean.account = accountName;
                    registerBean.pwd = password;

                    registerBean.uuid = login.platuid;
                    RegisterSexNicknameFragment.start(context, registerBean);
                    break;
            }

            // The failure is delivered as a normal value, not as an error, so subscribers must
            // inspect it in onNext.
            return ObservableWrapper.just((BaseBean) login);
        }
    }

    /**
     * 执行第三方登陆
     *
     * @param thirdUserInfoBean
     */
    public ObservableWrapper<BaseBean> startThirdLogin(final ThirdUserInfoBean thirdUserInfoBean)
    {
        //第三方登陆
        return HttpUtils.requestThirdPlatLogin(thirdUserInfoBean.openId, thirdUserInfoBean.openType).flatMap(new Function<RespLogin, Observable<? extends BaseBean>>() {
            @Override
            public Observable<? extends BaseBean> apply(RespLogin respLogin) throws Exception
            {
                // The platform's openType doubles as the login type. This overload does not update
                // mThirdUserInfoBean, so a -26 answer uses the bean stored by an earlier
                // authorization, or null.
                return onLoginResult(thirdUserInfoBean.openType, respLogin).observable();
            }
        });
    }

    public ObservableWrapper<BaseBean> startThirdLogin(final int loginType, final BaseView baseView)
    {
        // Authorization starts only when the chain is subscribed, and each subscription starts a
        // new platform login.
        return ObservableWrapper.create(new ObservableOnSubscribe<ThirdUserInfoBean>() {
            @Override
            public void subscribe(ObservableEmitter<ThirdUserInfoBean> subscriber) throws Exception
            {
                thirdLogin(loginType, subscriber, baseView);
            }
        }).flatMap(new Function<ThirdUserInfoBean, Observable<? extends RespLogin>>() {
            @Override
            public Observable<? extends RespLogin> apply(ThirdUserInfoBean thirdUserInfoBean) throws Exception
            {
                // Stored before the server call so the -26 branch can fill in the returned uid.
                mThirdUserInfoBean = thirdUserInfoBean;
                return HttpUtils.requestThirdPlatLogin(thirdUserInfoBean.openId, thirdUserInfoBean.openType).observable();
            }
        }).flatMap(new Function<RespLogin, Observable<? extends BaseBean>>() {
            @Override
            public Observable<? extends BaseBean> apply(RespLogin respLogin) throws Exception
            {
                return onLoginResult(loginType, respLogin).observable();
            }
        });
    }

    /**
     * Bridges the ThirdLoginManager callbacks into the emitter; every path releases the manager's
     * reference before emitting.
     */
    private void thirdLogin(final int loginType, final ObservableEmitter<ThirdUserInfoBean> subscriber, BaseView baseView)
    {
        ThirdLoginManager.IThirdPlatformAuthListener thirdPlatformAuthListener = new ThirdLoginManager.IThirdPlatformAuthListener() {
            @Override
            public boolean onAuthCompleted(int platform, ThirdUserInfoBean info)
            {
                ThirdLoginManager.getInstance().releaseReference();
                // A null info errors the chain with the generic failure text.
                if (info != null) {
                    LogUtils.debug(info.toString());
                    subscriber.onNext(info);
                } else {
                    subscriber.onError(new RxException(ResourceUtils.getString(R.string.auth_failed)));
                }
                return false;
            }

            @Override
            public boolean onAuthFail(int platform, String errorInfo)
            {
                ThirdLoginManager.getInstance().releaseReference();
                // A platform value of -1 carries the platform's own error text, and 0 means the
                // user canceled. Any other value maps to the generic failure text, and every
                // branch ends the chain with an error.
                if (platform == -1) {
                    subscriber.onError(new RxException(errorInfo));
                } else if (platform == 0) {
                    subscriber.onError(new RxException(ResourceUtils.getString(R.string.auth_canceled)));
                } else {
                    subscriber.onError(new RxException(ResourceUtils.getString(R.string.auth_failed)));
                }

                return false;
            }
        };
        ThirdLoginManager.getInstance().login(loginType, thirdPlatformAuthListener, baseView);
    }


    /**
     * A RespLogin whose isProcessedCode returns true produces no toast; every other bean,
     * including a sync response, shows its detail. A null bean fails at toastDetail.
     */
    public static void toastOrNoting(BaseBean baseBean)
    {
        if (baseBean instanceof RespLogin) {
            if (((RespLogin) baseBean).isProcessedCode()) {
                return;
            }
        }

        baseBean.toastDetail();
    }

    /**
     * 新手邀请登陆
     *
     * @param account
     * @param inviteCode
     */
    public ObservableWrapper<BaseBean> startInvitedUserLogin(final String account,String inviteCode)
    {
        this.accountName = account;
        // Invite login has no password, so a -10 or -11 answer registers with a null pwd.
        this.password = null;
        UserTool.setAccount(account);
        return HttpUtils.requestNewUserInvitedLogin(inviteCode).flatMap(new Function<RespRegister, Observable<? extends BaseBean>>() {
            @Override
            public Observable<? extends BaseBean> apply(RespRegister respRegister) throws Exception
            {
                // The register response is converted to a login bean and handled with login type
                // 4, like a password login.
                return onLoginResult(4, respRegister.toLoginBean()).observable();
            }
        });
    }

}
