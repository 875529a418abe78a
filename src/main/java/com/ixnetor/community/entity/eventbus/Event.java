package com.ixnetor.community.entity.eventbus;

public class Event<T> {
}
