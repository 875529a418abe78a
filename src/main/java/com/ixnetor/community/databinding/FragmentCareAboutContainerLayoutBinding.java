/*
 * Holds three views of one layout, a title, a frame container and a linear layout, as final public
 * fields that a generated subclass fills, so callers read them without findViewById.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * View fields of the followed-anchors page: its title, the search entry and the list fragment's container.
 */
public abstract class FragmentCareAboutContainerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView careAboutTitle;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final android.widget.LinearLayout llSearch;

    /**
     * super takes the root and the observed field count first; each view is then stored once and
     * never replaced.
     */
    protected FragmentCareAboutContainerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixnetor.community.ui.widget.YzTextView careAboutTitle
        , android.widget.FrameLayout fragmentContainer
        , android.widget.LinearLayout llSearch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.careAboutTitle = careAboutTitle;
        this.fragmentContainer = fragmentContainer;
        this.llSearch = llSearch;
    }
}
