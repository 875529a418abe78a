/*
 * Base of the single-chat message types, holding the numeric message-type codes and a factory that
 * turns JSON into the matching subclass. fromJson picks the class from the code and deserializes
 * with JsonUtils. It then calls resetToDefault on the result so a subclass can reset fields after
 * parsing.
 */
package com.ixnetor.community.entity.biz.im.singlechat;

import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.entity.biz.im.BaseMessage;

public class BaseSingleMessage extends BaseMessage {
    /**
     * Type codes matched by fromJson; the numbering has gaps, and a code with no case, such as 4,
     * produces no instance.
     */
    public static final int MSG_TYPE_TEXT = 1;
    public static final int MSG_TYPE_PICTURE = 2;
    public static final int MSG_TYPE_NOTIFY = 3;
    public static final int MSG_TYPE_VOICE = 6;
    public static final int MSG_TYPE_VIDEO_CALL = 7;
    public static final int MSG_TYPE_CARD = 8;
    public static final int MSG_TYPE_HONG_BAO = 9;
    public static final int MSG_TYPE_LOCATION = 10;
    public static final int MSG_TYPE_VOICE_CALL = 11;
    public static final int MSG_TYPE_GIFT = 12;
    public static final int MSG_TYPE_TIPS = 13;
    public static final int MSG_TYPE_CALL = 14;
    public static final int MSG_TYPE_PRIVATE_LIVE = 17;


    public String touid;

    /**
     * Returns null in two cases: msgType has no case below, or deserialization throws, in which
     * case the error is logged and swallowed. For example, fromJson(6, json) yields a
     * SingleVoiceMessage whose playback counters are then zeroed by its resetToDefault override.
     */
    public static BaseSingleMessage fromJson(int msgType, String json) {
        BaseSingleMessage instance = null;
        try {
            switch (msgType){
                case MSG_TYPE_TEXT:
                    instance = JsonUtils.getBean(SingleTextMessage.class, json);
                    break;
                case MSG_TYPE_PICTURE:
                    instance = JsonUtils.getBean(SinglePictureMessage.class, json);
                    break;
                case MSG_TYPE_NOTIFY:
                    instance = JsonUtils.getBean(SingleNoticeMessage.class,json);
                    break;
                case MSG_TYPE_VOICE:
                    instance = JsonUtils.getBean(SingleVoiceMessage.class,json);
                    break;
                case MSG_TYPE_VIDEO_CALL:
                    instance = JsonUtils.getBean(SingleCallVideoMessage.class,json);
                    break;
                case MSG_TYPE_CARD:
                    instance = JsonUtils.getBean(SingleCardMessage.class,json);
                    break;
                case MSG_TYPE_HONG_BAO:
                    instance = JsonUtils.getBean(SingleHongBaoMessage.class,json);
                    break;
                case MSG_TYPE_LOCATION:
                    instance = JsonUtils.getBean(SingleLocationMessage.class,json);
                    break;
                case MSG_TYPE_VOICE_CALL:
                    instance = JsonUtils.getBean(SingleCallVoiceMessage.class,json);
                    break;
                case MSG_TYPE_GIFT:
                    instance = JsonUtils.getBean(SingleGiftMessage.class,json);
                    break;
                case MSG_TYPE_TIPS:
                    instance = JsonUtils.getBean(SingleTipsMessage.class,json);
                    break;
                case MSG_TYPE_CALL:
                    instance = JsonUtils.getBean(SingleInviteCallMessage.class,json);
                    break;
                case MSG_TYPE_PRIVATE_LIVE:
                    instance = JsonUtils.getBean(SinglePrivateLiveMessage.class,json);
                    break;
            }
        } catch (Exception e) {
            LogUtils.e("序列化单聊消息出错");
        }
        // Only a built instance gets the reset hook; callers must still check the result for null.
        if (instance != null) {
            instance.resetToDefault();
        }
        return instance;
    }


    /**
     * Hook run by fromJson after deserialization; it does nothing here, and subclasses override it
     * to reset state.
     */
    public void resetToDefault(){

    }
}
