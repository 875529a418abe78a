/*
 * Builds a message id as the MD5 of the sender id, receiver id, current milliseconds and a random
 * number.
 */
package com.ixnetor.community.util;

import com.ixnetor.common.util.MD5Utils;

import java.util.Random;

public class MessageUtils {
    /**
     * 生成每条消息得到msgid
     *
     * @param fromid
     * @param toid
     *
     * @return
     */
    public static String getMessageID(String fromid, String toid) {
        Long tsLong = System.currentTimeMillis();
        // Values under 10000 are mirrored (42 becomes 99957), so ran always has five digits, from
        // 10000 to 99999.
        int ran = new Random().nextInt(99999);
        if (ran < 10000) {
            ran = 99999 - ran;
        }
        return MD5Utils.getMD5Str32byte(fromid + toid + tsLong + ran);
    }
}
