/*
 * Callback that passes a newly built banner view to its receiver.
 */
package com.ixnetor.community.ui.biz.livelist.listener;

import android.view.View;

/**
 * banner生成后回调，由列表把它加为头部
 */
public interface BannerDisplayListener {

    void onAddBanner(View bannerView);
}
