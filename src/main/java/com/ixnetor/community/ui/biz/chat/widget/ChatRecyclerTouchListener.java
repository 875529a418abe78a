/*
 * Receives the touched view and the motion event for touches on the chat message list.
 */
package com.ixnetor.community.ui.biz.chat.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * 聊天消息列表的触摸事件
 */
public interface ChatRecyclerTouchListener {
    void onChatRecyclerTouchListener(View v, MotionEvent event);
}
