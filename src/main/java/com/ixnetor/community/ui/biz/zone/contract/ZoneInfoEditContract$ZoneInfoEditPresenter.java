/*
 * Binds the profile editor model and view types to BasePresenter without adding any methods.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class ZoneInfoEditContract$ZoneInfoEditPresenter extends BasePresenter<ZoneInfoEditContract$Model, ZoneInfoEditContract$View>{

}
