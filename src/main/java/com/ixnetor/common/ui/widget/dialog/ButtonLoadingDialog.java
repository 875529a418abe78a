package com.ixnetor.common.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetor.common.R;

/**
 * Loading state of a button: while shown, the button is blanked and a spinner turns in its place,
 * and a transparent dialog over the screen keeps the user from acting again until dismissed.
 */
public class ButtonLoadingDialog extends android.app.Dialog implements DialogInterface.OnDismissListener {

    /** The button being shown as loading. */
    protected View orighinalView;
    /** The button's text before it was blanked. */
    protected String text;
    /** The button's parent, and the button's place in it. */
    protected ViewGroup group;
    protected int viewChildIndex;
    /** Holds the button and the spinner in the button's place while loading. */
    protected FrameLayout progressContainer;
    /** The button's own layout params, put back on dismiss. */
    protected ViewGroup.LayoutParams textViewLayoutParams;

    public ButtonLoadingDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setOnDismissListener(this);
    }

    /**
     * Shows the view as loading until dismiss().
     */
    public void show(View view) {
        if (isShowing()) {
            return;
        }
        orighinalView = view;
        textViewLayoutParams = view.getLayoutParams();
        initDialog();
        show();
    }

    /**
     * Puts a container holding the button (blanked, at its size) and a spinner in the button's
     * place.
     */
    protected void initDialog() {
        setCancelable(false);
        if (orighinalView instanceof TextView) {
            text = ((TextView) orighinalView).getText().toString();
        }
        group = (ViewGroup) orighinalView.getParent();
        viewChildIndex = group.indexOfChild(orighinalView);
        int width = orighinalView.getWidth();
        int height = orighinalView.getHeight();
        group.removeView(orighinalView);

        progressContainer = new FrameLayout(getContext());
        group.addView(progressContainer, viewChildIndex, textViewLayoutParams);
        progressContainer.addView(orighinalView, new FrameLayout.LayoutParams(width, height));
        if (orighinalView instanceof TextView) {
            ((TextView) orighinalView).setText("");
        }

        ImageView spinner = new ImageView(getContext());
        int size = (int) (height / 2.5);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        progressContainer.addView(spinner, params);
        spinner.setImageResource(R.drawable.button_load_white);
        if (spinner.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) spinner.getDrawable()).start();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (orighinalView instanceof TextView && text != null) {
            ((TextView) orighinalView).setText(text);
        }
    }

    /**
     * Puts the button back in its place with its own layout params.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        group.removeView(progressContainer);
        progressContainer.removeView(orighinalView);
        group.addView(orighinalView, viewChildIndex, textViewLayoutParams);
    }
}
