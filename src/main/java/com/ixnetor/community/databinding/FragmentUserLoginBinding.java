/*
 * Exposes the login form's views plus the account and password strings, which the subclass keeps
 * in two-way sync with the two edit texts. The constructor stores each view passed in. The getters
 * return whatever value was last stored, whether it came from a setter or was written back from
 * typing. Only setAccount is declared here; the password setter exists only on the subclass or
 * through setVariable.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentUserLoginBinding extends ViewDataBinding {
  @NonNull
  public final YzTextView btnLogin;
  @NonNull
  public final YzTextView btnRegister;
  @NonNull
  public final CenterEditText etAccount;
  @NonNull
  public final CenterEditText etPassword;
  @NonNull
  public final YzTextView loginById;
  @NonNull
  public final YzImageView pwdSee;
  @NonNull
  public final YzImageView titleBg;
  @NonNull
  public final YzTextView yztvForgetPwd;
  /**
   * Written both by the subclass setter and by its text listener when the user edits etPassword;
   * stays null until one of them runs.
   */
  @Bindable
  protected String mPassword;
  /**
   * Written by setAccount, which is also what the etAccount text listener calls on each edit.
   */
  @Bindable
  protected String mAccount;

  protected FragmentUserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YzTextView btnLogin, YzTextView btnRegister, CenterEditText etAccount,
      CenterEditText etPassword, YzTextView loginById, YzImageView pwdSee, YzImageView titleBg,
      YzTextView yztvForgetPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.loginById = loginById;
    this.pwdSee = pwdSee;
    this.titleBg = titleBg;
    this.yztvForgetPwd = yztvForgetPwd;
  }

  @Nullable
  public String getPassword() {
    // Returns the stored field without reading the view; it follows typing only because the
    // subclass listener writes each change back.
    return mPassword;
  }

  @Nullable
  public String getAccount() {
    return mAccount;
  }

  /**
   * The subclass stores the value, marks bit 0x2, notifies callbacks and schedules a rebind that
   * pushes the value into etAccount.
   */
  public abstract void setAccount(@Nullable String Account);
}
