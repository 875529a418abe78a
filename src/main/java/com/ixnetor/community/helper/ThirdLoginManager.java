/*
 * Runs ShareSDK authorization for QQ, WeChat and Sina Weibo and turns the platform's user-info
 * result into a ThirdUserInfoBean. login stores one caller listener and starts the platform
 * request. This instance is registered as the platform's action listener, and the mainThread
 * overrides act only on the user-info action before calling onAuthCompleted or onAuthFail on that
 * listener. The slot holds one caller, so a new login replaces it and releaseReference empties it.
 */
package com.ixnetor.community.helper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.MobSDK;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.ThirdUserInfoBean;
import com.ixnetor.community.net.ThirdPlatformActionListener;

import java.util.HashMap;

public class ThirdLoginManager extends ThirdPlatformActionListener {
    private IThirdPlatformAuthListener mOnThirdLoginListener;
    private static ThirdLoginManager mThirdLoginManager;

    public static synchronized ThirdLoginManager getInstance() {
        if (mThirdLoginManager == null) {
            mThirdLoginManager = new ThirdLoginManager();
        }
        return mThirdLoginManager;
    }

    public interface IThirdPlatformAuthListener {
        boolean onAuthCompleted(int platformType,ThirdUserInfoBean userInfo);

        boolean onAuthFail(int errorCode, String msg);
    }

    private ThirdLoginManager() {
        // The SDK is set up with the application context when the shared instance is first
        // created; debug output is turned off unless CommonConfig.DEBUG_MODE is set.
        MobSDK.init(YzApplication.context);
        if (!CommonConfig.DEBUG_MODE)
            ShareSDK.closeDebug();
    }

    /**
     * Gives the same codes login() switches on: QQ and QZone give 1, WeChat 2, Sina Weibo 3,
     * anything else 0.
     */
    private int getLoginType(Platform platform) {
        String name = platform.getName();
        if (name.equals(QQ.NAME) || name.equals(QZone.NAME)) {
            return 1;
        } else if (name.equals(Wechat.NAME)) {
            return 2;
        } else if (name.equals(SinaWeibo.NAME)) {
            return 3;
        }
        return 0;
    }

    @Override
    public void mainThreadonComplete(Platform platform, int action, HashMap<String, Object> res) {
        if (action == Platform.ACTION_USER_INFOR) {
            PlatformDb platDB = platform.getDb(); // 获取平台数据DB
            if (mOnThirdLoginListener != null) {
                ThirdUserInfoBean userInfoBean = new ThirdUserInfoBean();
                userInfoBean.netUrlFace = platDB.getUserIcon();
                userInfoBean.nickName = platDB.getUserName();
                if (Wechat.NAME.equals(platform.getName())) {
                    // For WeChat the id comes from the unionid entry of the result map instead of
                    // the platform user id.
                    userInfoBean.openId = (String) res.get("unionid");
                } else
                    userInfoBean.openId = platDB.getUserId();
                // Only a gender of "m" gives 1; any other value, including a missing one, gives 0.
                if ("m".equals(platDB.getUserGender())) {
                    userInfoBean.userSex = 1;
                } else {
                    userInfoBean.userSex = 0;
                }

                userInfoBean.openType = getLoginType(platform);
                // The profile is stored in AccountInfoUtils before the listener is notified.
                AccountInfoUtils.setThirdUserInfo(userInfoBean);
                mOnThirdLoginListener.onAuthCompleted(getLoginType(platform), userInfoBean);
            }
        }
    }


    @Override
    public void mainThreadOnError(Platform platform, int action, Throwable t) {
        if (action == Platform.ACTION_USER_INFOR) {
            if (mOnThirdLoginListener != null) {
                // Errors report code 1 and cancels code 0, both with a null message.
                mOnThirdLoginListener.onAuthFail(1, null);
            }
        }
    }

    @Override
    public void mainThreadonCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            if (mOnThirdLoginListener != null) {
                mOnThirdLoginListener.onAuthFail(0, null);
            }
        }
    }

    public void releaseReference() {
        if (mOnThirdLoginListener != null) {
            mOnThirdLoginListener = null;
        }
    }

    public void login(int type, IThirdPlatformAuthListener listener, BaseView baseView) {
        this.mOnThirdLoginListener = listener;
        // The listener is set before dispatch; an unknown type starts nothing and leaves the
        // listener in place.
        switch (type) {
            case 1://QQ
                loginByQQ(baseView);
                break;
            case 2://WX
                loginByWeChat();
                break;
            case 3://SINA
                loginBySinaWeibo();
                break;
            default:
                break;
        }
    }

    /**
     * 使用QQ登录授权
     */
    public void loginByQQ(BaseView baseView) {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        authorize(qq, true);
    }

    /**
     * 使用微信登录授权
     */
    public void loginByWeChat() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        //强制移除掉登录session
        wechat.removeAccount(true);
        authorize(wechat, false);
    }

    /**
     * 使用新浪微博登录授权
     */
    public void loginBySinaWeibo() {
        Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        authorize(sinaWeibo, false);
    }

    private void authorize(Platform plat, boolean usedSSO) {
        // With no platform object the listener is never called.
        if (plat == null) {
            return;
        }
        // A still-valid earlier authorization is removed, so the user is asked again.
        if (plat.isAuthValid()) {
            plat.removeAccount(true);
        }
        plat.setPlatformActionListener(this);
        // The flag is true for QQ and false for WeChat and Weibo. The showUser request that
        // follows asks for the current user's profile, and its result is the ACTION_USER_INFOR
        // action the callbacks above handle.
        plat.SSOSetting(usedSSO);
        //获取用户资料
        plat.showUser(null);
    }
}
