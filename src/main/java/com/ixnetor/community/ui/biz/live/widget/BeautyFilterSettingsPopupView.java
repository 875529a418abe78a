/*
 * Lets the user tune beauty-filter values with six seek bars and pick one of five preset levels or
 * a default, writing each change into one shared AbsFilterConfig and pushing it to the camera
 * preview. initPresetFilterSettings must run first: it binds the config, chooses which rows are
 * visible from filterType, then syncs the bars and the preview. A bar change runs
 * onProgressChanged, then updateSeekBar, then a setter that writes the field for filterType 1, 2
 * or 3; the setter calls updateView to redraw every bar from the config and updateToCameraPreview
 * to ask FilterManager to reapply the skin filter. Preset clicks replace the config values and run
 * the same two refreshes.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.helper.SettingManager;
import com.ixnetor.community.helper.live.filter.AbsFilterConfig;
import com.ixnetor.community.helper.live.filter.FilterManager;
import com.ixnetor.community.helper.live.filter.PgFilterConfig;
import com.ixnetor.community.helper.live.filter.PgFilterConfigWithBigEyesSlimFace;
import com.ixnetor.community.helper.live.filter.QiniuFilterConfig;

public class BeautyFilterSettingsPopupView extends FrameLayout implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    protected View filter_setting_container;
    protected SeekBar     seekBar_whiten, seekBar_softSkin, seekBar_redden, seekBar_big_eyes, seekBar_slim_face, seekBar_pink;
    protected TextView    tv_default,tv_leve0, tv_leve1, tv_leve2, tv_leve3, tv_leve4;
    /**
     * Config edited by the setters and read by updateView; it is null until
     * initPresetFilterSettings, and the setters and updateView read it directly, so that call must
     * come before any bar or level label is touched.
     */
    protected AbsFilterConfig absFilterConfig;
    /**
     * Rows toggled by initPresetFilterSettings: the pink row by filterType, the big-eyes/slim-face
     * row by filterType together with a SettingManager flag.
     */
    protected LinearLayout ll_pink_container, ll_slim_face_big_eyes_container;


    public interface SetChangeSeekbarCallback{

    }


    public BeautyFilterSettingsPopupView(@NonNull Context context) {
        super(context);
        init();
    }

    public BeautyFilterSettingsPopupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setChangeSeekbarCallback(SetChangeSeekbarCallback callback){

    }

    /**
     * Inflates the layout into this FrameLayout and routes all six bars to onProgressChanged and
     * the five level labels plus tv_default to onClick; no values are shown until
     * initPresetFilterSettings calls updateView.
     */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_beauty_filter_settings, this);
        seekBar_whiten = (SeekBar) findViewById(R.id.seekBar_whiten);

        ll_pink_container =  (LinearLayout)findViewById(R.id.ll_pink_container);
        ll_slim_face_big_eyes_container =  (LinearLayout)findViewById(R.id.ll_slim_face_big_eyes_container);
        seekBar_pink = (SeekBar)findViewById(R.id.seekBar_pink);

        seekBar_slim_face = (SeekBar)findViewById(R.id.seekBar_slim_face);

        seekBar_big_eyes = (SeekBar)findViewById(R.id.seekBar_big_eyes);

        seekBar_pink = (SeekBar) findViewById(R.id.seekBar_pink);
        seekBar_softSkin = (SeekBar) findViewById(R.id.seekBar_softSkin);
        seekBar_redden = (SeekBar) findViewById(R.id.seekBar_redden);
        tv_default = (TextView) findViewById(R.id.tv_default);
        filter_setting_container = findViewById(R.id.filter_setting_container);
        tv_leve0 = (TextView) findViewById(R.id.tv_leve0);
        tv_leve1 = (TextView) findViewById(R.id.tv_leve1);
        tv_leve2 = (TextView) findViewById(R.id.tv_leve2);
        tv_leve3 = (TextView) findViewById(R.id.tv_leve3);
        tv_leve4 = (TextView) findViewById(R.id.tv_leve4);
        tv_leve0.setOnClickListener(this);
        tv_leve1.setOnClickListener(this);
        tv_leve2.setOnClickListener(this);
        tv_leve3.setOnClickListener(this);
        tv_leve4.setOnClickListener(this);
        seekBar_whiten.setOnSeekBarChangeListener(this);
        seekBar_pink.setOnSeekBarChangeListener(this);
        seekBar_softSkin.setOnSeekBarChangeListener(this);
        seekBar_redden.setOnSeekBarChangeListener(this);
        seekBar_slim_face.setOnSeekBarChangeListener(this);
        seekBar_big_eyes.setOnSeekBarChangeListener(this);
        tv_default.setOnClickListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LogUtils.i("progress:" + progress);
        updateSeekBar(seekBar);
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Type 2 hides the pink row with INVISIBLE, so its space stays in the layout, while the
     * big-eyes/slim-face row is VISIBLE only for type 3 with isBigEyesSlimFace enabled and GONE
     * otherwise. After filling the bars and applying the config to the preview it logs the elapsed
     * milliseconds.
     */
    public void initPresetFilterSettings(AbsFilterConfig filterConfig){
        long startTime = System.currentTimeMillis();
        LogUtils.i("initPresetFilterSettings:" + filterConfig.toString());
        absFilterConfig = filterConfig;
        if(filterConfig.filterType == 2){
            ll_pink_container.setVisibility(View.INVISIBLE);
            ToastUtils.debugApp("使用内建美颜，不存在粉嫩");
        } else {
            ll_pink_container.setVisibility(View.VISIBLE);
        }

        if (filterConfig.filterType == 3 && SettingManager.getInstance().isBigEyesSlimFace()) {
            ll_slim_face_big_eyes_container.setVisibility(View.VISIBLE);
        } else {
            ll_slim_face_big_eyes_container.setVisibility(View.GONE);
        }
        updateView();
        updateToCameraPreview();
        long costTime = System.currentTimeMillis() - startTime;
        log("cost time:"+ costTime);
    }


    protected void log(String msg) {
        LogUtils.i("BeautyFilterSettingsPopupView:" + msg);
    }

    /**
     * Writes white into the config cast as PgFilterConfig for type 1 or 3, or as QiniuFilterConfig
     * for type 2; any other type skips the write but still refreshes the bars and the preview.
     */
    protected void setWhiten(int whiten) {
        log("setWhiten->" + whiten);
        if (absFilterConfig.filterType == 1) {
            ((PgFilterConfig) absFilterConfig).white = whiten;
        } else if (absFilterConfig.filterType == 2) {
            ((QiniuFilterConfig) absFilterConfig).white = whiten;


        }else if (absFilterConfig.filterType == 3) {
            ((PgFilterConfig) absFilterConfig).white = whiten;
        }
        updateView();
        updateToCameraPreview();
    }

    /**
     * Only type 3 holds bigEyes; for any other type it returns before the refresh, so moving this
     * bar then neither redraws nor reapplies the filter.
     */
    protected void setBigEyes(int whiten) {
        log("setBigEyes->" + whiten);
        if (absFilterConfig.filterType == 3) {
            ((PgFilterConfigWithBigEyesSlimFace) absFilterConfig).bigEyes = whiten;
        } else {
            return;
        }
        updateView();
        updateToCameraPreview();
    }

    /**
     * Same rule as setBigEyes for slimFace: type 3 only, otherwise an early return with no
     * refresh.
     */
    protected void setSlimFace(int whiten) {
        log("setSlimFace->" + whiten);
        if (absFilterConfig.filterType == 3) {
            ((PgFilterConfigWithBigEyesSlimFace) absFilterConfig).slimFace = whiten;
        } else {
            return;
        }
        updateView();
        updateToCameraPreview();
    }




    /**
     * Stores red under the same type 1, 2 and 3 split as setWhiten; unknown types still refresh.
     */
    protected void setRedden(int whiten) {
        log("setRedden->" + whiten);
        if (absFilterConfig.filterType == 1) {
            ((PgFilterConfig) absFilterConfig).red = whiten;
        } else if (absFilterConfig.filterType == 2) {
            ((QiniuFilterConfig) absFilterConfig).red = whiten;
        }else if (absFilterConfig.filterType == 3) {

            ((PgFilterConfig) absFilterConfig).red = whiten;

        }
        updateView();
        updateToCameraPreview();
    }


    /**
     * Picks the setter by comparing the bar instance with the six fields and passes its current
     * progress; a bar that matches none is ignored.
     */
    protected void updateSeekBar(SeekBar seekBar) {
        log("updateView->" + seekBar.getProgress());
        if (seekBar == seekBar_pink) {
            setPink(seekBar.getProgress());
        } else if (seekBar == seekBar_whiten) {
            setWhiten(seekBar.getProgress());
        } else if (seekBar == seekBar_softSkin) {
            setSoftlength(seekBar.getProgress());
        } else if (seekBar == seekBar_redden) {
            setRedden(seekBar.getProgress());
        }
        else if (seekBar == seekBar_big_eyes) {
            setBigEyes(seekBar.getProgress());
        }
        else if (seekBar == seekBar_slim_face) {
            setSlimFace(seekBar.getProgress());
        }
    }

    /**
     * Only types 1 and 3 hold pink; for type 2 the value is dropped but the refresh still runs,
     * and the type 2 branch of updateView never resets the pink bar.
     */
    protected void setPink(int pink) {
        log("setPink->" + pink);
        if (absFilterConfig.filterType == 1 || absFilterConfig.filterType == 3) {
            ((PgFilterConfig) absFilterConfig).pink = pink;
        }
        updateView();
        updateToCameraPreview();
    }

    /**
     * Passes no values, so each caller writes absFilterConfig first and only then calls this.
     */
    protected void updateToCameraPreview() {
        FilterManager.getInstance().setSkinFilter();
    }


    /**
     * Stores softLength under the same type 1, 2 and 3 split as setWhiten.
     */
    protected void setSoftlength(int softlength) {
        log("setSoftlength->" + softlength);
        if (absFilterConfig.filterType == 1) {
            ((PgFilterConfig) absFilterConfig).softLength = softlength;
        } else if (absFilterConfig.filterType == 2) {
            ((QiniuFilterConfig) absFilterConfig).softLength = softlength;
        }else if (absFilterConfig.filterType == 3) {
            ((PgFilterConfig) absFilterConfig).softLength = softlength;
        }
        updateView();
        updateToCameraPreview();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_leve0:
                absFilterConfig.loadPresetLevel(0);
                updateToCameraPreview();
                updateView();
                break;
            case R.id.tv_leve1:
                absFilterConfig.loadPresetLevel(1);
                updateToCameraPreview();
                updateView();
                break;
            case R.id.tv_leve2:
                absFilterConfig.loadPresetLevel(2);
                updateToCameraPreview();
                updateView();
                break;
            case R.id.tv_leve3:
                absFilterConfig.loadPresetLevel(3);
                updateToCameraPreview();
                updateView();
                break;
            case R.id.tv_leve4:
                absFilterConfig.loadPresetLevel(4);
                updateToCameraPreview();
                updateView();
                break;
            case R.id.tv_default:
                if(absFilterConfig != null){
                    absFilterConfig.setDefault();
                }
                updateToCameraPreview();
                updateView();
                break;
            default:
                break;
        }

    }


    /**
     * Copies the config into the bars for its type: type 1 sets four bars, type 2 three with no
     * pink, type 3 those four plus big eyes and slim face. It then selects one level label from
     * beautyFilterLevel; level 0 also hides filter_setting_container, and a level outside 0 to 4
     * leaves every label unselected and the container visible.
     */
    protected void updateView(){
        if(absFilterConfig.filterType == 1){
            PgFilterConfig pgFilterConfig = (PgFilterConfig)absFilterConfig;
            seekBar_redden.setProgress(pgFilterConfig.red);
            seekBar_pink.setProgress(pgFilterConfig.pink);
            seekBar_whiten.setProgress(pgFilterConfig.white);
            seekBar_softSkin.setProgress(pgFilterConfig.softLength);
        } else if(absFilterConfig.filterType == 2){
            QiniuFilterConfig pgFilterConfig = (QiniuFilterConfig)absFilterConfig;
            seekBar_redden.setProgress(pgFilterConfig.red);
            seekBar_whiten.setProgress(pgFilterConfig.white);
            seekBar_softSkin.setProgress(pgFilterConfig.softLength);

        } else if(absFilterConfig.filterType == 3){
            PgFilterConfigWithBigEyesSlimFace pgFilterConfig = (PgFilterConfigWithBigEyesSlimFace)absFilterConfig;
            seekBar_redden.setProgress(pgFilterConfig.red);
            seekBar_pink.setProgress(pgFilterConfig.pink);
            seekBar_whiten.setProgress(pgFilterConfig.white);
            seekBar_softSkin.setProgress(pgFilterConfig.softLength);

            {
                seekBar_big_eyes.setProgress(pgFilterConfig.bigEyes);
                seekBar_slim_face.setProgress(pgFilterConfig.slimFace);
            }

        }

        // Resetting to visible and clearing every label first means moving from level 0 to another
        // level shows the sliders again and leaves just one label selected.
        filter_setting_container.setVisibility(View.VISIBLE);
        tv_leve0.setSelected(false);
        tv_leve1.setSelected(false);
        tv_leve2.setSelected(false);
        tv_leve3.setSelected(false);
        tv_leve4.setSelected(false);
        switch (absFilterConfig.beautyFilterLevel){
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
