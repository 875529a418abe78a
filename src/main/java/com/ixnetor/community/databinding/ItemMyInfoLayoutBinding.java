/*
 * Declares the views and bindable variables of a my-info list item: an icon and a name text, plus
 * a click handler, a position and an item name. The implementing subclass binds these variables
 * and reads them on click. The constructor only stores the two views the subclass passes in.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ItemMyInfoLayoutBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.ixnetor.common.ui.widget.YzImageView itemIcon;
    @NonNull
    public final com.ixnetor.community.ui.widget.YzTextView itemName;
    // variables
    @Bindable
    protected com.ixnetor.community.ui.biz.myinfo.adapter.MyInfoItemAdapter mClickListener;
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected java.lang.String mItemName;

    protected ItemMyInfoLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixnetor.common.ui.widget.YzImageView itemIcon
        , com.ixnetor.community.ui.widget.YzTextView itemName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.itemIcon = itemIcon;
        this.itemName = itemName;
    }
}
