/*
 * Counts how many times in a row the same gift is sent, keeping the last gift, its time and the
 * running count in one shared object.
 */
package com.ixnetor.community.util;

import com.ixnetor.community.entity.hotdata.ResourceGiftBean;

public class CallSendGiftCalculateTimeUtils {
    private static CallSendGiftCalculateTimeUtils instance;

    private CallSendGiftCalculateTimeUtils() {}

    public static synchronized CallSendGiftCalculateTimeUtils instance() {
        if (instance == null) {
            synchronized (CallSendGiftCalculateTimeUtils.class) {
                if (instance == null) {
                    instance = new CallSendGiftCalculateTimeUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 要清空需要调用reset()方法
     */
    private ResourceGiftBean lastGift;
    private long             lastGiftTime;
    private int              lastGiftNumber;

    /**
     * 获取礼物的连发次数
     *
     * @return 连发次数，3秒内连续发送同一礼物时累加，否则为1
     */
    public int getContinueSendNum(ResourceGiftBean resourceGiftBean) {
        long currentTime = System.currentTimeMillis();
        // The window slides from the previous send, not the first. For example, one gift sent at
        // 0, 1000 and 3500 ms gives 1, 2 and 3, since each gap is under 3000. A send at 7000 ms,
        // or a different gift, starts again at 1.
        if (lastGift != null && lastGift.equals(resourceGiftBean) && currentTime - lastGiftTime
                < 3000) {
            lastGiftNumber++;
        } else {
            lastGiftTime = 0;
            lastGiftNumber = 1;
        }
        lastGiftTime = currentTime;
        lastGift = resourceGiftBean;
        return lastGiftNumber;
    }

    public void reset() {
        this.lastGift = null;
        this.lastGiftNumber = 1;
        this.lastGiftTime = 0;
        // This also drops the shared object, so the next instance() call builds a new one.
        instance = null;
    }
}
