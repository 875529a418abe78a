/*
 * Opens web pages in three forms. The first is a full WebViewFragment started from a
 * FragmentIntent whose string keys carry the url, share, auth, share-type, room and download
 * options. The second is a WebViewDialogFragment, and the third is a CenterWebViewDialogFragment.
 * The helper is a lazy singleton that keeps a reference to the last dialog of each kind for the
 * getters. Each dialog's dismiss listener clears that reference only if no newer dialog has
 * replaced it.
 */
package com.ixnetor.community.helper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import com.allen.fragmentstack.FragmentIntent;
import com.allen.fragmentstack.RootFragment;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.webview.fragment.CenterWebViewDialogFragment;
import com.ixnetor.community.ui.biz.webview.fragment.WebViewDialogFragment;
import com.ixnetor.community.ui.biz.webview.fragment.WebViewFragment;

public class GoWebHelper {
	/**
	 * Holds the dialog from the last call to getWebFullScreenOrHalt with viewType 1, or null once
	 * that dialog is dismissed.
	 */
	private WebViewDialogFragment mWebViewDialogFragment;
	/**
	 * Holds the dialog from the last call to goCenterWebFragment, or null once it is dismissed.
	 */
	private CenterWebViewDialogFragment mCenterWebViewDialogFragment;
	public WebViewDialogFragment getWebViewDialogFragment() {
		return mWebViewDialogFragment;
	}
	public CenterWebViewDialogFragment getCenterWebViewDialogFragment() {
		return mCenterWebViewDialogFragment;
	}
	
	private static GoWebHelper instance;
	public static GoWebHelper getInstance() {
		if (instance == null) {
			instance = new GoWebHelper();
		}
		return instance;
	}

	/**
	 * 跳转到 http网页
	 * @param baseView
	 * @param targetUrl
	 * @param className
	 * @param title
	 * @param text
	 * @param shareType 分享类型
	 * @param isShare 是否有分享入口
	 * @param needAuth 是否要拼装认证参数
	 * @param fullscreen 是否全屏
	 * @param currentRoom
	 */
	public void goWeb(BaseView baseView, String targetUrl, Class<? extends Activity> className, Class<? extends RootFragment> title, String text,int shareType,boolean isShare,boolean needAuth,boolean fullscreen,int currentRoom) {
		// Only the url, share flag, auth flag, share type and room id are put into the intent.
		FragmentIntent intent = new FragmentIntent(WebViewFragment.class);
		intent.putString("extra_url", targetUrl);
		intent.putBoolean("extra_share", isShare);
		intent.putBoolean("extra_need_auth", needAuth);
		intent.putInt("extra_share_type", shareType);
		intent.putInt("extra_roomid", currentRoom);
		baseView.startFragment(intent);
	}

	/**
	 *
	 * @param baseView
	 * @param targetUrl
	 * @param isShare
	 * @param needAuth
	 * @param shareType
	 * @param viewType 1 由主直播页跳转 ，2 除 正常 webView 外其它跳转
	 * @param needLive 1 有直播  0 无直播
	 * @param isCommonWindow 1 居中 0 居底
	 * @param isFullScreen 1 全屏 0 非全屏
	 * @param currentRoom
	 * @return WebViewDialogFragment
	 */
	public WebViewDialogFragment getWebFullScreenOrHalt(BaseView baseView, String targetUrl, boolean isShare, boolean needAuth, int shareType, int viewType, int needLive,int isCommonWindow,int isFullScreen,int currentRoom,int screenData){
		// When the app is not in the foreground, MainActivity is launched first as a new task, and
		// then the dialog or page is opened.
		if(baseView!=null&&!YzApplication.isForeground) {
			Intent i = new Intent(Intent.ACTION_MAIN);
			i.setComponent(new ComponentName(baseView.getBaseActivity().getPackageName(), MainActivity.class.getName()));
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			baseView.startActivity(i);
		}
		// viewType 1 shows a dialog. Any other value opens the full WebViewFragment through goWeb,
		// with needAuth forced to true, and returns null.
		if (viewType == 1) {
			if(baseView!=null) {
				mWebViewDialogFragment = WebViewDialogFragment.newInstance(targetUrl, isShare, needAuth, shareType, needLive, isCommonWindow, isFullScreen, currentRoom,screenData);
				mWebViewDialogFragment.showDialog(baseView.getBaseActivity(), mWebViewDialogFragment);
				// The shown dialog is captured so the dismiss listener can tell it apart from a
				// newer one. For example, if dialog A is shown and then B, a later dismiss of A
				// leaves the field pointing to B.
				final WebViewDialogFragment shownDialog = mWebViewDialogFragment;
				mWebViewDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						if (mWebViewDialogFragment == shownDialog) {
							mWebViewDialogFragment = null;
						}
					}
				});
				return mWebViewDialogFragment;
			}
		} else {
			goWeb(baseView, targetUrl, null, null, null,shareType,isShare,true,true,needLive);
			return null;
		}
		// Reached only when viewType is 1 and baseView is null, in which case nothing is shown.
		return null;
	}

    /**
     * 上下居中
     * @param baseView
     * @param targetUrl
     * @param needLive 需要直播功能否
     * @param isCommonWindow 是否为上下居中
     * @param isFullScreen 是否全屏
     * @param currentRoom 当前要分享的房间号
     * @return
     */
    public CenterWebViewDialogFragment goCenterWebFragment(BaseView baseView, String targetUrl, int needLive, int isCommonWindow, int isFullScreen,int currentRoom,int x,int y,int viewWidth) {
        // Replaces any earlier reference. The field is cleared again when this dialog is
        // dismissed, unless a newer dialog has replaced it.
        mCenterWebViewDialogFragment = CenterWebViewDialogFragment.newInstance(targetUrl, needLive, isCommonWindow, isFullScreen, currentRoom,x,y,viewWidth);
        // baseView is dereferenced with no null check here, unlike getWebFullScreenOrHalt, so it
        // must not be null.
        mCenterWebViewDialogFragment.showDialog(baseView.getBaseActivity(), mCenterWebViewDialogFragment);
        final CenterWebViewDialogFragment shownCenterDialog = mCenterWebViewDialogFragment;
		mCenterWebViewDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				if (mCenterWebViewDialogFragment == shownCenterDialog) {
					mCenterWebViewDialogFragment = null;
				}
			}
		});
        return mCenterWebViewDialogFragment;
    }
	/**
	 *
	 * @param baseView
	 * @param targetUrl
	 * @param isShare
	 * @param needAuth
	 * @param shareType
	 * @param viewType 1 由主直播页跳转 ，2 除 正常 webView 外其它跳转
	 * @param needLive 1 有直播  0 无直播
	 * @param isCommonWindow 1 居中 0 居底
	 * @param isFullScreen 1 全屏 0 非全屏
	 * @param currentRoom
	 * @return WebViewDialogFragment
	 */
	public WebViewDialogFragment getWebFullScreenOrHalt(BaseView baseView, String targetUrl, boolean isShare, boolean needAuth, int shareType, int viewType, int needLive,int isCommonWindow,int isFullScreen,int currentRoom){
		// Delegates with screenData set to 0.
		return getWebFullScreenOrHalt(baseView, targetUrl, isShare, needAuth, shareType, viewType, needLive, isCommonWindow, isFullScreen, currentRoom,0);
	}

	/**
	 * 不包含分享的 WebView 界面
	 * @param baseView
	 */
	public void goWebDefault(BaseView baseView,String targetUrl,boolean needAuth,int currentRoomId) {
		// Shows a page without a share entry. The overload without a room id below passes 0.
		baseView.startFragment(getDefaultWebViewIntent(targetUrl, needAuth, currentRoomId));
	}



	public void goWebDefault(BaseView baseView,String targetUrl,boolean needAuth) {
		baseView.startFragment(getDefaultWebViewIntent(targetUrl, needAuth, 0));
	}


	public void goWebWithShare(BaseView baseView,String targetUrl,int shareType,boolean needAuth ,int currentRoom) {
		// Always turns on sharing and downloads, whatever the caller's other options.
		FragmentIntent fragmentIntent = new FragmentIntent(WebViewFragment.class);
		fragmentIntent.putString("extra_url", targetUrl);
		fragmentIntent.putBoolean("extra_share", true);
		fragmentIntent.putBoolean("extra_need_auth", needAuth);
		fragmentIntent.putInt("extra_share_type", shareType);
		fragmentIntent.putBoolean("extra_allow_download", true);
		fragmentIntent.putInt("extra_roomid", currentRoom);
		baseView.startFragment(fragmentIntent);
	}

	/**
	 * 跳转网页，自定义初始未分享的入口
	 * @param baseView
	 * @param targetUrl
	 * @param isShare
	 */
	public void goWebShare(BaseView baseView, String targetUrl, boolean needAuth, boolean isShare, int currentRoom){
		// Sets neither a share type nor a download flag, so WebViewFragment gets no value for
		// those keys.
		FragmentIntent intent = new FragmentIntent(WebViewFragment.class);
		intent.putString("extra_url", targetUrl);
		intent.putBoolean("extra_share", isShare);
		intent.putBoolean("extra_need_auth", needAuth);
		intent.putInt("extra_roomid", currentRoom);
		baseView.startFragment(intent);
	}

	/**
	 * 跳转网页，自定义初始未分享的入口
	 * @param baseView
	 * @param targetUrl
	 * @param isShare
	 * @param needAuth
	 * @param currentRoom
	 * @param shareUrl
	 */
	public void goWebShare(BaseView baseView, String targetUrl, boolean needAuth, boolean isShare, int currentRoom, String shareUrl){
		FragmentIntent intent = new FragmentIntent(WebViewFragment.class);
		intent.putString("extra_url", targetUrl);
		// Adds a separate share url, so the link shared can differ from the page that is loaded.
		intent.putString("extra_share_url", shareUrl);
		intent.putBoolean("extra_share", isShare);
		intent.putBoolean("extra_need_auth", needAuth);
		intent.putInt("extra_roomid", currentRoom);
		baseView.startFragment(intent);
	}

	/**
	 * 构造
	 * @param targetUrl
	 * @param currentRoom
	 * @return
	 */
	public FragmentIntent getDefaultWebViewIntent(String targetUrl,boolean needAuth,int currentRoom){
		FragmentIntent intent = new FragmentIntent(WebViewFragment.class);
		intent.putString("extra_url", targetUrl);
		intent.putBoolean("extra_need_auth", needAuth);
		// Sharing is always off in this intent.
		intent.putBoolean("extra_share", false);
		intent.putInt("extra_roomid", currentRoom);
		return intent;
	}
	/**
	 * This variant adds right-side text and sets no room id.
	 */
	public FragmentIntent getDefaultWebViewIntent(String targetUrl,boolean needAuth,String rightText){
		FragmentIntent intent = new FragmentIntent(WebViewFragment.class);
		intent.putString("extra_url", targetUrl);
		intent.putBoolean("extra_need_auth", needAuth);
		intent.putBoolean("extra_share", false);
		intent.putString("extra_right_text", rightText);
		return intent;
	}

	/**
	 * Same as goWebShare, plus the download flag.
	 */
	public void goWebShareAllowDownload(BaseView baseView, String targetUrl, boolean needAuth, boolean isShare, int currentRoom) {
		FragmentIntent intent = new FragmentIntent(WebViewFragment.class);
		intent.putString("extra_url", targetUrl);
		intent.putBoolean("extra_share", isShare);
		intent.putBoolean("extra_need_auth", needAuth);
		intent.putBoolean("extra_allow_download", true);
		intent.putInt("extra_roomid", currentRoom);
		baseView.startFragment(intent);
	}
}
