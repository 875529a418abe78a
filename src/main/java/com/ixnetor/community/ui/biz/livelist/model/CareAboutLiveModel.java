/*
 * Fetches one page of followed rooms by handing refresh, user id, page and page size unchanged to
 * HttpUtils.getCareRoomList, and inherits the typed home-page request from CommonModelImpl.
 */
package com.ixnetor.community.ui.biz.livelist.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.livelist.contract.CareAboutLiveContract$Model;

/**
 * 关注
 */
public class CareAboutLiveModel extends CommonModelImpl implements CareAboutLiveContract$Model {

	@Override public ObservableWrapper getCareRoomList(boolean refresh, String userId, int page, int pageSize) {
		return HttpUtils.getCareRoomList(refresh, userId, page, pageSize);
	}
}
