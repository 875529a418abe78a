// Stand-in for ShareSDK's PlatformDb: the signed-in user of a platform. No one ever signs in
// through the stand-in, so it stays empty.
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;
    private String userName;
    private String userIcon;
    private String userGender;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserGender() {
        return userGender;
    }
}
