// Stand-in for com.lcodecore.tkrefreshlayout (TwinklingRefreshLayout): the refresh / load-more callbacks.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    /** Pulled down past the header height and released: load the first page again. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** Pulled up past the footer height and released, or scrolled to the end with auto load-more. */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    /** A pull up released short of loading, while it springs back; fraction goes down to 0. */
    public void onPullUpReleasing(TwinklingRefreshLayout refreshLayout, float fraction) {
    }
}
