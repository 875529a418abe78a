/*
 * Callbacks for the FenSi list screen: a first page on refresh, further pages on load-more, a
 * failure message and item clicks by position.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.ZoneGetFenSiListEntity;

public interface FenSiContract$View extends BaseView {
    void refreshSuccess(ZoneGetFenSiListEntity dataEntity);

    void requestFail(String msg);

    void loadMoreSuc(ZoneGetFenSiListEntity dataEntity);

    void onItemClick(View v,int position);
}
