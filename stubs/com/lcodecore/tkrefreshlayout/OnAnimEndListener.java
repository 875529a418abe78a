// Stand-in for com.lcodecore.tkrefreshlayout (TwinklingRefreshLayout): end of a header's finishing animation.
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
