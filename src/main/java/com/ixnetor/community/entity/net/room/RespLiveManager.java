/*
 * Response body holding a list of room controls, each with user ids, two level values, face and
 * nickname, plus a client-side selection flag.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class RespLiveManager extends BaseBean {
	public List<LiveManagerBean> controls;

	public static class LiveManagerBean {
		public int level;

		public int lev;
		public long realuid;
		public String faceimg;
		public String nickname;
		public int uid;
		public boolean isCheck; // 是否选中，非真实数据，网络请求后需自行赋值
	}

}
