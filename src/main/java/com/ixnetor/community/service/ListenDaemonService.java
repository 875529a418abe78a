/*
 * Starts the IM socket once the saved server address and the account credentials are all
 * available, checking this on a start command.
 */
package com.ixnetor.community.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.socket.MySocketService;

/**
 * 监听守护进程
 */
public class ListenDaemonService extends Service{

    private String ip;
    private int port;
    private long uid;
    private String token;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // ip stays null while no server address is saved, so later commands retry the read. Once
        // ip is read, later commands skip everything, even when port, uid or token was missing.
        if (ip == null) {
            LogUtils.debug("ListenDaemonService ....");
            ip = SharedPrefUtils.readString("im_server_ip");
            port = SharedPrefUtils.readInt("im_server_port");
            uid = AccountInfoUtils.getLongUid();
            token = AccountInfoUtils.getCurrentToken();
            // A port or uid of 0 counts as missing, just like a null ip or token.
            if (ip != null && port != 0 && uid != 0 && token != null) {
                MySocketService.startImSocket();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
