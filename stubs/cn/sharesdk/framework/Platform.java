// Stand-in for ShareSDK's Platform (QQ, WeChat, Weibo...): a sign-in and share service that can't
// be reached here. showUser and share answer onCancel on a worker thread, as the SDK answers on
// its own threads; the client counts as installed only if its package is on the device.
package cn.sharesdk.framework;

import android.content.pm.PackageManager;

import com.mob.MobSDK;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isClientValid() {
        String pkg;
        switch (name) {
            case "Wechat":
            case "WechatMoments":
                pkg = "com.tencent.mm";
                break;
            case "QQ":
            case "QZone":
                pkg = "com.tencent.mobileqq";
                break;
            case "SinaWeibo":
                pkg = "com.sina.weibo";
                break;
            default:
                return false;
        }
        try {
            MobSDK.getContext().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAuthValid() {
        // Fixed false in this stub; ShareSDK answers whether the platform holds a stored
        // authorisation that is still valid.
        return false;
    }

    /**
     * Empty in this stub; ShareSDK clears the platform's stored authorisation here.
     */
    public void removeAccount(boolean removeCookie) {
    }

    /**
     * Ignored in this stub; in ShareSDK, true turns off sign-in through the installed client.
     */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        cancel(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        cancel(ACTION_SHARE);
    }

    private void cancel(final int action) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                l.onCancel(Platform.this, action);
            }
        }, "ShareSDK-" + name).start();
    }

    public static class ShareParams {
        private int shareType;
        private String title;
        private String titleUrl;
        private String text;
        private String url;
        private String imageUrl;
        private String imagePath;
        private String musicUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setMusicUrl(String musicUrl) {
            this.musicUrl = musicUrl;
        }
    }
}
