/*
 * Binds the treasure home page layout to a presenter. The constructor gathers 31 views by slot,
 * passes them to the base class, and creates one click listener per clickable view, each with its
 * own source id from 1 to 13. The first binding pass, requested by invalidateAll, attaches those
 * listeners, and later presenter changes only mark the binding dirty. A tap sends the listener's
 * id and the view into _internalCallbackOnClick, which forwards the view to whatever presenter is
 * set at that moment; mDirtyFlags, always touched under synchronized(this), is the state setters
 * and passes share.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

/**
 * Serves as the OnClickListener.Listener for all 13 listeners it creates, so every tap returns to
 * this object; executeBindings acts only on bit 0x2, so invalidateAll, not setPresenter, is what
 * gets listeners attached.
 */
public class FragmentTreasureHomePageBindingImpl extends FragmentTreasureHomePageBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 14 to 30 of the bindings array to views this class attaches no listener to;
     * slots 0 to 13 are filled without this map, slot 0 being the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_title_bar, 14);
        sViewsWithIds.put(R.id.title_bar, 15);
        sViewsWithIds.put(R.id.iv_treasure, 16);
        sViewsWithIds.put(R.id.treasure_header, 17);
        sViewsWithIds.put(R.id.total_income, 18);
        sViewsWithIds.put(R.id.diamond_count, 19);
        sViewsWithIds.put(R.id.diamond_count_tv, 20);
        sViewsWithIds.put(R.id.invite_copy, 21);
        sViewsWithIds.put(R.id.invite_number, 22);
        sViewsWithIds.put(R.id.header_wrapper, 23);
        sViewsWithIds.put(R.id.header_face, 24);
        sViewsWithIds.put(R.id.bind_number_layout, 25);
        sViewsWithIds.put(R.id.bind_number, 26);
        sViewsWithIds.put(R.id.nickname_tv, 27);
        sViewsWithIds.put(R.id.home_page_content_layout, 28);
        sViewsWithIds.put(R.id.page_empty_layout, 29);
        sViewsWithIds.put(R.id.buiding_icon, 30);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    /**
     * Asks mapBindings for 31 slots, one more than the highest index 30 read below, so every slot
     * the private constructor casts exists.
     */
    public FragmentTreasureHomePageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type in the order the base constructor lists its parameters;
     * moving an argument, or a layout that puts another widget type in a slot, gives a
     * ClassCastException or a view in the wrong field. The 0 for localFieldCount means no
     * observable fields are tracked.
     */
    private FragmentTreasureHomePageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[19]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[20]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[14]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[24]
            , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[23]
            , (android.widget.ScrollView) bindings[28]
            , (android.widget.LinearLayout) bindings[21]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[12]
            , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[6]
            , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[10]
            , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[7]
            , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[11]
            , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[8]
            , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[13]
            , (com.ixnetor.community.ui.widget.ViewZoneItem) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.ixnetor.community.ui.widget.YZTitleBar) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            );
        // Clears the layout tag on each clickable view and, below, on the root, the tag through
        // which mapBindings placed the view in its slot.
        this.bindInviteNumberBtn.setTag(null);
        this.bindUser.setTag(null);
        this.diamondStore.setTag(null);
        this.inviteEarnMoneyBtn.setTag(null);
        this.inviteNumberCopyBtn.setTag(null);
        this.itemAnchorInvite.setTag(null);
        this.itemDailyIncome.setTag(null);
        this.itemDirectlyInvite.setTag(null);
        this.itemMonthIncome.setTag(null);
        this.itemSecondInvite.setTag(null);
        this.itemTotalCount.setTag(null);
        this.itemTotalInvite.setTag(null);
        this.itemIxnetorLevel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback39 = new com.ixnetor.community.generated.callback.OnClickListener(this, 8);
        // Each listener carries the id that _internalCallbackOnClick switches on. For example
        // diamondStore gets mCallback34 with id 3, so a tap on it runs case 3 and calls
        // presenter.onClick with the diamondStore view; ids 1 to 13 are each used once.
        mCallback37 = new com.ixnetor.community.generated.callback.OnClickListener(this, 6);
        mCallback35 = new com.ixnetor.community.generated.callback.OnClickListener(this, 4);
        mCallback43 = new com.ixnetor.community.generated.callback.OnClickListener(this, 12);
        mCallback33 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback42 = new com.ixnetor.community.generated.callback.OnClickListener(this, 11);
        mCallback40 = new com.ixnetor.community.generated.callback.OnClickListener(this, 9);
        mCallback38 = new com.ixnetor.community.generated.callback.OnClickListener(this, 7);
        mCallback36 = new com.ixnetor.community.generated.callback.OnClickListener(this, 5);
        mCallback34 = new com.ixnetor.community.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.ixnetor.community.generated.callback.OnClickListener(this, 13);
        mCallback41 = new com.ixnetor.community.generated.callback.OnClickListener(this, 10);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 instead of OR-ing it, replacing the all-ones starting value; an earlier 0x1
        // from setPresenter is overwritten with no effect, as executeBindings tests only 0x2.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; executeBindings clears them all, so after a pass this stays
     * false until invalidateAll or setPresenter sets a bit again.
     */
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
        // 17 is the presenter's variable id, the same value setPresenter passes to
        // notifyPropertyChanged. The object is cast to TreasurePresenterImpl, so another type
        // throws ClassCastException, while null is accepted and clears the presenter; any other id
        // returns false and changes nothing.
        if (17 == variableId) {
            setPresenter((com.ixnetor.community.ui.biz.treasure.presenter.TreasurePresenterImpl) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter and sets bit 0x1, yet the pass it requests attaches nothing, because
     * listeners are bound once under 0x2 and read mPresenter only when tapped; a new or cleared
     * presenter takes effect on the next tap.
     */
    public void setPresenter(@Nullable com.ixnetor.community.ui.biz.treasure.presenter.TreasurePresenterImpl Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, localFieldCount being 0, so there is no field change to
     * handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a bit set by another thread while
        // views are updated stays for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 attaches listeners. After the constructor the bits are 0x2, or 0x3 if
        // setPresenter ran before the pass, and both attach all 13; a pass with only 0x1 set does
        // nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.bindInviteNumberBtn.setOnClickListener(mCallback35);
            this.bindUser.setOnClickListener(mCallback36);
            this.diamondStore.setOnClickListener(mCallback34);
            this.inviteEarnMoneyBtn.setOnClickListener(mCallback33);
            this.inviteNumberCopyBtn.setOnClickListener(mCallback32);
            this.itemAnchorInvite.setOnClickListener(mCallback43);
            this.itemDailyIncome.setOnClickListener(mCallback37);
            this.itemDirectlyInvite.setOnClickListener(mCallback41);
            this.itemMonthIncome.setOnClickListener(mCallback38);
            this.itemSecondInvite.setOnClickListener(mCallback42);
            this.itemTotalCount.setOnClickListener(mCallback39);
            this.itemTotalInvite.setOnClickListener(mCallback44);
            this.itemIxnetorLevel.setOnClickListener(mCallback40);
        }
    }

    /**
     * Every id from 1 to 13 takes the same path: if a presenter is set, its onClick gets the
     * tapped view, so the presenter tells the buttons apart by the view, not the id. With no
     * presenter the tap is ignored, and an unknown id matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixnetor.community.ui.biz.treasure.presenter.TreasurePresenterImpl presenter = mPresenter;
        // Switches on the local copy taken just above, so a setPresenter call on another thread
        // cannot make it null between the null check and the onClick call.
        switch(sourceId) {
            // Id 1: inviteNumberCopyBtn via mCallback32.
            case 1: {
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 5: bindUser via mCallback36.
            case 5: {
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3: diamondStore via mCallback34.
            case 3: {
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2: inviteEarnMoneyBtn via mCallback33.
            case 2: {
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 12: itemAnchorInvite via mCallback43.
            case 12: {
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 6: itemDailyIncome via mCallback37.
            case 6: {
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 10: itemDirectlyInvite via mCallback41.
            case 10: {
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 7: itemMonthIncome via mCallback38.
            case 7: {
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 11: itemSecondInvite via mCallback42.
            case 11: {
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 8: itemTotalCount via mCallback39.
            case 8: {
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 13: itemTotalInvite via mCallback44.
            case 13: {
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 9: itemIxnetorLevel via mCallback40.
            case 9: {
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Id 4: bindInviteNumberBtn via mCallback35.
            case 4: {
                boolean presenterJavaLangObjectNull = false;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
