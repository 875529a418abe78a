package com.ixnetor.community.ui.biz.album.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;

/**
 * Model for the album screen: set the photo at a URL as the head photo, or delete it.
 */
public interface AlbumContract$Model extends BaseModel {
    ObservableWrapper setHeadPhoto(String url);

    ObservableWrapper deletePhoto(String url);
}
