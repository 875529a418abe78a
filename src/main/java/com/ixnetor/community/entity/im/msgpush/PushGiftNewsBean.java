/*
 * Data holder for a gift push: a title, content, a friend flag and the sender's profile.
 * getGiftNewsContent builds the line that is both stored and shown, prefixing the content with the
 * sender's remark name or, when that is empty, the nickname.
 */
package com.ixnetor.community.entity.im.msgpush;

import com.ixnetor.common.util.StringUtils;

public class PushGiftNewsBean {

	/**
	 *{"title":"送爱心","content":"送你一个小礼物，希望你喜欢！",
	 *"userinfo":{"uid":4111,"sex":2,"nickname":"昵称","level":14,
	 *"age":18,"lev":5,"constellation":"","markname":"","face":"http://img.example/upload/face/117.jpg"},"isFriend":1}
	 */
	
	public String title;
	public String content;
	
	public int isFriend;
	/**
	 * uid : 4111
	 * sex : 2
	 * nickname : 昵称
	 * level : 14
	 * age : 18
	 * lev : 5
 	 * constellation : 
	 * markname : ssss
	 * face : http://img.example/upload/face/117.jpg
	 */

	public UserinfoEntity userinfo;

	public static class UserinfoEntity {
		public int uid;
		public int sex;
		public String nickname;
		public int level;
		public int age;
		public int lev;
		public String constellation;
		public String markname;
		public String face;
	}

	/**
	 * 获取礼物复合消息的文字,供当保存数据库和UI显示使用
	 * @return 拼接备注(无备注时用昵称)和内容 备注:内容
	 */
	public String getGiftNewsContent(){
		// userinfo must be set. With markname empty, nickname "A" and content "hi", the result is
		// "A:hi".
		if(StringUtils.isEmpty(userinfo.markname)){
			return userinfo.nickname+":"+content;
		}else{
			return userinfo.markname+":"+content;
		}
	}

}
