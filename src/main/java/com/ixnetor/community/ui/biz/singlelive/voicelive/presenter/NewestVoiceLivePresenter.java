/*
 * Presenter for one voice-live list: item clicks go straight to the view, and getType reports 1.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.presenter;

import com.ixnetor.community.ui.biz.singlelive.voicelive.contract.NewestVoiceLiveContract$Presenter;

public class NewestVoiceLivePresenter extends NewestVoiceLiveContract$Presenter {

    @Override
    public void itemClick(int position) {
        view.itemClick(position);
    }

    @Override
    public int getType() {
        return 1;
    }
}
