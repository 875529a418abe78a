package com.ixnetor.community.ui.widget.gridviewpager;

import android.widget.BaseAdapter;

/**
 * A grid page adapter with one focused (selected) cell; -1 means none.
 */
public abstract class FocusableAdapter extends BaseAdapter {

    protected int focusedId = -1;

    public void setFocusedId(int focusedId) {
        this.focusedId = focusedId;
        notifyDataSetChanged();
    }

    public int getFocusedId() {
        return focusedId;
    }
}
