/*
 * Static factories turn chat input into single-chat message entities, either from the current
 * user's send parameters or from pushed or stored data for a message received from another user.
 * Outgoing builders take a msgid from MessageUtils using the current uid and token. They then run
 * setDefaultSendParams, which sets the sender, unread and SEND_STATE_INIT states and the current
 * time, and ends in setTimeState. Incoming builders end in setDefaultReceiveParams, which makes
 * the current user the receiver. setTimeState reads the conversation's latest stored message from
 * SingleChatMessageManager, so message.time and the uid it is keyed on must be set before it runs.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.SingleChatMessageManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.BaseMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVideoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCallVoiceMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.im.BaseSingleMsg;
import com.ixnetor.community.entity.im.ReceiveSingleObjMsg;
import com.ixnetor.community.entity.im.ReceiveSingleTextMsg;
import com.ixnetor.community.entity.net.RespGiftList;
import com.ixnetor.community.entity.net.room.RespSendGift;
import com.ixnetor.community.helper.picture.PictureUploadPrecess;
import com.ixnetor.community.util.MessageUtils;
import com.ixnetor.community.util.UiTool;

import java.util.Map;

public class SingleMessageBuildHelper {

	/**
	 * One static PictureUploadPrecess shared by both outgoing picture builders; it fills the
	 * message from the picture path and reports success as a boolean.
	 */
	private static PictureUploadPrecess sPictureUploadPrecess = new PictureUploadPrecess();

	public static SingleTextMessage buildTextMessage(String touid, String content) {
		SingleTextMessage message = new SingleTextMessage();
		// The message ID comes from the current uid and token; setDefaultSendParams(message) does
		// not set msgid, so the builders using it must set msgid themselves.
		message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
		message.touid = touid;// 聊天对象
		message.content = content;
		// Runs after touid is set because setTimeState inside it looks up the latest message by
		// message.touid.
		setDefaultSendParams(message);
		return message;
	}

	public static SingleTextMessage buildTextMessage(ReceiveSingleTextMsg receive, long time) {
		SingleTextMessage message = new SingleTextMessage();
		message.content = receive.content;
		message.time = time;
		// The face URL is converted only when present; otherwise face keeps the entity's default.
		if (receive.userinfo.face != null) {
			message.face = UiTool.getSrcPic(receive.userinfo.face);
		}
		setDefaultReceiveParams(message, receive);
		return message;
	}

	public static SingleTextMessage buildTextMessage(String touid, String fromUid, String content) {
		SingleTextMessage message = new SingleTextMessage();
		message.touid = touid;// 自己
		message.content = content;
		message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
		message.fromUid = fromUid;// 聊天对象
		message.readState = BaseMessage.READ_STATE_UNREAD;
		message.sendState = BaseMessage.SEND_STATE_INIT;
		message.time = System.currentTimeMillis();
		// The face is always the current user's avatar, whichever side fromUid names.
		message.face = UiTool.getSrcPic(AccountInfoUtils.getCurrentUser().face);
		// timeState is computed against the other party's uid: fromUid when touid is the current
		// user, else touid.
		setTimeState(AccountInfoUtils.getCurrentUid().equals(message.touid) ? message.fromUid : message.touid, message);
		return message;
	}

	public static SingleTipsMessage buildTipsMessage(String context, String touid) {
		SingleTipsMessage message = new SingleTipsMessage();
		message.context = context;
		// Tips are stamped as sent by the current user to touid, with the current time used for
		// the timeState check.
		message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
		message.fromUid = AccountInfoUtils.getCurrentUid();
		message.touid = touid;
		message.time = System.currentTimeMillis();
		message.readState = BaseMessage.READ_STATE_UNREAD;
		message.sendState = BaseMessage.SEND_STATE_INIT;
		setTimeState(message.touid, message);
		return message;
	}

	public static SingleInviteCallMessage buildInviteCallMessage(int callType, String uid) {
		SingleInviteCallMessage message = new SingleInviteCallMessage();
		message.msgType = BaseSingleMessage.MSG_TYPE_CALL;
		message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
		// The given uid becomes the sender and the current user the receiver, so the invite shows
		// as coming from the other party; read and send states are left at the entity's defaults.
		message.fromUid = uid;
		message.touid = AccountInfoUtils.getCurrentUid();
		message.time = System.currentTimeMillis();
		message.callType = callType;
		setTimeState(message.fromUid, message);
		return message;
	}

	/**
	 * 删除 or 添加好友，单独写
	 * 
	 * @param myFriends
	 *            好友对象
	 * @param delete
	 *            通知类型
	 */
	public static SingleNoticeMessage buildNoticeMessage(Friend myFriends, int delete) {
		// Arrives already read (READ_STATE_READ) and uses MSG_TYPE_NOTIFY.
		SingleNoticeMessage message = new SingleNoticeMessage(delete);
		message.touid = AccountInfoUtils.getCurrentUid();// 自己
		message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
		message.fromUid = myFriends.uid;// 聊天对象
		message.msgType = BaseSingleMessage.MSG_TYPE_NOTIFY;
		message.readState = BaseMessage.READ_STATE_READ;
		message.sendState = BaseMessage.SEND_STATE_INIT;
		message.time = System.currentTimeMillis();
		setTimeState(message.fromUid, message);
		return message;
	}

	/**
	 * 构造要发送的图片
	 * 
	 * @param touid
	 *            聊天对象
	 * @param object_path
	 *            path,这里可以是本地和 网络地址
	 * @return 处理失败时返回null
	 */
	public static SinglePictureMessage buildPictureMessage(String touid, String object_path) {
		SinglePictureMessage message = new SinglePictureMessage();
		// The processor works on the fresh message before any other field is set; on failure no
		// message is built and null is returned.
		if (!sPictureUploadPrecess.process(message, object_path)) {
			LogUtils.e("build SinglePictureMessage error when process");
			return null;
		}
		message.object_path = object_path;
		message.touid = touid;// 聊天对象
		message.face = UiTool.getSrcPic(AccountInfoUtils.getCurrentUser().face);
		message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
		// The upload state is marked successful up front, because the path given here may already
		// be a network address.
		message.state = SinglePictureMessage.UP_LOAD_SUC;
		setDefaultSendParams(message);
		// This has to follow setDefaultSendParams, which resets sendState to SEND_STATE_INIT.
		message.sendState = BaseMessage.SEND_STATUS_SENDING;
		setTimeState(touid, message);
		return message;
	}

	/**
	 * 构建声音消息
	 * 
	 * @param touid
	 *            聊天对象
	 * @param lenth
	 *            语音时长
	 */
	public static SingleVoiceMessage buildVoiceMessage(String touid, String voice_path, long time, int lenth,
			String face) {
		SingleVoiceMessage message = new SingleVoiceMessage();
		message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
		message.touid = touid;// 聊天对象
		message.voicePath = voice_path;
		// Duration text is the number followed by two apostrophes, so lenth 5 becomes "5''";
		// residualDuration and voice_length start at the same 5.
		message.length = lenth + "'" + "'";
		message.residualDuration = lenth;
		message.voice_length = lenth;
		message.time = time;
		message.isReal = false;
		message.face = UiTool.getSrcPic(AccountInfoUtils.getCurrentUser().face);// 自己的头像
		setDefaultSendParams(message);
		return message;

	}

	/**
	 * 构建视频呼叫的Message类
	 */
	public static SingleCallVideoMessage buildCallVideoMessage(String fromUid, String touid, String context,
			String length, Long msgtime, String face_url) {
		SingleCallVideoMessage message = new SingleCallVideoMessage();
		message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
		message.touid = touid;// 聊天对象
		message.context = context;
		message.length = length;
		// setDefaultSendParamsbyCall later replaces this time with System.currentTimeMillis() and
		// also replaces the msgid.
		message.time = msgtime;
		message.face = UiTool.getSrcPic(face_url);
		// isClick is 0 only when context equals the cancle_by_recevie string, because that string
		// is not chat_call_time. For example, a cancelled-by-receiver text gives 0, while the
		// call-time text or any other outcome gives 1.
		if (!context.equals(ResourceUtils.getString(R.string.chat_call_time))
				&& SingleMessageBuildHelper.judgeCallState(context)) {
			message.isClick = 0;// 不可点击
		} else {
			message.isClick = 1;// 可点击
		}
		setDefaultSendParamsbyCall(message, fromUid, context);
		return message;
	}

	/**
	 * 设置通话消息的发送属性，无应答时为未读
	 */
	private static void setDefaultSendParamsbyCall(BaseSingleMessage message, String fromUid, String context) {
		// The msgid is generated again, overwriting the one the caller set.
		message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
		message.fromUid = fromUid;// 聊天对象
		// Only a "no response" outcome arrives unread, so a missed call counts toward unread
		// messages; all other outcomes are marked read.
		if (context.equals(ResourceUtils.getString(R.string.no_response))) {
			message.readState = BaseMessage.READ_STATE_UNREAD;
		} else {
			message.readState = BaseMessage.READ_STATE_READ;
		}
		message.sendState = BaseMessage.SEND_STATE_INIT;
		message.time = System.currentTimeMillis();
		// Uses message.touid, so callers must assign touid before this call.
		setTimeState(message.touid, message);
	}

	/**
	 * 判断当前视频和语音通话的状态
	 */
	public static boolean judgeCallState(String context) {
		// Throws NullPointerException on a null context, and so do both call builders that compare
		// context first.
		if (context.equals(ResourceUtils.getString(R.string.cancle_by_recevie))) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * 地理位置
	 */
	public static SingleLocationMessage buildLocationMessage(String fromUid, String touid, String address,
			String location_detail, double latitude, double longitude, Long msgtime, String face_url) {
		SingleLocationMessage message = new SingleLocationMessage();
		message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
		message.touid = touid;// 聊天对象
		message.address = address;
		message.latitude = latitude;
		message.longitude = longitude;
		message.location_detail = location_detail;
		// setDefaultSendParams(message, fromUid) below replaces msgtime with the current time and
		// generates a new msgid.
		message.time = msgtime;
		message.face = UiTool.getSrcPic(face_url);
		setDefaultSendParams(message, fromUid);
		return message;
	}

	public static SingleCallVoiceMessage buildCallVoiceMessage(String fromUid, String touid, String context,
			String length, Long msgtime, String face_url) {
		SingleCallVoiceMessage message = new SingleCallVoiceMessage();
		message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
		message.touid = touid;// 聊天对象
		message.context = context;
		message.length = length;
		message.time = msgtime;
		message.face = UiTool.getSrcPic(face_url);
		// Same rule as the video builder: isClick is 0 only for the cancel-by-receiver text.
		if (!context.equals(ResourceUtils.getString(R.string.chat_call_time))
				&& SingleMessageBuildHelper.judgeCallState(context)) {
			message.isClick = 0;// 不可点击
		} else {
			message.isClick = 1;// 可点击
		}
		setDefaultSendParamsbyCall(message, fromUid, context);
		return message;
	}

	/**
	 * 
	 * @param myuid
	 *            发送方
	 * @param touid
	 *            对方
	 * @param myFriends
	 *            好友对象
	 * @param msgtime
	 *            名片的时间
	 * @param face_url
	 *            头像的Url
	 */
	public static SingleCardMessage buildCardMessage(String myuid, String touid, Friend myFriends, Long msgtime,
			String face_url) {
		SingleCardMessage message = new SingleCardMessage();
		message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
		message.touid = touid;// 聊天对象
		message.friendsex = myFriends.sex;
		// Age becomes a string by concatenation, so age 25 gives "25".
		message.friendage = myFriends.age + "";
		message.friendnickname = myFriends.nickname;
		message.time = msgtime;
		message.face = UiTool.getSrcPic(face_url);
		// Both the converted face and the raw URL are kept, one for display and one as the
		// original address; the same applies to the friend's face.
		message.face_address = face_url;
		message.friendface = UiTool.getSrcPic(myFriends.face);
		message.friendface_address = myFriends.face;
		message.friendUid = myFriends.uid;
		// Called last because it overwrites msgid and time and uses touid for the timeState
		// lookup.
		setDefaultSendParams(message, myuid);
		return message;
	}

	public static SingleGiftMessage buildGiftMessage(String myuid, String touid, String face_url, String giftimages,
			Long msgtime, String giftname, int mgid, RespSendGift.GiftEntity entity) {
		SingleGiftMessage message = new SingleGiftMessage();
		message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
		message.entity = entity;
		message.touid = touid;// 聊天对象
		message.giftname = giftname;
		message.time = msgtime;
		message.face = UiTool.getSrcPic(face_url);
		// The gift image is stored both converted for display and as the raw URL in giftImageUrl.
		message.giftface = UiTool.getSrcPic(giftimages);
		message.giftImageUrl = giftimages;
		message.gid = mgid;
		setDefaultSendParams(message, myuid);
		return message;
	}

	/**
	 * 构建收到的礼物消息，缺少名称或图片时从礼物资源列表补全
	 */
	public static SingleGiftMessage buildGiftMessage(String fromUid, String msgid, final String gid,
			Map<String, Object> params, long msgtime, String face_url) {
		final SingleGiftMessage message = new SingleGiftMessage();
		message.msgid = msgid;
		// Server-supplied name and image are used only when both are present. In that case
		// gift_earn_type and gift_earn_number must be numeric strings, because Integer.parseInt
		// throws NumberFormatException on null or non-numeric input.
		if (params.get("gift_show_name") != null && params.get("gift_show_image_url") != null) {
			message.giftface = UiTool.getSrcPic((String) params.get("gift_show_image_url"));
			message.giftname = (String) params.get("gift_show_name");
			message.gift_income_type = Integer.parseInt((String) params.get("gift_earn_type"));
			message.gift_income = Integer.parseInt((String) params.get("gift_earn_number"));
			// Income detail is "+", the amount, then a unit string: type 3 selects
			// yz_orange_diamond and any other type yz_zhai_bonds. For example, amount 10 with type
			// 3 gives "+10" followed by the orange-diamond text.
			message.gift_income_detail = "+"
					+ message.gift_income
					+ ResourceUtils.getString((message.gift_income_type == 3) ? R.string.yz_orange_diamond
							: R.string.yz_zhai_bonds);
		}

		// The callback captures the same message instance that is returned, so any name or image
		// it fills in lands on the returned object; onDataError leaves those fields as set from
		// params.
		ResourceListUpdateHelper.getInstance().getReourceList(
				new ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>() {

					@Override
					public void onDataError() {
					}

					@Override
					public void onDataInstance(RespGiftList bean) {
						ResourceGiftBean giftEntity = bean.findResourceBeanByKey(gid);
						// Looked-up values replace both name and image when either one is missing,
						// which keeps the pair from the same source.
						if (message.giftname == null || message.giftface == null) {
							message.giftname = giftEntity.giftname;
							message.giftface = UiTool.getSrcPic(giftEntity.icon);
						}
					}
				}, false, 2, RespGiftList.class);

		// time is assigned before setDefaultReceiveParams because its setTimeState compares
		// message.time against the sender's latest message.
		message.time = msgtime;
		message.face = UiTool.getSrcPic(face_url);
		setDefaultReceiveParams(message, fromUid);
		return message;
	}

	public static SinglePictureMessage buildPictureMessage(ReceiveSingleObjMsg receive, long time) {
		SinglePictureMessage message = new SinglePictureMessage();
		// DOWN_NONE marks the image as not yet downloaded; both paths are derived from objkey, the
		// middle-size image for the thumbnail and the source image for the original.
		message.state = SinglePictureMessage.DOWN_NONE;
		String objKey = receive.objkey;
		message.imgKey = objKey;
		message.thumbnail_path = UiTool.getMsgMiddlePic(objKey);// 中图
		message.object_path = UiTool.getMsgSrcPic(objKey);// 原图
		message.time = time;
		message.content = receive.content;
		setDefaultReceiveParams(message, receive);
		setTimeState(receive.userinfo.uid, message);
		return message;
	}

	/**
	 * 
	 * @param myUid
	 *            发送方
	 * @param key
	 *            缩略图地址
	 * @param object_key
	 *            原图地址
	 */
	public static SinglePictureMessage buildPictureMessage(String myUid, String msgid, long time, String key,
			String object_key, String face_url) {
		SinglePictureMessage message = new SinglePictureMessage();
		message.msgid = msgid;
		message.thumbnail_path = key;
		message.object_path = object_key;
		message.time = time;
		message.fromUid = myUid;
		message.face = UiTool.getSrcPic(face_url);
		// DOWN_LOADED marks the image as already available, and key is used as the thumbnail path
		// as given, without conversion.
		message.state = SinglePictureMessage.DOWN_LOADED;
		// The String overload of setDefaultReceiveParams leaves msgid untouched, so the msgid
		// assigned above is kept.
		setDefaultReceiveParams(message, message.fromUid);
		return message;
	}

	/**
	 * 创建掌友发送的文字消息
	 */
	public static SingleTextMessage buildTextMessage(String uid, String msgid, String content,
			Map<String, Object> param, long time, String face_url, boolean isLiving) {
		SingleTextMessage message = new SingleTextMessage();
		message.msgid = msgid;
		message.content = content;
		message.time = time;
		message.face = UiTool.getSrcPic(face_url);
		message.isLiving = isLiving;
		setDefaultReceiveParams(message, uid);
		return message;
	}

	/**
	 * 创建掌友发送的语音消息
	 */
	public static SingleVoiceMessage buildVoiceMessage(String myUid, String msgid, long time, String voice_path,
			String localvoice, String length, int voice_length, int residualDuration, String face_url) {
		SingleVoiceMessage message = new SingleVoiceMessage();
		message.msgid = msgid;
		message.fromUid = myUid;
		message.voicePath = voice_path;
		message.localvoice = localvoice;
		message.length = length;
		message.voice_length = voice_length;
		message.residualDuration = residualDuration;
		message.time = time;
		message.face = UiTool.getSrcPic(face_url);
		// Incoming voice messages start with isClick 0.
		message.isClick = 0;
		setDefaultReceiveParams(message, message.fromUid);
		return message;
	}

	/**
	 * 创建发送名片消息
	 */
	public static SingleCardMessage buildCardMessage(String fromUid, String msgid, String card_uid,
			Map<String, Object> params, long time, String face_address) {
		SingleCardMessage message = new SingleCardMessage();
		message.msgid = msgid;
		message.friendUid = card_uid;
		message.friendnickname = (String) params.get("card_nick");
		// card_sex must be a numeric string or Integer.parseInt throws; card_age is kept as a
		// string.
		message.friendsex = Integer.parseInt((String) params.get("card_sex"));
		message.friendage = (String) params.get("card_age");
		message.friendface = UiTool.getSrcPic((String) params.get("card_icon"));
		message.time = time;
		message.face = UiTool.getSrcPic(face_address);
		setDefaultReceiveParams(message, fromUid);
		return message;
	}

	/**
	 * 构建地理位置的消息
	 */
	public static SingleLocationMessage buildLocationMessage(String myuid, String msgid, long time, String address,
			double latitude, double longitude, Map<String, Object> params, String face_address) {
		SingleLocationMessage message = new SingleLocationMessage();
		message.msgid = msgid;
		message.fromUid = myuid;
		message.address = address;
		message.latitude = latitude;
		message.longitude = longitude;
		// The location detail comes only from the params map under "loc_detail"; a missing key
		// leaves it null.
		message.location_detail = (String) params.get("loc_detail");
		message.time = time;
		message.face = UiTool.getSrcPic(face_address);
		setDefaultReceiveParams(message, message.fromUid);
		return message;
	}

	/**
	 * 构建文本红包消息
	 */
	public static SingleHongBaoMessage buildHongBaoMessage(String uid, int diamond, String content, int type) {
		SingleHongBaoMessage message = new SingleHongBaoMessage();
		message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
		message.touid = uid;
		message.diamond = diamond;
		// The same text serves as both the red-packet command and the displayed content.
		message.command = content;
		message.content = content;
		message.type = type;
		// Requires uid to be in FriendManager; the nickname is taken from that friend's display
		// name.
		message.nickname = FriendManager.getInstance().getFriendByUid(uid).getDisplayName();
		setDefaultSendParams(message);
		return message;
	}

	/**
	 * Overload for parsed push beans: msgid and sender both come from the received object, and
	 * receive.userinfo must be non-null.
	 */
	private static void setDefaultReceiveParams(BaseSingleMessage message, BaseSingleMsg receive) {
		message.touid = AccountInfoUtils.getCurrentUid();
		message.msgid = receive.msgid;
		message.fromUid = receive.userinfo.uid;
		message.readState = BaseMessage.READ_STATE_UNREAD;
		message.sendState = BaseMessage.SEND_STATE_INIT;
		setTimeState(message.fromUid, message);
	}

	/**
	 * Overload for callers that have only the sender uid; msgid is not touched here, so the caller
	 * must set it.
	 */
	private static void setDefaultReceiveParams(BaseSingleMessage message, String uid) {
		message.touid = AccountInfoUtils.getCurrentUid();
		message.sendState = BaseMessage.SEND_STATE_INIT;
		message.readState = BaseMessage.READ_STATE_UNREAD;
		message.fromUid = uid;
		setTimeState(message.fromUid, message);
	}

	private static void setDefaultSendParams(BaseSingleMessage message, String fromUid) {
		// Always generates a new msgid, replacing any msgid the builder assigned before.
		message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());// 直接用currentid构造
		message.fromUid = fromUid;
		message.readState = BaseMessage.READ_STATE_UNREAD;
		message.sendState = BaseMessage.SEND_STATE_INIT;
		// Send time is always now, overriding any time the caller passed in, and it is set before
		// setTimeState reads it.
		message.time = System.currentTimeMillis();
		setTimeState(message.touid, message);
	}

	private static void setDefaultSendParams(BaseSingleMessage message) {
		// Unlike the overload above, this one does not touch msgid and always makes the current
		// user the sender.
		message.fromUid = AccountInfoUtils.getCurrentUid();// 自己
		message.readState = BaseMessage.READ_STATE_UNREAD;
		message.sendState = BaseMessage.SEND_STATE_INIT;
		message.time = System.currentTimeMillis();
		setTimeState(message.touid, message);
	}

	/**
	 * 与该会话最后一条消息相隔超过3分钟时显示时间
	 */
	public static void setTimeState(String uid, BaseSingleMessage message) {
		// uid identifies the conversation partner whose latest stored message is the comparison
		// point.
		BaseMessage lastestMessage = SingleChatMessageManager.getInstance().getLatestMessage(uid);
		if (null == lastestMessage) {
			message.timeState = BaseMessage.TIME_STATE_SHOW;
		} else {
			// The gap must exceed 180,000 ms. With the latest message at 1,000,000, a new time of
			// 1,180,001 shows the timestamp, and exactly 1,180,000 hides it.
			if (message.time - 3 * 60 * 1000 > lastestMessage.time) {
				message.timeState = BaseMessage.TIME_STATE_SHOW;
			} else {
				message.timeState = BaseMessage.TIME_STATE_HIDDEN;
			}
		}
	}

	/**
	 * 掌控发送图片
	 * 
	 * @return 处理失败时返回null
	 */
	public static SinglePictureMessage buildPictureMessage_kefu(String mRecevierId, String objectPath) {
		SinglePictureMessage message = new SinglePictureMessage();
		// Uses the processor's process_kefu path; if it fails, null is returned and no other field
		// is set.
		if (!sPictureUploadPrecess.process_kefu(message, objectPath)) {
			LogUtils.e("build SinglePictureMessage error when process");
			return null;
		}
		message.msgid = MessageUtils.getMessageID(AccountInfoUtils.getCurrentUid(), AccountInfoUtils.getCurrentToken());
		message.touid = mRecevierId;// 聊天对象
		// UP_NONE leaves the upload still to be done, unlike the UP_LOAD_SUC state used by the
		// regular picture builder.
		message.state = SinglePictureMessage.UP_NONE;
		setDefaultSendParams(message);// 发送相关属性
		setTimeState(mRecevierId, message);// 时间属性
		return message;
	}

}
