/*
 * Adds anchor-only presenter duties on top of BaseLivePresentImpl: starting and initialising the
 * streamer, entering, repeating and cancelling PK matching, and exposing the next match id and the
 * punishment extension time, typed to an AnchorModel and AnchorView pair.
 */
package com.ixnetor.community.ui.biz.live.contract;

import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;

public abstract class AnchorContract$AnchorPresent<T extends AnchorContract$AnchorModel, K extends AnchorContract$AnchorView> extends BaseLivePresentImpl<T, K> {

    public abstract void startStreaming();

    public abstract void initStreamer();

    public abstract void readyPkOnceMore(String mPkRoomId);

    public abstract void startInPk(String roomKey, boolean isRepk);

    public abstract void showPkDialog();

    public abstract String getNextPkMatchId();

    public abstract void cancelMatching();

    public abstract int getExtendPunishTime();

}
