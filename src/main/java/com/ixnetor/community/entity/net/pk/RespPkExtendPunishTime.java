/*
 * Holds a PK punishment-time extension reply: added time, extra punishment time, match id and a
 * code.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixnetor.common.base.BaseBean;

public class RespPkExtendPunishTime extends BaseBean {

	public PunishTime data;

	public static class PunishTime {
		public int addtime;
		public int code;
		public int extrapunishtime;
		public int matchid;
	}
}
