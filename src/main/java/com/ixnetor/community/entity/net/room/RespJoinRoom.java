/*
 * Holds what joining a room returns: the room, its users, several URLs and a vdoid, the joining
 * user's profile, gift entries, the PK entry, feature switches, a heat ranking and end-of-live
 * data. The end-of-live data comes in two fields of the same type. EndliveResult turns either one
 * into an EndLive, using the room id and removal flag that the caller supplies. The class is
 * Serializable, and so are the nested CdGiftResult, UserinfoBean and EndliveResult.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.EnterRoomResult;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.entity.net.RespRoomActivities;

import java.io.Serializable;
import java.util.List;

/**
 * 进入房间Result
 *
 */
public class RespJoinRoom extends BaseBean implements Serializable {

	/**
	 * All six constants equal 1, so a comparison against any of them tests the same value; only
	 * the name says which flag it is meant for.
	 */
	public static final int ALREADY_OPENING_GUARD = 1;
	public static final int MICINFO_TYPE_UNDERWAY = 1;
	public static final int DRAW_IS_SHOW = 1;
	public static final int MICINFO_IS_SHOW = 1;
	public static final int COMBAT_TEAM_IS_SHOW = 1;
	public static final int FANS_IS_SHOW = 1;

	/**
	 * RespLeaveRoom.transToEndLive reads roomId, nickname and face from this field when it builds
	 * its EndLive.
	 */
	public EnterRoomResult room;

	/** 用户列表 */
	public List<RoomUser> users;

	/** ping++ url */
	public String url;

	/** vdo+ 的vdoid */
	public String vdoid;

	/** pingpp pushurl */
	public String pushurl;

	public UserinfoBean userinfo;

	public List<CdGiftResult> cdgift;

	/** 用户等级 */
	public Integer rich;

	public NoScreenJoinPkBean pk;
	/**开启直播pk功能*/
	public int showLivePk;

	public int pkinfo;

	public int micinfo;

	public RespRoomActivities.ActivitiesBean firstRechargeBean;

	/** 开启财神榜 */
	public int showdraw;
	/** 开启热力榜 */
	public HeatRank hotResult;

	/** 开启亲密度*/
	public int showmic;//此标志位进房间专用
	/** 显示粉丝团*/
	public int showfans;

	/**
	 * Has the same type as result below; either one can feed transToEndLive.
	 */
	public EndliveResult data;//-会回来
	
	public EndliveResult result;//-踢出
	
	/**
	 * Extends BaseBean, so msg comes from there, and transToEndLive copies it along.
	 */
	public static class EndliveResult extends BaseBean implements Serializable{
		public boolean liked;
		public int looknum;
		public String nickname;
		public String face;
		public int cause;//链接断开

		/**
		 * Builds a new EndLive from liked, looknum, nickname, face, cause and the inherited msg,
		 * then adds the roomId and isRemove passed in; this object itself is not changed.
		 */
		public EndLive transToEndLive(int roomId,boolean isRemove){
			EndLive endLive = new EndLive();
			endLive.liked = liked;
			endLive.looknum = looknum;
			endLive.nickname = nickname;
			endLive.face = face;
			endLive.cause = cause;
			endLive.roomId = roomId;
			endLive.msg = msg;
			endLive.isRemove = isRemove;
			return endLive;
		}
	}
	
	
	/**
	 * One cdgift entry: gid is private behind accessors, while time is public and also has
	 * accessors.
	 */
	public static class CdGiftResult implements Serializable{
		private int gid;
		public int time;

		public int getGid() {
			return gid;
		}

		public void setGid(int gid) {
			this.gid = gid;
		}

		public int getTime() {
			return time;
		}

		public void setTime(int time) {
			this.time = time;
		}
	}

	public static class UserinfoBean implements Serializable {
		/**
		 * uid : null 用户id nickname : null 用户昵称 face : null 头像 sex : null 性别 age : null 年龄
		 * richlevel : null 富豪等级与vip等级合并 timelevel : null 时长等级 invlevel : null
		 * 邀请等级 gag : null 不允许发言 isnew : null 新人进房间提示，0-默认，1-新人
		 * isdisplay : null 是否需要进场提示，0-否，1-是
		 *
		 * realuid 主播的realuid,游客默认-1
		 */
		private int uid;
		private String nickname;
		private String face;
		private int sex;
		private int age;
		private int richlevel;
		private int timelevel;
		private int invlevel;
		private int gag;
		private int isnew;
		private int isdisplay;
		private int realuid;
		private int guardian;

		public int getUid() {
			return uid;
		}

		public void setUid(int uid) {
			this.uid = uid;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getFace() {
			return face;
		}

		public void setFace(String face) {
			this.face = face;
		}

		public int getSex() {
			return sex;
		}

		public void setSex(int sex) {
			this.sex = sex;
		}

		public int getAge() {
			return age;
		}

		public void setAge(int age) {
			this.age = age;
		}

		public int getRichlevel() {
			return richlevel;
		}

		public void setRichlevel(int richlevel) {
			this.richlevel = richlevel;
		}

		public int getTimelevel() {
			return timelevel;
		}

		public void setTimelevel(int timelevel) {
			this.timelevel = timelevel;
		}

		public int getInvlevel() {
			return invlevel;
		}

		public void setInvlevel(int invlevel) {
			this.invlevel = invlevel;
		}

		public int getGag() {
			return gag;
		}

		public void setGag(int gag) {
			this.gag = gag;
		}

		public int getIsnew() {
			return isnew;
		}

		public void setIsnew(int isnew) {
			this.isnew = isnew;
		}

		public int getIsdisplay() {
			return isdisplay;
		}

		public void setIsdisplay(int isdisplay) {
			this.isdisplay = isdisplay;
		}

		public int getRealuid() {
			return realuid;
		}

		public void setRealuid(int realuid) {
			this.realuid = realuid;
		}

		public int getGuardian() {
			return guardian;
		}

		public void setGuardian(int guardian) {
			this.guardian = guardian;
		}
	}

	public List<CdGiftResult> getCdgift() {
		return cdgift;
	}

	public void setCdgift(List<CdGiftResult> cdgift) {
		this.cdgift = cdgift;
	}

	/**
	 * The value is boxed, so it is null when never set; unboxing it without a check throws.
	 */
	public Integer getRich() {
		return rich;
	}

	public void setRich(Integer rich) {
		this.rich = rich;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVdoid() {
		return vdoid;
	}

	public void setVdoid(String vdoid) {
		this.vdoid = vdoid;
	}
}
