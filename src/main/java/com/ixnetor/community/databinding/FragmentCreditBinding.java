/*
 * Holds final references to the views of a credit form: name, ID card, phone and code inputs, a
 * code container, an SMS code button, a confirm button and a title bar. ViewDataBinding receives
 * the component, root and observed-field count, and this class only stores the views handed over
 * by FragmentCreditBindingImpl.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentCreditBinding extends ViewDataBinding {
  @NonNull
  public final YzTextView btnConfirm;

  @NonNull
  public final Button btnGetSmsCode;

  @NonNull
  public final CenterEditText edtCreditCode;

  @NonNull
  public final CenterEditText edtCreditIdCard;

  @NonNull
  public final CenterEditText edtCreditName;

  @NonNull
  public final CenterEditText edtCreditPhone;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final YZTitleBar yzTitleBar;

  /**
   * Parameter order must match the bindings[] slots passed by FragmentCreditBindingImpl.
   * yzTitleBar is exposed through its matching field like the other views.
   */
  protected FragmentCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YzTextView btnConfirm, Button btnGetSmsCode, CenterEditText edtCreditCode,
      CenterEditText edtCreditIdCard, CenterEditText edtCreditName, CenterEditText edtCreditPhone,
      LinearLayout llCode, YZTitleBar yzTitleBar) {
    // Java requires this call first; the implementation passes 0 as the count because no field of
    // this binding is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnGetSmsCode = btnGetSmsCode;
    this.edtCreditCode = edtCreditCode;
    this.edtCreditIdCard = edtCreditIdCard;
    this.edtCreditName = edtCreditName;
    this.edtCreditPhone = edtCreditPhone;
    this.llCode = llCode;
    this.yzTitleBar = yzTitleBar;
  }
}
