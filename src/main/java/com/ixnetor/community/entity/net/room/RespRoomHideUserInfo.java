/*
 * Response bean for a room user's info fetched after a mute, holding face, nickname, admin and gag
 * flags, a tip text and a real uid.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;

/**
 * 本接口与RespRoomUserInfo接口有所区别
 * 该接口
 * 是用户禁言后获取到的用户信息
 */
public class RespRoomHideUserInfo extends BaseBean {
	private String face;            //用户头像
	private String nickname;        //用户昵称
	public boolean admin;        //是否管理员
	public boolean gag;            //是否已禁言
	private String tips;            //旁路提示
	/**
	 * Public and also reached through getRealuid and setRealuid, so both routes read and write the
	 * same value.
	 */
	public long realuid;

	public String getFace () {
		return face;
	}

	public void setFace (String face) {
		this.face = face;
	}

	public String getTips () {
		return tips;
	}

	public void setTips (String tips) {
		this.tips = tips;
	}

	public String getNickname () {
		return nickname;
	}

	public void setNickname (String nickname) {
		this.nickname = nickname;
	}

	public long getRealuid () {
		return realuid;
	}

	public void setRealuid (long realuid) {
		this.realuid = realuid;
	}
}
