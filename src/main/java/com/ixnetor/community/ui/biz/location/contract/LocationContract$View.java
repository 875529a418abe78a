/*
 * View side of the location contract, which receives the loaded city list.
 */
package com.ixnetor.community.ui.biz.location.contract;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.CityEntity;

import java.util.List;

public interface LocationContract$View extends BaseView {
	void loadDataResult(List<CityEntity> cityEntities);
}
