package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView for adapters that also describe a sticky group header (the header shows
 * the group at the top of the list).
 */
public class StickyExpandableListView extends ExpandableListView {

    public StickyExpandableListView(Context context) {
        super(context);
    }

    public StickyExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract static class StickyHeaderAdapter extends BaseExpandableListAdapter {
        /** Fills the sticky header for the group (and child) at the top; alpha fades it out. */
        public abstract void configureHeadView(View headView, int groupPosition, int childPosition, int alpha);

        public abstract void onHeadViewClick(int groupPosition);
    }
}
