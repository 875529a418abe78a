package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;

import com.ixnetor.community.ui.widget.HongBaoMessageRecordView;

/**
 * 描述：用于红包消息记录
 */
public class HongBaoMessageRecordViewBindingAdapter {

    /**
     * With requireAll false, unset ints arrive as 0 and unset booleans as false. type 1 maps to
     * COMMON_HONG_BAO, and any other value, including an unset 0, maps to COMMAND_HONG_BAO.
     */
    @BindingAdapter(value = {"type", "message", "grabState", "isFromMe"}, requireAll = false)
    public static void setMessage(HongBaoMessageRecordView hongBaoView, int type, String message, int grabState, boolean isFromMe) {
        hongBaoView.setFrom(isFromMe);
        if (type == 1) {
            hongBaoView.setType(HongBaoMessageRecordView.COMMON_HONG_BAO);
        } else {
            hongBaoView.setType(HongBaoMessageRecordView.COMMAND_HONG_BAO);
        }
        hongBaoView.setMessage(message);
        hongBaoView.setGrabState(grabState);
    }
}
