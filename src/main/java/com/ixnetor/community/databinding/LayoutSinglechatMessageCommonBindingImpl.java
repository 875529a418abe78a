/*
 * Binds a BaseMessage to a single time label inside a RelativeLayout root. setMessage stores the
 * message and sets dirty bit 0x1, invalidateAll sets 0x2, and both then request a rebind.
 * executeBindings later takes and clears those bits under the lock, shows the label only when
 * message.timeState is 1, and hands the message to ChatTimeMessageBindingAdapter.setTimeItem for
 * the label's content. The dirty bits are the only state shared between the setters and the
 * binding pass, so a change that sets no bit is never applied.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter;

public class LayoutSinglechatMessageCommonBindingImpl extends LayoutSinglechatMessageCommonBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutSinglechatMessageCommonBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is given 2 slots. Slot 0 is the root layout and slot 1 is the time label,
        // and both are found by their binding tags, so no include or id map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutSinglechatMessageCommonBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags that mapBindings relied on returns the views' tags to ordinary use
        // once they have been located.
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Queues the first pass. With mMessage still null, timeState reads as 0 and the label
        // starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the all-bound bit. Because executeBindings tests the 0x3
                // mask, this bit alone forces a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 47 maps to setMessage. Any other id returns false, so the caller learns
        // the variable is not part of this layout.
        if (47 == variableId) {
            setMessage((com.ixnetor.community.entity.biz.im.BaseMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.ixnetor.community.entity.biz.im.BaseMessage Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(47) informs observers of this binding. requestRebind then
        // schedules executeBindings instead of binding right away.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A setter that runs during this
            // pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.biz.im.BaseMessage message = mMessage;
        int messageTimeStateModel = 0;
        int viewVISIVisibleGoneMessageTimeStateModel = 0;
        boolean messageTimeStateInt1 = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null message leaves timeState at 0, which later selects GONE.
                if (message != null) {
                    // read message.timeState
                    messageTimeStateModel = message.timeState;
                }


                // read message.timeState == 1
                messageTimeStateInt1 = messageTimeStateModel == 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(messageTimeStateInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read message.timeState == 1 ? View.VISIBLE : View.GONE
                viewVISIVisibleGoneMessageTimeStateModel = ((messageTimeStateInt1) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is applied before setTimeItem. For example, timeState 1 gives VISIBLE
            // while timeState 0 or 2 gives GONE, and setTimeItem still receives the message (or
            // null) either way.
            ViewBindingAdapter.setVisibility(this.tvTime, viewVISIVisibleGoneMessageTimeStateModel);
            com.ixnetor.community.ui.bindingadapter.ChatTimeMessageBindingAdapter.setTimeItem(this.tvTime, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
        flag 2 (0x4L): message.timeState == 1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): message.timeState == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
