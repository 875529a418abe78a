package com.ixnetor.community.entity.eventbus;

public class CallDisConnectEvent {
}
