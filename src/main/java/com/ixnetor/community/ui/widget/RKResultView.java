/*
 * Shows itself when showPkResultAnim is called and later hides itself in one of two ways: through
 * the level view's dismiss callback, or after a 3000 ms delay when no level change can be shown.
 * The streak and the new level are both found by comparing the room id, as a string, with each
 * entry's uid.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewPkResultBinding;
import com.ixnetor.community.entity.im.room.pk.RankLevelEntity;

import java.util.List;

/**
 * The end-of-PK result over the PK view: the result picture, this room's winning streak when it
 * is two or more, and the rank level moving from the old level to the new one. It hides when the
 * level view has finished, or after three seconds when there is no level change to show.
 */
public class RKResultView extends RelativeLayout {

    private final ViewPkResultBinding binding;

    public RKResultView(Context context) {
        this(context, null);
    }

    public RKResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_pk_result, this, true);
        binding.pkLevel.setOnDissmissListener(new RKRankLevelBigView.onDissmissListener() {
            @Override
            public void onDissmiss() {
                setVisibility(GONE);
            }
        });
    }

    public void showPkResultAnim(String resultImgUrl, List<RankLevelEntity.RankLevel> ranklevel,
                                 List<RankLevelEntity.StreakinfoEntity> streakinfo, RankLevelEntity.RankLevel oldLevel,
                                 int roomId) {
        setVisibility(VISIBLE);
        ImageLoaderHelper.getInstance().showBigImage(resultImgUrl, binding.pkResult);
        String uid = String.valueOf(roomId);
        // The streak stays 0 when the list is null or no entry matches, which hides the streak
        // views.
        int streak = 0;
        if (streakinfo != null) {
            for (RankLevelEntity.StreakinfoEntity info : streakinfo) {
                if (uid.equals(info.uid)) {
                    // The loop does not break, so if several entries match, the last one wins; the
                    // level lookup below works the same way.
                    streak = info.nums;
                }
            }
        }
        // The streak shows only from 2 up. A streak of 1 is hidden, and nums 3 shows "3".
        binding.imgWinningStreak.setVisibility(streak >= 2 ? VISIBLE : GONE);
        binding.tvWinningStreak.setVisibility(streak >= 2 ? VISIBLE : GONE);
        binding.tvWinningStreak.setText(String.valueOf(streak));
        RankLevelEntity.RankLevel newLevel = null;
        if (ranklevel != null) {
            for (RankLevelEntity.RankLevel level : ranklevel) {
                if (uid.equals(level.uid)) {
                    newLevel = level;
                }
            }
        }
        // The level animation needs both the old and new level. If either is missing, the level
        // view is hidden and the timed hide is used.
        if (newLevel != null && oldLevel != null) {
            binding.pkLevel.start(newLevel.grade, newLevel.star, oldLevel.grade, oldLevel.star, getContext());
        } else {
            binding.pkLevel.setVisibility(GONE);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVisibility(GONE);
                }
            }, 3000);
        }
    }
}
