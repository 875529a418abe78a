package com.ixnetor.community.entity.eventbus;

/**
 * 关注了主播
 */
public class CareAnchorEvent {
}
