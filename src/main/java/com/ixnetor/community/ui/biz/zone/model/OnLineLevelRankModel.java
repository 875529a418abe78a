/*
 * Loads the user's own online-time ranking and the per-level ranking list, each through one HTTP
 * helper call.
 */
package com.ixnetor.community.ui.biz.zone.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.MyOnLineRankEntity;
import com.ixnetor.community.entity.net.OnLineLevelRankEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.OnLineLevelRankContract$Model;

public class OnLineLevelRankModel implements OnLineLevelRankContract$Model  {

    @Override
    public ObservableWrapper<MyOnLineRankEntity> requestMyRankList(String userInfoId) {
        return HttpUtils.getOnLineTimeMyRankList(userInfoId);
    }

    @Override
    public ObservableWrapper<OnLineLevelRankEntity> requestOnLineLevelAndRankList(String userInfoId, int lev) {
        return HttpUtils.getOnLineTimeLevelAndRankList(userInfoId,lev);
    }
}
