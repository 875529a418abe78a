/*
 * Wraps an already inflated view tree whose root is a ConstraintLayout. The public constructor has
 * mapBindings collect the root and eight id-bearing descendants into a nine-slot array. The
 * private constructor passes slots 1–8 to the superclass and keeps slot 0 as mboundView0. There
 * are no data variables, so the only state is mDirtyFlags: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it, all under the binding's own lock.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ViewPkProgressBindingImpl extends ViewPkProgressBinding {

//sIncludes记录include进来的layout,sViewsWithIds记录带id的view控件。sIncludes为null，是因为没有使用include
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is the slot in the mapBindings array where the view with that id is placed.
        // Slot 0 is reserved for the root, so numbering starts at 1, and every number must be
        // unique.
        sViewsWithIds.put(R.id.v_left_progress, 1);
        sViewsWithIds.put(R.id.v_right_progress, 2);
        sViewsWithIds.put(R.id.iv_light_left, 3);
        sViewsWithIds.put(R.id.iv_light_right, 4);
        sViewsWithIds.put(R.id.tv_left_points, 5);
        sViewsWithIds.put(R.id.tv_right_points, 6);
        sViewsWithIds.put(R.id.recycler_view_left_devotion, 7);
        sViewsWithIds.put(R.id.recycler_view_devotion_right, 8);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
//没有数据变量，mDirtyFlags只用来标记是否需要重新绑定
    private long mDirtyFlags = -1;

    /**
     * The 9 passed to mapBindings is the array length, one more than the highest slot, 8. Adding
     * an id in slot 9 would require 10.
     */
    public ViewPkProgressBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        //mapBindings通过sIncludes和sViewsWithIds递归收集子view。
        //最终调用的是ViewPkProgressBindingImpl的私有构造方法。
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewPkProgressBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, not in slot order: slot 3
        // (iv_light_left) is first, and slot 8 (recycler_view_devotion_right) comes before slot 7.
        // Every cast must follow that order. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        //将根view标记出来
        setRootTag(root);
        //把mDirtyFlags设置为非0的数字并请求重新绑定
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        //将mDirtyFlags赋值为1
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        //执行requestRebind();方法。
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts at -1, which is already nonzero, so pending work is reported from
        // construction until the first executeBindings.
        synchronized(this) {
            //在这个地方，如果mDirtyFlags不为0，就返回true,否则返回false
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        //执行后mDirtyFlags为0，保证它执行一遍就不再执行
    }

}
