/*
 * Implements BaseView with no behaviour: each void method has an empty body and each getter
 * returns null, or 0 for getResColor. Code holding a NullView can call any BaseView method on it
 * without first checking the view for null. Anything it gets back must still be checked, since
 * none of the getters returns a usable object.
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

public class NullView implements BaseView {
  
  @Override
  public BasePresenter getPresenter() {
    // No presenter is attached, so callers that chain calls off this result must guard against
    // null.
    return null;
  }
  
  @Override
  public void showLoading() {
  }
  
  @Override
  public void showLoading(String msg) {
  
  }
  
  @Override
  public void showLoading(Disposable disposable) {
  
  }
  
  @Override
  public void showBtnLoading() {
  
  }
  
  @Override
  public void showBtnLoading(TextView loadingBtn) {
  
  }
  
  @Override
  public void hideLoading() {
  
  }
  
  @Override
  public void showError() {
  
  }
  
  @Override
  public void showDialog(Dialog dialog, int dialogId) {
  
  }
  
  @Override
  public void showDialog(Dialog dialog, int dialogId, Disposable d) {
  
  }
  
  @Override
  public void dismissBtnDialog() {
  
  }
  
  @Override
  public void cancelDialog(int dialogId) {
  
  }
  
  @Override
  public void cancelAllDialogs() {
  
  }
  
  @Override
  public void startActivityForResult(Intent startIntent, int requestCode) {
  
  }
  
  @Override
  public void startActivity(Intent startIntent) {
  
  }
  
  @Override
  public void finish() {
  
  }
  
  @Override
  public void startFragment(FragmentIntent fragmentIntent) {
  
  }
  
  @Override
  public void startFragmentForResult(FragmentIntent fragmentIntent, int requestCode) {
  
  }
  
  @Override
  public void startFragment(Class<? extends RootFragment> clazz) {
  
  }
  
  @Override
  public Context getContext() {
    // Returns null, so callers must not pass this on to APIs that need a real Context.
    return null;
  }
  
  @Override
  public String getResString(int resId) {
    return null;
  }
  
  @Override
  public int getResColor(int resId) {
    // 0 is the ARGB value 0x00000000, fully transparent black, and is not an error marker.
    return 0;
  }
  
  @Override
  public Fragment getFragment() {
    return null;
  }
  
  @Override
  public BaseActivity getBaseActivity() {
    return null;
  }
}
