/*
 * A WebView subclass that turns on JavaScript, DOM storage, databases, mixed content and zoom when
 * it is constructed, then loads a page once one of the initData overloads has set the owner view,
 * listener, flags and the WebViewRPC bridge. Unless privacy mode is on or the URL is about:blank,
 * loadUrl rewrites each URL with account, room and client query parameters before loading it.
 * MyWebViewClient hands navigation to webViewRPC, so initData must run before the page navigates.
 * For file inputs, the chrome client keeps the page's callback and opens an image picker through
 * baseView, and the host must forward onActivityResult so that callback is answered. A positive
 * radius makes draw clip rounded corners through an offscreen bitmap, and allowed APK links go to
 * DownloadManager.
 */
package com.ixnetor.community.ui.biz.webview.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.HostManager;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.webview.helper.WebViewRPC;
import com.ixnetor.community.util.InviteSystemHelper;
import com.ixnetor.community.util.StorageUtils;

import java.util.Set;

/**
 * Implements DownloadListener so that initView can register the view itself as its own download
 * handler.
 */
public class YzWebView extends WebView
		implements DownloadListener {

	/**
	 * Replaced on every initData call and null until then, so shouldOverrideUrlLoading must not
	 * run before initData.
	 */
	public WebViewRPC webViewRPC;

	/**
	 * When non-zero, appendBaseParam adds roomId and openStyle to the URL; the overloads without a
	 * roomId argument read whatever setRoomId stored beforehand.
	 */
	private int roomId;
	private int openStyle;
	/**
	 * When true, loadUrl loads URLs exactly as given, with no appended parameters.
	 */
	private boolean isFromProvacy;

	private boolean needAuth;
	private boolean jsToAndroidSupport;

	/**
	 * Scroll offsets captured at the start of each rounded draw and read by the four corner-path
	 * methods; they only hold meaning during that draw.
	 */
	private int x;
	private int y;
	private Paint paint1;
	private Paint paint2;

	/**
	 * Only the two initData overloads with a download argument change this; while it is false,
	 * onDownloadStart ignores every download.
	 */
	private boolean mAllowDownload = false;

	/**
	 * Keeps the caller's own context rather than the adjusted one passed to super;
	 * downloadBySystem uses it to look up DownloadManager.
	 */
	private Context mContext;

	private WebViewListener webViewListener;

	/**
	 * Holds the URL as the caller passed it, before appendBaseParam adds anything.
	 */
	protected String url;
	protected BaseView baseView;

	/**
	 * Measured size, taken from onMeasure, that sets the offscreen bitmap size and the corner
	 * positions in draw.
	 */
	private int vWidth;
	private int vHeight;

	private float vRadius = 0;

	int trytimes = 0;

	/**
	 * onActivityResult acts only on this request code, so the host activity must pass results
	 * through unchanged.
	 */
	private final static int FILE_CHOOSER_RESULT_CODE = 10000; // 表单的结果回调
	/**
	 * Single-Uri callback kept by the openFileChooser methods; the next line holds the Uri[]
	 * callback from onShowFileChooser, and each is set to null after its value is delivered.
	 */
	private ValueCallback<Uri> uploadMessage;
	private ValueCallback<Uri[]> uploadMessageAboveL;

	/**
	 * Each constructor hands super the context from getFixedContext, then applies WebView settings
	 * in initView before creating the paints in init.
	 */
	public YzWebView(Context context) {
		super(getFixedContext(context));
		this.mContext = context;
		initView();
		init(context);
	}

	public YzWebView(Context context, AttributeSet attrs) {
		super(getFixedContext(context), attrs);
		this.mContext = context;
		initView();
		init(context);

	}

	/**
	 * Must be called before any initData overload that takes no roomId, because that overload
	 * passes this field to WebViewRPC and loadUrl reads it.
	 */
	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public YzWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(getFixedContext(context), attrs, defStyleAttr);
		this.mContext = context;
		initView();
		init(context);

	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public YzWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
		this.mContext = context;
		initView();
		init(context);
	}

	public YzWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
		super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
		this.mContext = context;
		initView();
		init(context);
	}

	/**
	 * API 21-22 上使用一个新配置的 Context 创建 WebView
	 */
	public static Context getFixedContext(Context context) {
		int sdkInt = Build.VERSION.SDK_INT;
		// Only API 21 and 22 (LOLLIPOP up to, but not including, M) get a context built from an
		// empty Configuration; every other level gets the context back unchanged.
		if (sdkInt >= Build.VERSION_CODES.LOLLIPOP && sdkInt < Build.VERSION_CODES.M) {
			return context.createConfigurationContext(new Configuration());
		}
		return context;
	}

	public void initData(BaseView view, String url, WebViewListener mIWebView, boolean needAuth, boolean jsToAndroidSupport) {
		this.webViewListener = mIWebView;
		this.needAuth = needAuth;
		this.jsToAndroidSupport = jsToAndroidSupport;
		this.baseView = view;
		this.url = url;
		// roomId here is the current field value, 0 unless setRoomId ran first.
		this.webViewRPC = new WebViewRPC(this, view, roomId);
		loadUrl(url);
		if (jsToAndroidSupport) {
			addJavascriptInterface(webViewRPC, "ixnetor");
		}

	}

	public void initData(BaseView view, String url, int roomId, int openStyle, WebViewListener mIWebView, boolean needAuth,
			boolean jsToAndroidSupport, boolean mAllowDownload

	) {
		this.webViewListener = mIWebView;
		this.needAuth = needAuth;
		this.jsToAndroidSupport = jsToAndroidSupport;
		this.baseView = view;
		this.roomId = roomId;
		this.openStyle = openStyle;
		this.webViewRPC = new WebViewRPC(this, view, roomId);
		loadUrl(url);
		if (jsToAndroidSupport) {
			addJavascriptInterface(webViewRPC, "ixnetor");
		}
		this.mAllowDownload = mAllowDownload;
	}

	public void initData(BaseView view, String url, int roomId, int openStyle, WebViewListener mIWebView, boolean needAuth,
			boolean jsToAndroidSupport, boolean mAllowDownload, boolean isFromProvacy

	) {
		this.webViewListener = mIWebView;
		this.needAuth = needAuth;
		this.jsToAndroidSupport = jsToAndroidSupport;
		this.baseView = view;
		this.roomId = roomId;
		this.openStyle = openStyle;
		this.webViewRPC = new WebViewRPC(this, view, roomId);
		// Set before loadUrl so that the first load already skips parameter appending.
		this.isFromProvacy = isFromProvacy;
		loadUrl(url);
		if (jsToAndroidSupport) {
			addJavascriptInterface(webViewRPC, "ixnetor");
		}
		this.mAllowDownload = mAllowDownload;
	}

	public void initData(BaseView view, String url, WebViewListener mIWebView, boolean needAuth, boolean jsToAndroidSupport,
			boolean isFromProvacy) {
		this.webViewListener = mIWebView;
		this.needAuth = needAuth;
		this.jsToAndroidSupport = jsToAndroidSupport;
		this.baseView = view;
		this.isFromProvacy = isFromProvacy;
		// Only this overload passes the privacy flag on to WebViewRPC.
		this.webViewRPC = new WebViewRPC(this, view, roomId, isFromProvacy);
		loadUrl(url);
		if (jsToAndroidSupport) {
			addJavascriptInterface(webViewRPC, "ixnetor");
		}
	}

	protected void initView() {

		CookieManager.getInstance().acceptCookie();
		this.setWebViewClient(new MyWebViewClient());
		// Instance field initializers run after super() returns and before the constructor body,
		// so webChromeClient is already built when this line runs.
		this.setWebChromeClient(webChromeClient);
		WebSettings webSettings = getSettings();

		// 设置支持javascript脚本
		webSettings.setJavaScriptEnabled(true);
		// 让webview的domstorage可用

		getSettings().setDomStorageEnabled(true);

		// 设置webView数据库可用
		getSettings().setDatabaseEnabled(true);

		// 设置数据库的路径
		String cache = StorageUtils.getCacheFile("").getAbsolutePath();
		// Points the WebView database at the app cache directory from StorageUtils.
		webSettings.setDatabasePath(cache);
		// 允许webview进行 http和https 的混合加载
		webSettings.setBlockNetworkImage(false);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// MIXED_CONTENT_ALWAYS_ALLOW lets https pages load http subresources; the setting
			// exists only from API 21.
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		// 支持缩放
		webSettings.setBuiltInZoomControls(true);

		// 设置监听下载
		setDownloadListener(this);
		this.setHorizontalScrollBarEnabled(true);

	}

	/**
	 * 初始化画笔
	 */
	private void init(Context context) {
		// 抠图画笔
		paint1 = new Paint();
		// With DST_OUT only the source alpha counts, so this opaque colour makes every pixel under
		// a drawn path fully transparent.
		paint1.setColor(0xFFFFFFFF);
		paint1.setAntiAlias(true);
		paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		// 抠图效果画笔
		paint2 = new Paint();
		paint2.setAntiAlias(true);
		// A null xfermode means the default SRC_OVER, so the clipped bitmap is composited normally
		// onto the real canvas.
		paint2.setXfermode(null);

	}

	public WebChromeClient webChromeClient = new WebChromeClient() {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {

			if (webViewListener != null) {
				webViewListener.onProgressChanged(view, newProgress);
			}
		}


		// These openFileChooser overloads carry no @Override; each keeps the single-Uri callback
		// and opens the picker, and onActivityResult later supplies the value.
		public void openFileChooser(ValueCallback<Uri> uploadFile) {
			uploadMessage = uploadFile;
			openImageChooserActivity();

		}

		public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
			uploadMessage = uploadMsg;
			openImageChooserActivity();
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String flag) {
			uploadMessage = uploadMsg;
			openImageChooserActivity();
		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
				WebChromeClient.FileChooserParams fileChooserParams) {
			uploadMessageAboveL = filePathCallback;
			openImageChooserActivity();
			// Returning true tells WebView that the app will call filePathCallback, which
			// onActivityResultAboveL does.
			return true;
		}
	};

	public interface WebViewListener {
		void onProgressChanged(WebView view, int newProgress);
	}

	public class MyWebViewClient extends WebViewClient {
		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
			LogUtils.i("加载网页:" + url);
		}

		@Override
		public void onReceivedSslError(WebView view, final SslErrorHandler mHandler, SslError error) {
			LogUtils.i("SslError" + error);
			AlertDialog.Builder builder = new AlertDialog.Builder(baseView.getBaseActivity());
			builder.setMessage("ssl证书验证失败");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					mHandler.cancel();
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					mHandler.cancel();
				}
			});
			builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					// Only the release of Back is consumed; the key-down returns false and is left
					// to default handling.
					if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
						mHandler.cancel();
						dialog.dismiss();
						return true;
					}
					return false;
				}
			});
			AlertDialog dialog = builder.create();
			dialog.show();

		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// The first matching substring of five marks the page as unavailable for invites; this
			// method only sets the flag to true and leaves it as it is for other pages.
			if (url.contains(HttpUrls.URL_BUY_DIAMOND)) {

				InviteSystemHelper.getInstance().setInUnAviblePage(true);
			} else if (url.contains(HttpUrls.URL_MY_EARNINGS)) {

				InviteSystemHelper.getInstance().setInUnAviblePage(true);
			} else if (url.contains("welfare/lottery.html")) {

				InviteSystemHelper.getInstance().setInUnAviblePage(true);
			} else if (url.contains("aid=")) {

				InviteSystemHelper.getInstance().setInUnAviblePage(true);
			} else if (url.contains("eggplant/turn/index2.html")) {

				InviteSystemHelper.getInstance().setInUnAviblePage(true);
			}

		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			LogUtils.i("shouldOverrideUrlLoading" + url);
			if (url == null) {
				return false;
			}
			// A true result stops WebView from loading the URL itself; a null URL returns false,
			// so WebView loads it as usual.
			return webViewRPC.handleWebRequest(url);
		}
	}

	@Override
	public void loadUrl(String url) {

		// These loads leave this.url unchanged and add no parameters.
		if ("about:blank".equals(url) || isFromProvacy) {
			super.loadUrl(url);
			return;
		}
		String fullUrl = appendBaseParam(url);
		LogUtils.e("加载网页-----" + url);
		this.url = url;
		super.loadUrl(fullUrl);
	}
	/**
	 * 获取分享链接
	 */
	public String getWebUrlWithoutToken(){
		String url = getUrl();
		Uri uri = Uri.parse(getUrl());
		String token = uri.getQueryParameter("token");
		if (!StringUtils.isEmpty(token)) {
			url = uri.toString().replace(token, "0");
		}

		if(url != null) {

			try {
				url = url.substring(0,url.indexOf("token") - 1);
			}catch (Exception e) {
				LogUtils.i(ResourceUtils.getString(R.string.sub_webview_share_url_error));
			}

		}

		LogUtils.i("分享的url："+url);
		return url;
	}
	/**
	 * Zero or a negative value turns off corner clipping; nothing here calls invalidate, so the
	 * change shows on the next draw.
	 */
	public void setRadius(float radius) {
		this.vRadius = radius;
	}

	private String appendBaseParam(String url) {
		url = HostManager.INSTANCE.releaseUrl(url);
		Uri uri = Uri.parse(url);
		Set<String> mNames = uri.getQueryParameterNames();
		Uri.Builder mResultBuilder = uri.buildUpon();

		// uid and token are added only when the URL has neither; a URL that carries just one of
		// them gets nothing added.
		if (needAuth && !mNames.contains("uid") && !mNames.contains("token")) {
			mResultBuilder.appendQueryParameter("uid", AccountInfoUtils.getCurrentUid()).appendQueryParameter("token", AccountInfoUtils.getCurrentToken()).build();
		}

		if (roomId != 0) {
			mResultBuilder.appendQueryParameter("roomId", roomId + "").appendQueryParameter("openStyle",
					openStyle + "").build();
		}

		// These four are appended on every call, whether or not the URL already has them.
		mResultBuilder.appendQueryParameter("appversion", AccountInfoUtils.getAppversion()).build();
		mResultBuilder.appendQueryParameter("pkg", "miren").build();
		mResultBuilder.appendQueryParameter("cid", AccountInfoUtils.getCid()).build();
		mResultBuilder.appendQueryParameter("os", "android").build();
		
		return mResultBuilder.toString();
	}

	// 处理file
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == FILE_CHOOSER_RESULT_CODE) {
			if (null == uploadMessage && null == uploadMessageAboveL) {
				return;
			}
			// A cancelled pick or a missing intent gives null, which is still delivered and so
			// ends the pending request.
			Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
			// When both callbacks are set, the Uri[] callback wins and the single-Uri one stays
			// pending.
			if (null != uploadMessageAboveL) {
				onActivityResultAboveL(requestCode, resultCode, intent);
			} else if (null != uploadMessage) {
				uploadMessage.onReceiveValue(result);
				uploadMessage = null;
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
		if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
			return;
		}

		Uri[] results = null;
		if (resultCode == Activity.RESULT_OK) {
			if (data != null) {
				String dataString = data.getDataString();
				ClipData clipData = data.getClipData();
				// Multi-select URIs from ClipData are filled first, but a non-null data string
				// then replaces them with a one-element array; three clips plus a data string give
				// one Uri.
				if (clipData != null) {

					results = new Uri[clipData.getItemCount()];
					for (int i = 0; i < clipData.getItemCount(); i++) {
						results[i] = clipData.getItemAt(i).getUri();
					}

				}
				if (dataString != null) {
					results = new Uri[] { Uri.parse(dataString) };
				}
			}
		}

		uploadMessageAboveL.onReceiveValue(results);
		// Clearing the callback means a later result with nothing pending returns early.
		uploadMessageAboveL = null;

	}

	private void openImageChooserActivity() {
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		// Launched through baseView, so its activity receives the result and must pass it to
		// onActivityResult.
		baseView.startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		vWidth = getMeasuredWidth();
		vHeight = getMeasuredHeight();
	}

	@Override
	public void draw(Canvas canvas) {
		// The frame is drawn into a vWidth×vHeight bitmap translated by (-x, -y), so scrolled
		// content lands at the bitmap origin; the corners are erased there, and the bitmap is
		// drawn back at (x, y) in the scrolled canvas, then recycled, once per frame.
		if (vRadius > 0) {
			// 获取相对偏移量

			this.x = getScrollX();
			this.y = getScrollY();
			// 创建一个和当前画布相同大小的位图
			Bitmap bitmap = Bitmap.createBitmap(vWidth, vHeight, Bitmap.Config.ARGB_8888);
			// 创建一个和bitmap关联的临时画布
			Canvas tempCanvas = new Canvas(bitmap);
			tempCanvas.translate(-x, -y);
			// 让临时画布画上之前的图形
			super.draw(tempCanvas);
			// 画四个圆角
			drawLeftUp(tempCanvas);
			drawRightUp(tempCanvas);
			drawLeftDown(tempCanvas);
			drawRightDown(tempCanvas);
			// 把bitmap画到原始画布上
			canvas.drawBitmap(bitmap, x, y, paint2);
			// 及时回收
			bitmap.recycle();
		} else {
			// 说明不需要切圆角
			super.draw(canvas);
		}

	}

	/**
	 * 左上角扣出一个圆
	 */
	private void drawLeftUp(Canvas canvas) {
		// Each corner path outlines the square of side vRadius at that corner minus a quarter
		// circle, closed by arcTo on a 2·vRadius box; DST_OUT paint1 erases it, leaving a rounded
		// edge, with a 10×10 square minus a radius-10 quarter disc for radius 10.
		Path path = new Path();
		path.moveTo(x, vRadius);
		path.lineTo(x, y);
		path.lineTo(vRadius, y);
		RectF rectF = new RectF(x, y, x + vRadius * 2, y + vRadius * 2);
		// Android angles run clockwise from three o'clock, so a start of -90 is the top and a
		// sweep of -90 turns counter-clockwise to the left edge.
		path.arcTo(rectF, -90, -90);
		path.close();
		canvas.drawPath(path, paint1);
	}

	/**
	 * 右上角扣出一个圆
	 */
	private void drawRightUp(Canvas canvas) {
		Path path = new Path();
		path.moveTo(x + vWidth, y + vRadius);
		path.lineTo(x + vWidth, y);
		path.lineTo(x + vWidth - vRadius, y);
		RectF rectF = new RectF(x + vWidth - vRadius * 2, y, x + vWidth, y + vRadius * 2);
		// From the top (-90), sweeping 90 clockwise to the right edge.
		path.arcTo(rectF, -90, 90);
		path.close();
		canvas.drawPath(path, paint1);
	}

	/**
	 * 左下角扣出一个圆
	 */
	private void drawLeftDown(Canvas canvas) {
		Path path = new Path();
		path.moveTo(x, y + vHeight - vRadius);
		path.lineTo(x, y + vHeight);
		path.lineTo(x + vRadius, y + vHeight);
		RectF rectF = new RectF(x, y + vHeight - vRadius * 2, x + vRadius * 2, y + vHeight);
		// From the bottom (90), sweeping 90 clockwise to the left edge.
		path.arcTo(rectF, 90, 90);
		path.close();
		canvas.drawPath(path, paint1);
	}

	/**
	 * 右下角扣出一个圆
	 */
	private void drawRightDown(Canvas canvas) {
		Path path = new Path();
		path.moveTo(x + vWidth - vRadius, y + vHeight);
		path.lineTo(x + vWidth, y + vHeight);
		path.lineTo(x + vWidth, y + vHeight - vRadius);
		RectF rectF = new RectF(x + vWidth - vRadius * 2, y + vHeight - vRadius * 2, x + vWidth, y + vHeight);
		// From the right edge (0), sweeping 90 clockwise to the bottom.
		path.arcTo(rectF, 0, 90);
		path.close();
		canvas.drawPath(path, paint1);
	}

	@Override
	public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
		// The DownloadListener arguments are the URL, user agent, content disposition, MIME type
		// and length; only URLs ending in ".apk" (case-sensitive) are queued, and all others are
		// dropped without any action.
		if (mAllowDownload && s.endsWith(".apk")) {
			downloadBySystem(s, s2, s3);
		}
	}

	/**
	 * 使用浏览器下载
	 * 
	 * @param url
	 *            要下载资源的Url地址
	 */
	private void downloadByBrowser(String url) {
		Uri uri = Uri.parse(url);
		// Hands the URL to whichever activity handles ACTION_VIEW for it.
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		baseView.startActivity(intent);
	}

	/**
	 * 使用系统DownloadManager下载
	 * 
	 * @param url
	 *            要下载资源的Url地址
	 * @param contentDisposition
	 * @param mimetype
	 */
	private void downloadBySystem(String url, String contentDisposition, String mimetype) {
		// 指定下载地址
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
		request.allowScanningByMediaScanner();
		// The notification shows while the download runs and stays after it completes.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		// 设置通知的显示类型，下载进行时和完成后显示通知

		String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
		// The service is looked up on the application context; if it is null, nothing is queued,
		// and the file name is logged either way.
		DownloadManager downloadManager = (DownloadManager) mContext.getApplicationContext()
				.getSystemService(Context.DOWNLOAD_SERVICE);
		if (downloadManager != null) {
			downloadManager.enqueue(request);
		}
		LogUtils.debug("YzWebView_Download", "downloadBySystem:fileName:" + fileName);
	}

}
