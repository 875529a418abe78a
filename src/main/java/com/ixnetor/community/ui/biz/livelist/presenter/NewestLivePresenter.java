/*
 * Presenter from the newest-live contract whose only own behavior is reporting type 1 from
 * getType.
 */
package com.ixnetor.community.ui.biz.livelist.presenter;

import com.ixnetor.community.ui.biz.livelist.contract.NewestLiveContract$Presenter;

public class NewestLivePresenter extends NewestLiveContract$Presenter {
    @Override
    public int getType() {
        return 1;
    }
}
