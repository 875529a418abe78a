/*
 * Binds the zone profile editing layout to a fragment so that tapping an editable item calls the
 * matching method on that fragment. The constructor locates every view in one pass, stores them,
 * creates nine click listeners that each carry a numeric source id, and then marks the whole
 * binding dirty. When the base class later runs executeBindings, the full-rebind flag attaches
 * those listeners to eight list items and one container. A click comes back into
 * _internalCallbackOnClick with its source id, which reads the current fragment and calls the
 * matching method. Setting the fragment only flags a change and requests a rebind, because the
 * listeners read the fragment at click time instead of capturing it.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixnetor.community.R;

/**
 * Implements the callback Listener interface so that the click listeners created below can report
 * back to this binding with their source id.
 */
public class FragmentZoneInfoEditItemBindingImpl extends FragmentZoneInfoEditItemBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots for views found by id. Slots 11 to 23 are filled this way, while
     * slots 0 to 10 hold the views found by their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.meili_continar, 11);
        sViewsWithIds.put(R.id.verify_item, 12);
        sViewsWithIds.put(R.id.my_id, 13);
        sViewsWithIds.put(R.id.my_achievement, 14);
        sViewsWithIds.put(R.id.video_item, 15);
        sViewsWithIds.put(R.id.audio_item, 16);
        sViewsWithIds.put(R.id.zone_personal_info, 17);
        sViewsWithIds.put(R.id.zone_gift_box_layout, 18);
        sViewsWithIds.put(R.id.item_age, 19);
        sViewsWithIds.put(R.id.item_constellation, 20);
        sViewsWithIds.put(R.id.item_content, 21);
        sViewsWithIds.put(R.id.personal_des_tv, 22);
        sViewsWithIds.put(R.id.arrow, 23);
    }
    /**
     * Two containers with no public field: mboundView10 receives the listener that leads to
     * setPersonalDes, and mboundView1 only has its tag cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * There are nine listeners, one per clickable view. Each is built with this binding and a
     * source id from 1 to 9, and that id is the only thing that tells the clicks apart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    /**
     * mapBindings walks root once and returns a 24-slot array, slots 0 to 23, which the private
     * constructor then reads by fixed index.
     */
    public FragmentZoneInfoEditItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private FragmentZoneInfoEditItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passes zero observable fields and casts each slot to the type its field expects; a slot
        // holding a different view type fails here with a ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[23]
                , (com.ixnetor.community.ui.biz.zone.view.ViewZoneAudio) bindings[16]
                , (com.ixnetor.community.ui.widget.CommonListItemView) bindings[19]
                , (com.ixnetor.community.ui.widget.CommonListItemView) bindings[5]
                , (com.ixnetor.community.ui.widget.CommonListItemView) bindings[20]
                , (android.widget.LinearLayout) bindings[21]
                , (com.ixnetor.community.ui.widget.CommonListItemView) bindings[3]
                , (com.ixnetor.community.ui.widget.CommonListItemView) bindings[6]
                , (com.ixnetor.community.ui.widget.CommonListItemView) bindings[2]
                , (com.ixnetor.community.ui.widget.CommonListItemView) bindings[9]
                , (com.ixnetor.community.ui.widget.CommonListItemView) bindings[8]
                , (com.ixnetor.community.ui.widget.CommonListItemView) bindings[4]
                , (com.ixnetor.community.ui.widget.CommonListItemView) bindings[7]
                , (android.view.View) bindings[11]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[14]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[13]
                , (io.github.rockerhieu.emojicon.EmojiconTextView) bindings[22]
                , (com.ixnetor.community.ui.biz.zone.view.CunstomScroolView) bindings[0]
                , (android.view.View) bindings[12]
                , (com.ixnetor.community.ui.biz.zone.view.ViewZoneVideo) bindings[15]
                , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[18]
                , (com.ixnetor.community.ui.widget.ViewZonePhotoAlbum) bindings[17]
        );
        // mapBindings found these views by their layout tags, and clearing each tag afterwards
        // leaves it free. setRootTag then stores this binding on the root so the binding can be
        // looked up from the view.
        this.itemBirthday.setTag(null);
        this.itemDistrict.setTag(null);
        this.itemHeight.setTag(null);
        this.itemNickName.setTag(null);
        this.itemSalary.setTag(null);
        this.itemSchool.setTag(null);
        this.itemSex.setTag(null);
        this.itemWeight.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        // Source ids follow the field names: each id is the number in the field name minus 77, so
        // mCallback78 carries 1 and mCallback86 carries 9.
        mCallback86 = new com.ixnetor.community.generated.callback.OnClickListener(this, 9);
        mCallback84 = new com.ixnetor.community.generated.callback.OnClickListener(this, 7);
        mCallback82 = new com.ixnetor.community.generated.callback.OnClickListener(this, 5);
        mCallback80 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback78 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback85 = new com.ixnetor.community.generated.callback.OnClickListener(this, 8);
        mCallback83 = new com.ixnetor.community.generated.callback.OnClickListener(this, 6);
        mCallback81 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        // Runs after every field is set, so the first executeBindings finds the listeners ready to
        // attach.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 rather than or-ing it in; 0x2 is the only flag executeBindings
     * acts on, and requestRebind then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any flag is set, that is, from invalidateAll or setFragment until executeBindings
     * clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 51 and routes it to setFragment; any other id is left alone and
     * reported as false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (51 == variableId) {
            setFragment((com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditItemFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Worked case: after the first pass the flags are 0, so this makes them 0x1 and the following
     * rebind attaches nothing, which is enough because each click handler reads mFragment when it
     * fires. If this is called before the first pass, the flags become 0x3 and the listeners are
     * attached then.
     */
    public void setFragment(@Nullable com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditItemFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 51 before requesting the rebind, so anything watching the
        // variable hears of the change even though no view is updated.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change made while this runs sets fresh
     * flags and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind; a change to the fragment alone leaves them
        // as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.itemBirthday.setOnClickListener(mCallback81);
            this.itemDistrict.setOnClickListener(mCallback79);
            this.itemHeight.setOnClickListener(mCallback82);
            this.itemNickName.setOnClickListener(mCallback78);
            this.itemSalary.setOnClickListener(mCallback85);
            this.itemSchool.setOnClickListener(mCallback84);
            this.itemSex.setOnClickListener(mCallback80);
            this.itemWeight.setOnClickListener(mCallback83);
            this.mboundView10.setOnClickListener(mCallback86);
        }
    }

    /**
     * Called with a listener's source id; an id outside 1 to 9 matches no case and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // Every case follows the same steps. It copies mFragment into a local once, so a
            // concurrent setFragment cannot swap it between the null check and the call, and it
            // ignores the click if no fragment is set yet.
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditItemFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Reached from itemNickName through mCallback78.
                    fragment.setNickName();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditItemFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Reached from itemDistrict through mCallback79.
                    fragment.setRegion();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditItemFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Reached from itemSex through mCallback80.
                    fragment.setSex();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditItemFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Reached from itemBirthday through mCallback81.
                    fragment.setBirthDay();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditItemFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Reached from itemHeight through mCallback82.
                    fragment.setHeight();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditItemFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Reached from itemWeight through mCallback83.
                    fragment.setWeight();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditItemFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Reached from itemSchool through mCallback84.
                    fragment.setSchool();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditItemFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Reached from itemSalary through mCallback85.
                    fragment.setSalary();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.ixnetor.community.ui.biz.zone.fragment.ZoneInfoEditItemFragment fragment = mFragment;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // Reached from mboundView10 through mCallback86.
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
