/*
 * Declares the view handles and the bindable result entity for the profile header layout, and
 * leaves the binding logic to a subclass. The subclass constructor casts each found view and
 * passes it in, following the parameter order below. The base class keeps the views in public
 * final fields, so callers can reach the copy button or the care layout directly. setResult stores
 * the entity in mResult, and the subclass fills the nickname, number and avatar views from it.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.entity.net.ZoneDataEntity;
import com.ixnetor.community.ui.widget.CircleTextView;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.ZoneTimeZhaiYouCareLayoutView;

public abstract class LayoutMyInfoHeaderBinding extends ViewDataBinding {

    @NonNull
    public final YzTextView copyBtn;
    @NonNull
    public final RelativeLayout layoutHeader;
    /**
     * 昵称
     */
    @NonNull
    public final YzTextView nicknameTv;
    /**
     * 等级
     */
    @NonNull
    public final CircleTextView onliveLevel;
    //头部背景
    @NonNull
    public final RichBgWithIconView richBgWithIcon;
    @NonNull
    public final RelativeLayout rlHeadBg;
    /**
     * 头像
     */
    @NonNull
    public final YzImageView userHeaderIcon;
    /**
     * 亚网号
     */
    @NonNull
    public final YzTextView yanumberTv;
    /**
     * 等级图标
     */
    @NonNull
    public final YzImageView yzivLevelIcon;
    @NonNull
    public final ZoneTimeZhaiYouCareLayoutView zoneTimeLayout;
    // variables
    @Bindable
    protected ZoneDataEntity mResult;

    /**
     * Parameter order must match the argument order in the subclass's super call. Swapping two
     * views of the same type would still compile but bind the wrong view.
     */
    protected LayoutMyInfoHeaderBinding(Object bindingComponent, View root, int localFieldCount
            , YzTextView copyBtn
            , RelativeLayout layoutHeader
            , YzTextView nicknameTv
            , CircleTextView onliveLevel
            , RichBgWithIconView richBgWithIcon
            , RelativeLayout rlHeadBg
            , YzImageView userHeaderIcon
            , YzTextView yanumberTv
            , YzImageView yzivLevelIcon
            , ZoneTimeZhaiYouCareLayoutView zoneTimeLayout
    ) {
        // localFieldCount is the number of observable fields the subclass watches; the header
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.copyBtn = copyBtn;
        this.layoutHeader = layoutHeader;
        this.nicknameTv = nicknameTv;
        this.onliveLevel = onliveLevel;
        this.richBgWithIcon = richBgWithIcon;
        this.rlHeadBg = rlHeadBg;
        this.userHeaderIcon = userHeaderIcon;
        this.yanumberTv = yanumberTv;
        this.yzivLevelIcon = yzivLevelIcon;
        this.zoneTimeLayout = zoneTimeLayout;
    }

    /**
     * Implementations store the entity and schedule a rebind. Null is accepted, and its null
     * values then go to the text and image views.
     */
    public abstract void setResult(@Nullable ZoneDataEntity result);
}
