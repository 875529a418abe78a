/*
 * Forwards each photo operation, setting the head photo or deleting a photo, to the matching
 * HttpUtils request and returns that request's observable unchanged.
 */
package com.ixnetor.community.ui.biz.album.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.album.contract.AlbumContract$Model;

public class AlbumModel implements AlbumContract$Model {

    @Override
    public ObservableWrapper setHeadPhoto(String url) {
        return HttpUtils.zoneSettingHeader(url);
    }

    @Override
    public ObservableWrapper deletePhoto(String url) {
        return HttpUtils.zoneDeletePhoto(url);
    }
}
