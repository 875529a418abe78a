/*
 * Shows a system message with a large picture, a caption and a body text. After inflating and
 * binding the fields, it sizes the picture from the screen width so that its height is a fixed
 * fraction of its width.
 */
package com.ixnetor.community.ui.widget.yazhaimsg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.widget.ForbidScrollLinkTextView;

/**
 * 亚宅头条消息中，带图片的消息类型视图
 */
public class IxneTorMsgWithPicView extends BaseIxnetorSystemMsgView {
    public YzImageView mMsgPic;//消息上的图片
    public TextView mPicDesc ; //图片的文字描述
    public ForbidScrollLinkTextView mBottomMsgContent;//头条消息内容
    /**
     * Used below as height divided by width: the height is 0.6 times the width.
     */
    public final double FACTOR = 0.6 ;//图片宽高比

    public IxneTorMsgWithPicView(Context context) {
        this(context, null);
    }

    public IxneTorMsgWithPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.ixnetor_msg_with_pic_view, this, true);
        ixnetorMsgTime = (TextView) inflate.findViewById(R.id.ixnetor_msg_time);
        mMsgPic = (YzImageView) inflate.findViewById(R.id.ixnetor_msg_iv);
        mPicDesc = (TextView) inflate.findViewById(R.id.pic_desc);
        mBottomMsgContent = (ForbidScrollLinkTextView) inflate.findViewById(R.id.bottom_msg_content);
        mMainContent = (LinearLayout) inflate.findViewById(R.id.main_content);
        // The cast needs the image's parent in the layout to be a RelativeLayout; a different
        // parent type would throw here.
        RelativeLayout.LayoutParams layparams = (RelativeLayout.LayoutParams) mMsgPic.getLayoutParams();
        // The width is the screen width minus 44dp converted to pixels. For example, on a
        // 1080-pixel screen where 44dp is 132 px, the width is 948.
        layparams.width = ScreenUtils.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(),44);
        // With that width of 948, the height is 948 × 0.6 = 568.8, which the int cast truncates to
        // 568.
        layparams.height = (int) (layparams.width *FACTOR);
    }
}
