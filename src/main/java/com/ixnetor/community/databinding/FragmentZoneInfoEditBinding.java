/*
 * Holds typed references to the views of an editing screen: a header area with its image, a set of
 * list-item rows, a content container and an emoji-capable description text view. It also holds
 * mFragment, the bindable object whose methods the subclass's click listeners call. The subclass
 * sets mFragment, and this class only stores it.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;
import com.ixnetor.community.ui.widget.CommonListItemView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public abstract class FragmentZoneInfoEditBinding extends ViewDataBinding {

    @NonNull
    public final CommonListItemView itemAge;
    @NonNull
    public final CommonListItemView itemBirthday;
    @NonNull
    public final CommonListItemView itemConstellation;
    @NonNull
    public final LinearLayout itemContent;
    @NonNull
    public final CommonListItemView itemDistrict;
    @NonNull
    public final CommonListItemView itemHeight;
    @NonNull
    public final CommonListItemView itemNickName;
    @NonNull
    public final CommonListItemView itemSalary;
    @NonNull
    public final CommonListItemView itemSchool;
    @NonNull
    public final CommonListItemView itemSex;
    @NonNull
    public final CommonListItemView itemWeight;
    @NonNull
    public final EmojiconTextView personalDesTv;
    @NonNull
    public final RelativeLayout rlUserHead;
    @NonNull
    public final YzImageView yivHead;
    /**
     * Stays null until a fragment is passed in through the subclass. Click handlers check for null
     * before calling into it, so taps made before then do nothing.
     */
    @Bindable
    protected ZoneInfoEditFragment mFragment;

    /**
     * The views arrive already cast in this parameter order. Swapping two arguments of the same
     * type, such as two CommonListItemView rows, would still compile but wire the wrong view to a
     * field.
     */
    protected FragmentZoneInfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrow, CommonListItemView itemAge, CommonListItemView itemBirthday, CommonListItemView itemConstellation, LinearLayout itemContent, CommonListItemView itemDistrict, CommonListItemView itemHeight, CommonListItemView itemNickName, CommonListItemView itemSalary, CommonListItemView itemSchool, CommonListItemView itemSex, CommonListItemView itemWeight, EmojiconTextView personalDesTv, RelativeLayout rlUserHead, YzImageView yivHead) {
        super(_bindingComponent, _root, _localFieldCount);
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
        this.personalDesTv = personalDesTv;
        this.rlUserHead = rlUserHead;
        this.yivHead = yivHead;
    }
}
