/*
 * Binds the FenSi model and view types, leaves item click handling to subclasses, and supplies a
 * default nickname colour.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import android.view.View;

import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.community.R;

public abstract class FenSiContract$Presenter extends BasePresenter<FenSiContract$Model, FenSiContract$View> {
    public abstract void onClick(View view, int position);

    /**
     * Ignores itemListType and returns the black3 colour resource for every list type, so
     * getContext must be usable when this is called.
     */
    public int getNickNameTextColor(int itemListType) {
        return getContext().getResources().getColor(R.color.black3);
    }
}
