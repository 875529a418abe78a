/*
 * Empty model contract for the live-list host, based only on BaseModel.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

import com.ixnetor.common.base.BaseModel;

public interface LiveListContract$Model extends BaseModel {
}
