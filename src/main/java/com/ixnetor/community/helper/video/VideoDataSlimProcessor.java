/*
 * A slim-face beauty filter that sets its own camera info and fetches its engine key from the live
 * config. The constructor fixes screen orientation 0, camera orientation 270 and front-facing for
 * the given size. It then asks LiveConfigHelper for the config and, when isbeautyfilter is 1,
 * passes the key to setBeautyConfig. On failure or a null config no key is set, so canUseFilter
 * returns false.
 */
package com.ixnetor.community.helper.video;

import com.ixnetor.community.entity.net.RespLiveConfig;
import com.ixnetor.community.helper.live.LiveConfigHelper;
import com.ixnetor.community.helper.live.filter.PGFilterKey;
import com.ixnetor.community.helper.live.filter.PgFilterConfigWithBigEyesSlimFace;

public  class VideoDataSlimProcessor extends SingleCallPGBeautyFilterWithSlimFace {

    public VideoDataSlimProcessor(PgFilterConfigWithBigEyesSlimFace pgFilterConfig, int w, int h) {
        super(pgFilterConfig);
        setCameraInfo(w , h , 0 , 270 , true);
        LiveConfigHelper.getInstance().getLiveConfig(new LiveConfigHelper.LiveConfigCallback() {
            @Override
            public void onSuccess(RespLiveConfig.ConfigBean configBean) {
                if (configBean != null) {
                    int isBeautyFilter = configBean.isbeautyfilter;
                    // 服务器确认支持美颜滤镜
                    if (isBeautyFilter == 1) {
                        // The flag is known to be 1 here, so the key is marked as a beauty filter.
                        PGFilterKey beautyFilterConfig = new PGFilterKey(configBean.beautyfilterkey, isBeautyFilter == 1);
                        setBeautyConfig(beautyFilterConfig);
                    }
                }
            }

            // Failure is ignored and leaves the filter without a key.
            @Override
            public void onFail(String msg) {

            }
        });
    }
}
