/*
 * Holds a PK invitation reply: match id, pk id, nickname and a renew status.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixnetor.common.base.BaseBean;

public class RespPkInvite extends BaseBean {

	public User data;

	public static class User {
		public int matchid;
		public String nickname;
		public int pkid;
		public int renewstatus;
	}

}
