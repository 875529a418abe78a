/*
 * Holds a list of possible PK partners, each with avatar, level, nickname, uid, status and ranking
 * numbers; the two TYPE constants name the fetch kinds.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class RespPkList extends BaseBean {

	 public static final int TYPE_FRIEND_ANCHOR_INVITE = 1;// number	拉取类型（1-好友主播邀请，2-热门主播邀请）
	public static final int TYPE_HOT_ANCHOR_INVITE = 2;

	public List<PkUser> data;

	public static class PkUser {
		/** 表示正常和邀请他pk的状态 **/
		public static int STATUS_NORMAL = 0;
		/** 表示被邀请后,并pk的状态(邀请状态和0状态时显示邀请按钮) */
		public static int STATUS_IN_PK = 2;

		public String face;
		public String lev;
		public int level;
		public String nickname;
		public String uid;

		public int status;
		public int num;
		public int rankNum;
		
	}

}
