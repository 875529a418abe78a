/*
 * Carries one youth mode code from 0 to 6: close, open, two lock kinds, not opened, closed by the
 * app, and opened successfully.
 */
package com.ixnetor.community.entity.eventbus;

public class YouthModelEvent {
    // 0关闭青少年模式,1开启青少年模式
    public static final int CLOSE_YOUTH_MODE_TYPE = 0, OPEN_YOUTH_MODE_TYPE = 1;

    public static final int
         SHOW_YOUTH_MODE_OVERTIME_LOCK_TYPE = 2,
         SHOW_YOUTH_MODE_TIME_SLOT_LOCK_TYPE = 3;

    public static final int NOT_OPEN_YOUTH_MODE_TYPE = 4, APP_CLOSE_YOUTH_MODE_TYPE = 5;

    public static final int OPEN_YOUTH_MODE_SUCCESS_TYPE = 6;

    public int type;

    public YouthModelEvent(int type) {
        this.type = type;
    }
}
