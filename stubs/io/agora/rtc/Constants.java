// Stand-in for the Agora RTC SDK 2.x (io.agora.rtc); no media is captured, sent or received.
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int USER_OFFLINE_QUIT = 0;
    public static final int ERR_NOT_INITIALIZED = 7;
}
