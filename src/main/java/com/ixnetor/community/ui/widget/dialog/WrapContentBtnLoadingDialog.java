/*
 * A loading state for a button that swaps the button, inside its own parent, for a frame. The
 * frame holds the button, with its text or image cleared, and a centred animated spinner drawn
 * over it. initDialog records the button's parent and child index, removes it, inserts the frame
 * at that index, and puts the button inside the frame. onDismiss reverses these steps: the frame
 * is removed, and the button gets the layout params held in textViewLayoutParams and goes back to
 * its original index.
 */
package com.ixnetor.community.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.dialog.ButtonLoadingDialog;
import com.ixnetor.community.R;

/**
 * 包裹内容的按钮dialog
 */

public class WrapContentBtnLoadingDialog extends ButtonLoadingDialog {

    /**
     * Saved so that onDismiss can give an ImageView its icon back after it is blanked during
     * loading.
     */
    private Drawable originalDrawable;

    public WrapContentBtnLoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void initDialog() {
        setCancelable(false);
        // The button's current measured size is written into its own layout params before it is
        // detached.
        orighinalView.getLayoutParams().height = orighinalView.getHeight();
        orighinalView.getLayoutParams().width = orighinalView.getWidth();

        if (orighinalView instanceof TextView) {
            text = ((TextView) orighinalView).getText().toString();
        }

        group = ((ViewGroup) orighinalView.getParent());
        // The index is recorded so that the frame, and later the restored button, take the same
        // slot among the parent's children.
        viewChildIndex = group.indexOfChild(orighinalView);

        // The button must leave its parent before it can be added to the frame, because a view can
        // have only one parent.
        group.removeView(orighinalView);
        progressContainer = new FrameLayout(getContext());

        // The button now wraps its width and fills the height. The frame is given these same
        // params, so it takes the button's place in the layout.
        orighinalView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        orighinalView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        progressContainer.setLayoutParams(orighinalView.getLayoutParams());
        group.addView(progressContainer, viewChildIndex);
        progressContainer.addView(orighinalView);

        if (orighinalView instanceof TextView) {
            ((TextView) orighinalView).setText("");
        } else if (orighinalView instanceof ImageView) {
            originalDrawable = ((ImageView) orighinalView).getDrawable();
            ((ImageView) orighinalView).setImageResource(0);
        }

        ImageView imageView = new ImageView(getContext());
        progressContainer.addView(imageView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        // The spinner is a square 1/2.5 of the button's height; for example, a 100 px button gets
        // a 40 px spinner.
        layoutParams.width = (int) (orighinalView.getHeight() / 2.5);
        layoutParams.height = (int) (orighinalView.getHeight() / 2.5);
        imageView.setImageResource(R.drawable.button_load_white);
        ((AnimationDrawable) imageView.getDrawable()).start();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The frame is removed first and the button is taken out of it, so the button is free to
        // go back into the parent.
        group.removeView(progressContainer);
        progressContainer.removeView(orighinalView);
        orighinalView.setLayoutParams(textViewLayoutParams);
        ViewParent parent = orighinalView.getParent();
        // If the button still has a parent, it is detached again here, because addView would fail
        // on a view that already has one.
        if (parent != null) {
            ((ViewGroup) parent).removeView(orighinalView);
        }
        group.addView(orighinalView, viewChildIndex);
        if (orighinalView instanceof ImageView) {
            ((ImageView) orighinalView).setImageDrawable(originalDrawable);
        }
    }
}
