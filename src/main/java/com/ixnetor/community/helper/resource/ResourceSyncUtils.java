/*
 * Copies state between resource beans in two lists, matching beans with equals. syncResource
 * pushes each downloaded webp gift bean's data into equal webp gift beans of the not-downloaded
 * list. syncNoDownResource pulls data the other way, into one given bean from each equal list
 * entry. All three methods are static synchronized, so they share the class lock and never run at
 * the same time.
 */
package com.ixnetor.community.helper.resource;

import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.entity.base.BaseResourceBean;

import java.util.List;

public class ResourceSyncUtils {

    /**
     * 同步资源
     * @param downloadList
     * @param noDownloadList
     */
    public synchronized static void syncResource(List<BaseResourceBean> downloadList,
            List<BaseResourceBean> noDownloadList) {
        // If either list is null or empty, it logs and syncs nothing.
        if (CollectionsUtils.isEmpty(downloadList) || CollectionsUtils.isEmpty(noDownloadList)) {
            LogUtils.i("syncResource downloadList or noDownloadLists is empty! ");
            return;
        } else {
            for (BaseResourceBean resourceBean : downloadList) {
                syncResource(noDownloadList, resourceBean);
            }
        }


    }

    /**
     * 同步单个资源，让列表中相同的 webp 礼物资源同步其信息
     * @param noDownloadList
     * @param resourceBean
     */
    public synchronized static void syncResource(List<BaseResourceBean> noDownloadList , BaseResourceBean resourceBean) {
        // A null or non-webp source bean is ignored. The list itself is not null-checked here.
        if (resourceBean == null || !resourceBean.isWebpGift()) return;
        for (BaseResourceBean baseResourceBean : noDownloadList) {
            if (baseResourceBean.isWebpGift() && resourceBean.equals(baseResourceBean)) {
                baseResourceBean.sync(resourceBean);
            }
        }
    }

    public synchronized static void syncNoDownResource(List<BaseResourceBean> noDownloadList , BaseResourceBean resourceBean) {
        // resourceBean must be non-null because equals is called on it. It receives sync once for
        // every equal entry, in list order.
        for (BaseResourceBean baseResourceBean : noDownloadList) {
            if (resourceBean.equals(baseResourceBean)) {
                resourceBean.sync(baseResourceBean);
            }
        }
    }
}
