package com.ixnetor.community.entity.eventbus;

/**
 * 签到
 */
public class SignEvent {
}
