/*
 * Shows a multi-line system message: a title and time on top, a second-line text, and a container
 * for the main content below. Its constructor inflates the layout into this view and binds each
 * child to a public field, which callers then fill in. The time and main content fields come from
 * the base class.
 */
package com.ixnetor.community.ui.widget.yazhaimsg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

/*
IxneTor System Msg 亚宅系统消息多行消息视图
  */
public class IxneTorMsgMultiLineView extends BaseIxnetorSystemMsgView {
    public TextView  mTopMsgTitle;//上面第一行的标题
    public TextView  mTopMsgTime   ;
    public TextView  mTopMsgContent;//上面第二行内容
    public LinearLayout mBottomMsgContentLayout;//主要内容存放的布局

    public IxneTorMsgMultiLineView(Context context) {
        this(context, null);
    }

    public IxneTorMsgMultiLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super(), so the LinearLayout exists as the attach root before children are
        // inflated into it.
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // the children just added.
        View inflate = inflater.inflate(R.layout.ixnetor_msg_multi_line_view, this, true);
        ixnetorMsgTime = (TextView) inflate.findViewById(R.id.ixnetor_msg_time);
        mTopMsgTitle = (TextView) inflate.findViewById(R.id.top_msg_title);
        mTopMsgTime = (TextView) inflate.findViewById(R.id.top_msg_time);
        mTopMsgContent = (TextView) inflate.findViewById(R.id.top_msg_content_tv);
        // This LinearLayout is where callers place the message's content rows.
        mBottomMsgContentLayout = (LinearLayout) inflate.findViewById(R.id.ixnetor_msg_bottom_content_layout);
        mMainContent = (LinearLayout) inflate.findViewById(R.id.main_content);
    }
}
