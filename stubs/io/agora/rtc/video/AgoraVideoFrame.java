// Stand-in for the Agora RTC SDK 2.x (io.agora.rtc); no media is captured, sent or received.
package io.agora.rtc.video;

public class AgoraVideoFrame {
    public static final int FORMAT_NV21 = 3;

    public int format;
    public long timeStamp;
    public int stride;
    public int height;
    public int rotation;
    public byte[] buf;
}
