/*
 * Persists and reads notify messages through YzNotifyMessageDAO from one lazily created instance.
 * A successful insert posts a NotifyEvent with code 1. sendMessage does not store anything. It
 * acts on pushInfo.type: type 15 posts an account update event, type 16 ends a call by order id
 * and type 9 resyncs the user's info. Reads decode a row as YzNotifyMessage when its cid is 2034
 * and as YzNewNotifyMessage when its cid is 2039.
 */
package com.ixnetor.community.db.manager;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.db.dao.yznotify.YzNotifyMessageDAO;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.eventbus.NotifyEvent;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.im.msgpush.YzNewNotifyMessage;
import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.SyncInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public class YzNotifyMessageManager {
	private YzNotifyMessageDAO mMessageDAO;
	private static volatile YzNotifyMessageManager instance;

	private YzNotifyMessageManager() {
		mMessageDAO = new YzNotifyMessageDAO();
	}

	public static YzNotifyMessageManager getInstance() {
		if (instance == null) {
			synchronized (YzNotifyMessageManager.class) {
				if (instance == null) {
					instance = new YzNotifyMessageManager();
				}
			}
		}
		return instance;
	}

	public boolean addMessage(YzNotifyMessage message) {
		if (message != null) {
			// The event is posted only when the DAO reports at least one inserted row; a null
			// message returns false.
			boolean r = mMessageDAO.insert(message.toYzNotifyBean()) > 0 ? true : false;
			if (r) {
				EventBus.get().post(new NotifyEvent(1, message));
				return true;
			}
		}
		return false;
	}

	public void sendMessage(YzNotifyMessage message) {
		// A null message or pushInfo does nothing. Types other than 15, 16 and 9 also do nothing.
		if (message != null && message.pushInfo != null) {
			if (message.pushInfo.type == 15) {
				EventBus.get().post(new UpdateAccountEvent(603));
			}
			// 取第一个preId项作为订单号，通知单播结束
			if (message.pushInfo.type == 16) {
				if (message.pushInfo != null) {
					List<YzNotifyMessage.PushInfoEntity.ItemsEntity> items = message.pushInfo.items;
					if (items != null) {
						// pid stays empty when no item is named "preId", and then no call-end
						// request is made.
						String pid = "";
						for (YzNotifyMessage.PushInfoEntity.ItemsEntity item : items) {
							if (StringUtils.equals("preId", item.name)) {
								pid = item.cont;
								break;
							}
						}
						if (StringUtils.isNotEmpty(pid)) {
							try {
								// Example: cont "12" calls recevieYzNotifyCallEnd(12, 1000). A
								// non-numeric value such as "A12" throws, and the exception is
								// logged and ignored.
								int order_id = Integer.parseInt(pid);
								CallHelper.getInstance().recevieYzNotifyCallEnd(order_id, 1000);
							} catch (Exception e) {
								LogUtils.debug("声播单播结束订单号转换为整数错误!");
							}

						}
					}
				}

			}
			if (message.pushInfo.type == 9) {
				SyncInfoUtils.syncMyInfo();
			}
		}
	}

	public YzNotifyMessage getMessageByMsgid(String msgid) {
		Table.YzNotifyBean bean = mMessageDAO.queryByMsgid(msgid);
		if (bean != null) {
			// Any cid other than 2034 or 2039 returns null, as does a msgid with no row.
			if (bean.cid == 2034) {
				return YzNotifyMessage.fromYzNotifyBean(bean, YzNotifyMessage.class);
			} else if (bean.cid == 2039) {
				return YzNotifyMessage.fromYzNotifyBean(bean, YzNewNotifyMessage.class);
			}
		}
		return null;
	}

	public List<YzNotifyMessage> getPagedMessages(int page, int pageSize) {
		return getFromDbBeans(mMessageDAO.queryRecent(page, pageSize));
	}

	private List<YzNotifyMessage> getFromDbBeans(List<Table.YzNotifyBean> beans) {
		List<YzNotifyMessage> messages = null;
		if (CollectionUtils.isNotEmpty(beans)) {
			// Rows with any other cid are skipped, so the list can be shorter than beans. Null or
			// empty input gives null.
			messages = new ArrayList<YzNotifyMessage>(beans.size());
			for (Table.YzNotifyBean bean : beans) {
				LogUtils.i("json数据:" + bean.json);
				if (bean.cid == 2034) {
					messages.add(YzNotifyMessage.fromYzNotifyBean(bean, YzNotifyMessage.class));
				} else if (bean.cid == 2039) {
					messages.add(YzNotifyMessage.fromYzNotifyBean(bean, YzNewNotifyMessage.class));
				}
			}

		}
		return messages;
	}

}
