/*
 * Attaches debounced click listeners to five views in MyDiamondFragment's layout, each forwarding
 * to target.onClick. It assigns no fields on the target. unbind detaches each listener, drops its
 * reference and nulls the target, and throws IllegalStateException if called again.
 */
package com.ixnetor.community.ui.biz.pay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetor.community.R;

public class MyDiamondFragment_ViewBinding<T extends MyDiamondFragment> implements Unbinder {
    /**
     * A null value after unbind is the signal that the bindings are already cleared.
     */
    protected T target;
    /**
     * These five fields exist only so unbind can reach the views and remove their listeners.
     */
    private View view2131298351;
    private View view2131296281;
    private View view2131296283;
    private View view2131296591;
    private View view2131296282;

    @UiThread
    public MyDiamondFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The "method 'onClick'" text appears in the exception that is thrown if the id is missing
        // from source.
        view = Utils.findRequiredView(source, R.id.tv_my_diamond_recharge_zhaibi, "method 'onClick'");
        view2131298351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.CommonListItem_buy_diamond, "method 'onClick'");
        view2131296281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.CommonListItem_earn_zhaibi, "method 'onClick'");
        view2131296283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.commonListItem_exchange_diamond, "method 'onClick'");
        view2131296591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.CommonListItem_buy_invite, "method 'onClick'");
        view2131296282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of dereferencing the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Removing the listeners breaks the reference from each view to the fragment captured in
        // the anonymous classes.
        view2131298351.setOnClickListener(null);
        view2131298351 = null;
        view2131296281.setOnClickListener(null);
        view2131296281 = null;
        view2131296283.setOnClickListener(null);
        view2131296283 = null;
        view2131296591.setOnClickListener(null);
        view2131296591 = null;
        view2131296282.setOnClickListener(null);
        view2131296282 = null;

        // Cleared last so the guard above rejects any later unbind.
        this.target = null;
    }
}
