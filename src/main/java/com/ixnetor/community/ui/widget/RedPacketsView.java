/*
 * Builds a red-packet card: a vertical LinearLayout with a fixed background image, three quarters
 * of the screen wide and as tall as the background's aspect ratio needs, holding an avatar image
 * and an inflated bottom panel. Both children are sized as percentages of that computed height, so
 * width and height are set before either is added. The type given at construction decides whether
 * the detail link and tips start shown. setUser, setState, setChengzuanCount and setMsg then fill
 * the panel, and they rely on init having already looked up every text view.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.UnitUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.util.UiTool;

/**
 * 自己的红包view
 */

public class RedPacketsView extends FrameLayout {
    private LinearLayout parentLayout;
    private int         height;
    private int         width;
    private YzImageView imageView;
    private TextView    tv_from;
    private TextView    tv_see_detail;
    private TextView    tv_tips;
    private TextView    tv_no_red_packets;
    private View        bottomView;
    private TextView    tv_chengzuan;
    private TextView    tv_count;
    /**
     * 1 hides the detail link and tips and 2 shows them; any other value, including the 0 left by
     * the XML constructor, keeps the visibility from the inflated layout. It is read only once,
     * during init.
     */
    private int         type;

    public RedPacketsView(Context context, int type) {
        super(context);
        // Assigned before init because setBottomView reads it while building the panel.
        this.type = type;
        init();
    }

    public RedPacketsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // type stays 0 here, so setBottomView leaves the detail link and tips as the layout file
        // declares them.
        init();
    }

    private void init() {
        //背景
        parentLayout = new LinearLayout(getContext());
        parentLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLayout.setBackgroundResource(R.mipmap.icon_red_packets_bg);
        addView(parentLayout);
        //完全自适应屏幕 背景控件宽高为 503*651

        width = ScreenUtils.getScreenWidth(getContext()) * 3 / 4;
        height = (int) (width * 651f / 503f);
        //设置背景 控件宽高
        parentLayout.getLayoutParams().width = width;
        parentLayout.getLayoutParams().height = height;

        //头像
        setFaceImageView();
        //最底下内容
        setBottomView();
        // The width and height were written straight into the params object, so a layout request
        // is needed for them to take effect.
        requestLayout();
    }

    /**
     * 按百分比获取高度像素
     *
     * @param percent
     * @return
     */
    private int getHeightPx(int percent) {
        // Dividing as a float first keeps the fraction; with height 1048, percent 18 gives
        // (int)188.64 = 188.
        return (int) (height / 100f * percent);
    }

    private void setFaceImageView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.yz_imageview, null);
        imageView = (YzImageView) view.findViewById(R.id.image);
        // The avatar is a square 18% of the card height and sits another 18% below the top, so it
        // is 188 px at height 1048.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getHeightPx(18), getHeightPx(18));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = getHeightPx(18);
        imageView.setLayoutParams(params);
        parentLayout.addView(view);
    }

    /**
     * 是否显示'查看'
     *
     * @param visible
     */
    public void setDetailVisible(boolean visible) {
        // tv_see_detail is found in setBottomView, so this only works after construction.
        tv_see_detail.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 用户头像 ，用户名
     *
     * @param avatar
     * @param nickName
     * @param sex
     */
    public void setUser(String avatar, String nickName, int sex) {
        // The avatar path is normalised by UiTool before it goes to the image loader.
        avatar = UiTool.getSrcPic(avatar);

        ImageLoaderHelper.getInstance().showSmallImage(avatar, imageView);

        tv_from.setText("来自" + nickName);
    }

    /**
     * @param state 状态，不同状态刷新界面
     */
    public void setState(int state) {
        // Values other than 0 to 3 change nothing. States 1 and 2 use INVISIBLE for the detail
        // link, so it keeps its space. State 3 shows the message without setting its text, so
        // whatever text the view already holds stays. State 0 leaves the detail link as it was.
        switch (state) {
            case 0:
                //有灵像
                tv_no_red_packets.setVisibility(GONE);

                tv_chengzuan.setVisibility(VISIBLE);
                tv_count.setVisibility(VISIBLE);
                break;
            case 1:
                //待领取
                tv_chengzuan.setVisibility(GONE);
                tv_count.setVisibility(GONE);
                tv_no_red_packets.setVisibility(VISIBLE);
                tv_no_red_packets.setText("等待对方领取红包");
                tv_see_detail.setVisibility(View.INVISIBLE);//隐藏
                break;
            case 2:
                //已过期
                tv_chengzuan.setVisibility(GONE);
                tv_count.setVisibility(GONE);
                tv_no_red_packets.setVisibility(VISIBLE);
                tv_no_red_packets.setText("红包已过期");
                tv_see_detail.setVisibility(View.INVISIBLE);//隐藏
                break;
            case 3:
                //不足赠送
                tv_chengzuan.setVisibility(GONE);
                tv_count.setVisibility(GONE);
                tv_no_red_packets.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * @param count     成钻数量
     * @param chengzuan 对应钻石
     */
    public void setChengzuanCount(float count, String chengzuan) {
        tv_chengzuan.setText(chengzuan);
        // The amount is formatted by UnitUtils, while the label text is shown unchanged.
        tv_count.setText(UnitUtils.formatFloat(count));
    }

    /**
     * @param msg 提示信息
     */
    public void setMsg(String msg) {
        tv_tips.setText(msg);
    }


    /**
     * 设置 内容
     */
    private void setBottomView() {
        // Inflated with no parent, so no layout params come from the XML root; they are set by
        // hand below.
        bottomView = LayoutInflater.from(getContext()).inflate(R.layout.view_getting_red_packets_bottom, null);

        tv_chengzuan = (TextView) bottomView.findViewById(R.id.tv_chengzuan);
        tv_count = (TextView) bottomView.findViewById(R.id.tv_count);
        tv_from = (TextView) bottomView.findViewById(R.id.tv_from);
        tv_see_detail = (TextView) bottomView.findViewById(R.id.tv_see_detail);
        tv_tips = (TextView) bottomView.findViewById(R.id.tv_tips);
        if (type == 1) {
            tv_see_detail.setVisibility(GONE);
            tv_tips.setVisibility(GONE);
        } else if (type == 2) {
            tv_see_detail.setVisibility(VISIBLE);
            tv_tips.setVisibility(VISIBLE);
        }
        tv_no_red_packets = (TextView) bottomView.findViewById(R.id.tv_no_red_packets);
        // Height 0 with weight 1 lets the panel take all the vertical space left below the avatar.
        // The 5% margins come to 52 px each at height 1048.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params.topMargin = getHeightPx(5);
        params.weight = 1;
        params.bottomMargin = getHeightPx(5);
        bottomView.setLayoutParams(params);
        parentLayout.addView(bottomView);
    }

    /**
     * Like the other setters, this needs the view looked up in setBottomView.
     */
    public void setSeeDetailClick(OnClickListener listener) {
        tv_see_detail.setOnClickListener(listener);
    }

}
