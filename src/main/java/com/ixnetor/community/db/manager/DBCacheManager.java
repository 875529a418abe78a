package com.ixnetor.community.db.manager;

/**
 * Drops what the database managers keep in memory, so the next reads (for the next account)
 * come from the database again.
 */
public class DBCacheManager {
    private static volatile DBCacheManager instance;

    private DBCacheManager() {
    }

    public static DBCacheManager getInstance() {
        if (instance == null) {
            synchronized (DBCacheManager.class) {
                if (instance == null) instance = new DBCacheManager();
            }
        }
        return instance;
    }

    public void cleanCache() {
        FriendManager.getInstance().cleanCache();
        RecentChatManager.getInstance().cleanCache();
    }
}
