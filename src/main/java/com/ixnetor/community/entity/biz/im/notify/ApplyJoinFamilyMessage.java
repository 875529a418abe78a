/*
 * Reads a notice about an application to join a family. The constructor copies title, times and
 * content, and pulls the nickname, uid and apply id from the submap. getApplyId turns the stored
 * id into an int.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.im.msgpush.YzNewNotifyMessage;

public class ApplyJoinFamilyMessage extends NotifyMessage {
	public static final String UID_KEY = "UID";
	public static final String NICK_NAME_KEY = "NICKNAME";//申请人昵称
	public static final String APPLYID = "APPLYID";

	/**
	 * This class declares its own private title, and getTitle returns this copy.
	 */
	private String title;
	private String date;
	private String tips;
	private Item<String> nickName;
	private Item<String> uid;

	private Item<String> applyId;

	public ApplyJoinFamilyMessage() {
	}

	/**
	 * Builds a notice of type APPLY_JOIN_FAMILY. tips holds the notice content, and the applicant's
	 * nickname and uid come from the submap.
	 */
	public ApplyJoinFamilyMessage(YzNewNotifyMessage.NoticeEntity noticeEntity) {
		super(noticeEntity);
		setType(APPLY_JOIN_FAMILY);
		time = noticeEntity.getTopTime();
		title = noticeEntity.getTitle();
		date = noticeEntity.getTime();
		tips = noticeEntity.getContent();
		nickName = new Item<>(getName(noticeEntity.getSubmap(), NICK_NAME_KEY),getContent(noticeEntity.getSubmap(),NICK_NAME_KEY));
		applyId = new Item<>(getName(noticeEntity.getSubmap(), APPLYID),getContent(noticeEntity.getSubmap(),APPLYID));
		uid=new Item<>(getName(noticeEntity.getSubmap(), UID_KEY),getContent(noticeEntity.getSubmap(),UID_KEY));
	}

	@Override
	public String getTitle() {
		return title;
	}

	public String getDate() {
		return date;
	}

	public String getTips() {
		return tips;
	}

	public Item<String> getNickName() {
		return nickName;
	}

	public Item<String> getUid() {
		return uid;
	}

	/**
	 * Parses the APPLYID content only when StringUtils.isNumber accepts it, and otherwise returns
	 * 0. For example, "57" gives 57 and "x57" gives 0, so 0 means no usable id.
	 */
	public int getApplyId() {
		if (StringUtils.isNumber(applyId.content)){
			return Integer.parseInt(applyId.content);
		}
		return 0;
	}
}
