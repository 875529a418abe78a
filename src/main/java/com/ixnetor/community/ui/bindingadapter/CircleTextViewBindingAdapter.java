/*
 * Binds the lev attribute to a CircleTextView's text content, and a null value leaves the previous
 * text in place.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixnetor.community.ui.widget.CircleTextView;

public class CircleTextViewBindingAdapter {
    @BindingAdapter("lev")
    public static void setLinkText(CircleTextView tv, String text) {
        if (text != null) {
            tv.setTextContent(text);
        }
    }
}
