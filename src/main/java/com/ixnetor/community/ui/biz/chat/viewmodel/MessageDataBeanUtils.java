/*
 * Turns Hyphenate EMMessage objects into CMDMessageDataBean values that carry each message's ext()
 * map, sender, message id and recipient.
 */
package com.ixnetor.community.ui.biz.chat.viewmodel;

import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 将环信消息转换为{@link CMDMessageDataBean}列表的工具类
 */
public class MessageDataBeanUtils {
    private static MessageDataBeanUtils instance;
    private MessageDataBeanUtils(){
    
    }
    
    public static synchronized MessageDataBeanUtils instance() {
        if (instance == null) {
            if (instance == null) {
                instance = new MessageDataBeanUtils();
            }
        }
        return instance;
    }
    
    /**
     * Keeps input order with one bean per message; an empty list gives an empty list, and a null
     * list throws NullPointerException from the for loop.
     */
    public List<CMDMessageDataBean> saveMessageData(List<EMMessage> emMessages) {
        List<CMDMessageDataBean> datas = new ArrayList<>();
        for (EMMessage emMessage : emMessages){
            CMDMessageDataBean data = new CMDMessageDataBean(emMessage.ext(),emMessage.getFrom(),emMessage.getMsgId(),emMessage.getTo());
            datas.add(data);
        }
        
        return datas;
       
    }
    
    /**
     * An inner, non-static class, so each bean holds a reference to the utils singleton and must
     * be created through an instance, as saveMessageData does.
     */
    public class CMDMessageDataBean {
        String msgid;
        String fromid;
        String toUid;
        
        public Map<String, Object> getData() {
            return data;
        }
        
        public String getFromid() {
            return fromid;
        }
        
        public String getMsgid() {
            return msgid;
        }
        
        public String getToUid() {
            return toUid;
        }
        
        /**
         * Stored by the constructor and returned by getData as the same map reference, without
         * copying.
         */
        Map<String, Object> data;
        
        
        public CMDMessageDataBean(Map<String, Object> data, String fromid,String msgid,String toUid) {
            this.data = data;
            this.fromid = fromid;
            this.msgid = msgid;
            this.toUid =toUid;
        }
    
    }
}
