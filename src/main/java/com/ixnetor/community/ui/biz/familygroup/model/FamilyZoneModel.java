/*
 * Gathers the requests behind the family zone screen and passes each one straight to HttpUtils.
 * These cover loading the zone, the weekly member rank, and any pending quit application, as well
 * as joining, dismissing, forced quitting, cancelling a quit application, editing the notice, and
 * uploading a new logo. No method holds state or changes its arguments.
 */
package com.ixnetor.community.ui.biz.familygroup.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.community.entity.net.FamilyZoneEntity;
import com.ixnetor.community.entity.net.RespFamilyMemberWeekRankListBean;
import com.ixnetor.community.entity.net.familygroup.RespApplyQuitFamilyEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyZoneContract$Model;

public class FamilyZoneModel implements FamilyZoneContract$Model {
    @Override
    public ObservableWrapper<FamilyZoneEntity> getFamilyZone(String familyId, boolean containStars) {
        // containStars goes to the request unchanged; what it includes is decided by the HttpUtils
        // call.
        return HttpUtils.getFamilyZone(familyId,containStars);
    }

    @Override
    public ObservableWrapper<BaseBean> requestDismissFamily() {
        // Takes no family id; only the HttpUtils call decides which family it acts on.
        return HttpUtils.requestDismissFamily();
    }

    @Override
    public ObservableWrapper<BaseBean> requestCancelQuitFamilyApply(String familyId) {
        // Always passes 0 as the second argument, so callers can only choose the family id.
        return HttpUtils.requestCancelQuitFamilyApply(familyId,0);
    }

    @Override
    public ObservableWrapper<BaseBean> requestJoinFamily(String familyId) {
        return HttpUtils.requestJoinFamily(familyId);
    }

    @Override
    public ObservableWrapper<RespApplyQuitFamilyEntity> getApplyQuitFamily(String familyId) {
        return HttpUtils.getApplyQuitFamily(familyId);
    }

    @Override
    public ObservableWrapper<RespFamilyMemberWeekRankListBean> getFamilyMemberWeekRankList(String familyId, int index, int count) {
        // index and count pass through unchanged to set the slice of the rank list that is
        // fetched.
        return HttpUtils.getFamilyMemberWeekRankList(familyId,index,count);
    }

    @Override
    public ObservableWrapper<BaseBean> requestUpdateFamilyZoneNotice(String notice) {
        return HttpUtils.requestUpdateFamilyZoneNotice(notice);
    }

    @Override
    public ObservableWrapper<RxProgressSubscriber.Progress<BaseBean>> requestEditUploadPhotoFamilyZoneLogo(String[] photoPathArray) {
        // Returns a Progress wrapper so the caller can follow the photo upload as well as its
        // final reply.
        return HttpUtils.requestEditUploadPhotoFamilyZoneLogo(photoPathArray);
    }

    @Override
    public ObservableWrapper<BaseBean> getForceQuitFamily() {
        // Takes no arguments, like requestDismissFamily.
        return  HttpUtils.getForceQuitFamily();
    }

}
