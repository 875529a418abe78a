/*
 * Callbacks a presenter drives on a live-list screen: refresh and load-more outcomes, including a
 * separate exception path on refresh, an end-of-data signal, and item taps carrying the tapped
 * view, position and a Bitmap.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

import android.graphics.Bitmap;
import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;

public interface LiveCommonContract$CommonView extends BaseView {
    void onReFreshSuccess(HomePageRoomDataBean dataBean, boolean showHeader);

    void onReFreshFail(String error);

    void onReFreshException();

    void onLoadMoreSuccess(HomePageRoomDataBean dataBean);

    void onLoadMoreFail(String error);

    void noMoreData();

    void onItemClick(View v, int position, Bitmap bitmap);
}
