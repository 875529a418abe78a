/*
 * Android service base that owns the shared SocketClient, starts connections on a background
 * thread and drains per-key outgoing packet queues through one sender thread. onCreate must run
 * first, because it fetches the client and registers this service as the client's state listener.
 * Subclasses then call startConnection and startSendingMsgRunnable, and add packets with enqueue.
 * The queue map is static, so every instance shares it and onDestroy does not drop queued packets.
 * The sender sends only while isConnected is true, so packets queued while offline wait in the
 * map.
 */
package com.ixnetor.community.socket;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.entity.im.SocketPacketBean;
import com.ixnetor.community.helper.AccountInfoUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseSocketService extends Service implements SocketClient.SocketStateListener {

    protected SocketClient       socketClient;
    protected ExecutorService    threadPool = Executors.newSingleThreadExecutor();
    //待发送消息
    private static ConcurrentHashMap<String, ConcurrentLinkedQueue<SocketPacketBean>> messageQueue
            = new ConcurrentHashMap<>();
    private        Thread                                                             connectSocketThread;
    private        SendMsgThread                                                      sendMsgThread;

    /**
     * Polls every 50 ms. While the client reports connected, it walks every queue and sends each
     * head packet, removing it only when sendMessage returns true. A failed send is therefore
     * retried with the same packet, which keeps the order within each key.
     */
    private class SendMsgThread extends Thread {

        /**
         * Volatile so a flag set from the service's thread is seen by this loop; each loop level
         * checks it, so the thread can leave between packets.
         */
        public volatile boolean stop;

        @Override
        public void run() {
            try {
                while (true) {
                    if(stop){
                        break;
                    }
                    Thread.sleep(50);
                    while (isConnected()) {
                        if(stop){
                            break;
                        }
                        Thread.sleep(50);
                        for (ConcurrentLinkedQueue<SocketPacketBean> queue : messageQueue.values()) {
                            while (!queue.isEmpty()) {
                                if(stop){
                                    break;
                                }
                                SocketPacketBean packet = queue.peek();
                                if(packet!=null){
                                    // Using peek and then remove(packet), rather than poll, keeps
                                    // the packet queued until the client accepts it.
                                    if(socketClient.sendMessage(packet.yzMessage)){
                                        queue.remove(packet);
                                    }
                                }
                            }
                        }
                    }
                }
            }catch (Exception e){
                // Any exception, including an interrupt during sleep, ends the thread; nothing
                // here restarts it.
                e.printStackTrace();
            }
            LogUtils.logIm("Sending Message Runnable disable");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        socketClient = SocketClient.getInstance();
        socketClient.setSocketStateListener(this);
    }

    @Override
    public void onDestroy() {
        // Only stops the sender and leaves the connection alone; stopSocketService also
        // disconnects and releases the client.
        if (sendMsgThread != null) {
            sendMsgThread.stop = true;
        }
        super.onDestroy();
    }

    public void stopSocketService() {
        if (sendMsgThread != null) {
            sendMsgThread.stop = true;
        }
        socketClient.disconnectAndRelease();
        stopSelf();
    }

    public void startConnection(final String ip, final int port) {
        // Connects only while the client is still in its initial state, so repeated calls while
        // connecting or connected do nothing. A previous connect thread is interrupted before the
        // new one starts.
        if (socketClient.getSocketState() == SocketClient.SocketState.SOCKET_STATE_INIT) {
            try {
                if (connectSocketThread != null) {
                    connectSocketThread.interrupt();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            connectSocketThread = new Thread() {
                @Override
                public void run() {
                    // The heartbeat method is passed in as the creator of heartbeat packets.
                    socketClient.startConnect(ip, port,
                            5000, 10000, () -> heartbeat());

                }
            };
            connectSocketThread.start();
        }
    }

    protected void testSocket()
    {
        new Thread(){
            @Override
            public void run() {
                // Locking on the SocketClient class serializes these connects with any other code
                // that holds the same lock.
                synchronized (SocketClient.class){
                    socketClient.startConnect("203.0.113.10", 21900,
                            5000, 10000, new MessageHandler.HeartBeatCreator() {
                                @Override
                                public YzMessage heartbeat() {
                                    return BaseSocketService.this.heartbeat();
                                }
                            });
                }
            }
        }.start();
    }

    /**
     * Synchronized so two callers cannot both start a sender. The old sender is told to stop and
     * leaves at its next check of the flag.
     */
    protected synchronized void startSendingMsgRunnable() {
        if (sendMsgThread != null) {
            sendMsgThread.stop = true;
        }
        sendMsgThread = new SendMsgThread();
        sendMsgThread.start();
    }

    /**
     * Builds the heartbeat with channel id 0 and the current user id. Its JSON body holds the
     * device id, token, package tag and app version, plus background set to 1 when the app is not
     * in the foreground and 0 otherwise.
     */
    public YzMessage heartbeat() {
        return new YzMessage.Builder()
                .setCid(0)
                .setUid(AccountInfoUtils.getLongUid())
                .setJson(new JsonUtils.JsonBuilder()
                        .addKV("driverid", SystemTool.getDeviceId())
                        .addKV("token", AccountInfoUtils.getCurrentToken())
                        .addKV("pkg", "miren")
                        .addKV("background", !SystemTool.isAppOnForeground(this) ? 1 : 0)
                        .addKV("appversion", AccountInfoUtils.getAppversion())
                        .buildJson()
                        .toString())
                .build();

    }

    /**
     * putIfAbsent keeps concurrent callers from replacing a queue another caller just created. The
     * get that follows always finds a queue, because entries are never removed from the map, only
     * cleared.
     */
    protected void enqueue(SocketPacketBean packet, String key) {
        if (!messageQueue.containsKey(key)) {
            messageQueue.putIfAbsent(key, new ConcurrentLinkedQueue<>());
        }
        ConcurrentLinkedQueue<SocketPacketBean> queue = messageQueue.get(key);
        queue.add(packet);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Bypasses the queues, and the result of sendMessage is discarded, so a failed send is not
     * retried.
     */
    public void sendMessageImmediately(YzMessage msg) {
        socketClient.sendMessage(msg);
    }

    /**
     * socketClient is null until onCreate runs, hence the null check first.
     */
    public boolean isConnected(){
      return socketClient!=null&&socketClient.isConnected();
    }

    /**
     * Empties the key's queue but keeps its map entry; an unknown key does nothing.
     */
    protected void clearQueue(String key)
    {
        ConcurrentLinkedQueue<SocketPacketBean> packets=messageQueue.get(key);
        if(packets!=null&&!packets.isEmpty()){
            packets.clear();
        }
    }

    private String testString()
    {
        return "";
    }

}
