package com.ixnetor.community.entity.eventbus;

/**
 * 预约或取消预约
 */
public class SubEvnet {
}
