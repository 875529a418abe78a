/*
 * Binds one list row to a presenter, a row data object and a position. It fills the name, avatar,
 * city, like-count, level and sex/age views from the data, and it asks the presenter whether the
 * city and verify icons are visible. Each setter stores its value, sets its own bit in a
 * dirty-flag mask and requests a rebind. executeBindings later takes and clears that mask and
 * refreshes only the views whose inputs changed. A click on the inner RelativeLayout reaches the
 * presenter's itemClick with the current position.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter;
import com.ixnetor.community.util.UiTool;

public class ItemCareSingleLiveLineOffLayoutBindingImpl extends ItemCareSingleLiveLineOffLayoutBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // mapBindings fills a 12-slot array, and these ids put first_divider in slot 10 and
        // off_line_text in slot 11; the private constructor reads the other slots.
        sViewsWithIds.put(com.ixnetor.community.R.id.first_divider, 10);
        sViewsWithIds.put(com.ixnetor.community.R.id.off_line_text, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final com.ixnetor.community.ui.widget.YzTextView mboundView3;
    @NonNull
    private final com.ixnetor.common.ui.widget.YzImageView mboundView5;
    /**
     * Created once in the constructor with source id 1 and attached to mboundView1 on the first
     * full bind. It calls back into this binding instead of capturing the presenter or position,
     * so values set later are still seen at click time.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;

    public ItemCareSingleLiveLineOffLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 must cover slots 0 through 11, which the private constructor casts; a
        // smaller count would leave those indexes outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCareSingleLiveLineOffLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable fields are tracked, and onFieldChange has nothing
        // to react to.
        super(bindingComponent, root, 0
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[6]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[7]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.ixnetor.community.ui.widget.CircleTextView) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[11]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[2]
            , (com.ixnetor.community.ui.widget.SexAgeView) bindings[8]
            );
        this.cityIcon.setTag(null);
        this.cityName.setTag(null);
        this.fensiCountTv.setTag(null);
        this.levelTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.ixnetor.community.ui.widget.YzTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.ixnetor.common.ui.widget.YzImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.roomFace.setTag(null);
        this.sexAgeView.setTag(null);
        // Registers this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback50 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting mask with the single 0x8 bit and schedules the first
        // bind, which is the only pass that attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 position, 0x2 presenter, 0x4 data, 0x8 full refresh. The 0x8 bit alone
                // matches every mask tested in executeBindings (0xe, 0xc and 0x8).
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
        // The ids 27, 17 and 3 are the same ones the matching setters pass to
        // notifyPropertyChanged. Any other id returns false, and an object of the wrong type fails
        // the cast.
        if (27 == variableId) {
            setPosition((Integer) variable);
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

    /**
     * Bit 0x1 is in none of the masks that executeBindings tests, so a position change alone
     * updates no view; the position is read only when the row is clicked.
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
     * Bit 0x2 falls only within 0xe, so a new presenter recomputes the two visibility values but
     * does not reload the text or the image.
     */
    public void setPresenter(@Nullable com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Example: setData alone leaves dirtyFlags at 0x4. Then 0x4 & 0xe and 0x4 & 0xc are both
     * nonzero, so the visibility, text, image and sex/age views are refreshed, while 0x4 & 0x8 is
     * 0, so the listener is left alone.
     */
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
        // Copying and clearing the flags in one locked step means a setter that runs during the
        // view updates sets fresh bits for another pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataGetCityIconVisibleMDataInt0 = 0;
        com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter Presenter = mPresenter;
        java.lang.String dataResultsBeanNickName = null;
        com.ixnetor.community.entity.net.RespSingleLiveBean.ResultsBean Data = mData;
        java.lang.String dataResultsBeanLikeSumStr = null;
        java.lang.String UiToolGetSrcPicDataResultsBeanFaceimg = null;
        int dataGetVerifyVisibleMDataInt0 = 0;
        java.lang.String dataResultsBeanFaceimg = null;
        java.lang.String dataResultsBeanLevStr = null;
        java.lang.String dataResultsBeanCityName = null;

        if ((dirtyFlags & 0xeL) != 0) {



            // With a null presenter both visibility values keep their initial 0, and that 0 is
            // what reaches setVisibility. Data is handed to the presenter as it is, even when
            // null.
            if (Presenter != null) {
                // read Presenter.getVerifyVisible(Data)
                dataGetVerifyVisibleMDataInt0 = Presenter.getVerifyVisible(Data);
                // read Presenter.getCityIconVisible(Data)
                dataGetCityIconVisibleMDataInt0 = Presenter.getCityIconVisible(Data);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // With null data every string stays null, yet getSrcPic is still called with null
                // and setSexAge still receives null.
                if (Data != null) {
                    // read Data.nickName
                    dataResultsBeanNickName = Data.getNickName();
                    // read Data.faceimg
                    dataResultsBeanFaceimg = Data.getFaceimg();
                    // read Data.cityName
                    dataResultsBeanCityName = Data.getCityName();
                    // read Data.likeSumStr
                    dataResultsBeanLikeSumStr = Data.getLikeSumStr();
                    // read Data.levStr
                    dataResultsBeanLevStr = Data.getLevStr();
                }


                // read UiTool.getSrcPic(Data.faceimg)
                UiToolGetSrcPicDataResultsBeanFaceimg = UiTool.getSrcPic(dataResultsBeanFaceimg);
        }

        if ((dirtyFlags & 0xeL) != 0) {

            // cityIcon and cityName share the one city-icon visibility value.
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.cityIcon, dataGetCityIconVisibleMDataInt0);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.cityName, dataGetCityIconVisibleMDataInt0);
            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.mboundView5, dataGetVerifyVisibleMDataInt0);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityName, dataResultsBeanCityName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fensiCountTv, dataResultsBeanLikeSumStr);
            com.ixnetor.community.ui.bindingadapter.CircleTextViewBindingAdapter.setLinkText(this.levelTv, dataResultsBeanLevStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataResultsBeanNickName);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.roomFace, UiToolGetSrcPicDataResultsBeanFaceimg);
            com.ixnetor.community.ui.bindingadapter.SexAgeViewBindingAdapter.setSexAge(this.sexAgeView, Data);
        }
        // Only a full refresh attaches the listener, and the listener object never changes, so
        // later binds leave it in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback50);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract$Presenter Presenter = mPresenter;
        // presenter != null
        boolean Presenterjava0langObjectNull = false;
        // position
        java.lang.Integer Position = mPosition;



        // The presenter and position are read from the fields at click time. A null presenter
        // turns the click into a no-op, while a null position is passed to itemClick unchanged.
        Presenterjava0langObjectNull = (Presenter) != (null);
        if (Presenterjava0langObjectNull) {




            Presenter.itemClick(Position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
