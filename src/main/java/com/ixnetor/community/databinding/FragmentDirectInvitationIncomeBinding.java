/*
 * Abstract binding base that holds five views of an inflated layout as public final fields, so
 * callers reach them without looking them up by id. FragmentDirectInvitationIncomeBindingImpl
 * supplies the views from its bindings array.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixnetor.community.ui.widget.InvitationIncomeHeadView;
import com.ixnetor.community.ui.widget.PullToRefreshSticktyExpandableView;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class FragmentDirectInvitationIncomeBinding extends ViewDataBinding {
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final PullToRefreshSticktyExpandableView evDirectInvitationIncome;

  @NonNull
  public final FrameLayout frBottomInviteFriend;

  @NonNull
  public final InvitationIncomeHeadView headView;

  @NonNull
  public final YzTextView yztvInviteFriendTips;

  protected FragmentDirectInvitationIncomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View emptyLayout, PullToRefreshSticktyExpandableView evDirectInvitationIncome,
      FrameLayout frBottomInviteFriend, InvitationIncomeHeadView headView, LinearLayout llRankList,
      YzTextView yztvInviteFriendTips) {
    // The base must be constructed first. Each field is then set once and, being final, points to
    // the same view for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.evDirectInvitationIncome = evDirectInvitationIncome;
    this.frBottomInviteFriend = frBottomInviteFriend;
    this.headView = headView;
    this.yztvInviteFriendTips = yztvInviteFriendTips;
  }
}
