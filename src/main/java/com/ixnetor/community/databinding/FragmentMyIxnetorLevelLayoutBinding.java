/*
 * Declares typed references to the views of the level screen layout. The implementing subclass
 * locates each view in the inflated hierarchy and hands it in once through the protected
 * constructor, and each field is final from then on. The bindable fragment field is the only
 * mutable state. The subclass sets that field and sends clicks on the five status item views to
 * it.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.biz.treasure.fragment.MyIxneTorLevelFragment;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.YZTitleBar;
import com.ixnetor.community.ui.widget.IxneTorLevelProgressBar;
import com.ixnetor.community.ui.widget.IxneTorStatusItemView;
import com.ixnetor.community.ui.widget.YzTextView;

/**
 * Abstract so that only the implementing subclass, which knows which binding slot holds each view,
 * can build it. Callers reach the views through the public fields and never look them up by id.
 */
public abstract class FragmentMyIxnetorLevelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final YzTextView currentLevelTickets;

  @NonNull
  public final RichBgWithIconView firstCircleBg;

  @NonNull
  public final YzTextView inviteCount;

  @NonNull
  public final RelativeLayout invitePeopleLayout1;

  @NonNull
  public final RelativeLayout invitePeopleLayout2;

  @NonNull
  public final YzTextView invitingIxnetorPeople;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final IxneTorLevelProgressBar levelProgressBar;

  @NonNull
  public final YzTextView needInviteCount;

  @NonNull
  public final YzTextView nextLevelNeedTickets;

  @NonNull
  public final LinearLayout nextNeedTickets;

  @NonNull
  public final YzTextView nextNeedIxnetorPeopleCount;

  @NonNull
  public final YzTextView nextIxnetorPeopleCountTv;

  @NonNull
  public final YzImageView questionMark;

  @NonNull
  public final RichBgWithIconView secondCircleBg;

  /**
   * This is the first of five status item views. The implementing subclass attaches to each one a
   * click callback that forwards the click to the bound fragment's onClick.
   */
  @NonNull
  public final IxneTorStatusItemView status1;

  @NonNull
  public final IxneTorStatusItemView status2;

  @NonNull
  public final IxneTorStatusItemView status3;

  @NonNull
  public final IxneTorStatusItemView status4;

  @NonNull
  public final IxneTorStatusItemView status5;

  @NonNull
  public final YzImageView statusIcon;

  @NonNull
  public final RichBgWithIconView thirdCircleBg;

  @NonNull
  public final LinearLayout ticketsLayout;

  @NonNull
  public final YzImageView ixnetorLevelHeader;

  @NonNull
  public final YzTextView ixnetorPeopleCount;

  @NonNull
  public final YZTitleBar yzTitleBar;

  /**
   * Only setFragment in the subclass writes this field, and it then announces the change through
   * notifyPropertyChanged with id 51. The click callbacks read it each time a click happens, so a
   * null value means clicks are dropped.
   */
  @Bindable
  protected MyIxneTorLevelFragment mFragment;

  /**
   * Arguments arrive in a fixed order from the subclass, which casts each one from a numbered
   * binding slot. Reordering parameters here without changing the call site would put views in the
   * wrong fields or fail the casts.
   */
  protected FragmentMyIxnetorLevelLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, YzTextView currentLevelTickets, RichBgWithIconView firstCircleBg,
      YzTextView inviteCount, YzTextView inviteCountTv, RelativeLayout invitePeopleLayout1,
      RelativeLayout invitePeopleLayout2, YzTextView invitingIxnetorPeople,
      RelativeLayout layoutRoot, IxneTorLevelProgressBar levelProgressBar,
      YzTextView needInviteCount, YzTextView nextLevelNeedTickets, LinearLayout nextNeedTickets,
      YzTextView nextNeedIxnetorPeopleCount, YzTextView nextIxnetorPeopleCountTv,
      YzImageView questionMark, RichBgWithIconView secondCircleBg, IxneTorStatusItemView status1,
      IxneTorStatusItemView status2, IxneTorStatusItemView status3, IxneTorStatusItemView status4,
      IxneTorStatusItemView status5, YzImageView statusIcon, RichBgWithIconView thirdCircleBg,
      LinearLayout ticketsLayout, YzImageView ixnetorLevelHeader, YzTextView ixnetorPeopleCount,
      YZTitleBar yzTitleBar) {
    // The base class receives the binding component, the root view and the number of observable
    // fields to watch. The subclass passes 0 for that number, so no field observation is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentLevelTickets = currentLevelTickets;
    this.firstCircleBg = firstCircleBg;
    this.inviteCount = inviteCount;
    this.invitePeopleLayout1 = invitePeopleLayout1;
    this.invitePeopleLayout2 = invitePeopleLayout2;
    this.invitingIxnetorPeople = invitingIxnetorPeople;
    this.layoutRoot = layoutRoot;
    this.levelProgressBar = levelProgressBar;
    this.needInviteCount = needInviteCount;
    this.nextLevelNeedTickets = nextLevelNeedTickets;
    this.nextNeedTickets = nextNeedTickets;
    this.nextNeedIxnetorPeopleCount = nextNeedIxnetorPeopleCount;
    this.nextIxnetorPeopleCountTv = nextIxnetorPeopleCountTv;
    this.questionMark = questionMark;
    this.secondCircleBg = secondCircleBg;
    this.status1 = status1;
    this.status2 = status2;
    this.status3 = status3;
    this.status4 = status4;
    this.status5 = status5;
    this.statusIcon = statusIcon;
    this.thirdCircleBg = thirdCircleBg;
    this.ticketsLayout = ticketsLayout;
    this.ixnetorLevelHeader = ixnetorLevelHeader;
    this.ixnetorPeopleCount = ixnetorPeopleCount;
    this.yzTitleBar = yzTitleBar;
  }
}
