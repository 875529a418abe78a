/*
 * Generated binding code calls each static adapter with the value bound in XML. Only onPreDraw
 * keeps state: it remembers the listener it last added to each view so that a rebind can replace
 * it.
 */
package com.kelin.mvvmlight.bindingadapter.view;

import android.databinding.BindingAdapter;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Data binding adapters that let layout XML set the visibility, the text size and a pre-draw
 * listener of a view.
 */
public class ViewBindingAdapter {

    /**
     * Both the view keys and the listener values are held weakly, so this map keeps neither alive.
     */
    private static final Map<View, WeakReference<ViewTreeObserver.OnPreDrawListener>> PRE_DRAW_LISTENERS =
            new WeakHashMap<View, WeakReference<ViewTreeObserver.OnPreDrawListener>>();

    @BindingAdapter("visibility")
    public static void setVisibility(View view, int visibility) {
        // Takes a View constant such as View.GONE.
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
        // Removing the earlier listener first keeps at most one adapter-added listener per view;
        // binding null only removes the old one.
        WeakReference<ViewTreeObserver.OnPreDrawListener> oldRef = PRE_DRAW_LISTENERS.remove(view);
        ViewTreeObserver.OnPreDrawListener oldListener = oldRef != null ? oldRef.get() : null;
        if (oldListener != null) {
            view.getViewTreeObserver().removeOnPreDrawListener(oldListener);
        }
        if (listener != null) {
            view.getViewTreeObserver().addOnPreDrawListener(listener);
            PRE_DRAW_LISTENERS.put(view, new WeakReference<ViewTreeObserver.OnPreDrawListener>(listener));
        }
    }
}
