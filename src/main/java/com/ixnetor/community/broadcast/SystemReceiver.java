/*
 * On each broadcast it sorts connectivity into Wi-Fi, mobile or none and posts a NetworkEvent only
 * when that class changes. It also restarts the IM socket when the network is up and more than ten
 * minutes have passed since the last restart. Both pieces of state are static, so every receiver
 * instance shares them.
 */
package com.ixnetor.community.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.entity.eventbus.NetworkEvent;
import com.ixnetor.community.socket.MySocketService;

/**
 * 系统广播接收(网络变化广播)
 */
public class SystemReceiver extends BroadcastReceiver {

	private static Integer lastNetworkType = -1;

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean netAvailable = SystemTool.isNetAvailable(context);
		// 网络状态，1=WIFI，2=移动网络，3=无网络
		int newNetworkType;
		if (netAvailable) {
			if (SystemTool.isWiFi(context)) {
				// wifi
				newNetworkType = 1;
			} else {
				// 运营商
				newNetworkType = 2;
			}
		} else {
			// 无网络
			newNetworkType = 3;
		}
		// lastNetworkType starts at -1, so the first broadcast always posts an event.
		if (lastNetworkType != newNetworkType) {
			// 网络状态变化后发出通知
			NetworkEvent networkEvent = new NetworkEvent(newNetworkType);
			EventBus.get().post(networkEvent);
			lastNetworkType = newNetworkType;
		}

		// 距上次重连IM的时间
		long currentTime = System.currentTimeMillis();
		// With lastAliveTime at 0, the first broadcast with a network always reconnects; a
		// broadcast 5 minutes after that gives 300000 ms, not above 600000, so it does not
		// reconnect.
		long intervalTime = currentTime - lastAliveTime;
		// 网络可用且距上次重连超过600秒才需要重新连接
		if (netAvailable && intervalTime > 10 * 60 * 1000) {
			lastAliveTime = currentTime;
			MySocketService.startImSocket();
		}
	}

	private static long lastAliveTime = 0;
}
