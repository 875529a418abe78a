/*
 * Routes taps and long presses on customer-service chat message views to the action for each
 * message kind. The constructor casts the given view to KeFuFragment and keeps its activity, which
 * then starts every screen opened here. onItemClick picks a handler from the clicked view's id:
 * open or download a picture, offer to resend a failed picture, handle a red packet, or enter a
 * private live room. Long-pressing a text message copies it. Red-packet details are fetched over
 * HTTP before the detail screen opens.
 */
package com.ixnetor.community.ui.biz.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleHongBaoMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePrivateLiveMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.entity.eventbus.Event;
import com.ixnetor.community.entity.net.RespGetHongbaoDetail;
import com.ixnetor.community.entity.net.RespGettingRedPacket;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.picture.KeFuPictureMessageReceiver;
import com.ixnetor.community.helper.picture.PictureMessageSender;
import com.ixnetor.community.helper.picture.SingleChatPictureKeFuDownloadCallback;
import com.ixnetor.community.helper.picture.SinglePictureUploadCallback;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.fragment.KeFuFragment;
import com.ixnetor.community.ui.biz.chat.widget.PromptViewHelper;
import com.ixnetor.community.ui.biz.hongbao.activity.GettingHongBaoResultActivity;
import com.ixnetor.community.ui.biz.hongbao.activity.HongBaoDetailActivity;
import com.ixnetor.community.ui.biz.photo.activity.PhotoViewActivity;
import com.ixnetor.community.ui.widget.ChatPictureImageView;
import com.ixnetor.community.ui.widget.popupwindow.ResendPicturePopupWindow;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

public class KefuMessageAdapterViewModel {

	private KeFuFragment fragment;
	private BaseActivity activity;
	private ResendPicturePopupWindow resendPicturePopupWindow;
	private PromptViewHelper pvHelper;

	/**
	 * The view must be a KeFuFragment, or the cast throws ClassCastException; the activity is read
	 * once here and used for all later launches.
	 */
	public KefuMessageAdapterViewModel(BaseView view) {
		this.fragment = (KeFuFragment) view;
		this.activity = fragment.getBaseActivity();
	}

	/**
	 * Each case casts the message to the subclass that matches the view id, so the adapter must
	 * pass a message of that kind; an id not listed here does nothing.
	 */
	public void onItemClick(View view, final BaseSingleMessage message, int position) {

		switch (view.getId()) {

			case R.id.pic_image_view:// 点击图片
				onPictureClick((ChatPictureImageView) view, (SinglePictureMessage) message, position);
				break;
			case R.id.iv_failed:// 重新发送
				onPictureFaildClick(view, (SinglePictureMessage) message, position);
				break;
			case R.id.hongbao_view:// 点击红包
				onHongBaoClick(view, (SingleHongBaoMessage) message, position);
				break;
			case R.id.rl_private:
				onWatchPrivateLiveClick(view, (SinglePrivateLiveMessage) message, position);
				break;
		}
	}

	/**
	 * Builds the current user's avatar source from their face field through UiTool.getSrcPic.
	 */
	public String MineFace() {
		return UiTool.getSrcPic(AccountInfoUtils.getCurrentUser().face);
	}

	/**
	 * 设置长按监听
	 */
	public boolean onLongClick(View view, BaseSingleMessage message, int position) {
		// Every long press makes a new PromptViewHelper and hands it to the fragment, so the
		// fragment holds only the latest one.
		pvHelper = new PromptViewHelper(activity);
		fragment.setPromptViewHelper(pvHelper);
		switch (view.getId()) {// 长按复制
			case R.id.tv_message_content:
				onLongClickTextMessage((SingleTextMessage) message);
				break;
			default:
				break;
		}
		// Returns true for every view, so the long press counts as handled even when nothing was
		// copied.
		return true;
	}

	/**
	 * 观看私密直播
	 */
	private void onWatchPrivateLiveClick(View view, SinglePrivateLiveMessage message, int position) {
		// An empty roomId shows the private_live_has_deadline string and stops before any room is
		// entered.
		if (StringUtils.isEmpty(message.roomId)) {
			ToastUtils.show(R.string.private_live_has_deadline);
			return;
		}
		// The string roomId is turned into an int with StringUtils.toInt, and roomKey is passed
		// along unchanged.
		BusinessHelper.getInstance().goPrivateRoom(activity, StringUtils.toInt(message.roomId), message.roomKey, null);
	}

	/** 长按-复制 */
	private void onLongClickTextMessage(SingleTextMessage message) {
		// Copies through the application context rather than the activity.
		SystemTool.copyToClipboard(YzApplication.context, message.content);
		ToastUtils.show("消息已复制");
	}

	/** 网页链接点击事件 */
	public void onLinkClick(View view, String url, int position) {
		// Opens the url through GoWebHelper's default web screen, passing false as its flag.
		GoWebHelper.getInstance().goWebDefault(activity, url, false);

	}

	/** 点击大图事件 */
	private void onPictureClick(ChatPictureImageView view, SinglePictureMessage message, int position) {
		// Own pictures, or received ones in state DOWN_LOADED_SUC, open in the viewer.
		// thumbnail_path serves as both the big and the small image.
		if (message.isFromMe() || message.state == SinglePictureMessage.DOWN_LOADED_SUC) {
			PhotoViewActivity.PhotoViewExtra extra = new PhotoViewActivity.PhotoViewExtra();
			extra.imgKey = message.imgKey;
			extra.bigimgPath = extra.smallimgPath = message.thumbnail_path;
			if (message.isFromMe()) {
				extra.rotation = message.rotation;
				// Only own pictures carry a rotation, and send_receive_state is 1 for sent
				// pictures and 0 for received ones.
				extra.send_receive_state = 1;
			} else {
				extra.send_receive_state = 0;
			}
			Intent intent = new Intent(activity, PhotoViewActivity.class);
			intent.putExtra("extra_photo_view", extra);
			activity.startActivity(intent);
		}
		// This check is independent of the one above: a picture in state DOWN_LOADED_FAIL is
		// downloaded rather than shown.
		if (message.state == SinglePictureMessage.DOWN_LOADED_FAIL) {
			// The download callback is built around the same message object.
			KeFuPictureMessageReceiver.getInstance().receivePicture(message,
					new SingleChatPictureKeFuDownloadCallback(message));
		}

	}

	/**
	 * 图片发送失败，点击事件
	 */
	private void onPictureFaildClick(View view, final SinglePictureMessage message, int position) {
		// A new popup is built on every tap, and the field keeps it so the listener below can
		// dismiss it.
		resendPicturePopupWindow = new ResendPicturePopupWindow(activity);
		resendPicturePopupWindow.setListener(new ResendPicturePopupWindow.ResendListener() {
			@Override
			public void onClickResend() {
				resendPicturePopupWindow.dismiss();
				// The popup is dismissed before the resend starts, so it closes whether or not
				// resendPicture sends anything.
				resendPicture(message);
			}

			@Override
			public void onClickCancel() {
				resendPicturePopupWindow.dismiss();
			}
		});
		resendPicturePopupWindow.show();
	}

	private void resendPicture(SinglePictureMessage message) {
		// Only a picture in state UP_LOAD_FAIL can be resent. Switching it to UP_NONE before
		// sending makes a second tap on the same message do nothing.
		if (message.state == SinglePictureMessage.UP_LOAD_FAIL) {
			message.state = SinglePictureMessage.UP_NONE;
			// The upload callback wraps the same message.
			PictureMessageSender.getInstance().sendPicture(message, new SinglePictureUploadCallback(message));
		}
	}

	/** 点击红包事件 */
	private void onHongBaoClick(View view, final SingleHongBaoMessage message, int position) {

		// For a packet the user sent, the other party is the recipient, so the friend is looked up
		// by touid.
		if (message.isFromMe()) {
			Friend friend = FriendManager.getInstance().getFriendByUid(message.touid);
			if (message.state == 0) {// 未点击发出的红包
				Intent intent = new Intent(activity, GettingHongBaoResultActivity.class);
				GettingHongBaoResultActivity.GettingHongBaoExtra extra = new GettingHongBaoResultActivity.GettingHongBaoExtra();
				extra.visibleDetail = false;
				extra.bId = message.b_id;
				extra.from = 1;
				// fromUid must parse as a long, or Long.parseLong throws NumberFormatException.
				extra.uid = Long.parseLong(message.fromUid);
				extra.state = 1;
				// The sender is the current user, so face, nickname and sex all come from the
				// current account.
				extra.face = AccountInfoUtils.getCurrentUser().face;
				extra.msg = message.content;
				extra.nickName = AccountInfoUtils.getCurrentUser().nickname;
				extra.sex = AccountInfoUtils.getCurrentUser().sex;
				intent.putExtra("extra_getting_hongbao", extra);
				activity.startActivity(intent);
			} else {
				// Any state other than 0 on an own packet opens the detail screen, showing the
				// recipient's name, sex and face.
				gotoHongBaoDetail(message, message.touid, friend.getDisplayName(), friend.sex, friend.face);
			}

		} else {
			// For a received packet the other party is the sender, so the friend is looked up by
			// fromUid.
			Friend friend = FriendManager.getInstance().getFriendByUid(message.fromUid);
			switch (message.state) {
				// State 1 shows the detail screen; every other state falls to default.
				case 1:
					gotoHongBaoDetail(message, message.fromUid, friend.getDisplayName(), friend.sex, friend.face);
					break;
				default:
					if (message.type == 1) {
						// A type 1 packet is requested from the server using its b_id and command.
						// A failure shows the network-error toast.
						HttpUtils.requestGetHongBao(message.b_id, message.command).subscribeHttpRequest(
								new RxCallbackSubscriber<RespGettingRedPacket>() {
									@Override
									public void onSuccess(RespGettingRedPacket data) {
									}

									@Override
									public void onException(Throwable e) {
										YzToastUtils.showNetWorkError();
									}

								});
					} else if (message.type == 2 && message.state == 0) {
						// A type 2 packet in state 0 is wrapped in an Event and posted on the
						// EventBus. Any other type and state pair does nothing.
						EventBus.get().post(new Event(message));
					}
					break;
			}
		}

	}

	/** 观看红包详情 */
	private void gotoHongBaoDetail(final SingleHongBaoMessage message, final String uid, final String name,
			final int sex, final String face) {
		// The uid, name, sex and face passed in are joined with the server response through
		// toRoomRedPacketDetailInfo.
		HttpUtils.requestHongbaoDetail(message.b_id).subscribeHttpRequest(
				new RxCallbackSubscriber<RespGetHongbaoDetail>() {
					@Override
					public void onSuccess(RespGetHongbaoDetail data) {
						Intent intent = new Intent(activity, HongBaoDetailActivity.class);
						intent.putExtra(
								"extra_hongbao_info",
								data.toRoomRedPacketDetailInfo(message.isFromMe(), name, uid, face, message.type, sex,
										message.time));
						activity.startActivity(intent);
					}

					@Override
					public void onException(Throwable e) {
						YzToastUtils.showNetWorkError();
					}

					@Override
					public void onFailed(int code, String msg) {
						// A server-reported failure shows the server's own message text.
						ToastUtils.show(msg);
					}
				});
	}

}
