/*
 * Binds the onHookTouch attribute to a HookRelativeLayout by handing the given touch listener to
 * setOnHookTouchListener as it is.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.view.View;

import com.ixnetor.community.ui.widget.HookRelativeLayout;

public class HookRelativeLayoutViewBindingAdapter {
    @BindingAdapter("onHookTouch")
    public static void setOnHookTouchListener(HookRelativeLayout hookRelativeLayout, View.OnTouchListener onTouchListener) {
        hookRelativeLayout.setOnHookTouchListener(onTouchListener);
    }
}
