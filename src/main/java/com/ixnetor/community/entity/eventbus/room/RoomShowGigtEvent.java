/*
 * Empty marker event with no fields; posting an instance is the whole message.
 */
package com.ixnetor.community.entity.eventbus.room;

public  class RoomShowGigtEvent {
}
