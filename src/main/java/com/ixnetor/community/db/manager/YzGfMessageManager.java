/*
 * Persists and reads YzGfMessage rows through YzGfMessageDAO from one lazily created instance.
 * Writes convert a message with toYzGfBean. A successful insert posts a NotifyEvent with code 0.
 * Paged reads parse each row's json column, while a msgid lookup rebuilds the message from the
 * bean with fromYzGfBean.
 */
package com.ixnetor.community.db.manager;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.db.dao.yzgf.YzGfMessageDAO;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.eventbus.NotifyEvent;
import com.ixnetor.community.entity.im.msgpush.YzGfMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class YzGfMessageManager {

	private static volatile YzGfMessageManager instance;
	
	private YzGfMessageDAO mMessageDAO;
	
	private YzGfMessageManager(){
		
		mMessageDAO = new YzGfMessageDAO();
	}
	
	public static YzGfMessageManager getInstance()
	{
	    if (instance == null)
	    {
	        synchronized (YzGfMessageManager.class)
	        {
	            if (instance == null)
	            {
	                instance = new YzGfMessageManager();
	            }
	        }
	    }
	    return instance;
	}
	
	public boolean addMessage(YzGfMessage message){
		if(message != null){
			// The event is posted only when the DAO reports at least one inserted row; a null
			// message returns false.
			boolean r =  mMessageDAO.insert(message.toYzGfBean())>0? true : false;
			if(r){
				EventBus.get().post(new NotifyEvent(0,message));
				return true;
			}
		}
		return false;
	}
	
	/**
	 * page, pageSize and parent_id are passed unchanged to the DAO query.
	 */
	public List<YzGfMessage> getMessages (int page,int pageSize,int parent_id){
		return getFromDbBeans(mMessageDAO.queryRecent(page, pageSize, parent_id));
	}
	
	public YzGfMessage getMessageByMsgid(String msgid){
		Table.YzGfBean yzGfBean = mMessageDAO.queryByMsgid(msgid);
		if(yzGfBean != null){
			return YzGfMessage.fromYzGfBean(yzGfBean);
		}
		// Returns null when no row has this msgid.
		return null;
	}
	
	private List<YzGfMessage> getFromDbBeans(List<Table.YzGfBean> beans)
	{
		// Null or empty input gives null. Otherwise each row's json column is parsed into a
		// YzGfMessage, in the DAO's order.
		List<YzGfMessage> messages = null;
		if (CollectionUtils.isNotEmpty(beans))
		{
			messages = new ArrayList<YzGfMessage>(beans.size());
			for (Table.YzGfBean message : beans)
			{
				LogUtils.i("JSON："+message.json);
				messages.add(JsonUtils.getBean(YzGfMessage.class, message.json));
			}
		}

		return messages;
	}
}
