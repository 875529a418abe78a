package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.community.service.YzService;

/**
 * 通过 YzService 在后台执行的任务
 */
public class YzServiceHelper {

    /**
     * 同步好友及分组
     */
    public static void syncFriends(Context context) {
        YzService.start(context, "com.ixnetor.community.service.SYNC_FRIENDS");
    }
}
