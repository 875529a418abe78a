/*
 * Declares the views of a diamond hongbao form (send button, global checkbox, count and number
 * inputs with their hints, and two note texts) plus a bindable mViewModel of type
 * DiamondHongbaoFragment. The constructor stores the views once and leaves the model unset.
 * Supplying the model is left to a subclass through setViewModel, and mViewModel, being protected
 * and @Bindable, is a field such a subclass can store it in.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.ui.biz.hongbao.fragment.DiamondHongbaoFragment;
import com.ixnetor.community.ui.widget.YzEditText;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentDiamondHongbaoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendHongbao;

  @NonNull
  public final CheckBox cbDiamondGlobal;

  @NonNull
  public final YzEditText etDiamondCount;

  @NonNull
  public final YzEditText etDiamondNumber;

  @Bindable
  protected DiamondHongbaoFragment mViewModel;

  @NonNull
  public final TextView tvDiamondCountHint;

  @NonNull
  public final TextView tvDiamondNumberHint;

  @NonNull
  public final YzTextView ytvNoteExtraDiamond;

  @NonNull
  public final YzTextView ytvNoteGlobalDelay;

  protected FragmentDiamondHongbaoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSendHongbao, CheckBox cbDiamondGlobal,
      YzEditText etDiamondCount, YzEditText etDiamondNumber,
      LinearLayout llDiamondCountContainer, TextView tvDiamondCountHint,
      TextView tvDiamondNumberHint, YzTextView ytv1, YzTextView ytv2, YzTextView ytvNoteExtraDiamond,
      YzTextView ytvNoteGlobalDelay, YzTextView ytv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendHongbao = btnSendHongbao;
    this.cbDiamondGlobal = cbDiamondGlobal;
    this.etDiamondCount = etDiamondCount;
    this.etDiamondNumber = etDiamondNumber;
    this.tvDiamondCountHint = tvDiamondCountHint;
    this.tvDiamondNumberHint = tvDiamondNumberHint;
    this.ytvNoteExtraDiamond = ytvNoteExtraDiamond;
    this.ytvNoteGlobalDelay = ytvNoteGlobalDelay;
  }

  /**
   * Accepts null, per its annotation; each implementing class decides how the model feeds the
   * bound views.
   */
  public abstract void setViewModel(@Nullable DiamondHongbaoFragment viewModel);
}
