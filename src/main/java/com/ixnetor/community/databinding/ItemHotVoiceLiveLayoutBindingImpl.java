/*
 * Binds one hot voice-live list item: a room face image, nickname, city, sex/age badge, live flag,
 * official badge and city icon, plus a click on the whole row. The setters for position, presenter
 * and data each store the value, raise one bit in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and refreshes only the views
 * whose inputs changed. A row click comes back through the shared OnClickListener callback into
 * _internalCallbackOnClick, which passes the current position to the presenter.
 */
package com.ixnetor.community.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter;

public class ItemHotVoiceLiveLayoutBindingImpl extends ItemHotVoiceLiveLayoutBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views have ids but no binding expressions, so mapBindings puts them in fixed slots
        // 8 to 12 of the 13-slot bindings array. Slots 0 to 7 are found through their tags.
        sViewsWithIds.put(R.id.icon_diamond, 8);
        sViewsWithIds.put(R.id.live_price, 9);
        sViewsWithIds.put(R.id.icon_online, 10);
        sViewsWithIds.put(R.id.online_text, 11);
        sViewsWithIds.put(R.id.info_layout, 12);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bound image view in slot 4 with no public field. Its visibility follows
     * presenter.getCityIconVisible.
     */
    @NonNull
    private final com.ixnetor.common.ui.widget.YzImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback184;

    /**
     * Maps the inflated tree into a 13-slot array and hands it to the private constructor, which
     * casts each slot to its view type.
     */
    public ItemHotVoiceLiveLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemHotVoiceLiveLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable fields are tracked. This is why onFieldChange
        // never reports a change.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[8]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[6]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[9]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[11]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.SexAgeView) bindings[3]
            );
        // Each view that mapBindings located by its tag has that tag cleared here, slots 0 to 7 in
        // all.
        this.cityTv.setTag(null);
        this.descTv.setTag(null);
        this.iconOfficial.setTag(null);
        this.liveFlag.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.ixnetor.common.ui.widget.YzImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.roomFace.setTag(null);
        this.sexAgeView.setTag(null);
        // Stores this binding on the root view so the binding library can find it again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback184 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty (0x8) and schedules the first pass, which also attaches the row
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-pass bit. Every mask tested in executeBindings includes it, so a
                // full pass refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending position change, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids route to typed setters. A matched id given an object of the wrong type
        // throws ClassCastException, and an unknown id returns false, so callers can tell the
        // variable does not belong to this layout.
        if (27 == variableId) {
            setPosition((Integer) variable);
        }
        else if (17 == variableId) {
            setPresenter((SingleLiveContract$Presenter) variable);
        }
        else if (3 == variableId) {
            setData((RespSingleLiveBean.ResultsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Position sets bit 0x1, which no mask in executeBindings tests. The value only matters when
     * the row is clicked.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Presenter sets 0x2, which is covered by mask 0xe only, so just the two presenter-driven
     * visibilities refresh.
     */
    public void setPresenter(@Nullable SingleLiveContract$Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Data sets 0x4, which is covered by both 0xe and 0xc, so a new item refreshes the texts,
     * image, badges and presenter visibilities.
     */
    public void setData(@Nullable RespSingleLiveBean.ResultsBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock. A setter that runs during this pass raises bits in
        // the fresh mDirtyFlags and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter presenter = mPresenter;
        // data.getLiveState()
        int dataLiveState = 0;
        // data
        RespSingleLiveBean.ResultsBean data = mData;
        // data.getNickName()
        java.lang.String dataNickName = null;
        // presenter.getVerifyVisible(data)
        int presenterGetVerifyVisibleDataInt = 0;
        // data.getFaceimg()
        java.lang.String dataFaceimg = null;
        // presenter.getCityIconVisible(data)
        int presenterGetCityIconVisibleDataInt = 0;
        // UiTool.getSrcPic(data.getFaceimg())
        java.lang.String uiToolGetSrcPicDataFaceimg = null;
        // data.getCityName()
        java.lang.String dataCityName = null;
        // dataLiveState == 1
        boolean dataLiveStateInt1 = false;
        // dataLiveStateInt1 ? View.VISIBLE : View.GONE
        int liveFlagViewVISIBLEViewGONE = 0;

        // Example: after setPresenter alone the flags are 0x2. 0x2 & 0xe is nonzero, so this block
        // runs, while 0x2 & 0xc is zero, so the data block is skipped.
        if ((dirtyFlags & 0xeL) != 0) {
                // With a null presenter both visibilities stay 0, which equals View.VISIBLE, so
                // the official badge and the city icon are shown.
                if (presenter != null) {
                    // read presenter.getVerifyVisible(data)
                    presenterGetVerifyVisibleDataInt = presenter.getVerifyVisible(data);
                    // read presenter.getCityIconVisible(data)
                    presenterGetCityIconVisibleDataInt = presenter.getCityIconVisible(data);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // With null data the strings stay null and the live state stays 0, so the live
                // flag resolves to GONE below.
                if (data != null) {
                    // read data.getCityName()
                    dataCityName = data.getCityName();
                    // read data.getLiveState()
                    dataLiveState = data.getLiveState();
                    // read data.getNickName()
                    dataNickName = data.getNickName();
                    // read data.getFaceimg()
                    dataFaceimg = data.getFaceimg();
                }

                    // read (data.getLiveState()) == (1)
                    dataLiveStateInt1 = (dataLiveState) == (1);
                    // read UiTool.getSrcPic(data.getFaceimg())
                    uiToolGetSrcPicDataFaceimg = com.ixnetor.community.util.UiTool.getSrcPic(dataFaceimg);

                if((dirtyFlags & 0xcL) != 0) {
                    if (dataLiveStateInt1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read (dataLiveStateInt1) ? (View.VISIBLE) : (View.GONE)
                    liveFlagViewVISIBLEViewGONE = (dataLiveStateInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Applies the data-derived values through binding adapters. The sex/age view receives the
        // whole item, not a single field.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityTv, dataCityName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descTv, dataNickName);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.liveFlag, liveFlagViewVISIBLEViewGONE);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.roomFace, uiToolGetSrcPicDataFaceimg);
            com.ixnetor.community.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.sexAgeView, data);
        }
        // iconOfficial takes its visibility from getVerifyVisible, and mboundView4 from
        // getCityIconVisible.
        if ((dirtyFlags & 0xeL) != 0) {
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.iconOfficial, presenterGetVerifyVisibleDataInt);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView4, presenterGetCityIconVisibleDataInt);
        }
        // The callback object never changes, so the listener is attached only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback184);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // Position
        java.lang.Integer position = mPosition;


        // Presenter and position are read at click time, so the latest setPosition value is used
        // even if no rebind has run since. A null presenter makes the click do nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.itemClick(position);
        }
    }

    /**
     * No observable fields are registered, so nothing here reacts to field changes.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
