/*
 * Binds one rank-list entry to the text views of a rank row. The public constructor collects the
 * views of the inflated tree into an 11-slot array, passes them to the base class and requests a
 * first rebind. setVariable or setListEntity stores the entity, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the dirty bits under the instance lock. When bit
 * 0x1 or 0x4 is set, it copies nickname, times, rank id and score into four text views, so
 * mDirtyFlags is the state that setters and the binding pass share.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ViewRankTop3BindingImpl extends ViewRankTop3Binding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 10 of the bindings array; slots 1 to 4 hold the four text
        // views whose tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yiv_rank_left_icon, 5);
        sViewsWithIds.put(R.id.ytv_rank_top_text, 6);
        sViewsWithIds.put(R.id.rich_bg_with_icon, 7);
        sViewsWithIds.put(R.id.yiv_rank_face, 8);
        sViewsWithIds.put(R.id.circle_tv_user_grade, 9);
        sViewsWithIds.put(R.id.ytv_right_tip_text, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewRankTop3BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 11 must cover the highest slot, 10, or reading bindings[10] in the next
        // constructor would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ViewRankTop3BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base class in its parameter order, not slot order: slot 9 comes first
        // and slot 10 last, and swapping two same-typed text views would bind the wrong fields.
        super(bindingComponent, root, 0
                , (com.ixnetor.community.ui.widget.CircleTextView) bindings[9]
                , (com.ixnetor.community.ui.widget.RichBgWithIconView) bindings[7]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[8]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[5]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[2]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[3]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[1]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[6]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[10]
        );
        this.mDirtyFlags = 0xffffffffffffffffL;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to locate the root and the four bound text views, once
        // they have been captured.
        this.mboundView0.setTag(null);
        this.ytvRankName.setTag(null);
        this.ytvRankTime.setTag(null);
        this.ytvRankTopNum.setTag(null);
        this.ytvRightNumText.setTag(null);
        setRootTag(root);
        // Runs only after all view fields are set, because it schedules a binding pass that writes
        // to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only bit 0x4, which is still inside the 0x5 mask tested in executeBindings,
                // so a full refresh rewrites all four texts even when no entity was set.
                mDirtyFlags = 0x4L;
        }
        // Called outside the lock so that scheduling does not run while the monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x4 left by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id: 21 and 17 return true, and any other id returns false so the
        // caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        if (21 == variableId) {
            // The cast throws ClassCastException if id 21 comes with an object of another type.
            setListEntity((com.ixnetor.community.entity.ranklist.RankListEntity) variable);
        }
        else if (17 == variableId) {
            setPresenter((com.ixnetor.community.ui.biz.ranklist.presenter.ZoneRankListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and later shows as empty name and time, rank "0" and score "null"; the
     * field is written before the dirty bit so the next pass reads the new entity.
     */
    public void setListEntity(@Nullable com.ixnetor.community.entity.ranklist.RankListEntity ListEntity) {
        this.mListEntity = ListEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 21 changed before the rebind is scheduled.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.ixnetor.community.ui.biz.ranklist.presenter.ZoneRankListPresenter Presenter) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every field change is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them in one locked step; a setter that runs
        // during the pass sets new bits that survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listEntityScore = null;
        java.lang.String listEntityTimes = null;
        // Stays 0 when the entity is null, so the rank text then becomes "0".
        int listEntityRankId = 0;
        java.lang.String stringValueOfListEntityRankId = null;
        java.lang.String listEntityNickname = null;
        java.lang.String stringValueOfListEntityScore = null;
        com.ixnetor.community.entity.ranklist.RankListEntity listEntity = mListEntity;

        // 0x5 is bit 0x1 (entity changed) or bit 0x4 (full refresh); for example, flags 0x4 gives
        // 0x4 & 0x5 = 0x4, which is nonzero, so the values are read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null entity all strings stay null; String.valueOf(Object) then turns the
                // null score into the text "null".
                if (listEntity != null) {
                    // read listEntity.score
                    listEntityScore = listEntity.score;
                    // read listEntity.times
                    listEntityTimes = listEntity.times;
                    // read listEntity.rankId
                    listEntityRankId = listEntity.rankId;
                    // read listEntity.nickname
                    listEntityNickname = listEntity.nickname;
                }

                // read String.valueOf(listEntity.score)
                stringValueOfListEntityScore = java.lang.String.valueOf(listEntityScore);
                // read String.valueOf(listEntity.rankId)
                stringValueOfListEntityRankId = java.lang.String.valueOf(listEntityRankId);
        }
        // Same mask as the read step, so views are written only when their values were computed in
        // this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ytvRankName, listEntityNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ytvRankTime, listEntityTimes);
            // The int rank id is shown as text, for example rankId 3 becomes "3".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ytvRankTopNum, stringValueOfListEntityRankId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ytvRightNumText, stringValueOfListEntityScore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listEntity
        flag 2 (0x4L): null
    flag mapping end*/
}
