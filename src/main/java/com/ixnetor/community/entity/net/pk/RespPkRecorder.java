/*
 * Holds one page of PK history, with page index, total count, total pages and win count, plus the
 * entries on this page, each with friend flag, status and type.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class RespPkRecorder extends BaseBean {

	public int pageIndex;
	public List<PkRecorder> result;
	public int totalnum;
	public int totalpage;
	public int winnum;
	public static class PkRecorder {
		public String face;
		/**
         * 好友状态(0=不是好友；1=关注；2=是好友)
         */
		public int friendflag;
		public String lev;
		public int level;
		public String nickname;
		public int status;
		public int type;
		public String uid;
	}
}
