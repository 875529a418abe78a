/*
 * Wraps the Hyphenate chat client for one-to-one chat. A single shared instance sets up the SDK
 * once in the app's main process, registers a message listener and a connection listener, and
 * offers methods that send text, card, gift, image, voice, location and command messages. Each
 * content send builds an EMMessage, tags it with the app's own msgid attribute, and attaches a
 * status callback that copies the SDK message id into the BaseSingleMessage before notifying the
 * optional MessageSendResultCallback. Incoming messages go through a friend-removal check and a
 * last-id duplicate check before being converted and pushed. Login results flow through one shared
 * emCallBack, which either forwards to the stored LoginStateCallback or, when none is stored,
 * schedules another re-login.
 */
package com.ixnetor.community.ui.biz.chat.proxy;

import android.app.ActivityManager;
import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.NetUtils;
import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleCardMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleGiftMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleLocationMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.CallGiftSenderHelper;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.ImLoginState;
import com.ixnetor.community.helper.SingleMessagePusher;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.helper.chat.UpLoadImTextMessageHelper;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.MessageDataBeanUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.SingleMessageSwitchUtils;
import com.ixnetor.community.util.DeletFriendListUtils;
import com.ixnetor.community.util.MessageRecevieUtil;

import java.util.List;

/**
 * The class implements SingleChatHelperListener, so callers can reach the send and init methods
 * through that interface. Listeners are only active after init has run in the main process.
 */
public class SingleChatUtils implements SingleChatHelperListener{

	/**
	 * 单聊消息发送结果回调
	 */
	public interface MessageSendResultCallback {
		/**
		 * Called after message.msgid_ has been overwritten with the SDK id, so message_id and
		 * message.msgid_ are the same value.
		 */
		public void onMsgSuccess(BaseSingleMessage message, String message_id);

		/**
		 * code is the SDK error code passed through unchanged. msgid_ is also set before this
		 * call, so a failed message can still be matched by its SDK id.
		 */
		public void onMsgFail(BaseSingleMessage message, int code);

	}

	/**
	 * Created lazily by instance() and kept for the life of the process.
	 */
	private static SingleChatUtils instance;
	/**
	 * Written only by checkMessageDuplicate. It holds the id of the message being checked.
	 */
	String msgid;
	/**
	 * The last callback handed to loginByHuanXin, which may be null. reLoginHuanxinAccont never
	 * clears it, so results of automatic re-logins also reach that callback, and while it is set
	 * no retry is scheduled on failure.
	 */
	private LoginStateCallback callback;

	/**
	 * Registered with the chat manager in init. Receipt and command events are first saved through
	 * MessageDataBeanUtils, and the saved result is handed to MessageRecevieUtil.
	 */
	private EMMessageListener emMessageListener = new EMMessageListener() {
		@Override
		public void onMessageReceived(List<EMMessage> messageList) {
			// Each message is handled on its own. If its sender is queued for friend removal, a
			// command of type 2 is sent back to that sender and the message is neither logged nor
			// pushed.
			for (EMMessage e : messageList) {
				if (DeletFriendListUtils.getInstance().isToBeDeletFriend(e.getFrom())) {
					sendCmdMessage(2, e.getFrom());
				} else {
					LogUtils.i("接收到单聊消息：" + e.toString());
					checkMessageDuplicate(e);
				}
			}
		}

		@Override
		public void onCmdMessageReceived(List<EMMessage> messages) {
			// Command messages carry no visible content. They are stored and dispatched rather
			// than pushed as chat messages.
			MessageRecevieUtil.getInstance().onCmdMessageReceived(MessageDataBeanUtils.instance().saveMessageData(messages));
		}

		@Override
		public void onMessageRead(List<EMMessage> messages) {
			MessageRecevieUtil.getInstance().onMessageRead(MessageDataBeanUtils.instance().saveMessageData(messages));
		}

		// Delivery, recall and change events are received but have no effect here.
		@Override
		public void onMessageDelivered(List<EMMessage> list) {

		}

		@Override
		public void onMessageRecalled(List<EMMessage> list) {

		}

		@Override
		public void onMessageChanged(EMMessage emMessage, Object change) {

		}
	};
	/**
	 * Id of the last message that passed the duplicate check. Only the immediately previous
	 * message is compared, so a repeat that arrives after a different message is pushed again.
	 */
	String oldMsgid = "";
	/**
	 * Registered in init. Only the disconnect path acts; onConnected only logs.
	 */
	private EMConnectionListener emConnectionListener = new EMConnectionListener() {
		// 连接到服务器
		public void onConnected() {
			LogUtils.debug("yaoshi -----> HUANXIN,onConnected:");
		}

		// 断开聊天服务器连接时返回的error，具体错误信息在该回调中返回
		public void onDisconnected(int errorCode) {
			// 错误码 206、207 以外的断开才尝试重新登录
			if (errorCode != 207 && errorCode != 206) {
				// A re-login is attempted only if a network is present at the moment of
				// disconnect. Without one, this listener logs and schedules nothing further.
				if (NetUtils.hasNetwork(YzApplication.context)) {
					LogUtils.debug("yaoshi ----->hasNetwork");
					reLoginHuanxinAccont();
				} else {
					LogUtils.debug("yaoshi ----->hasNetwork,disconected");
				}
			}
			LogUtils.debug("yaoshi -----> HUANXIN,onDisconnected:" + errorCode);
		}
	};
	/**
	 * Shared by loginByHuanXin and reLoginHuanxinAccont, so explicit and automatic logins report
	 * through the same path.
	 */
	private EMCallBack emCallBack = new EMCallBack() {
		@Override
		public void onSuccess() {
			if (null != callback) {
				callback.onSuccess();
			}
			LogUtils.debug("-----------登陆成功---------");
		}

		@Override
		public void onError(int code, String error) {
			if (null != callback) {
				callback.onError(code, error);
			} else {
				// Because reLoginHuanxinAccont passes this same callback, each failure while
				// callback is null posts another attempt 3000 ms later. This repeats until a login
				// succeeds or the uid or stored password is null.
				YzApplication.commonHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						reLoginHuanxinAccont();
					}
				}, 3000);
			}
			LogUtils.debug("-----------登陆失败---------" + code + ":" + error);
		}

		@Override
		public void onProgress(int progress, String status) {
			if (null != callback) {
				callback.onProgress(progress, status);
			}
		}
	};

	private SingleChatUtils() {
	}

	/**
	 * Creates the instance on first call. The method-level lock and the inner block both guard the
	 * same check, so only one instance is ever built.
	 */
	public synchronized static SingleChatUtils instance() {
		if (instance == null) {
			synchronized (SingleChatUtils.class) {
				if (instance == null) {
					instance = new SingleChatUtils();
				}
			}
		}
		return instance;
	}

	@Override
	public void init(Context context) {
		// Auto login is off, so the connection is established only through loginByHuanXin or
		// reLoginHuanxinAccont.
		EMOptions options = new EMOptions();

		// 不接受系统好友请求
		options.setAcceptInvitationAlways(false);
		// 关闭自动登录
		options.setAutoLogin(false);
		// 必须开启消息送达回执，才能获取是否接收到显示
		options.setRequireAck(true);
		// 必须开启消息送达回执，才能获取是否已读显示
		options.setRequireDeliveryAck(true);

		int pid = android.os.Process.myPid();
		// A null name, meaning no running process matched this pid, also stops init.
		String processAppName = getAppName(pid, context);

		// 如果APP启用了远程的service，此application:onCreate会被调用2次
		// 为了防止环信SDK被初始化2次，需要做如下判断
		if (processAppName == null || !processAppName.equalsIgnoreCase(context.getPackageName())) {
			return;
		}

		// The listeners are registered only after this point. A non-main process returns early and
		// therefore never receives message or connection events here.
		EMClient.getInstance().init(context, options);
		// In the test environment the app key is switched after init. A failure is only printed,
		// and setup continues with the key already in use.
		if (YzConfig.IS_TEST_ENVIRONMENT) {
			try {
				EMClient.getInstance().changeAppkey("YOUR_ORG#YOUR_APP");
			} catch (HyphenateException e) {
				e.printStackTrace();
			}
		}
		EMClient.getInstance().setDebugMode(CommonConfig.DEBUG_MODE);
		EMClient.getInstance().chatManager().addMessageListener(emMessageListener);
		EMClient.getInstance().addConnectionListener(emConnectionListener);

	}

	/**
	 * check the application process name if process name is not qualified, then
	 * we think it is a service process and we will not init SDK
	 */
	private String getAppName(int pID, Context context) {
		// Scans the running app processes for the one whose pid matches and returns its name. It
		// returns null when none matches.
		String processName = null;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo info : l) {
			try {
				if (info.pid == pID) {
					return info.processName;
				}
			} catch (Exception e) {
			}
		}
		return processName;
	}

	/**
	 * Every case builds a CMD message with an empty action body. Its meaning is carried in the
	 * cmd_type attribute, the number written as a string, plus extra attributes. Extra values are
	 * read from shared helpers at call time, so they must be set before calling. For example,
	 * sendCmdMessage(13, uid) sends cmd_type "13" together with CallHelper's current preId.
	 */
	@Override
	public void sendCmdMessage(int cmd_type, String toUser) {

		EMMessage message = null;
		switch (cmd_type) {
			case 2:
				message = EMMessage.createSendMessage(EMMessage.Type.CMD);
				EMCmdMessageBody cmdBody2 = new EMCmdMessageBody("");
				message.addBody(cmdBody2);
				message.setAttribute("cmd_type", "2");
				message.setTo(toUser);
				break;
			case 3:
				message = EMMessage.createSendMessage(EMMessage.Type.CMD);
				EMCmdMessageBody cmdBody3 = new EMCmdMessageBody("");
				message.addBody(cmdBody3);
				message.setAttribute("cmd_type", "3");
				// Types 3, 7, 20 and 21 take the order id from CallUtils.orderId. Types 13 to 17
				// use the same attribute key but fill it from CallHelper.getPreId().
				message.setAttribute("cmd_call_connect_fail_hangup_orderid", CallUtils.orderId + "");
				message.setTo(toUser);
				break;
			case 5:
				message = EMMessage.createSendMessage(EMMessage.Type.CMD);
				EMCmdMessageBody cmdBody5 = new EMCmdMessageBody("");
				message.addBody(cmdBody5);
				message.setAttribute("cmd_type", "5");
				message.setTo(toUser);
				break;
			case 7:
				message = EMMessage.createSendMessage(EMMessage.Type.CMD);
				EMCmdMessageBody cmdBody7 = new EMCmdMessageBody("");
				message.addBody(cmdBody7);
				message.setAttribute("cmd_type", "7");
				message.setAttribute("cmd_call_connect_fail_hangup_orderid", CallUtils.orderId + "");
				message.setTo(toUser);
				break;
			case 8:
				message = EMMessage.createSendMessage(EMMessage.Type.CMD);
				EMCmdMessageBody cmdBody8 = new EMCmdMessageBody("");
				message.addBody(cmdBody8);
				message.setAttribute("cmd_type", "8");
				// Gift id, combo count, income, total income and list digest all come from
				// CallGiftSenderHelper's current state. The sender's level comes from the
				// logged-in account.
				message.setAttribute("cmd_gift_sole_id", CallGiftSenderHelper.instance().getGid());
				message.setAttribute("gift_combo_count", CallGiftSenderHelper.instance().getNum());
				message.setAttribute("cmd_gift_rich_level", AccountInfoUtils.getCurrentUser().level + "");
				message.setAttribute("cmd_gift_earn_number", CallGiftSenderHelper.instance().getIncome());
				message.setAttribute("cmd_gift_earn_number_all", CallGiftSenderHelper.instance().getTotalIncome());
				message.setAttribute("cmd_gift_list_md5", CallGiftSenderHelper.instance().getMd5());
				message.setTo(toUser);
				break;
			case 9:
				message = EMMessage.createSendMessage(EMMessage.Type.CMD);
				EMCmdMessageBody cmdBody9 = new EMCmdMessageBody("");
				message.addBody(cmdBody9);
				message.setAttribute("cmd_type", "9");
				message.setTo(toUser);
				break;
			case 10:
				message = EMMessage.createSendMessage(EMMessage.Type.CMD);
				EMCmdMessageBody cmdBody10 = new EMCmdMessageBody("");
				message.addBody(cmdBody10);
				message.setAttribute("cmd_type", "10");
				message.setTo(toUser);
				break;
			case 11:
				message = EMMessage.createSendMessage(EMMessage.Type.CMD);
				EMCmdMessageBody cmdBody11 = new EMCmdMessageBody("");
				message.addBody(cmdBody11);
				message.setAttribute("cmd_type", "11");
				// Types 11 and 12 send the same set of fields: the current user's face and
				// nickname, plus CallHelper's fee ratio, preId and call price, each turned into a
				// string.
				message.setAttribute("cmd_other_icon", AccountInfoUtils.getCurrentUser().face);
				message.setAttribute("cmd_other_nick", AccountInfoUtils.getCurrentUser().nickname);
				message.setAttribute("cmd_earn_ratio", CallHelper.getInstance().getFeesRatio() + "");
				message.setAttribute("cmd_call_orderId", CallHelper.getInstance().getPreId() + "");
				message.setAttribute("cmd_call_price", CallHelper.getInstance().getCallPrice() + "");
				message.setTo(toUser);
				break;
			case 12:
				message = EMMessage.createSendMessage(EMMessage.Type.CMD);
				EMCmdMessageBody cmdBody12 = new EMCmdMessageBody("");
				message.addBody(cmdBody12);
				message.setAttribute("cmd_type", "12");
				message.setAttribute("cmd_other_icon", AccountInfoUtils.getCurrentUser().face);
				message.setAttribute("cmd_other_nick", AccountInfoUtils.getCurrentUser().nickname);
				message.setAttribute("cmd_earn_ratio", CallHelper.getInstance().getFeesRatio() + "");
				message.setAttribute("cmd_call_orderId", CallHelper.getInstance().getPreId() + "");
				message.setAttribute("cmd_call_price", CallHelper.getInstance().getCallPrice() + "");
				message.setTo(toUser);
				break;
			case 13:
				message = EMMessage.createSendMessage(EMMessage.Type.CMD);
				EMCmdMessageBody cmdBody13 = new EMCmdMessageBody("");
				message.addBody(cmdBody13);
				message.setAttribute("cmd_type", "13");
				message.setAttribute("cmd_call_connect_fail_hangup_orderid", CallHelper.getInstance().getPreId() + "");
				message.setTo(toUser);
				break;
			case 14:
				message = EMMessage.createSendMessage(EMMessage.Type.CMD);
				EMCmdMessageBody cmdBody14 = new EMCmdMessageBody("");
				message.addBody(cmdBody14);
				message.setAttribute("cmd_type", "14");
				message.setAttribute("cmd_call_connect_fail_hangup_orderid", CallHelper.getInstance().getPreId() + "");
				message.setTo(toUser);
				break;
			case 15:
				message = EMMessage.createSendMessage(EMMessage.Type.CMD);
				EMCmdMessageBody cmdBody15 = new EMCmdMessageBody("");
				message.addBody(cmdBody15);
				message.setAttribute("cmd_call_connect_fail_hangup_orderid", CallHelper.getInstance().getPreId() + "");
				message.setAttribute("cmd_type", "15");
				message.setTo(toUser);
				break;
			case 16:
				message = EMMessage.createSendMessage(EMMessage.Type.CMD);
				EMCmdMessageBody cmdBody16 = new EMCmdMessageBody("");
				message.addBody(cmdBody16);
				message.setAttribute("cmd_type", "16");
				message.setAttribute("cmd_call_connect_fail_hangup_orderid", CallHelper.getInstance().getPreId() + "");
				message.setTo(toUser);
				break;
			case 17:
				message = EMMessage.createSendMessage(EMMessage.Type.CMD);
				EMCmdMessageBody cmdBody17 = new EMCmdMessageBody("");
				message.addBody(cmdBody17);
				message.setAttribute("cmd_type", "17");
				message.setAttribute("cmd_call_connect_fail_hangup_orderid", CallHelper.getInstance().getPreId() + "");
				message.setTo(toUser);
				break;
			case 18:
				message = EMMessage.createSendMessage(EMMessage.Type.CMD);
				EMCmdMessageBody cmdBody18 = new EMCmdMessageBody("");
				message.addBody(cmdBody18);
				message.setAttribute("cmd_type", "18");
				message.setTo(toUser);
				break;
			case 19:
				message = EMMessage.createSendMessage(EMMessage.Type.CMD);
				EMCmdMessageBody cmdBody19 = new EMCmdMessageBody("");
				message.addBody(cmdBody19);
				message.setAttribute("cmd_type", "19");
				message.setTo(toUser);
				break;
			case 20:
				message = EMMessage.createSendMessage(EMMessage.Type.CMD);
				EMCmdMessageBody cmdBody20 = new EMCmdMessageBody("");
				message.addBody(cmdBody20);
				message.setAttribute("cmd_type", "20");
				message.setAttribute("cmd_call_connect_fail_hangup_orderid", CallUtils.orderId + "");
				message.setTo(toUser);
				break;
			case 21:
				message = EMMessage.createSendMessage(EMMessage.Type.CMD);
				EMCmdMessageBody cmdBody21 = new EMCmdMessageBody("");
				message.addBody(cmdBody21);
				message.setAttribute("cmd_type", "21");
				message.setAttribute("cmd_call_connect_fail_hangup_orderid", CallUtils.orderId + "");
				message.setTo(toUser);
				break;
			case 100:
				message = EMMessage.createSendMessage(EMMessage.Type.CMD);
				EMCmdMessageBody cmdBody100 = new EMCmdMessageBody("");
				message.addBody(cmdBody100);
				message.setAttribute("cmd_type", "100");
				message.setTo(toUser);
				break;
		}

		// No status callback is attached, so the caller is not told whether the command was
		// delivered.
		EMClient.getInstance().chatManager().sendMessage(message);
	}

	@Override
	public void sendTextMsg(final SingleTextMessage message_text, String toUser, final MessageSendResultCallback listener) {

		LogUtils.debug("yaoshi_message_time:" + message_text.time);
		// Plain text, cards and gifts all travel as text messages. The text_type attribute tells
		// them apart: "1" for text, "2" for card, "3" for gift.
		final EMMessage message = EMMessage.createTxtSendMessage(message_text.content, toUser);
		message.setAttribute("text_type", "1");
		// The app's own msgid rides along as an attribute, separate from the id the SDK assigns.
		message.setAttribute("msgid", message_text.msgid);
		message.setMessageStatusCallback(new EMCallBack() {
			@Override
			public void onSuccess() {
				String message_id = message.getMsgId();
				LogUtils.debug("yaoshi_message_time_by_success:" + message.getMsgTime());
				message_text.msgid_ = message_id;
				if (listener != null) {
					listener.onMsgSuccess(message_text, message_id);
				}
				// Only text messages are handed to UpLoadImTextMessageHelper, and only after a
				// successful send with msgid_ already set.
				UpLoadImTextMessageHelper.instance().addMessage(message_text);
			}

			@Override
			public void onError(int code, String error) {
				String message_id = message.getMsgId();
				message_text.msgid_ = message_id;
				if (listener != null) {
					listener.onMsgFail(message_text, code);
				}
			}

			@Override
			public void onProgress(int progress, String status) {

			}
		});
		EMClient.getInstance().chatManager().sendMessage(message);
	}

	@Override
	public void sendPicMsg(final SinglePictureMessage message_img, String toUser, final MessageSendResultCallback listener) {

		// The boolean argument asks the SDK to send the original image file rather than a
		// compressed copy.
		final EMMessage message = EMMessage.createImageSendMessage(message_img.object_path, true,
				toUser);
		message.setAttribute("msgid", message_img.msgid);

		message.setMessageStatusCallback(new EMCallBack() {
			@Override
			public void onSuccess() {

				LogUtils.debug("--------sendPictureMessage---------onSuccess------- = ");
				String message_id = message.getMsgId();
				message_img.msgid_ = message_id;
				if (listener != null) {
					listener.onMsgSuccess(message_img, message_id);
				}
			}

			@Override
			public void onError(int code, String error) {
				LogUtils.debug("--------sendPictureMessage---------onError------- = ");
				String message_id = message.getMsgId();
				message_img.msgid_ = message_id;
				if (listener != null) {
					listener.onMsgFail(message_img, code);
				}
			}

			@Override
			public void onProgress(int i, String s) {
				// Upload progress for the image is only logged and is not forwarded to the
				// listener.
				LogUtils.debug("--------sendPictureMessage---------i------- = " + i + "-------s----- = " + s);
			}
		});
		EMClient.getInstance().chatManager().sendMessage(message);
	}

	@Override
	public void sendCardMessage(final SingleCardMessage message_card, String toUser, final MessageSendResultCallback listener) {

		// The friend's uid is the message text. The card's display fields go in attributes, with
		// sex converted to a string.
		final EMMessage message = EMMessage.createTxtSendMessage(message_card.friendUid, toUser);
		message.setAttribute("text_type", "2");
		message.setAttribute("card_icon", message_card.friendface_address);
		message.setAttribute("card_nick", message_card.friendnickname);
		message.setAttribute("card_sex", String.valueOf(message_card.friendsex));
		message.setAttribute("card_age", message_card.friendage);
		message.setAttribute("msgid", message_card.msgid);
		message.setMessageStatusCallback(new EMCallBack() {
			@Override
			public void onSuccess() {
				String message_id = message.getMsgId();
				message_card.msgid_ = message_id;
				// Only the card path records the SDK timestamp on success.
				message_card.time = message.getMsgTime();
				if (listener != null) {
					listener.onMsgSuccess(message_card, message_id);
				}

			}

			@Override
			public void onError(int code, String error) {
				String message_id = message.getMsgId();
				message_card.msgid_ = message_id;
				if (listener != null) {
					listener.onMsgFail(message_card, code);
				}

			}

			@Override
			public void onProgress(int progress, String status) {

			}
		});
		EMClient.getInstance().chatManager().sendMessage(message);
	}

	@Override
	public void sendGiftMessage(final SingleGiftMessage message_gift, String toUser, final MessageSendResultCallback listener) {
		// The gift id becomes the message text. Earn type and earn number are set to null when the
		// gift has no entity.
		final EMMessage message = EMMessage.createTxtSendMessage(String.valueOf(message_gift.gid), toUser);
		message.setAttribute("text_type", "3");
		message.setAttribute("gift_earn_type", message_gift.entity == null ? null : message_gift.entity.getProfittype() + "");
		message.setAttribute("gift_earn_number", message_gift.entity != null ? message_gift.entity.getProfit() + "" : null);
		message.setAttribute("gift_show_name", message_gift.giftname);
		message.setAttribute("gift_show_image_url", message_gift.giftImageUrl);
		message.setAttribute("msgid", message_gift.msgid);
		message.setMessageStatusCallback(new EMCallBack() {
			@Override
			public void onSuccess() {
				String message_id = message.getMsgId();
				message_gift.msgid_ = message_id;
				if (listener != null) {
					listener.onMsgSuccess(message_gift, message_id);
				}
			}

			@Override
			public void onError(int code, String error) {
				String message_id = message.getMsgId();
				message_gift.msgid_ = message_id;
				// On failure the SDK timestamp is copied into the gift's time. On success it is
				// not.
				message_gift.time = message.getMsgTime();
				if (listener != null) {
					listener.onMsgFail(message_gift, code);
				}

				LogUtils.debug("---Error---" + code + "," + error);
			}

			@Override
			public void onProgress(int progress, String status) {
				LogUtils.debug("---onProgress---" + progress + "," + status);
			}
		});
		EMClient.getInstance().chatManager().sendMessage(message);
	}

	@Override
	public void sendVoiceMsg(final SingleVoiceMessage message_voice, String toUser, final MessageSendResultCallback listener) {

		final EMMessage message = EMMessage.createVoiceSendMessage(message_voice.voicePath, message_voice.voice_length, toUser);
		// isClick is written straight into the ext map with the value "0", alongside the msgid
		// attribute.
		message.ext().put("isClick", "0");
		message.setAttribute("msgid", message_voice.msgid);
		message.setMessageStatusCallback(new EMCallBack() {

			@Override
			public void onSuccess() {
				String message_id = message.getMsgId();
				message_voice.msgid_ = message_id;
				if (listener != null) {
					listener.onMsgSuccess(message_voice, message_id);
				}
			}

			@Override
			public void onProgress(int arg0, String arg1) {

			}

			@Override
			public void onError(int arg0, String arg1) {
				String message_id = message.getMsgId();
				message_voice.msgid_ = message_id;
				message_voice.time = message.getMsgTime();
				if (listener != null) {
					listener.onMsgFail(message_voice, arg0);
				}
			}
		});
		EMClient.getInstance().chatManager().sendMessage(message);
	}

	@Override
	public void sendLocationMsg(final SingleLocationMessage message_location, String toUser, final MessageSendResultCallback listener) {

		// Latitude, longitude and address go into the location body, and the detailed description
		// goes into the loc_detail attribute.
		final EMMessage message = EMMessage.createLocationSendMessage(
				message_location.latitude, message_location.longitude,
				message_location.address, toUser);
		message.setAttribute("loc_detail",
				message_location.location_detail);
		message.setAttribute("msgid", message_location.msgid);
		message.setMessageStatusCallback(new EMCallBack() {

			@Override
			public void onSuccess() {
				String message_id = message.getMsgId();
				message_location.msgid_ = message_id;
				if (listener != null) {
					listener.onMsgSuccess(message_location, message_id);
				}
			}

			@Override
			public void onProgress(int arg0, String arg1) {

			}

			@Override
			public void onError(int arg0, String arg1) {
				String message_id = message.getMsgId();
				message_location.msgid_ = message_id;
				// As with voice and gift messages, the SDK time is stored only when the send
				// fails.
				message_location.time = message.getMsgTime();
				if (listener != null) {
					listener.onMsgFail(message_location, arg0);
				}
			}
		});

		EMClient.getInstance().chatManager().sendMessage(message);
	}

	@Override
	public boolean isLoginSuccess() {
		// Reports whether the SDK connection is currently up, not whether the last login call
		// succeeded.
		return EMClient.getInstance().isConnected();
	}

	/**
	 * Sends a read receipt to the message's sender for its msgid. A failure is only printed, and
	 * the caller is not told.
	 */
	public void sendMessageTobeReadState(BaseSingleMessage messageEntity) {

		try {
			// 发送已读回执
			EMClient.getInstance().chatManager().ackMessageRead(messageEntity.fromUid, messageEntity.msgid);
		} catch (HyphenateException e) {
			e.printStackTrace();
		}

	}

	public interface LoginStateCallback {
		public void onSuccess();

		public void onProgress(int progress, String status);

		public void onError(int code, String message);
	}

	/**
	 * Returns without any callback when name or pwd is null. The callback is stored before login
	 * starts so that emCallBack can forward to it.
	 */
	public void loginByHuanXin(String name, String pwd, LoginStateCallback callback) {
		if (name == null || pwd == null) {
			return;
		}
		try {
			this.callback = callback;
			EMClient.getInstance().login(name, pwd, emCallBack);
		} catch (Exception e1) {
			e1.printStackTrace();
			LogUtils.e("------" + e1.getMessage().toString());
		}
	}

	/**
	 * Logs out without waiting for a result. The stored login callback is left unchanged.
	 */
	public void logout(boolean unbindDeviceToken) {
		EMClient.getInstance().logout(unbindDeviceToken);
	}

	/**
	 * callback must not be null, because all three SDK results are forwarded to it directly.
	 */
	public void logout(boolean unbindDeviceToken, final LoginStateCallback callback) {
		EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
			@Override
			public void onSuccess() {
				callback.onSuccess();
			}

			@Override
			public void onError(int i, String s) {
				callback.onError(i, s);
			}

			@Override
			public void onProgress(int i, String s) {
				callback.onProgress(i, s);
			}
		});
	}

	/**
	 * Blocks on a server request and returns null if it fails, so callers must handle a null list.
	 */
	public List<String> getBlackListFromServer() {
		try {
			return EMClient.getInstance().contactManager().getBlackListFromServer();
		} catch (HyphenateException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A failure is only printed, and the caller cannot tell whether the user was removed.
	 */
	public void removeUserFromBlackList(String userId) {
		try {
			EMClient.getInstance().contactManager().removeUserFromBlackList(userId);
		} catch (HyphenateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Drops a message whose id equals the previous one, then records the new id. Both msgid and
	 * oldMsgid are instance fields shared across calls.
	 */
	private void checkMessageDuplicate(EMMessage e) {
		msgid = e.getMsgId();
		if (msgid.equals(oldMsgid)) {
			return;
		}
		oldMsgid = msgid;
		// The message is converted to the app's form by SingleMessageSwitchUtils before
		// SingleMessagePusher delivers it.
		SingleMessagePusher.pushSingleMsg(SingleMessageSwitchUtils.instance().pushSingleMsg(e));
	}

	//重新连接环信用户
	public void reLoginHuanxinAccont() {
		try {
			// Logs out and unbinds the device token first. It then logs in again with the current
			// uid and the password held by ImLoginState, skipping the login if either is null. Any
			// exception is swallowed, and results arrive through emCallBack.
			EMClient.getInstance().logout(true);
			if (null != AccountInfoUtils.getCurrentUid() && null != ImLoginState.getInstance().pwd) {
				EMClient.getInstance().login(AccountInfoUtils.getCurrentUid(), ImLoginState.getInstance().pwd, emCallBack);
			}
		} catch (Exception e) {

		}
	}
}
