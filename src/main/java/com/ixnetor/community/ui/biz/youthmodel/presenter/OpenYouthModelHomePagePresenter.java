/*
 * Loads and shows the youth-mode home page list. requestYouthModelHomePageList connects a
 * PullToRefreshDataController to the view's adapter and refresh layout, with a fresh
 * CommonEmptyView, and fetches every page from the model's home-page request.
 * getDividerItemDecoration creates one white divider decoration the first time it is called and
 * returns that same object on later calls.
 */
package com.ixnetor.community.ui.biz.youthmodel.presenter;

import android.graphics.Color;
import android.os.Bundle;

import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespYouthModelRoom;
import com.ixnetor.community.helper.PullToRefreshDataController;
import com.ixnetor.community.ui.biz.youthmodel.adapter.OpenYouthModelHomePageAdapter;
import com.ixnetor.community.ui.biz.youthmodel.contract.OpenYouthModelHomePageContract$Presenter;
import com.ixnetor.community.ui.widget.CommonEmptyView;
import com.ixnetor.community.ui.widget.decoration.Y_DividerItemDecoration;

public class OpenYouthModelHomePagePresenter extends OpenYouthModelHomePageContract$Presenter {
    private PullToRefreshDataController<RespYouthModelRoom> pullToRefreshDataController;
    private CommonEmptyView emptyView;
    private Y_DividerItemDecoration headercorationWithRookieItem;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle viewState) {
        super.onCreate(savedInstanceState, viewState);
        OpenYouthModelHomePageAdapter adapter = new OpenYouthModelHomePageAdapter(view);
    }

    public void requestYouthModelHomePageList() {
        emptyView = getEmptyView();
        // A new controller and a new empty view are built on each call, replacing any earlier ones
        // held in these fields. The boolean arguments are passed through unchanged.
        pullToRefreshDataController = new PullToRefreshDataController<RespYouthModelRoom>(view.getAdapter(), view, view
                .getRefreshLayout(), true, false, emptyView) {

            @Override
            protected ObservableWrapper<RespYouthModelRoom> getObserver(int page) {
                // The page number is not used, so each page request returns the same home-page
                // call from the model.
                return model.requestYouthModelHomePage();
            }
        };
        // Runs only after the controller holds the adapter, refresh layout and empty view.
        pullToRefreshDataController.initData();
    }

    public Y_DividerItemDecoration getDividerItemDecoration() {
        // The decoration is built only on the first call and is cached in the field after that.
        if (headercorationWithRookieItem == null) {
            // Divider width is 1.5f and its colour is white.
            headercorationWithRookieItem = new Y_DividerItemDecoration(getContext(), 1.5f, Color.parseColor("#ffffff")) {
                @Override
                public boolean[] getItemSidesIsHaveOffsets(int position) {
                    // Even positions set the second and third side flags and odd positions set
                    // only the second. For example, position 4 gives {false,true,true,false} and
                    // position 5 gives {false,true,false,false}.
                    if (position % 2 == 0) {

                        return new boolean[]{false, true, true, false};
                    } else {
                        return new boolean[]{false, true, false, false};
                    }

                }
            };
        }
        return headercorationWithRookieItem;
    }

    private CommonEmptyView getEmptyView() {
        CommonEmptyView emptyView = new CommonEmptyView(getContext());

        return emptyView;
    }
}
