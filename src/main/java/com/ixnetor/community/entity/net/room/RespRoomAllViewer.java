/*
 * Response bean for a room's full viewer listing: a viewer count, a list of room users, and a
 * nested guard-count record split into week, month and day counts plus a separate guard count.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.im.room.RoomUser;

import java.util.List;

public class RespRoomAllViewer extends BaseBean {
	/**
	 * userguard : {"weekGuard":2,"monGuard":0,"dayGuard":0}
	 */
	private UserguardBean userguard;
	/**
	 * Viewer count as sent in the payload; it is stored on its own and is not derived from the
	 * size of list.
	 */
	private int num;

	public UserguardBean getUserguard () {
		return userguard;
	}

	public void setUserguard (UserguardBean userguard) {
		this.userguard = userguard;
	}

	public int getNum () {
		return num;
	}

	public void setNum (int num) {
		this.num = num;
	}

	public static class UserguardBean {
		/**
		 * weekGuard : 2
		 * monGuard : 0
		 * dayGuard : 0
		 */

		private int guard; //昨日守护者数量

		public int getWeekGuard () {
			return weekGuard;
		}

		public void setWeekGuard (int weekGuard) {
			this.weekGuard = weekGuard;
		}

		public int getMonGuard () {
			return monGuard;
		}

		public void setMonGuard (int monGuard) {
			this.monGuard = monGuard;
		}

		public int getDayGuard () {
			return dayGuard;
		}

		public void setDayGuard (int dayGuard) {
			this.dayGuard = dayGuard;
		}

		public int getGuard () {
			return guard;
		}

		public void setGuard (int guard) {
			this.guard = guard;
		}

		/**
		 * These sit after the accessors that use them; field order in Java does not affect access,
		 * so the getters above read these fields.
		 */
		private int weekGuard;
		private int monGuard;
		private int dayGuard;
	}

	public List<RoomUser> list;
}
