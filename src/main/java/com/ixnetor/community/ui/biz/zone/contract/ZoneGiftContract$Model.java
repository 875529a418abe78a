/*
 * Model contract for zone gifts: one request keyed by a token, returned as an untyped wrapper.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;

public interface ZoneGiftContract$Model extends BaseModel {
    ObservableWrapper requestGiftData(String token);
}
