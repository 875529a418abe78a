/*
 * Connects the ytv_area view's clicks to the target fragment's onClick, using a debouncing
 * listener. unbind removes that listener and drops both references; calling it a second time
 * throws IllegalStateException.
 */
package com.ixnetor.community.ui.biz.ranklist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetor.community.R;

public class RankListMainFragment_ViewBinding<T extends RankListMainFragment> implements Unbinder {
    protected T target;

    private View view2131298755;

    @UiThread
    public RankListMainFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no ytv_area view. The string names the target method for the
        // error message.
        view = Utils.findRequiredView(source, R.id.ytv_area, "method 'onClick'");
        view2131298755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        view2131298755.setOnClickListener(null);
        view2131298755 = null;

        target = null;
    }
}
