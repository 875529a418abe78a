/*
 * Declares the binding contract for a screen holding a search input, a list with a catalog header
 * layout, an overlay text view, a side BladeView inside its own layout, a second layout shown
 * separately from the list and a title bar, plus one bindable view model. The constructor forwards
 * binding setup to ViewDataBinding and stores the ten views it receives in public final fields, so
 * screens can reach them directly. A concrete subclass implements setViewModel.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.community.ui.biz.chat.activity.ChooseZhaiYouActivity;
import com.ixnetor.community.ui.widget.BladeView;
import com.ixnetor.community.ui.widget.SearchEditText;
import com.ixnetor.community.ui.widget.YZTitleBar;

public abstract class ActivityChooseZhaiyouBinding extends ViewDataBinding {

  @NonNull
  public final TextView dialog;
  @NonNull
  public final SearchEditText etInput;
  @NonNull
  public final RelativeLayout frList;
  @NonNull
  public final ListView mListView;
  @NonNull
  public final BladeView mListViewRight;
  @NonNull
  public final RelativeLayout rlRight;
  @NonNull
  public final LinearLayout titleLayout;
  @NonNull
  public final TextView titleLayoutCatalog;
  @NonNull
  public final LinearLayout titleLayoutNoFriends;
  @NonNull
  public final YZTitleBar yzTitleBar;
  /**
   * Null until setViewModel runs. The subclass reads it when it binds the title and when it
   * forwards title bar clicks.
   */
  @Bindable
  protected ChooseZhaiYouActivity mViewModel;

  protected ActivityChooseZhaiyouBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialog, SearchEditText etInput, RelativeLayout frList,
      ListView mListView, BladeView mListViewRight, RelativeLayout rlRight,
      LinearLayout titleLayout, TextView titleLayoutCatalog, LinearLayout titleLayoutNoFriends,
      YZTitleBar yzTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialog = dialog;
    this.etInput = etInput;
    this.frList = frList;
    this.mListView = mListView;
    this.mListViewRight = mListViewRight;
    this.rlRight = rlRight;
    this.titleLayout = titleLayout;
    this.titleLayoutCatalog = titleLayoutCatalog;
    this.titleLayoutNoFriends = titleLayoutNoFriends;
    this.yzTitleBar = yzTitleBar;
  }

  public abstract void setViewModel(@Nullable ChooseZhaiYouActivity viewModel);
}
