/*
 * Model for the user points list. It requests one page of points through HttpUtils and reuses the
 * income response type RespUserIncomeBean for its result.
 */
package com.ixnetor.community.ui.biz.treasure.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.invite.RespUserIncomeBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.treasure.contract.TreasureUserPointContract$Model;

public class TreasureUserPointModel implements TreasureUserPointContract$Model {

    @Override
    public ObservableWrapper<RespUserIncomeBean> getUserPointInfo(int currentPage) {
        return HttpUtils.getUserPointInfo(currentPage);
    }
}
