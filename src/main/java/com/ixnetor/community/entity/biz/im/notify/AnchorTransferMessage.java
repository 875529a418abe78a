/*
 * Parses an invitation to transfer into a family from a pushed notice. The constructor copies
 * title and times, keeps the notice content as tips, and reads eleven submap entries into Items.
 * Ten go through the inherited getName/getContent helpers. The PAYITEMS entry is read directly
 * instead: its cont becomes the name and its color is parsed into a ColorfulSplitItem. getApplyId
 * turns the APPLYID item into an int, falling back to 0.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.im.msgpush.YzNewNotifyMessage;
import com.ixnetor.community.util.ColorUtils;

/**
 * 邀请加入家族
 **/
public class AnchorTransferMessage extends NotifyMessage {

	/**
	 * These are submap keys, and the constructor reads the ones it uses with these exact strings.
	 * PAYITEMS is looked up twice, once for cont and once for color.
	 */
	public static final String INVITE_JOIN_FAMILY_TITLE = "FAMILY";
	public static final String FAMILY_BOSS_TITLE = "BOSS";
	public static final String FAMILY_ID = "FAMILYID";
	public static final String FAMILY_BOSS = "OLDBOSS";
	public static final String TRANSFER_TIPS = "TIPS";
	public static final String TAX_KEY = "TAX";
	public static final String BONDS_KEY = "BONDS";
	public static final String APPLYID = "APPLYID";
	public static final String TRANSFER_EXPLAIN = "OTHER";
	public static final String DIAMOND = "DIAMOND";
	public static final String PAY_DIAMOND = "PAYITEMS";
	public static final String PAY_DIAMOND_DIAMOND_MARK = "{DIAMOND}";
	public static final String PAY_DIAMOND_BOSS_NAME_MARK = "{OLDBOSS}";
	public static final int REFUSE_TRANSFER_TYPE = -1;
	public static final int AGREE_TRANSFER_TYPE = 1;
	/**
	 * This class declares its own private title, and getTitle returns this copy of the notice
	 * title.
	 */
	private String title;
	private String date;
	private  Item<String> inviteJoinFamilyTitle;
	private  Item<String> familyBossTitle;
	/**
	 * Unlike the other items, its content is a ColorfulSplitItem that carries a parsed color, not
	 * a string.
	 */
	private  Item<ColorfulSplitItem> payDiamond;
	/**邀请关键字*/
	private String tips;
	/**转会定义*/
	private  Item<String> transferTips;
	/**转会注意*/
	private  Item<String> transferExplain;
	/**钻石*/
	private Item<String> diamond;
	/**公会名*/
	private Item<String> familyBoss;
	/**家族ID*/
	private Item<String> familyId;
	/**税收百分比*/
	private Item<String> tax;
	private Item<String> bonds;//保证金
	private Item<String> applyId;//申请id


	public AnchorTransferMessage() {
	}

	/**
	 * Builds a notice of type ANCHOR_TRANSFER. The submap must hold a PushInfoItemsEntity under
	 * PAYITEMS. That entry's cont becomes payDiamond's name, and its color is parsed into a
	 * ColorfulSplitItem with empty text. A missing or differently typed entry fails the
	 * constructor.
	 */
	public AnchorTransferMessage(YzNewNotifyMessage.NoticeEntity noticeEntity) {
		super(noticeEntity);
		setType(ANCHOR_TRANSFER);
		title = noticeEntity.getTitle();
		// The notice content is stored as tips. getContent is not overridden here, so it returns
		// the inherited content as NotifyMessage set it.
		tips = noticeEntity.getContent();
		date = noticeEntity.getTime();
		// time takes getTopTime() while date keeps getTime(); the two come from different fields
		// of the notice.
		time = noticeEntity.getTopTime();
		inviteJoinFamilyTitle = new Item<>(getName(noticeEntity.getSubmap(),INVITE_JOIN_FAMILY_TITLE),getContent(noticeEntity.getSubmap(),INVITE_JOIN_FAMILY_TITLE));
		familyBossTitle = new Item<>(getName(noticeEntity.getSubmap(),FAMILY_BOSS_TITLE),getContent(noticeEntity.getSubmap(),FAMILY_BOSS_TITLE));

		/** 解析颜色*/
		payDiamond = new Item<>(noticeEntity.getSubmap().get(PAY_DIAMOND).getCont(), new ColorfulSplitItem(ColorUtils.parseColor (noticeEntity.getSubmap().get(PAY_DIAMOND).getColor()),""));
		transferTips = new Item<>(getName(noticeEntity.getSubmap(),TRANSFER_TIPS),getContent(noticeEntity.getSubmap(),TRANSFER_TIPS));
		transferExplain = new Item<>(getName(noticeEntity.getSubmap(),TRANSFER_EXPLAIN),getContent(noticeEntity.getSubmap(),TRANSFER_EXPLAIN));
		diamond = new Item<>(getName(noticeEntity.getSubmap(),DIAMOND),getContent(noticeEntity.getSubmap(),DIAMOND));
		familyBoss = new Item<>(getName(noticeEntity.getSubmap(), FAMILY_BOSS), getContent(noticeEntity.getSubmap(), FAMILY_BOSS));
		familyId = new Item<>(getName(noticeEntity.getSubmap(), FAMILY_ID), getContent(noticeEntity.getSubmap(), FAMILY_ID));
		bonds = new Item<>(getName(noticeEntity.getSubmap(), BONDS_KEY), getContent(noticeEntity.getSubmap(), BONDS_KEY));
		tax = new Item<>(getName(noticeEntity.getSubmap(), TAX_KEY), getContent(noticeEntity.getSubmap(), TAX_KEY));
		applyId = new Item<>(getName(noticeEntity.getSubmap(), APPLYID), getContent(noticeEntity.getSubmap(), APPLYID));
	}



	@Override
	public String getTitle() {
		return title;
	}

	public String getTips() {
		return tips;
	}

	public String getDate() {
		return date;
	}

	public Item<String> getInviteJoinFamilyTitle() {
		return inviteJoinFamilyTitle;
	}

	public Item<String> getFamilyBossTitle() {
		return familyBossTitle;
	}

	public Item<ColorfulSplitItem> getPayDiamond() {
		return payDiamond;
	}

	public Item<String> getTransferTips() {
		return transferTips;
	}

	public Item<String> getTransferExplain() {
		return transferExplain;
	}

	public Item<String> getDiamond() {
		return diamond;
	}

	public Item<String> getFamilyBoss() {
		return familyBoss;
	}

	public Item<String> getFamilyId() {
		return familyId;
	}


	public Item<String> getTax() {
		return tax;
	}

	public Item<String> getBonds() {
		return bonds;
	}

	/**
	 * Parses the APPLYID content only when StringUtils.isNumber accepts it, and otherwise returns
	 * 0. For example, "1024" gives 1024 and "a12" gives 0. Because of this, a caller cannot tell
	 * an unusable id from a real id of 0.
	 */
	public int getApplyId() {
		if (StringUtils.isNumber(applyId.content)){
			return Integer.parseInt(applyId.content);
		}
		return 0;
	}
}
