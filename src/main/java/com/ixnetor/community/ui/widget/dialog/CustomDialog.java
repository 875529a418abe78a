/*
 * Inflates the layout on create and sets it as content over a transparent, title-less window, then
 * applies any stored width. A width set before show is kept for onCreate, and one set after the
 * view exists is applied at once. The text and image helpers look views up by id, so they need the
 * dialog to be created first.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A dialog over one layout. When the layout is a data-binding layout its binding is kept in
 * {@link #binding}. After the view is set, {@link #initView()} runs and then the
 * OnViewCreatedListener, so factories can fill the view without a subclass.
 */
public class CustomDialog<T extends ViewDataBinding> extends Dialog {

    public interface OnViewCreatedListener<D> {
        void onViewCreated(D dialog);
    }

    protected Context mContext;
    protected T binding;
    /**
     * Read only in onCreate, so calling setLayout after the dialog has been created changes
     * nothing.
     */
    private int layoutId;
    private View contentView;
    /**
     * Window width in px; 0 leaves the theme's width in place.
     */
    private int width;
    private OnViewCreatedListener onViewCreatedListener;

    public CustomDialog(int layoutId, Context context) {
        this(layoutId, context, 0);
    }

    public CustomDialog(int layoutId, Context context, int themeResId) {
        super(context, themeResId);
        this.layoutId = layoutId;
        this.mContext = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated without a parent, so the root's own layout width and height are
        // dropped and the window size comes from the theme or from width.
        contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        Object tag = contentView.getTag();
        // Generated data-binding layouts tag their root with a "layout/..." string, so only such
        // roots are bound; for any other layout, binding stays null.
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            binding = (T) DataBindingUtil.bind(contentView);
        }
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Applying the stored width here overrides any width that fitWidth or fullScreen set
            // before show.
            if (width > 0) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        initView();
        if (onViewCreatedListener != null) {
            onViewCreatedListener.onViewCreated(this);
        }
    }

    /** Runs once the content view (and binding) exists. */
    protected void initView() {
    }

    public View getContentView() {
        return contentView;
    }

    public void setLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    /** The window width in px, applied when the dialog is created. */
    public void setWidth(int width) {
        this.width = width;
        Window window = getWindow();
        // Before onCreate the width is only stored; a non-null content view shows that creation
        // has already happened.
        if (contentView != null && window != null) {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnViewCreatedListener(OnViewCreatedListener onViewCreatedListener) {
        this.onViewCreatedListener = onViewCreatedListener;
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    /** textSize in sp */
    public void setText(int viewId, CharSequence text, int textSize) {
        TextView textView = (TextView) findViewById(viewId);
        textView.setText(text);
        textView.setTextSize(textSize);
    }

    public void setImageResrouce(int viewId, int resId) {
        ((ImageView) findViewById(viewId)).setImageResource(resId);
    }

    /** The window spans the screen width. */
    public void fitWidth() {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The window covers the whole screen. */
    public void fullScreen() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Both dimensions are set on the window attributes, whereas fitWidth keeps the height
            // as wrap content.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
    }
}
