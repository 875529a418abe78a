/*
 * Drives the my-info screen: it loads config, zone home page data and sign card data through the
 * model, and hands each result or failure to the view. It also opens the follower and following
 * fragments and builds the recharge and withdraw header buttons. Each request subscribes through
 * subscribeUiHttpRequest, and each callback override calls super before updating the view. The
 * sign card request shows loading and re-enables the sign button on every handled outcome, so a
 * caller can safely disable that button before calling getCardData.
 */
package com.ixnetor.community.ui.biz.myinfo.presenter;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.MyZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.room.UpdateConfigBean;
import com.ixnetor.community.entity.net.sign.SignCard;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.pay.helper.GoBuyDiamondHelperKt;
import com.ixnetor.community.ui.biz.myinfo.contract.MyInfoContract$Presenter;
import com.ixnetor.community.ui.biz.zone.fragment.TakeCareContainerFragment;
import com.ixnetor.community.ui.biz.zone.fragment.ZoneFenSiListFragment;

public class MyInfoPresenter extends MyInfoContract$Presenter {

    public void getMyInfoData() {
        model.getMyInfoPageData().subscribeUiHttpRequest(new RxCallbackSubscriber<UpdateConfigBean>() {
            @Override
            public void onSuccess(UpdateConfigBean updateConfigBean) {
                // A response can reach onSuccess yet carry a failed business result. In that case
                // only a toast is shown, and the view gets neither getDataSuc nor getDataFail.
                if (updateConfigBean.httpRequestSuccess()) {
                    view.getDataSuc(updateConfigBean);
                } else {
                    updateConfigBean.toastDetail();
                }
            }

            @Override
            public void onException(Throwable t) {
                super.onException(t);
                // An exception carries no message for the view, so an empty string is passed.
                view.getDataFail("");
            }

            @Override
            public void onFailed(int error, String errorMsg) {
                super.onFailed(error, errorMsg);
                view.getDataFail(errorMsg);
            }
        });
    }

    public void requestDataV4(String userId) {
        LogUtils.e("进来了一次");
        // The net-cache subscriber reports through onRequestAndCache with an isCache flag. Only
        // successful results reach the view, and failures are passed to super without touching the
        // view.
        model.requestDataV4(userId).subscribeUiHttpRequest(new RxNetCacheCallbackSubscriber<MyZoneHamePageDataEntity>() {
            @Override
            public void onRequestAndCache(boolean isCache, MyZoneHamePageDataEntity requestAndCache) {
                // skip cached data once the network result has already arrived
                if (isCache && isNetBeforeCache()) return;
                if (requestAndCache.httpRequestSuccess()) {
                    view.requestDataV4Success(requestAndCache);
                }
            }

            @Override
            public void onFailed(int error, String errorMsg) {
                super.onFailed(error, errorMsg);
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
            }
        });
    }

    public void getCardData() {
        // Loading is shown before subscribing, and each handler below hides it again.
        view.showLoading();
        model.requestSignCardData().subscribeUiHttpRequest(new RxCallbackSubscriber<SignCard>() {
            @Override
            public void onSuccess(SignCard commonSingleEntiy) {
                view.hideLoading();
                view.getSignCardSuccess(commonSingleEntiy);
                // Sign clicks are re-enabled once the card is shown. Every failure handler below
                // does the same, so the button is usable again after any of these outcomes.
                view.isCanClickSign(true);
            }

            @Override
            public void onFailed(int error, String errorMsg) {
                super.onFailed(error, errorMsg);
                view.hideLoading();
                view.isCanClickSign(true);
                // A failed response reports its error code and message through toastDetail rather
                // than through the view.
                toastDetail(error, errorMsg);
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                view.hideLoading();
                view.isCanClickSign(true);
                // The exception paths toast the throwable's message, and skip the toast when the
                // throwable is null.
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // The Throwable overload of onFailed is handled exactly like onException.
                super.onFailed(e);
                view.hideLoading();
                view.isCanClickSign(true);
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }
        });
    }

    public void goFenSiFragment(String userId) {
        FragmentIntent intent = new FragmentIntent(ZoneFenSiListFragment.class);
        intent.putString("user_id", userId);
        view.startFragment(intent);
    }

    public void goTakeCareedFragment(String uid) {
        FragmentIntent intent = new FragmentIntent(TakeCareContainerFragment.class);
        intent.putString(TakeCareContainerFragment.USER_ID, uid);
        // The user id goes under the container's USER_ID key, and FORM is set to 1.
        intent.putInt(TakeCareContainerFragment.FORM, 1);
        view.startFragment(intent);
    }

    /**
     * Builds a white-text recharge button on the indicator background; clicking it starts the
     * diamond purchase flow for the given BaseView. generateTixianButton differs only in its label
     * and in opening the withdraw web page.
     */
    public View generateCopyButton(BaseView baseView) {
        TextView headerRightView = new TextView(getContext());
        headerRightView.setGravity(Gravity.CENTER);
        headerRightView.setText(getContext().getString(R.string.recharge));
        headerRightView.setTextColor(getContext().getResources().getColor(R.color.white));
        headerRightView.setBackgroundResource(R.mipmap.icon_singlelive_indicator);

        // Padding is given in dp and converted to pixels for the current density: 15 dp
        // horizontally and 6 dp vertically.
        int paddingH = DensityUtil.dip2px(getContext(), 15);
        int paddingV = DensityUtil.dip2px(getContext(), 6);

        headerRightView.setPadding(paddingH, paddingV, paddingH, paddingV);
        headerRightView.setOnClickListener((view) -> {
            GoBuyDiamondHelperKt.goBuyDiamond(baseView);
        });
        return headerRightView;
    }

    public View generateTixianButton(BaseView baseView) {
        TextView headerRightView = new TextView(getContext());
        headerRightView.setGravity(Gravity.CENTER);
        headerRightView.setText(getContext().getString(R.string.withdraw));
        headerRightView.setTextColor(getContext().getResources().getColor(R.color.white));
        headerRightView.setBackgroundResource(R.mipmap.icon_singlelive_indicator);

        int paddingH = DensityUtil.dip2px(getContext(), 15);
        int paddingV = DensityUtil.dip2px(getContext(), 6);

        headerRightView.setPadding(paddingH, paddingV, paddingH, paddingV);
        headerRightView.setOnClickListener((view) -> {
            // Opens URL_MY_WITHDRAW through GoWebHelper and passes the room id that is current at
            // click time, not at build time.
            GoWebHelper.getInstance().goWebShare(baseView, HttpUrls.URL_MY_WITHDRAW, true, false, AccountInfoUtils.getCurrentRoomId());
        });
        return headerRightView;
    }
}
