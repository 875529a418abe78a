package com.ixnetor.community.entity.biz.im.singlechat;

public class SingleTextMessage extends BaseSingleContentMessage {
}
