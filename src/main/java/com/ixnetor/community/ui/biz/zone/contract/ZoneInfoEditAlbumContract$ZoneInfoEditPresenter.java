/*
 * Binds the album editor model and view types to BasePresenter without adding any methods.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class ZoneInfoEditAlbumContract$ZoneInfoEditPresenter extends BasePresenter<ZoneInfoEditAlbumContract$Model, ZoneInfoEditAlbumContract$View> {
}
