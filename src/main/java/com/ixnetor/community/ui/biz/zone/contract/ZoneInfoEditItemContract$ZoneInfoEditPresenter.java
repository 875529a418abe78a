/*
 * Abstract presenter type that binds the zone info edit Model and View through BasePresenter.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class ZoneInfoEditItemContract$ZoneInfoEditPresenter extends BasePresenter<ZoneInfoEditItemContract$Model, ZoneInfoEditItemContract$View> {

}
