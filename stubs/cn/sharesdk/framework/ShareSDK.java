// Stand-in for ShareSDK: hands out the platforms by name. The platforms are sign-in and share
// services that can't be reached here; every authorisation and share answers "cancelled".
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }

    public static void closeDebug() {
    }
}
