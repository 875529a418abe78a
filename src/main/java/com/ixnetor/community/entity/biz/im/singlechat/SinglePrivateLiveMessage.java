package com.ixnetor.community.entity.biz.im.singlechat;

public class SinglePrivateLiveMessage extends BaseSingleContentMessage {
}
