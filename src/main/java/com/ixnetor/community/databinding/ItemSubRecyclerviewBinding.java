/*
 * Holds the views of a list row as public final fields, set once in the constructor. The row has a
 * slide container, a delete text, an avatar, and name, city, time and viewer count texts. It
 * declares no bindable variables, so callers fill these views directly. Because the class is
 * abstract, a subclass must supply the views from the layout.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.ui.widget.LeftSlideView;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class ItemSubRecyclerviewBinding extends ViewDataBinding {
    @NonNull
    public final YzTextView lastTimeDesc;
    @NonNull
    public final View line;
    @NonNull
    public final YzTextView liveItemCity;
    @NonNull
    public final YzTextView liveItemLastTime;
    @NonNull
    public final YzImageView liveItemUserHeader;
    @NonNull
    public final YzTextView liveItemUserName;
    @NonNull
    public final LinearLayout llCity;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llLogoContent;
    @NonNull
    public final LeftSlideView slideView;
    @NonNull
    public final TextView tvDel;
    @NonNull
    public final YzTextView tvTime;
    @NonNull
    public final YzTextView viewerCountTv;

    /**
     * The first three arguments go to the base binding; the rest are the row's views, and only the
     * ones declared as fields are kept.
     */
    protected ItemSubRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount, YzTextView lastTimeDesc, View line, YzTextView liveItemCity, YzTextView liveItemDesc, YzTextView liveItemLastTime, YzImageView liveItemUserHeader, YzTextView liveItemUserName, LinearLayout llLiveItem, LinearLayout llCity, LinearLayout llContent, LinearLayout llLogoContent, LeftSlideView slideView, TextView tvDel, YzTextView tvTime, YzTextView viewerCountTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lastTimeDesc = lastTimeDesc;
        this.line = line;
        this.liveItemCity = liveItemCity;
        this.liveItemLastTime = liveItemLastTime;
        this.liveItemUserHeader = liveItemUserHeader;
        this.liveItemUserName = liveItemUserName;
        this.llCity = llCity;
        this.llContent = llContent;
        this.llLogoContent = llLogoContent;
        this.slideView = slideView;
        this.tvDel = tvDel;
        this.tvTime = tvTime;
        this.viewerCountTv = viewerCountTv;
    }
}
