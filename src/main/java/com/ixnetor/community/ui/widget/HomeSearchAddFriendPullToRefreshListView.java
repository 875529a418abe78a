/*
 * Pull-to-refresh list view that adds no behaviour. Each constructor passes its arguments straight
 * to the matching PullToRefreshListView constructor.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class HomeSearchAddFriendPullToRefreshListView extends PullToRefreshListView {
    public HomeSearchAddFriendPullToRefreshListView(Context context) {
        super(context);
    }

    public HomeSearchAddFriendPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The mode argument picks which pull directions trigger a refresh, as PullToRefreshBase.Mode
     * defines them.
     */
    public HomeSearchAddFriendPullToRefreshListView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }
}
