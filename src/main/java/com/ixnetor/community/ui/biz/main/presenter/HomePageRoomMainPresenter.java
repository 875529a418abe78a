package com.ixnetor.community.ui.biz.main.presenter;

import com.ixnetor.community.ui.biz.main.contract.HomePageRoomMainContract$Presenter;

/**
 * The home pager keeps its state in the fragment; the presenter only joins it to the model.
 */
public class HomePageRoomMainPresenter extends HomePageRoomMainContract$Presenter {
}
