package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.community.service.YzService;

/**
 * Starts the background jobs of YzService.
 */
public class YzServiceHelper {

    /**
     * 开启服务，同步好友和分组
     */
    public static void syncFriends(Context context) {
        YzService.start(context, "com.ixnetor.community.service.SYNC_FRIENDS");
    }
}
