package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

public class GetCashMessage extends GeneralMessage {

    public GetCashMessage() {
        setType(9);
    }

    public GetCashMessage(YzNotifyMessage.PushInfoEntity info) {
        // Type 9 is set after super so it overrides GeneralMessage's 8.
        super(info);
        setType(9);
    }
}
