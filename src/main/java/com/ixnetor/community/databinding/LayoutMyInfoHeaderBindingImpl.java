/*
 * Fills the profile header from a ZoneDataEntity. setResult stores the entity, sets dirty bit 0x1
 * and requests a rebind; executeBindings later copies the nickname, the uid string and a picture
 * URL derived from the face into three views. Dirty bits are read and cleared together under the
 * object lock, so a setResult that arrives during a bind sets bits again and causes another pass.
 * The nickname, avatar and number views sit in slots 1 to 3 because they are found by binding
 * tags, not by the id table.
 */
package com.ixnetor.community.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.util.UiTool;

public class LayoutMyInfoHeaderBindingImpl extends LayoutMyInfoHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 4 to 10 hold views with no expressions. The array size of 11 passed to mapBindings
        // is the root plus ten views.
        sViewsWithIds.put(R.id.layout_header, 4);
        sViewsWithIds.put(R.id.rich_bg_with_icon, 5);
        sViewsWithIds.put(R.id.rl_head_bg, 6);
        sViewsWithIds.put(R.id.yziv_level_icon, 7);
        sViewsWithIds.put(R.id.onlive_level, 8);
        sViewsWithIds.put(R.id.copy_btn, 9);
        sViewsWithIds.put(R.id.zone_time_layout, 10);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutMyInfoHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutMyInfoHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: for example,
        // copyBtn comes first from slot 9 and userHeaderIcon from slot 1.
        super(bindingComponent, root, 0
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[9]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
                , (com.ixnetor.community.ui.widget.CircleTextView) bindings[8]
                , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[5]
                , (android.widget.RelativeLayout) bindings[6]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[1]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[7]
                , (com.ixnetor.community.ui.widget.ZoneTimeZhaiYouCareLayoutView) bindings[10]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to locate these three views, leaving their
        // plain view tags free.
        this.nicknameTv.setTag(null);
        this.userHeaderIcon.setTag(null);
        this.yanumberTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit for the first full bind. executeBindings tests the mask 0x3, so
            // either this bit or a result change rewrites all three views.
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
        // Only id 33, marked as result, is accepted. Any other id returns false, signalling that
        // the variable does not belong to this layout.
        boolean variableSet = true;
        switch (variableId) {
            // result
            case 33:
                setResult((com.ixnetor.community.entity.net.ZoneDataEntity) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResult(@Nullable com.ixnetor.community.entity.net.ZoneDataEntity Result) {
        this.mResult = Result;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so a setResult before the first frame
            // still leads to one full bind.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the result id, then asks for a rebind so the new values
        // reach the views.
        notifyPropertyChanged(33);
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
            // Snapshot and reset under the lock, so bits set while binding survive for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixnetor.community.entity.net.ZoneDataEntity result = mResult;
        java.lang.String resultUidStr = null;
        java.lang.String resultNickname = null;
        java.lang.String resultSrcPicResultFace = null;
        java.lang.String resultFace = null;

        // Example: after setResult alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so values
        // are recomputed. With a null result, all three strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (result != null) {
                // read result.nickname
                resultNickname = result.getNickname();
                // read result.uidStr
                resultUidStr = result.getUidStr();
                // read result.face
                resultFace = result.getFace();
            }

            // read UiTool.getSrcPic(result.face)
            resultSrcPicResultFace = UiTool.getSrcPic(resultFace);
        }
        // Same mask as the block above, so the views are written exactly when the values were
        // recomputed; a pass with zero bits touches nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nicknameTv, resultNickname);
            com.ixnetor.common.ui.bindingadapter.YzImageViewBindingAdapter.loadImage(this.userHeaderIcon, resultSrcPicResultFace);
            TextViewBindingAdapter.setText(this.yanumberTv, resultUidStr);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): null
    flag mapping end*/
}
