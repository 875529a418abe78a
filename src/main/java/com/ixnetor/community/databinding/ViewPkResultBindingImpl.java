/*
 * Builds a ViewPkResultBinding over an inflated view. mapBindings fills a six-entry array with the
 * root in slot 0 and five id-bearing views in slots 1–5. The private constructor casts them into
 * the superclass order and keeps the root as mboundView0. The only state is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ViewPkResultBindingImpl extends ViewPkResultBinding {
    //sIncludes记录include进来的layout,sViewsWithIds记录带id的view控件。sIncludes为null，是因为没有使用include
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots run 1 to 5 in layout order. The constructor passes them as 4, 1, 3, 5, 2 to fit
        // the superclass parameters.
        sViewsWithIds.put(R.id.pk_level, 1);
        sViewsWithIds.put(R.id.victory_or_fail, 2);
        sViewsWithIds.put(R.id.pk_result, 3);
        sViewsWithIds.put(R.id.img_winning_streak, 4);
        sViewsWithIds.put(R.id.tv_winning_streak, 5);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    //没有数据变量，mDirtyFlags只用来标记是否需要重新绑定
    private long mDirtyFlags = -1;

    /**
     * 6 is the array length: the root plus five mapped views.
     */
    public ViewPkResultBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        //mapBindings通过sIncludes和sViewsWithIds递归收集子view。
        //最终调用的是ViewPkResultBindingImpl的私有构造方法。
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewPkResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[4]
                , (com.ixnetor.community.ui.widget.RKRankLevelBigView) bindings[1]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[3]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[5]
                , (android.support.constraint.ConstraintLayout) bindings[2]
        );
        // The root is a RelativeLayout here, while victoryOrFail in slot 2 is a ConstraintLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        //将根view标记出来
        setRootTag(root);
        // Leaves mDirtyFlags at 1 until executeBindings runs, so hasPendingBindings is true right
        // after construction.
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
        boolean variableSet = true;
        //我们没有使用setVariable，所以只返回true
        return variableSet;
    }

    /**
     * False signals that no rebind is needed; the binding was built with a local field count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        //因为没有数据变量，所以不需要改变。返回false
        return false;
    }

    @Override
    protected void executeBindings() {
        //将mDirtyFlags置为0
        synchronized (this) {
            mDirtyFlags = 0;
        }
        //执行后mDirtyFlags为0，保证它执行一遍就不再执行
    }

}
