package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

/**
 * App state from the open API: the newest Android version under review.
 */
public class AppStateBean extends BaseBean {

    public int androidVersion;
}
