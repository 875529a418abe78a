// Stand-in for the Qiniu push streaming SDK (com.qiniu.pili.droid.streaming); no camera, encoder or RTMP push runs.
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    UNKNOWN, PREPARING, READY, CONNECTING, STREAMING, SHUTDOWN, IOERROR, OPEN_CAMERA_FAIL, DISCONNECTED,
    AUDIO_RECORDING_FAIL, TORCH_INFO, SENDING_BUFFER_EMPTY, SENDING_BUFFER_FULL, CAMERA_SWITCHED
}
