/*
 * Holds the title bar, the approve button and the name, ID number, phone and step text views of
 * the Alipay real-name approval screen as public final fields, so a fragment can fill in and react
 * to them.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentRealNameApproveAlipayBinding extends ViewDataBinding {
  @NonNull
  public final YzTextView btnLiveAlipayApprove;

  @NonNull
  public final YZTitleBar yzTitleBar;

  @NonNull
  public final YzTextView yztvNotAlipayApprove;

  @NonNull
  public final YzTextView yztvSecondStep;

  @NonNull
  public final YzTextView yztvUserIdnumber;

  @NonNull
  public final YzTextView yztvUserName;

  @NonNull
  public final YzTextView yztvWithdrawPhoneNumber;

  protected FragmentRealNameApproveAlipayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzTextView btnLiveAlipayApprove, YZTitleBar yzTitleBar,
      YzImageView yzivApproveProgress, YzTextView yztvNotAlipayApprove, YzTextView yztvSecondStep,
      YzTextView yztvSubmitInfo, YzTextView yztvUserIdnumber, YzTextView yztvUserName,
      YzTextView yztvWithdrawPhoneNumber) {
    // Parameters arrive in ASCII order of their names, not in layout slot order. A subclass must
    // pass each view in this sequence, because several share the YzTextView type and a swap would
    // still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLiveAlipayApprove = btnLiveAlipayApprove;
    this.yzTitleBar = yzTitleBar;
    this.yztvNotAlipayApprove = yztvNotAlipayApprove;
    this.yztvSecondStep = yztvSecondStep;
    this.yztvUserIdnumber = yztvUserIdnumber;
    this.yztvUserName = yztvUserName;
    this.yztvWithdrawPhoneNumber = yztvWithdrawPhoneNumber;
  }
}
