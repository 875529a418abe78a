/*
 * Subclass of the pull-to-refresh library's list view that adds no behavior; its constructors pass
 * straight to PullToRefreshListView, one of them taking the pull Mode in code rather than from XML
 * attributes.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SearchFriendPullToRefreshListView extends PullToRefreshListView {
    public SearchFriendPullToRefreshListView(Context context) {
        super(context);
    }

    public SearchFriendPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchFriendPullToRefreshListView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }
}
