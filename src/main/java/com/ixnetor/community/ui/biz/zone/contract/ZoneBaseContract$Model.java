/*
 * Package-private base model contract, shared by the own and other zone page models, for fetching
 * a user's media.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;

interface ZoneBaseContract$Model extends BaseModel {
    ObservableWrapper getMediaData(String userId);
}
