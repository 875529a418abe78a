/*
 * Model contract for the online level ranking: one page of the full list, or the user's own rank,
 * each requested with an image size.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.rx.ObservableWrapper;

public interface OnLineLevelRankContract$Model extends BaseModel {
    ObservableWrapper requestOnLineLevelAndRankList(String imageSize, int page);

    ObservableWrapper requestMyRankList(String imageSize);
}
