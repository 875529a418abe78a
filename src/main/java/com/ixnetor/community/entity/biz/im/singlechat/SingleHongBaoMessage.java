package com.ixnetor.community.entity.biz.im.singlechat;

public class SingleHongBaoMessage extends BaseSingleContentMessage {
}
