/*
 * Floating bubble for a password red packet. The constructor builds a vertical layout with a black
 * title line and an orange message line, measures it, and makes the window focusable,
 * outside-touchable and wrap-content. show() places the bubble directly above a given view using
 * that measured height. Callers set the message text and a click listener for the whole bubble.
 */
package com.ixnetor.community.ui.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixnetor.community.R;

/**
 * 口令红包
 */

public class CommandHongBaoPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {
    
    private Context context;
    private TextView titleView;
    private TextView msgView;
    private LinearLayout contentView;
    
    public CommandHongBaoPopupWindow(Context context) {
        super(context);
        initView(context);
        setContentView(contentView);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_transparent));
        // show() uses the height measured here, which reflects the layout at this moment: an empty
        // title and message. Text set later does not update the stored measurement.
        contentView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        setFocusable(true);
        setOutsideTouchable(true);
        setOnDismissListener(this);
        // Default title; callers can replace it through setTitleText.
        setTitleText("请点击输入口令领取红包:");
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
    }
    
    private void initView(Context context) {
        this.context = context;
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setGravity(Gravity.CENTER);
        contentView.setBackgroundResource(R.drawable.icon_command_hongbao_popwin_bg);
        // Clickable, so the listener given to setOnClickListener receives taps anywhere on the
        // bubble.
        contentView.setClickable(true);
        titleView = new TextView(context);
        titleView.setTextSize(12);
        titleView.setTextColor(Color.BLACK);
        contentView.addView(titleView);
        msgView = new TextView(context);
        msgView.setTextSize(14);
        msgView.setTextColor(context.getResources().getColor(R.color.orange_text_color));
        contentView.addView(msgView);
    }
    
    public void setTitleText(CharSequence text) {
        titleView.setText(text);
    }
    
    public void setMsgText(CharSequence text) {
        msgView.setText(text);
    }
    
    public CharSequence getMsgText() {
        return msgView.getText();
    }
    
    /**
     * 设置背景透明度
     *
     * @param alpha 窗口透明度
     * @param flag  是否变暗背景
     */
    private void background(float alpha, boolean flag) {
        WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        if (flag) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
    
    @Override
    public void onDismiss() {
    }
    
    public void setOnClickListener(View.OnClickListener listener) {
        contentView.setOnClickListener(listener);
    }
    
    /**
     * Shows the bubble at the anchor's screen position, shifted up by its measured height, so its
     * bottom edge meets the anchor's top edge. For example, an anchor at y=500 and a bubble
     * measured at 80 put the bubble's top at y=420.
     */
    public void show(View v) {
        
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - contentView.getMeasuredHeight());
    }
}
