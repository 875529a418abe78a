/*
 * Abstract presenter type that binds the photo preview Model and View through BasePresenter.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class ZonePhotoPreViewContract$ZonePhotoPreViewPresenter extends BasePresenter<ZonePhotoPreViewContract$Model, ZonePhotoPreViewContract$View>{

}
