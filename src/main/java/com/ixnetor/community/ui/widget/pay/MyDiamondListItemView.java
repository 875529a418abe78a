/*
 * Row view for a diamond recharge list. It inflates its layout into itself once, at construction.
 * setData then fills the count, price and bonus text from one list entry and toggles the divider
 * and the recommend marker.
 */
package com.ixnetor.community.ui.widget.pay;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RechargeHotData;

/**
 * Description:充值页面钻石列表item
 * PackageName: com.ixnetor.community.ui.widget.pay
 */
public class MyDiamondListItemView extends LinearLayout {
    private TextView tvDiamondNum;
    private TextView tvGiveMore;
    private TextView tvDiamondPrice;
    private View vRecommend;
    private View v_dash_line;
    /**
     * Colors captured from the layout right after inflation. A row recoloured orange for a diamond
     * bonus can then be restored when it is later bound to a silver-coin bonus.
     */
    private ColorStateList giveMoreDefaultColors;

    public MyDiamondListItemView(Context context) {
        super(context);
        initView();
    }

    public MyDiamondListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View inflate = View.inflate(getContext(), R.layout.view_buy_diamond_list, this);
        tvDiamondNum = (TextView) inflate.findViewById(R.id.tv_buy_diamond_num);
        tvGiveMore = (TextView) inflate.findViewById(R.id.tv_buy_diamond_give_more);
        giveMoreDefaultColors = tvGiveMore.getTextColors();
        tvDiamondPrice = (TextView) inflate.findViewById(R.id.tv_buy_diamond_price);
        vRecommend = inflate.findViewById(R.id.v_buy_diamond_recommend);
        v_dash_line = inflate.findViewById(R.id.v_dash_line);
    }

    /**
     * isShow controls only the dashed divider. Hiding uses INVISIBLE, so the row keeps the
     * divider's space either way.
     */
    public void setData(RechargeHotData.DataBean.DataEntity diamondItemBean, boolean isShow) {
        if (diamondItemBean == null) {
            return;
        }
        tvDiamondNum.setText(diamondItemBean.diamond + "");
        tvDiamondPrice.setText("￥" + diamondItemBean.amount);
        if (isShow) {
            v_dash_line.setVisibility(VISIBLE);
        } else {
            v_dash_line.setVisibility(INVISIBLE);
        }
        // A nonzero addnum wins over coinnum. With addnum 5 and coinnum 10, the row shows the
        // addnum bonus in orange and omits the coin count. The label is hidden only when both are
        // 0, and INVISIBLE keeps its space.
        if (diamondItemBean.addnum == 0) {
            if (diamondItemBean.coinnum == 0) {
                tvGiveMore.setVisibility(INVISIBLE);
            } else {
                tvGiveMore.setVisibility(VISIBLE);
                tvGiveMore.setTextColor(giveMoreDefaultColors);
                tvGiveMore.setText("送" + diamondItemBean.coinnum + "银币");
            }
        } else {
            tvGiveMore.setVisibility(VISIBLE);
            tvGiveMore.setTextColor(getResources().getColor(R.color.orange_text_color));
            tvGiveMore.setText("送" + diamondItemBean.addnum + "粉钻");
        }
        // Any nonzero sale value shows the recommend marker.
        if (diamondItemBean.sale == 0) {
            vRecommend.setVisibility(INVISIBLE);
        } else {
            vRecommend.setVisibility(VISIBLE);
        }
    }
}
