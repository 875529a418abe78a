/*
 * Holds PK start data and prints it through toString.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixnetor.common.base.BaseBean;

public class RespStartPk extends BaseBean {
	public StartInfo data;

	@Override
	public String toString() {
		return "RespStartPk{" +
				"data=" + data +
				'}';
	}

	public static class StartInfo {

		public int difftime;
		public int matchid;
		public int timeout;

		/**
		 * Returns timeout minus difftime, so timeout 10 and difftime 3 gives 7; the result goes
		 * negative once difftime exceeds timeout.
		 */
		public int countdown() {
			return timeout - difftime;
		}

		@Override
		public String toString() {
			return "StartInfo{" +
					"difftime=" + difftime +
					", matchid=" + matchid +
					", timeout=" + timeout +
					'}';
		}
	}
}
