/*
 * View callbacks for the treasure home page. It covers which page to show, success with the full
 * info or failure with a message, and navigation to the bind-user zone page.
 */
package com.ixnetor.community.ui.biz.treasure.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.invite.RespTreasurePageBean;

public interface TreasureHomePageContract$View extends BaseView {
    //显示哪一页
    void switchTreasurePage(boolean isShowPageOne);

    void getTreasureInfoFail(String msg);

    void getTreasureInfoSuc(RespTreasurePageBean info);

    void goBindUserZonePage();
}
