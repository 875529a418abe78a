package com.ixnetor.community.entity.biz.im.singlechat;

public class SingleLocationMessage extends BaseSingleContentMessage {
}
