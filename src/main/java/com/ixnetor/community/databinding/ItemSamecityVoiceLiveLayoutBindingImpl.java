/*
 * Binds one live-room list item: nickname, city, face image, live marker and sex/age come from the
 * data entry, the visibility of the city icon, city text and a shadow layout comes from the
 * presenter, and a click on the row calls the presenter with the stored position. Setters store a
 * value, set one dirty bit and request a rebind; executeBindings snapshots the bits, computes
 * values only for the groups that changed and writes them to views. Neither data nor presenter is
 * watched, so changes inside them appear only after a setter runs again.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ItemSamecityVoiceLiveLayoutBindingImpl extends ItemSamecityVoiceLiveLayoutBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Lists the four views found by id at slots 8 to 11 of the 12-slot array; the views that
        // get bindings or the click listener take slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.city_icon_layout, 8);
        sViewsWithIds.put(R.id.diamond_price, 9);
        sViewsWithIds.put(R.id.icon_online, 10);
        sViewsWithIds.put(R.id.online_text, 11);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemSamecityVoiceLiveLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemSamecityVoiceLiveLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor's parameters, so slot numbers jump around;
        // the slot 8 layout and the slot 9 to 11 views get no tag reset below because no binding
        // writes to them.
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[9]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[10]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[3]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[6]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[11]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.SexAgeView) bindings[7]
            );
        this.cityIcon.setTag(null);
        this.cityTv.setTag(null);
        this.liveIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.nicknameTv.setTag(null);
        this.roomFace.setTag(null);
        this.sexAgeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in all three masks 0xe, 0xc and 0x8, so the first pass sets
                // visibilities, texts, image and click listener.
                mDirtyFlags = 0x8L;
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
            // Ids 27, 17 and 3 select position, presenter and data; other ids return false and a
            // wrongly typed value throws ClassCastException.
            if (27 == variableId) {
                setPosition((java.lang.Integer) variable);
            }
            else if (17 == variableId) {
                setPresenter((com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter) variable);
            }
            else if (3 == variableId) {
                setData((com.ixnetor.community.entity.net.RespSingleLiveBean.ResultsBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // 0x1 belongs to no mask in executeBindings, so a new position changes no view; it is
            // read when the row is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setData(@Nullable com.ixnetor.community.entity.net.RespSingleLiveBean.ResultsBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a setter called during the pass schedules another.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter presenter = mPresenter;
        com.ixnetor.community.entity.net.RespSingleLiveBean.ResultsBean data = mData;
        int presenterCityIconVisibleDataInt8 = 0;
        int resultsBeanLiveStatePresenterCityShadowLayoutVisibleDataInt16PresenterCityShadowLayoutGoneInt8 = 0;
        int dataLiveStateViewVisibleViewGone = 0;
        java.lang.String resultsBeanNickName = null;
        java.lang.String resultsBeanFaceimg = null;
        java.lang.String uiToolGetSrcPicDataFaceimg = null;
        boolean dataLiveState1 = false;
        java.lang.String resultsBeanCityName = null;
        int dataLiveState = 0;

        // 0xe covers presenter, data and invalidateAll, since both visibility calls take the
        // presenter and the data entry.
        if ((dirtyFlags & 0xeL) != 0) {


            // With no presenter both values stay 0, which is View.VISIBLE, so the city icon, city
            // text and shadow layout show; the presenter may receive a null data entry.
            if (presenter != null) {
                // read presenter.getCityIconVisible(data)
                presenterCityIconVisibleDataInt8 = presenter.getCityIconVisible(data);
                // read presenter.getCityShadowLayoutVisible(data)
                resultsBeanLiveStatePresenterCityShadowLayoutVisibleDataInt16PresenterCityShadowLayoutGoneInt8 = presenter.getCityShadowLayoutVisible(data);
            }


            // Example: setPresenter alone leaves 0x2; 0x2 & 0xe is nonzero but 0x2 & 0xc is 0, so
            // visibilities are recomputed and the data-driven views are left as they were.
            if ((dirtyFlags & 0xcL) != 0) {


                // A null entry leaves null texts and image path and a live state of 0.
                if (data != null) {
                    // read data.cityName
                    resultsBeanCityName = data.getCityName();
                    // read data.liveState
                    dataLiveState = data.getLiveState();
                    // read data.nickName
                    resultsBeanNickName = data.getNickName();
                    // read data.faceimg
                    resultsBeanFaceimg = data.getFaceimg();
                }


                // read data.liveState == 1
                dataLiveState1 = (dataLiveState) == (1);
                if((dirtyFlags & 0xcL) != 0) {
                    if(dataLiveState1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read com.ixnetor.community.util.UiTool.getSrcPic(data.faceimg)
                    uiToolGetSrcPicDataFaceimg = com.ixnetor.community.util.UiTool.getSrcPic(resultsBeanFaceimg);


                    // read data.liveState == 1 ? View.VISIBLE : View.GONE
                    dataLiveStateViewVisibleViewGone = dataLiveState1 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.cityIcon, presenterCityIconVisibleDataInt8);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.cityTv, presenterCityIconVisibleDataInt8);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView2, resultsBeanLiveStatePresenterCityShadowLayoutVisibleDataInt16PresenterCityShadowLayoutGoneInt8);
        }
        // Runs for data changes and the first pass; liveIcon shows only when liveState is exactly
        // 1 and is GONE otherwise, and the sex/age view gets the whole entry, null included.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityTv, resultsBeanCityName);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.liveIcon, dataLiveStateViewVisibleViewGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameTv, resultsBeanNickName);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.roomFace, uiToolGetSrcPicDataFaceimg);
            com.ixnetor.community.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.sexAgeView, data);
        }
        // Only invalidateAll sets 0x8, so the click listener is attached again only in a pass
        // after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so the latest presenter and position are used even before
        // a rebind.
        com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter presenter = mPresenter;
        java.lang.Integer position = mPosition;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // Without a presenter the click does nothing; the position is passed as stored and may be
        // null.
        if (presenterJavaLangObjectNull) {


            presenter.itemClick(position);
        }
    }
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): presenter
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): data.liveState == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): data.liveState == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
