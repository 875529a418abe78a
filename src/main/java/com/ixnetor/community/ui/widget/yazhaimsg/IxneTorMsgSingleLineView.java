/*
 * Shows a system message whose body is a single text line, beside the shared time label and main
 * content container. The constructor inflates the layout into this view and binds the fields,
 * which callers then set directly.
 */
package com.ixnetor.community.ui.widget.yazhaimsg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

/**
 * 亚宅头条中中单行消息显示视图
 */
public class IxneTorMsgSingleLineView  extends BaseIxnetorSystemMsgView{
    public TextView mSingleMsgContentTv  ;//消息内容

    public IxneTorMsgSingleLineView(Context context) {
        this(context, null);
    }

    public IxneTorMsgSingleLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view makes the returned View the root itself, so each findViewById
        // below searches the new children.
        View inflate = inflater.inflate(R.layout.ixnetor_msg_single_line_view, this, true);
        // Each lookup assumes the layout defines these ids; if one is missing, its field stays
        // null.
        mSingleMsgContentTv = (TextView) inflate.findViewById(R.id.single_ling_msg_content_tv);
        ixnetorMsgTime = (TextView) inflate.findViewById(R.id.ixnetor_msg_time);
        mMainContent = (LinearLayout) inflate.findViewById(R.id.main_content);
    }

}
