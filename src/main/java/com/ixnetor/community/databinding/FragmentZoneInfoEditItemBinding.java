/*
 * Declares the view references and the one bindable variable for the zone profile editing screen,
 * with no lookup or binding logic of its own. A concrete subclass finds each view in the inflated
 * hierarchy and hands it to the protected constructor, which stores it in a final public field, so
 * the references stay fixed for the life of the binding. The fragment variable is protected and
 * marked bindable: only subclasses write it, and they raise the change notification for it. The
 * subclass wires click handling for the editable items and forwards each click to a method on that
 * fragment.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;

import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditItemFragment;

/**
 * Kept abstract so code can hold this type while the concrete subclass decides how views are
 * located and when bindings run.
 */
public abstract class FragmentZoneInfoEditItemBinding extends android.databinding.ViewDataBinding {
  /**
   * Every view field is annotated non-null, so the subclass is expected to pass a real view for
   * each one and callers may use them without null checks.
   */
  @NonNull
  public final android.widget.ImageView arrow;
  @NonNull
  public final com.ixnetor.community.ui.biz.zone.view.ViewZoneAudio audioItem;
  @NonNull
  public final com.ixnetor.community.ui.widget.CommonListItemView itemAge;
  @NonNull
  public final com.ixnetor.community.ui.widget.CommonListItemView itemBirthday;
  @NonNull
  public final com.ixnetor.community.ui.widget.CommonListItemView itemConstellation;
  @NonNull
  public final android.widget.LinearLayout itemContent;
  @NonNull
  public final com.ixnetor.community.ui.widget.CommonListItemView itemDistrict;
  @NonNull
  public final com.ixnetor.community.ui.widget.CommonListItemView itemHeight;
  @NonNull
  public final com.ixnetor.community.ui.widget.CommonListItemView itemNickName;
  @NonNull
  public final com.ixnetor.community.ui.widget.CommonListItemView itemSalary;
  @NonNull
  public final com.ixnetor.community.ui.widget.CommonListItemView itemSchool;
  @NonNull
  public final com.ixnetor.community.ui.widget.CommonListItemView itemSex;
  @NonNull
  public final com.ixnetor.community.ui.widget.CommonListItemView itemWeight;
  /**
   * Typed as a plain View, so only generic View operations are available on it without a cast; the
   * same holds for verifyItem.
   */
  @NonNull
  public final android.view.View meiliContinar;
  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem myAchievement;
  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem myId;
  @NonNull
  public final io.github.rockerhieu.emojicon.EmojiconTextView personalDesTv;
  /**
   * The subclass fills this from slot 0 of its lookup array.
   */
  @NonNull
  public final com.ixnetor.community.ui.biz.zone.view.CunstomScroolView scrollView;
  @NonNull
  public final android.view.View verifyItem;
  @NonNull
  public final com.ixnetor.community.ui.biz.zone.view.ViewZoneVideo videoItem;
  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZoneItem zoneGiftBoxLayout;
  @NonNull
  public final com.ixnetor.community.ui.widget.ViewZonePhotoAlbum zonePersonalInfo;
  // variables
  @Bindable
  protected ZoneInfoEditItemFragment mFragment;
  
  /**
   * localFieldCount tells the base class how many observable fields to watch; the subclass for
   * this screen passes zero because it observes none.
   */
  protected FragmentZoneInfoEditItemBinding(Object bindingComponent, @NonNull android.view.View root, int localFieldCount
    , @NonNull android.widget.ImageView arrow
    , @NonNull com.ixnetor.community.ui.biz.zone.view.ViewZoneAudio audioItem
    , @NonNull com.ixnetor.community.ui.widget.CommonListItemView itemAge
    , @NonNull com.ixnetor.community.ui.widget.CommonListItemView itemBirthday
    , @NonNull com.ixnetor.community.ui.widget.CommonListItemView itemConstellation
    , @NonNull android.widget.LinearLayout itemContent
    , @NonNull com.ixnetor.community.ui.widget.CommonListItemView itemDistrict
    , @NonNull com.ixnetor.community.ui.widget.CommonListItemView itemHeight
    , @NonNull com.ixnetor.community.ui.widget.CommonListItemView itemNickName
    , @NonNull com.ixnetor.community.ui.widget.CommonListItemView itemSalary
    , @NonNull com.ixnetor.community.ui.widget.CommonListItemView itemSchool
    , @NonNull com.ixnetor.community.ui.widget.CommonListItemView itemSex
    , @NonNull com.ixnetor.community.ui.widget.CommonListItemView itemWeight
    , @NonNull android.view.View meiliContinar
    , @NonNull com.ixnetor.community.ui.widget.ViewZoneItem myAchievement
    , @NonNull com.ixnetor.community.ui.widget.ViewZoneItem myId
    , @NonNull io.github.rockerhieu.emojicon.EmojiconTextView personalDesTv
    , @NonNull com.ixnetor.community.ui.biz.zone.view.CunstomScroolView scrollView
    , @NonNull android.view.View verifyItem
    , @NonNull com.ixnetor.community.ui.biz.zone.view.ViewZoneVideo videoItem
    , @NonNull com.ixnetor.community.ui.widget.ViewZoneItem zoneGiftBoxLayout
    , @NonNull com.ixnetor.community.ui.widget.ViewZonePhotoAlbum zonePersonalInfo
  ) {
    // The base class records the root view and the count before any field is assigned; the
    // assignments that follow do not depend on one another.
    super(bindingComponent, root, localFieldCount);
    this.arrow = arrow;
    this.audioItem = audioItem;
    this.itemAge = itemAge;
    this.itemBirthday = itemBirthday;
    this.itemConstellation = itemConstellation;
    this.itemContent = itemContent;
    this.itemDistrict = itemDistrict;
    this.itemHeight = itemHeight;
    this.itemNickName = itemNickName;
    this.itemSalary = itemSalary;
    this.itemSchool = itemSchool;
    this.itemSex = itemSex;
    this.itemWeight = itemWeight;
    this.meiliContinar = meiliContinar;
    this.myAchievement = myAchievement;
    this.myId = myId;
    this.personalDesTv = personalDesTv;
    this.scrollView = scrollView;
    this.verifyItem = verifyItem;
    this.videoItem = videoItem;
    this.zoneGiftBoxLayout = zoneGiftBoxLayout;
    this.zonePersonalInfo = zonePersonalInfo;
  }
}
