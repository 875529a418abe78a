package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixnetor.community.R;

/**
 * One recent photo in the chat photo strip: the photo (iv_recent) with a check mark
 * (iv_checkbox) in its corner.
 */
public class ViewChatRecentPic extends FrameLayout {

    public ViewChatRecentPic(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_chat_recent_pic, this, true);
    }
}
