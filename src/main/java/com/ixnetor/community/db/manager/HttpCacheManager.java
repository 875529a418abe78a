/*
 * Stores JSON responses keyed by a request key, with a save timestamp, through a lazily created
 * singleton. Existing keys are updated in place, and new keys are inserted after the whole table
 * is cleared once it holds more than 5000 rows.
 */
package com.ixnetor.community.db.manager;

import com.ixnetor.community.db.dao.HttpCacheDAO;
import com.ixnetor.community.entity.db.Table;

/**
 * 接口缓存管理
 */
public class HttpCacheManager {
    private static volatile HttpCacheManager instance;
    private HttpCacheDAO dao;

    private HttpCacheManager() {
        dao = new HttpCacheDAO();
    }

    public static HttpCacheManager getInstance() {

        if (instance == null) {
            synchronized (HttpCacheManager.class) {
                if (instance == null) instance = new HttpCacheManager();
            }
        }
        return instance;
    }

    /**
     * 保存或更新接口缓存 : 缓存条数超过5000时清空
     */
    public boolean saveCache(String httpKey, String json) {
        // 查找是否已经存在,存在则更新就好
        Table.HttpCacheBean bean = getCacheByHttpKey(httpKey);
        if (bean != null) {
            // A new bean carrying the current time replaces the stored one, so the timestamp
            // records the last save, not the first.
            bean = new Table.HttpCacheBean(httpKey, System.currentTimeMillis(), json);
            return dao.updateItemByKey(bean, httpKey);
        }
        // 当前缓存已达上限,则清空旧表
        if (dao.getTableRawNumber(httpKey) > 5000) {
            dao.delete();
        }
        // 否则插入
        return dao.insert(new Table.HttpCacheBean(httpKey, System.currentTimeMillis(), json)) > 0;
    }

    /**
     * 根据key查询接口缓存
     */
    public Table.HttpCacheBean getCacheByHttpKey(String httpKey) {
        return dao.queryByKey(httpKey);
    }
}
