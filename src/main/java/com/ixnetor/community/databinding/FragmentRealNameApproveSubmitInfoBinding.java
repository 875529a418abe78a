/*
 * Holds the views of the real-name info submission screen as public final fields: text inputs for
 * name, ID number, phone and verification code, the get-code and submit text views, the row that
 * wraps the verification code, and the step and phone labels. A subclass resolves these views from
 * the inflated layout and passes them to the constructor.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentRealNameApproveSubmitInfoBinding extends ViewDataBinding {
  @NonNull
  public final YzTextView btnLiveApproveSubmit;

  @NonNull
  public final LinearLayout linearVerificationCode;

  @NonNull
  public final CenterEditText yzeditUserIdnumber;

  @NonNull
  public final CenterEditText yzeditUserName;

  @NonNull
  public final CenterEditText yzeditVerificationCode;

  @NonNull
  public final CenterEditText yzeditWithdrawPhoneNumber;

  @NonNull
  public final YzTextView yztvGetVerificationCode;

  @NonNull
  public final YzTextView yztvSecondStep;

  @NonNull
  public final YzTextView yztvWithdrawPhoneNumber;

  /**
   * The subclass must pass views in exactly this parameter order. The CenterEditText and
   * YzTextView types repeat, so swapping, for example, the name and ID number inputs would still
   * compile and would bind each field to the wrong view.
   */
  protected FragmentRealNameApproveSubmitInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzTextView btnLiveApproveSubmit, LinearLayout linearVerificationCode,
      CenterEditText yzeditUserIdnumber, CenterEditText yzeditUserName,
      CenterEditText yzeditVerificationCode, CenterEditText yzeditWithdrawPhoneNumber,
      YzImageView yzivProgress, YzTextView yztvSubmitInfo, YzTextView yztvGetVerificationCode,
      YzTextView yztvSecondStep, YzTextView yztvTip, YzTextView yztvWithdrawPhoneNumber) {
    // Forwards the root and the local field count to ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLiveApproveSubmit = btnLiveApproveSubmit;
    this.linearVerificationCode = linearVerificationCode;
    this.yzeditUserIdnumber = yzeditUserIdnumber;
    this.yzeditUserName = yzeditUserName;
    this.yzeditVerificationCode = yzeditVerificationCode;
    this.yzeditWithdrawPhoneNumber = yzeditWithdrawPhoneNumber;
    this.yztvGetVerificationCode = yztvGetVerificationCode;
    this.yztvSecondStep = yztvSecondStep;
    this.yztvWithdrawPhoneNumber = yztvWithdrawPhoneNumber;
  }
}
