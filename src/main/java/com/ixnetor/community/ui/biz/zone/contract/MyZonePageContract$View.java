/*
 * Extends the shared zone view with own-page callbacks: video upload result, a change to two
 * titles, and delete or set-header outcomes reported by item position.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.community.entity.net.zone.RespVideoUpLoadEntity;

public interface MyZonePageContract$View extends ZoneBaseContract$View {
    void videoUpLoadSuc(RespVideoUpLoadEntity upLoadEntity);

    void videoUpLoadFail(String s);

    void changZoneTitlesSuc(String title0,String title1);

    void deleteSuc(int position);

    void deleteFail();

    void setHeaderSuc(int position);

    void setHeaderFail();
}
