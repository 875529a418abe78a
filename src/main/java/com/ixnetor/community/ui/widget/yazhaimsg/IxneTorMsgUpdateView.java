/*
 * Shows an update notice: a top title and time, then a bottom caption and a link-capable body,
 * wrapped in an update layout. The constructor inflates the layout into this view and assigns
 * every public field, including the shared time and main content fields from the base class.
 */
package com.ixnetor.community.ui.widget.yazhaimsg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.LinkTextView;

/**
 * Callers set the text on the public fields after construction, since this view has no setters of
 * its own.
 */
public class IxneTorMsgUpdateView extends BaseIxnetorSystemMsgView {
    public TextView     mTopMsgTitle;//上面第一得标题
    public TextView     mTopMsgTime   ;
    public TextView     mBottomMsgTitle;//更新提示说明
    public LinkTextView mBottomMsgContent;//更新提示内容
    public LinearLayout mUpdateLayout;

    public IxneTorMsgUpdateView(Context context) {
        this(context, null);
    }

    public IxneTorMsgUpdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.ixnetor_msg_update_view, this, true);
        ixnetorMsgTime = (TextView) inflate.findViewById(R.id.ixnetor_msg_time);
        mTopMsgTitle = (TextView) inflate.findViewById(R.id.top_msg_title);
        mTopMsgTime = (TextView) inflate.findViewById(R.id.top_msg_time);
        mBottomMsgTitle = (TextView) inflate.findViewById(R.id.bottom_msg_title);
        // The cast needs the layout's bottom_msg_content to be a LinkTextView, otherwise
        // construction throws ClassCastException.
        mBottomMsgContent = (LinkTextView) inflate.findViewById(R.id.bottom_msg_content);
        mUpdateLayout = (LinearLayout) inflate.findViewById(R.id.update_layout);
        mMainContent = (LinearLayout) inflate.findViewById(R.id.main_content);
    }
}
