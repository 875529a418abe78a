/*
 * A singleton sends IShareContent to one of five ShareSDK platforms chosen by an int code and
 * reports the outcome through one listener. share() first prepares a fallback PNG on disk when the
 * content has no local image, then calls a per-platform method that maps the content's share way
 * to ShareParams and attaches an ActionListener carrying room id, stype and platform name.
 * ShareSDK callbacks become Messages (0 cancel, 1 error, 2 complete) sent through UIHandler to
 * handleMessage, which notifies the listener and logs successes. The listener field is shared by
 * all shares, so whichever listener was set last gets every later result.
 */
package com.ixnetor.community.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.mob.tools.utils.UIHandler;
import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.helper.LogRecorderHelper;
import com.ixnetor.community.util.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * 第三方分享管理类(ShareSDK)
 */
public class YzShareManager implements IShareManager, Handler.Callback {
	/**
	 * One listener for all shares in flight; when null, results are not reported but successes are
	 * still logged.
	 */
	private IThirdSharePlatformListener mPlatformListener;
	
	/**
	 * Created lazily by getInstance and kept for the life of the process.
	 */
	private static YzShareManager mThirdShareManager;

	/**
	 * success receives the platform code from getShareType, using the same 1 to 5 numbering as
	 * share's shareType; fail receives a localized message.
	 */
	public interface IThirdSharePlatformListener {

		void success(int shareType);

		void fail(String errorMsg);
	}

	/**
	 * MobSDK is initialised with the application context, so creating the instance needs no caller
	 * context.
	 */
	private YzShareManager() {
		MobSDK.init(YzApplication.context);
		if (!CommonConfig.DEBUG_MODE) {
			ShareSDK.closeDebug();
		}
	}

	/**
	 * Synchronized so concurrent first calls build one instance and run MobSDK.init once.
	 */
	public synchronized static YzShareManager getInstance() {
		if (null == mThirdShareManager) {
			mThirdShareManager = new YzShareManager();
		}
		return mThirdShareManager;
	}

	/**
	 * Replaces any earlier listener and returns this, allowing
	 * getInstance().setThirdShareListener(l).share(...).
	 */
	public YzShareManager setThirdShareListener(IThirdSharePlatformListener listener) {
		mPlatformListener = listener;
		return this;
	}

	/**
	 * Path of the fallback share image; stays null until initImagePath succeeds and is reset to
	 * null on failure so a later share tries again.
	 */
	private static String mDefaultImagePath;

	/**
	 * Does nothing once the path is set. Otherwise it writes the bundled icon as a PNG into the
	 * public temp picture dir, but only when the file is absent, so an existing file is reused
	 * unchanged.
	 */
	public static void initImagePath(Context context) {
		if (null != mDefaultImagePath) {
			return;
		}
		try {
			String cachePath = StorageUtils.getPublicDir(StorageUtils.PubDirType.PUB_DIR_MSG_PIC_TEMP).getPath();

			// A fixed file name lets later runs find and reuse the file instead of writing it
			// again.
			mDefaultImagePath = cachePath + "/pic_image_share4.png";
			File path = new File(mDefaultImagePath);
			if (!path.exists()) {
				// The empty file exists before decoding, so if decodeResource returns null or
				// compress throws, the catch block deletes it rather than leaving a broken file
				// that the exists() check would accept next time.
				path.createNewFile();
				Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_add_friend_share);

				FileOutputStream fos = new FileOutputStream(path);
				try {
					bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.flush();
				} finally {
					// Closes the stream even when compress or flush throws.
					fos.close();
				}
			}
		} catch (Throwable t) {
			// Any failure deletes the partial file and clears the path, so the null check at the
			// top lets the next call retry.
			t.printStackTrace();
			if (null != mDefaultImagePath) {
				new File(mDefaultImagePath).delete();
			}
			mDefaultImagePath = null;
		}
	}

	/**
	 * shareType picks the platform: 1 WeChat friend, 2 Moments, 3 Weibo, 4 QQ, 5 QZone. Any other
	 * value shares nothing but still logs a request with a null mode. content must not be null,
	 * since its image getter is called first.
	 */
	public YzShareManager share(IShareContent content, int shareType, String roomid, int stype) {
		// Only the local image is checked here; the shareTo methods use the default only when the
		// network image is also null.
		if (null == content.getImageUrl() && null == mDefaultImagePath) {
			initImagePath(YzApplication.context);
		}
		LogRecorderHelper.MODE mode = null;
		switch (shareType) {
		case 2: // 微信朋友圈
			mode = LogRecorderHelper.MODE.MODE_PENGYOUQUAN;
			shareToWeChatMoments(content, roomid, stype);
			break;
		case 4: // QQ
			shareToQQ(content, roomid, stype);
			mode = LogRecorderHelper.MODE.MODE_QQ;
			break;
		case 5: // QQ空间
			shareToQZone(content, roomid, stype);
			mode = LogRecorderHelper.MODE.MODE_QQ_ZONE;
			break;
		case 3: // 新浪微博
			shareToSinaWeibo(content, roomid, stype);
			mode = LogRecorderHelper.MODE.MODE_WEIBO;
			break;
		case 1: // 微信好友
			mode = LogRecorderHelper.MODE.MODE_WEIXIN;
			shareToWeChat(content, roomid, stype);
			break;
		}
		// The request is logged after dispatch for every shareType, including a Weibo share that
		// returned early because no client is installed.
		LogRecorderHelper.getInstance().logShare(mode, LogRecorderHelper.ShareMode_Request, roomid, stype);
		return this;
	}

	/**
	 * 分享消息给微信好友
	 */
	private void shareToWeChat(IShareContent content, String roomid, int stype) {
		String imageUrl = content.getImageUrl();
		String netImageUrl = content.getNetImageUrl();
		// The default replaces the local image only when neither image is set; with only a network
		// URL, imagePath stays null and the network image is sent through setImageUrl.
		if (imageUrl == null && netImageUrl == null) {
			imageUrl = mDefaultImagePath;
		}
		Platform.ShareParams sp = new Platform.ShareParams();
		Platform waplatform = ShareSDK.getPlatform(Wechat.NAME);// 指定分享平台;

		// Content ways 1 text, 2 image, 3 webpage, 4 music map to ShareSDK share types 1, 2, 4, 5.
		// Any other way sets no listener and calls no share, so no callback arrives.
		switch (content.getShareWay()) {
		case 1: // 文本
			sp.setShareType(1);
			sp.setText(content.getContent());
			// The listener is attached before share() so the callbacks for this call reach
			// handleMessage with this room id, stype and platform name.
			waplatform.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, Wechat.NAME)));
			waplatform.share(sp);
			break;
		case 2: // 图片
			sp.setShareType(2);
			sp.setImagePath(imageUrl);
			waplatform.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, Wechat.NAME)));
			waplatform.share(sp);
			break;
		case 3: // 网页
			sp.setShareType(4);
			sp.setTitle(content.getTitle());
			sp.setText(content.getContent());
			sp.setImagePath(imageUrl);
			// Both the local path and the network URL are passed, so either image source can reach
			// the platform.
			sp.setImageUrl(content.getNetImageUrl());
			sp.setUrl(content.getURL());
			waplatform.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, Wechat.NAME)));
			waplatform.share(sp);
			break;
		case 4: // 音乐
			sp.setShareType(5);
			sp.setTitle(content.getTitle());
			sp.setText(content.getContent());
			sp.setImagePath(imageUrl);
			sp.setMusicUrl(content.getMusicUrl());
			waplatform.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, Wechat.NAME)));
			waplatform.share(sp);
			break;
		}
	}

	/**
	 * 分享消息到微信朋友圈
	 */
	private void shareToWeChatMoments(IShareContent content, String roomid, int stype) {
		String imageUrl = content.getImageUrl();
		String netImageUrl = content.getNetImageUrl();
		if (imageUrl == null && netImageUrl == null) {
			imageUrl = mDefaultImagePath;
		}
		Platform.ShareParams sp = new Platform.ShareParams();
		Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);// 指定分享平台;
		// Same mapping as the WeChat friend method, but the image and music branches also pass the
		// content's link.
		switch (content.getShareWay()) {
		case 1: // 文本
			sp.setShareType(1);
			sp.setText(content.getContent());
			platform.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, WechatMoments.NAME)));
			platform.share(sp);
			break;
		case 2: // 图片
			sp.setShareType(2);
			sp.setImagePath(imageUrl);
			sp.setUrl(content.getURL());
			platform.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, WechatMoments.NAME)));
			platform.share(sp);
			break;
		case 3: // 网页
			sp.setShareType(4);
			sp.setTitle(content.getTitle());
			sp.setText(content.getContent());
			sp.setImagePath(imageUrl);
			sp.setImageUrl(content.getNetImageUrl());
			sp.setUrl(content.getURL());
			platform.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, WechatMoments.NAME)));
			platform.share(sp);
			break;
		case 4: // 音乐
			sp.setShareType(5);
			sp.setTitle(content.getTitle());
			sp.setText(content.getContent());
			sp.setImagePath(imageUrl);
			sp.setMusicUrl(content.getMusicUrl());
			sp.setUrl(content.getURL());
			platform.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, WechatMoments.NAME)));
			platform.share(sp);
			break;
		}
	}

	/**
	 * 分享到新浪微博
	 */
	private void shareToSinaWeibo(IShareContent content, String roomid, int stype) {
		// Without the Weibo client installed, the user sees a toast and nothing is shared, so no
		// callback reaches the listener.
		if (!isClientValid(SinaWeibo.NAME)) {
			ToastUtils.show(ResourceUtils.getString(R.string.please_install_weibo_client));
			return;
		}
		String imageUrl = content.getImageUrl();
		String netImageUrl = content.getNetImageUrl();
		if (imageUrl == null && netImageUrl == null) {
			imageUrl = mDefaultImagePath;
		}
		Platform.ShareParams sp = new Platform.ShareParams();
		Platform sinaweibo = ShareSDK.getPlatform(SinaWeibo.NAME);
		switch (content.getShareWay()) {
		case 1: // 文本
			sp.setShareType(1);
			sp.setText(content.getContent());
			sinaweibo.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, SinaWeibo.NAME)));
			sinaweibo.share(sp);
			break;
		case 2: // 图片
			sp.setShareType(2);
			sp.setImagePath(imageUrl);
			sinaweibo.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, SinaWeibo.NAME)));
			sinaweibo.share(sp);
			break;
		case 3: // 网页
			sp.setShareType(4);
			sp.setTitle(content.getTitle());
			// Weibo receives the link inside the text because no separate URL param is set; the
			// two strings are joined with no separator, so "Hi" and "u" give "Hiu".
			sp.setText(content.getContent() + content.getURL());// url拼接在内容末尾
			sp.setImagePath(imageUrl);
			sp.setImageUrl(content.getNetImageUrl());
			sinaweibo.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, SinaWeibo.NAME)));
			sinaweibo.share(sp);
			break;
		case 4: // 音乐
			sp.setShareType(5);
			sp.setTitle(content.getTitle());
			sp.setText(content.getContent());
			sp.setImagePath(imageUrl);
			sp.setMusicUrl(content.getMusicUrl());
			sinaweibo.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, SinaWeibo.NAME)));
			sinaweibo.share(sp);
			break;
		}
	}

	/**
	 * 分享到QQ
	 */
	private void shareToQQ(IShareContent content, String roomid, int stype) {
		String imageUrl = content.getImageUrl();
		String netImageUrl = content.getNetImageUrl();
		if (imageUrl == null && netImageUrl == null) {
			imageUrl = mDefaultImagePath;
		}
		Platform.ShareParams sp = new Platform.ShareParams();
		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		// QQ handles ways 2, 3 and 1 only; music content (way 4) shares nothing and gets no
		// callback.
		switch (content.getShareWay()) {
		case 2: // 图片
			sp.setShareType(2);
			sp.setImagePath(imageUrl);
			sp.setUrl(content.getURL());
			qq.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, QQ.NAME)));
			qq.share(sp);
			break;
		case 3: // 网页
			sp.setShareType(4);
			sp.setTitle(content.getTitle());
			sp.setText(content.getContent());
			// The link is set as both titleUrl and url.
			sp.setTitleUrl(content.getURL());
			sp.setImagePath(imageUrl);
			sp.setImageUrl(content.getNetImageUrl());
			sp.setUrl(content.getURL());
			qq.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, QQ.NAME)));
			qq.share(sp);
			break;
		case 1: // 文本
			sp.setShareType(1);
			sp.setText(content.getContent());
			qq.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, QQ.NAME)));
			qq.share(sp);
			break;
		}
	}

	/**
	 * 分享到QQ空间
	 */
	private void shareToQZone(IShareContent content, String roomid, int stype) {
		String imageUrl = content.getImageUrl();
		String netImageUrl = content.getNetImageUrl();
		if (imageUrl == null && netImageUrl == null) {
			imageUrl = mDefaultImagePath;
		}
		Platform.ShareParams sp = new Platform.ShareParams();
		Platform qzone = ShareSDK.getPlatform(QZone.NAME);

		// QZone handles only text and webpage; image and music content share nothing and get no
		// callback.
		switch (content.getShareWay()) {
		case 1: // 文本
			sp.setShareType(1);
			sp.setText(content.getContent());
			qzone.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, QZone.NAME)));
			qzone.share(sp);
			break;
		case 3: // 网页
			sp.setShareType(4);
			sp.setTitle(content.getTitle());
			sp.setText(content.getContent());
			sp.setTitleUrl(content.getURL());
			sp.setImagePath(imageUrl);
			sp.setImageUrl(content.getNetImageUrl());
			sp.setUrl(content.getURL());
			qzone.setPlatformActionListener(new ActionListener(new ShareInfo(roomid, stype, QZone.NAME)));
			qzone.share(sp);
			break;
		}
	}

	/***
	 * 检测微信客户端是否安装
	 */
	private boolean isWeChatClientValid() {
		return isClientValid(Wechat.NAME);
	}

	/** 第三方有客户端的判断 **/
	private boolean isClientValid(String name) {
		Platform waplatform = ShareSDK.getPlatform(name);
		return waplatform.isClientValid();
	}

	/**
	 * Ties one share call to its room id, stype and platform name, and travels as msg.obj from
	 * ActionListener to handleMessage.
	 */
	private static class ShareInfo {
		public ShareInfo(String roomid, int stype, String shareName) {
			this.roomid = roomid;
			this.stype = stype;
			this.shareName = shareName;
		}

		String roomid;
		int stype;
		String shareName;
	}

	@Override
	public boolean handleMessage(Message msg) {
		ShareInfo shareInfo = (ShareInfo) msg.obj;
		switch (msg.what) {
		case 0: // 取消
			if (null != mPlatformListener) {
				mPlatformListener.fail(ResourceUtils.getString(R.string.share_cancel));
			}

			break;
		case 2: { // 成功

			if (null != mPlatformListener) {
				// The platform is looked up by its stored name, so for Wechat.NAME getShareType
				// yields 1, matching share's code 1.
				Platform platform = ShareSDK.getPlatform(shareInfo.shareName);
				mPlatformListener.success(getShareType(platform));
			}
			LogRecorderHelper.MODE mode = null;
			// The success log runs even without a listener; a platform name outside the five
			// leaves mode null.
			if (null != shareInfo) {
				if (shareInfo.shareName.equals(Wechat.NAME)) {
					mode = LogRecorderHelper.MODE.MODE_WEIXIN;
				} else if (shareInfo.shareName.equals(SinaWeibo.NAME)) {
					mode = LogRecorderHelper.MODE.MODE_WEIBO;
				} else if (shareInfo.shareName.equals(WechatMoments.NAME)) {
					mode = LogRecorderHelper.MODE.MODE_PENGYOUQUAN;
				} else if (shareInfo.shareName.equals(QQ.NAME)) {
					mode = LogRecorderHelper.MODE.MODE_QQ;
				} else if (shareInfo.shareName.equals(QZone.NAME)) {
					mode = LogRecorderHelper.MODE.MODE_QQ_ZONE;
				}
				LogRecorderHelper.getInstance().logShare(mode, LogRecorderHelper.ShareMode_Success, shareInfo.roomid,
						shareInfo.stype);
			}
		}

			break;
		case 1: { // 失败
			String msgStr = ResourceUtils.getString(R.string.share_fail);
			// For WeChat friend or Moments, a failure while the client is missing is toasted as an
			// install prompt, and that prompt replaces the generic failure text passed to the
			// listener.
			if (Wechat.NAME.equals(shareInfo.shareName) || WechatMoments.NAME.equals(shareInfo.shareName)) {
				if (!isWeChatClientValid()) {
					msgStr = ResourceUtils.getString(R.string.please_install_weichat_client);
					ToastUtils.show(msgStr);
				}
			}

			if (null != mPlatformListener) {
				mPlatformListener.fail(msgStr);
			}
		}
			break;
		}
		return false;
	}

	/**
	 * Non-static so it can pass YzShareManager.this as the message callback. Each callback sends a
	 * new Message holding only its result code and the ShareInfo; the platform, action code,
	 * result map and throwable are dropped.
	 */
	private class ActionListener implements PlatformActionListener {
		ShareInfo shareInfo;

		public ActionListener(ShareInfo shareInfo) {
			this.shareInfo = shareInfo;
		}

		@Override
		public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
			Message msg = new Message();
			msg.what = 2;
			msg.obj = shareInfo;
			UIHandler.sendMessage(msg, YzShareManager.this);
		}

		@Override
		public void onError(Platform platform, int i, Throwable throwable) {
			Message msg = new Message();
			msg.what = 1;
			msg.obj = shareInfo;
			UIHandler.sendMessage(msg, YzShareManager.this);
		}

		@Override
		public void onCancel(Platform platform, int i) {
			Message msg = new Message();
			msg.what = 0;
			msg.obj = shareInfo;
			UIHandler.sendMessage(msg, YzShareManager.this);
		}
	};

	/**
	 * Inverse of share's switch: Wechat 1, Moments 2, Weibo 3, QQ 4, QZone 5, and 0 for any other
	 * platform name.
	 */
	private int getShareType(Platform platform) {
		if (platform.getName().equals(Wechat.NAME)) {
			return 1;
		}
		if (platform.getName().equals(SinaWeibo.NAME)) {
			return 3;
		}
		if (platform.getName().equals(WechatMoments.NAME)) {
			return 2;
		}
		if (platform.getName().equals(QQ.NAME)) {
			return 4;
		}
		if (platform.getName().equals(QZone.NAME)) {
			return 5;
		}

		return 0;
	}

	/**
	 * Drops the singleton's reference to the listener; any results that arrive afterwards reach no
	 * listener, though successes are still logged.
	 */
	public void releaseReference() {
		if (mPlatformListener != null) {
			mPlatformListener = null;
		}
	}
}
