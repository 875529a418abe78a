package com.ixnetor.community.entity.eventbus;

/**
 * 我的页面重新显示签到项
 */
public class MyInfoSignEvent {
}
