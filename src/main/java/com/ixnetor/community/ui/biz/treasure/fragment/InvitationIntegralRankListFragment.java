/*
 * Acts as a passive view for an integral rank list. Tab clicks are forwarded straight to the
 * presenter. The RecyclerView and refresh layout are exposed through the contract's getters, and
 * the view holds no list data of its own. The presenter side calls showMyRankView or
 * hideMyRankView to control the current user's own rank row. That row combines the logged-in
 * account's badge, avatar and name with the rank, recharge count and level passed in.
 */
package com.ixnetor.community.ui.biz.treasure.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentInvitationIntegralRankListBinding;
import com.ixnetor.community.databinding.LayoutEmptyListViewBinding;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.ui.biz.treasure.contract.InvitationIntegralRankListContract$View;
import com.ixnetor.community.ui.biz.treasure.model.InvitationIntegralRankListModel;
import com.ixnetor.community.ui.biz.treasure.presenter.InvitationIntegralRankListPresenter;
import com.ixnetor.community.ui.widget.RichBgWithIconView;
import com.ixnetor.community.ui.widget.TabUnderlineIndicatorView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

public class InvitationIntegralRankListFragment extends YzBaseFragment<FragmentInvitationIntegralRankListBinding, InvitationIntegralRankListModel, InvitationIntegralRankListPresenter>
        implements InvitationIntegralRankListContract$View, TabUnderlineIndicatorView.OnTabClickListener{


    private RecyclerView.LayoutManager rcvListLayoutManager;

    /**
     * Holds the layout's original rank-number text size, captured once, so that a real rank can
     * restore it after the smaller "no rank" size has been applied.
     */
    private float rankNumTextSizePx;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invitation_integral_rank_list;
    }



    private TabUnderlineIndicatorView tabUnderLineIndicator;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tabUnderLineIndicator = binding.tabUnderLineIndicator;
        tabUnderLineIndicator.setOnTabClickListener(this);
        LayoutEmptyListViewBinding layoutEmpty = binding.layoutEmpty;
        rcvListLayoutManager = new LinearLayoutManager(getContext());
        binding.rcvList.setLayoutManager(rcvListLayoutManager);

        TwinklingRefreshLayout reFreshLayout = binding.twinklingRefreshLayout;
    }

    @Override
    public void onTabClick(int pos) {
        // The tab position is forwarded unchanged; the fragment keeps no tab state of its own.
        presenter.clickTab(pos);
    }

    @Override
    public void showMyRankView(int rankNum,int rechargeNum,int level) {
        binding.viewIntegralItem.setVisibility(View.VISIBLE);
        // The row's child views are looked up again on every call rather than cached.
        YzTextView yztvRankNum = (YzTextView) binding.viewIntegralItem.findViewById(R.id.yztv_rank_list_num);
        RichBgWithIconView richBgView = (RichBgWithIconView) binding.viewIntegralItem.findViewById(R.id.rich_bg_with_icon);
        YzImageView yzivHead = (YzImageView) binding.viewIntegralItem.findViewById(R.id.yziv_head);
        YzTextView yztvName = (YzTextView) binding.viewIntegralItem.findViewById(R.id.yztv_name);
        android.widget.ImageView yzivZhaiLevel = (android.widget.ImageView) binding.viewIntegralItem.findViewById(R.id.yziv_zhai_level);
        YzTextView yztvRechargeNum = (YzTextView) binding.viewIntegralItem.findViewById(R.id.yztv_diamond_num);
        // Zero means the size has not been captured yet; the first call reads it before any
        // setTextSize below changes it.
        if (rankNumTextSizePx == 0) {
            rankNumTextSizePx = yztvRankNum.getTextSize();
        }
        // The badge, avatar and name always come from the logged-in account, not from the method
        // arguments.
        richBgView.setLevelIconByLevel(AccountInfoUtils.getCurrentUser().level);
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(AccountInfoUtils.getCurrentUser().face), yzivHead);
        yztvName.setText(AccountInfoUtils.getCurrentUser().nickname);
        // Levels of 1 or less leave the level image untouched; a non-zero resource is cast to
        // AnimationDrawable and its animation is started.
        if (level > 1) {
            int inviteLevelResource = LevelManagerUtils.getInstance().getInviteLevelResource(level);
            yzivZhaiLevel.setImageResource(inviteLevelResource);
            if (inviteLevelResource != 0) {
                ((AnimationDrawable) yzivZhaiLevel.getDrawable()).start();
            }
        }
        // A positive rank, e.g. 5, shows "5" at the captured pixel size; zero or a negative rank
        // shows the no-rank string at size 12, which setTextSize(float) treats as sp.
        if (rankNum > 0){
            yztvRankNum.setText(rankNum+"");
            yztvRankNum.setFont(1);
            yztvRankNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, rankNumTextSizePx);
        }else{
            yztvRankNum.setFont(-1);
            yztvRankNum.setText(R.string.no_rank);
            yztvRankNum.setTextSize(12);
        }
        yztvRechargeNum.setText(rechargeNum+"");
    }

    @Override
    public void hideMyRankView() {
        binding.viewIntegralItem.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView getListRecyclerView() {
        return binding.rcvList;
    }

    @Override
    public TwinklingRefreshLayout getTwinklingRefreshLayout() {
        return binding.twinklingRefreshLayout;
    }

}
