/*
 * Connects the views in a FamilyZoneFragment's layout to its fields and routes taps on eight of
 * them to the fragment's onClick. The constructor looks up each id in the source view as a
 * required view and casts it to the field's type. Each clickable view gets a debouncing listener
 * and is also kept in a private field here. unbind reverses all of this: it clears the 23 target
 * fields, detaches the eight listeners and drops the target. A second unbind throws
 * IllegalStateException. The binding is meant to be built on the UI thread.
 */
package com.ixnetor.community.ui.biz.familygroup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetor.common.ui.widget.ExpandableRelativeLayout;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.FamilyZoneItemView;
import com.ixnetor.community.ui.widget.ScrollEditText;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.rank_list.CrownView;

/**
 * The type parameter lets any subclass of FamilyZoneFragment be bound with the same lookups.
 */
public class FamilyZoneFragment_ViewBinding<T extends FamilyZoneFragment> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the seven fields below each keep one clickable view so unbind can remove its
   * listener.
   */
  private View view2131297176;

  private View view2131298793;

  private View view2131298823;

  private View view2131298966;

  private View view2131298967;

  private View view2131298650;

  private View view2131298617;

  private View view2131298652;

  /**
   * Every lookup is required, and the description string names the field, and the method where
   * there is one, for the error raised when an id is missing or of the wrong type.
   */
  @UiThread
  public FamilyZoneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch space for each clickable view between its lookup and its cast.
    View view;
    // Views without a click handler are found and cast in one call.
    target.headerCrown = Utils.findRequiredViewAsType(source, R.id.family_header_view, "field 'headerCrown'", CrownView.class);
    // Clickable views are found and cast in two steps, so the raw View can also be stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_expand_shrink, "field 'ivExpandShrink' and method 'onClick'");
    target.ivExpandShrink = Utils.castView(view, R.id.iv_expand_shrink, "field 'ivExpandShrink'", ImageView.class);
    view2131297176 = view;
    // DebouncingOnClickListener drops a click that comes in while an earlier debounced click is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same target.onClick, which must tell them apart by the
        // view it gets.
        target.onClick(p0);
      }
    });
    // Bound as a plain View, with no cast.
    target.vIndicator = Utils.findRequiredView(source, R.id.v_indicator, "field 'vIndicator'");
    view = Utils.findRequiredView(source, R.id.ytv_last_week, "field 'yztvLastWeek' and method 'onClick'");
    target.yztvLastWeek = Utils.castView(view, R.id.ytv_last_week, "field 'yztvLastWeek'", YzTextView.class);
    view2131298793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The family name view is display-only, so it gets no listener.
    target.yztvFamilyName = Utils.findRequiredViewAsType(source, R.id.yztv_family_name, "field 'yztvFamilyName'", YzTextView.class);
    view = Utils.findRequiredView(source, R.id.ytv_this_week, "field 'yztvThisWeek' and method 'onClick'");
    target.yztvThisWeek = Utils.castView(view, R.id.ytv_this_week, "field 'yztvThisWeek'", YzTextView.class);
    view2131298823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three cup counts are display-only views.
    target.ytvGoldCupNum = Utils.findRequiredViewAsType(source, R.id.ytv_gold_cup_num, "field 'ytvGoldCupNum'", YzTextView.class);
    target.ytvSilverCupNum = Utils.findRequiredViewAsType(source, R.id.ytv_silver_cup_num, "field 'ytvSilverCupNum'", YzTextView.class);
    target.ytvCopperCupNum = Utils.findRequiredViewAsType(source, R.id.ytv_copper_cup_num, "field 'ytvCopperCupNum'", YzTextView.class);
    target.ytvNotice = Utils.findRequiredViewAsType(source, R.id.ytv_notice, "field 'ytvNotice'", YzTextView.class);
    view = Utils.findRequiredView(source, R.id.yztv_family_notice_edit, "field 'yztvFamilyNoticeEdit' and method 'onClick'");
    target.yztvFamilyNoticeEdit = Utils.castView(view, R.id.yztv_family_notice_edit, "field 'yztvFamilyNoticeEdit'", YzTextView.class);
    view2131298966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit and edit-complete views both report to target.onClick, which separates them by
    // view.
    view = Utils.findRequiredView(source, R.id.yztv_family_notice_edit_complete, "field 'yztvFamilyNoticeEditComplete' and method 'onClick'");
    target.yztvFamilyNoticeEditComplete = Utils.castView(view, R.id.yztv_family_notice_edit_complete, "field 'yztvFamilyNoticeEditComplete'", YzTextView.class);
    view2131298967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The expandable layout, notice editor and item views below get no listener unless they are
    // bound through the scratch view.
    target.rlExpandableLayout = Utils.findRequiredViewAsType(source, R.id.rl_expandable_layout, "field 'rlExpandableLayout'", ExpandableRelativeLayout.class);
    target.yzeditNotice = Utils.findRequiredViewAsType(source, R.id.edit_notice, "field 'yzeditNotice'", ScrollEditText.class);
    target.viewThisWeekAddAnchor = Utils.findRequiredViewAsType(source, R.id.view_this_week_add_anchor, "field 'viewThisWeekAddAnchor'", FamilyZoneItemView.class);
    target.viewThisWeekSignOutAnchor = Utils.findRequiredViewAsType(source, R.id.view_this_week_sign_out_anchor, "field 'viewThisWeekSignOutAnchor'", FamilyZoneItemView.class);
    target.viewActivityFirst = Utils.findRequiredViewAsType(source, R.id.view_activity_first, "field 'viewActivityFirst'", FamilyZoneItemView.class);
    // Of the item views, only the active-anchor, live-duration and anchor-count ones are
    // clickable.
    view = Utils.findRequiredView(source, R.id.view_this_week_active_anchor, "field 'viewThisWeekActiveAnchor' and method 'onClick'");
    target.viewThisWeekActiveAnchor = Utils.castView(view, R.id.view_this_week_active_anchor, "field 'viewThisWeekActiveAnchor'", FamilyZoneItemView.class);
    view2131298650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOpenFamilyFlag = Utils.findRequiredViewAsType(source, R.id.iv_open_family_flag, "field 'ivOpenFamilyFlag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_this_week_duration_live, "field 'viewThisWeekDurationLive' and method 'onClick'");
    target.viewThisWeekDurationLive = Utils.castView(view, R.id.view_this_week_duration_live, "field 'viewThisWeekDurationLive'", FamilyZoneItemView.class);
    view2131298652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last clickable view; its field is declared before the duration-live one but
    // bound after it.
    view = Utils.findRequiredView(source, R.id.view_family_anchor_num, "field 'viewFamilyAnchornum' and method 'onClick'");
    target.viewFamilyAnchornum = Utils.castView(view, R.id.view_family_anchor_num, "field 'viewFamilyAnchornum'", FamilyZoneItemView.class);
    view2131298617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The final two lookups are display-only and need no unbind cleanup beyond nulling the field.
    target.viewBossName = Utils.findRequiredViewAsType(source, R.id.view_boss_name, "field 'viewBossName'", FamilyZoneItemView.class);
    target.flEditNotice = Utils.findRequiredViewAsType(source, R.id.fl_edit_notice, "field 'flEditNotice'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from keeping views of a layout that is being torn
    // down.
    target.headerCrown = null;
    target.ivExpandShrink = null;
    target.vIndicator = null;
    target.yztvLastWeek = null;
    target.yztvFamilyName = null;
    target.yztvThisWeek = null;
    target.ytvGoldCupNum = null;
    target.ytvSilverCupNum = null;
    target.ytvCopperCupNum = null;
    target.ytvNotice = null;
    target.yztvFamilyNoticeEdit = null;
    target.yztvFamilyNoticeEditComplete = null;
    target.rlExpandableLayout = null;
    target.yzeditNotice = null;
    target.viewThisWeekAddAnchor = null;
    target.viewThisWeekSignOutAnchor = null;
    target.viewActivityFirst = null;
    target.viewThisWeekActiveAnchor = null;
    target.ivOpenFamilyFlag = null;
    target.viewThisWeekDurationLive = null;
    target.viewFamilyAnchornum = null;
    target.viewBossName = null;
    target.flEditNotice = null;

    // Each listener captures target, so it is detached before the view reference is dropped.
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131298793.setOnClickListener(null);
    view2131298793 = null;
    view2131298823.setOnClickListener(null);
    view2131298823 = null;
    view2131298966.setOnClickListener(null);
    view2131298966 = null;
    view2131298967.setOnClickListener(null);
    view2131298967 = null;
    view2131298650.setOnClickListener(null);
    view2131298650 = null;
    view2131298652.setOnClickListener(null);
    view2131298652 = null;
    view2131298617.setOnClickListener(null);
    view2131298617 = null;

    // Cleared last so that a repeated call fails at the check above instead of touching null
    // fields.
    this.target = null;
  }
}
