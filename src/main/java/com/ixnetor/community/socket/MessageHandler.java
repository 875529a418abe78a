/*
 * Last inbound handler in each channel's pipeline; it passes decoded messages and connection
 * events to a SocketStateCallback. Each instance keeps the number its channel got in
 * ConnectHandler. It acts only while that number equals the static ConnectHandler.socketNo. As a
 * result, a channel replaced by a newer one has its events dropped and is closed on its next
 * message.
 */
package com.ixnetor.community.socket;

import android.util.Log;

import com.ixnetor.common.util.LogUtils;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public class MessageHandler extends SimpleChannelInboundHandler<YzMessage> {

    private SocketStateCallback listener;

    private int socketNo;

    public MessageHandler(SocketStateCallback listener,int socketNo) {
        this.listener = listener;
        this.socketNo=socketNo;
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, YzMessage msg) throws Exception {
          try {
              // A message from an older channel, or one arriving after the listener was cleared,
              // closes that channel instead of being delivered.
              if (msg != null&&listener!=null&&socketNo== ConnectHandler.socketNo) {
                  listener.onReceiveMessage(msg);
              }else {
                  LogUtils.i("丢弃消息来自socketNo，通道不合法:"+socketNo);
                  ctx.disconnect();
                  ctx.close();
              }
          }catch (Exception e){
              e.printStackTrace();
          }
    }


    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        // Clearing the listener makes onDisconnected fire at most once. Any later read on this
        // handler then closes the channel rather than reaching the callback.
        SocketStateCallback callback=listener;
        listener=null;
        if (callback!=null&&socketNo== ConnectHandler.socketNo) {
            callback.onDisconnected();
        }else {
            LogUtils.i("丢弃消息来自socketNo 断开连接回调:"+socketNo);
        }
    }

    @Override
    public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
        // Closes the channel whenever this handler leaves the pipeline, even when no inactive
        // event came first.
        super.handlerRemoved(ctx);
        LogUtils.logIm("handlerRemoved");
        try {
            ctx.disconnect();
            ctx.close();
        }catch (Exception e){
            e.printStackTrace();
            Log.i("Yabo", "断开连接异常");
        }
    }



    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        // super passes the exception on along the pipeline before the callback is told.
        super.exceptionCaught(ctx, cause);
        SocketStateCallback callback=listener;
        if(callback!=null&&socketNo== ConnectHandler.socketNo){
            callback.hasException(cause);
            LogUtils.logIm("捕获到到连接异常："+cause.toString());
        }else {
            LogUtils.i("丢弃消息来自socketNo 断开连接回调:"+socketNo);
        }
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        // Only the newest channel reports onConnected.
        SocketStateCallback callback=listener;
        if(callback!=null&&socketNo== ConnectHandler.socketNo){
            callback.onConnected();
        }
    }

    public interface SocketStateCallback {

        //连接建立之后回调
        void onConnected();

        //连接断开，之前建立连接后才会回调
        void onDisconnected();

        //有异常发生
        void hasException(Throwable throwable);

        //处理收到的消息
        void onReceiveMessage(YzMessage yzMessage);

    }

    /**
     * Supplies the message written on each writer-idle event; BaseSocketService.heartbeat is
     * passed in as one.
     */
    public interface HeartBeatCreator {
        YzMessage heartbeat();
    }
}
