/*
 * Takes single-chat data pushed by the server and stores what passes its filters. JSON text and
 * picture pushes are parsed into receive beans and built into entities by
 * SingleMessageBuildHelper. They are then added through SingleChatMessageManager with the flag
 * true, and the serverTime argument is never read. pushSingleMsg stores an already built message
 * and may add an invite-call notice after it.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.db.manager.SingleChatMessageManager;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.im.ReceiveSingleObjMsg;
import com.ixnetor.community.entity.im.ReceiveSingleTextMsg;
import com.ixnetor.community.util.DeletFriendListUtils;
import com.ixnetor.community.util.YzBusinessUtils;

/**
 * 掌星推送数据处理类
 *
 */
public class SingleMessagePusher {

	/**
	 * Keywords that trigger the third-party invite notice; String.contains is case-sensitive, so
	 * lowercase and uppercase QQ are listed separately and mixed case such as "Qq" does not match.
	 */
	private static String WEIXIN = "微信";
	private static String qq = "qq";
	private static String QQ = "QQ";

	/**
	 * 处理掌星服务器推过来的文本消息
	 */
	public static void pushSingleTextMsg(String messageResponseJson, long serverTime) {
		LogUtils.i("接收到单聊文字消息：" + messageResponseJson);
		ReceiveSingleTextMsg receiveSingleTextMsg = JsonUtils.getBean(ReceiveSingleTextMsg.class, messageResponseJson);
		// The "add to friend" text first removes the sender from the deleted-friends list and then
		// stores the message.
		if (receiveSingleTextMsg.content.equals(ResourceUtils.getString(R.string.add_to_friend))) {
			DeletFriendListUtils.getInstance().removeDeletItem(receiveSingleTextMsg.userinfo.uid);
			SingleTextMessage message = SingleMessageBuildHelper.buildTextMessage(receiveSingleTextMsg,
					System.currentTimeMillis());
			SingleChatMessageManager.getInstance().addSingleChatMessage(message, true);
		}
		/**
		 * 判断 收到的消息，是否属于官方uid
		 */
		if (YzBusinessUtils.isOfficialUid(receiveSingleTextMsg.userinfo.uid)) {
			SingleTextMessage message = SingleMessageBuildHelper.buildTextMessage(
					receiveSingleTextMsg, System.currentTimeMillis());
			SingleChatMessageManager.getInstance().addSingleChatMessage(message, true);
		}
	}

	/**
	 * 处理其他类型的消息；文本中提到微信或QQ时追加一条邀请通话消息
	 */
	public static void pushSingleMsg(BaseSingleMessage mBaseSingleMessage) {
		if (null != mBaseSingleMessage) {
			SingleChatMessageManager.getInstance().addSingleChatMessage(mBaseSingleMessage, true);
			// MSG_TYPE_TEXT is assumed to be a SingleTextMessage, and its content must be non-null.
			if (mBaseSingleMessage.msgType == BaseSingleMessage.MSG_TYPE_TEXT) {
				SingleTextMessage textMessage = (SingleTextMessage) mBaseSingleMessage;
				String content = textMessage.content;
				if (content.contains(WEIXIN) || content.contains(qq) || content.contains(QQ)) {
					// The notice is added after the original message is stored, and it names the
					// text's sender as its own sender.
					SingleInviteCallMessage inviteCallMessage = SingleMessageBuildHelper.buildInviteCallMessage(SingleInviteCallMessage.NOTICE_TYPE_THIRD_PART,
							textMessage.fromUid);
					SingleChatMessageManager.getInstance().addSingleChatMessage(inviteCallMessage, true);
				}
			}
		}
	}

	/**
	 * 处理接收到推送的图文消息
	 */
	public static void pushSinglePicMsg(String messageResponseJson, long serverTime) {
		ReceiveSingleObjMsg mReceiveSingleObjMsg = JsonUtils.getBean(ReceiveSingleObjMsg.class, messageResponseJson);
		/**
		 * 判断 收到的消息，是否属于官方uid
		 */
		if (YzBusinessUtils.isOfficialUid(mReceiveSingleObjMsg.userinfo.uid)) {
			SinglePictureMessage message = SingleMessageBuildHelper.buildPictureMessage(mReceiveSingleObjMsg,
					System.currentTimeMillis());
			SingleChatMessageManager.getInstance().addSingleChatMessage(message, true);
		}
	}

	/**
	 * 处理掌星服务器推过来的表情消息
	 */
	public static void pushSingleExpression(String messageResponseJson, long serverTime) {

	}

	/**
	 * 处理掌星服务器推过来的语音
	 */
	public static void pushSingleVoiceMsg(String messageResponseJson, long serverTime) {

	}

}
