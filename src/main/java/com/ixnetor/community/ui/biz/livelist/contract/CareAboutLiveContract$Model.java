/*
 * Extends the shared live-list model with a paged room-list call taking a cache flag and user id.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

import com.ixnetor.common.rx.ObservableWrapper;

public interface CareAboutLiveContract$Model extends LiveCommonContract$ConmmonModel {
    ObservableWrapper getCareRoomList(boolean ignoreCache, String myuid, int page, int pageSize);
}
