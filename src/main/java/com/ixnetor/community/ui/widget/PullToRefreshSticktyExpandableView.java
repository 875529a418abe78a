/*
 * Supplies the pull-to-refresh base with a StickyExpandableListView built from this view's own
 * attributes.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;

/**
 * Pull-to-refresh around a StickyExpandableListView.
 */
public class PullToRefreshSticktyExpandableView extends PullToRefreshAdapterViewBase<StickyExpandableListView> {

    public PullToRefreshSticktyExpandableView(Context context) {
        super(context);
    }

    public PullToRefreshSticktyExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected StickyExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        StickyExpandableListView listView = new StickyExpandableListView(context, attrs);
        // Gives the inner list the platform's standard list id.
        listView.setId(android.R.id.list);
        // A null group indicator removes the default expand arrow from group rows.
        listView.setGroupIndicator(null);
        return listView;
    }
}
