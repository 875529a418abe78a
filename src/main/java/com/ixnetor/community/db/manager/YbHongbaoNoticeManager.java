/*
 * Persists and reads hongbao notice messages through YbHongbaoNoticeDAO from one lazily created
 * instance. Writes convert a message with toYzGfBean. A lookup by msgid goes through fromYzGfBean,
 * while list reads parse each row's stored json column. A successful insert posts a NotifyEvent
 * with code 3 carrying the message.
 */
package com.ixnetor.community.db.manager;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.db.dao.ybhongbao.YbHongbaoNoticeDAO;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.eventbus.NotifyEvent;
import com.ixnetor.community.entity.im.msgpush.YbHongbaoNoticeMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class YbHongbaoNoticeManager {

	private static volatile YbHongbaoNoticeManager instance;
	
	private YbHongbaoNoticeDAO mHongbaoNoticeDAO;
	
	private YbHongbaoNoticeManager(){
		
		mHongbaoNoticeDAO = new YbHongbaoNoticeDAO();
	}
	
	public static YbHongbaoNoticeManager getInstance()
	{
	    if (instance == null)
	    {
	        synchronized (YbHongbaoNoticeManager.class)
	        {
	            if (instance == null)
	            {
	                instance = new YbHongbaoNoticeManager();
	            }
	        }
	    }
	    return instance;
	}
	
	/**
	 * Returns null when no row has this msgid.
	 */
	public YbHongbaoNoticeMessage getMessageByMsgid(String msgid){
		Table.YbHongbaoNoticeBean hongbaoBean = mHongbaoNoticeDAO.queryByMsgid(msgid);
		if(hongbaoBean != null){
			return YbHongbaoNoticeMessage.fromYzGfBean(hongbaoBean);
		}
		return null;
	}
	/**删除红包所有消息**/
	public void deleteAllHongbaoNoticeMsg(){
		mHongbaoNoticeDAO.delete();
	}
	/**
	 * 修改新手红包固定推送数据
	 * @param yzGfMessages 最新数据
	 */
	public int updateNewUserHongbaoPush(List<String> msgids, List<YbHongbaoNoticeMessage> yzGfMessages) {
		// Returns 0 without writing when either list is null or empty, or when there are fewer
		// messages than ids. Ids and messages pair by index: ids [a, b] with messages [m1, m2, m3]
		// update a from m1 and b from m2, and m3 is not used.
		if(!CollectionsUtils.isNotEmpty(msgids) || !CollectionsUtils.isNotEmpty(yzGfMessages) || yzGfMessages.size() < msgids.size()){
			return 0;
		}
		int result = 0;
		for(int i = 0;i<msgids.size();i++){
			// result is reassigned on each pass, so the returned count is that of the last id's
			// update.
			result = mHongbaoNoticeDAO.update(msgids.get(i),yzGfMessages.get(i).toYzGfBean());
		}
		return result;
	}
	
	public boolean addMessage(YbHongbaoNoticeMessage message){
		if(message != null){
			// The event is posted only after the DAO reports at least one inserted row; a null
			// message returns false.
			boolean r =  mHongbaoNoticeDAO.insert(message.toYzGfBean())>0? true : false;
			if(r){
				EventBus.get().post(new NotifyEvent(3,message));
				return true;
			}
		}
		return false;
	}
	
	public List<YbHongbaoNoticeMessage> getYbHongbaoNotices (int page,int pageSize){
		return getFromDbBeans(mHongbaoNoticeDAO.queryRecentNotice(page, pageSize));
	}
	
	public List<YbHongbaoNoticeMessage> queryAllNewUserHongbaoPushMsg(){
		// Uses the same json parsing as paged reads, so the same empty-row and null-list rules
		// apply.
		return getFromDbBeans(mHongbaoNoticeDAO.queryAllNewUserHongbaoPushMsg());
	}
	
	private List<YbHongbaoNoticeMessage> getFromDbBeans(List<Table.YbHongbaoNoticeBean> beans)
	{
		// Null or empty input gives null rather than an empty list.
		List<YbHongbaoNoticeMessage> messages = null;
		if (CollectionUtils.isNotEmpty(beans))
		{
			messages = new ArrayList<YbHongbaoNoticeMessage>(beans.size());
			for (Table.YbHongbaoNoticeBean message : beans)
			{
				LogUtils.i("JSON："+message.json);
				// Rows with an empty json column are skipped, so the list can be shorter than
				// beans.
				if (!StringUtils.isEmpty(message.json))
					messages.add(JsonUtils.getBean(YbHongbaoNoticeMessage.class, message.json));
			}
		}
		return messages;
	}
}
