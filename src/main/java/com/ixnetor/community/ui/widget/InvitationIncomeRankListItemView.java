/*
 * Rank list item that inflates the invitation income item layout into this FrameLayout and looks
 * up its head, name, level, diamond icon and diamond count views. The type parameter T is the
 * element type of the list that setData accepts.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.community.R;

import java.util.List;

/**
 * 邀请收益榜——item
 */

public class InvitationIncomeRankListItemView<T> extends FrameLayout {
    private List<T> dataList;

    private RichBgWithIconView richBgWithIcon;
    private YzImageView yzivHead;
    private YzTextView yztvName;
    private YzImageView yzivZhaiLevel;
    private YzImageView yzivDiamond;
    private YzTextView yztvDiamondNum;
    private Context context;

    public InvitationIncomeRankListItemView(Context context) {
        this(context, null);
    }

    public InvitationIncomeRankListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this view as the root attaches the layout's views to it, so the
        // findViewById calls below search those views.
        LayoutInflater.from(context).inflate(R.layout.item_invitation_income_rank_list, this);
        yzivHead = (YzImageView) findViewById(R.id.yziv_head);
        yztvName = (YzTextView) findViewById(R.id.yztv_name);
        yzivZhaiLevel = (YzImageView) findViewById(R.id.yziv_zhai_level);
        yzivDiamond = (YzImageView) findViewById(R.id.yziv_diamond);
        yztvDiamondNum = (YzTextView) findViewById(R.id.yztv_diamond_num);
    }

    public void setData(List<T> dataList){
    }
}
