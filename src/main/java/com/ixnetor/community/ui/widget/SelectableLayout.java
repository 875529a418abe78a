/*
 * Linear container whose direct children act as a toggle group. Tapping a child selects it and
 * clears every other child; tapping it again clears it. The OnSelectedListener hears only about
 * the tapped child. Children are wired up in onFinishInflate, so only those present after XML
 * inflation respond to taps.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SelectableLayout extends LinearLayout implements View.OnClickListener {
    private OnSelectedListener onSelectedListener;

    public SelectableLayout(Context context) {
        super(context);

    }

    public SelectableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Runs once XML children exist; views added later with addView get no click listener from
        // here.
        int chileCount = getChildCount();
        if (chileCount > 0) {
            for (int i = 0; i < chileCount; i++) {
                getChildAt(i).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        select(v.getId());
    }

    /**
     * For children A (selected) and B, select(B's id) sets B selected, clears A and calls the
     * listener once with (B, true); a second select(B's id) gives (B, false). Children that get
     * cleared are not reported, and if several children share the id, each of them toggles.
     */
    public void select(int id) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View viewChild = getChildAt(i);
            if (viewChild.getId() == id) {
                viewChild.setSelected(!viewChild.isSelected());
                if (null != onSelectedListener) {
                    onSelectedListener.onSelected(viewChild, viewChild.isSelected());
                }
            } else {
                viewChild.setSelected(false);
            }
        }
    }

    /**
     * 如果当前按钮处于选中状态，则取消选择
     */
    public void cancelSelectedIfSelecting(int id) {
        // Unlike select, this leaves other children alone and never calls the listener; it stops
        // at the first selected match.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View viewChild = getChildAt(i);
            if (viewChild.getId() == id && viewChild.isSelected()) {
                viewChild.setSelected(false);
                return;
            }
        }
    }

    /**
     * Clears every child without notifying the listener.
     */
    public void cancelSelected() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View viewChild = getChildAt(i);
            viewChild.setSelected(false);

        }
    }

    /**
     * True only when a child with this id is currently selected; an unknown id gives false.
     */
    public boolean isChildSelected(int id) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View viewChild = getChildAt(i);
            if (viewChild.getId() == id && viewChild.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(View v, boolean selected);
    }
}
