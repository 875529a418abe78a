/*
 * Turns one incoming EMMessage into the app's BaseSingleMessage through SingleMessageBuildHelper.
 * pushSingleMsg first gathers what every kind needs: the sender, the message id, the time and the
 * sender's avatar from the local friend table. It then switches on the message type to read the
 * body. Only the text, image, voice and location types produce a message.
 */
package com.ixnetor.community.ui.biz.chat.viewmodel;

import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.util.FileDirManager;

import java.util.Map;

/**
 * 将收到的环信消息转换为单聊消息：文字按 text_type 分为文字(1)、名片(2)、礼物(3)，另有图片、语音、位置。
 * The message keeps the sender's own "msgid", so read receipts name the message as the sender stored it.
 */
public class SingleMessageSwitchUtils {
    /**
     * Created by the synchronized instance(), so concurrent first calls still build only one
     * object.
     */
    private static SingleMessageSwitchUtils instance;

    private SingleMessageSwitchUtils() {
    }

    public static synchronized SingleMessageSwitchUtils instance() {
        if (instance == null) {
            instance = new SingleMessageSwitchUtils();
        }
        return instance;
    }

    /**
     * Returns null for a kind of message the chat does not show.
     */
    public BaseSingleMessage pushSingleMsg(EMMessage e) {
        Map<String, Object> ext = e.ext();
        String from = e.getFrom();
        // An ext "msgid" wins over the IM's own id. For example, an ext msgid "a1" with IM id "b2"
        // gives "a1".
        String msgid = ext.get("msgid") != null ? (String) ext.get("msgid") : e.getMsgId();
        long time = e.getMsgTime();
        Friend friend = FriendManager.getInstance().getFriendByUid(from);
        // Falls back to an empty face when the sender is not in the friend table or has no face
        // stored, so the builders never get null here.
        String face = friend != null && friend.face != null ? friend.face : "";
        switch (e.getType()) {
            case TXT: {
                String content = ((EMTextMessageBody) e.getBody()).getMessage();
                // A missing text_type, or any value other than "2" or "3", builds a plain text
                // message.
                String textType = (String) ext.get("text_type");
                if ("2".equals(textType)) {
                    return SingleMessageBuildHelper.buildCardMessage(from, msgid, content, ext, time, face);
                } else if ("3".equals(textType)) {
                    return SingleMessageBuildHelper.buildGiftMessage(from, msgid, content, ext, time, face);
                }
                return SingleMessageBuildHelper.buildTextMessage(from, msgid, content, ext, time, face, false);
            }
            case IMAGE: {
                EMImageMessageBody body = (EMImageMessageBody) e.getBody();
                // The preview prefers the thumbnail URL and otherwise uses the local path. The
                // full image goes through url(), which tries the remote URL first.
                return SingleMessageBuildHelper.buildPictureMessage(from, msgid, time, body.getThumbnailUrl() != null ? body.getThumbnailUrl() : body.getLocalUrl(),
                        url(body), face);
            }
            case VOICE: {
                EMVoiceMessageBody body = (EMVoiceMessageBody) e.getBody();
                int length = body.getLength();
                // The temp audio file is named after the IM message id, not the ext msgid, so IM
                // id "b2" maps to "b2.amr". The label appends two apostrophes, so length 5 becomes
                // "5''", and the same length is passed twice more as numbers.
                return SingleMessageBuildHelper.buildVoiceMessage(from, msgid, time, url(body),
                        FileDirManager.getAbsPath(FileDirManager.PubDirType.PUB_DIR_MSG_AUDIO_TEMP, e.getMsgId() + ".amr"),
                        length + "''", length, length, face);
            }
            case LOCATION: {
                EMLocationMessageBody body = (EMLocationMessageBody) e.getBody();
                return SingleMessageBuildHelper.buildLocationMessage(from, msgid, time, body.getAddress(), body.getLatitude(), body.getLongitude(), ext, face);
            }
            default:
                return null;
        }
    }

    /**
     * The remote URL when the body has one, otherwise the local file path.
     */
    private static String url(EMFileMessageBody body) {
        return body.getRemoteUrl() != null ? body.getRemoteUrl() : body.getLocalUrl();
    }
}
