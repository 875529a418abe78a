/*
 * Keeps one Netty TCP connection to a server and reports its lifecycle and incoming messages to a
 * single listener. startConnect sets the running flag and enters connect, which blocks the calling
 * thread and retries until a connect succeeds, the flag is cleared, or retries are turned off. The
 * per-attempt handler's callbacks move socketState through CONNECTING, CONNECTED and back to INIT,
 * and on disconnect they may sleep and call connect again. sendMessage adds device and account
 * fields to the JSON before writing, and disconnectAndRelease stops retries, closes everything and
 * drops the singleton.
 */
package com.ixnetor.community.socket;

import android.os.Looper;

import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.helper.AccountInfoUtils;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetSocketAddress;

public class SocketClient {

    /**
     * Held by startConnect and by the onConnected and onDisconnected callbacks, so connect calls
     * and state changes made through those paths run one at a time.
     */
    private final Object locker = new Object();
    private SocketState socketState = SocketState.SOCKET_STATE_INIT;
    private String ip;
    private int port;
    private Channel channel;
    private SocketStateListener socketStateListener;
    private NioEventLoopGroup loopGroup;
    private static SocketClient instance;
    /**
     * Only disconnectAndRelease clears this. connect checks it on entry, before each attempt and
     * after each retry sleep, so clearing it ends the retry loop at the next check.
     */
    private volatile boolean running;


    /**
     * Creates the shared client lazily. After disconnectAndRelease nulls the field, the next call
     * builds a new client with fresh state.
     */
    public static synchronized SocketClient getInstance() {
        if (instance == null) {
            instance = new SocketClient();
        }
        return instance;
    }

    public void setSocketStateListener(SocketStateListener socketStateListener) {
        this.socketStateListener = socketStateListener;
    }


    public void startConnect(final String ip, final int port, final int autoReconnectGapMills, final int heartGap, final MessageHandler.HeartBeatCreator heartBeatCreator) {
        synchronized (locker) {
            running = true;
            connect(ip, port, autoReconnectGapMills, heartGap, heartBeatCreator);
        }
    }

    public SocketState getSocketState() {
        return socketState;
    }

    public boolean isConnected() {
        return socketState == SocketState.SOCKET_STATE_CONNECTED;
    }

    /**
     * Rebuilds the event loop group, then loops. Each pass blocks in sync() until the connect
     * finishes. Success leaves the loop with channel set. A failure sleeps autoReconnectGapMills
     * and tries again, or gives up when the gap is zero or negative. For example, a gap of 3000
     * against an unreachable server retries about every three seconds until running is cleared.
     */
    private void connect(final String ip, final int port, final int autoReconnectGapMills, final int heartGap, final MessageHandler.HeartBeatCreator heartBeatCreator) {

        if (!running) {
            log("已经停止！");
            return;
        }

        logMainThead();
        this.ip = ip;
        this.port = port;
        notifyStateChange(SocketState.SOCKET_STATE_CONNECTING);
        // Shuts down the group from a previous connection before a new one replaces it, so a
        // reconnect does not leave its old threads running.
        if (loopGroup != null) {
            loopGroup.shutdownGracefully();
        }
        loopGroup = new NioEventLoopGroup();
        boolean flag = true;
        while (flag) {
            if (!running) {
                return;
            }
            try {
                log("开始连接");
                logMainThead();
                Bootstrap bootstrap = new Bootstrap().group(loopGroup).channel(NioSocketChannel.class);
                ConnectHandler.ConnectHandlerBuilder handlerBuilder = new ConnectHandler.ConnectHandlerBuilder().heartBeatDataCreator(heartBeatCreator).heartBeat(heartGap);
                channel = bootstrap.handler(handlerBuilder.socketStateCallback(new MessageHandler.SocketStateCallback() {
                    @Override
                    public void onReceiveMessage(YzMessage message) {
                        if (socketStateListener != null) {
                            socketStateListener.receiveMessage(message);
                        }
                    }

                    // Resets state to INIT. If the gap is positive, it sleeps that long while
                    // holding locker and then calls connect with the same arguments. connect
                    // returns at once when running is false, which is how disconnectAndRelease
                    // ends this cycle.
                    @Override
                    public void onDisconnected() {
                        synchronized (locker) {
                            log("收到回调，连接已经断开");
                            logMainThead();
                            notifyStateChange(SocketState.SOCKET_STATE_INIT);
                            if (autoReconnectGapMills > 0) {
                                try {
                                    Thread.sleep(autoReconnectGapMills);
                                    connect(ip, port, autoReconnectGapMills, heartGap, heartBeatCreator);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void hasException(Throwable cause) {
                        log("发生异常：" + cause);
                    }

                    @Override
                    public void onConnected() {
                        synchronized (locker) {
                            log("收到回调，已连接");
                            logMainThead();
                            notifyStateChange(SocketState.SOCKET_STATE_CONNECTED);
                        }
                    }
                }).build()).connect(new InetSocketAddress(ip, port)).sync().channel();
                //if no exception happened,we break the loop manually and continue the rest code
                flag = false;
                continue;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (autoReconnectGapMills > 0) {
                try {
                    log("没连上，继续尝试");
                    logMainThead();
                    Thread.sleep(autoReconnectGapMills);
                    if (!running) {
                        log("不尝试重连，用户已经停止了整个操作");
                        break;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                log("已经取消连接");
                break;
            }
        }
    }

    /**
     * Logs whether the current thread is the Android main thread. connect blocks in sleep and
     * sync() on whichever thread calls it.
     */
    private void logMainThead() {
        log("主线程" + (Looper.getMainLooper() == Looper.myLooper()));
    }

    /**
     * disconnect and release the held memory
     */

    public void disconnectAndRelease() {
        // Clears running first, so a pending reconnect from onDisconnected or from the retry loop
        // stops at its next check instead of reopening the connection.
        running = false;
        disconnect();
        // Dropping the singleton makes the next getInstance return a new client.
        instance = null;
        socketState = SocketState.SOCKET_STATE_INIT;
    }

    /**
     * Updates the cached state before telling the listener, so a listener that calls isConnected
     * sees the new value.
     */
    private void notifyStateChange(SocketState state) {
        this.socketState = state;
        if (this.socketStateListener != null) {
            this.socketStateListener.stateChange(state);
        }
    }

    /**
     * Returns only whether the client was connected at call time. The Netty write completes
     * asynchronously, so true does not mean the bytes were sent. Before writing, it rewrites the
     * caller's message JSON, adding device id, token, package, app version, cid and a background
     * flag that is 0 in the foreground and 1 otherwise.
     */
    public boolean sendMessage(YzMessage message) {
        boolean isConnected = isConnected();
        if (isConnected) {
            message.setJson(new JsonUtils.JsonBuilder(message.getJson()).addKV("driverid", SystemTool.getDeviceId()).addKV("token", AccountInfoUtils.getCurrentToken()).addKV("pkg", "miren").addKV("appversion", AccountInfoUtils.getAppversion()).addKV("cid", AccountInfoUtils.getCid()).addKV("background", SystemTool.isAppOnForeground(YzApplication.context) ? 0 : 1).buildJson().toString());
            channel.writeAndFlush(message);
            // the json now carries the token, so only the header fields are logged
            log("写入一个消息到通道中：pid=" + message.getPid() + ", cid=" + message.getCid() + ", sid=" + message.getSid());
        } else {
            log("写入一个消息到通道失败！！！！--》" + message.toString());
        }
        return isConnected;
    }

    /**
     * loopGroup is nulled so a later connect does not shut it down a second time.
     */
    private void disconnect() {
        if (channel != null) {
            channel.disconnect();
            channel.close();
        }
        if (loopGroup != null) {
            loopGroup.shutdownGracefully();
            loopGroup = null;
        }
    }

    private void log(String s) {
        LogUtils.logIm("Socket:" + s);
    }

    /**
     * There is only one listener at a time: setSocketStateListener replaces it, and null silences
     * all notifications.
     */
    public interface SocketStateListener {
        void stateChange(SocketState socketState);

        void receiveMessage(YzMessage message);
    }

    public enum SocketState {
        SOCKET_STATE_INIT, SOCKET_STATE_CONNECTING, SOCKET_STATE_CONNECTED
    }
}
