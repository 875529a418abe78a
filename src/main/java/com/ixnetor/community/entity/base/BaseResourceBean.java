/*
 * Describes a downloadable gift resource and checks whether its files are already on local
 * storage. Subclasses supply the id, md5 and download URL. The paths join the public gift
 * directory with names built from md5 and id, or with the md5 alone for the unzip folder of type 6
 * effects. The check methods look at disk only until they succeed, then record STATE_SUCCESS in
 * downloadState or soundResourceDownloadState so later calls return at once. Retry counters,
 * equality by md5 and id, and sync let one bean take state from another.
 */
package com.ixnetor.community.entity.base;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.MD5Utils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.util.StorageUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Locale;

public abstract class BaseResourceBean implements Serializable {
    public static final int STATE_DOWNLOADING = 1;//正在下载中
    public static final int STATE_SUCCESS     = 2;//下载成功
    public static final int STATE_FAIL        = 3;//下载失败

    /**
     * The value 6 switches the checks to the unzipped effect folder, and every other value uses
     * the single resource file.
     */
    public int gifttype;//6=礼物特效包
    public boolean isDownloading;
    public boolean isSoundDownloading;
    public int priority;
    public int progress;
    public String res;
    public String resmd5;
    public int usetype;//使用区域
    public String soundres;//资源音频地址
    /**
     * 当前重试次数
     */
    private int currentRetryTimes = 0;
    /**
     * 当前音频重试次数
     */
    private int currentSoundRetryTimes = 0;
    /**
     * 标记资源下载成功
     */
    public int downloadState = STATE_DOWNLOADING;
    /**
     * 音频下载成功
     */
    public int soundResourceDownloadState = STATE_DOWNLOADING;

    abstract public String getResourceId();

    /**
     * The md5 serves both as the name of the type 6 unzip folder and as the expected file hash.
     */
    abstract public String getResourceMd5();

    abstract public String getResourceDownloadUrl();

    /**
     * Returns null when StorageUtils gives no public gift directory. Otherwise it joins that
     * directory's absolute path and getGiftResourceFileName with a slash.
     */
    public String getGiftResourcePath() {
        File dir = StorageUtils.getPublicDir(StorageUtils.PubDirType.PUB_DIR_TYPE_GIFT);
        if (dir == null) {
            return null;
        } else {
            return dir.getAbsolutePath() + "/" + getGiftResourceFileName();
        }
    }

    public String getGiftSoundResourcePath() {
        File dir = StorageUtils.getPublicDir(StorageUtils.PubDirType.PUB_DIR_TYPE_GIFT);
        if (dir == null) {
            return null;
        } else {
            return dir.getAbsolutePath() + "/" + getGiftResourceSoundFileName();
        }
    }

    /**
     * 特效礼物解压目录
     */
    public String getGiftUnZipPath() {
        File dir = StorageUtils.getPublicDir(StorageUtils.PubDirType.PUB_DIR_TYPE_GIFT);
        if (dir == null) {
            return null;
        } else {
            return dir.getAbsolutePath() + "/" + getResourceMd5();//直接以资源md5作为特效礼物文件夹的名字
        }
    }

    /**
     * When res is not empty it must contain a dot, since with none lastIndexOf gives -1 and
     * substring throws. The dot before the extension comes out doubled, e.g. "ab12_7..webp";
     * downloaded files are stored under that name, so it stays.
     */
    public String getGiftResourceFileName() {
        if (StringUtils.isEmpty(res)) return "";
        return getResourceMd5() + "_" + getResourceId() + "." + res.substring(res.lastIndexOf("."));
    }

    /**
     * For md5 "ab12" and id "7" this gives "ab12_7.mp3", and unlike the main file name it does not
     * depend on res.
     */
    public String getGiftResourceSoundFileName() {
        return getResourceMd5() + "_" + getResourceId() + ".mp3";
    }

    /**
     * Returns true at once when downloadState is already STATE_SUCCESS, and without an md5 it
     * returns false without touching disk. A failed check leaves downloadState as it was, so it
     * never records STATE_FAIL.
     */
    public boolean checkResourceDownloadSuccess() {
        boolean resourceExists = isHasSuccessDownloadResource();
        if (!resourceExists && getResourceMd5() != null) {
            //没标记 且 资源md5存在
            if (getGiftResourcePath() == null) {
                return false;
            }
            File file;
            //判断资源是否存在
            if (gifttype != 6) {//非礼物特效
                file = new File(getGiftResourcePath());
            } else {//礼物特效
                file = new File(getGiftUnZipPath());
            }
            boolean exists = file.exists();
            boolean isFile = file.isFile();
            long length = file.length();
            String localResourceFileMd5 = null;
            if (exists) {
                if (gifttype != 6) {//非礼物特效
                    if (isFile) {
                        localResourceFileMd5 = MD5Utils.getFileMD5String(file);
                    }
                } else {//礼物特效
                    // The unzip path ends in the md5 itself, so this name matches whenever the
                    // folder exists, and for type 6 the check comes down to existence.
                    localResourceFileMd5 = file.getName();
                    LogUtils.debug("特效礼物MD5" + localResourceFileMd5);
                }
            }
            LogUtils.i("WebpGiftCenterManager资源存在" + getResourceLogName() + " -- >" + exists + " 资源是个文件：" + isFile + " 资源MD5:" + localResourceFileMd5 + " 服务器返回的MD5：" + this.getResourceMd5() + " 文件大小：" + length);

            if (gifttype != 6) {//非礼物特效
                // The comparison ignores letter case, so the md5 matches whatever case either side
                // uses.
                resourceExists = exists && isFile && this.getResourceMd5().equalsIgnoreCase(localResourceFileMd5);
            } else {//礼物特效
                resourceExists = exists && this.getResourceMd5().equalsIgnoreCase(localResourceFileMd5);
            }
            if (resourceExists) {
                //标记为资源下载成功
                downloadState = STATE_SUCCESS;
            }
        }
        LogUtils.i("WebpGiftCenterManager校验结果：" + getResourceLogName() + " -- >" + resourceExists);
        return resourceExists;
    }

    /**
     * Unlike the main check, this accepts the sound file on existence as a regular file alone,
     * with no md5 comparison.
     */
    public boolean checkSoundResourceDownloadSuccess() {
        boolean resourceExists = isHasSuccessDownloadSoundResource();
        if (!resourceExists) {
            if (getGiftSoundResourcePath() == null) {
                return false;
            }
            File file = new File(getGiftSoundResourcePath());
            boolean exists = file.exists();
            boolean isFile = file.isFile();
            long length = file.length();
            LogUtils.i("WebpGiftCenterManager音频资源存在" + getResourceLogName() + " -- >" + exists + "音频资源是个文件：" + isFile + " 文件大小：" + length);
            if (exists && isFile) {
                resourceExists = true;
            } else {
                resourceExists = false;
            }

            if (resourceExists) {
                //标记为资源下载成功
                soundResourceDownloadState = STATE_SUCCESS;
            }
        }
        LogUtils.i("WebpGiftCenterManager音频校验结果：" + getResourceLogName() + " -- >" + resourceExists);
        return resourceExists;
    }

    public boolean isHasSuccessDownloadResource() {
        return downloadState == STATE_SUCCESS;
    }

    public boolean isHasSuccessDownloadSoundResource() {
        return soundResourceDownloadState == STATE_SUCCESS;
    }

    /**
     * 更新下载次数
     */
    public synchronized void upgradeDownloadCount() {
        // synchronized keeps concurrent increments from being lost. resetDownloadCount and
        // upgradeSoundDownloadCount take the same lock on this bean.
        currentRetryTimes++;
    }

    /**
     * 重置下载次数
     */
    public synchronized void resetDownloadCount() {
        currentRetryTimes = 0;
    }

    /**
     * 更新音频下载次数
     */
    public synchronized void upgradeSoundDownloadCount() {
        currentSoundRetryTimes++;
    }

    public String getResourceLogName() {
        // The base version gives null, so the check logs print "null" unless a subclass names the
        // resource.
        return null;
    }

    public int getCurrentRetryTimes() {
        return currentRetryTimes;
    }

    public int getCurrentSoundRetryTimes() {
        return currentSoundRetryTimes;
    }

    /**
     * 是否是一个资源
     */
    public boolean isAResource() {
        // A resource counts as one only when its download URL is non-empty, and isWebpGift applies
        // the same test.
        return StringUtils.isNotEmpty(getResourceDownloadUrl());
    }

    /**
     * 是否是一个webp有效礼物
     */
    @Deprecated
    public boolean isWebpGift() {
        return StringUtils.isNotEmpty(getResourceDownloadUrl());
    }

    /**
     * 按资源md5与资源id判断两个资源是否相等
     */
    @Override
    public boolean equals(Object obj) {
        BaseResourceBean resourceBean1;
        BaseResourceBean resourceBean2;
        if (obj instanceof BaseResourceBean) {
            resourceBean1 = this;
            resourceBean2 = (BaseResourceBean) obj;
        } else {
            return false;
        }
        // Two beans are equal when both md5 and id match, ignoring case, and any other type or
        // null is unequal. Beans of different subclasses can therefore be equal.
        return resourceBean1.getResourceMd5().equalsIgnoreCase(resourceBean2.getResourceMd5()) && resourceBean1.getResourceId().equalsIgnoreCase(resourceBean2.getResourceId());
    }

    @Override
    public int hashCode() {
        String md5 = getResourceMd5();
        String id = getResourceId();
        // Lowercasing with Locale.ROOT makes values that differ only in case, such as "AB12" and
        // "ab12", hash alike, which matches the case-insensitive equals.
        int result = md5 == null ? 0 : md5.toLowerCase(Locale.ROOT).hashCode();
        return 31 * result + (id == null ? 0 : id.toLowerCase(Locale.ROOT).hashCode());
    }

    /**
     * 同步字段
     */
    public void sync(BaseResourceBean baseResourceBean) {
        // Copies the in-progress flag, download state and retry count from the other bean. The
        // sound state and sound retry count are left as they are.
        LogUtils.i("下载成功同步实体：当前下载状态标记为->" + baseResourceBean.downloadState);

        //下载中标记
        this.isDownloading = baseResourceBean.isDownloading;
        //下载状态
        this.downloadState = baseResourceBean.downloadState;
        //下载次数
        this.currentRetryTimes = baseResourceBean.currentRetryTimes;
    }
}
