/*
 * Data-binding adapters that pass the "onTitlebarClick" listener and the "titleText" string
 * straight to the matching YZTitleBar setters.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixnetor.community.ui.widget.YZTitleBar;

public class YzTitleBarBindingAdapter {

    @BindingAdapter("onTitlebarClick")
    public static void   setOnTitlebarClickListener(YZTitleBar titleBar, YZTitleBar.OnTitlebarClickListener listener){
        titleBar.setOnTitlebarClickListener(listener);

    }
    @BindingAdapter("titleText")
    public static void   setTitleText(YZTitleBar titleBar, String title){
        titleBar.setTitleText(title);

    }
}
