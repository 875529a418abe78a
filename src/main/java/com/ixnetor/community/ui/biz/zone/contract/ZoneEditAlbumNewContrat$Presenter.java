package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BasePresenter;

/**
 * Binds the new album model and view types and adds nothing of its own.
 */
public abstract class ZoneEditAlbumNewContrat$Presenter extends BasePresenter<ZoneEditAlbumNewContrat$Model, ZoneEditAlbumNewContrat$View> {
}
