/*
 * Opens an external app through a scheme link when that app is installed, and otherwise falls back
 * to a web page through GoWebHelper. The shared instance stores the view, package name and link on
 * each openThirdApp call, and isPkgInstalled reads the view from that stored state, so
 * openThirdApp has to set it first.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.ixnetor.common.base.BaseView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @描述： 打开第三方应用的辅助类(本项目的第三方是指该项目的外部应用,不是ShareSDK的)
 */

public class ThirdAppHelper {
    /**
     * Source-only marker for strings meant as package names; it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface AppPackageName {

    }

    private BaseView mBaseView;
    private String mSchemeUrl;
    private static ThirdAppHelper mThirdAppHelper;
    private String mPackageName;

    public static ThirdAppHelper getInstance() {
        if (mThirdAppHelper == null) {
            mThirdAppHelper = new ThirdAppHelper();
        }
        return mThirdAppHelper;
    }

    /**
     * @param baseView
     * @param packageName     包名
     * @param schemeUrl       晒淘链接地址
     * @param goWebUrl        去网页端默认页面
     */
    public void openThirdApp(BaseView baseView, @AppPackageName String packageName, String schemeUrl, String goWebUrl) {
        // Defaults isNeedWeb to true, so the web fallback is used.
        openThirdApp(baseView, packageName, schemeUrl, goWebUrl, true);
    }

    public void openThirdApp(BaseView baseView, @AppPackageName String packageName, String schemeUrl, String goWebUrl, boolean isNeedWeb) {
        mBaseView = baseView;
        mPackageName = getPageckName(packageName);
        mSchemeUrl = schemeUrl;
        // Both conditions are needed: an installed app with an empty link, or a link with no
        // installed app, takes the web route.
        if (isPkgInstalled(mPackageName) && !TextUtils.isEmpty(mSchemeUrl)) {
            gotoShop(mBaseView.getContext(), mSchemeUrl);
        } else {
            //系统没安装或者schemeUrl为空,那么需要去网页端进行请求
            if (isNeedWeb)
                GoWebHelper.getInstance().goWebDefault(mBaseView, goWebUrl, false);
        }

    }


    /**
     * Fires a VIEW intent on the parsed link; any failure, such as no activity handling it, is
     * only printed and no web fallback follows.
     */
    private void gotoShop(Context context, String url) {
        try {
            Intent mIntent = new Intent();
            mIntent.setAction("android.intent.action.VIEW");
            Uri mUri = Uri.parse(url);
            mIntent.setData(mUri);
            context.startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isPkgInstalled(String packageName) {
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = mBaseView.getContext().getPackageManager();
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A NameNotFoundException leaves packageInfo null, which reads as not installed.
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    @AppPackageName
    private String getPageckName(@AppPackageName String packageName) {
        // Only the Taobao package name is recognised; any other input yields null.
        switch (packageName) {
            case "com.taobao.taobao":
                return "com.taobao.taobao";
        }
        return null;
    }
}
