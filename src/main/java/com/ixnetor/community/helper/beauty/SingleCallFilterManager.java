/*
 * Keeps one process-wide beauty filter configuration, applies it to a CustomizedCameraRenderer and
 * saves it as JSON in shared preferences under one key. initFilterManager stores the renderer and
 * restores the saved config when its type matches the requested one; otherwise it loads preset
 * level 3 for that type. getAbsFilterConfig repeats the same restore, and getCurrentFilterConfig
 * falls back to type 3. Loads that produce a config go through updateFilter, which pushes it to
 * the renderer and rewrites the saved JSON, so initFilterManager must run before any load reaches
 * it.
 */
package com.ixnetor.community.helper.beauty;

import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.helper.live.filter.AbsFilterConfig;
import com.ixnetor.community.helper.live.filter.PgFilterConfig;
import com.ixnetor.community.helper.live.filter.PgFilterConfigWithBigEyesSlimFace;

public class SingleCallFilterManager {
    private static SingleCallFilterManager instance;
    private AbsFilterConfig currentFilterConfig;
    private CustomizedCameraRenderer surfaceView;

    private SingleCallFilterManager() {
    }

    /**
     * Only the creation of the single instance is synchronized.
     */
    public synchronized static SingleCallFilterManager instance() {
        if (instance == null) {
            instance = new SingleCallFilterManager();
        }
        return instance;
    }

    public void setSkinFilter() {
        // Re-applies and re-saves the current config; it does nothing before a config exists.
        if (currentFilterConfig == null) {
            return;
        }
        updateFilter();
    }

    private void updateFilter() {
        if (currentFilterConfig != null) {
            // surfaceView is set only by initFilterManager, so that method must have run before a
            // non-null config reaches this line.
            surfaceView.setBeautyFilterConfig(currentFilterConfig);
            SharedPrefUtils.write("SHARE_KEY_BG_BEAUTY_FILTER_ENTITY", JsonUtils.formatToJson(currentFilterConfig));
        }
    }

    // filter type 1: PgFilterConfig, 3: PgFilterConfigWithBigEyesSlimFace
    private void loadPreset(int filterType, int presetLevel) {
        // An unknown type logs an error and returns early, leaving currentFilterConfig unchanged
        // and nothing applied or saved.
        switch (filterType) {
            case 1:
                currentFilterConfig = new PgFilterConfig();
                break;
            case 3:
                currentFilterConfig = new PgFilterConfigWithBigEyesSlimFace();
                break;
            default:
                LogUtils.e("不能识别的滤镜类型");
                return;
        }
        // presetLevel is handed to the config's own loadPresetLevel; both public loaders pass
        // level 3.
        currentFilterConfig.filterType = filterType;
        currentFilterConfig.loadPresetLevel(presetLevel);
        updateFilter();
    }

    public AbsFilterConfig getCurrentFilterConfig() {
        // && binds tighter than ||, so this reads as null or (type neither 1 nor 3); in either
        // case the type-3 config is restored or preset.
        if (currentFilterConfig == null || currentFilterConfig.filterType != 1
                && currentFilterConfig.filterType != 3) {
            currentFilterConfig = getAbsFilterConfig(3);
        }
        return currentFilterConfig;
    }

    /**
     * 保存过滤类型，如果没有过滤参数，则返回默认参数！
     */
    public AbsFilterConfig getAbsFilterConfig(int filterType) {
        String filterEntityJson = SharedPrefUtils.readString("SHARE_KEY_BG_BEAUTY_FILTER_ENTITY");
        if (StringUtils.isNotEmpty(filterEntityJson)) {
            // The JSON is first read as the base class only to get filterType, then re-read as the
            // matching subclass.
            AbsFilterConfig absFilterConfig = JsonUtils.getBean(AbsFilterConfig.class, filterEntityJson);
            int filterTypeCache = absFilterConfig.filterType;
            if (filterType == filterTypeCache) {
                // A cached type that matches but is neither 1 nor 3 (for example 2) assigns
                // nothing, so the previous currentFilterConfig, possibly null, is applied and
                // returned.
                switch (filterTypeCache) {
                    case 1:
                        currentFilterConfig = JsonUtils.getBean(PgFilterConfig.class, filterEntityJson);
                        break;
                    case 3:
                        currentFilterConfig = JsonUtils.getBean(PgFilterConfigWithBigEyesSlimFace.class, filterEntityJson);
                        break;
                }
                if (currentFilterConfig != null && filterTypeCache == 3) {
                    // A stored -1 for bigEyes or slimFace is replaced with 50 before the config is
                    // applied.
                    if (((PgFilterConfigWithBigEyesSlimFace) currentFilterConfig).bigEyes == -1) {
                        ((PgFilterConfigWithBigEyesSlimFace) currentFilterConfig).bigEyes = 50;
                    }
                    if (((PgFilterConfigWithBigEyesSlimFace) currentFilterConfig).slimFace == -1) {
                        ((PgFilterConfigWithBigEyesSlimFace) currentFilterConfig).slimFace = 50;
                    }
                }
                updateFilter();
                return currentFilterConfig;
            }
        }
        // When there is no saved JSON, or the saved config is of another type, preset level 3 is
        // loaded; for a type other than 1 or 3, currentFilterConfig stays as it was.
        loadPreset(filterType, 3);
        return currentFilterConfig;
    }

    public void initFilterManager(int filterType, CustomizedCameraRenderer surfaceView) {
        this.surfaceView = surfaceView;
        // Runs the same restore as getAbsFilterConfig, but records the renderer first and returns
        // nothing.
        String filterEntityJson = SharedPrefUtils.readString("SHARE_KEY_BG_BEAUTY_FILTER_ENTITY");
        if (StringUtils.isNotEmpty(filterEntityJson)) {
            AbsFilterConfig absFilterConfig = JsonUtils.getBean(AbsFilterConfig.class, filterEntityJson);
            int filterTypeCache = absFilterConfig.filterType;
            if (filterType == filterTypeCache) {
                switch (filterTypeCache) {
                    case 1:
                        currentFilterConfig = JsonUtils.getBean(PgFilterConfig.class, filterEntityJson);
                        break;
                    case 3:
                        currentFilterConfig = JsonUtils.getBean(PgFilterConfigWithBigEyesSlimFace.class, filterEntityJson);
                        break;
                }
                if (currentFilterConfig != null && filterTypeCache == 3) {
                    if (((PgFilterConfigWithBigEyesSlimFace) currentFilterConfig).bigEyes == -1) {
                        ((PgFilterConfigWithBigEyesSlimFace) currentFilterConfig).bigEyes = 50;
                    }
                    if (((PgFilterConfigWithBigEyesSlimFace) currentFilterConfig).slimFace == -1) {
                        ((PgFilterConfigWithBigEyesSlimFace) currentFilterConfig).slimFace = 50;
                    }
                }
                updateFilter();
                return;
            }
        }
        loadPreset(filterType, 3);
    }
}
