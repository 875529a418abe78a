/*
 * Callbacks for the family home page: results of joining, exiting, cancelling an exit and forced
 * exit; the zone data; the first and later pages of the weekly ranking with an end-of-data signal;
 * and the outcome of notice updates and logo uploads.
 */
package com.ixnetor.community.ui.biz.familygroup.constract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.FamilyZoneEntity;
import com.ixnetor.community.entity.net.RespFamilyMemberWeekRankListBean;

/**
 * 家族主页
 */
public interface FamilyZoneContract {
    interface View extends BaseView {
        void applyExitSuccess();

        void applyJoinSuccess();

        void cancelExitSuccess();

        void forceExitSuccess();

        void setData(FamilyZoneEntity entity);

        void setFamilyMemberWeekRankListData(RespFamilyMemberWeekRankListBean bean);

        void setMoreFamilyMemberWeekRankListData(RespFamilyMemberWeekRankListBean bean);

        void setNoMoreData();

        void upLoadPhotoFail(String msg);

        void upLoadPhotoSuccess(BaseBean bean);

        void updateNoticeSuccess();
    }
}
