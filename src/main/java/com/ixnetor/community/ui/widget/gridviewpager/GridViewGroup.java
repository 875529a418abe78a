/*
 * Wraps a single grid, set to the given number of columns, that grows to fit all its rows.
 */
package com.ixnetor.community.ui.widget.gridviewpager;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

/**
 * One page of a GridViewPager: a grid of the page's items.
 */
public class GridViewGroup extends FrameLayout {

    private final CustomGridView gridView;

    public GridViewGroup(Context context, int numColumns) {
        super(context);
        gridView = new CustomGridView(context);
        gridView.setNumColumns(numColumns);
        // A transparent selector means a pressed cell shows no highlight.
        gridView.setSelector(android.R.color.transparent);
        gridView.setVerticalScrollBarEnabled(false);
        // Full width but wrap-content height, so the page is as tall as the grid's rows.
        addView(gridView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public GridView getGridView() {
        return gridView;
    }
}
