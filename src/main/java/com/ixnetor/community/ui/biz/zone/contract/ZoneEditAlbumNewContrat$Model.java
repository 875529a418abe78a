/*
 * Model contract for the new album editor: one request for a user's data, returned as an untyped
 * wrapper.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;

public interface ZoneEditAlbumNewContrat$Model extends BaseModel {
    ObservableWrapper requestData(String userId);
}
