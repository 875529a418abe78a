/*
 * Idle-state handler that writes a heartbeat when the channel has sent nothing for the writer idle
 * time. It closes the channel when nothing has been read for the reader idle time.
 */
package com.ixnetor.community.socket;

import com.ixnetor.common.util.LogUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.TimeUnit;

public class HeartBeatHandler extends IdleStateHandler {

    private MessageHandler.HeartBeatCreator heartBeatCreator;

    public HeartBeatHandler(MessageHandler.HeartBeatCreator heartBeatCreator, long readerIdleTime, long writerIdleTime, long allIdleTime, TimeUnit unit) {
        super(readerIdleTime, writerIdleTime, allIdleTime, unit);
        this.heartBeatCreator = heartBeatCreator;
    }


    @Override
    protected void channelIdle(ChannelHandlerContext ctx, IdleStateEvent evt) throws Exception {
        super.channelIdle(ctx, evt);
        if (ctx == null) {
            return;
        }
        // Each heartbeat() call builds a new message, so the logged message is a separate object
        // from the one written.
        if (evt.state() == IdleState.WRITER_IDLE) {
            LogUtils.logIm("写入一个心跳:" + heartBeatCreator.heartbeat());
            ctx.writeAndFlush(heartBeatCreator.heartbeat());
        } else if (evt.state() == IdleState.READER_IDLE) {
            LogUtils.logIm("联网超时");
            ctx.disconnect();
            ctx.close();
        }

    }
}
