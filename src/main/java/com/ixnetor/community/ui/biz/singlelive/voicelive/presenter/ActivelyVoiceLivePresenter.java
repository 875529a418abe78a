/*
 * Presenter for one voice-live list: item clicks go straight to the view, and getType reports 0.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.presenter;

import com.ixnetor.community.ui.biz.singlelive.voicelive.contract.ActivelyVoiceLiveContract$Presenter;

public class ActivelyVoiceLivePresenter extends ActivelyVoiceLiveContract$Presenter {


    @Override
    public void itemClick(int position) {
        view.itemClick(position);
    }

    @Override
    public int getType() {
        return 0;
    }
}
