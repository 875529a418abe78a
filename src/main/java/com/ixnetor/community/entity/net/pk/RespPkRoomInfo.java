/*
 * Holds a PK room snapshot: status and remaining time, match id, mute flag, rank and streak info,
 * and the participants. Each participant carries face, nickname, publish URL, points, stream state
 * and a top-three contributor list whose entries hold hidden face and name beside the real ones.
 */
package com.ixnetor.community.entity.net.pk;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.im.room.pk.RankLevelEntity;

import java.util.List;

public class RespPkRoomInfo extends BaseBean {
	public PkRoomInfo data;

	public static class PkRoomInfo {

		public String content;
		/** roomid	PK场次id（有值代表进入PK） */
		public String matchid;
		public List<RankLevelEntity.RankLevel> ranklevel;
		/** remaintime
							number	传1代表继续PK,页面尽快显示开始PK
												demo:1
																				正常情况下返回匹配成功到pk开始的倒计时或者pk直播的结束倒计时 */
		public long remaintime;
		/** 状态
								number	1= 等待PK(没有可用）、2出题中（没有开始视频）、3.pk直播、4.惩罚房间、5.等待PK
												[2,3.4正常返回剩余时间，单位秒]
																						 */
		public int status;
		/** 0为不禁音，1为禁音 */
		public int muteflag;

		public List<RankLevelEntity.StreakinfoEntity> streakinfo;

		public List<PkUser> userlist ;

		public static class PkUser {

			/**
			 * These are the two values of state: STATE_PAUSE is 1 when the stream is cut, and
			 * STATE_RESUME is 0 when it is normal.
			 */
			public static final int STATE_PAUSE = 1;
			public static final int STATE_RESUME = 0;
			public String face;
			public String nickname;
			public String uid;
			public String publishUrl;
			public int point;
			/** 0-正常 1-断流 */
			public int state;
			public List<TopDevoteUser> topthree;

			public static class TopDevoteUser {
				public String face;
				public String hideface;
				public String hidename;
				public int lev;
				public int mysterflag;
				public String nickname;
				public int point;
				public String uid;

			}
		}
	}
}
