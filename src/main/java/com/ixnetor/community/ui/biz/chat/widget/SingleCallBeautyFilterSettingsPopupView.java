/*
 * Beauty-filter settings popup for one-to-one calls, built on BeautyFilterSettingsPopupView.
 * Slider and preset-level changes write into the inherited absFilterConfig. updateView then syncs
 * the sliders and level buttons from it, and updateToCameraPreview asks SingleCallFilterManager to
 * apply the skin filter. Whiten, redden and soft-skin are handled here, and the remaining
 * overrides defer to the parent. Filter types 1 and 3 are the only ones this code reads or writes.
 */
package com.ixnetor.community.ui.biz.chat.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.ixnetor.community.R;
import com.ixnetor.community.helper.beauty.SingleCallFilterManager;
import com.ixnetor.community.helper.live.filter.AbsFilterConfig;
import com.ixnetor.community.helper.live.filter.PgFilterConfig;
import com.ixnetor.community.helper.live.filter.PgFilterConfigWithBigEyesSlimFace;
import com.ixnetor.community.ui.biz.live.widget.BeautyFilterSettingsPopupView;

public class SingleCallBeautyFilterSettingsPopupView extends BeautyFilterSettingsPopupView {
    public SingleCallBeautyFilterSettingsPopupView(@NonNull Context context) {
        super(context);
    }

    public SingleCallBeautyFilterSettingsPopupView(@NonNull Context context,
                                                   @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public void initPresetFilterSettings(AbsFilterConfig config) {
        super.initPresetFilterSettings(config);
    }

    @Override
    protected void log(String log) {
        super.log(log);
    }

    @Override
    protected void setWhiten(int progress) {
        log("setWhiten->" + progress);
        // filterType is read on every call, so absFilterConfig must be set before the first slider
        // change.
        switch (absFilterConfig.filterType) {
            case 1:
            case 3:
                // Both types are cast to PgFilterConfig here, so a type-3 config must also be one.
                final PgFilterConfig pgFilterConfig = (PgFilterConfig) absFilterConfig;
                pgFilterConfig.white = progress;
                break;
        }
        // Other filter types skip the write, but the sliders and the preview are still refreshed
        // from the config.
        updateView();
        updateToCameraPreview();
    }

    @Override
    protected void setBigEyes(int progress) {
        super.setBigEyes(progress);
    }

    @Override
    protected void setSlimFace(int progress) {
        super.setSlimFace(progress);
    }

    @Override
    protected void setRedden(int progress) {
        log("setRedden->" + progress);
        switch (absFilterConfig.filterType) {
            case 1:
            case 3:

                PgFilterConfig pgFilterConfig = (PgFilterConfig) absFilterConfig;
                pgFilterConfig.red = progress;
                break;
        }
        updateView();
        updateToCameraPreview();
    }

    @Override
    protected void updateSeekBar(SeekBar seekBar) {
        super.updateSeekBar(seekBar);
    }

    @Override
    protected void setPink(int progress) {
        super.setPink(progress);
    }

    @Override
    protected void updateToCameraPreview() {
        // Passes nothing from absFilterConfig; it only asks the shared SingleCallFilterManager to
        // set its skin filter.
        SingleCallFilterManager.instance()
                .setSkinFilter();
    }

    @Override
    protected void setSoftlength(int progress) {
        log("setSoftlength->" + progress);
        switch (absFilterConfig.filterType) {
            case 1:
            case 3:
                PgFilterConfig pgFilterConfig = (PgFilterConfig) absFilterConfig;
                pgFilterConfig.softLength = progress;
                break;
        }
        updateView();
        updateToCameraPreview();
    }

    /**
     * Touch start and stop do nothing here; changes arrive through onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    @Override
    public void onClick(View v) {
        // Preset buttons load a level from 0 to 4 into the config and push it to the preview
        // before refreshing the sliders. tv_default resets the config instead, and it is the only
        // branch that checks for a null config.
        switch (v.getId()) {
            case R.id.tv_leve4:
                absFilterConfig.loadPresetLevel(4);
                updateToCameraPreview();
                updateView();
                break;
            case R.id.tv_leve3:
                absFilterConfig.loadPresetLevel(3);
                updateToCameraPreview();
                updateView();
                break;
            case R.id.tv_leve2:
                absFilterConfig.loadPresetLevel(2);
                updateToCameraPreview();
                updateView();
                break;
            case R.id.tv_default:
                if (absFilterConfig != null) {
                    absFilterConfig.setDefault();
                }
                updateToCameraPreview();
                updateView();
                break;
            case R.id.tv_leve1:
                absFilterConfig.loadPresetLevel(1);
                updateToCameraPreview();
                updateView();
                break;
            case R.id.tv_leve0:
                absFilterConfig.loadPresetLevel(0);
                updateToCameraPreview();
                updateView();
                break;
        }
    }

    @Override
    protected void updateView() {
        // Type 1 refreshes four sliders, and type 3 also refreshes big-eyes and slim-face; other
        // types leave every slider as it was.
        switch (absFilterConfig.filterType) {
            case 1:
                final PgFilterConfig filterConfig = (PgFilterConfig) absFilterConfig;
                seekBar_redden.setProgress(filterConfig.red);
                seekBar_pink.setProgress(filterConfig.pink);
                seekBar_whiten.setProgress(filterConfig.white);
                seekBar_softSkin.setProgress(filterConfig.softLength);
                break;
            case 3:
                final PgFilterConfigWithBigEyesSlimFace pgMichFilterConfig =
                        (PgFilterConfigWithBigEyesSlimFace) absFilterConfig;
                seekBar_redden.setProgress(pgMichFilterConfig.red);
                seekBar_pink.setProgress(pgMichFilterConfig.pink);
                seekBar_whiten.setProgress(pgMichFilterConfig.white);
                seekBar_softSkin.setProgress(pgMichFilterConfig.softLength);
                seekBar_big_eyes.setProgress(pgMichFilterConfig.bigEyes);
                seekBar_slim_face.setProgress(pgMichFilterConfig.slimFace);
                break;
        }
        // Shown first and hidden again only for level 0, so any other level, including one outside
        // 0 to 4, shows the sliders.
        filter_setting_container.setVisibility(View.VISIBLE);
        // Every level button is cleared first, so exactly one ends up selected, or none for a
        // level outside 0 to 4.
        tv_leve0.setSelected(false);
        tv_leve1.setSelected(false);
        tv_leve2.setSelected(false);
        tv_leve3.setSelected(false);
        tv_leve4.setSelected(false);
        switch (absFilterConfig.beautyFilterLevel) {
            case 0:
                filter_setting_container.setVisibility(View.GONE);
                tv_leve0.setSelected(true);
                break;
            case 1:
                tv_leve1.setSelected(true);
                break;
            case 2:
                tv_leve2.setSelected(true);
                break;
            case 3:
                tv_leve3.setSelected(true);
                break;
            case 4:
                tv_leve4.setSelected(true);
                break;
        }
    }
}
