/*
 * Base binding for the shared part of a single-chat message item. It exposes the send-time text
 * view and holds the BaseMessage that a subclass receives through setMessage.
 */
package com.ixnetor.community.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.entity.biz.im.BaseMessage;
import com.ixnetor.community.ui.widget.YzTextView;

public abstract class LayoutSinglechatMessageCommonBinding extends ViewDataBinding {

    /**
     * 消息发送时间
     */
    @NonNull
    public final YzTextView tvTime;
    // variables
    @Bindable
    protected BaseMessage mMessage;

    /**
     * The subclass supplies the observable field count and the time view it found in the inflated
     * tree.
     */
    protected LayoutSinglechatMessageCommonBinding(Object bindingComponent, View root, int localFieldCount
            , YzTextView tvTime
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvTime = tvTime;
    }

    public abstract void setMessage(@Nullable BaseMessage message);
}
