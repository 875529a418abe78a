/*
 * Presenter for one voice-live list: item clicks go straight to the view, and getType reports 3.
 */
package com.ixnetor.community.ui.biz.singlelive.voicelive.presenter;

import com.ixnetor.community.ui.biz.singlelive.voicelive.contract.CareVoiceLiveContract$Presenter;

public class CareVoiceLivePresenter extends CareVoiceLiveContract$Presenter {

    @Override
    public void itemClick(int position) {
        view.itemClick(position);
    }

    @Override
    public int getType() {
        return 3;
    }
}
