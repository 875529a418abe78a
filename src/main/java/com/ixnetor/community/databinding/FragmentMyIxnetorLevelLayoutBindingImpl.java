/*
 * Binds the level screen layout to a MyIxneTorLevelFragment. The constructor locates 28 views,
 * clears their tags and creates five click callbacks with source ids 1 to 5, then schedules a
 * first binding pass. executeBindings attaches those callbacks to status1 through status5, but
 * only when the full-invalidate bit 0x2 is pending. setFragment stores the fragment and sets bit
 * 0x1, and because each click reads mFragment when it happens, a new fragment takes effect without
 * reattaching listeners. Both the setters and executeBindings use mDirtyFlags, and they only touch
 * it while holding the instance lock.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class FragmentMyIxnetorLevelLayoutBindingImpl extends FragmentMyIxnetorLevelLayoutBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, which fills slots 6 to 27. Slot 0
        // (the root) and slots 1 to 5 (the status items) carry no entry here and are located
        // through their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yz_title_bar, 6);
        sViewsWithIds.put(R.id.layout_root, 7);
        sViewsWithIds.put(R.id.first_circle_bg, 8);
        sViewsWithIds.put(R.id.second_circle_bg, 9);
        sViewsWithIds.put(R.id.third_circle_bg, 10);
        sViewsWithIds.put(R.id.ixnetor_level_header, 11);
        sViewsWithIds.put(R.id.status_icon, 12);
        sViewsWithIds.put(R.id.level_progress_bar, 13);
        sViewsWithIds.put(R.id.question_mark, 14);
        sViewsWithIds.put(R.id.tickets_layout, 15);
        sViewsWithIds.put(R.id.current_level_tickets, 16);
        sViewsWithIds.put(R.id.next_need_tickets, 17);
        sViewsWithIds.put(R.id.next_level_need_tickets, 18);
        sViewsWithIds.put(R.id.invite_people_layout1, 19);
        sViewsWithIds.put(R.id.invite_count_tv, 20);
        sViewsWithIds.put(R.id.invite_count, 21);
        sViewsWithIds.put(R.id.need_invite_count, 22);
        sViewsWithIds.put(R.id.invite_people_layout2, 23);
        sViewsWithIds.put(R.id.inviting_ixnetor_people, 24);
        sViewsWithIds.put(R.id.ixnetor_people_count, 25);
        sViewsWithIds.put(R.id.next_need_ixnetor_people_count, 26);
        sViewsWithIds.put(R.id.next_ixnetor_people_count_tv, 27);
    }
    /**
     * Bit 0x1 means the fragment changed and bit 0x2 means everything must be rebound. The field
     * starts with every bit set, so hasPendingBindings reports true until a first binding pass
     * clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each callback wraps this binding together with a source id, and mCallbackN carries id N
     * minus 4. For example, mCallback8 has id 4 and is attached to status4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentMyIxnetorLevelLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates one slot per view, 28 in all, for indexes 0 to 27. The highest mapped index,
        // 27, must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentMyIxnetorLevelLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type declared in the layout, or construction fails with a
        // ClassCastException. The argument order must follow the base constructor's parameter
        // list.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[16]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[8]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[21]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.ixnetor.community.ui.widget.IxneTorLevelProgressBar) bindings[13]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[22]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[26]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[27]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[14]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[9]
            , (com.ixnetor.community.ui.widget.IxneTorStatusItemView) bindings[1]
            , (com.ixnetor.community.ui.widget.IxneTorStatusItemView) bindings[2]
            , (com.ixnetor.community.ui.widget.IxneTorStatusItemView) bindings[3]
            , (com.ixnetor.community.ui.widget.IxneTorStatusItemView) bindings[4]
            , (com.ixnetor.community.ui.widget.IxneTorStatusItemView) bindings[5]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[12]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[11]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[25]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[6]
            );
        // The root LinearLayout in slot 0 is kept here because the base class has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags used to locate the root and the status items, now that the views have
        // been found.
        this.mboundView0.setTag(null);
        this.status1.setTag(null);
        this.status2.setTag(null);
        this.status3.setTag(null);
        this.status4.setTag(null);
        this.status5.setTag(null);
        // Stores this binding on the root view so that it can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mCallback8 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.ixnetor.community.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces any pending bits with 0x2 alone. That
                // one bit is enough, because executeBindings only tests 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whether it is 0x1 from setFragment or 0x2 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51 is the generated id of the "fragment" variable
        if (51 == variableId) {
            setFragment((com.ixnetor.community.ui.biz.treasure.fragment.MyIxneTorLevelFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.ixnetor.community.ui.biz.treasure.fragment.MyIxneTorLevelFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // executeBindings only acts on 0x2, so this bit alone changes no views. The listeners
            // pick up the new fragment because they read mFragment at click time.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the bindable fragment property about the change before the rebind is
        // requested.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock. Flags set by another
            // thread while this pass runs therefore stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After only a setFragment call, the flags are 0x1 and this test fails, so the listeners
        // stay as they were. After invalidateAll, the flags are 0x2 and all five listeners are
        // set.
        if ((dirtyFlags & 0x2L) != 0) {
            this.status1.setOnClickListener(mCallback5);
            this.status2.setOnClickListener(mCallback6);
            this.status3.setOnClickListener(mCallback7);
            this.status4.setOnClickListener(mCallback8);
            this.status5.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id picks the status item that was clicked, and all five cases do the same
        // forward. Copying mFragment into a local first means a concurrent setFragment(null)
        // between the null check and the call cannot cause a NullPointerException.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                com.ixnetor.community.ui.biz.treasure.fragment.MyIxneTorLevelFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 2 comes from mCallback6 on status2. If no fragment is set, the click is
            // ignored.
            case 2: {
                // localize variables for thread safety
                // fragment
                com.ixnetor.community.ui.biz.treasure.fragment.MyIxneTorLevelFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 3 comes from mCallback7 on status3.
            case 3: {
                // localize variables for thread safety
                // fragment
                com.ixnetor.community.ui.biz.treasure.fragment.MyIxneTorLevelFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 4 comes from mCallback8 on status4.
            case 4: {
                // localize variables for thread safety
                // fragment
                com.ixnetor.community.ui.biz.treasure.fragment.MyIxneTorLevelFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 5 comes from mCallback9 on status5.
            case 5: {
                // localize variables for thread safety
                // fragment
                com.ixnetor.community.ui.biz.treasure.fragment.MyIxneTorLevelFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

}
