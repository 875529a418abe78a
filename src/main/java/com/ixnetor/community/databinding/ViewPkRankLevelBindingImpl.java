/*
 * Builds a ViewPkRankLevelBinding over an inflated view. mapBindings fills a 24-entry array with
 * the root in slot 0 and 23 id-bearing descendants in slots 1–23. The private constructor casts
 * each slot and passes it to the superclass in parameter order. The root becomes the superclass's
 * rlParent, so no separate root field is kept. With no variables, mDirtyFlags alone tracks whether
 * executeBindings still has to run.
 */
package com.ixnetor.community.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixnetor.community.R;

public class ViewPkRankLevelBindingImpl extends ViewPkRankLevelBinding {
    //sIncludes记录include进来的layout,sViewsWithIds记录带id的view控件。sIncludes为null，是因为没有使用include
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Numbers follow layout order, so star 4's group (slots 4–6) comes before star 2's (7–9),
        // star 1's (10–12), star 3's (13–15) and star 5's (16–18). A new id needs the next free
        // number and a larger array.
        sViewsWithIds.put(R.id.rl_webp, 1);
        sViewsWithIds.put(R.id.iv_picture, 2);
        sViewsWithIds.put(R.id.rl_level, 3);
        sViewsWithIds.put(R.id.rl_star4, 4);
        sViewsWithIds.put(R.id.img_default_star4, 5);
        sViewsWithIds.put(R.id.img_star4, 6);
        sViewsWithIds.put(R.id.rl_star2, 7);
        sViewsWithIds.put(R.id.img_default_star2, 8);
        sViewsWithIds.put(R.id.img_star2, 9);
        sViewsWithIds.put(R.id.rl_star1, 10);
        sViewsWithIds.put(R.id.img_default_star1, 11);
        sViewsWithIds.put(R.id.img_star1, 12);
        sViewsWithIds.put(R.id.rl_star3, 13);
        sViewsWithIds.put(R.id.img_default_star3, 14);
        sViewsWithIds.put(R.id.img_star3, 15);
        sViewsWithIds.put(R.id.rl_star5, 16);
        sViewsWithIds.put(R.id.img_default_star5, 17);
        sViewsWithIds.put(R.id.img_star5, 18);
        sViewsWithIds.put(R.id.rl_king_star, 19);
        sViewsWithIds.put(R.id.star, 20);
        sViewsWithIds.put(R.id.king_star, 21);
        sViewsWithIds.put(R.id.level_protect, 22);
        sViewsWithIds.put(R.id.big_level_name, 23);
    }
    //没有数据变量，mDirtyFlags只用来标记是否需要重新绑定
    private long mDirtyFlags = -1;

    /**
     * 24 is the array length, covering slots 0 through 23.
     */
    public ViewPkRankLevelBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        //mapBindings通过sIncludes和sViewsWithIds递归收集子view。
        //最终调用的是ViewPkRankLevelBindingImpl的私有构造方法。
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ViewPkRankLevelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first cast reads slot 23 because bigLevelName is the first view parameter. A cast
        // type that does not match the layout's view throws ClassCastException here.
        super(bindingComponent, root, 0
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[23]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[11]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[8]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[14]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[5]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[17]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[12]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[9]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[15]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[6]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[18]
                , (com.ixnetor.community.ui.widget.WebpAnimationView) bindings[2]
                , (com.ixnetor.community.ui.widget.YzTextView) bindings[21]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[22]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.ixnetor.common.ui.widget.YzImageView) bindings[20]
        );
        // rlParent holds slot 0, the root, so its plain tag is cleared before setRootTag links
        // that same view to this binding.
        rlParent.setTag(null);
        //将根view标记出来
        setRootTag(root);
        // Called last, once the views and root tag are in place, so the rebind it requests works
        // on a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        //将mDirtyFlags赋值为1
        synchronized (this) {
            // Any nonzero value means pending. Only this single bit is used, since the layout has
            // no variables.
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
        // Both arguments are ignored, so a true result does not mean a value was stored.
        boolean variableSet = true;
        //我们没有使用setVariable，所以只返回true
        return variableSet;
    }

    /**
     * False tells ViewDataBinding that no rebind follows the change. With a local field count of
     * 0, no field is observed in the first place.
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
            // Clearing under the lock pairs with the locked read in hasPendingBindings. From here
            // on that method returns false until invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
        //执行后mDirtyFlags为0，保证它执行一遍就不再执行
    }

}
