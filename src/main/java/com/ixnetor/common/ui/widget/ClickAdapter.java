package com.ixnetor.common.ui.widget;

import android.view.View;

/**
 * Click listener of a text span that also takes long clicks, carrying the objects the span was
 * made for (set with setObj before each click is handed on).
 */
public class ClickAdapter implements View.OnClickListener {

    protected Object[] objects;

    public void setObj(Object... objects) {
        this.objects = objects;
    }

    @Override
    public void onClick(View v) {
    }

    public void onLongClick(View v) {
    }
}
