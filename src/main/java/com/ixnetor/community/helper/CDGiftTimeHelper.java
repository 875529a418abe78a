/*
 * Tracks gift cool-downs as absolute end times in epoch milliseconds, keyed by gift id string.
 * There are two separate maps, one for the live room and one for one-to-one calls. End times come
 * from setCdGidtList at room entry or from the setDate methods, and the time left is worked out on
 * each read. The maps are plain HashMaps with no locking.
 */
package com.ixnetor.community.helper;

import com.ixnetor.community.entity.net.room.RespJoinRoom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 有冷却时间的礼物：记录每个礼物冷却结束的时间（毫秒），直播间和1v1通话分开记录
 */
public class CDGiftTimeHelper {
    private static CDGiftTimeHelper instance;
    private final Map<String, Long> cdGifts = new HashMap<>();
    private final Map<String, Long> cdGiftsSingleCall = new HashMap<>();

    public static synchronized CDGiftTimeHelper instance() {
        if (instance == null) {
            instance = new CDGiftTimeHelper();
        }
        return instance;
    }

    /**
     * 进房时服务端下发的剩余冷却时间（秒）
     */
    public void setCdGidtList(List<RespJoinRoom.CdGiftResult> list) {
        if (list == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (RespJoinRoom.CdGiftResult result : list) {
            // Times of zero or less mean no cool-down, and they leave any existing entry for that
            // gift untouched.
            if (result.time > 0) {
                // Seconds become an absolute end time. For example, time 30 read at now =
                // 1,000,000 ms stores 1,030,000. A later entry for the same gid overwrites the
                // earlier one.
                cdGifts.put(String.valueOf(result.getGid()), now + result.time * 1000L);
            }
        }
    }

    /**
     * endTime must already be an absolute epoch time in milliseconds, not a duration.
     */
    public void setDate(String gid, long endTime) {
        cdGifts.put(gid, endTime);
    }

    public void setDate_singlecall(String gid, long endTime) {
        cdGiftsSingleCall.put(gid, endTime);
    }

    /**
     * 剩余冷却时间（毫秒），没有冷却返回0
     */
    public long getCDtime(String gid) {
        return remaining(cdGifts, gid);
    }

    public long getCDtime_singlecall(String gid) {
        return remaining(cdGiftsSingleCall, gid);
    }

    private long remaining(Map<String, Long> map, String gid) {
        Long endTime = map.get(gid);
        if (endTime == null) {
            return 0;
        }
        // The result is clamped so an expired entry reads as 0. Expired entries stay in the map
        // until they are removed or cleared.
        return Math.max(0, endTime - System.currentTimeMillis());
    }

    public void removeGift(String gid) {
        cdGifts.remove(gid);
    }

    public void removeGift_singlecall(String gid) {
        cdGiftsSingleCall.remove(gid);
    }

    /**
     * Clears only the room map. clearAll clears the call map as well.
     */
    public void clear() {
        cdGifts.clear();
    }

    public void clear_singlecall() {
        cdGiftsSingleCall.clear();
    }

    public void clearAll() {
        clear();
        clear_singlecall();
    }
}
