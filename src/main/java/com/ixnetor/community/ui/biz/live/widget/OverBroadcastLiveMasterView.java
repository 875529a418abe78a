/*
 * Shows the broadcaster a summary once their live broadcast ends: duration, tickets gained,
 * diamonds gained, viewer count and new followers, each set by the host through its own setter.
 * Every constructor inflates the same layout, and only the back-to-room button is wired to a
 * click, which the host receives through ViewOnClickListener.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixnetor.common.util.UnitUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.live.view.BaseLiveViewImpl;
import com.ixnetor.community.ui.widget.YzTextView;

public class OverBroadcastLiveMasterView extends RelativeLayout implements View.OnClickListener, BaseLiveViewImpl.BaseLiveViewInterface {

    private YzTextView duration;
    private YzTextView addZhaiTicket;
    private YzTextView circuseeNum;
    private YzTextView addAttention;
    private YzTextView backRoom;
    private ImageView iv_live_over_bg;
    private ViewOnClickListener viewListener;
    private Context context;
    private View container_add_diamond;
    private YzTextView yztv_add_diamond;

    public OverBroadcastLiveMasterView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public OverBroadcastLiveMasterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public OverBroadcastLiveMasterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_over_broadcast_live, this, true);
        duration = (YzTextView) findViewById(R.id.yztv_broadcast_live_duration);
        addZhaiTicket = (YzTextView) findViewById(R.id.yztv_add_zhai_ticket);
        circuseeNum = (YzTextView) findViewById(R.id.yztv_circusee_num);
        addAttention = (YzTextView) findViewById(R.id.yztv_add_attention);
        backRoom = (YzTextView) findViewById(R.id.yztv_back_room);
        iv_live_over_bg = (ImageView) findViewById(R.id.iv_live_over_bg);
        yztv_add_diamond = (YzTextView) findViewById(R.id.yztv_add_diamond);
        container_add_diamond = findViewById(R.id.container_add_diamond);
        // Only backRoom gets a listener, so onClick below needs no id check.
        setButtonOnClickListener();
    }

    /**
     * 设置点击事件
     */
    private void setButtonOnClickListener() {
        backRoom.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the back button does nothing.
        if (viewListener != null) {
            viewListener.viewOnClick();
        }
    }

    /**
     * 设置直播时长
     *
     * @param duration
     */
    public void setBroadcastLiveDuration(long duration) {
        // The duration arrives in milliseconds and is truncated to whole seconds before
        // UnitUtils.roundingTime formats it; for example 125900 becomes 125.
        this.duration.setText(UnitUtils.roundingTime((int) (duration / 1000)));
    }

    /**
     * 设置摘票数
     */
    public void setAddZhaiTicket(long addZhaiTicket) {
        // Shown as the plain decimal value.
        this.addZhaiTicket.setText(addZhaiTicket + "");
    }

    /**
     * 设置钻石数
     */
    public void setAddDiamond(long addDiamond) {
        // Zero or negative amounts hide the whole diamond row instead of showing 0, and a later
        // positive value makes it visible again. Example: 0 hides it, 30 shows "30".
        if (addDiamond <= 0) {
            container_add_diamond.setVisibility(GONE);
        } else {
            container_add_diamond.setVisibility(VISIBLE);
            yztv_add_diamond.setText(addDiamond + "");
        }
    }

    /**
     * 设置围观人数
     *
     * @param circuseeNum
     */
    public void setCircuseeNum(long circuseeNum) {
        this.circuseeNum.setText(circuseeNum + "");
    }

    /**
     * 设置新增关注数
     *
     * @param newAttentionNum
     */
    public void setAddAttention(long newAttentionNum) {
        this.addAttention.setText(newAttentionNum + "");
    }

    public void setViewOnClickListener(ViewOnClickListener viewListener) {
        this.viewListener = viewListener;
    }

    @Override
    public ImageView getBackgroundView() {
        // Exposes the background image so code working through BaseLiveViewInterface can fill it.
        return iv_live_over_bg;
    }


    public static interface ViewOnClickListener {
        void viewOnClick();
    }

}
