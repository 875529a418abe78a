/*
 * Operations a presenter can ask of its view: loading indicators, dialogs keyed by a flag,
 * resource lookups, and navigation to activities and stacked fragments. BaseFragment implements
 * it, and getContext, startActivity and startActivityForResult are satisfied by the Fragment
 * methods with the same signatures.
 */
package com.ixnetor.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.allen.fragmentstack.RootFragment;

import io.reactivex.disposables.Disposable;

/**
 * 通用view接口
 */

public interface BaseView {
    void showLoading(Disposable d);

    void showLoading(String msg);

    void showLoading();

    void hideLoading();

    void showError();

    void dismissBtnDialog();

    Context getContext();

    BaseActivity getBaseActivity();

    void showDialog(Dialog dialog, int dialogFlag);

    /**
     * In BaseFragment's implementation, the subscription is disposed when the dialog is dismissed.
     */
    void showDialog(Dialog dialog, int dialogFlag, Disposable subscription);

    void cancelDialog(int flag);

    void cancelAllDialogs();

    String getResString(int resId);

    int getResColor(int resId);

    BasePresenter getPresenter();

    void showBtnLoading();

    void showBtnLoading(TextView loadingView);

    void startActivityForResult(Intent intent, int requestCode);

    void startActivity(Intent intent);

    void startFragment(Class<? extends RootFragment> fragmentClass);

    void startFragment(FragmentIntent intent);

    void startFragmentForResult(FragmentIntent intent, int requestCode);

    void finish();

    Fragment getFragment();

}
