package com.ixnetor.community.entity.eventbus;

/**
 * 拉黑或取消拉黑
 */
public class MarkBlackOperationEvent {
}
