/*
 * Shows a contest's ranking list with a leading or behind banner, the gap in points and a gift
 * icon, all read from a LiveSportRankListEntity. setLiveSportRankListEntity stores the entity and
 * calls updateView. updateView pads a two-entry list with a blank third row, hands the list to the
 * RecyclerView adapter and sizes the gap text by its value. Once setOnClickListener has been
 * called, row clicks in the list reach the same listener as clicks on the view.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.ranklist.LiveSportRankListEntity;
import com.ixnetor.community.ui.biz.live.adapter.LiveSportRankListAdapter;
import com.ixnetor.community.util.NumberUtils;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

public class LiveSportRankListView extends LinearLayout {

    private RecyclerView recyclerRankList;
    private YzImageView imgGift;
    private ImageView imgAnimatiomTop;
    private ImageView bgProgress;
    private TextView tvLeading;
    private YzTextView tvLeadingValue;
    private Context mContext;
    private LiveSportRankListAdapter liveSportRankListAdapter;
    private LiveSportRankListEntity liveSportRankListEntity;
    private View.OnClickListener mOnclickListener;

    public LiveSportRankListView(Context context) {
        this(context, null);
    }

    public LiveSportRankListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveSportRankListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(mContext, R.layout.view_live_sport_rank_list, this);

        recyclerRankList = (RecyclerView) findViewById(R.id.recycler_view_live_sport_rank_list);
        bgProgress = (ImageView) findViewById(R.id.bg_view_live_sport_rank_list_bottom);
        imgAnimatiomTop = (ImageView) findViewById(R.id.img_view_live_sport_top);
        tvLeading = (TextView) findViewById(R.id.tv_view_live_sport_leading);
        tvLeadingValue = (YzTextView) findViewById(R.id.tv_view_live_sport_leading_value);
        imgGift = (YzImageView) findViewById(R.id.img_view_live_sport_rank_list_gift);
        //初始化排名列表
        liveSportRankListAdapter = new LiveSportRankListAdapter(new ArrayList<LiveSportRankListEntity.ListBean>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerRankList.setLayoutManager(layoutManager);
        liveSportRankListAdapter.bindToRecyclerView(recyclerRankList);
        // A row click here passes the stored mOnclickListener to setOnClickListener. That call
        // also replaces this item listener with one that forwards later row clicks to the stored
        // listener.
        liveSportRankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setOnClickListener(mOnclickListener);
            }
        });

        // No entity exists during construction, so this call returns at once.
        updateView();
    }

    private void updateView() {
        if (liveSportRankListEntity == null || recyclerRankList == null) return;

        List<LiveSportRankListEntity.ListBean> list = liveSportRankListEntity.getList();

        // A list of exactly two entries gets a placeholder row, with an empty nickname, point and
        // rank of -1 and selfFlag 0, so three rows show. The row is added to the list that getList
        // returned.
        if(liveSportRankListEntity.getList() != null && liveSportRankListEntity.getList().size() ==2){
            LiveSportRankListEntity.ListBean listBean = new LiveSportRankListEntity.ListBean();
            listBean.setSelfFlag(0);
            listBean.setNickname("");
            listBean.setPoint(-1L);
            listBean.setRankValue(-1L);

            list.add(listBean);
        }

        // The text size is chosen from the gap value before the gap text is written.
        setTextSize(tvLeadingValue, liveSportRankListEntity.getDifValue());
        liveSportRankListAdapter.setNewData(list);
        tvLeadingValue.setText(NumberUtils.formatLiveSportPoint(liveSportRankListEntity.getDifValue()) + " ");

        // rankFlag 1 picks the leading background and text; any other value is treated as behind.
        if (liveSportRankListEntity.getRankFlag() == 1) {
            bgProgress.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_view_live_sport_rank_list_leading));
            tvLeading.setText(R.string.tv_view_live_sport_leading);
        } else {
            bgProgress.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_view_live_sport_rank_list_backward));
            tvLeading.setText(R.string.tv_view_live_sport_backward);
        }

        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(liveSportRankListEntity.getIcon()), imgGift);
        // A gap above 9999 gets a 4 px bottom margin and others get 6 px; the top margin is 0 in
        // both cases. The values are raw pixels.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvLeadingValue.getLayoutParams();
        if (liveSportRankListEntity.getDifValue() > 9999) {
            layoutParams.bottomMargin = 4;
            layoutParams.topMargin = 0;
        } else {
            layoutParams.bottomMargin = 6;
            layoutParams.topMargin = 0;
        }

        tvLeadingValue.setLayoutParams(layoutParams);
    }

    /**
     * Shrinks the text as the number grows: above 9,999,999 it is size 10, above 99,999 size 12,
     * otherwise 14. For example, 150000 gets 12.
     */
    private void setTextSize(TextView textView, long point) {
        if (point > 9999999) {
            textView.setTextSize(10);
        } else if (point > 99999) {
            textView.setTextSize(12);
        } else {
            textView.setTextSize(14);
        }

    }

    public void setLiveSportRankListEntity(LiveSportRankListEntity liveSportRankListEntity) {
        this.liveSportRankListEntity = liveSportRankListEntity;
        updateView();
    }

    /**
     * Sets the listener on the view and stores it. It also installs an item listener that calls it
     * with the clicked row's view, so rows and the view share one handler. With a null listener,
     * row clicks do nothing. The adapter check covers calls made before initView has created the
     * adapter.
     */
    @Override
    public void setOnClickListener(@Nullable final OnClickListener l) {
        super.setOnClickListener(l);
        mOnclickListener = l;
        if (null != liveSportRankListAdapter) {
            liveSportRankListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (l != null) {
                        l.onClick(view);
                    }
                }
            });
        }

    }

}
