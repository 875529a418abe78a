/*
 * Mutable holder for one in-app notification, filled and read through paired getters and setters.
 * It holds content, message id, page code, push mode, display and send times, and the hide,
 * requestData and height values.
 */
package com.ixnetor.community.entity.eventbus.room;

public class NotifyAppEvent {
    private int type; //消息类型
    private String content; //消息内容
    private String webData;//H5消息页面
    private String messageId;//消息id
    /**
     * showTime and sendTime are plain longs, and the class does no unit conversion or check on
     * them.
     */
    private long showTime; //展示时间
    private int pushType;//消息推送方式
    /**
     * Stored as one string, not as a Map, despite its name.
     */
    private String extraMap;
    private int code; //页面id
    /**
     * Both flags start false until their setters are called.
     */
    private boolean hide;
    private boolean requestData;
    /**
     * Starts at 0 and is only stored and returned, with no unit applied.
     */
    private int height;
    private long sendTime;//发送时间


    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public boolean isHide() {
        return hide;
    }

    public boolean isRequestData() {
        return requestData;
    }

    public void setRequestData(boolean requestData) {
        this.requestData = requestData;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getExtraMap() {
        return extraMap;
    }

    public void setExtraMap(String extraMap) {
        this.extraMap = extraMap;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

}
