/*
 * Fetches the complete gift resource list for the given version by handing it straight to
 * HttpUtils.requestResource and returning that observable unchanged.
 */
package com.ixnetor.community.helper.wep.download;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespGiftList;
import com.ixnetor.community.helper.wep.WebpResourceDownload;
import com.ixnetor.community.net.HttpUtils;

public class AllResourceDownload implements WebpResourceDownload<RespGiftList> {

    // 获取所有的礼物资源
    public ObservableWrapper<RespGiftList> requestLiveList(String version) {
        return HttpUtils.requestResource(version);
    }

}
