/*
 * Binds one warehouse list item to a bean, a Boolean ownership flag, a presenter and a view-model
 * adapter. Each setter stores its value, ORs in its dirty bit and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose inputs changed. Both state views get click listeners on a full refresh. Their clicks reach
 * _internalCallbackOnClick, which hands the clicked view, presenter and bean to the view model.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ViewZuojiaWarehouseItemBindingImpl extends ViewZuojiaWarehouseItemBinding implements com.ixnetor.community.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only these four views are found by id, into slots 8 to 11 of the bindings array. Slots 0
        // to 7 hold the eight views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_motoring, 8);
        sViewsWithIds.put(R.id.tv_text, 9);
        sViewsWithIds.put(R.id.untv_text, 10);
        sViewsWithIds.put(R.id.img_select, 11);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    public ViewZuojiaWarehouseItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, one slot for each index 0 through 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewZuojiaWarehouseItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. The field count of 0
        // means no observable fields are watched, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.ixnetor.community.ui.widget.MyGradientStrokeByJoinRoomView) bindings[6]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[9]
            , (com.ixnetor.community.ui.widget.MyGradientStrokeByJoinRoomView) bindings[7]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[10]
            , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
            , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
            );
        // Clears the layout tags that were used to locate these eight views once they are held in
        // fields.
        this.checkState.setTag(null);
        this.itemview.setTag(null);
        this.uncheckState.setTag(null);
        this.yivMotoringIcon.setTag(null);
        this.ytvGetWay.setTag(null);
        this.ytvMotoringExptime.setTag(null);
        this.ytvMotoringName.setTag(null);
        this.ytvPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback120 = new com.ixnetor.community.generated.callback.OnClickListener(this, 2);
        mCallback119 = new com.ixnetor.community.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 is inside both masks 0x11 and 0x12, so this
                // single bit makes the next pass refresh every view and attach the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters and executeBindings use to write mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a known id with a value of the wrong type fails at the cast.
        if (40 == variableId) {
            setZuojiaBean((com.ixnetor.community.entity.net.RespZuojiaWarehouse.ZuojiaBean) variable);
        }
        else if (23 == variableId) {
            setIsOwnZuojia((java.lang.Boolean) variable);
        }
        else if (38 == variableId) {
            setZuojiaWarehousePresenter((com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract$ZuojiaWareHousePresenter) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.ixnetor.community.ui.biz.zuojiawarehouse.adapter.ZuojiaWarehouseViewModelAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setZuojiaBean(@Nullable com.ixnetor.community.entity.net.RespZuojiaWarehouse.ZuojiaBean ZuojiaBean) {
        this.mZuojiaBean = ZuojiaBean;
        synchronized(this) {
            // Bit 0x1 selects the icon and text block through mask 0x11.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setIsOwnZuojia(@Nullable java.lang.Boolean IsOwnZuojia) {
        this.mIsOwnZuojia = IsOwnZuojia;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setZuojiaWarehousePresenter(@Nullable com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract$ZuojiaWareHousePresenter ZuojiaWarehousePresenter) {
        this.mZuojiaWarehousePresenter = ZuojiaWarehousePresenter;
        synchronized(this) {
            // No block in executeBindings tests 0x4 or 0x8. The presenter and view model are read
            // only when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixnetor.community.ui.biz.zuojiawarehouse.adapter.ZuojiaWarehouseViewModelAdapter viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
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
            // Taking and clearing the flags inside one lock means a setter that runs during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.net.RespZuojiaWarehouse.ZuojiaBean zuojiaBean = mZuojiaBean;
        java.lang.Boolean isOwnZuojia = mIsOwnZuojia;
        int isOwnZuojiaViewGONEViewVISIBLE = 0;
        java.lang.String zuojiaBeanType = null;
        java.lang.String zuojiaBeanDisplayExpireTimeString = null;
        java.lang.String zuojiaBeanPrice = null;
        java.lang.String zuojiaBeanMname = null;

        if ((dirtyFlags & 0x11L) != 0) {



                // A null bean leaves all four strings null, so the text views are cleared and
                // bindingItem receives null.
                if (zuojiaBean != null) {
                    // read zuojiaBean.gettype
                    zuojiaBeanType = zuojiaBean.gettype;
                    // read zuojiaBean.Price
                    zuojiaBeanPrice = zuojiaBean.getPrice();
                    // read zuojiaBean.mname
                    zuojiaBeanMname = zuojiaBean.mname;
                    // read zuojiaBean.displayExpireTimeString()
                    zuojiaBeanDisplayExpireTimeString = zuojiaBean.displayExpireTimeString();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {



                // read safeUnbox(isOwnZuojia)
                isOwnZuojiaViewGONEViewVISIBLE = (safeUnbox(isOwnZuojia)) ? 8 : 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on bit 0x10, at first bind or after invalidateAll, not on every data
            // change.
            this.checkState.setOnClickListener(mCallback119);
            this.uncheckState.setOnClickListener(mCallback120);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.ixnetor.community.ui.biz.zuojiawarehouse.adapter.ZuojiaWarehouseViewModelAdapter.bindingItem(this.yivMotoringIcon, zuojiaBean);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ytvGetWay, zuojiaBeanType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ytvMotoringExptime, zuojiaBeanDisplayExpireTimeString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ytvMotoringName, zuojiaBeanMname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ytvPrice, zuojiaBeanPrice);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter.setVisibility(this.ytvMotoringExptime, isOwnZuojiaViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // both the check and the uncheck state forward to the same item click
        if (sourceId == 1 || sourceId == 2) {
            // Fields are read at click time, so a click uses the latest values even while a rebind
            // is still pending.
            com.ixnetor.community.entity.net.RespZuojiaWarehouse.ZuojiaBean zuojiaBean = mZuojiaBean;
            com.ixnetor.community.ui.biz.zuojiawarehouse.contract.ZuojiaWareHourseContract$ZuojiaWareHousePresenter zuojiaWarehousePresenter = mZuojiaWarehousePresenter;
            boolean viewModelJavaLangObjectNull = false;
            com.ixnetor.community.ui.biz.zuojiawarehouse.adapter.ZuojiaWarehouseViewModelAdapter viewModel = mViewModel;


            // Only a null view model drops the click; a null presenter or bean is passed through
            // as is.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {





                viewModel.onZuojiaItemClick(callbackArg_0, zuojiaWarehousePresenter, zuojiaBean);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): zuojiaBean
        flag 1 (0x2L): isOwnZuojia
        flag 2 (0x4L): zuojiaWarehousePresenter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
