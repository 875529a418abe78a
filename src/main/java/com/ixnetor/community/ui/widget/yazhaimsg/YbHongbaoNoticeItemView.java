/*
 * Shows a notice with a diamond count, a room name, a time and a tappable tips icon. The
 * constructor inflates the layout and binds the private views, and the setters write text into
 * them. Unlike its sibling views, it never assigns the base class's main content field, which
 * stays null here.
 */
package com.ixnetor.community.ui.widget.yazhaimsg;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.YzTextView;

public class YbHongbaoNoticeItemView extends BaseIxnetorSystemMsgView {
    private YzTextView yztv_diamond_num;
    private YzTextView yztv_room_name;
    private YzImageView yziv_hongbao_item_tips;

    public YbHongbaoNoticeItemView(@NonNull Context context) {
        this(context, null);
    }

    public YbHongbaoNoticeItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setTipsOnClickListener(View.OnClickListener listener) {
        // A null listener is ignored, so this method cannot clear a listener that was set earlier.
        if (listener != null) {
            yziv_hongbao_item_tips.setOnClickListener(listener);
        }
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The two-argument inflate attaches to a non-null root, so the lookups below are made on
        // this view directly.
        inflater.inflate(R.layout.view_yb_hongbao_notice_item, this);
        yztv_diamond_num = (YzTextView) findViewById(R.id.yztv_diamond_num);
        yztv_room_name = (YzTextView) findViewById(R.id.yztv_room_name);
        ixnetorMsgTime = (TextView) findViewById(R.id.ixnetor_msg_time);
        yziv_hongbao_item_tips = (YzImageView) findViewById(R.id.yziv_hongbao_item_tips);
    }

    public void setYzMsgTime(String msgTime) {
        // This relies on initView having found the time view; if the layout lacks that id, this
        // call throws NullPointerException.
        ixnetorMsgTime.setText(msgTime);
    }

    public void setDiamondNum(String diamondNum) {
        yztv_diamond_num.setText(diamondNum);
    }

    public void setRoomName(String roomName) {
        yztv_room_name.setText(roomName);
    }
}
