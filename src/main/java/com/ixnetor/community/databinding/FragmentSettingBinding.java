/*
 * Exposes typed, non-null references to the settings screen's views so callers skip id lookups.
 * The views are a YZTitleBar, three SettingThirdBindingItem rows, a ProgressBar and fourteen
 * SettingItem rows. A subclass finds each view in the inflated layout and passes it to the
 * protected constructor. The constructor forwards the root and field count to ViewDataBinding,
 * then stores every reference in a final field.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;

import com.ixnetor.community.ui.widget.SettingItem;
import com.ixnetor.community.ui.widget.SettingThirdBindingItem;
import com.ixnetor.community.ui.widget.YZTitleBar;

/**
 * Abstract so the view lookup and binding logic can live in a subclass while this type fixes the
 * public field set.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final SettingItem liveSettings;
    @NonNull
    public final SettingItem privacySetting;
    /**
     * The one field that is a ProgressBar rather than a row widget.
     */
    @NonNull
    public final ProgressBar progressClearCache;
    @NonNull
    public final SettingItem viewCheckVersionUpdate;
    @NonNull
    public final SettingItem viewClearCache;
    @NonNull
    public final SettingItem viewExitLogin;
    @NonNull
    public final SettingItem viewLaunchSound;
    @NonNull
    public final SettingItem viewModifyPwd;
    @NonNull
    public final SettingItem viewPhoneItem;
    @NonNull
    public final SettingItem viewShakeTips;
    @NonNull
    public final SettingItem viewSoundTips;
    /**
     * These three rows use SettingThirdBindingItem, unlike the SettingItem rows around them.
     */
    @NonNull
    public final SettingThirdBindingItem viewThirdQq;
    @NonNull
    public final SettingThirdBindingItem viewThirdWechat;
    @NonNull
    public final SettingThirdBindingItem viewThirdWeibo;
    @NonNull
    public final SettingItem viewToAttachFunction;
    @NonNull
    public final SettingItem viewToHelp;
    @NonNull
    public final SettingItem viewToScore;
    @NonNull
    public final SettingItem youthModelItem;
    /**
     * Declared last, although it is the first id in the subclass table, because fields and
     * parameters are ordered by name rather than by layout position.
     */
    @NonNull
    public final YZTitleBar yzTitleBar;

    /**
     * Parameters follow the alphabetical field order, not the order of views in the layout. A
     * subclass must pass views in exactly this sequence, because many share the SettingItem type
     * and a swap would still compile but bind the wrong row.
     */
    protected FragmentSettingBinding(Object bindingComponent, View root, int localFieldCount,
                                     SettingItem liveSettings, SettingItem privacySetting, ProgressBar progressClearCache,
                                     SettingItem viewCheckVersionUpdate, SettingItem viewClearCache, SettingItem viewExitLogin,
                                     SettingItem viewLaunchSound, SettingItem viewModifyPwd, SettingItem viewPhoneItem,
                                     SettingItem viewShakeTips, SettingItem viewSoundTips, SettingThirdBindingItem viewThirdQq,
                                     SettingThirdBindingItem viewThirdWechat, SettingThirdBindingItem viewThirdWeibo,
                                     SettingItem viewToAttachFunction, SettingItem viewToHelp, SettingItem viewToScore,
                                     SettingItem youthModelItem, YZTitleBar yzTitleBar) {
        // Java requires the superclass call first, so all field assignments follow it.
        super(bindingComponent, root, localFieldCount);
        this.liveSettings = liveSettings;
        this.privacySetting = privacySetting;
        this.progressClearCache = progressClearCache;
        this.viewCheckVersionUpdate = viewCheckVersionUpdate;
        this.viewClearCache = viewClearCache;
        this.viewExitLogin = viewExitLogin;
        this.viewLaunchSound = viewLaunchSound;
        this.viewModifyPwd = viewModifyPwd;
        this.viewPhoneItem = viewPhoneItem;
        this.viewShakeTips = viewShakeTips;
        this.viewSoundTips = viewSoundTips;
        this.viewThirdQq = viewThirdQq;
        this.viewThirdWechat = viewThirdWechat;
        this.viewThirdWeibo = viewThirdWeibo;
        this.viewToAttachFunction = viewToAttachFunction;
        this.viewToHelp = viewToHelp;
        this.viewToScore = viewToScore;
        this.youthModelItem = youthModelItem;
        this.yzTitleBar = yzTitleBar;
    }
}
