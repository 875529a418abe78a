// Stand-in for com.lcodecore.tkrefreshlayout (TwinklingRefreshLayout, a fork of it): the header view contract.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /** fraction: pulled height over the refresh height (1 and more: releasing refreshes). */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    void startAnim(float maxHeadHeight, float headHeight);

    /** The refresh finished; call animEndListener once the header is done showing it. */
    void onFinish(OnAnimEndListener animEndListener);

    void reset();
}
