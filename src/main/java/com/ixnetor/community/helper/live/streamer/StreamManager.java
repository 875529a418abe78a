/*
 * Holds one shared streaming session around an IStreamer drawn on a GLSurfaceView. It forwards
 * room entry, configuration, start, pause, resume and teardown to that streamer, and caches the
 * flash state, frame listener and beauty settings. exitRoom releases the streamer and drops the
 * shared instance, so the next getInstance builds a fresh manager with a new streamer.
 */
package com.ixnetor.community.helper.live.streamer;

import android.opengl.GLSurfaceView;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.entity.net.RespLiveConfig;
import com.ixnetor.community.helper.live.filter.AbsFilterConfig;
import com.ixnetor.community.helper.live.filter.IBeautyFilter;
import com.ixnetor.community.helper.live.filter.PGBeautyFilterWithSlimFace;
import com.ixnetor.community.helper.live.filter.PGFilterKey;
import com.ixnetor.community.helper.live.filter.PgFilterConfigWithBigEyesSlimFace;

public class StreamManager {
    private static   StreamManager        instance;
    /**
     * Created along with each manager. exitRoom sets it to null, and after that the null-checked
     * methods do nothing.
     */
    private          IStreamer<GLSurfaceView> iStreamer                 = new QiniuStreamer();
    private RespLiveConfig.ConfigBean configBean;
    private boolean flashLightOn=false;
    private IStreamer.OnFrameAvailableListener onFrameAvailableListener;
    private IBeautyFilter beautyFilter;
    private boolean isBeautyFilterOn;
    private boolean isPause;

    public static StreamManager getInstance() {
        if (null == instance) {
            instance = new StreamManager();
            // A newly built instance starts with the cached flash state off.
            instance.flashLightOn=false;
        }
        return instance;
    }

    public void enterRoom(GLSurfaceView mGlView, IStreamer.StreamerStateListener listener) {
        iStreamer.init(mGlView);
        iStreamer.setStreamingListener(listener);
        // Reapplies the listener stored by setOnFrameAvailableListener, so the listener may be set
        // before or after entering the room.
        iStreamer.setOnFrameAvailableListener(onFrameAvailableListener);
    }

    public void setOnFrameAvailableListener(IStreamer.OnFrameAvailableListener onFrameAvailableListener) {
        // Kept so that enterRoom can hand it to the streamer later.
        this.onFrameAvailableListener = onFrameAvailableListener;
        if(iStreamer!=null){
            iStreamer.setOnFrameAvailableListener(onFrameAvailableListener);
        }
    }

    public void setBeauty(AbsFilterConfig beautyConfig) {
        // The config is applied only when the streamer is a QiniuStreamer; otherwise the call does
        // nothing.
        if (iStreamer instanceof QiniuStreamer) {
            ((QiniuStreamer) iStreamer).setBeautyFilterConfig(beautyConfig);
        }
    }

    public void setConfigAndStartPreview(RespLiveConfig.ConfigBean configBean) {
        this.configBean = configBean;
        // The server flag turns the beauty filter on only when it equals 1; any other value leaves
        // it off.
        isBeautyFilterOn = this.configBean.isbeautyfilter == 1;
        PGFilterKey pgFilterKey = new PGFilterKey(this.configBean.beautyfilterkey, isBeautyFilterOn);
        beautyFilter = new PGBeautyFilterWithSlimFace(new PgFilterConfigWithBigEyesSlimFace());
        beautyFilter.setBeautyConfig(pgFilterKey);
        // The filter, with the key and on/off state built above, is attached before setConfig
        // runs.
        iStreamer.setBeautyFiler(beautyFilter);
        iStreamer.setConfig(this.configBean.fps, this.configBean.targetbitrate, this.configBean.autobitratemode, this.configBean.maxbitrate, this.configBean.minbitrate, this.configBean.resolution, this.configBean.codecmode, null);
    }

    public void start(String urlWithToken) {
        // A URL that StringUtils reports as empty is ignored instead of being passed on.
        if (null != iStreamer && StringUtils.isNotEmpty(urlWithToken)) {
            iStreamer.startStreaming(urlWithToken);
        }
    }

    public void exitRoom() {
        if (null != iStreamer) {
            iStreamer.stopAndRelease();
        }
        iStreamer = null;
        instance = null;
    }

    public void onPause() {
        if (null != iStreamer) {
            iStreamer.onPause();
        }
    }

    public void stopStream() {
        if (null != iStreamer) {
            iStreamer.stopStream();
        }
    }

    public void onResume() {
        if (null != iStreamer) {
            if(!isPause){
                iStreamer.onResume();
            }
        }
    }

    public boolean switchCamera() {
        // Flash is forced off and the cache is reset before switching, so isFlashLightOn reports
        // off for the new camera until setFlashLight is called again.
        flashLightOn=false;
        iStreamer.setFlashLight(false);
        return iStreamer.switchCamera();
    }

    public int getVideoWidth(){
        return iStreamer.getVideoWidth();
    }

    public int getVideoHeight(){
        return iStreamer.getVideoHeight();
    }

    public boolean isFlashLightOn(){
        return  flashLightOn;
    }

    public boolean setFlashLight(boolean isFlashLightOn) {
        if(iStreamer==null){
            // With no streamer, this reports success and leaves the cached state untouched.
            return true;
        }
        boolean needFlashEnable = iStreamer.setFlashLight(isFlashLightOn);
        // The streamer's result decides the cache. When turning on, the cache takes the result.
        // When turning off, a true result clears the cache, while a false result leaves it true:
        // setFlashLight(false) returning false gives flashLightOn = !false = true.
        if(isFlashLightOn){
            flashLightOn = needFlashEnable;
        }else{
            flashLightOn = needFlashEnable?false:!isFlashLightOn;
        }
        return needFlashEnable;
    }

    public boolean isBeautyFilterOn() {
        return isBeautyFilterOn;
    }

}
