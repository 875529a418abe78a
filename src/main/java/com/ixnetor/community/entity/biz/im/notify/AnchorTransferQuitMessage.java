/*
 * Parses the notice sent when an anchor who transferred into a family leaves it. The constructor
 * copies times and content and reads ten submap entries into name/content Items. The getters
 * return these unchanged, and getContent returns the private content field declared here.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNewNotifyMessage;

/**
 * 转入家族主动退出 - 给家族长和公会长发消息
 */
public class AnchorTransferQuitMessage extends NotifyMessage {
	/**
	 * These are submap keys, and the constructor reads each of them exactly once.
	 */
	public static final String NICKNAME_KEY = "NICKNAME";
	public static final String UID_KEY = "UID";
	public static final String FAMILY_KEY = "FAMILY";
	public static final String FAMILY_BOSS_KEY = "BOSS";
	public static final String OLD_FAMILY_BOSS_KEY = "OLDBOSS";//原公会
	public static final String TRANSFER_DIAMOND = "DIAMOND";//主播转会费
	public static final String INCOME_EXPLAIN = "TIPS";//收益声明
	public static final String OTHER_KEY = "OTHER";//前公会长其他利益说明
	public static final String TAX_KEY = "TAX";//百分之多少
	public static final String BONDS_KEY = "BONDS";//保证金
	/**
	 * Declared in this class, so getContent returns this copy, which is set from the notice
	 * content at the end of the constructor.
	 */
	private String content;

	private String date;
	private Item<String> nickName;
	private Item<String> uid;
	private Item<String> family;
	private Item<String> familyBoss;
	private Item<String> oldFamilyBoss;
	/**
	 * Filled from the TIPS entry, so the TIPS value is reached through getIncomeExplain, not
	 * getTips.
	 */
	private Item<String> incomeExplain;
	/**
	 * Filled from the OTHER entry; getTips returns that entry's item.
	 */
	private Item<String> tips;
	private Item<String> transferDiamond;
	private Item<String> tax;
	private Item<String> bonds;

	public AnchorTransferQuitMessage() {
	}

	/**
	 * Builds a notice of type ANCHOR_TRANSFER_QUIT. title is not assigned here, so it keeps
	 * whatever NotifyMessage set.
	 */
	public AnchorTransferQuitMessage(YzNewNotifyMessage.NoticeEntity noticeEntity) {
		super(noticeEntity);
		setType(ANCHOR_TRANSFER_QUIT);
		// The notice supplies two times: time comes from getTopTime() and date from getTime().
		time =  noticeEntity.getTopTime();
		date = noticeEntity.getTime();
		nickName = new Item<>(getName(noticeEntity.getSubmap(), NICKNAME_KEY),getContent(noticeEntity.getSubmap(),NICKNAME_KEY));
		uid = new Item<>(getName(noticeEntity.getSubmap(), UID_KEY),getContent(noticeEntity.getSubmap(),UID_KEY));
		family = new Item<>(getName(noticeEntity.getSubmap(), FAMILY_KEY),getContent(noticeEntity.getSubmap(),FAMILY_KEY));
		familyBoss = new Item<>(getName(noticeEntity.getSubmap(), FAMILY_BOSS_KEY),getContent(noticeEntity.getSubmap(),FAMILY_BOSS_KEY));
		oldFamilyBoss = new Item<>(getName(noticeEntity.getSubmap(), OLD_FAMILY_BOSS_KEY),getContent(noticeEntity.getSubmap(),OLD_FAMILY_BOSS_KEY));
		incomeExplain = new Item<>(getName(noticeEntity.getSubmap(), INCOME_EXPLAIN),getContent(noticeEntity.getSubmap(),INCOME_EXPLAIN));
		tips = new Item<>(getName(noticeEntity.getSubmap(), OTHER_KEY),getContent(noticeEntity.getSubmap(),OTHER_KEY));
		transferDiamond = new Item<>(getName(noticeEntity.getSubmap(), TRANSFER_DIAMOND),getContent(noticeEntity.getSubmap(),TRANSFER_DIAMOND));
		tax = new Item<>(getName(noticeEntity.getSubmap(), TAX_KEY),getContent(noticeEntity.getSubmap(),TAX_KEY));
		bonds = new Item<>(getName(noticeEntity.getSubmap(), BONDS_KEY),getContent(noticeEntity.getSubmap(),BONDS_KEY));
		content = noticeEntity.getContent();
	}

	public Item<String> getNickName() {
		return nickName;
	}

	public Item<String> getUid() {
		return uid;
	}

	public Item<String> getTransferDiamond() {
		return transferDiamond;
	}

	public Item<String> getFamily() {
		return family;
	}

	public Item<String> getFamilyBoss() {
		return familyBoss;
	}
	public Item<String> getOldFamilyBoss() {
		return oldFamilyBoss;
	}

	public Item<String> getIncomeExplain() {
		return incomeExplain;
	}

	public Item<String> getTips() {
		return tips;
	}

	public String getDate() {
		return date;
	}

	public Item<String> getTax() {
		return tax;
	}

	public Item<String> getBonds() {
		return bonds;
	}

	@Override
	public String getContent() {
		return content;
	}
}
