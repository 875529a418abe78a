/*
 * Collects sent single-chat text messages as JSON strings and uploads them as one batch. An upload
 * is sent when at least 30 seconds have passed since the last upload and something is queued, or
 * when 30 or more messages are queued. While a request is in flight, new messages wait in
 * newDataList and are merged into dataList before the next check. dataList is cleared only on a
 * successful response, so a failed batch stays queued and is sent again with later messages.
 */
package com.ixnetor.community.helper.chat;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTextMessage;
import com.ixnetor.community.net.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * im消息文字上传
 */
public class UpLoadImTextMessageHelper {
	private static UpLoadImTextMessageHelper			instance;
	private              boolean                              isUpLoading      = false;
	/**
	 * Starts at 0, so the elapsed time is huge at first and the first message added triggers an
	 * upload at once.
	 */
	private              long                              lastUpLoadTime    = 0l;                                 //最后一次上传的时间
	private              int                                 MAX_UPLOAD_TIME   = 30 * 1000;                         //自动上传时间
	private              int                                 MAX_ADD_MESSAGE_NUM = 30;                           //最大累计条数
	private              List<String>     newDataList   = new ArrayList<String>();   //累计数据
	private              List<String>     dataList      = new ArrayList<String>();   //累计数据

	private UpLoadImTextMessageHelper() {
	}

	public static synchronized UpLoadImTextMessageHelper instance() {
		if (instance == null) {
			instance = new UpLoadImTextMessageHelper();
		}
		return instance;
	}

	/**
	 * 延迟或累计上传
	 */
	public void upLoadData() {
		// This branch runs mainly after a successful upload has emptied dataList, picking up
		// messages that were staged while that request was in flight.
		if (dataList.size() == 0 && newDataList.size() > 0) {        //如果正式列表为空，则为数据异步上传，那么开始转化上传
			setNewList();
		}
		if (checkQuestUpLoadMessage()) {
			requestUpLoaddata();
		}
	}

	//判断是否请求上传
	private boolean checkQuestUpLoadMessage() {
		// For example, 31 s elapsed with 2 queued gives true, 10 s with 30 queued gives true, and
		// 10 s with 29 queued gives false.
		boolean result = (System.currentTimeMillis() - lastUpLoadTime >= MAX_UPLOAD_TIME && dataList.size() > 0) || dataList
				.size() >= MAX_ADD_MESSAGE_NUM;
		LogUtils.debug("devlog ---->上传结果:" + result + "   累计条数:" + dataList.size() + "   时间:" + (System.currentTimeMillis()
				- lastUpLoadTime));
		return result;
	}

	//添加新数据进列表
	private void setNewList() {
		if (newDataList.size() > 0) {
			dataList.addAll(newDataList);
			newDataList.clear();
		}
	}

	/**
	 * 添加已发送数据
	 */
	public void addMessage(final SingleTextMessage message) {
		String temp = createObject(message);
		// onSuccess clears all of dataList, so a message added to it during a request would be
		// dropped unsent; staging it here keeps it.
		if (isUpLoading) {        //如果正在上传则添加进临时列表，否则添加进正式列表
			newDataList.add(temp);
		} else {
			setNewList();
			dataList.add(temp);
			if (checkQuestUpLoadMessage()) {
				requestUpLoaddata();
			}
		}
	}

	private void requestUpLoaddata() {
		if (isUpLoading) {
			return;
		}
		setNewList();
		// The timer restarts when the request starts, whatever its result, so after a failure the
		// next timed attempt comes 30 s later.
		lastUpLoadTime = System.currentTimeMillis();
		isUpLoading = true;
		HttpUtils.requestUploadChatMessage(getListMsg(dataList)).subscribeHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
			@Override
			public void onSuccess(BaseBean baseBean) {
				isUpLoading = false;
				if (baseBean.httpRequestSuccess()) {
					dataList.clear();                //上传成功则清空这次上传的
					LogUtils.debug("devlog ---->Im消息 上传成功");
				}
			}

			@Override
			public void onFailed(Throwable ex) {
				super.onFailed(ex);
				// Only the flag is reset; dataList keeps the batch, which is resent by a later
				// upLoadData or addMessage call once a trigger condition holds.
				isUpLoading = false;
			}
		});
	}

	public String getListMsg(List<String> paramsList) {
		LogUtils.debug("devlog ----->jsonArray:" + paramsList.toString());
		// List.toString joins the elements as "[a, b]", and each element is already a JSON object
		// string, so the result reads as a JSON array.
		return paramsList.toString();
	}

	/**
	 * 解析数据成json
	 */
	private String createObject(SingleTextMessage message) {

		JSONObject jb = new JSONObject();
		try {
			jb.put("uid", message.fromUid);
			jb.put("revuid", message.touid);
			// The text is URL-encoded before it goes into the JSON; on a JSONException the object
			// is returned with whatever fields were put.
			jb.put("msg", StringUtils.toURLEncoded(message.content));
			jb.put("time", message.time);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LogUtils.debug("devlog  ---->createObject:" + jb.toString());
		return jb.toString();
	}
}
