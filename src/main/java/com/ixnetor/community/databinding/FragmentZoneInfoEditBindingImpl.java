/*
 * Concrete binding for an editing screen whose rows each trigger an action on the bound fragment.
 * mapBindings fills a 17-slot array. Slots 1 to 10 are the clickable views, placed from their
 * layout tags, and slots 11 to 16 are found by id through sViewsWithIds. Each clickable view gets
 * an OnClickListener whose source id equals its slot. A click comes back into
 * _internalCallbackOnClick, which reads mFragment at that moment and calls the method for that id.
 * Listeners are attached only on a full invalidate (bit 0x2), while setFragment raises bit 0x1 and
 * needs no reattaching.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.generated.callback.OnClickListener;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditFragment;
import com.ixnetor.community.ui.widget.CommonListItemView;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class FragmentZoneInfoEditBindingImpl extends FragmentZoneInfoEditBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without a click binding are listed here. Their slots start at 11 because slots 1
     * to 10 hold the clickable views, and arrow at 16 makes the array size 17.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.yiv_head, 11);
        sViewsWithIds.put(R.id.item_age, 12);
        sViewsWithIds.put(R.id.item_constellation, 13);
        sViewsWithIds.put(R.id.item_content, 14);
        sViewsWithIds.put(R.id.personal_des_tv, 15);
        sViewsWithIds.put(R.id.arrow, 16);
    }

    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Slot 10 of the mapped views; it has no field in the base class, so it is kept here for its
     * click listener.
     */
    @NonNull
    private final LinearLayout mboundView10;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback100;
    @Nullable
    private final View.OnClickListener mCallback99;
    @Nullable
    private final View.OnClickListener mCallback96;
    @Nullable
    private final View.OnClickListener mCallback94;
    @Nullable
    private final View.OnClickListener mCallback92;
    @Nullable
    private final View.OnClickListener mCallback98;
    @Nullable
    private final View.OnClickListener mCallback97;
    @Nullable
    private final View.OnClickListener mCallback95;
    @Nullable
    private final View.OnClickListener mCallback93;
    @Nullable
    private final View.OnClickListener mCallback91;

    public FragmentZoneInfoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentZoneInfoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow parameter order: bindings[12] becomes itemAge and bindings[5]
        // becomes itemBirthday, so a layout change means checking each cast against its slot.
        super(bindingComponent, root, 0
                , (ImageView) bindings[16]
                , (CommonListItemView) bindings[12]
                , (CommonListItemView) bindings[5]
                , (CommonListItemView) bindings[13]
                , (LinearLayout) bindings[14]
                , (CommonListItemView) bindings[3]
                , (CommonListItemView) bindings[6]
                , (CommonListItemView) bindings[2]
                , (CommonListItemView) bindings[9]
                , (CommonListItemView) bindings[8]
                , (CommonListItemView) bindings[4]
                , (CommonListItemView) bindings[7]
                , (EmojiconTextView) bindings[15]
                , (RelativeLayout) bindings[1]
                , (YzImageView) bindings[11]
        );
        // Tags are cleared on the views mapBindings found by tag, before setRootTag stores this
        // binding on the root.
        this.itemBirthday.setTag(null);
        this.itemDistrict.setTag(null);
        this.itemHeight.setTag(null);
        this.itemNickName.setTag(null);
        this.itemSalary.setTag(null);
        this.itemSchool.setTag(null);
        this.itemSex.setTag(null);
        this.itemWeight.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.rlUserHead.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 10);
        mCallback99 = new OnClickListener(this, 9);
        mCallback96 = new OnClickListener(this, 6);
        mCallback94 = new OnClickListener(this, 4);
        mCallback92 = new OnClickListener(this, 2);
        mCallback98 = new OnClickListener(this, 8);
        mCallback97 = new OnClickListener(this, 7);
        mCallback95 = new OnClickListener(this, 5);
        mCallback93 = new OnClickListener(this, 3);
        mCallback91 = new OnClickListener(this, 1);
        // Runs last so the first pass sees every listener already built; it raises 0x2, the only
        // bit that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit, separate from 0x1, which setFragment raises.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 51 is the id this class uses for the fragment, the same value setFragment passes to
        // notifyPropertyChanged; other ids return false.
        if (51 == variableId) {
            setFragment((ZoneInfoEditFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable ZoneInfoEditFragment Fragment) {
        // The field is written before the bit is raised and observers are notified, so anything
        // reacting to the change reads the new fragment.
        this.mFragment = Fragment;
        synchronized (this) {
            // Raising only 0x1 does not reattach listeners in executeBindings, and none is needed
            // because each click reads mFragment afresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change made while this pass runs
            // raises new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate attaches listeners: after invalidateAll, dirtyFlags is 0x2 and
        // this block runs, while after setFragment alone it is 0x1 and the block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemBirthday.setOnClickListener(mCallback95);
            this.itemDistrict.setOnClickListener(mCallback93);
            this.itemHeight.setOnClickListener(mCallback96);
            this.itemNickName.setOnClickListener(mCallback92);
            this.itemSalary.setOnClickListener(mCallback99);
            this.itemSchool.setOnClickListener(mCallback98);
            this.itemSex.setOnClickListener(mCallback94);
            this.itemWeight.setOnClickListener(mCallback97);
            this.mboundView10.setOnClickListener(mCallback100);
            this.rlUserHead.setOnClickListener(mCallback91);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the number given to the OnClickListener that fired; a tap on itemSex arrives
        // with 4 and calls setSex on the current fragment.
        ZoneInfoEditFragment fragment;
        boolean fragmentJavaLangObjectNull;

        // An id outside 1 to 10 matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                // mFragment is read at click time, so the most recently set fragment is used
                // without a rebind.
                fragment = mFragment;
                // mFragment.setHeaderPhoto()

                fragmentJavaLangObjectNull = (fragment) != (null);
                // A null fragment, whether before setFragment is called or after it is passed
                // null, makes the tap a no-op rather than throwing.
                if (fragmentJavaLangObjectNull) {


                    fragment.setHeaderPhoto();
                }
                break;
            }
            case 2: {
                fragment = mFragment;
                // mFragment.setNickName()

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.setNickName();
                }
                break;
            }
            case 3: {
                fragment = mFragment;
                // mFragment.setRegion()

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.setRegion();
                }
                break;
            }
            case 4: {
                fragment = mFragment;
                // mFragment.setSex()

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.setSex();
                }
                break;
            }
            case 5: {
                fragment = mFragment;
                // mFragment.setBirthDay()

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.setBirthDay();
                }
                break;
            }
            case 6: {
                fragment = mFragment;
                // mFragment.setHeight()

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.setHeight();
                }
                break;
            }
            case 7: {
                fragment = mFragment;
                // mFragment.setWeight()

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.setWeight();
                }
                break;
            }
            case 8: {
                fragment = mFragment;
                // mFragment.setSchool()

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.setSchool();
                }
                break;
            }
            case 9: {
                fragment = mFragment;
                // mFragment.setSalary()

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.setSalary();
                }
                break;
            }
            // Id 10 belongs to the container in slot 10, the only clickable view with no base
            // class field.
            case 10: {
                fragment = mFragment;
                // mFragment.setPersonalDes()

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.setPersonalDes();
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
