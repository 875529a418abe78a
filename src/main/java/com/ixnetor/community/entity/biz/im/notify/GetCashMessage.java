package com.ixnetor.community.entity.biz.im.notify;

import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;

public class GetCashMessage extends GeneralMessage {

    public GetCashMessage() {
        setType(GET_CASH_MESSAGE);
    }

    public GetCashMessage(YzNotifyMessage.PushInfoEntity info) {
        // GET_CASH_MESSAGE is set after super so it overrides GeneralMessage's GENERAL_MESSAGE.
        super(info);
        setType(GET_CASH_MESSAGE);
    }
}
