/*
 * Reuses the night-live contract presenter and reports list type 5 through getType.
 */
package com.ixnetor.community.ui.biz.livelist.presenter;

import com.ixnetor.community.ui.biz.livelist.contract.NightLiveContract$Presenter;

public class NewShowLivePresenter extends NightLiveContract$Presenter {
    @Override
    public int getType() {
        return 5;
    }
}
