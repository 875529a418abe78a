/*
 * Draws a hong bao chat message as a bubble whose size comes entirely from a background image. A
 * key icon and a two-line message sit over its middle, and a status label sits at its bottom.
 * setFrom must run first, because it chooses the background resource ids; setType then picks which
 * background and overlays show. setType and setGrabState share the type and grabState fields, and
 * each one reapplies the other's effect. setMessage only changes the text and can be called at any
 * time.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.community.R;

public class HongBaoMessageRecordView extends RelativeLayout {

    private static final float CENTER_RATIO = 0.52678573f;
    private static final float MSG_VIEW_TOP_RATIO = 0.5714286f;
    private static final float BOTTOM_TITLE_VIEW_TOP_RATIO = 0.74285716f;

    private static final int MSG_MARGIN_SMALLER = 20;
    private static final int MSG_MARGIN_BIGGER = 36;
    /**
     * msgView always reserves exactly this many text lines, whatever the length of the message.
     */
    private static final int ROW_COUNT = 2;

    private ImageView backgroundView;
    private ImageView keyView;
    private TextView bottomTitleView;
    private TextView msgView;

    /**
     * 普通的红包消息
     */
    public static final int COMMON_HONG_BAO = 0;
    /**
     * 口令红包消息
     */
    public static final int COMMAND_HONG_BAO = 1;

    /**
     * 普通状态
     */
    public static final int STATE_NORMAL = 0;
    /**
     * 被自己抢了
     */
    public static final int STATE_GRABBED_BY_ME = 1;
    /**
     * 被别人抢了
     */
    public static final int STATE_GRABBED_BY_OTHER = 2;

    /**
     * 红包类型
     */
    private int type = -1;

    /**
     * 红包显示状态
     */
    private int grabState = STATE_NORMAL;


    private RelativeLayout msgLayout;

    /**
     * Background resource ids chosen by setFrom; they stay 0 until setFrom has run.
     */
    private int commonHongBaoBg;
    private int commandHongBaoBg;

    private int commonHongBaoGrabbedBg;
    private RelativeLayout rlContent;

    public HongBaoMessageRecordView(Context context) {
        this(context, null);
    }

    public HongBaoMessageRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HongBaoMessageRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);

        //初始化默认文本颜色和大小
        msgView.setTextSize(12);
        msgView.setTextColor(context.getResources().getColor(R.color.hong_bao_orange_text));

        bottomTitleView.setTextSize(12);
        bottomTitleView.setTextColor(Color.WHITE);
        keyView.setImageResource(R.mipmap.icon_room_command_hong_bao_key);
    }


    private void initView(Context context) {

        //背景图片
        backgroundView = new ImageView(context);
        rlContent = new RelativeLayout(context);
        // The id must be set before the bottom label's ALIGN_BOTTOM rule reads it, or that rule
        // would have no anchor. keyView's id is set early for the same reason, for the RIGHT_OF
        // rule.
        backgroundView.setId(R.id.background);
        // Added first with default wrap-content params, so it sits at the top-left and every later
        // child is drawn over it.
        addView(backgroundView);

        //消息视图
        msgLayout = new RelativeLayout(context);
        msgLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        msgLayout.setId(R.id.image_view);
        //key
        keyView = new ImageView(context);
        keyView.setId(R.id.head_view);
        msgLayout.addView(keyView);

        //文字
        msgView = new TextView(context);
        msgView.setLines(ROW_COUNT);
        LayoutParams msgLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        msgLayoutParams.addRule(RIGHT_OF, keyView.getId());
        msgLayout.addView(msgView, msgLayoutParams);

        LayoutParams msgViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The message row spans the full width and is centred vertically, then pushed down by its
        // 20dp top padding.
        msgViewParams.addRule(CENTER_VERTICAL);
        msgLayout.setPadding(0, DensityUtil.dip2px(context, 20), 0, 0);
        addView(msgLayout, msgViewParams);


        //底部视图
        bottomTitleView = new TextView(context);
        LayoutParams bottomTitleViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bottomTitleViewParams.addRule(ALIGN_BOTTOM, backgroundView.getId());
        bottomTitleViewParams.addRule(CENTER_HORIZONTAL);
        //设置bottomMargin
        bottomTitleViewParams.bottomMargin = DensityUtil.dip2px(context, 10);
        addView(bottomTitleView, bottomTitleViewParams);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super measures the children first; the view then reports the background's measured size
        // as its own, so the background image alone decides the bubble's width and height.
        setMeasuredDimension(backgroundView.getMeasuredWidth(),
                backgroundView.getMeasuredHeight());
    }

    public void setFrom(boolean isFrom) {

        RelativeLayout.LayoutParams layoutParams = (LayoutParams) msgLayout.getLayoutParams();
        if (isFrom) {
            commonHongBaoBg = R.mipmap.icon_hongbao_message_from;
            commandHongBaoBg = R.mipmap.icon_command_hongbao_message_from;
            commonHongBaoGrabbedBg = R.mipmap.icon_hongbao_message_from_grabbed;

            // With isFrom true the message row gets 20px on the left and 36px on the right; false
            // swaps the two. These are plain pixels, not dp.
            layoutParams.leftMargin = MSG_MARGIN_SMALLER;
            layoutParams.rightMargin = MSG_MARGIN_BIGGER;
        } else {
            commonHongBaoBg = R.mipmap.icon_hongbao_message_to;
            commandHongBaoBg = R.mipmap.icon_command_hongbao_message_to;
            commonHongBaoGrabbedBg = R.mipmap.icon_hongbao_message_to_grabbed;
            layoutParams.leftMargin = MSG_MARGIN_BIGGER;
            layoutParams.rightMargin = MSG_MARGIN_SMALLER;
        }
        // Only the margins and the stored ids change here. The background already shown is not
        // reloaded until setType or setGrabState runs again.
        msgLayout.setLayoutParams(layoutParams);
    }

    public void setType(int type) {
        this.type = type;

        // A type other than the two constants skips both branches and keeps the current overlays
        // and background.
        if (type == COMMON_HONG_BAO) {
            keyView.setVisibility(GONE);
            bottomTitleView.setVisibility(GONE);
            backgroundView.setImageResource(commonHongBaoBg);
        } else if (type == COMMAND_HONG_BAO) {
            keyView.setVisibility(VISIBLE);
            bottomTitleView.setVisibility(VISIBLE);
            backgroundView.setImageResource(commandHongBaoBg);
        }
        // Reapplying the grab state can override what was just set. For the command type in
        // STATE_NORMAL, the bottom label made visible above is hidden again. For the common type
        // in STATE_GRABBED_BY_ME, the grabbed background replaces commonHongBaoBg.
        setGrabState(grabState);
    }

    public int getType() {
        return type;
    }

    public void setGrabState(int state) {
        this.grabState = state;
        // Only states other than STATE_NORMAL and STATE_GRABBED_BY_OTHER reach this branch, for
        // example STATE_GRABBED_BY_ME. Both excluded states take the else branch and hide the
        // label.
        if (state != STATE_NORMAL && state != STATE_GRABBED_BY_OTHER) {
            if (type == COMMON_HONG_BAO) {
                backgroundView.setImageResource(commonHongBaoGrabbedBg);
            } else {
                backgroundView.setImageResource(commandHongBaoBg);
            }
            bottomTitleView.setVisibility(VISIBLE);
            bottomTitleView.setText("已领取");
            bottomTitleView.setTextColor(getResources().getColor(R.color.hong_bao_orange_text));
        } else {
            bottomTitleView.setTextColor(Color.WHITE);
            bottomTitleView.setVisibility(GONE);
        }
        // The background drawable may have changed size, and onMeasure takes the view's size from
        // it, so a new layout pass is needed.
        requestLayout();
    }

    public int getGrabState() {
        return grabState;
    }

    /**
     * 设置需要显示的消息
     */
    public void setMessage(String msg) {
        msgView.setText(msg);
    }


}
