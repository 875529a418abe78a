package com.ixnetor.community.ui.biz.familygroup.constract;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.community.entity.net.FamilyZoneEntity;
import com.ixnetor.community.entity.net.RespFamilyMemberWeekRankListBean;
import com.ixnetor.community.entity.net.familygroup.RespApplyQuitFamilyEntity;

/**
 * Network calls behind the family home page: load the zone with or without containStars, join,
 * dismiss, apply to quit or cancel that application, force quit, edit the notice and upload a new
 * logo.
 */
public interface FamilyZoneContract$Model extends BaseModel {
    ObservableWrapper<FamilyZoneEntity> getFamilyZone(String familyId, boolean containStars);

    ObservableWrapper<BaseBean> requestDismissFamily();

    ObservableWrapper<BaseBean> requestCancelQuitFamilyApply(String familyId);

    ObservableWrapper<BaseBean> requestJoinFamily(String familyId);

    ObservableWrapper<RespApplyQuitFamilyEntity> getApplyQuitFamily(String familyId);

    /**
     * index and count select one page of the weekly member ranking.
     */
    ObservableWrapper<RespFamilyMemberWeekRankListBean> getFamilyMemberWeekRankList(String familyId, int index, int count);

    ObservableWrapper<BaseBean> requestUpdateFamilyZoneNotice(String notice);

    /**
     * Emits Progress values that wrap the BaseBean result of the logo upload.
     */
    ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> requestEditUploadPhotoFamilyZoneLogo(String[] photoPathArray);

    ObservableWrapper<BaseBean> getForceQuitFamily();
}
