/*
 * Routes chat command messages and read notices to one registered listener and updates local
 * state. onMessageRead tells the listener, then marks each referenced message as read in
 * SingleChatMessageManager. onCmdMessageReceived drops the whole batch when any sender matches
 * isYourDeFriend; otherwise it passes the batch to CallUtils and then to the listener. setCalling
 * copies the call flag into CallService's static state.
 */
package com.ixnetor.community.util;

import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.SingleChatMessageManager;
import com.ixnetor.community.entity.biz.im.BaseMessage;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.chat.viewmodel.MessageDataBeanUtils;

import java.util.List;

/**
 * 消息帮助类
 */
public class MessageRecevieUtil {

  /**
   * Only one listener is held, and setMessageListener replaces any earlier one.
   */
  public MessageRecevieListener listener;

  public boolean isCalling = false;

  public boolean isCalling() {
    return isCalling;
  }

  public void setCalling(boolean calling) {
    isCalling = calling;
    // The CallService fields become 1 while a call is active and 0 otherwise; going through
    // setCalling keeps them in step with isCalling.
    setState();
  }

  public void setState(){
    if(!isCalling){
      CallService.serviceState = 0;
      CallService.callTypeState = 0;
    }else{
      CallService.serviceState = 1;
      CallService.callTypeState = 1;
    }
  }

  public static MessageRecevieUtil instance;

  public static MessageRecevieUtil getInstance() {
    if (instance == null) {
      synchronized (MessageRecevieUtil.class) {
        if (instance == null) {
          instance = new MessageRecevieUtil();
        }
      }
    }
    return instance;
  }

  public void setMessageListener(MessageRecevieListener listener) {
    this.listener = listener;
  }

  public void onMessageRead(List<MessageDataBeanUtils.CMDMessageDataBean> messages) {
    if (listener != null) {
      listener.onMessageRead(messages);
    }
    for (MessageDataBeanUtils.CMDMessageDataBean data : messages) {
      changeMessageTobeRead(data);
    }
  }

  public void changeMessageTobeRead(MessageDataBeanUtils.CMDMessageDataBean data) {
    // Entries without a msgid are ignored. The stored message is looked up with the entry's toUid
    // as the conversation key, then saved back with its send state reset to init and its read
    // state set to read.
    String msgId = (String) data.getData().get("msgid");
    if (msgId == null) {
      return;
    }
    String listKey = data.getToUid();
    BaseSingleMessage baseSingleMessage = SingleChatMessageManager.getInstance()
            .getByMsgid(listKey, msgId);
    if (baseSingleMessage != null) {
      baseSingleMessage.sendState = BaseMessage.SEND_STATE_INIT;
      baseSingleMessage.readState = BaseMessage.READ_STATE_READ;
      SingleChatMessageManager.getInstance()
              .addOrUpdateMessage(listKey, baseSingleMessage);
    }
  }

  public void onCmdMessageReceived(List<MessageDataBeanUtils.CMDMessageDataBean> messages) {
    //任一消息来源人满足 isYourDeFriend 时，整批消息不处理
    for (MessageDataBeanUtils.CMDMessageDataBean cmdMessageDataBean : messages) {
      if (FriendManager.getInstance().isYourDeFriend(cmdMessageDataBean.getFromid())) {
        return;
      }
    }

    // CallUtils handles the batch before the listener sees it.
    CallUtils.recevieCmdMessage(messages);

    if (listener != null) {
      listener.onCmdMessageReceived(messages);
    }
  }

  public void setMessageListener_call(MessageRecevieListener listener) {
  }

  public interface MessageRecevieListener {

    void onCmdMessageReceived(List<MessageDataBeanUtils.CMDMessageDataBean> messages);

    void onMessageRead(List<MessageDataBeanUtils.CMDMessageDataBean> messages);
  }
}
