/*
 * Binds the hollow_text attribute straight to HollowView.setHollowText, passing any value through
 * unchanged.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixnetor.community.ui.widget.HollowView;

public class HollowViewBindingAdapter {
    @BindingAdapter("hollow_text")
    public static void setHollowText(HollowView hollowView, String hollowText) {
        hollowView.setHollowText(hollowText);
    }
}
