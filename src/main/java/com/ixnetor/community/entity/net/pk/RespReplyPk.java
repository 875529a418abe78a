/*
 * Holds a PK reply's channel, face, level, nickname, match and pk ids and timeout; the STATUS
 * constants 1 to 3 name accept, refuse and timed-out refuse.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixnetor.common.base.BaseBean;

public class RespReplyPk extends BaseBean {

	public static int STATUS_ACCEPT = 1;
	public static int STATUS_REFUSE = 2;
	public static int STATUS_REFUSE_TIME_OUT = 3;

	public PkInfo data;

	public static class PkInfo {
		public String channelid;
		public String face;
		public int lev;
		public String matchid;
		public String nickname;
		public String pkid;
		public int timeout;
	}
}
