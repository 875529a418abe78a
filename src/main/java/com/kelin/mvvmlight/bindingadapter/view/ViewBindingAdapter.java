package com.kelin.mvvmlight.bindingadapter.view;

import android.databinding.BindingAdapter;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Data binding adapters that let layout XML set the visibility, the text size and a pre-draw
 * listener of a view.
 */
public class ViewBindingAdapter {

    @BindingAdapter("visibility")
    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * The size is in sp.
     */
    @BindingAdapter("textSize")
    public static void setTextSize(TextView textView, float size) {
        textView.setTextSize(size);
    }

    @BindingAdapter("onPreDraw")
    public static void onPreDrawListener(View view, ViewTreeObserver.OnPreDrawListener listener) {
        if (listener != null) {
            view.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }
}
