/*
 * Callbacks for the level ranking screen: the first list page and the user's own rank each have
 * success and failure calls, and further pages report success, the end of the data or failure.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.MyOnLineRankEntity;
import com.ixnetor.community.entity.net.OnLineLevelRankEntity;

public interface OnLineLevelRankContract$View extends BaseView {
    void getOnLineLevelDataSuc(OnLineLevelRankEntity entity);

    void getMyRankSuc(MyOnLineRankEntity rankEntitys);

    void loadMoreSuc();

    void noMoreData();

    void loadMoreFail();

    void getOnLineLevelDataFail(String msg);

    void getMyRankFail(String msg);

    void  inCurrentList();
}
