/*
 * Holds one lazily created, process-wide instance that owns a friend-application DAO. After an
 * update by the other user's uid changes at least one row, it posts a FriendApplicationEvent on
 * the shared EventBus.
 */
package com.ixnetor.community.db.manager;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.community.db.dao.friendapply.FriendApplicationDAO;
import com.ixnetor.community.entity.biz.FriendApplication;
import com.ixnetor.community.entity.eventbus.FriendApplicationEvent;

/** 缓存添加好友请求 */
public class FriendApplicationManager {

  /**
   * volatile lets the double-checked getInstance hand other threads a fully constructed instance.
   */
  private static volatile FriendApplicationManager instance;
  private FriendApplicationDAO mApplyDAO;

  private FriendApplicationManager() {
    mApplyDAO = new FriendApplicationDAO();
  }

  public static FriendApplicationManager getInstance() {
    if (instance == null) {
      synchronized (FriendApplicationManager.class) {
        if (instance == null) {
          instance = new FriendApplicationManager();
        }
      }
    }
    return instance;
  }

  /** 根据对方userid更新好友申请的数据 */
  public boolean updateFriendApplicationsByUid(String uid, FriendApplication bean) {
    // Success means the DAO reported at least one updated row; zero rows returns false and posts
    // nothing.
    boolean isSuccess = mApplyDAO.updateByUid(uid, bean.toDbBean()) > 0;
    if (isSuccess) {
      EventBus.get().post(new FriendApplicationEvent(0));
    }
    return isSuccess;
  }
}
