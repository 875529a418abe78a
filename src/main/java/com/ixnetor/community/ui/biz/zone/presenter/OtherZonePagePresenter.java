/*
 * Presents another user's zone page: it loads the page data through the model and reports success
 * or failure to the view. It also drives a "more" popup menu whose items lead to blacklisting,
 * unblacklisting or reporting that user. Follow, unfollow, subscribe and unsubscribe requests go
 * out through HttpUtils or the model, and when they succeed they post EventBus events so other
 * screens can react. Every request is subscribed with subscribeUiHttpRequest and answers through
 * view callbacks. As the single-live popup's listener, the class turns a voice or video choice
 * into a numeric type for the view.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.support.v4.app.Fragment;
import android.view.View;

import com.allen.fragmentstack.FragmentIntent;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.eventbus.SubEvnet;
import com.ixnetor.community.entity.eventbus.room.FollowEvent;
import com.ixnetor.community.entity.net.OtherZoneHamePageDataEntity;
import com.ixnetor.community.entity.net.RespCancelDefriend;
import com.ixnetor.community.entity.zone.RoundCornerItemBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.zone.adapter.RoundCornerItemListPopupAdapter;
import com.ixnetor.community.ui.biz.zone.contract.OtherZonePageContract$Model;
import com.ixnetor.community.ui.biz.zone.contract.OtherZonePageContract$Presenter;
import com.ixnetor.community.ui.biz.zone.contract.OtherZonePageContract$View;
import com.ixnetor.community.ui.biz.zone.fragment.ReportFragment;
import com.ixnetor.community.ui.widget.popupwindow.ListPopupWindow;
import com.ixnetor.community.ui.widget.popupwindow.OtherZoneSingleLivePopupWindow;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OtherZonePagePresenter extends
        OtherZonePageContract$Presenter implements OtherZoneSingleLivePopupWindow.SingleLiveChooseLisenter {
    
    /**
     * The popup and its adapter are created together on first use by initPopupWindow and then
     * reused by every later operatedMore call. Only the item list and the click listener change
     * between calls.
     */
    private ListPopupWindow listPopupWindow;
    private RoundCornerItemListPopupAdapter listPopupAdapter;
    private OtherZoneSingleLivePopupWindow otherZoneSingleLivePopupWindow;
    
    /**
     * The null check makes this safe to call repeatedly. Only the first call builds the window,
     * using the view's context, and gives the adapter blue item text. operatedMore depends on both
     * objects existing before it touches the adapter.
     */
    private void initPopupWindow() {
        if (listPopupWindow == null) {
            listPopupWindow = new ListPopupWindow(view.getContext(), 1);
            listPopupAdapter = new RoundCornerItemListPopupAdapter(view.getContext());
            listPopupAdapter.setItemTextColor(R.color.blue_text_color);
            listPopupWindow.setAdapter(listPopupAdapter);
        }
    }
    
    public void requestZoneDataV4(String zoneUserID) {
        // A server failure passes the server message to requestDataFailed, but an exception passes
        // null, so the view must handle a null message.
        model.requestDataV4(zoneUserID).subscribeUiHttpRequest(new RxCallbackSubscriber<OtherZoneHamePageDataEntity>() {
            @Override
            public void onSuccess(OtherZoneHamePageDataEntity entity) {
                // The whole entity goes to the view unchanged. This presenter does no parsing of
                // the page data.
                view.requestDataSuc(entity);
            }
            
            @Override
            public void onFailed(int responseCode, String responseMsg) {
                super.onFailed(responseCode, responseMsg);
                view.requestDataFailed(responseMsg);
            }
            
            @Override
            public void onException(Throwable exception) {
                super.onException(exception);
                view.requestDataFailed(null);
            }
        });
    }
    
    /**
     * 显示更多操作
     *
     * @param cancelBalckViewShow 是否显示取消拉黑选项（否则显示拉黑选项）
     * @param showBlackItem       是不是需要添加拉黑选项
     */
    public void operatedMore(final Fragment fragment, boolean cancelBalckViewShow, boolean showBlackItem, String nickName, final String
            item_uid) {
        // This must run before the adapter is used below, because on the first call
        // listPopupAdapter is still null.
        initPopupWindow();
        // The item list is rebuilt on each call. With showBlackItem true and cancelBalckViewShow
        // false it is [black, report, cancel]. With showBlackItem false it is just [report,
        // cancel]. Report and cancel are always the last two items.
        List<RoundCornerItemBean> dataList = new ArrayList<>();
        if (showBlackItem) {
            if (cancelBalckViewShow) {
                dataList.add(new RoundCornerItemBean(fragment.getString(R.string.cancel_black), "cancelBlackClickTab"));
            } else {
                dataList.add(new RoundCornerItemBean(fragment.getString(R.string.black_mark), "blackClickTab"));
            }
        }
        dataList.add(new RoundCornerItemBean(ResourceUtils.getString(R.string.report), "reportClickTab"));
        dataList.add(new RoundCornerItemBean(ResourceUtils.getString(R.string.cancel), "cancelClickTab"));
        listPopupAdapter.setData(dataList);
        listPopupAdapter.notifyDataSetChanged();
        // Each call replaces the previous listener. The tapped index is mapped back to its bean
        // through the adapter, and the bean's click tab picks the action. "cancelClickTab" has no
        // case, so tapping it only dismisses the popup.
        listPopupWindow.setOnItemClickListener((parent, v, index, url) -> {
            RoundCornerItemBean entity = listPopupAdapter.getItemData(index);
            // Dismissing first also fires the dismiss listener set below, which clears the
            // activity dim before any dialog or fragment appears.
            listPopupWindow.dismiss();
            BaseView baseView = this.view.getBaseView();
            switch (entity.getClickTab()) {
                case "blackClickTab"://拉黑操作
                    // Blacklisting needs confirmation through a dialog registered under
                    // DialogID.BLACK_FRIEND. Cancelling only closes that dialog. Confirming closes
                    // it and then calls blackOperattion.
                    baseView.showDialog(CustomDialogUtils.blackFriend(getContext(), "拉黑" + nickName, getContext().getString(R.string.black_friend_sure),
                            dialog -> baseView.cancelDialog(DialogID.BLACK_FRIEND), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    baseView.cancelDialog(DialogID.BLACK_FRIEND);
                                    blackOperattion(item_uid);
                                }
                            }), DialogID.BLACK_FRIEND);
                    break;
                case "cancelBlackClickTab":
                    // Removing a user from the blacklist runs at once, with no confirmation
                    // dialog.
                    cancelBlackOperattion(item_uid);
                    break;
                case "reportClickTab":
                    // ReportFragment gets a title made of the report string, a space and the
                    // nickname, plus the user id under "user_id".
                    FragmentIntent intent = new FragmentIntent(ReportFragment.class);
                    intent.putString("title", fragment.getString(R.string.report) + " " + nickName);
                    intent.putString("user_id", item_uid);
                    this.view.startFragment(intent);
                    break;
            }
        });
        // The window's own background dim is turned off and the activity is dimmed to 0.3 instead.
        // The dismiss listener clears that dim, so every way of closing the popup restores the
        // activity.
        listPopupWindow.setDimbackground(false);
        SystemTool.applyDim(this.view.getBaseActivity(), 0.3f);
        listPopupWindow.setOnDismissListener(() -> {
            SystemTool.clearDim(view.getBaseActivity());
        });
        listPopupWindow.show();
    }
    
    /*
    * 拉黑操作
    * */
    final void blackOperattion(String item_uid) {
        // Passing true asks the model to blacklist the user; cancelBlackOperattion sends the same
        // call with false. A delivered response can still carry an app-level failure, so onSuccess
        // checks httpRequestSuccess. It passes the server msg to blackFail, while a transport
        // failure passes null.
        model.blackOperattion(item_uid, true)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespCancelDefriend>() {
                            @Override
                            public void onSuccess(RespCancelDefriend data) {
                                if (data.httpRequestSuccess()) {
                                    // 回调 接口
                                    view.blackSuc();
                                } else {
                                    view.blackFail(data.msg);
                                }
                            }
    
                            @Override
                            public void onFailed(Throwable exception) {
                                super.onFailed(exception);
                                view.blackFail(null);
                            }
    
                            @Override
                            public void onComplete() {
                                super.onComplete();
                            }
                        }
                );
    }
    
    /**
     * 取消拉黑
     */
    private void cancelBlackOperattion(String item_uid) {
        // This takes the same model call as blackOperattion with false. On success the whole
        // response goes to cancelSuc; a server failure passes its msg to cancelFail and a
        // transport failure passes null.
        model.blackOperattion(item_uid, false)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespCancelDefriend>() {
                            @Override
                            public void onSuccess(RespCancelDefriend data) {
                                if (data.httpRequestSuccess()) {
                                    view.cancelSuc(data);
                                } else {
                                    view.cancelFail(data.msg);
                                }
                            }
    
                            @Override
                            public void onFailed(Throwable exception) {
                                super.onFailed(exception);
                                view.cancelFail(null);
                            }
    
                            @Override
                            public void onComplete() {
                                super.onComplete();
                            }
                        }
                );
        
    }
    
    public void dimissDialog() {
        
    }
    
    /**
     * 关注/取消关注
     **/
    public void switchCareAbout(int creatorCancelAttention, final String yzCode) {
        // A value of 1 sends the unlike request, and any other value sends the like request. On
        // success each path shows a toast and posts a FollowEvent carrying yzCode converted with
        // StringUtils.toInt.
        if (1 == creatorCancelAttention) {
            HttpUtils.unlikeRoom(yzCode).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    // Success here is judged by getCode() equal to 1, while the follow path below
                    // uses httpRequestSuccess.
                    if (baseBean.getCode() == 1) {
                        ToastUtils.show(getContext().getString(R.string.already_cancel_attention));
                        EventBus.get().post(new FollowEvent(FollowEvent.STATE_NON_FOLLOW, StringUtils.toInt(yzCode)));
                    } else {
                        baseBean.toastDetail();
                    }
                }
    
                @Override
                public void onException(Throwable exception) {
                    // An exception on this path only shows the network error toast; a server
                    // failure goes to view.cancelFail.
                    YzToastUtils.showNetWorkError();
                }
    
                @Override
                public void onFailed(int responseCode, String responseMsg) {
                    super.onFailed(responseCode, responseMsg);
                    view.cancelFail(responseMsg);
                }
            });
        } else {
            HttpUtils.likeRoom(yzCode).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean basBean) {
                    if (basBean.httpRequestSuccess()) {
                        ToastUtils.show(getContext().getString(R.string.flow_suc));
                        EventBus.get().post(new FollowEvent(FollowEvent.STATE_FOLLOWED, StringUtils.toInt(yzCode)));
                    } else {
                        basBean.toastDetail();
                    }
                }
    
                @Override
                public void onException(Throwable exception) {
                    super.onException(exception);
                    // An exception on the follow path shows the network error toast, while a
                    // server failure goes to view.careFail.
                    YzToastUtils.showNetWorkError();
                }
    
                @Override
                public void onFailed(int responseCode, String responseMsg) {
                    super.onFailed(responseCode, responseMsg);
                    view.careFail(responseMsg);
                }
            });
        }
    }
    
    public void addSubscribe(String emotionId, String preference) {
        // Loading starts before the request, and the success, failure and exception callbacks each
        // hide it again. Success also posts a SubEvnet so other screens can refresh their
        // subscription state.
        view.showLoading();
        model.addSubscribe(emotionId, preference)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean data) {
                                view.hideLoading();
                                view.addSubscribeSuccess();
                                EventBus.get().post(new SubEvnet());
                            }
    
                            @Override
                            public void onFailed(int responseCode, String responseMsg) {
                                super.onFailed(responseCode, responseMsg);
                                view.hideLoading();
                                toastDetail(responseCode, responseMsg);
                            }
    
                            @Override
                            public void onException(Throwable exception) {
                                super.onException(exception);
                                view.hideLoading();
                                // Exceptions are toasted with code 0 and the exception's own
                                // message.
                                toastDetail(0, exception.getMessage());
                            }
                        }
                );
    }
    
    public void removeSubscribe(String emotionId, String preference) {
        // This mirrors addSubscribe: the loading indicator is hidden on every outcome and a
        // SubEvnet is posted on success. The only difference is that success calls
        // removeSubscribeSuccess.
        view.showLoading();
        model.removeSubscribe(emotionId, preference)
                .subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean data) {
                                view.hideLoading();
                                view.removeSubscribeSuccess();
                                EventBus.get().post(new SubEvnet());
                            }
    
                            @Override
                            public void onFailed(int responseCode, String responseMsg) {
                                super.onFailed(responseCode, responseMsg);
                                view.hideLoading();
                                toastDetail(responseCode, responseMsg);
                            }
    
                            @Override
                            public void onException(Throwable exception) {
                                super.onException(exception);
                                view.hideLoading();
                                toastDetail(0, exception.getMessage());
                            }
                        }
                );
    }
    
    @Override
    public void chooseVoiceLive() {
        // Voice maps to 1 here and video to 2 in chooseVideoLive. The view receives only that
        // number.
        view.chooseSingleLive(1);
    }
    
    @Override
    public void chooseVideoLive() {
        view.chooseSingleLive(2);
    }
    
    public void dismissPopwindow() {
        // The null check lets callers dismiss whether or not the single-live popup exists.
        if (otherZoneSingleLivePopupWindow != null) {
            otherZoneSingleLivePopupWindow.dismissPopupWindow();
        }
    }
}
