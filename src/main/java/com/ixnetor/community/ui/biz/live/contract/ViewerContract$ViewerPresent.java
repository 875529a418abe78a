/*
 * Adds two viewer-only presenter operations, withFinish and checkPkEnd, on top of
 * BaseLivePresentImpl, typed to a ViewerModel and ViewerView pair.
 */
package com.ixnetor.community.ui.biz.live.contract;

import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;

public abstract class ViewerContract$ViewerPresent<M extends ViewerContract$ViewerModel, V extends ViewerContract$ViewerView> extends BaseLivePresentImpl<M, V> {

    public abstract void withFinish();

    public abstract void checkPkEnd();
}
