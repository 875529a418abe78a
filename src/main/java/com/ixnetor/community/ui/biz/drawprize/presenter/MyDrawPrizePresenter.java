/*
 * Presenter class that declares no members beyond its contract superclass.
 */
package com.ixnetor.community.ui.biz.drawprize.presenter;

import com.ixnetor.community.ui.biz.drawprize.contract.MyDrawPrizeContract$Presenter;

public class MyDrawPrizePresenter extends MyDrawPrizeContract$Presenter {
}
