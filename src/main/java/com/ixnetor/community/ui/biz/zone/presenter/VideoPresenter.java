/*
 * Presenter for the zone video contract, exposing one operation that takes a media-playing flag.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixnetor.community.ui.biz.zone.contract.ZoneVideoContract$VideoPresenter;

public class VideoPresenter extends
        ZoneVideoContract$VideoPresenter {
    
    public void videoRecorderOperate(boolean mMediaPlaying) {
        
    }
}
