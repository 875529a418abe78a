/*
 * Overlay view for the no-screen PK mode, built from a data-bound layout. setUiPkBean fills the
 * bound bean with the room's anchor data. showPkStartAnimation plays the opening, and
 * noScreenPkStopResult shows the outcome, MVP, streak and rank change. mPkOldLevel links the
 * calls: setPKRankLevel or setPkOldLevel stores the local level from the match.
 * noScreenPkStopResult then animates the rank from that level and stores the new one, so the next
 * result starts from there.
 */
package com.ixnetor.community.ui.biz.live.widget.pk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewNoScreenPkBinding;
import com.ixnetor.community.entity.biz.ui.UiPkBean;
import com.ixnetor.community.entity.im.room.pk.NoScreenPkResult;
import com.ixnetor.community.entity.im.room.pk.PushPkMatchingSuccess;
import com.ixnetor.community.entity.im.room.pk.RankLevelEntity;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLivePresent;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveView;
import com.ixnetor.community.util.UiTool;

import java.util.List;

/**
 * 无屏PK（pktype 5）：双方主播不连麦，只在直播间上层展示开场、段位、连胜和结果
 */
public class PkNoScreenView extends FrameLayout {
    /**
     * Public binding for view_no_screen_pk, attached to this view in the constructor.
     */
    public ViewNoScreenPkBinding binding;
    private BaseLiveContract$BaseLivePresent present;
    private BaseLiveContract$BaseLiveView view;
    private UiPkBean uiPkBean;
    /**
     * Local grade and star before the result, so the result can animate from it.
     */
    private RankLevelEntity.RankLevel mPkOldLevel = new RankLevelEntity.RankLevel();
    private int automatch;

    public PkNoScreenView(@NonNull Context context, BaseLiveContract$BaseLivePresent present, BaseLiveContract$BaseLiveView view, UiPkBean uiPkBean) {
        super(context);
        this.present = present;
        this.view = view;
        // attachToRoot true puts the inflated layout inside this frame.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_no_screen_pk, this, true);
        // INVISIBLE rather than GONE keeps the containers in the layout, so showPkStartAnimation
        // can read their real widths.
        binding.clLeftStartContainer.setVisibility(View.INVISIBLE);
        binding.clRightStartContainer.setVisibility(View.INVISIBLE);
        binding.ivVs.setVisibility(View.INVISIBLE);
        hideResult();
        // Needs present to be set already, because setUiPkBean reads the joined room from it.
        setUiPkBean(uiPkBean);
    }

    public void setUiPkBean(UiPkBean uiPkBean) {
        this.uiPkBean = uiPkBean;
        // The bean is changed in place: the anchor flag, avatar and name come from the joined
        // room, replacing whatever the bean held.
        uiPkBean.isAnchor = present.isAnchor();
        uiPkBean.setAnchorAvatarUrl(present.getRespJoinRoom().room.face);
        uiPkBean.setAnchorName(present.getRespJoinRoom().room.nickname);
        binding.setBean(uiPkBean);
    }

    public void setPkOldLevel(RankLevelEntity.RankLevel rank) {
        // A null rank leaves the stored level as it is; the fields are copied, so later changes to
        // rank do not reach mPkOldLevel.
        if (rank != null) {
            mPkOldLevel.grade = rank.grade;
            mPkOldLevel.star = rank.star;
        }
    }

    public void setAutomatch(int automatch) {
        this.automatch = automatch;
    }

    /**
     * Keeps the local level from the match as the level before the result, and shows the local
     * winning streak when it is above 1.
     */
    public void setPKRankLevel(PushPkMatchingSuccess success) {
        // The room id as text, compared with each entry's uid; if several entries match, the last
        // one wins.
        String roomId = "" + present.getRoomId();
        List<RankLevelEntity.RankLevel> rankLevels = success.ranklevel;
        if (rankLevels != null) {
            for (RankLevelEntity.RankLevel level : rankLevels) {
                if (roomId.equals(level.uid)) {
                    setPkOldLevel(level);
                }
            }
        }
        List<RankLevelEntity.StreakinfoEntity> streakInfos = success.streakinfo;
        if (streakInfos != null) {
            for (RankLevelEntity.StreakinfoEntity streakInfo : streakInfos) {
                if (roomId.equals(streakInfo.uid)) {
                    showWinningStreak(streakInfo.nums);
                }
            }
        }
    }

    private void showWinningStreak(int nums) {
        // A streak of 1 or less hides the row; a streak of 3 replaces each # in the string with 3.
        if (nums > 1) {
            binding.groupWinningStreak.setVisibility(VISIBLE);
            binding.tvWinningStreak.setText(ResourceUtils.getString(R.string.alread_win_streak).replace("#", "" + nums));
        } else {
            binding.groupWinningStreak.setVisibility(GONE);
        }
    }

    /**
     * Every result element stays hidden until noScreenPkStopResult shows it.
     */
    private void hideResult() {
        binding.pkResult.setVisibility(GONE);
        binding.groupMvp.setVisibility(GONE);
        binding.groupWinningStreak.setVisibility(GONE);
        binding.pkRankLevelBigView.setVisibility(GONE);
    }

    /**
     * winner is the winning room id, -1 for a draw. The MVP, the winning streak (victory) and the
     * new rank level are shown when the result carries them.
     */
    public void noScreenPkStopResult(NoScreenPkResult data, int roomId, boolean isAnchor) {
        binding.pkResult.setVisibility(VISIBLE);
        // A winner of -1 is a draw; any other winner that is not roomId counts as a loss.
        if (data.getWinner() == -1) {
            binding.pkResult.setImageResource(R.mipmap.icon_pk_result_draw);
        } else if (data.getWinner() == roomId) {
            binding.pkResult.setImageResource(R.mipmap.icon_pk_result_win);
        } else {
            binding.pkResult.setImageResource(R.mipmap.icon_pk_result_lost);
        }
        NoScreenPkResult.MVP mvp = data.getMvp();
        // The MVP row is shown only when the result names an MVP; the avatar path goes through
        // UiTool.getSrcPic before it is loaded.
        if (mvp != null) {
            binding.groupMvp.setVisibility(VISIBLE);
            binding.tvName.setText(mvp.getMvpname());
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(mvp.getMvpface()), binding.ivIcon);
        }
        // The streak only applies to the winner; a draw or a loss hides it.
        if (data.getWinner() == roomId) {
            showWinningStreak(data.getVictory());
        } else {
            binding.groupWinningStreak.setVisibility(GONE);
        }
        RankLevelEntity.RankLevel rank = data.getRank();
        if (rank != null) {
            binding.pkRankLevelBigView.setVisibility(VISIBLE);
            // Animates from the stored old grade and star to the result's; the next line then
            // makes the new level the starting point for the next result.
            binding.pkRankLevelBigView.start(rank.grade, rank.star, mPkOldLevel.grade, mPkOldLevel.star, getContext());
            setPkOldLevel(rank);
        }
    }

    /**
     * Both sides slide in to the centre with the vs animation, then go back to their corners.
     */
    public void showPkStartAnimation() {
        // Widths are read at call time, so this must run after layout; the translations are
        // relative to where each container was laid out.
        int half = ScreenUtils.getScreenWidth(getContext()) / 2;
        int leftWidth = binding.clLeftStartContainer.getWidth();
        int rightWidth = binding.clRightStartContainer.getWidth();
        // Example: on a 1080 px screen, a 300 px left container moves from -300 to 240, so if it
        // sits at the left edge its right edge ends at the centre.
        ObjectAnimator leftIn = ObjectAnimator.ofFloat(binding.clLeftStartContainer, "translationX", -leftWidth, half - leftWidth);
        leftIn.setInterpolator(new AccelerateDecelerateInterpolator());
        leftIn.setDuration(400);
        // Only the left animator has a listener; both sets start together, so it shows both sides
        // and runs the vs for both.
        leftIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.clLeftStartContainer.setVisibility(View.VISIBLE);
                binding.clRightStartContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the 400 ms slide-in the vs plays; 2 s later both sides and the vs are
                // hidden and the vs is stopped, and the 200 ms return runs during that wait.
                binding.ivVs.setVisibility(View.VISIBLE);
                binding.ivVs.start("asset:///pk_webp/vs.webp", 1);
                binding.ivVs.postDelayed(() -> {
                    binding.clLeftStartContainer.setVisibility(View.INVISIBLE);
                    binding.clRightStartContainer.setVisibility(View.INVISIBLE);
                    binding.ivVs.setVisibility(View.INVISIBLE);
                    binding.ivVs.stop();
                }, 2 * 1000);
            }
        });
        ObjectAnimator leftBack = ObjectAnimator.ofFloat(binding.clLeftStartContainer, "translationX", half - leftWidth, 0);
        leftBack.setInterpolator(new DecelerateInterpolator());
        leftBack.setDuration(200);
        // Mirrors the left side: it starts one own width to the right and ends moved left by half
        // the screen minus its width.
        ObjectAnimator rightIn = ObjectAnimator.ofFloat(binding.clRightStartContainer, "translationX", rightWidth, rightWidth - half);
        rightIn.setInterpolator(new AccelerateDecelerateInterpolator());
        rightIn.setDuration(400);
        ObjectAnimator rightBack = ObjectAnimator.ofFloat(binding.clRightStartContainer, "translationX", rightWidth - half, 0);
        rightBack.setInterpolator(new DecelerateInterpolator());
        rightBack.setDuration(200);
        // Each side slides in for 400 ms, then returns for 200 ms.
        AnimatorSet left = new AnimatorSet();
        left.playSequentially(leftIn, leftBack);
        AnimatorSet right = new AnimatorSet();
        right.playSequentially(rightIn, rightBack);
        left.start();
        right.start();
    }
}
