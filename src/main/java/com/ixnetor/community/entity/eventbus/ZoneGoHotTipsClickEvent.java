package com.ixnetor.community.entity.eventbus;

/**
 * 首页刷新
 */

public class ZoneGoHotTipsClickEvent {
}
