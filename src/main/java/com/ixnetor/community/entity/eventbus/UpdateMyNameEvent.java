/*
 * One-field result event whose public success flag receivers read directly.
 */
package com.ixnetor.community.entity.eventbus;

public class UpdateMyNameEvent {
    public boolean success;

    /**
     * 判断昵称修改的状态
     *
     * @param success  true：成功;false：失败
     */
    public UpdateMyNameEvent(boolean success) {
        this.success = success;
    }
}
