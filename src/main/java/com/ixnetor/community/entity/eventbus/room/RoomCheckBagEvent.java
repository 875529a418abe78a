package com.ixnetor.community.entity.eventbus.room;

/**
 *背包
 */
public class RoomCheckBagEvent {
}
