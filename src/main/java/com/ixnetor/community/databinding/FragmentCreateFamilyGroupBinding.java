/*
 * Holds final references to the views of the create-family-group form, so fragment code can reach
 * them without looking them up. The implementation subclass maps the inflated layout into an array
 * and passes each slot to this constructor. The constructor hands the binding component, root and
 * observed-field count to ViewDataBinding, then stores the views. The identity photo section is
 * itself a binding, registered as contained so its pending work runs together with this binding's.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentCreateFamilyGroupBinding extends ViewDataBinding {
  @NonNull
  public final YzTextView btnFinish;

  @NonNull
  public final CenterEditText edtBank;

  @NonNull
  public final CenterEditText edtBankBranch;

  @NonNull
  public final CenterEditText edtFamilyCode;

  @NonNull
  public final CenterEditText edtFamilyGroupName;

  @NonNull
  public final CenterEditText edtFamilyName;

  @NonNull
  public final CenterEditText edtIdentityCard;

  @NonNull
  public final CenterEditText edtPhone;

  @NonNull
  public final CenterEditText edtReceiptAccount;

  @NonNull
  public final CenterEditText edtReceiptAccountName;

  @NonNull
  public final CenterEditText edtReceiptProvinceCity;

  /**
   * Binding of the included identity-photo layout rather than a plain view; it is the one local
   * field the implementation observes, as local field id 0.
   */
  @NonNull
  public final FamilyIdentityMidPartBinding identityPhoto;

  @NonNull
  public final YzImageView imgFace;

  @NonNull
  public final View lineCode;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlBank;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlIdentity;

  @NonNull
  public final RelativeLayout rlUserFace;

  @NonNull
  public final YzTextView yztvGetSmsCode;

  /**
   * Arguments arrive in a fixed order that must line up with the casts in
   * FragmentCreateFamilyGroupBindingImpl; swapping two CenterEditText parameters would still
   * compile but attach each field to the wrong input.
   */
  protected FragmentCreateFamilyGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzTextView btnFinish, CenterEditText edtBank,
      CenterEditText edtBankBranch, CenterEditText edtFamilyCode, CenterEditText edtFamilyGroupName,
      CenterEditText edtFamilyName, CenterEditText edtIdentityCard, CenterEditText edtPhone,
      CenterEditText edtReceiptAccount, CenterEditText edtReceiptAccountName,
      CenterEditText edtReceiptProvinceCity, FamilyIdentityMidPartBinding identityPhoto,
      YzImageView imgBankArrows, YzImageView imgCityArrows, YzImageView imgFace, View lineCode,
      RadioGroup radioGroup, RadioButton rbPrivate, RadioButton rbPublic, RelativeLayout rlBank,
      RelativeLayout rlCity, RelativeLayout rlCode, RelativeLayout rlIdentity,
      RelativeLayout rlUserFace, TextView tvIdentity, YZTitleBar yzTilte,
      YzTextView yztvGetSmsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.edtBank = edtBank;
    this.edtBankBranch = edtBankBranch;
    this.edtFamilyCode = edtFamilyCode;
    this.edtFamilyGroupName = edtFamilyGroupName;
    this.edtFamilyName = edtFamilyName;
    this.edtIdentityCard = edtIdentityCard;
    this.edtPhone = edtPhone;
    this.edtReceiptAccount = edtReceiptAccount;
    this.edtReceiptAccountName = edtReceiptAccountName;
    this.edtReceiptProvinceCity = edtReceiptProvinceCity;
    this.identityPhoto = identityPhoto;
    // Runs after identityPhoto is assigned and ties the included binding to this one as its
    // container, which the implementation relies on when it drives that binding through
    // executeBindingsOn.
    setContainedBinding(this.identityPhoto);
    this.imgFace = imgFace;
    this.lineCode = lineCode;
    this.radioGroup = radioGroup;
    this.rlBank = rlBank;
    this.rlCity = rlCity;
    this.rlCode = rlCode;
    this.rlIdentity = rlIdentity;
    this.rlUserFace = rlUserFace;
    this.yztvGetSmsCode = yztvGetSmsCode;
  }
}
