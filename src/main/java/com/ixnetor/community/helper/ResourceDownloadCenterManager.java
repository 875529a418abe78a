/*
 * Queues resource beans onto a thread pool ordered by priority, where each task downloads the
 * bean's main file (only for webp gifts) and its sound file, skipping any file that already passes
 * its own check. Each bean's lock, together with its isDownloading and isSoundDownloading flags,
 * keeps a second task from starting a download of the same bean while one is running. When a
 * download ends, the matching retry method rechecks the file and, while fewer than three retries
 * are recorded, waits for the network and starts the download again on the same thread. Main-file
 * progress, state and completion are posted as GiftResourceDownloadEvent on EventBus; the sound
 * path posts no events.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.FileUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ZipUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.base.BaseResourceBean;
import com.ixnetor.community.entity.eventbus.GiftResourceDownloadEvent;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.util.UiTool;

import java.io.File;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 下载资源助手
 */
public class ResourceDownloadCenterManager {
    private static ResourceDownloadCenterManager giftCenterManager;

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static ResourceDownloadCenterManager getInstance() {
        if (giftCenterManager == null) {
            giftCenterManager = new ResourceDownloadCenterManager();

        }
        return giftCenterManager;
    }

    /**
     * 下载的线程池
     */
    private ThreadPoolExecutor threadPool = new ThreadPoolExecutor(5, 10, 1000, TimeUnit.MILLISECONDS,
            new PriorityBlockingQueue());

    /**
     * 检测礼物资源是否都下载成功
     *
     */
    public <T extends BaseResourceBean> void checkGiftListUpdate(List<T> beanDownLoads) {
        if (beanDownLoads == null) {
            return;
        }
        for (T giftMessageBean : beanDownLoads) {
            // Each bean's own priority field sets its place in the pool's PriorityBlockingQueue.
            // Because that queue is unbounded, the pool stays at its five core threads; once all
            // five are busy, further beans wait in the queue, highest priority first.
            threadPool.execute(new RunnablePriority(giftMessageBean.priority, giftMessageBean));
        }
    }

    /**
     * 检测礼物资源是否都下载成功
     *
     */
    public <T extends BaseResourceBean> void checkGiftListUpdate(int priority, BaseResourceBean baseGiftBean) {
        // The priority argument, not the bean's own priority field, sets this task's place in the
        // queue. A null bean is dropped without queuing anything.
        if (baseGiftBean == null) {
            return;
        }
        threadPool.execute(new RunnablePriority(priority, baseGiftBean));

    }

    /**
     * Implements Comparable because PriorityBlockingQueue orders its elements by their natural
     * ordering, and it holds every task this class queues.
     */
    public class RunnablePriority implements Runnable, Comparable<RunnablePriority> {
        /**
         * 数值大的在前面，数值小的在后面
         */
        private int priority;
        private BaseResourceBean baseGiftBean;

        public int getPriority() {
            return priority;
        }

        public RunnablePriority(int priority, BaseResourceBean baseGiftBean) {
            this.priority = priority;
            this.baseGiftBean = baseGiftBean;

        }

        @Override
        public int compareTo(RunnablePriority priorityRunnabkle) {
            // Returns other minus this, so the higher value sorts first: with this at 3 and the
            // other at 8 the result is 5, which places this task after the other.
            return priorityRunnabkle.getPriority() - this.getPriority();
        }

        @Override
        public void run() {
            // Only webp gifts have a main file fetched here, but a sound download is attempted for
            // every bean; both calls pass false, so no old file is deleted on a first attempt.
            if (baseGiftBean.isWebpGift()) {
                submitNewGiftDownloadThread(baseGiftBean, false);
            }
            submitNewGiftSoundDownloadThread(baseGiftBean, false);
        }
    }

    private void logGift(String msg) {
        LogUtils.i("ResourceDownloadCenterManager:" + msg);
    }

    /**
     * Returns early without downloading if the file already passes its check, or if another task
     * holds the isDownloading flag; otherwise it claims the flag, optionally deletes old files and
     * starts the download, whose listener hands the outcome to retryDownloadGiftIfNeed.
     */
    private void submitNewGiftDownloadThread(final BaseResourceBean baseResourceBean, final boolean deleteOldResource) {
        logGift("下载资源：" + baseResourceBean.getResourceLogName() + "资源优先级" + baseResourceBean.priority);
        logGift("礼物实体：" + baseResourceBean);
        // 判断当前的资源是否下载成功
        if (baseResourceBean.checkResourceDownloadSuccess()) {
            logGift("载资源MD5校验成功，不需要重新下");
            // Only a ResourceGiftBean is passed to syncDownloadGiftResource; other bean types just
            // get the change event.
            if (baseResourceBean instanceof ResourceGiftBean) {
                logGift("不需要重新下" + ((ResourceGiftBean) baseResourceBean).type);
                ResourceListUpdateHelper.getInstance().syncDownloadGiftResource(baseResourceBean);
            }
            postGiftChange(baseResourceBean);
            return;
        }
        // The check and the set of isDownloading happen together under the bean's lock, so two
        // tasks for the same bean cannot both pass the check and start two downloads.
        synchronized (baseResourceBean) {
            if (baseResourceBean.isDownloading) {
                logGift("资源：" + baseResourceBean.getResourceLogName() + " 已经在下载");
                postGiftChange(baseResourceBean);
                return;
            }
            postGiftChange(baseResourceBean);
            baseResourceBean.isDownloading = true;
        }
        // 如果设置了需要删除以前的资源文件
        if (deleteOldResource) {
            deleteResource(baseResourceBean);
        }

        logGift("资源：" + baseResourceBean.getResourceLogName() + " 开始下载："
                + UiTool.getSrcPic(baseResourceBean.getResourceDownloadUrl()));
        final int[] progress = new int[] { 0 };
        FileUtil.downloadFile(new File(baseResourceBean.getGiftResourcePath()), UiTool.getSrcPic(baseResourceBean.getResourceDownloadUrl()),
                new FileUtil.FileDownloadListener() {

                    @Override
                    public void onProgressUpdate(long total, long current) {
                        // Progress is a whole percent: 512 of 2048 bytes gives 25. When total is 0
                        // the float division yields NaN or infinity, which the int cast turns into
                        // 0 or Integer.MAX_VALUE.
                        baseResourceBean.progress = (int) (((float) current / total) * 100);
                        logGift("当前下载资源:" + baseResourceBean.getResourceLogName() + "： -->总大小：" + total + " --> 已下载大小：" + current + "百分比"
                                + baseResourceBean.progress);
                        postGiftChange(baseResourceBean);
                    }

                    @Override
                    public void success() {
                        // 特效礼物解压包到指定的目录
                        if (baseResourceBean.gifttype == 6) {
                            LogUtils.debug("解压特效礼物："+baseResourceBean.getGiftResourceFileName());
                            ZipUtils.unZip(new File(baseResourceBean.getGiftResourcePath()).getAbsolutePath(),
                                    baseResourceBean.getGiftUnZipPath(), true);
                        }
                        // Passing true means that if the finished file still fails its check, the
                        // retry deletes it before downloading again; the failure path below passes
                        // false and leaves files in place.
                        retryDownloadGiftIfNeed(baseResourceBean, true);
                    }

                    @Override
                    public void onFail() {
                        retryDownloadGiftIfNeed(baseResourceBean, false);
                    }
                });
    }

    /**
     * 下载音乐资源文件
     *
     * @param baseResourceBean
     */
    private void submitNewGiftSoundDownloadThread(final BaseResourceBean baseResourceBean,
            final boolean deleteOldResource) {
        logGift("下载音乐资源：" + baseResourceBean.getResourceLogName());
        // A bean with no sound URL needs no sound download; the flag and retry counter are left
        // untouched.
        if (StringUtils.isEmpty(baseResourceBean.soundres)) {
            logGift("下载音乐资源不存在，不需要下载");
            return;
        }
        if (baseResourceBean.checkSoundResourceDownloadSuccess()) {
            logGift("下载音乐资源成功，不需要重新下");
            return;
        }

        synchronized (baseResourceBean) {
            if (baseResourceBean.isSoundDownloading) {
                logGift("资源：" + baseResourceBean.getResourceLogName() + " 已经在下载");
                return;
            }
            baseResourceBean.isSoundDownloading = true;
        }
        // 如果设置了需要删除以前的资源文件
        if (deleteOldResource) {
            deleteResource(baseResourceBean);
        }

        logGift("音频资源：" + baseResourceBean.getResourceLogName() + " 开始下载："
                + UiTool.getSrcPic(baseResourceBean.soundres));
        final int[] progress = new int[] { 0 };
        FileUtil.downloadFile(new File(baseResourceBean.getGiftSoundResourcePath()), UiTool.getSrcPic(baseResourceBean.soundres),
                new FileUtil.FileDownloadListener() {

                    @Override
                    public void onProgressUpdate(long total, long current) {
                        int percent = (int) (((float) current / total) * 100);
                        // 进度每增加5%才打印一次日志
                        if (percent - progress[0] >= 5) {
                            logGift("当前下载音频资源:" + baseResourceBean.getResourceLogName() + "： -->总大小：" + total + " --> 已下载大小："
                                    + current);
                            // Logs only in steps of at least five points: starting from 0, a 4%
                            // update is skipped, 5% is logged and stored, and the next log comes
                            // at 10% or more.
                            progress[0] = percent;
                        }
                    }

                    @Override
                    public void success() {
                        logGift("音频资源：" + baseResourceBean.getResourceLogName() + "下载成功");
                        // Success and failure go through the same check, and both pass false, so a
                        // sound file is never deleted before its retry.
                        retryDownloadGiftSoundIfNeed(baseResourceBean, false);
                    }

                    @Override
                    public void onFail() {
                        retryDownloadGiftSoundIfNeed(baseResourceBean, false);
                    }
                });
    }

    private void postGiftChange(BaseResourceBean baseResourceBean) {
        logGift("Event 资源发生变化");

        EventBus.get().post(
                new GiftResourceDownloadEvent(baseResourceBean));

    }

    /**
     * The main file is removed, and the sound file too unless it passes its check. A failed
     * delete is only logged and never stops the download that follows.
     */
    private void deleteResource(final BaseResourceBean baseResourceBean) {
        // The sound file is only deleted when it fails its own check, so a good sound file
        // survives a main-file retry.
        boolean deleteSuccess = false;
        try {
            deleteSuccess = new File(baseResourceBean.getGiftResourcePath()).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        logGift("删除旧的资源资源：" + baseResourceBean.getResourceLogName() + (deleteSuccess ? "成功" : "失败"));
        try {
            if (!baseResourceBean.checkSoundResourceDownloadSuccess()) {
                deleteSuccess = new File(baseResourceBean.getGiftSoundResourcePath()).delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        logGift("删除旧的资源资源：" + baseResourceBean.getGiftSoundResourcePath() + (deleteSuccess ? "成功" : "失败"));
        return;
    }

    /**
     * 检测礼物是否下载成功，如果不成功进行重新下载
     *
     */
    private void retryDownloadGiftIfNeed(final BaseResourceBean baseGiftBean,
                                         final boolean deleteOldResource) {
        boolean availableGift = baseGiftBean.checkResourceDownloadSuccess();
        LogUtils.i("资源下载成功?：" + availableGift);
        if (availableGift && baseGiftBean instanceof ResourceGiftBean) {
            ResourceListUpdateHelper.getInstance().syncDownloadGiftResource(baseGiftBean);
        }
        // Retries go on while the recorded count is below 3; retryDownload raises the count before
        // each new attempt, so the count decides when the retries stop.
        boolean needRetry = !availableGift && baseGiftBean.getCurrentRetryTimes() < 3;
        logGift("校验资源是否需要重新下载：" + baseGiftBean.getResourceLogName());
        try {
            // Cleared before any retry, because the resubmitted download must pass its own
            // isDownloading check; left true, the retry would see the file as already downloading
            // and return.
            baseGiftBean.isDownloading = false;
            if (needRetry) {
                logGift("校验资源失败，重新下载：" + baseGiftBean.getResourceLogName());
                retryDownload(baseGiftBean, deleteOldResource, false);
            } else {
                logGift("校验资源成功,或者已经达到最大的重试次数：" + baseGiftBean.getResourceLogName());
                // The value 3 is set only when this resource has never downloaded successfully, so
                // a resource that once succeeded keeps its earlier state.
                if (!baseGiftBean.isHasSuccessDownloadResource()) {
                    baseGiftBean.downloadState = 3;
                }
            }
        } catch (Exception e) {
            // An InterruptedException from retryDownload lands here; by then the flag is already
            // cleared, and the change event below is still posted.
            e.printStackTrace();
        }
        postGiftChange(baseGiftBean);

    }

    /**
     * 检测礼物音频是否下载成功，如果不成功进行重新下载
     *
     */
    private void retryDownloadGiftSoundIfNeed(final BaseResourceBean baseResourceBean,
                                              final boolean deleteOldResource) {
        boolean availableGift = baseResourceBean.checkSoundResourceDownloadSuccess();
        LogUtils.i("资源下载成功?：" + availableGift);
        boolean needRetry = !availableGift && baseResourceBean.getCurrentSoundRetryTimes() < 3;
        logGift("校验资源是否需要重新下载：" + baseResourceBean.getResourceLogName());
        try {
            // Cleared before a retry for the same reason as isDownloading: otherwise the
            // resubmitted sound download would stop at its own check.
            baseResourceBean.isSoundDownloading = false;
            if (needRetry) {
                logGift("校验资源失败，重新下载：" + baseResourceBean.getResourceLogName());
                retryDownload(baseResourceBean, deleteOldResource, true);
            } else {
                logGift("校验音频资源成功,或者已经达到最大的重试次数：" + baseResourceBean.getResourceLogName());
                if (!baseResourceBean.isHasSuccessDownloadSoundResource()) {
                    baseResourceBean.soundResourceDownloadState = 3;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 3秒后判断网络是否正常，网络正常后重试下载（sound 为 true 时重试音频资源）
     *
     */
    private void retryDownload(BaseResourceBean baseGiftBean, boolean deleteOldResource, boolean sound) throws InterruptedException {
        // Blocks whichever thread called it for at least three seconds, then checks the network
        // every five seconds with no upper limit before trying again.
        Thread.sleep(3000);
        while (!SystemTool.isNetAvailable(YzApplication.context)) {
            logGift("当前没有网络，5秒后重试下载资源->" + baseGiftBean.getResourceLogName());
            Thread.sleep(5000);
        }
        logGift("当前网络畅通，开始重试下载资源->" + baseGiftBean.getResourceLogName());
        if (sound) {
            // The count goes up before resubmitting, so the next check in
            // retryDownloadGiftSoundIfNeed sees this attempt.
            baseGiftBean.upgradeSoundDownloadCount();
            submitNewGiftSoundDownloadThread(baseGiftBean, deleteOldResource);
        } else {
            baseGiftBean.upgradeDownloadCount();
            submitNewGiftDownloadThread(baseGiftBean, deleteOldResource);
        }
    }

    public void forceDownloadResource(BaseResourceBean baseResourceBean) {

    }

}
