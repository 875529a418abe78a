/*
 * Links the chat list to the shared VoiceMediaPlayer. playVoiceMessage either stops the message
 * being played or switches to a new one. A background RefreshUiTask polls the player every 100 ms,
 * writes isHearing and residualDuration on the playing message, and posts a redraw of that row to
 * the RecyclerView. The poller, newMessagePlaying and destroy synchronize on lock. When a message
 * ends without the user stopping it, listener.playVoiceEnd lets the screen continue with the next
 * one.
 */
package com.ixnetor.community.helper;

import android.support.v7.widget.RecyclerView;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.entity.biz.im.singlechat.SingleVoiceMessage;
import com.ixnetor.community.ui.bindingadapter.ChatVoiceBindingAdapter;
import com.ixnetor.community.ui.biz.chat.adapter.SingleChatMessageAdapter;
import com.ixnetor.community.ui.biz.livelist.adapter.HeaderAndFooterWrapper;

/**
 * 管理 VoiceMediaPlayer 和 UI刷新的数据通信
 * 要保证UI 刷新线程的安全
 */

public class VoiceMessageHelper {
    /**
     * Guards the poller's loop body, newMessagePlaying and destroy against each other.
     */
    private final Object lock= new Object();
    private static VoiceMessageHelper instance ;
    private RecyclerView recyclerView ;
    private RefreshUiTask uIRefreshTask;//刷新播放进度的线程
    private VoiceMediaPlayer voiceMediaPlayer ;
    private VoiceMessagePlayEndListener listener;
    /**
     * True when the user tapped the message already playing; it suppresses the continue-to-next
     * callback.
     */
    private boolean userForceStopPlayVoice;
    public void setVoiceMessagePlayEndListener(VoiceMessagePlayEndListener listener){
        this.listener = listener;
    }

    private VoiceMessageHelper(RecyclerView recyclerView) {
        voiceMediaPlayer = VoiceMediaPlayer.getInstance();
        this.recyclerView = recyclerView;
    }

    /**
     * While an instance exists, later calls ignore their recyclerView argument; destroy must run
     * before a new list can be bound.
     */
    public static synchronized VoiceMessageHelper getInstance(RecyclerView recyclerView) {
        if (instance == null) {
            instance = new VoiceMessageHelper(recyclerView);
        }
        return instance;
    }


    public void destroy(){
        // Under lock the poller cannot be halfway through using voiceMediaPlayer or recyclerView;
        // after it gets the lock it sees running false and leaves.
        synchronized (lock) {
            listener = null;
            voiceMediaPlayer.destroy();
            stopUiRefreshTask();
            recyclerView=null;
            voiceMediaPlayer=null;
            instance = null;
            ChatVoiceBindingAdapter.clear();
        }
    }
    private  SingleVoiceMessage currentVoiceMessage;

    /**
     * Cases: tapping A while A plays sets the force flag, stops, and clears currentVoiceMessage,
     * so it acts as a stop toggle; tapping B while A plays stops A, clears the flag and plays B;
     * tapping A with nothing current just plays A.
     */
    public void playVoiceMessage(SingleVoiceMessage message) {
        if(message==currentVoiceMessage){
            //播放的是当前语音。强制停止，不用回调Activity 播放下一段语音。
            userForceStopPlayVoice = true ;
        }
        if (currentVoiceMessage != null) {
            //停止当前播放
            stopVoiceMessage(currentVoiceMessage);
        }
        if (message != currentVoiceMessage) {
            userForceStopPlayVoice = false ;
            //开启 主线程通信刷新线程
            startUIRefreshTaskIfNeed();
            //回调VoiceMediaPlayer播放语音
            playVoice(message);
        } else {
            //处理 停止播放其他的，又来点自己的情况。 需要置为null 这样 就不会走停止上一个状态的逻辑了
            currentVoiceMessage = null;
        }
    }


    private void playVoice(SingleVoiceMessage message) {
        // The current message is set before telling the player and the poller; uIRefreshTask is
        // non-null because startUIRefreshTaskIfNeed ran just before.
        currentVoiceMessage = message;
        voiceMediaPlayer.playVoice(currentVoiceMessage);
        uIRefreshTask.newMessagePlaying(currentVoiceMessage);
    }

    private void stopVoiceMessage(SingleVoiceMessage message) {
        voiceMediaPlayer.stopVoice();
    }

    private void startUIRefreshTaskIfNeed() {
        // Only one polling thread exists at a time.
        if (uIRefreshTask == null) {
            uIRefreshTask = new RefreshUiTask();
            uIRefreshTask.start();
        }
    }

    public void stopUiRefreshTask() {
        if (uIRefreshTask != null) {
            uIRefreshTask.running = false;
            // The interrupt wakes the 100 ms sleep, and the resulting InterruptedException ends
            // run; the field is cleared so the next play starts a new thread.
            uIRefreshTask.interrupt();
            uIRefreshTask = null;
        }
    }

    /**
     * Polling thread that keeps the playing row's state in step with the player.
     */
    private class RefreshUiTask extends Thread {
        private boolean running = true;
        private SingleVoiceMessage currentMessage;
        private void newMessagePlaying(SingleVoiceMessage message) {
            //语音爆发的线程上锁
            LogUtils.i("上锁：newMessagePlaying");
            synchronized (lock){
                currentMessage = message;
            }
            LogUtils.i("解锁：newMessagePlaying");
        }
        @Override
        public void run() {
            int residualTime;
            // The message seen on the previous pass, so a switch can reset the row of the one
            // before.
            SingleVoiceMessage oldMessage = null;
            try {
                while (running) {
                    Thread.sleep(100);
                    //防止语音爆发的时候  会把 currentMessage oldMessage 一次性置空或者状态设成原始值。
                    synchronized(lock){
                        if (!running) {
                            break;
                        }
                        //语音句段变化，需要重置上一条数据的播放状态
                        if (currentMessage != oldMessage) {
                            if (oldMessage != null) {
                                oldMessage.isHearing = 0;
                                oldMessage.residualDuration = oldMessage.voice_length;//将时间长度重置
                                notifySetDataChanged(oldMessage, getModifyPosition(oldMessage));
                            } else {
                                LogUtils.i("oldMessage == null");
                            }
                            oldMessage = currentMessage;
                        }
                        if (currentMessage == null) {
                            continue;
                        }
                        // Downloading counts as in progress, so the row stays active while the
                        // file is fetched.
                        if (voiceMediaPlayer.isPlayingCurrent(currentVoiceMessage)&&
                                (voiceMediaPlayer.getState()==VoiceMediaPlayer.STATE_PLAYING||voiceMediaPlayer.getState()==VoiceMediaPlayer.STATE_DOWNLOADING)) {
                            // Example: voice_length 10 with the player at 3 gives 7.
                            residualTime = currentMessage.voice_length - voiceMediaPlayer.getCurrentPosition();
                            // Redraws only on a change; with whole-second positions that is about
                            // once per second, not every 100 ms.
                            if (currentMessage.isHearing == 0
                                    || currentMessage.residualDuration != residualTime) {//当某条消息的读状态变化，和剩余时间发生变化，刷新数据。(防止多次刷新UI)
                                currentMessage.isHearing = 1;
                                currentMessage.residualDuration = residualTime;
                                notifySetDataChanged(currentMessage, getModifyPosition(currentMessage));
                            }

                        } else {//播放结束
                            // Runs once per ending, because isHearing is cleared here.
                            if (currentMessage.isHearing == 1) {
                                currentMessage.isHearing = 0;
                                currentMessage.residualDuration = currentMessage.voice_length;
                                LogUtils.i("oldMessage:" + oldMessage);
                                LogUtils.i("currentMessage:" + currentMessage);
                                notifySetDataChanged(currentMessage, getModifyPosition(currentMessage));
                                // Clearing the current message makes the next tap on it play it
                                // rather than stop it.
                                if (currentVoiceMessage == currentMessage) {
                                    currentVoiceMessage = null;
                                }
                                currentMessage = null;
                                //回调停止播放，续播后面的语音。
                                if (listener != null && !userForceStopPlayVoice) {
                                    listener.playVoiceEnd();
                                }
                            }
                        }
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                running = false;
            }


        }
    }

    /**
     * Finds the row by unwrapping the HeaderAndFooterWrapper to its inner
     * SingleChatMessageAdapter.
     */
    private int getModifyPosition(SingleVoiceMessage modifyMessage) {
        HeaderAndFooterWrapper rwadapter = (HeaderAndFooterWrapper) recyclerView.getAdapter();
        SingleChatMessageAdapter messageAdapter = (SingleChatMessageAdapter) rwadapter.getmInnerAdapter();
        return messageAdapter.getPositionByMessage(modifyMessage);
    }


    private void notifySetDataChanged(final SingleVoiceMessage message, final int position) {
        //兼容非UI线程，切到主线程刷新
        final RecyclerView view = recyclerView;
        view.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.Adapter rwadapter = view.getAdapter();
                if (message == null) {
                    if (rwadapter != null) {
                        rwadapter.notifyDataSetChanged();
                    }
                } else {
                    if (rwadapter != null) {
                        rwadapter.notifyItemChanged(position);
                    }
                }
            }
        });
    }


    /**
     * Called on the polling thread when playback ends on its own.
     */
    public interface VoiceMessagePlayEndListener{
        void playVoiceEnd();
    }
}
