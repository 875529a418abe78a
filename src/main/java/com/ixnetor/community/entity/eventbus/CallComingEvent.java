/*
 * Carries one int type set by the poster. The class checks no range.
 */
package com.ixnetor.community.entity.eventbus;

public class CallComingEvent {

    public int type;//1 回到房间打开弹窗 2 关闭弹窗

    public CallComingEvent(int type) {
        this.type = type;
    }
}
