/*
 * Builds a notice from a pushed notice entity. The constructor copies title and times, then reads
 * five submap entries, keyed by the public constants, into name/content Items. The getters hand
 * these out unchanged.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNewNotifyMessage;

/**
 * 求带主播
 */
public class AnchorByMessage extends NotifyMessage {

	/**转会费*/
	public static final String PAY_KEY = "DIAMOND";
	/**邀请主播*/
	public static final String INVITATION_ANCHOR = "NICKNAME";
	/**命名之前的家族*/
	public static final String FORMER_FAMILY = "OLDFAMILY";
	/**邀请主播id*/
	public static final String UID_KEY = "UID";
	/**首次带主播和重新带主播*/
	public static final String TIPS = "TIPS";

	/**
	 * This class declares its own private title, and getTitle returns this copy of the notice
	 * title.
	 */
	private String title;
	/**
	 * Holds the notice's getTime() value, kept apart from the inherited time, which is set from
	 * getTopTime().
	 */
	private String date;
	private Item<String> pay;//转会费
	private Item<String> invitationAnchor;//邀请主播
	private Item<String> formerFamily;//命名之前的家族
	private Item<String> uid;//主播id
	private Item<String> tips;//首次带主播和重新带主播


	public AnchorByMessage() {
	}


	/**
	 * Builds a notice of type ANCHOR_BY. Each Item takes the name and content stored under the key
	 * constant of the same meaning above.
	 */
	public AnchorByMessage(YzNewNotifyMessage.NoticeEntity noticeEntity) {
		super(noticeEntity);
		setType(ANCHOR_BY);
		title = noticeEntity.getTitle();
		date = noticeEntity.getTime();
		time = noticeEntity.getTopTime();
		// The transfer fee item is read from the DIAMOND entry; the same key name appears in other
		// notices for other amounts.
		pay = new Item<>(getName(noticeEntity.getSubmap(), PAY_KEY), getContent(noticeEntity.getSubmap(), PAY_KEY));
		invitationAnchor = new Item<>(getName(noticeEntity.getSubmap(), INVITATION_ANCHOR), getContent(noticeEntity.getSubmap(), INVITATION_ANCHOR));
		formerFamily = new Item<>(getName(noticeEntity.getSubmap(), FORMER_FAMILY), getContent(noticeEntity.getSubmap(), FORMER_FAMILY));
		uid = new Item<>(getName(noticeEntity.getSubmap(), UID_KEY), getContent(noticeEntity.getSubmap(), UID_KEY));
		tips = new Item<>(getName(noticeEntity.getSubmap(), TIPS), getContent(noticeEntity.getSubmap(), TIPS));
	}

	@Override
	public String getTitle() {
		return title;
	}

	public String getDate() {
		return date;
	}

	public Item<String> getPay() {
		return pay;
	}

	public Item<String> getInvitationAnchor() {
		return invitationAnchor;
	}

	public Item<String> getFormerFamily() {
		return formerFamily;
	}

	/**
	 * content is not declared in this class and the constructor never assigns it, so this returns
	 * whatever the NotifyMessage constructor left in that field.
	 */
	@Override
	public String getContent() {
		return content;
	}

	public Item<String> getUid() {
		return uid;
	}

	public Item<String> getTips() {
		return tips;
	}
}
