/*
 * Drives the one-on-one live settings screen: onCreate fetches the private live price list into
 * mPriceBean, the voice and video price pickers are built from that list, and chosen values go to
 * the view through its callbacks. setSingleLiveConfig later turns the chosen gold amounts back
 * into price ids by searching the same list, so it depends on the onCreate request having
 * succeeded. Until then mPriceBean is null, the pickers get helpers built on null and every id
 * sent is 0. Dialog references are kept in fields so that dialogDismiss can close them.
 */
package com.ixnetor.community.ui.biz.myinfo.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseFragment;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.RespPrivateLivePricesEntity;
import com.ixnetor.community.entity.net.RespSingleLiveSettingBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.myinfo.contract.SingleLiveSetContract$Presenter;
import com.ixnetor.community.ui.biz.myinfo.inter.AudioPricesSetHelper;
import com.ixnetor.community.ui.biz.myinfo.inter.VideoPriceSetHelper;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.ui.widget.dialog.SingleLiveModelChangeChooserDialog;
import com.ixnetor.community.ui.widget.dialog.SingleLivePriceChooserDialog;
import com.ixnetor.community.util.CustomDialogUtils;

import java.util.List;

public class SingleLiveSetPresenter extends SingleLiveSetContract$Presenter {

    /**
     * Shared by the voice and video price pickers; each call replaces it, so dialogDismiss only
     * reaches the most recently built one.
     */
    private SingleLivePriceChooserDialog singleLivePriceChooserDialog;
    private SingleLiveModelChangeChooserDialog singleLiveModelChangeChooserDialog;
    /**
     * Assigned only when the price list response reports success; a failed or rejected request
     * leaves the previous value, which is null at first.
     */
    private RespPrivateLivePricesEntity mPriceBean;
    private CustomDialog customDialog;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Requested once per creation; a later success overwrites mPriceBean, while every failure
        // path only shows a toast.
        model.getPriceList().subscribeUiHttpRequest(new RxCallbackSubscriber<RespPrivateLivePricesEntity>() {
            @Override
            public void onSuccess(RespPrivateLivePricesEntity respPrivateLivePricesEntity) {
                if (respPrivateLivePricesEntity.httpRequestSuccess()) {
                    mPriceBean = respPrivateLivePricesEntity;
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.get_price_list_fail));
                }
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                ToastUtils.show(ResourceUtils.getString(R.string.get_price_list_fail));
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                // Shows the message that came with the failure rather than the fixed price-list
                // error text.
                ToastUtils.show(msg);
            }
        });
    }

    public void voiceLivePriceSet(BaseFragment f, int priceValue) {
        // A new dialog is built on every call, and the helper wraps whatever mPriceBean holds at
        // this moment.
        singleLivePriceChooserDialog = SingleLivePriceChooserDialog.newInstance(f.getContext(), new AudioPricesSetHelper(mPriceBean));
        singleLivePriceChooserDialog.setPriceValue(priceValue);
        singleLivePriceChooserDialog.setOnChoosedCompleteListener(price -> {
            // A negative value from the dialog is treated as outside the allowed range: a toast is
            // shown and the view is not told of any price.
            if (price < 0) {
                ToastUtils.show(ResourceUtils.getString(R.string.privatelive_privces_setting_limit));
                return;
            }
            view.voiceLivePriceSetSuc(price);
        });
        singleLivePriceChooserDialog.show();
    }

    public void videoLivePriceSet(BaseFragment f, int priceValue) {
        // Same flow as the voice picker, but with the video helper and the video callback on the
        // view.
        singleLivePriceChooserDialog = SingleLivePriceChooserDialog.newInstance(f.getContext(), new VideoPriceSetHelper(mPriceBean));
        singleLivePriceChooserDialog.setPriceValue(priceValue);
        singleLivePriceChooserDialog.setOnChoosedCompleteListener(price -> {
            if (price < 0) {
                ToastUtils.show(ResourceUtils.getString(R.string.privatelive_privces_setting_limit));
                return;
            }
            view.videoLivePriceSetSuc(price);
        });
        singleLivePriceChooserDialog.show();
    }

    public void dialogDismiss() {
        // The null checks cover pickers that were never opened.
        if (singleLivePriceChooserDialog != null) {
            singleLivePriceChooserDialog.dismiss();
        }
        if (singleLiveModelChangeChooserDialog != null) {
            singleLiveModelChangeChooserDialog.dismiss();
        }
    }


    public void livePrioritySet(BaseFragment f, String priority) {
        singleLiveModelChangeChooserDialog = SingleLiveModelChangeChooserDialog.newInstance(f.getContext());
        singleLiveModelChangeChooserDialog.setModelValue(priority);
        // The chosen value is passed on to the view unchecked, unlike the price pickers, which
        // reject negative values.
        singleLiveModelChangeChooserDialog.setOnChoosedCompleteListener(price -> {
            view.livePrioritySetSuc(price);
        });
        singleLiveModelChangeChooserDialog.show();
    }

    /**
     * 获取已有数据设置
     */
    public void getSetData(Activity activity) {
        customDialog = CustomDialogUtils.showCommonLoadingDialog(activity, ResourceUtils.getString(R.string.getting_data));
        // Not cancelable, so the user cannot close the loading dialog by hand while the settings
        // load; it is closed in onException and onComplete.
        customDialog.setCancelable(false);
        customDialog.show();
        model.getSingleLiveSetting().subscribeUiHttpRequest(new RxCallbackSubscriber<RespSingleLiveSettingBean>() {
            @Override
            public void onException(Throwable e) {
                super.onException(e);
                view.getSetDataFail(ResourceUtils.getString(R.string.get_data_fail));
                customDialog.dismiss();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.getSetDataFail(msg);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                customDialog.dismiss();
            }

            @Override
            public void onSuccess(RespSingleLiveSettingBean singleLiveSettingBean) {
                if (singleLiveSettingBean.httpRequestSuccess()) {
                    view.getSetDataSuc(singleLiveSettingBean);
                } else {
                    // An unsuccessful response body is reported through its own toastDetail, and
                    // the view gets no data callback.
                    singleLiveSettingBean.toastDetail();
                }
            }
        });
    }

    public void videoMatchingSetting(boolean openSwitch) {
        // The loading indicator opened here is closed in onComplete; the view's switch only
        // changes when the response reports success.
        view.showLoading();
        model.switchMatching(openSwitch)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.httpRequestSuccess()) {
                            view.switchingVideoMatch(openSwitch);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.hideLoading();
                    }
                });
    }


    /**
     * 设置单聊开关
     * <p>
     * 语音和视频价格会换成对应价格列表里的价格id，找不到或没有价格列表时用 0
     */
    public void setSingleLiveConfig(int singlemode, int priority, int audiogold, int videogold, int goldid) {
        // Zero is sent for either id when no price list is held or when the gold amount has no
        // matching entry.
        int audiolistId = 0;
        int videolistId = 0;
        if (mPriceBean != null) {
            videolistId = getPriceID(videogold, mPriceBean.getVideolist());
            audiolistId = getPriceID(audiogold, mPriceBean.getAudiolist());
        }
        // Sent through HttpUtils directly rather than through model.
        HttpUtils.setSingleLiveConfig(singlemode, priority, audiolistId, videolistId, goldid).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.httpRequestSuccess()) {
                    view.setLievConfigSuc();
                } else {
                    baseBean.toastDetail();
                }
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                view.setLiveConfigFail(ResourceUtils.getString(R.string.set_fail));
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.setLiveConfigFail(msg);
            }
        });
    }

    /**
     * Linear search that returns the pid of the first entry whose price equals the given amount,
     * or 0 if none does. For example, price 30 against entries (20, pid 4) and (30, pid 7) returns
     * 7, and price 25 returns 0; with duplicate prices the earlier entry wins.
     */
    private int getPriceID(int price, List<RespPrivateLivePricesEntity.PricelistBean> pricelist) {
        for (RespPrivateLivePricesEntity.PricelistBean priceBean : pricelist) {
            if (price == priceBean.getPrice()) {
                return priceBean.getPid();
            }
        }
        return 0;
    }
}
