/*
 * Drives the draw-prize screen. Each public request method asks the model for an observable,
 * subscribes through subscribeUiHttpRequest, adds the subscription to manage, and routes the reply
 * to a view callback. In these handlers a failed transport shows the generic network error, and a
 * server-side failure is usually toasted from the reply itself. A successful draw also posts bag
 * and account events and stores the new diamond balance on the current user. A changed pool
 * reloads the list, and a diamond shortfall opens a top-up dialog.
 */
package com.ixnetor.community.ui.biz.drawprize.presenter;

import android.app.Dialog;
import android.graphics.Color;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.eventbus.room.RoomCheckBagEvent;
import com.ixnetor.community.entity.net.DrawPrizeStoreBean;
import com.ixnetor.community.entity.net.RespLuckDrawListEntity;
import com.ixnetor.community.entity.net.RespLuckDrawWinAwardEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.pay.helper.GoBuyDiamondHelperKt;
import com.ixnetor.community.ui.biz.drawprize.contract.DrawPrizeContract$Presenter;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.YzToastUtils;

public class DrawPrizePresenter extends DrawPrizeContract$Presenter {
    /**
     * The store for pid reaches requestStoreListResult only when the reply reports success;
     * otherwise the reply's own detail is toasted.
     */
    public void requestStoreList(int pid) {
        manage.add(model.requestStoreList(pid)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<DrawPrizeStoreBean>() {
                    @Override
                    public void onSuccess(DrawPrizeStoreBean entity) {
                        if (entity.httpRequestSuccess()) {
                            view.requestStoreListResult(entity);
                        } else {
                            entity.toastDetail();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        YzToastUtils.showNetWorkError();
                    }
                }));
    }

    /**
     * This is the same store request as requestStoreList, but a success is delivered through
     * requestJustGetStoreDataResult, so the view gets the data through a separate callback.
     */
    public void requestJustGetStoredata(int title_id) {
        manage.add(model.requestStoreList(title_id)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<DrawPrizeStoreBean>() {
                    @Override
                    public void onSuccess(DrawPrizeStoreBean entity) {
                        if (entity.httpRequestSuccess()) {
                            view.requestJustGetStoreDataResult(entity);
                        } else {
                            entity.toastDetail();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        YzToastUtils.showNetWorkError();
                    }
                }));
    }

    public void requestLuckDrawList(int pid) {
        manage.add(model.requestLuckDrawList(pid)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespLuckDrawListEntity>() {
                    @Override
                    public void onSuccess(RespLuckDrawListEntity entity) {
                        // Unlike the other handlers, this one checks no success flag, so
                        // setLuckDrawListData also receives error replies.
                        view.setLuckDrawListData(entity);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        YzToastUtils.showNetWorkError();
                    }
                }));
    }

    public void requestLuckDraw(int pid, int id, int num) {
        manage.add(model.requestLuckDraw(pid, id, num)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespLuckDrawWinAwardEntity>() {
                    @Override
                    public void onSuccess(RespLuckDrawWinAwardEntity entity) {
                        // httpRequestHasData guards the getData() calls below. Without data, code
                        // -203 reloads the pool list for the same pid, -100 opens the diamond
                        // dialog, and any other code is ignored with no toast.
                        if (entity.httpRequestHasData()) {
                            view.startLuckDraw(entity.getData().getList());
                            // startLuckDraw has already been given the list, which may be null;
                            // the null and size check only protects the loop.
                            if (entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                                for (RespLuckDrawWinAwardEntity.DataBean.ListBean listBean : entity.getData().getList()) {
                                    // One RoomCheckBagEvent is posted per type-2 entry, so a draw
                                    // returning two such entries posts two events.
                                    if (2 == listBean.getType()) {
                                        //新加背包物品，更新
                                        EventBus.get().post(new RoomCheckBagEvent());
                                    }
                                }
                            }
                            // This is posted after every successful draw, whatever prize types
                            // came back.
                            EventBus.get().post(new UpdateAccountEvent(600));
                            // The balance from the reply overwrites the cached user's diamonds;
                            // this is skipped when getCurrentUser returns null.
                            if (AccountInfoUtils.getCurrentUser() != null) {
                                AccountInfoUtils.getCurrentUser().diamond = entity.getData().getDiamond();
                            }
                        } else if (entity.getCode() == -203) {
                            //卡池更新了
                            requestLuckDrawList(pid);
                        } else if (entity.getCode() == -100) {
                            //钻石不足
                            showDiamondNotEnoughDialog();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        YzToastUtils.showNetWorkError();
                    }
                }));
    }

    public void requestExchangeItem(int pid, int id, int num) {
        manage.add(model.requestExchangeItem(pid, id, num)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean entity) {
                        // On failure the detail is toasted and the view is asked to reload the
                        // store.
                        if (entity.httpRequestSuccess()) {
                            ToastUtils.show(R.string.draw_prize_exchange_success_tips);
                            view.requestExchangeItemResult(entity);
                        } else {
                            entity.toastDetail();
                            view.requestRefreshStore();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        YzToastUtils.showNetWorkError();
                    }
                }));
    }

    /**
     * Both buttons close the dialog under LUCK_DRAW_DIAMOND_NOTENOUGH, the same ID passed to
     * showDialog. The pay button first starts the diamond purchase through the view.
     */
    public void showDiamondNotEnoughDialog() {
        Dialog dialog = CustomDialogUtils.showTextTwoButtonDialog(view.getContext(), null, ResourceUtils.getString(R.string.luck_draw_diamond_not_enough), ResourceUtils.getString(R.string.cancel), ResourceUtils.getString(R.string.opening_guard_go_pay_diamond), v -> {
            view.cancelDialog(DialogID.LUCK_DRAW_DIAMOND_NOTENOUGH);
        }, v -> {
            GoBuyDiamondHelperKt.goBuyDiamond(view);
            view.cancelDialog(DialogID.LUCK_DRAW_DIAMOND_NOTENOUGH);
        }, ResourceUtils.getColor(R.color.blue), ResourceUtils.getColor(R.color.blue), Color.WHITE);
        // This lets the user also dismiss the dialog with the back key.
        dialog.setCancelable(true);
        view.showDialog(dialog, DialogID.LUCK_DRAW_DIAMOND_NOTENOUGH);
    }
}
