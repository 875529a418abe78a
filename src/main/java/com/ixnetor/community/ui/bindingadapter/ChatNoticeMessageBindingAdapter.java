/*
 * Renders friend-relation notices in a chat. Type 1 fills the friend_has_defriend template with
 * the friend's display name and the cancel_defriend phrase, and makes that phrase a coloured link
 * that opens DefriendFragment. Type 2 shows has_cancel_defriend with the name.
 */
package com.ixnetor.community.ui.bindingadapter;

import android.databinding.BindingAdapter;
import android.text.SpannableString;
import android.widget.TextView;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.SingleNoticeMessage;
import com.ixnetor.community.ui.biz.defriend.DefriendFragment;
import com.ixnetor.community.util.ViewUtils;

public class ChatNoticeMessageBindingAdapter {

    @BindingAdapter(value = {"message","friend","baseView"},requireAll = false)
    public static void setDefriendNotice(TextView tv, SingleNoticeMessage message, Friend friend, BaseView baseView) {
        // Without a friend there is no display name, so the view keeps its previous text; message
        // must still be non-null whenever friend is set.
        if(null==friend){
            return;
        }
//        Byte notie_type + 1: 解除二人关系，无返回,+2:恢复二人关系,
        String text = YzApplication.context.getString(R.string.cancel_defriend);
        final int noticeType = message.noticeType;
        if (noticeType == 1) {
            String defriendText = YzApplication.context.getString(R.string.friend_has_defriend).replace("#FRIEND#", friend.getDisplayName()).replace("#CANCEL_DEFRIEND#", text);
            // The link range is the last text.length() characters, so it covers the cancel phrase
            // only when #CANCEL_DEFRIEND# ends the template.
            int start = defriendText.length() - text.length();
            int end = defriendText.length();
            tv.setText(defriendText);
            ViewUtils
                    .setTextViewClickWithProcessColor(tv, new SpannableString(defriendText), YzApplication.context.getResources().getColor(R.color.primary_color), v -> {
                        baseView.startFragment(DefriendFragment.class);
                    }, start
                            , end);
        } else if (noticeType == 2) {
            // Any other noticeType leaves the text unchanged.
            text =YzApplication.context.getString(R.string.has_cancel_defriend).replace("#FRIEND#",friend.getDisplayName());
            tv.setText(text);
        }
    }
}
