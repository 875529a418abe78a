/*
 * Holds a PK end result: message, winner, countdown values and the participant list that the
 * methods below search by uid.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.im.room.pk.PushPkFinish;

import java.util.List;

/** 惩罚房间fragment结束 */
public class RespPkFinish extends BaseBean {

	public PkFinish data;

	public static class PkFinish {
		public String content;
		public List<PushPkFinish.PkUser> list;
		public Integer time;
		public Integer timeout;
		public String winner;
		
		/**
		 * The uid must be in list, because a miss makes getPkUser return null, which is then
		 * dereferenced.
		 */
		public List<RespPkRoomInfo.PkRoomInfo.PkUser.TopDevoteUser> getTopThree(String uid){
			return getPkUser(uid).topthree;
		}
		
		
		/**
		 * Returns the first entry whose uid matches, else null.
		 */
		public PushPkFinish.PkUser getPkUser(String uid){
			//拿到头像&昵称
			for (PushPkFinish.PkUser topUserListEntity : list) {
				if (StringUtils.equals(uid,topUserListEntity.uid )) {
					return topUserListEntity;
				}
			}
			return null;
		}
		
		/**
		 * Uses time when present, else timeout: time=null and timeout=15 gives 15, and if both are
		 * null the unboxing throws.
		 */
		public int getCountdown(){
			return time==null?timeout:time;
		}
		
	}
}
