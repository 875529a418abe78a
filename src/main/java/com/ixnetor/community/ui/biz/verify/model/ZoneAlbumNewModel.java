/*
 * Returns the raw, untyped HttpUtils observable for the album data of the given id, leaving
 * subscription to the presenter.
 */
package com.ixnetor.community.ui.biz.verify.model;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.contract.ZoneEditAlbumNewContrat$Model;

public class ZoneAlbumNewModel implements ZoneEditAlbumNewContrat$Model {

    @Override
    public ObservableWrapper requestData(String id) {
        return HttpUtils.requestZoneInfoAlbumNew(id);
    }

}
