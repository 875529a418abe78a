/*
 * Builds invite-call notices from string templates. #CALLTYPE# becomes the video or voice call
 * label, and #CALLINVITE# becomes the filled call_invite sentence. ViewUtils then receives the
 * TextView, a SpannableString copy, the primary colour, a click handler and the character range of
 * that sentence.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.text.SpannableString;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage;
import com.ixnetor.community.ui.biz.myinfo.fragment.VideoSetFragment;
import com.ixnetor.community.util.ViewUtils;

/**
 * 描述：用于邀请通话消息的显示
 */
public class ChatInviteCallMessageBindingAdapter {
    /**
     * NOTICE_TYPE_VIDEO builds a video invite and NOTICE_TYPE_VOICE a voice invite, and both make
     * the invite part clickable. NOTICE_TYPE_THIRD_PART shows a plain warning text, and any other
     * value leaves the text as it was.
     */
    @BindingAdapter(value = {"message", "baseView"}, requireAll = false)
    public static void setInviteCallMessage(TextView tv, SingleInviteCallMessage message, BaseView baseView) {
        // message must be non-null here. baseView may be null because requireAll is false, and it
        // is only read when the link is clicked.
        if (message.callType == SingleInviteCallMessage.NOTICE_TYPE_VIDEO) {
            String message1 = YzApplication.context.getString(R.string.call_invite).replace("#CALLTYPE#", ResourceUtils.getString(R.string.video_call));
            String str = YzApplication.context.getString(R.string.call_invite_all).replace("#CALLTYPE#", ResourceUtils.getString(R.string.video_call)).replace("#CALLINVITE#", message1);
            // The clickable range is the last message1.length() characters, which matches the
            // invite text only if #CALLINVITE# ends the call_invite_all template. For example, a
            // 30-character str with an 8-character message1 gives the range 22 to 30.
            int start = str.length() - message1.length();
            int end = str.length();
            tv.setText(str);
            ViewUtils.setTextViewClickWithProcessColor(tv, new SpannableString(str), YzApplication.context.getResources().getColor(R.color.primary_color), v -> {
                baseView.startFragment(VideoSetFragment.class);
            }, start,
                    end);
        } else if (message.callType == SingleInviteCallMessage.NOTICE_TYPE_VOICE) {
            // Same steps as the video branch, with the voice call label in both placeholders.
            String message1 = YzApplication.context.getString(R.string.call_invite).replace("#CALLTYPE#", ResourceUtils.getString(R.string.yz_voice_call));
            String str = YzApplication.context.getString(R.string.call_invite_all).replace("#CALLTYPE#", ResourceUtils.getString(R.string.yz_voice_call)).replace("#CALLINVITE#", message1);
            int start = str.length() - message1.length();
            int end = str.length();
            tv.setText(str);
            ViewUtils.setTextViewClickWithProcessColor(tv, new SpannableString(str), YzApplication.context.getResources().getColor(R.color.primary_color), v -> {
                baseView.startFragment(VideoSetFragment.class);
            }, start,
                    end);
        } else if (message.callType == SingleInviteCallMessage.NOTICE_TYPE_THIRD_PART) {
            // No click range is set for this warning text.
            tv.setText(ResourceUtils.getString(R.string.warn_by_use_third_part_word));
        }

    }
}
