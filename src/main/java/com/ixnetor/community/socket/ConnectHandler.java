/*
 * Netty channel initializer, created only through ConnectHandlerBuilder, that gives each new
 * channel a codec, 600-second read and write timeouts, a HeartBeatHandler and a MessageHandler.
 * Each channel gets a fresh number from the static socketNo. MessageHandler compares its own
 * number with the latest one to ignore channels that have been superseded.
 */
package com.ixnetor.community.socket;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.timeout.ReadTimeoutHandler;
import io.netty.handler.timeout.WriteTimeoutHandler;

import java.util.concurrent.TimeUnit;

public class ConnectHandler extends ChannelInitializer<SocketChannel> {

    private int heartBeat;
    private MessageHandler.SocketStateCallback listener;
    private MessageHandler.HeartBeatCreator heartBeatCreator;
    /**
     * Starts at 1, so the first channel gets 2. Volatile so MessageHandler's unlocked reads see
     * the newest number.
     */
    public static volatile int socketNo = 1;

    private ConnectHandler() {
    }

    @Override
    protected void initChannel(SocketChannel ch) throws Exception {
        final int no;
        // The lock makes the increment atomic across channels initialized on different threads.
        synchronized (ConnectHandler.class) {
            no = ++socketNo;
        }
        // Reader idle after 20 s without input closes the channel, writer idle after heartBeat ms
        // sends a heartbeat, and 0 disables the all-idle check.
        ch.pipeline().addLast(new YZCodec(),
                new ReadTimeoutHandler(600),
                new WriteTimeoutHandler(600),
                new HeartBeatHandler(heartBeatCreator, 20 * 1000, heartBeat, 0, TimeUnit.MILLISECONDS),
                new MessageHandler(listener,no));
    }

    public static class ConnectHandlerBuilder {
        private int heartBeat;
        private MessageHandler.SocketStateCallback listener;
        private MessageHandler.HeartBeatCreator heartBeatCreator;

        public ConnectHandlerBuilder socketStateCallback(MessageHandler.SocketStateCallback listener) {
            this.listener = listener;
            return this;
        }

        public ConnectHandlerBuilder heartBeatDataCreator(MessageHandler.HeartBeatCreator creator) {
            this.heartBeatCreator = creator;
            return this;
        }

        /**
         * Milliseconds without outgoing writes before a heartbeat is sent. Left unset it is 0,
         * which disables writer-idle events and therefore heartbeats.
         */
        public ConnectHandlerBuilder heartBeat(int hearBeat) {
            this.heartBeat = hearBeat;
            return this;
        }

        public ConnectHandler build() {
            ConnectHandler handler = new ConnectHandler();
            handler.listener = listener;
            handler.heartBeatCreator = heartBeatCreator;
            handler.heartBeat = heartBeat;
            return handler;
        }
    }
}
