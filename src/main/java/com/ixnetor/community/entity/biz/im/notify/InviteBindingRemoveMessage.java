/*
 * Reads a notice that an invite binding was removed, taking the unbind text with its color and the
 * nickname from the notice's submap by fixed keys. All fields are set once in the constructor.
 */
package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNewNotifyMessage;
import com.ixnetor.community.util.ColorUtils;

public class InviteBindingRemoveMessage extends NotifyMessage {

    public static final String NICKNAME = "NICKNAME";
    public static final String UNBINDINFO = "UNBINDINFO";

    public static final String NICKNAME_MARK = "{NICKNAME}";

    public NotifyMessage.Item<String> nickName;
    public NotifyMessage.Item<NotifyMessage.ColorfulSplitItem> unBindInfo;
    public String date;

    public InviteBindingRemoveMessage(YzNewNotifyMessage.NoticeEntity info) {
        super(info);
        setType(INVITE_BINDING_REMOVE);
        time = info.getTopTime();
        date = info.getTime();
        title = info.getTitle();

        // The UNBINDINFO entry must be present. Its color is tested with a '#' prefix, kept as is
        // if valid and otherwise replaced by #FF6600; for example, 12AB34 is parsed as 12AB34 when
        // accepted.
        String s = info.getSubmap().get(UNBINDINFO).getColor();
        if (!ColorUtils.isColor("#" + s)) {
            s = "#FF6600";
        }
        unBindInfo = new NotifyMessage.Item<>(
                getContent(info.getSubmap(), UNBINDINFO),
                new ColorfulSplitItem(ColorUtils.parseColor(s), ""));
        nickName = new NotifyMessage.Item<String>(getName(info.getSubmap(), NICKNAME),
                getContent(info.getSubmap(), NICKNAME));
    }

    public Item<ColorfulSplitItem> getUnBindInfo() {
        return unBindInfo;
    }

    public Item<String> getNickName() {
        return nickName;
    }

    public String getDate() {
        return date;
    }
}
