/*
 * Shows the user's wealth level page: a crown view with the level name, current and next level
 * icons and numbers, an orange progress bar, and a three-column grid of privileges. The class
 * implements RichLevelContract$View, so displayLevel, displayRichLevel and displayRichPrivileges
 * fill the screen from data supplied to them. initView only builds the widgets and click handling.
 * The progress bar is sized inside a global-layout callback, because the container's width is
 * known only after layout. Tapping a privilege whose open level is zero or more opens one reused
 * RichPrivilegesDialogFragment, and the question mark opens an introduction web page.
 */
package com.ixnetor.community.ui.biz.zone.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentRichLevelBinding;
import com.ixnetor.community.entity.zone.LevelPrivilegesBean;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.ui.biz.zone.adapter.RichLevelPrivilegesAdapter;
import com.ixnetor.community.ui.biz.zone.contract.RichLevelContract$View;
import com.ixnetor.community.ui.biz.zone.model.RichLevelModel;
import com.ixnetor.community.ui.biz.zone.presenter.RichLevelPresenter;
import com.ixnetor.community.ui.widget.GridDividerItemDecoration;
import com.ixnetor.community.ui.widget.RichLevelCrownView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.util.Arith;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.ViewUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 我的财富等级
 */

public class RichLevelFragment extends YzBaseFragment<FragmentRichLevelBinding, RichLevelModel, RichLevelPresenter> implements RichLevelContract$View {

    private YzTextView tvNowLevel;
    private YzTextView tvNextLevel;
    private YzImageView imgNowLevel;
    private YzImageView imgNextLevel;
    private RelativeLayout rlProgress;
    private ImageView imgQuestionMark;
    private RichLevelCrownView richLevelCrownView;

    /**
     * Orange bar created in displayLevel and added into rlProgress with a width proportional to
     * progress.
     */
    private ImageView mUpdateLevelGreenBar;//进度条上进度

    private RecyclerView recyLevelPrivileges; //特权分布 recyclerView
    private RichLevelPrivilegesAdapter adapter;
    /**
     * Created on first use and kept, so each privilege tap reuses the same dialog instance.
     */
    private RichPrivilegesDialogFragment richPrivilegesDialogFragment;

    public static RichLevelFragment newInstance() {
        return new RichLevelFragment();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        tvNowLevel = binding.tvMyLevelNow;
        tvNextLevel = binding.tvMyLevelNext;
        imgNowLevel = binding.imgMyLevelNow;
        imgNextLevel = binding.imgMyLevelNext;
        rlProgress = binding.clMyLevelProgress;
        imgQuestionMark = binding.imgQuestionMark;
        richLevelCrownView = binding.myLevelRichbgIconView;
        recyLevelPrivileges = binding.recyclerRichLevelPrivileges;

        adapter = new RichLevelPrivilegesAdapter(new ArrayList<>());
        // Three columns, laid out vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        recyLevelPrivileges.setLayoutManager(gridLayoutManager);
        // Nested scrolling is off, so the grid does not run its own nested scroll inside the page.
        recyLevelPrivileges.setNestedScrollingEnabled(false);
        adapter.bindToRecyclerView(recyLevelPrivileges);
        // Focus is taken away from the grid so it does not hold focus in touch mode.
        recyLevelPrivileges.setFocusableInTouchMode(false);
        recyLevelPrivileges.clearFocus();
        // The same gray divider drawable is used between rows and between columns.
        GridDividerItemDecoration decoration = new GridDividerItemDecoration(getActivity(), 1);
        Drawable drawable1 = getResources().getDrawable(R.drawable.item_recyclerview_divider_gray);
        decoration.setVerticalDivider(drawable1);
        Drawable drawable2 = getResources().getDrawable(R.drawable.item_recyclerview_divider_gray);
        decoration.setHorizontalDivider(drawable2);
        recyLevelPrivileges.addItemDecoration(decoration);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LevelPrivilegesBean.Privileges privileges = (LevelPrivilegesBean.Privileges) adapter.getItem(position);
                // Privileges with a negative open level do not open the dialog.
                if (privileges.getOpenLevel() >= 0) {
                    if (richPrivilegesDialogFragment == null) {
                        richPrivilegesDialogFragment = RichPrivilegesDialogFragment.newInstance();
                    }
                    // isAdded guards against showing the same instance twice.
                    // executePendingTransactions runs the show at once, so a quick second tap
                    // already sees isAdded as true.
                    if (!richPrivilegesDialogFragment.isAdded()) {
                        richPrivilegesDialogFragment.show(((BaseActivity) getContext()).getSupportFragmentManager(), privileges);
                        ((BaseActivity) getContext()).getSupportFragmentManager().executePendingTransactions();
                    }
                }
            }
        });

        // Clicks on the question mark open the privileges introduction URL through GoWebHelper.
        RxView.clicks(imgQuestionMark).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String url = HttpUrls.URL_RICH_PRIVILEGES_INTRODUCE;
                GoWebHelper.getInstance().goWebShare(RichLevelFragment.this, url, true, false, 0);
            }
        });

    }

    //进度条总长度
    private int TOTAL_LEVEL_LENGHT;

    @Override
    public void displayLevel(long level, long currentCharmValue, long upgradeCharmValue) {
        // The left label shows the level and the right label shows upgradeCharmValue.
        tvNowLevel.setText(level + "");
        tvNextLevel.setText(upgradeCharmValue + "");

        // The bar is built once rlProgress has been laid out, since its width is 0 before that.
        ViewUtils.whenViewGlobalLayout(rlProgress).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The usable track width is the container width minus its horizontal padding, e.g.
                // 340 - 20 - 20 = 300 px.
                TOTAL_LEVEL_LENGHT = rlProgress.getWidth() - rlProgress.getPaddingLeft() - rlProgress.getPaddingRight();
                mUpdateLevelGreenBar = new YzImageView(getContext());
                mUpdateLevelGreenBar.setBackgroundResource(R.drawable.shape_level_rank_orange_bar);

                double cha = 0;//确定橙色进度条长度
                // When upgradeCharmValue equals currentCharmValue the bar gets width 0, so the
                // division below never sees a zero divisor.
                if (upgradeCharmValue == currentCharmValue)
                    cha = 0;
                else {
                    // Bar width is (level - currentCharmValue) divided by (upgradeCharmValue -
                    // currentCharmValue) via Arith.div, times the track width. With level 150,
                    // current 100, upgrade 200 and a 300 px track, 50 / 100 = 0.5 gives 150 px.
                    double ta = level - currentCharmValue;
                    double tb = upgradeCharmValue - currentCharmValue;
                    cha = Arith.div(ta, tb);
                    cha*=TOTAL_LEVEL_LENGHT;
                }
                LogUtils.debug("mUpdateLevelGreenBar :" + cha + ";" + TOTAL_LEVEL_LENGHT);
                // The width is truncated to int and the bar fills the container's height.
                RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams((int) cha, RelativeLayout.LayoutParams.MATCH_PARENT);
                rlProgress.addView(mUpdateLevelGreenBar, barParams);
            }
        });
    }

    @Override
    public void displayRichLevel(int level, String levelName) {
        // The crown view's proportions and avatar size are set before setLevel.
        richLevelCrownView.setTextHeightRation(0.27f);
        richLevelCrownView.setWidthRatio(0.77f);
        richLevelCrownView.setTextMarginLeft(5);
        richLevelCrownView.initAvatarSize((int) ResourceUtils.getDimensionPixel(R.dimen.viewer_avatar_size_97));
        richLevelCrownView.setWebpAnim(false);
        richLevelCrownView.setLevel(level, levelName);
        // The avatar is offset 3 dp from the left and top.
        richLevelCrownView.setmAvatarMargin(
                DensityUtil.dip2px(3),
                DensityUtil.dip2px(3),
                0,
                0
        );
        // The current icon uses level and the next icon uses level + 1.
        LevelManagerUtils.getInstance().updateLevelUiIcon(level, imgNowLevel);
        LevelManagerUtils.getInstance().updateLevelUiIcon(level + 1, imgNextLevel);
    }

    @Override
    public void displayRichPrivileges(List<LevelPrivilegesBean.Privileges> list) {
        // Replaces the whole privilege list shown in the grid.
        adapter.setNewData(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rich_level;
    }


}
