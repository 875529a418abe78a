/*
 * Runs the app's HTTP calls through OkHttp and exposes each one as an ObservableWrapper stream.
 * Every submitRequest overload funnels into the nine-argument version. That version resolves the
 * url through HostManager, builds a GET or POST Request at once and defers sending to
 * RequestOnSubscribe, which may emit a cached bean first and then decodes the body into a BaseBean
 * subclass with Gson. uploadFile builds a multipart body through preUploadFile and reports
 * progress, while downLoadFile streams a response body into a local file.
 */
package com.ixnetor.community.net;

import com.google.gson.Gson;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxException;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.MD5Utils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.URLEncodeUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.db.manager.HttpCacheManager;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.helper.HostManager;
import com.ixnetor.community.helper.YzConfig;
import com.ixnetor.community.util.ObfuseTableBase64;
import com.ixnetor.community.util.OkHttpUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Okio;
import okio.Sink;

/**
 * 收集网络请求的帮助类
 */
public class YzNetUtils {
	
	/**
	 * 提交POST请求
	 * @param url
	 * @param params
	 * @param cls
	 */
	public static <T extends BaseBean> ObservableWrapper<T> submitRequest(String url, YzNetParams params, Class<T> cls) {
		// Defaults along this chain: POST, server-encrypted body, whole-body URL decoding, no
		// cache, asynchronous, and a timeout of 0 passed to OkHttpUtils.getOkHttp.
		return submitRequest(POST, url, true, params, cls);
	}

	public static <T extends BaseBean> ObservableWrapper<T> submitRequest(String url, YzNetParams params,int connectTimeout, Class<T> cls) {
		return submitRequest(POST, url, true,true,false, params,false,connectTimeout, cls);
	}

	public static ObservableWrapper<BaseBean> submitBaseRequest(String url, YzNetParams params) {
		return submitRequest(url, params, BaseBean.class);
	}
	
	public static <T extends BaseBean> ObservableWrapper<T> submitRequest(int httpMethod, String url, YzNetParams params, Class<T> cls) {
		return submitRequest(httpMethod, url, true, params, cls);
	}
	
	public static <T  extends BaseBean> ObservableWrapper<T> submitRequest(int httpMethod, String url, boolean serverEncrypted, YzNetParams params, Class<T> cls) {
		return submitRequest(httpMethod, url, serverEncrypted, false, params, cls);
	}
	
	public static <T  extends BaseBean> ObservableWrapper<T> submitRequest(String url, boolean serverEncrypted, boolean needCache, YzNetParams params, Class<T> cls) {
		// The literal 1 is POST.
		return submitRequest(1, url, serverEncrypted, true, needCache, params, cls);
	}
	
	public static <T  extends BaseBean> ObservableWrapper<T> submitRequest(int httpMethod, String url, boolean serverEncrypted, boolean needCache, YzNetParams params, Class<T> cls) {
		return submitRequest(httpMethod, url, serverEncrypted, true, needCache, params, cls);
	}
	
	public static <T extends BaseBean> ObservableWrapper<T> submitRequest(int httpMethod, String url, boolean serverEncrypted, boolean urlCode, boolean needCache, YzNetParams params, Class<T> cls) {
		return submitRequest(httpMethod, url, serverEncrypted, urlCode, needCache, params,false,0, cls);
	}


	/**
	 * These values match the switch cases below; any other httpMethod leaves the request null.
	 */
	public static final int GET = 0;
	public static final int POST = 1;
	
	
	/**
	 * 提交请求
	 * @param httpMethod GET 或 POST
	 * @param urlString 请求的连接
	 * @param serverEncrypted 服务器数据是否对数据加密
	 * @param urlCode 返回数据是否需要URL解码
	 * @param needCache 是否需要缓存
	 * @param params 参数列表对象
	 * @param sync 是否同步执行
	 * @param connectTimeout 超时时间
	 * @param cls 返回的对象类型
	 * @param <T> 请求的返回对象类型，其对象必须要实现BaseBean
	 */
	public static <T  extends BaseBean> ObservableWrapper<T> submitRequest(int httpMethod, String urlString, boolean serverEncrypted, boolean urlCode,boolean needCache,final YzNetParams params,boolean sync,int connectTimeout, Class<T> cls) {
		// The url resolved here, with the debug host swap applied, is what the request, the log
		// and the cache key use.
		String url = HostManager.INSTANCE.releaseUrl(urlString);
		
		if (CommonConfig.DEBUG_MODE) {
		    url = debugUrl(url);
		}

		// The logged url comes from getFullUrl, with encoded values, os2 left out and debug=nimo
		// added in debug mode. For POST it therefore shows parameters that are really sent in the
		// form body.
		LogUtils.i("请求的连接：" + params.getFullUrl(url));

        LogUtils.i("请求的时间："+System.currentTimeMillis());
		stopLastRequest(url, params);
		Request request = null;
		// Any exception while building the request is only printed and leaves request null;
		// examples are HttpUrl.parse returning null for an unparsable url, or an unknown
		// httpMethod. subscribe then reports the net_no_available error.
		try {
			switch (httpMethod) {
			case 0:
				// GET parameters go through addQueryParameter, which encodes them. Unlike
				// getFullUrl, this query includes os2 and leaves out debug=nimo.
				HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
				for (Map.Entry<String, String> entry : params.getParamsMap().entrySet()) {
					urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
				}
				request = new Request.Builder().get().url(urlBuilder.build()).build();
				break;
			case 1:
				// POST sends every map entry, os2 included, as a form field.
				FormBody.Builder bodyBuild = new FormBody.Builder();
				Map<String,String> paramsMap = params.getParamsMap();
				for (String key : paramsMap.keySet()) {
					bodyBuild.add(key, paramsMap.get(key));
				}
				RequestBody formBody = bodyBuild.build();
				request = new Request.Builder().post(formBody).url(url).build();
				break;
			default:
				throw new IllegalArgumentException("Unknown http method");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Nothing is sent until subscription. Each subscription makes a new Call from the same
		// Request, so resubscribing repeats the request.
		return ObservableWrapper.create(new RequestOnSubscribe<T>(url, request, params, serverEncrypted,urlCode,needCache,connectTimeout,sync, cls));
	}
	
	private static class RequestOnSubscribe<T extends BaseBean> implements ObservableOnSubscribe<T> {
		private String url;
		private Request request;
		private YzNetParams params;
		private boolean serverEncryped;
		private boolean urlcode;
		private boolean needCache;
		private int timeout;
		private Class<T> cls;
		/**
		 * When true, subscribe calls execute on the subscribing thread instead of enqueue.
		 */
		private boolean sysn;

		public RequestOnSubscribe(String url, Request request, YzNetParams params, boolean serverEncryped, boolean urlCode, boolean needCache,int timeout,boolean sysn, Class<T> cls) {
			this.url = url;
			this.request = request;
			this.params = params;
			this.serverEncryped = serverEncryped;
			this.urlcode = urlCode;
			this.needCache = needCache;
			this.timeout = timeout;
			this.cls = cls;
			this.sysn = sysn;
		}

		@Override
		public void subscribe(final ObservableEmitter<T> emitter) throws Exception {
			// The emitter ignores onComplete after onError, so this stream ends with the error.
			if(request == null){
				emitter.onError(new RxException(YzApplication.context.getResources().getString(R.string.net_no_available)));
				emitter.onComplete();
				return;
			}
			Call netCall = OkHttpUtils.getOkHttp(timeout).newCall(request);

			// 请求开始先从缓存读数据
			if (needCache) {
				// A cached bean is emitted before the network call and marked isCached, so a fresh
				// bean may follow as a second onNext. The 100 ms sleep blocks the subscribing
				// thread before the call is sent.
				T fromCache = fromCache(url, params, cls);
				LogUtils.debug("----------缓存数据----------- before = " + fromCache);
				// 如果有缓存,那么先显示出来
				if (fromCache != null) {
					fromCache.isCached = true;
					LogUtils.debug("----------缓存数据----------- = " + fromCache);
					emitter.onNext(fromCache);
					LogUtils.debug("---------call onFailure-----------1");
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

			if(sysn){
				// An IOException from execute leaves subscribe and reaches onError through
				// RxJava's create, without changeHostByExceptionCount being called.
				Response response = netCall.execute();
				deposeData(emitter,response);
			}else{
				// The callback runs on OkHttp's dispatcher thread, so results are emitted there
				// unless a scheduler further down moves them.
				netCall.enqueue(new Callback() {
					@Override
					public void onFailure(Call call, IOException e) {
						e.printStackTrace();
						LogUtils.debug("---------call onFailure-----------2");
						// Failure emits the error with no onComplete and then calls
						// changeHostByExceptionCount.
						emitter.onError(new RxException(YzApplication.context.getResources().getString(R.string.net_no_available)));
						HostManager.INSTANCE.changeHostByExceptionCount();
					}

					@Override
					public void onResponse(Call call, Response response) throws IOException {
						deposeData(emitter,response);
					}
				});
			}
		}

		/**
		 * Runs for every response whatever its HTTP status, so any body is decoded the same way;
		 * the host exception count is reset first.
		 */
		private void deposeData(ObservableEmitter<T> emitter, Response response){
			HostManager.INSTANCE.resetExceptionCount();
			try {
				String result = response.body().string();
				// Decoding order is ObfuseBase64 when serverEncryped, then JsonUtils.correctJson,
				// then decodeURL of the whole text when urlcode. The raw result is kept for the
				// cache.
				String resultCopy = serverEncryped ? ObfuseTableBase64.ObfuseBase64(result) : result;
				String correctJson = JsonUtils.correctJson(resultCopy);
				if (urlcode) {
					correctJson = URLEncodeUtils.decodeURL(correctJson);
				}
				LogUtils.i("请求的返回的Json数据：" + correctJson + " " + url);
				// Gson returns null for an empty body. That fails the instanceof check and ends in
				// the connect_error exception, or in the BaseBean message in debug mode.
				T obj = new Gson().fromJson(correctJson, cls);
				if (obj instanceof BaseBean) {
					// When the body was not decoded as a whole, only msg is URL-decoded here.
					if(!urlcode){
						obj.setMsg(URLEncodeUtils.decodeURL(obj.getMsg()));
					}
					// 如果需要缓存那么请求完新数据后存起来
					if (needCache && obj.httpRequestHasData()) {
						saveCache(result, url, params);
					}

					emitter.onNext(obj);
				} else {
					if (CommonConfig.DEBUG_MODE) {
						throw new Exception("net entity must be extends BaseBean--->" + url);
					} else {
						throw new Exception(YzApplication.context.getString(R.string.connect_error));
					}
				}
			} catch (Exception e) {
				LogUtils.e("网络框架的异常-->接口：" + url + " ", e);
				e.printStackTrace();
				emitter.onError(e);
			} finally {
				response.close();
			}

			// Runs after the response is closed, on every path, including after onError, when the
			// emitter ignores it.
			emitter.onComplete();
		}
	}
	
	
	private static void saveCache(String json, String url, YzNetParams params) {
		// The key is the MD5 of url plus params.toString(). Parameters that differ only in os2
		// therefore share an entry, and debug mode adds debug=nimo to the key.
		String key = MD5Utils.getMD5Str16byte(url + params.toString());
		LogUtils.debug("----------saveCache key----------- = " + key);
		HttpCacheManager.getInstance().saveCache(key, json);
	}

	private static <T> T fromCache(String url, YzNetParams params, Class<T> clazz) {
		String key = MD5Utils.getMD5Str16byte(url + params.toString());
		LogUtils.debug("----------fromCache key----------- = " + key);
		Table.HttpCacheBean httpCacheBean = HttpCacheManager.getInstance().getCacheByHttpKey(key);
		// A missing row or empty stored json yields null, and subscribe then emits nothing from
		// the cache.
		return httpCacheBean == null || StringUtils.isEmpty(httpCacheBean.getJsonData())? null : JsonUtils
				.getBean(clazz, URLEncodeUtils.decodeURL(ObfuseTableBase64.doDecode(httpCacheBean.getJsonData())));
	}

	private static void stopLastRequest(String urlString, YzNetParams params) {
	}
	
	/**
	 * 通过URL上传相应的文件
	 * @param url 需要上传文件的网址
	 * @param params 请求的参数
	 * @param filePath 文件的路径
	 * @param paraName 文件对应的参数名
	 * @param cls 请求的响应实体
	 */
	public static <T extends BaseBean> ObservableWrapper<RxProgressSubscriber.Progress<T>> uploadFile(final String url, final YzNetParams params, final String[] filePath,final String[] paraName, final Class<T> cls) {
		// Runs the upload with execute on the subscribing thread. Progress items come first, then
		// one Progress(0, 0, bean) carrying the decoded result.
		return ObservableWrapper.create(new ObservableOnSubscribe<RxProgressSubscriber.Progress<T>>() {
			@Override
			public void subscribe(final ObservableEmitter<RxProgressSubscriber.Progress<T>> emitter) throws Exception {
				// preUploadFile passes this already released url through releaseUrl a second time.
				Call call = preUploadFile(HostManager.INSTANCE.releaseUrl(url), params, filePath, new ProgressListener() {
					// One Progress instance is reused and changed for every report, so a
					// subscriber holding an earlier item sees later values.
					private RxProgressSubscriber.Progress<T> progress = new RxProgressSubscriber.Progress<T>();

					@Override
					public void onProgress(long current, long total, boolean done) {// 未完成时发送进度
						// Only unfinished reports are sent, each after a 30 ms sleep on the
						// calling thread; completion is signalled by the final result instead.
						if (!done) {
							progress.setCurrent(current);
							progress.setTotal(total);
							progress.setData(null);
							try {
								Thread.sleep(30);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							emitter.onNext(progress);
						}
					}
				},paraName);
				
				Response response = null;
				try {
					response = call.execute();
					String result = response.body().string();
					// The upload reply always goes through doDecode and decodeURL; there are no
					// flags for this as there are in submitRequest.
					String decodeURL = URLEncodeUtils.decodeURL(ObfuseTableBase64.doDecode(result));
					LogUtils.i("请求的返回的Json数据：" + decodeURL + " " + url);
					Gson gson = new Gson();
					T fromJson = gson.fromJson(decodeURL, cls);
					if(fromJson instanceof BaseBean){
						emitter.onNext(new RxProgressSubscriber.Progress<T>(0L, 0L, fromJson));
					}else{
						if (CommonConfig.DEBUG_MODE) {
							throw new Exception("net entity must be extends BaseBean--->" + url);
						} else {
							throw new Exception(YzApplication.context.getString(R.string.connect_error));
						}
					}
				} catch (Exception e) {
                    LogUtils.e("上传失败:" + e);
					emitter.onError(e);
				} finally{
					// onComplete is called from finally on every path, even after onError, and
					// before the response is closed.
					emitter.onComplete();
					if (response!=null) {
						response.close();
					}
				}
			}
		});
	}

	/**
	 * Returns an unsent Call built on the default OkHttpUtils.getOkHttp client; the caller must
	 * execute it.
	 */
	public static <T extends BaseBean> Call preUploadFile(String urlString, final YzNetParams params, String[] filePath, final ProgressListener listener,String... paramsName) {

		final String url = HostManager.INSTANCE.releaseUrl(urlString);
		LogUtils.i("请求的连接：" + url + "?" + params.toString());
		stopLastRequest(url, params);		
		Map<String, String> paramsMap = params.getParamsMap();
		MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

		for (String key : paramsMap.keySet()) {
			bodyBuilder.addFormDataPart(key, paramsMap.get(key));
		}
		if (filePath != null) {
			// With exactly one parameter name, a single file is sent under that name, while
			// several files are each named by their file name. For example, names {"img"} with
			// files "/a/x.jpg" and "/b/y.png" give parts named "x.jpg" and "y.png".
			if (paramsName.length == 1) {
				for (String filepath : filePath) {
					if (filepath==null) {
						continue;
					}
					// The file name is the text after the last '/', or the whole path when there
					// is none, since lastIndexOf then returns -1.
					String pathFileName = filepath.substring(filepath.lastIndexOf("/") + 1, filepath.length());
					RequestBody fileBody = RequestBody.create(null, new File(filepath));
					String paraName = (filePath.length == 1 ? paramsName[0] : pathFileName);
					if (listener == null) {
						bodyBuilder.addFormDataPart(paraName, pathFileName, fileBody);
					} else {
						// Every file's progress body shares the same listener.
						ProgressRequestBody body = new ProgressRequestBody(fileBody, listener);
						bodyBuilder.addFormDataPart(paraName, pathFileName, body);
					}
				}	
			}else{
				// Otherwise the i-th file takes paramsName[i] and falls back to its file name past
				// the end of paramsName. A skipped null entry still uses up its index, so names
				// stay tied to positions.
				for(int i = 0;i<filePath.length;i++){
					String filepath = filePath[i];
					if (filepath==null) {
						continue;
					}
					String pathFileName = filepath.substring(filepath.lastIndexOf("/") + 1, filepath.length());
					RequestBody fileBody = RequestBody.create(null, new File(filepath));
					String paraName = (i < paramsName.length ? paramsName[i] : pathFileName);
					if (listener == null) {
						bodyBuilder.addFormDataPart(paraName, pathFileName, fileBody);
					} else {
						ProgressRequestBody body = new ProgressRequestBody(fileBody, listener);
						bodyBuilder.addFormDataPart(paraName, pathFileName, body);
					}
				}
			} 
		}

		RequestBody body = bodyBuilder.build(); 
		Request request = new Request.Builder().post(body).url(url).build();
		Call call = OkHttpUtils.getOkHttp().newCall(request);
		return call;
	}

	public static ObservableWrapper<File> downLoadFile(String url, YzNetParams params, String localFilePath) {
		return ObservableWrapper.create(new DownloadOnSubscribe(url, params, localFilePath));
	}

	private static class DownloadOnSubscribe implements ObservableOnSubscribe<File> {
		private String url;
		private YzNetParams params;
		private String localFilePath;

		public DownloadOnSubscribe(String url, YzNetParams params, String localFilePath) {
			this.url = url;
			this.params = params;
			this.localFilePath = localFilePath;
		}

		@Override
		public void subscribe(final ObservableEmitter<File> emitter) throws Exception {
			// The field itself is overwritten, so a second subscription passes the released url
			// through releaseUrl again.
			url = HostManager.INSTANCE.releaseUrl(url);
			LogUtils.i("下载的url:" + (url + "?" + params.toString()));

			// An empty url after release ends the stream with an error and no onComplete.
			if (StringUtils.isEmpty(url)) {
				emitter.onError(new RxException("download url is null"));
				return;
			}
			// The query is params.toString(), unencoded and with a trailing '&'. For example,
			// params {id=5} give url + "?id=5&", with debug=nimo added in debug mode.
			Request request = new Request.Builder().url(url + "?" + params.toString()).get().build();
			OkHttpUtils.getOkHttp().newCall(request).enqueue(new Callback() {

				@Override
				public void onFailure(Call call, IOException e) {
					emitter.onError(e);
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					// A non-2xx status closes the response and reports its code, as in "download
					// failed, http code: 404".
					if (!response.isSuccessful()) {
						int code = response.code();
						response.close();
						emitter.onError(new RxException("download failed, http code: " + code));
						return;
					}
					ResponseBody body = response.body();
					LogUtils.i("回调：二进制流大小：" + body.contentLength());
					// Missing parent directories are created first; localFilePath must contain
					// '/', as substring(0, -1) would throw otherwise.
					String directoryPath = localFilePath.substring(0, localFilePath.lastIndexOf("/"));
					File directoy = new File(directoryPath);
					if (!directoy.isDirectory()) {
						directoy.mkdirs();
					}
					File file = new File(localFilePath);
					Sink sink = null;
					try {
						sink = Okio.sink(file);
						// A successful write emits the file once. A failure emits onError and
						// prints the error only in debug mode, and this callback never calls
						// onComplete.
						body.source().readAll(sink);
						emitter.onNext(file);
					} catch (Exception e) {
						if(CommonConfig.DEBUG_MODE){
							e.printStackTrace();
						}
						emitter.onError(e);
					} finally {
						// The response is closed before the sink, and failures while closing are
						// only printed.
						try {
						    response.close();
                            if(sink != null)
							sink.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}
			});
		}

	}

	/**
	 * Outside debug mode the url is returned as it is. Otherwise YzConfig.IS_TEST_ENVIRONMENT
	 * picks the direction: every occurrence of the production https prefix is replaced with the
	 * test http prefix, or the reverse.
	 */
	public static String debugUrl(String url) {
	    if(!CommonConfig.DEBUG_MODE)
	        return url;
	    boolean needRelpace = YzConfig.IS_TEST_ENVIRONMENT;
	    if(needRelpace){
	        url = url.replace("https://live.example", "http://test.live.example");
	    }else{
	        url = url.replace("http://test.live.example", "https://live.example");
	    }
	    return url;
	}
}
