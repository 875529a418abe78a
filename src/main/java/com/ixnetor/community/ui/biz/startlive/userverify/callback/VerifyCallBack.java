/*
 * Lets a verify step page read the verify info and the entered ID, phone and name, switch to
 * another step by fragment tag, or close.
 */
package com.ixnetor.community.ui.biz.startlive.userverify.callback;

import com.ixnetor.community.ui.biz.startlive.userverify.fragment.UserVerifyFragment;

/**
 * 实名认证各步骤页面与认证主页面之间的回调
 */
public interface VerifyCallBack {

    UserVerifyFragment.VerifyInfo getVerifyInfo();

    void switchFragment(String fragmentTAG);

    String getIdCardId();

    String getPhoneNumber();

    String getRealName();

    void finish();
}
