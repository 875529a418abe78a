package com.ixnetor.community.ui.biz.album.contract;

import com.ixnetor.common.base.BasePresenter;

/**
 * Presenter base pairing the album model with AlbumContract.View; it adds no members.
 */
public abstract class AlbumContract$Presenter extends BasePresenter<AlbumContract$Model, AlbumContract.View> {
}
