package com.ixnetor.community.entity.biz.im.singlechat;

public class SingleCardMessage extends BaseSingleContentMessage {
}
