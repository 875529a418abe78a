/*
 * Abstract presenter type that pairs the zone video Model and View.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BasePresenter;

public abstract class ZoneVideoContract$VideoPresenter extends BasePresenter<ZoneVideoContract$Model, ZoneVideoContract$View> {

}
