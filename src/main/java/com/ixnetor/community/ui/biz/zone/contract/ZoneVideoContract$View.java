/*
 * Empty view contract for the zone video screen, adding nothing to BaseView.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseView;

public interface ZoneVideoContract$View extends BaseView {
}
