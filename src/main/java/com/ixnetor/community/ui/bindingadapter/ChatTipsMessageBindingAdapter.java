/*
 * Makes the tail of a tips message clickable in the primary colour, from the last occurrence of
 * the send_zhaiyou_confirm string to the end. A click calls startZhaiyouApply for message.touid.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SpannableUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage;
import com.ixnetor.community.util.ZhaiyouApplyHelper;

/**
 * 描述：用于处理聊天消息的提示信息
 */
public class ChatTipsMessageBindingAdapter {
    @BindingAdapter(value = {"message","baseView"}, requireAll = false)
    public static void setDeletFriendTips(TextView tv, SingleTipsMessage message , final BaseView baseView) {
        // If context lacks the phrase, lastIndexOf gives -1 as the start. With the phrase at index
        // 14 of a 20-character context, characters 14 to 20 are clickable.
        SpannableUtils.setClickSpan(tv, message.context.lastIndexOf(ResourceUtils.getString(R.string.send_zhaiyou_confirm)), message.context.length(), new SpannableString(message.context),ResourceUtils.getColor(R.color.primary_color),new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new helper is built on each click, using the baseView captured at bind time.
                new ZhaiyouApplyHelper(baseView).startZhaiyouApply(message.touid,false);
            }
        });
    }

}
