/*
 * Empty presenter base pairing the album-select model with its view.
 */
package com.ixnetor.community.ui.biz.album.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class AlbumSelectContract$Presenter extends BasePresenter<AlbumSelectContract$Model, AlbumSelectContract$View> {
}
