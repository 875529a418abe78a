/*
 * Shows one title and content row of a system message. Besides inflating and binding both text
 * views, it can measure how wide the title text needs to be and apply a given pixel width to the
 * title. These two methods work as a pair.
 */
package com.ixnetor.community.ui.widget.yazhaimsg;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

/**
 * 消息 item显示单条消息
 *
 */
public class IxneTorSysMsgItemView extends LinearLayout {
    public TextView mItemTitle;//消息的标题
    public TextView mItemContent;//具体的消息内容，即每条消息的具体内容

    public IxneTorSysMsgItemView(Context context) {
        this(context, null);
    }

    public IxneTorSysMsgItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.ixnetor_msg_bottom_content_item_view, this, true);
        mItemTitle = (TextView) inflate.findViewById(R.id.item_title);
        mItemContent = (TextView) inflate.findViewById(R.id.item_content);
    }

    //设置标题的宽度
    public void setTitleItemWidth(int width){
        // A title that is INVISIBLE or GONE keeps its layout params; only a visible title is
        // resized.
        if( mItemTitle!=null && mItemTitle.getVisibility() == View.VISIBLE ){
            ViewGroup.LayoutParams layoutParams = mItemTitle.getLayoutParams();
            layoutParams.width = width;
            mItemTitle.setLayoutParams(layoutParams);
        }
        // Runs even when the title was skipped, so the row is laid out again in every case.
        requestLayout();
    }

    /**
     * Returns the title's text width in pixels as drawn by its own paint, or 0 when the title is
     * missing or not VISIBLE.
     */
    public int getTitleItemWidth(){
        int ret = 0 ;
        if( (null!=mItemTitle) && mItemTitle.getVisibility() ==VISIBLE ){
            // Leading and trailing spaces are trimmed, so they add nothing to the measured width.
            String trim = mItemTitle.getText().toString().trim();
            TextPaint paint = mItemTitle.getPaint();
            float textlen = paint.measureText(trim);
            // Rounds up so the text is not clipped; for example, a measured 57.2 becomes 58.
            ret = (int) Math.ceil(textlen);
        }
        return ret;
    }
}
