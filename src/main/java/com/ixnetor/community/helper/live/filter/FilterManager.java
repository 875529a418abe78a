/*
 * Holds the current beauty-filter configuration and keeps it in step with a StreamManager and
 * shared preferences. initFilterManager must run first. It stores the stream manager, then tries
 * to restore the saved JSON config: if the saved type equals the requested type, the config is
 * parsed into the matching subclass and applied. Otherwise a level-3 preset of the requested type
 * is created. updateFilter both pushes the config to the stream and writes it back under the same
 * key, so every applied config becomes the next restore source.
 */
package com.ixnetor.community.helper.live.filter;

import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.SharedPrefUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.YzExceptionUtils;
import com.ixnetor.community.helper.live.streamer.StreamManager;

public class FilterManager {

    private static FilterManager instance;
    private        AbsFilterConfig         currentFilterConfig;
    private        StreamManager           streamManager;

    public static FilterManager getInstance() {
        if (instance == null)
            instance = new FilterManager();
        return instance;
    }

    private FilterManager() {}

    /**
     * 初始化滤镜
     */
    public void initFilterManager(int filterType, StreamManager streamManager) {
        this.streamManager = streamManager;
        String pgBeatyFilterConfig = SharedPrefUtils.readString("SHARE_KEY_BG_BEAUTY_FILTER_ENTITY");
        if (StringUtils.isNotEmpty(pgBeatyFilterConfig)) {
            // The JSON is parsed once as the base class only to read filterType, then again below
            // as the concrete class so subclass fields are kept.
            AbsFilterConfig bean = JsonUtils.getBean(AbsFilterConfig.class, pgBeatyFilterConfig);
            int type = bean.filterType;
            // A different saved type, for example saved 1 with 3 requested, ignores the saved
            // config and falls through to the preset.
            if (filterType == type) {
                switch (type) {
                    case 1:
                        currentFilterConfig = JsonUtils.getBean(PgFilterConfig.class, pgBeatyFilterConfig);
                        break;
                    case 2:
                        currentFilterConfig = JsonUtils.getBean(QiniuFilterConfig.class, pgBeatyFilterConfig);
                        break;
                    case 3:
                        currentFilterConfig = JsonUtils.getBean(PgFilterConfigWithBigEyesSlimFace.class,
                                                                pgBeatyFilterConfig);
	                    if(currentFilterConfig!=null) {
		                    PgFilterConfigWithBigEyesSlimFace pgFilterWitfFaceShap =
				                    (PgFilterConfigWithBigEyesSlimFace) currentFilterConfig;
		                    // -1 is treated as unset and replaced by the midpoint 50, for both
		                    // bigEyes and slimFace.
		                    if (pgFilterWitfFaceShap.bigEyes == -1)
			                    pgFilterWitfFaceShap.bigEyes = 50;
		                    if (pgFilterWitfFaceShap.slimFace == -1)
			                    pgFilterWitfFaceShap.slimFace = 50;
	                    }
                        break;
                }
                // If parsing produced no config, execution falls through to loadPreset.
                if (currentFilterConfig != null) {
                    updateFilter();
                    return;
                }
            }
        }
        loadPreset(filterType, 3);
    }

    /**
     * 重新设置一下正在使用的滤镜
     */
    public void setSkinFilter() {
        // Does nothing until a config exists.
        if (currentFilterConfig == null) {
        } else {
            updateFilter();
        }
    }

    public AbsFilterConfig getCurrentFilterConfig() {
        return currentFilterConfig;
    }

    private void updateFilter() {
        if (currentFilterConfig != null) {
            // Needs streamManager, so initFilterManager must have been called before.
            streamManager.setBeauty(currentFilterConfig);
            SharedPrefUtils.write("SHARE_KEY_BG_BEAUTY_FILTER_ENTITY", JsonUtils.formatToJson(currentFilterConfig));
        }
    }

    private void loadPreset(int type, int level) {
        switch (type) {
            case 1:
                currentFilterConfig = new PgFilterConfig();
                break;
            case 2:
                currentFilterConfig = new QiniuFilterConfig();
                break;
            case 3:
                currentFilterConfig = new PgFilterConfigWithBigEyesSlimFace();
                break;
            default:
                // For an unknown type, the return leaves the current config unchanged and applies
                // nothing.
                YzExceptionUtils.throwException(new RuntimeException("不能识别的滤镜类型"));
                return;
        }
        // The type is set so the saved JSON carries it for the type check in initFilterManager.
        currentFilterConfig.filterType = type;
        currentFilterConfig.loadPresetLevel(level);
        updateFilter();
    }
}
