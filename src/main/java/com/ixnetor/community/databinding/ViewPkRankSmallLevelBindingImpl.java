/*
 * Builds a ViewPkRankSmallLevelBinding over an inflated view. mapBindings fills a 22-entry array
 * with the root in slot 0 and 21 id-bearing descendants in slots 1–21. The private constructor
 * casts each slot for the superclass and keeps slot 0 as mboundView0. With no variables,
 * mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it, all under the binding's lock.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ViewPkRankSmallLevelBindingImpl extends ViewPkRankSmallLevelBinding {
    //sIncludes记录include进来的layout,sViewsWithIds记录带id的view控件。sIncludes为null，是因为没有使用include
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot numbers follow layout order and must be unique, with slot 0 reserved for the root.
        // For example, R.id.level_name maps to 21, and the private constructor reads bindings[21]
        // as the YzTextView for levelName.
        sViewsWithIds.put(R.id.fl_con, 1);
        sViewsWithIds.put(R.id.img_piagam, 2);
        sViewsWithIds.put(R.id.ll_star_king, 3);
        sViewsWithIds.put(R.id.tv_king_star, 4);
        sViewsWithIds.put(R.id.rl_level, 5);
        sViewsWithIds.put(R.id.rl_star4, 6);
        sViewsWithIds.put(R.id.img_default_star4, 7);
        sViewsWithIds.put(R.id.img_star4, 8);
        sViewsWithIds.put(R.id.rl_star2, 9);
        sViewsWithIds.put(R.id.img_default_star2, 10);
        sViewsWithIds.put(R.id.img_star2, 11);
        sViewsWithIds.put(R.id.rl_star1, 12);
        sViewsWithIds.put(R.id.img_default_star1, 13);
        sViewsWithIds.put(R.id.img_star1, 14);
        sViewsWithIds.put(R.id.rl_star3, 15);
        sViewsWithIds.put(R.id.img_default_star3, 16);
        sViewsWithIds.put(R.id.img_star3, 17);
        sViewsWithIds.put(R.id.rl_star5, 18);
        sViewsWithIds.put(R.id.img_default_star5, 19);
        sViewsWithIds.put(R.id.img_star5, 20);
        sViewsWithIds.put(R.id.level_name, 21);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    //没有数据变量，mDirtyFlags只用来标记是否需要重新绑定
    private long mDirtyFlags = -1;

    /**
     * 22 is the array length, covering slots 0 to 21. An id added at 22 would require 23.
     */
    public ViewPkRankSmallLevelBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        //mapBindings通过sIncludes和sViewsWithIds递归收集子view。
        //最终调用的是ViewPkRankSmallLevelBindingImpl的私有构造方法。
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ViewPkRankSmallLevelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: slot 1 (the FrameLayout) first, then slots
        // 13, 10, 16, 7 and 19 for the default stars. A wrong cast type throws ClassCastException
        // when the binding is built.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[13]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[10]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[16]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[7]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[19]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[2]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[14]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[11]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[17]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[8]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[20]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[21]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[18]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[4]
        );
        // Slot 0 is the root view itself, so this cast must match the layout's root, a
        // RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        //将根view标记出来
        setRootTag(root);
        // Runs after the root is tagged, so the rebind it requests starts from a complete binding.
        // It moves mDirtyFlags from its initial -1 to 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        //将mDirtyFlags赋值为1
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        //执行requestRebind();方法。
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            //在这个地方，如果mDirtyFlags不为0，就返回true,否则返回false
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both arguments are ignored, so no variable is stored whatever id is passed.
        boolean variableSet = true;
        //我们没有使用setVariable，所以只返回true
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        //因为没有数据变量，所以不需要改变。返回false
        return false;
    }

    @Override
    protected void executeBindings() {
        //将mDirtyFlags置为0
        synchronized (this) {
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
        //执行后mDirtyFlags为0，保证它执行一遍就不再执行
    }

}
