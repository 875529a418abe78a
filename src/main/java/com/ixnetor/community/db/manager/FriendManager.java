/*
 * Keeps the user's friends, their groups and per-friend settings in the database and mirrors them
 * in an in-memory cache. The cache is a flat friend list plus a group list, with a map from group
 * id to group that is built lazily as friends are written into it. Reads try the cache first and
 * fall back to the DAOs, writing what they load back into the cache. Writes update the cache
 * before the database and post a FriendEvent only when every database step succeeds. Calling
 * getAllSetFriends first fills the group list, which later cache writes need in order to link
 * friends to their groups.
 */
package com.ixnetor.community.db.manager;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.db.dao.friend.FriendConfigDAO;
import com.ixnetor.community.db.dao.friend.FriendDAO;
import com.ixnetor.community.db.dao.friend.FriendLinkedDAO;
import com.ixnetor.community.db.dao.friend.SetDAO;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.RecentChat;
import com.ixnetor.community.entity.biz.SetFriend;
import com.ixnetor.community.entity.db.Table;
import com.ixnetor.community.entity.eventbus.FriendEvent;
import com.ixnetor.community.entity.eventbus.SingleMsgEvent;
import com.ixnetor.community.helper.SingleMessageBuildHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

/**
 * 管理好友关系
 */
public class FriendManager {
    /**
     * One DAO per table: friend rows, per-friend config (which carries the draft) and groups;
     * mLinkedDAO below is the one that returns Friend objects by group or uid.
     */
    private FriendDAO friendDao = new FriendDAO();
    private FriendConfigDAO configDAO = new FriendConfigDAO();
    private SetDAO setDAO = new SetDAO();

    private FriendManager() {}

    /**
     * Double-checked locking; it relies on instance being volatile so that other threads never see
     * a half-built manager.
     */
    public static FriendManager getInstance() {
        if (instance == null)
            synchronized (FriendManager.class) {
                if (instance == null)
                    instance = new FriendManager();
            }
        return instance;
    }

    private static volatile FriendManager instance;
    /**
     * Flat cache of every known friend; null means nothing has been cached yet, and addFriend and
     * updateFriend skip the cache write in that case.
     */
    private List<Friend> mFriends;
    /**
     * Ordered group cache filled by getAllSetFriends; while it is null, writeFriendToMemCache can
     * add a friend to mFriends but cannot place it in a group.
     */
    private List<SetFriend> mSetFriends;
    /**
     * Index from setId to the same SetFriend objects held in mSetFriends; entries are added lazily
     * on the first cache write for each group.
     */
    private Map<String, SetFriend> mSetMap;
    private FriendLinkedDAO mLinkedDAO = new FriendLinkedDAO();

    /* ********************************* 数据库操作方面 *************************************** */
    /**
     * 插入多个好友关系
     * 
     * @param friends
     */
    public boolean addDBFriends(List<Table.FriendBean> friends) {
        // The DAO's returned count is read as success when it is above zero, so an empty list
        // returns false.
        long result = friendDao.insertItems(friends);
        return result > 0;
    }

    /**
     * 插入一个好友关系
     * 
     * @param friend
     */
    public boolean addDBFriend(Table.FriendBean friend) {
        long result = friendDao.insert(friend);
        return result > 0;
    }

    /**
     * 更新一个好友关系
     * 
     * @param friend
     */
    private boolean updateDBFriend(Table.FriendBean friend) {
        long result = friendDao.update(friend.uid, friend);
        return result > 0;
    }

    /**
     * 添加一个好友: 同时保存好友、分组和好友特有的状态
     * 
     * @param friend
     */
    public boolean addFriend(Friend friend) {
        // The cache is written once the friend row is stored and is not undone when a later step fails.
        // The && chain skips the group and config writes once an earlier write fails.
        boolean friendAdded = addDBFriend(friend.toFriendBean());
        if (friendAdded && mFriends != null) {// 内存中缓存有此类数据
            writeFriendToMemCache(friend);
        }
        boolean result = friendAdded && addDBSet(friend.toSetBean())
                && addOrUpdateDBFriendConfig(friend.toFriendConfigBean());
        if (result) {
            // Event code 0 is posted on add, 1 on update or group change, and 2 on delete.
            EventBus.get().post(new FriendEvent(0));
        }
        return result;
    }

    /**
     * 删除一个好友及其配置
     * 
     * @param uid
     */
    public boolean deleteFriend(String uid) {
        // 内存中删除好友
        if (CollectionUtils.isNotEmpty(mFriends)) {
            // Finds the cached friend by uid so that the same object can be removed from both its
            // group's list and the flat list.
            Friend f = null;
            for (Friend objf : mFriends) {
                if (StringUtils.equals(objf.uid, uid)) {
                    f = objf;
                    break;
                }
            }
            if (f != null) {
                SetFriend setf = mSetMap == null ? null : mSetMap.get(f.setId);
                if (setf != null)
                    setf.friends.remove(f);
                mFriends.remove(f);
            }
        }
        // 对好友数据库的删除置于内存删除之后
        configDAO.deleteByUid(uid);
        boolean result = friendDao.deleteByUid(uid) > 0;
        if (result) {
            // 所有处理完成后才广播事件
            EventBus.get().post(new FriendEvent(2));

        }
        return result;

    }

    /**
     * 彻底删除一个好友,删除好友保存的信息，如聊天记录等
     * 
     * @param uid
     */
    public boolean deleteFriendsRelated(String uid) {
        // 删除最近聊天
        RecentChatManager.getInstance().deleteByTargetId(uid);
        // 删除聊天记录表
        SingleChatMessageManager.getInstance().deleteChatRecorder(uid);
        // Recent chats and chat records are removed first, even if the friend row then turns out
        // not to exist and false is returned.
        return deleteFriend(uid);
    }

    public Table.SetBean getSetBySetId(String setId) {
        return setDAO.queryBySetId(setId);
    }

    /**
     * 好友中特有的状态保存
     * 
     * @param configBean
     */
    public boolean addOrUpdateDBFriendConfig(Table.FriendConfigBean configBean) {
        boolean result = false;
        // Upsert by uid: it inserts when no config row exists, otherwise it updates, and returns
        // whether the chosen call changed at least one row.
        Table.FriendConfigBean bean = configDAO.queryByUid(configBean.uid);
        if (bean == null) {
            result = configDAO.insert(configBean) > 0;
        } else {
            result = configDAO.update(configBean) > 0;
        }
        return result;
    }

    /**
     * 批量保存好友组信息
     * 
     * @param friendSet
     */
    public boolean addDBSets(List<Table.SetBean> friendSet) {
        long result = setDAO.insertItems(friendSet);
        return result > 0;
    }

    public void modifyRemarkName(String uid, String remarkName) {
        Friend friend = getInstance().getFriendByUid(uid);
        if (friend != null) {
            friend.remarkName = remarkName;
            updateFriend(friend);// 这个方法里面已经对db 和缓存进行了更新
            RecentChat recentChat = RecentChatManager.getInstance().getRecentByTargetId(uid);
            if (null != recentChat) {
                recentChat.title = friend.getDisplayName();
            }
            RecentChatManager.getInstance().updateByTargetid(uid, recentChat, false, true);
        }
    }

    /**
     * 单独插入一条分组信息
     * 
     * @param setBean
     */
    public boolean addDBSet(Table.SetBean setBean) {
        long result = setDAO.insert(setBean);
        return result > 0;
    }

    /**
     * 在FriendSet表中更新一条分组信息
     * 
     * @param setBean
     */
    public boolean updateDBSet(Table.SetBean setBean) {
        long result = setDAO.update(setBean.setId, setBean);
        return result > 0;
    }

    /**
     * 如果内存中不存在缓存，就要去数据库中查找
     * 
     * @param uid
     */
    public boolean isYourFriend(String uid) {
        Friend f = getFriendByUid(uid);
        return f != null;
    }

    /* **************************** 组关系 **************************** */
    /**
     * 从数据库取出set展示信息(不包含成员)
     */
    private List<Table.SetBean> getAllSetFromDB() {
        return setDAO.queryAll();
    }

    /**
     * 此接口用于快速获取所有关系，并且把他们存入内存缓存
     */
    public List<SetFriend> getAllSetFriends() {
        // Only a non-empty cache counts as a hit, so after cleanCache empties the lists the next
        // call reloads everything from the database.
        if (CollectionUtils.isNotEmpty(mSetFriends)) {
            return mSetFriends;
        }
        List<SetFriend> setFriends = new ArrayList<>();
        List<Friend> friends = new ArrayList<>();
        List<Table.SetBean> sets = getAllSetFromDB();
        for (Table.SetBean set : sets) {
            // One linked query per group; the flat friend list is the union of all group members
            // in group order.
            List<Friend> friendList = mLinkedDAO.queryBySetId(set.setId);
            SetFriend setFriend = new SetFriend();
            setFriend.setId = set.setId;
            setFriend.setName = set.setName;
            setFriend.friends = friendList;
            setFriends.add(setFriend);
            friends.addAll(setFriend.friends);
        }
        mSetFriends = setFriends;

        mFriends = friends;
        // Drafts are copied onto the friends before they enter the cache, so cached friends carry
        // their draft.
        setFriendsConfig(mFriends, configDAO.queryAll());
        // The map is rebuilt from the loaded friends. For group "1" holding A and B: A misses the
        // map, the group is found in mSetFriends, its list is reset and A is added; B then hits
        // the map and is appended, leaving [A, B].
        writeFriendsToMemCache(mFriends);

        return setFriends;
    }

    public List<SetFriend> getVisibleSetFriends() {
        List<SetFriend> setFriends = getAllSetFriends();
        List<SetFriend> vSetFriends = new ArrayList<>();
        for (SetFriend sf : setFriends) {
            // Leaves out the groups "5", "-1", "666" and "999"; "666" and "999" are the groups
            // that getDefriends and isYourDeFriend treat as blocked.
            if (!StringUtils.equals(sf.setId, "5")
                    && !StringUtils.equals(sf.setId, "-1")
                    && !StringUtils.equals(sf.setId, "666")
                    && !StringUtils.equals(sf.setId, "999")) {
                vSetFriends.add(sf);
            }
        }
        return vSetFriends;
    }

    public boolean updateFriend(Friend friend) {
        if (mFriends != null) {// 内存中缓存有此类数据
            writeFriendToMemCache(friend);
        }
        // The cache is written first and is not reverted if a database step fails; the && chain
        // stops at the first failed write.
        boolean result = updateDBFriend(friend.toFriendBean()) && updateDBSet(friend.toSetBean())
                && addOrUpdateDBFriendConfig(friend.toFriendConfigBean());
        if (result) {
            EventBus.get().post(new FriendEvent(1));
        }
        return result;
    }

    /**
     * 修改好友所在分组，只作用在本地，如加入黑名单、分组操作等
     * 
     * @param friend
     * @param setId
     */
    public boolean changeFriendSet(Friend friend, String setId) {
        // The group id is changed on the caller's object itself, so the friend is first removed
        // from its old group and the flat list, then re-added. Moving a friend from "1" to "666"
        // removes it from group 1 and adds it to group 666, creating that group in mSetFriends if
        // it is not there.
        String oldSetId = friend.setId;
        friend.setId = setId;
        if (mFriends != null) {
            // 先删除旧的关系
            SetFriend oldSet = mSetMap.get(oldSetId);
            if (oldSet != null)
                oldSet.friends.remove(friend);
            mFriends.remove(friend);

            writeFriendToMemCache(friend);
        }
        // Only the friend row is updated here; the group and config tables are left as they are.
        boolean result = updateDBFriend(friend.toFriendBean());
        if (result) {
            EventBus.get().post(new FriendEvent(1));
        }
        return result;
    }

    /**
     * 将好友加入IM黑名单
     * 
     * @param uid
     */
    public void defriend(String uid) {
        Friend friend = getFriendByUid(uid);
        if (friend != null) {
            changeFriendSet(friend, "666");
            // Blocking posts the notice as an event, while cancelDefriend below stores its notice
            // through SingleChatMessageManager instead.
            EventBus.get().post(new SingleMsgEvent(SingleMessageBuildHelper.buildNoticeMessage(friend, 1)));
        }
    }

    /**
     * 将好友移出IM黑名单
     * 
     * @param uid
     * @param setId
     */
    public void cancelDefriend(String uid, String setId) {
        Friend friend = getFriendByUid(uid);
        if (friend != null) {
            changeFriendSet(friend, setId);
            SingleChatMessageManager.getInstance().addSingleChatMessage(
                    SingleMessageBuildHelper.buildNoticeMessage(friend, 2), false);
        }
    }

    /**
     * 获取分组内的好友
     * 
     * @param setId
     */
    public List<Friend> getFriendsInSet(String setId) {
        // 先从内存缓存中读取
        List<Friend> list = null;
        SetFriend setf = readSetFriendFromMemCacheBySetId(setId);
        list = (setf == null ? null : setf.friends);
        // An empty cached group also falls through to the database. This path also copies the
        // config draft onto the friends.
        if (CollectionUtils.isEmpty(list)) {// 如果内存中没有缓存，才去查找数据库
            list = mLinkedDAO.queryBySetId(setId);
            setFriendsConfig(list, configDAO.queryAll());
            writeFriendsToMemCache(list);
        }

        return list;
    }

    /**
     * 获取黑名单用户列表
     */
    public List<Friend> getDefriends() {
        List<Friend> defriends = new ArrayList<Friend>();
        // Each call may fall back to the database on its own, so either group can come from the
        // cache while the other comes from the DAO.
        List<Friend> defriend = getFriendsInSet("666");
        List<Friend> defriend_999 = getFriendsInSet("999");

        if (defriend != null)
            defriends.addAll(defriend);
        if (defriend_999 != null)
            defriends.addAll(defriend_999);

        return defriends;
    }

    /**
     * 获取所有的好友
     */
    public List<Friend> getAllFriends() {
        if (CollectionUtils.isNotEmpty(mFriends)) {
            return mFriends;
        } else {
            // getAllSetFriends fills mFriends as a side effect; the return value is whatever that
            // load produced.
            getAllSetFriends();// 加载数据进来
            return mFriends;
        }
    }

    /**
     * 模糊查找好友
     */
    public List<Friend> getMatchingByFriends(String match, int maxResult) {
        return mLinkedDAO.getMatchingFriends(match, maxResult);
    }

    public Friend getFriendByUid(String uid) {
        // A cache miss loads the friend and all config rows, copies the matching draft, then
        // caches the friend so the next lookup is served from memory.
        Friend friend = readFriendFromMemCacheByUid(uid);
        if (friend == null) {
            LogUtils.debug("从数据库获取好友信息");
            friend = mLinkedDAO.queryByUid(uid);
            if (friend != null) {
                setFriendConfig(friend, configDAO.queryAll());
                writeFriendToMemCache(friend);
            }
        }
        return friend;
    }

    /**
     * 判断某个人是不是自己的黑名单
     * 
     * @param uid
     */
    public boolean isYourDeFriend(String uid) {
        Friend f = getFriendByUid(uid);
        return f != null && ("666".equals(f.setId) || "999".equals(f.setId));
    }

    /**
     * 清除内存缓存
     */
    public void cleanCache() {
        // The lists are emptied, not nulled, so addFriend and updateFriend keep writing into the
        // cache afterwards.
        if (mFriends != null) {
            mFriends.clear();
        }
        if (mSetMap != null) {
            mSetMap.clear();
        }
        if (mSetFriends != null) {
            mSetFriends.clear();
        }
    }

    /**
     * 把好友相关的所有信息从数据库删除：删除好友和分组表信息
     */
    public boolean cleanAll() {
        cleanCache();
        boolean isFriendDeleteSuc = false;
        // Both tables are always cleared; the result is true only if each delete removed at least
        // one row.
        isFriendDeleteSuc = (friendDao.delete() > 0);

        boolean isSetDeleteSuc = false;
        isSetDeleteSuc = (setDAO.delete() > 0);

        return isFriendDeleteSuc && isSetDeleteSuc;
    }

    /* ********************************* 数据结构转换相关 *************************************** */

    private void writeFriendToMemCache(Friend friend) {
        LogUtils.debug("写入缓存");
        if (mFriends == null) {
            mFriends = new ArrayList<>();
        }
        // The contains check keeps repeated writes of the same friend from adding duplicates,
        // judged by Friend's equals.
        if (!mFriends.contains(friend)) {
            mFriends.add(friend);
        }

        if (mSetMap == null) {
            mSetMap = new HashMap<String, SetFriend>();
        }
        SetFriend setf = mSetMap.get(friend.setId);
        if (setf == null) {// 在这里需要进行判断是否有组
            List<SetFriend> setFriends = mSetFriends;
            // With no group list loaded, the friend stays in mFriends only and no map entry is
            // created for its group.
            if (mSetFriends == null) {
                LogUtils.e("setFriends == null");
                return;
            }
            for (SetFriend sf : setFriends) {
                if (StringUtils.equals(sf.setId, friend.setId)) {
                    setf = sf;
                    break;
                }
            }
            // If no group has this id, a new group is built from the friend's setId and setName
            // and appended to the group list.
            if (setf == null) {// 新的分组 ,并放入缓存中
                setf = new SetFriend();
                mSetFriends.add(setf);
                setf.setId = friend.setId;
                setf.setName = friend.setName;
            }

            // The group's list is replaced here, so the map entry starts from an empty list that
            // later writes fill one friend at a time.
            setf.friends = new ArrayList<Friend>();
            mSetMap.put(friend.setId, setf);
        }

        if (!setf.friends.contains(friend)) {
            setf.friends.add(friend);// 更新朋友关系结构中的
        }
        LogUtils.debug("写入缓存成功!");
    }

    private void writeFriendsToMemCache(List<Friend> friends) {
        LogUtils.debug("写入缓存");
        long start = System.currentTimeMillis();
        for (Friend friend : friends) {
            writeFriendToMemCache(friend);
        }
        // Logs how long the whole batch took in milliseconds.
        LogUtils.e("writeFriendsToMemCache 耗时:" + (System.currentTimeMillis() - start));
    }

    private Friend readFriendFromMemCacheByUid(String uid) {
        if (CollectionUtils.isEmpty(mFriends)) {
            return null;
        }
        for (Friend friend : mFriends) {
            // Each cached friend's uid must be non-null; the lookup is a linear scan.
            if (friend.uid.equals(uid)) {
                LogUtils.debug("从缓存中读取");
                return friend;
            }
        }
        return null;
    }

    private SetFriend readSetFriendFromMemCacheBySetId(String setId) {
        if (mSetMap == null || mSetMap.get(setId) == null) {
            return null;
        } else {
            LogUtils.debug("从缓存中读取");
            return mSetMap.get(setId);
        }
    }

    private List<Friend> setFriendsConfig(List<Friend> friends, List<Table.FriendConfigBean> bean) {
        // For each config row, copy its draft to the first friend with that uid; friends with no
        // config row keep their current draft. Cost grows with configs times friends.
        for (Table.FriendConfigBean fcb : bean) {
            for (Friend friend : friends) {
                if (friend.uid.equals(fcb.uid)) {
                    friend.draft = fcb.draft;
                    break;
                }
            }
        }
        return friends;
    }

    private Friend setFriendConfig(Friend friend, List<Table.FriendConfigBean> bean) {
        for (Table.FriendConfigBean fcb : bean) {
            if (friend.uid.equals(fcb.uid)) {
                friend.draft = fcb.draft;
                break;
            }
        }
        return friend;
    }

}
