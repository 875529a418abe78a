/*
 * Paged list of friend requests with page, totalPage and totalCount counters. Each DataEntity
 * holds the requester's profile, state code, expiry, reason, gift info string and source.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 请求好友列表
 *
 */
public class RespFriendApplyList extends BaseBean {

	public int page;
	public int totalPage;
	public int totalCount;
	public List<DataEntity> data;

	public static class DataEntity {
		public int    state;    // 101：待处理未过期     102：此为忽略     103：此为同意     104：此为已添加       105：此为已过期  106对方把您拒绝
		public long   expirestime;//过期时间
		public int    uid;
		public int    age;
		public int    sex;
		public int    level;
		public int    lev;
		public String reason;
		public String face;
		public String nickname;
		public String constellation;
		public String giftinfo;//赠送的礼物信息 对象,实例为: {"gid":7,"gnum":1,"gfrom":1}
		public int from;//从哪儿加的好友 --0view中加 火箭三级消息

		/**
		 * Returns the nickname unchanged, or null if it is unset.
		 */
		public String getTitleText() {

			return nickname;
		}
	}
}
