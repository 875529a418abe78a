/*
 * Declares the binding type for a PK record item. It exposes the grade, avatar, rich-level and
 * name views and the record bean that ItemPkRecorderBindingImpl binds to them. The constructor
 * only stores the views it is handed from the inflated layout.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixnetor.community.entity.biz.ui.UiPkRecorderBean;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.FaceImageView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class ItemPkRecorderBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final CircleTextView circleTvUserGrade;

  @NonNull
  public final FaceImageView headView;

  @NonNull
  public final RichBgWithIconView richBgWithIcon;

  @NonNull
  public final YzTextView yztvName;

  /**
   * Observable bean. The implementation registers it so that a whole-bean change notification
   * triggers a rebind.
   */
  @Bindable
  protected UiPkRecorderBean.RecorderItemBean mBean;

  protected ItemPkRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleTextView circleTvUserGrade, FaceImageView headView, RichBgWithIconView richBgWithIcon,
      View vLine, YzTextView yztvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleTvUserGrade = circleTvUserGrade;
    this.headView = headView;
    this.richBgWithIcon = richBgWithIcon;
    this.yztvName = yztvName;
  }
}
