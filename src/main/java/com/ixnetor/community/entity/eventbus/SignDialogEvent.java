package com.ixnetor.community.entity.eventbus;

/**
 *签到弹窗
 */
public class SignDialogEvent {
}
