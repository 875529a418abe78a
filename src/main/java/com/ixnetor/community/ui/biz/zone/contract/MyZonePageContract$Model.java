/*
 * Adds a request for a user's own zone data to the media request of the shared zone model.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.rx.ObservableWrapper;

public interface MyZonePageContract$Model extends ZoneBaseContract$Model {
    ObservableWrapper requestData(String userId);
}
