/*
 * Anchor-side model that keeps a room key and forwards each PK request (start, invite reply,
 * settings, accept or refuse, matching and its cancel) to HttpUtils, returning the wrapped
 * observable as it comes.
 */
package com.ixnetor.community.ui.biz.live.model;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.pk.RespPkInvite;
import com.ixnetor.community.entity.net.pk.RespReplyPk;
import com.ixnetor.community.entity.net.pk.RespStartPk;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.contract.AnchorContract$AnchorModel;

public class AnchorModelImpl extends AnchorContract$AnchorModel {

	public AnchorModelImpl(int mLiveType, int mRoomId) {
		super(mLiveType, mRoomId);
	}

	/**
	 * Only read back through getRoomKey; pkStart takes its own roomKey argument instead of this
	 * field.
	 */
	private String roomKey;
	public void setRoomKey(String roomKey) {
		this.roomKey = roomKey;
	}

	public String getRoomKey() {
		return roomKey;
	}

	public ObservableWrapper<RespStartPk> pkStart(String pk_id,String roomKey) {
		return  HttpUtils.requestStartPk(pk_id,roomKey);
	}
	


	@Override
	public ObservableWrapper<RespPkInvite> respPkInvite(String liveType, int roomId, int pkSetting, int accept) {
		return HttpUtils.requestPkInvite(liveType,roomId,pkSetting,accept);
	}
	
	@Override
	public ObservableWrapper<BaseBean> requestSetPkSettings(int pkSetting) {
		return HttpUtils.requestPkSetting(pkSetting);
	}
	
	@Override
	public ObservableWrapper<RespReplyPk> requestRefusePk(String roomKey ,int roomId, String is_nobility,boolean is_host,boolean is_manager, int pkSetting) {
		// Refusing sends pkSetting in the status slot of requestPkReply, while accepting sends
		// RespReplyPk.STATUS_ACCEPT; HttpUtils takes that status before is_nobility, unlike the
		// order of this method's parameters.
		return HttpUtils.requestPkReply(roomKey, roomId, pkSetting,is_nobility,is_host,is_manager);
	}

	@Override
	public ObservableWrapper<RespReplyPk> requestAcceptPk(String roomKey ,int roomId, String is_nobility,boolean is_host,boolean is_manager) {
		return HttpUtils.requestPkReply(roomKey, roomId, RespReplyPk.STATUS_ACCEPT,is_nobility,is_host,is_manager);
	}

	/**
	 * 开始PK匹配
	 */
	@Override
	public ObservableWrapper<BaseBean> requestMatching(int liveType) {
		return HttpUtils.requestStartMatching(liveType);
	}

	/**
	 * 取消PK匹配
	 */
	public ObservableWrapper<BaseBean> requestCancelMatching(int liveType) {
		return HttpUtils.requestCancelMatching(liveType);
	}
}
