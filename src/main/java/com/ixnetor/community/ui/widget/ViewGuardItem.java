/*
 * Renders one row of a guard ranking list from a GuardDataListEntity.DataEntity and handles taps
 * on it. init looks up the child views and hooks the check box, so it must run before setData or
 * onClick. showRankHideSetting switches the row between a rank number, where taps open the user's
 * zone, and a check box bound to the temporary-hide value, where taps toggle it and report to
 * CheckBoxChangeListener. setData stores the entity and position that onClick and the check box
 * listener later read, so the mode must be set before setData.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.GuardDataListEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.util.BusinessHelper;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

public class ViewGuardItem extends BaseCommonItemView {
    private YzTextView ytv_rank_top_num, ytv_rank_name, ytv_rank_score, tagTextView;
    private YzImageView yiv_rank_face;
    private YzImageView rich_bg_with_icon, img_hide_face;
    private CircleTextView circle_tv_lev;
    private AppCompatCheckBox item_check;
    private DialogFragment dialog;
    private boolean showRankHideSetting = false;
    private CheckBoxChangeListener mCheckBoxChangeListener;
    private int position;
    private GuardDataListEntity.DataEntity guardEntity;
    private BaseView baseView;
    /**
     * String values of the entity's flag matched in setData; each one either hides the tag or
     * picks its text.
     */
    private final String NONE = "0";
    private final String GUI_REN = "1";
    private final String GUARD = "2";

    public ViewGuardItem(Context context, DialogFragment dialog, BaseView baseView) {
        super(context);
        this.dialog = dialog;
        this.baseView = baseView;
    }

    /**
     * dialog and baseView stay null on this path, so a tap has no dialog to dismiss.
     */
    public ViewGuardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        ytv_rank_top_num = (YzTextView) findViewById(R.id.ytv_rank_top_num);
        ytv_rank_name = (YzTextView) findViewById(R.id.ytv_rank_name);
        ytv_rank_score = (YzTextView) findViewById(R.id.ytv_rank_score);
        yiv_rank_face = (YzImageView) findViewById(R.id.yiv_rank_face);
        rich_bg_with_icon = (YzImageView) findViewById(R.id.rich_bg_with_icon);
        tagTextView = (YzTextView) findViewById(R.id.item_tag);
        circle_tv_lev = ((CircleTextView) findViewById(R.id.circle_tv_lev));
        item_check = (AppCompatCheckBox) findViewById(R.id.item_check);
        // Runs for both user and programmatic changes, including the setChecked calls in setData
        // and onClick, and reports the position of the last bound row.
        item_check.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mCheckBoxChangeListener != null) {
                mCheckBoxChangeListener.changeListener(isChecked, position);
            }
        });
        img_hide_face = (YzImageView) findViewById(R.id.img_hide_face);
        registerClick();
    }

    @Override
    public void setData(Object o, int position) {
        // A null item returns early and keeps the views, entity and position from the previous
        // bind.
        if (o == null) {
            return;
        }
        this.position = position;
        guardEntity = ((GuardDataListEntity.DataEntity) o);
        if (showRankHideSetting) {
            ytv_rank_top_num.setVisibility(GONE);
            item_check.setVisibility(VISIBLE);
            // The box is checked only when hideTemporary is exactly 1.
            item_check.setChecked(guardEntity.getHideTemporary() == 1);
        } else {
            ytv_rank_top_num.setVisibility(VISIBLE);
            // Evaluated left to right, position + 1 is integer addition before string conversion,
            // so position 0 shows "1".
            ytv_rank_top_num.setText(position + 1 + "");
            item_check.setVisibility(GONE);
        }
        img_hide_face.setVisibility(guardEntity.getRankhide() == 1 ? VISIBLE : GONE);
        ytv_rank_name.setText(guardEntity.getNickname());
        ytv_rank_score.setText(guardEntity.getNum() + "");
        LevelManagerUtils.getInstance().updateLevelUiIcon(guardEntity.getLevel(), rich_bg_with_icon);
        circle_tv_lev.setTextContent(guardEntity.getLev() + "");
        // The level text is still filled in, but the circle stays hidden; the level shows through
        // the icon set above instead.
        circle_tv_lev.setVisibility(GONE);
        // A flag outside the three constants matches no case and leaves the tag's text and
        // visibility from the previous bind.
        switch (guardEntity.getFlag()) {
            case NONE:
                tagTextView.setVisibility(GONE);
                break;
            case GUI_REN:
                tagTextView.setText(ResourceUtils.getString(R.string.rank_guiren));
                tagTextView.setVisibility(VISIBLE);
                break;
            case GUARD:
                tagTextView.setText(ResourceUtils.getString(R.string.rank_guard));
                tagTextView.setVisibility(VISIBLE);
                break;
        }
        ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(guardEntity.getFace()), yiv_rank_face, R.mipmap.default_place_holder_circle);
    }

    @Override
    public void onClick(View v) {
        if (guardEntity == null) {
            return;
        }
        if (showRankHideSetting) {
            // setChecked also runs the listener registered in init, and then changeListener is
            // called directly with the same toggled state.
            item_check.setChecked(!item_check.isChecked());
            mCheckBoxChangeListener.changeListener(item_check.isChecked(), position);
        } else {
            // The current user's own row opens their own zone; any other uid opens that user's
            // zone.
            if (guardEntity.getUid().equals(AccountInfoUtils.getCurrentUid())) {
                BusinessHelper.getInstance().goMyZone(baseView);
            } else {
                BusinessHelper.getInstance().goOtherZone(baseView, guardEntity.getUid());
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_zone_guard_item_layout;
    }


    public void setShowRankHideSetting(boolean showRankHideSetting) {
        this.showRankHideSetting = showRankHideSetting;
    }

    public void setCheckBoxChangeListener(CheckBoxChangeListener mCheckBoxChangeListener) {
        this.mCheckBoxChangeListener = mCheckBoxChangeListener;
    }

    public interface CheckBoxChangeListener {
        void changeListener(boolean isCheck, int position);
    }
}
