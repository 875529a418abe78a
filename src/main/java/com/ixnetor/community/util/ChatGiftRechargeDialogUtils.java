/*
 * Shows one gift dialog per instance and turns the user's send actions into gift, bag gift, secret
 * gift or prop requests. The dialog is created lazily by showGiftDialog and reused, with an inner
 * CommonOnSendGiftListener attached to it. When the user sends, that listener records the target
 * uid, rejects sending to oneself, and picks a request path from the gift's tab and gifttype. Each
 * path switches on the response code to update the cached account, the dialog and the registered
 * success and fail callbacks. State shared across calls includes the dialog, the listener's md5
 * and from values, mToUid (read by the requests) and the fields behind the consecutive-send
 * counter.
 */
package com.ixnetor.community.util;

import android.content.DialogInterface;
import android.view.View;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.net.RespGiftList;
import com.ixnetor.community.entity.net.RespSendPropBean;
import com.ixnetor.community.entity.net.room.RespSendBagGift;
import com.ixnetor.community.entity.net.room.RespSendGift;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.CDGiftTimeHelper;
import com.ixnetor.community.helper.GoWebHelper;
import com.ixnetor.community.helper.ResourceDownloadCenterManager;
import com.ixnetor.community.helper.ResourceListUpdateHelper;
import com.ixnetor.community.net.HttpUrls;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.live.widget.ChatGiftBaseRechargeDialog;
import com.ixnetor.community.ui.biz.live.widget.ChatGiftCallRechargeDialog;
import com.ixnetor.community.ui.biz.live.widget.ChatGiftIMRechargeDialog;
import com.ixnetor.community.ui.biz.live.widget.ChatGiftLiveRechargeDialog;

import java.util.ArrayList;

public class ChatGiftRechargeDialogUtils {
    /**
     * Created on the first showGiftDialog call and reused afterwards; it stays null until then,
     * which is why most callbacks check it.
     */
    private ChatGiftBaseRechargeDialog dialog;
    /**
     * Built with the from value of the first showGiftDialog call; later calls with another from
     * keep this instance and its from.
     */
    private CommonOnSendGiftListener listener;


    /**
     * Overwritten by showGiftDialog when the target is non-null and by every send in the listener.
     * It is read by the secret gift request, the live and IM requests, prop sending and the
     * exchange page opened on code -101.
     */
    private long mToUid;//要赠送的主播uid
    private OnSendGiftSuccessListener onSendGiftSuccessListener;
    private OnSendGiftOnFailListener onSendGiftOnFailListener;
    private BaseView baseView;
    /**
     * Only getContinueSendNum reads and writes this and the two fields below it, together forming
     * the consecutive-send state.
     */
    private long lastGiftTime; // 最后送出 所有类型 礼物的时间
    private ResourceGiftBean lastGift; // 最后送出的礼物
    private int lastGiftNumber; //最后送出的礼物数量的最小值为 1

    /**
     * baseView supplies loading indicators, string resources, the context and dialog management
     * for every response handler.
     */
    public ChatGiftRechargeDialogUtils(BaseView mBaseView) {
        baseView = mBaseView;
    }

    /**
     * 显示礼物弹窗
     *
     * @param giftTarget
     * @param from                 礼物列表的来源标识(1 直播间 2 IM 3 互动电话)
     * @param respGiftList
     * @param isBadgeShowRecharge  是否立即显示弹窗
     * @param shouldShowGiftType
     * @param guardianClickListner
     */
    public ChatGiftBaseRechargeDialog showGiftDialog(ChatGiftBaseRechargeDialog.GiftTarget giftTarget, RespGiftList
            respGiftList, int from, boolean isBadgeShowRecharge, ArrayList<Integer> shouldShowGiftType, int
                                                             guardianClickListner) {

        // Only the first call picks the dialog subclass from `from`; a later call with a different
        // `from` reuses the existing dialog.
        if (dialog == null) {
            switch (from) {
                case 1:
                    dialog = new ChatGiftLiveRechargeDialog(baseView, from);
                    break;
                case 2:
                    dialog = new ChatGiftIMRechargeDialog(baseView, from);
                    break;
                case 3:
                    dialog = new ChatGiftCallRechargeDialog(baseView, from);
                    break;
                default:
                    break;
            }
            // The listener survives across calls, so its md5 can be refreshed in place below.
            if ( listener == null ){
                listener = new CommonOnSendGiftListener(from);
            }
            dialog.setOnSendGiftListener(listener);
        }
        // Gift data is applied on every call, so a reused dialog shows the list passed now rather
        // than the one it was built with.
        dialog.setGiftData(respGiftList);
        // A null target keeps the previous mToUid.
        if (giftTarget != null) {
            mToUid = giftTarget.getUid();
        }
        // respGiftList must be non-null here. Its md5 is handed to the listener so later send
        // requests carry the md5 of the list shown.
        listener.setMd5(respGiftList.getMd5());
        dialog.setGiftTarget(giftTarget);
        // When false, the dialog is only prepared and returned, and the caller decides when to
        // show it.
        if (isBadgeShowRecharge) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 开启守护后直接显示 连击对应的页面
     *
     * @param giftTarget
     * @param respGiftList
     * @param from
     * @param showListPos  指定切换到开通守护后的连击界面
     * @return
     */
    public ChatGiftBaseRechargeDialog showGiftDialog(ChatGiftBaseRechargeDialog.GiftTarget giftTarget, RespGiftList
            respGiftList, int from, int showListPos) {
        // Delegates with isBadgeShowRecharge false so the dialog is not shown before setGuardian
        // selects the page; it is shown explicitly afterwards.
        showGiftDialog(giftTarget, respGiftList, from, false, null, -1);
        dialog.setGuardian(showListPos);
        dialog.show();
        return dialog;
    }

    public ChatGiftBaseRechargeDialog showGiftDialog(ChatGiftBaseRechargeDialog.GiftTarget giftTarget,
                                                     RespGiftList respGiftList, int from, boolean isBadgeShowRecharge) {
        // Same as the full overload with no gift-type filter and -1 for the last argument.
        showGiftDialog(giftTarget, respGiftList, from, isBadgeShowRecharge, null, -1);
        return dialog;
    }

    /**
     * Has no effect before the first showGiftDialog, because there is no dialog yet.
     */
    public void setOnDialogChange(ChatGiftBaseRechargeDialog.OnDialogChange onDialogChange) {
        if (dialog != null) {
            dialog.setOnDialogChange(onDialogChange);
        }
    }

    /**
     * 触发更新礼物数据
     *
     * @param type 类型
     */
    private void updateGiftDialog(final int type) {
        // Runs when a send returns -501, with type equal to the send's from. It shows a loading
        // state and asks ResourceListUpdateHelper for the gift list (flag true, this type); on
        // success it applies the new list, and on error it only hides loading.
        LogUtils.debug("leoz, hotData -> update begin");
        ToastUtils.show(R.string.room_gift_updating);
        baseView.showLoading();
        ResourceListUpdateHelper.getInstance().getReourceList(new ResourceListUpdateHelper
                .ResourceListCallBack<RespGiftList>() {
            @Override
            public void onDataInstance(RespGiftList instance) {
                baseView.hideLoading();
                LogUtils.debug("leoz, hotData -> 送礼接口触发的热数据更新成功");
                // All cooldown state in CDGiftTimeHelper is cleared whenever a refreshed list
                // arrives, even if the list turns out empty.
                CDGiftTimeHelper.instance().clearAll();
                // Types 1 and 3 pass the new resource list to the download center for checking;
                // type 2 skips that.
                switch (type) {
                    case 1:
                    case 3:
                        ResourceDownloadCenterManager.getInstance().checkGiftListUpdate(instance.getResourceList());
                        break;
                    case 2:
                        break;
                }
                // An empty list, or no dialog, leaves the old data in place and shows no
                // completion toast.
                if (dialog != null && !CollectionsUtils.isEmpty(instance.data)) {
                    ToastUtils.show(R.string.room_gift_update_complete);
                    if (listener != null) {
                        // The listener's md5 is replaced so the next send carries the refreshed
                        // list's md5 rather than the one from the last showGiftDialog.
                        listener.setMd5(instance.getMd5());
                    }
                    dialog.setGiftData(instance);
                    dialog.updateUi();

                }
            }

            @Override
            public void onDataError() {
                baseView.hideLoading();
            }
        }, true, type, RespGiftList.class);

    }

    /**
     * Receives successful sends from all three gift paths, plus the empty-bag case from
     * sendBagGift.
     */
    public void setOnSendGiftSuccessListener(OnSendGiftSuccessListener onSendGiftSuccessListener) {
        this.onSendGiftSuccessListener = onSendGiftSuccessListener;
    }


    /**
     * Called for every response whose httpRequestSuccess() is false, before the code-specific
     * handling, and also for failures reported by the dialog.
     */
    public void setOnSendGiftFailListener(OnSendGiftOnFailListener onSendGiftOnFailListener) {
        this.onSendGiftOnFailListener = onSendGiftOnFailListener;
    }

    /**
     * 赠送背包礼物
     *
     * @param toUid
     * @param reallyGiftNum 真正赠送的礼物的数量
     * @param entity
     */
    public void sendBagGift(long toUid, int gid, final int reallyGiftNum, final ResourceGiftBean entity, final
    boolean fromLiveCDbtn) {

        // Sends the bag gift with the gift's proptype; io_main moves the response to the main
        // thread. fromLiveCDbtn receives the listener's isBadgeShowRecharge value.
        HttpUtils.requestSendBagGift(toUid, gid, reallyGiftNum, entity.proptype).compose(RxSchedulers.io_main())
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSendBagGift>() {
                    @Override
                    public void onSuccess(RespSendBagGift response) {
                        // The fail callback fires in addition to the switch below, so a failing
                        // code is both reported and handled.
                        if (!response.httpRequestSuccess() && onSendGiftOnFailListener != null) {
                            onSendGiftOnFailListener.onSendGift(response.code);
                        }
                        // Code 1 is success, -509 reloads the bag, -510 corrects the bag count,
                        // and any other code only shows the server's message.
                        switch (response.code) {
                            case 1: //赠送成功
                                // Only fields present in the response overwrite the cached user.
                                // This path does not call saveChange or post UpdateAccountEvent,
                                // unlike the other two send paths.
                                if (response.cv.diamond != null) {
                                    AccountInfoUtils.getCurrentUser().diamond = response.cv.diamond;
                                }
                                if (response.cv.coin != null) {
                                    AccountInfoUtils.getCurrentUser().gold = response.cv.coin;
                                }
                                if (response.cv.level != null) {
                                    AccountInfoUtils.getCurrentUser().level = response.cv.level;
                                }
                                if (response.rich != null) {
                                    AccountInfoUtils.getCurrentUser().rich = response.rich;
                                }
                                // When fromLiveCDbtn is true, the dialog's bag count, level
                                // progress and continue count are left untouched.
                                if (dialog != null && !fromLiveCDbtn) {
                                    ((ChatGiftLiveRechargeDialog) dialog).updataBagGiftData(gid, response.num);
                                    // Refreshes level progress and stores reallyGiftNum as the
                                    // dialog's continue count.
                                    dialog.changeLevelprogress(true);
                                    dialog.setContinueNums(reallyGiftNum);
                                }
                                if (onSendGiftSuccessListener != null) {
                                    // response.num is the value also written into the bag entry
                                    // above. A value above 0 reports the send with a null response
                                    // and an empty md5; 0 or below reports an empty bag instead.
                                    if (response.num > 0) {
                                        onSendGiftSuccessListener.onSendGift(dialog, toUid, entity, reallyGiftNum,
                                                response.num, null, "", fromLiveCDbtn);
                                    } else {
                                        onSendGiftSuccessListener.onSendBagGiftEmpty();
                                    }
                                }
                                break;
                            // Shows the server message, then reloads bag data unless the send came
                            // with fromLiveCDbtn.
                            case -509://重新获取背包礼物数据
                                response.toastDetail();
                                if (dialog != null && !fromLiveCDbtn) {
                                    ((ChatGiftLiveRechargeDialog) dialog).getBagGiftData();
                                }
                                break;
                            // response.data holds the remaining count as a string. For example,
                            // "3" sets entity.num to 3 and updates the bag entry, while "0" skips
                            // the update. checkBagGiftNum then runs in both cases against
                            // reallyGiftNum.
                            case -510://按返回的剩余数量更新背包礼物
                                if (dialog != null) {
                                    String data = response.data;
                                    entity.num = Integer.parseInt(data);
                                    if (entity.num > 0) {
                                        ((ChatGiftLiveRechargeDialog) dialog).updataBagGiftData(gid, Integer
                                                .parseInt(data));
                                    }
                                    ((ChatGiftLiveRechargeDialog) dialog).checkBagGiftNum(reallyGiftNum, entity,
                                            fromLiveCDbtn);
                                }
                                break;
                            default:
                                response.toastDetail();
                                break;
                        }
                    }

                    // A transport failure only shows the no-network toast; the fail callback is
                    // not invoked.
                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        ToastUtils.show(ResourceUtils.getString(R.string.no_network));
                    }
                });
    }

    /**
     * 私密礼物赠送
     *
     * @param entity
     * @param from
     * @param renturnGiftSendNum
     * @param md5
     * @param giftTarget
     * @param isBadgeShowRecharge
     */
    public void sendSecretGift(final ResourceGiftBean entity, final int from, final int renturnGiftSendNum, final
    String md5, final ChatGiftBaseRechargeDialog.GiftTarget giftTarget, final boolean isBadgeShowRecharge) {
        // The request uses mToUid, which the listener set just before calling, rather than
        // giftTarget, and the md5 the listener holds.
        HttpUtils.requestSendSecretGift(mToUid, entity.getGid(), renturnGiftSendNum, md5).compose(RxSchedulers
                .io_main()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSendGift>() {
            @Override
            public void onSuccess(RespSendGift response) {
                if (!response.httpRequestSuccess() && onSendGiftOnFailListener != null) {
                    onSendGiftOnFailListener.onSendGift(response.code);
                }
                switch (response.code) {
                    // Insufficient diamonds: the gift dialog is closed first, then a dialog keyed
                    // by DIAMOND_NOT_ENOUGH_DIALOG is shown whose two buttons only cancel it.
                    case -100:
                        dismiss();
                        baseView.showDialog(CustomDialogUtils.showDiamondNotEnoughDialog(baseView.getBaseActivity
                                        (), view -> baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                                view -> baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                                baseView.getResString(R.string.diamond_insufficient_cannot_gift)),
                                DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                        break;

                    case 1://请求成功
                        //更新金钱数量
                        if (response.cv.diamond != null) {
                            AccountInfoUtils.getCurrentUser().diamond = response.cv.diamond;
                        }
                        if (response.cv.coin != null) {
                            AccountInfoUtils.getCurrentUser().gold = response.cv.coin;
                        }
                        if (response.cv.level != null) {
                            AccountInfoUtils.getCurrentUser().level = response.cv.level;
                        }
                        if (response.rich != null) {
                            AccountInfoUtils.getCurrentUser().rich = response.rich;
                        }
                        // Unlike the bag path, the updated balances are persisted and
                        // UpdateAccountEvent 603 is posted.
                        AccountInfoUtils.saveChange();

                        EventBus.get().post(new UpdateAccountEvent(603));

                        // Level progress is not refreshed for from 2.
                        if (dialog != null && from != 2) {
                            dialog.changeLevelprogress(true);
                        }

                        // The balance refresh, the continue count and the cooldown animation below
                        // all run only when a success listener is registered.
                        if (onSendGiftSuccessListener != null) {
                            // The reported count comes from getContinueSendNum, so it counts
                            // consecutive successful sends; the renturnGiftSendNum parameter goes
                            // to setContinueNums instead.
                            onSendGiftSuccessListener.onSendGift(dialog, giftTarget.getUid(), entity,
                                    getContinueSendNum(entity),
                                    response.num, response, md5, isBadgeShowRecharge);
                            if (dialog != null) {
                                dialog.refreshDiamondAndCoin(AccountInfoUtils.getCurrentUser().diamond,
                                        AccountInfoUtils.getCurrentUser().gold);
                                dialog.setContinueNums(renturnGiftSendNum);
                            }
                            // cdtime is multiplied by 1000 for both the remaining and total
                            // duration, so a cdtime of 5 starts a 5000 ms cooldown with 5000 ms
                            // total.
                            if (entity.cdtime > 0) {
                                dialog.showCDGiftAnimation(entity, entity.cdtime * 1000, entity.cdtime * 1000);
                            }
                        }
                        break;

                    // The server rejected the list version; the list is reloaded for this from and
                    // the new md5 is applied.
                    case -501:
                        updateGiftDialog(from);
                        break;
                    // Shows a dialog whose click cancels it and opens the exchange page, passing
                    // mToUid narrowed to int.
                    case -101:
                        LogUtils.debug("银币不足");
                        if (entity != null) {
                            baseView.showDialog(CustomDialogUtils.showYinbiNotEnoughDialogInRoom(baseView.getContext
                                            (), new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            baseView.cancelDialog(DialogID.ZHAIBI_NOT_ENOUGH_DIALOG);
                                            String url = HttpUrls.URL_EXCHANGE_ZHAIBI;
                                            LogUtils.i(url);
                                            GoWebHelper.getInstance().goWebShare(baseView, url, true, false, (int)
                                                    mToUid);
                                        }
                                    }),
                                    DialogID.ZHAIBI_NOT_ENOUGH_DIALOG);
                        }
                        break;
                    // response.data is the remaining wait in seconds, parsed as a double. For
                    // example, "2.5" becomes 2500 ms remaining against a total of entity.cdtime *
                    // 1000.
                    case -503://点击的太快了需要等待cd时间
                        response.toastDetail();
                        if (response.data != null) {
                            dialog.showCDGiftAnimation(entity, (long) (Double.parseDouble(String.valueOf(response
                                    .data)) * 1000), entity.cdtime * 1000);
                        } else {
                            LogUtils.debug("minaw -----> data为空");
                        }
                        break;
                    // -517 is deliberately silent: no toast and no dialog change.
                    case -517:
                        break;
                    default: //其余返回码弹出提示
                        response.toastDetail();
                        break;

                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                ToastUtils.show(ResourceUtils.getString(R.string.no_network));
            }
        });

    }

    /**
     * Handles ordinary gifts the same way as sendSecretGift, with these differences: the request
     * is chosen by from, the target's preId and extras are passed, success also calls
     * dialog.sendGiftSuccess, code -101 opens the exchange page with roomId, and failure uses a
     * gift-specific toast.
     */
    public void sendGift(final ResourceGiftBean entity, final int from, final int renturnGiftSendNum, final String 
            md5,
                         final ChatGiftBaseRechargeDialog.GiftTarget giftTarget,
                         final boolean isBadgeShowRecharge, int roomId, String extras) {

        // The private sendGift overload below chooses the endpoint; renturnGiftSendNum is sent
        // only on the live path.
        sendGift(from, entity.gid, renturnGiftSendNum, md5, giftTarget.getPreId(), extras).compose(RxSchedulers
                .io_main()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespSendGift>() {
            @Override
            public void onSuccess(RespSendGift response) {
                if (!response.httpRequestSuccess() && onSendGiftOnFailListener != null) {
                    onSendGiftOnFailListener.onSendGift(response.code);
                }
                switch (response.code) {
                    case -100:
                        dismiss();
                        baseView.showDialog(CustomDialogUtils.showDiamondNotEnoughDialog(baseView.getBaseActivity
                                        (), view -> baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                                view -> baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                                baseView.getResString(R.string.diamond_insufficient_cannot_gift)),
                                DialogID.DIAMOND_NOT_ENOUGH_DIALOG);
                        break;

                    case 1://请求成功
                        //更新金钱数量
                        if (response.cv.diamond != null) {
                            AccountInfoUtils.getCurrentUser().diamond = response.cv.diamond;
                        }
                        if (response.cv.coin != null) {
                            AccountInfoUtils.getCurrentUser().gold = response.cv.coin;
                        }
                        if (response.cv.level != null) {
                            AccountInfoUtils.getCurrentUser().level = response.cv.level;
                        }
                        if (response.rich != null) {
                            AccountInfoUtils.getCurrentUser().rich = response.rich;
                        }
                        // The balances are saved and event 603 is posted before the dialog and
                        // listeners are told, so subscribers see the new values.
                        AccountInfoUtils.saveChange();

                        EventBus.get().post(new UpdateAccountEvent(603));

                        if (dialog != null && from != 2) {
                            dialog.changeLevelprogress(true);
                        }

                        if (onSendGiftSuccessListener != null) {
                            onSendGiftSuccessListener.onSendGift(dialog, giftTarget.getUid(), entity,
                                    getContinueSendNum(entity), response.num, response, md5, isBadgeShowRecharge);
                            if (dialog != null) {
                                dialog.refreshDiamondAndCoin(AccountInfoUtils.getCurrentUser().diamond,
                                        AccountInfoUtils.getCurrentUser().gold);
                                // Only this path calls sendGiftSuccess; the secret gift path goes
                                // straight to setContinueNums.
                                dialog.sendGiftSuccess();
                                dialog.setContinueNums(renturnGiftSendNum);
                            }
                            if (entity.cdtime > 0) {
                                dialog.showCDGiftAnimation(entity, entity.cdtime * 1000, entity.cdtime * 1000);
                            }
                        }
                        break;

                    case -501:
                        updateGiftDialog(from);
                        break;
                    case -101:
                        LogUtils.debug("银币不足");
                        if (entity != null) {
                            baseView.showDialog(CustomDialogUtils.showYinbiNotEnoughDialogInRoom(baseView.getContext
                                            (), new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            baseView.cancelDialog(DialogID.ZHAIBI_NOT_ENOUGH_DIALOG);
                                            String url = HttpUrls.URL_EXCHANGE_ZHAIBI;
                                            LogUtils.i(url);
                                            // The page receives roomId; from the listener, this is
                                            // the target uid narrowed to int.
                                            GoWebHelper.getInstance().goWebShare(baseView, url, true, false,
                                                    roomId);
                                        }
                                    }),
                                    DialogID.ZHAIBI_NOT_ENOUGH_DIALOG);
                        }
                        break;
                    case -503://点击的太快了需要等待cd时间
                        response.toastDetail();
                        if (response.data != null) {
                            dialog.showCDGiftAnimation(entity, (long) (Double.parseDouble(String.valueOf(response
                                    .data)) * 1000), entity.cdtime * 1000);
                        } else {
                            LogUtils.debug("minaw -----> data为空");
                        }
                        break;
                    case -517:
                        break;
                    default: //其余返回码弹出提示
                        response.toastDetail();
                        break;

                }
            }

            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                // Network failure uses the send-specific message rather than the generic
                // no-network string used by the other paths.
                ToastUtils.show(ResourceUtils.getString(R.string.notnetwork_send_gift_faile));
            }
        });

    }

    /**
     * Counts consecutive sends of the same gift, compared with equals, when each send comes within
     * 3000 ms of the previous one. For example, sends at 0, 1000 and 2500 ms return 1, 2 and 3; a
     * send at 6000 ms returns 1 because 3500 ms have passed. The window is measured from the last
     * send, not the first. Only the success handlers call it, so failed sends do not count.
     */
    private int getContinueSendNum(ResourceGiftBean entity) {
        long thisTime = System.currentTimeMillis();
        if (lastGift != null && lastGift.equals(entity) && (thisTime - lastGiftTime) < 3000) {
            // 如果最后的礼物和本次礼物相等并且时间差小于3s  则礼物数量加一
            lastGiftNumber += 1;
        } else { //其它情况礼物赠送 数量都应该置为 1
            lastGiftTime = 0;
            lastGiftNumber = 1;
        }
        // Time and gift are recorded on every call, so the next comparison is always against this
        // send.
        lastGiftTime = thisTime;
        lastGift = entity;
        return lastGiftNumber;
    }

    /**
     * 请求发送礼物的接口，根据来源类型不同，请求不同的接口
     *
     * @param from
     * @param num
     * @param md5
     * @param extra
     * @return
     */
    private ObservableWrapper<RespSendGift> sendGift(int from, int gid, int num, String md5, String preId, String
            extra) {
        // from 2 sends uid, gid and md5 only, so num is ignored; from 1 sends uid, gid, num, md5
        // and extra. from 3 and any other value use the single-live request with gid, md5 and
        // preId, without the uid.
        switch (from) {
            case 2: //私信
                return HttpUtils.requestSendGift_IM(mToUid, gid, md5);
            case 1://直播
                return HttpUtils.requestSendGift(mToUid, gid, num, md5, extra);

            case 3://电话
                return HttpUtils.requestSendGiftSingleLive(gid, md5, preId);
            default:
                return HttpUtils.requestSendGiftSingleLive(gid, md5, preId);
        }
    }


    /**
     * Only attaches to an existing dialog, so it must follow showGiftDialog.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        if (dialog != null) {
            dialog.setOnDismissListener(dismissListener);
        }
    }

    /**
     * Does nothing when no dialog exists or it is hidden.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Returns null before the first showGiftDialog.
     */
    public ResourceGiftBean getCurrentSelectGift() {
        if (dialog != null) {
            return dialog.getCurrentGift();
        }
        return null;
    }

    public ChatGiftBaseRechargeDialog getDialog() {
        return dialog;
    }

    public interface ShowOpeningGuardDialogListener {

        void onShowOpeningGuardDialog();

    }

    /**
     * This is an inner class, so it reads and writes the outer mToUid, dialog and baseView
     * directly. md5 is pushed in by showGiftDialog and updateGiftDialog; from is fixed at
     * construction.
     */
    private class CommonOnSendGiftListener implements ChatGiftBaseRechargeDialog.OnSendGiftListener {
        private String md5;
        private int from;

        public CommonOnSendGiftListener(int from) {
            this.from = from;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        @Override
        public void onSendGift(ChatGiftBaseRechargeDialog.GiftTarget giftTarget, final ResourceGiftBean entity, int
                continueSendNum, boolean isBadgeShowRecharge, String extras) {
            // mToUid is assigned before the self check, so a rejected send still changes the uid
            // used by later prop sends and requests.
            mToUid = giftTarget.getUid();//更新赠送主播
            if (AccountInfoUtils.isMe(mToUid)) {
                ToastUtils.show(baseView.getResString(R.string.gift_please_send_other_people));
                return;
            }
            if (dialog != null) {
                // Set before every send attempt that passes the self check, whatever the outcome.
                dialog.autoDismissContinueSendButton = true; //自动消失
            }
            // tab -1 marks a bag gift, and gifttype 5 marks a secret gift; anything else is an
            // ordinary gift. The bag path receives isBadgeShowRecharge as its fromLiveCDbtn
            // argument.
            if (entity.tab == -1) {//赠送背包礼物
                sendBagGift(giftTarget.getUid(), entity.gid, continueSendNum, entity, isBadgeShowRecharge);
            } else {//赠送 普通礼物 || 私密礼物
                if (entity.gifttype == 5) {//私密礼物
                    sendSecretGift(entity, from, continueSendNum, md5, giftTarget, isBadgeShowRecharge);
                } else {//礼物
                    // The target uid, narrowed to int, is passed as the roomId argument.
                    sendGift(entity, from, continueSendNum, md5, giftTarget, isBadgeShowRecharge, (int) mToUid,
                            extras);
                }
            }
        }

        @Override
        public void onSendProp(String mType, String mPropId) {
            // The target uid is sent as a string. This request is not composed with
            // RxSchedulers.io_main, unlike the gift requests.
            HttpUtils.requestSendProp(mType, mPropId, mToUid + "").subscribeHttpRequest(new RxCallbackSubscriber
                    <RespSendPropBean>() {
                @Override
                public void onSuccess(RespSendPropBean response) {
                    if (dialog != null) {
                        // An empty or non-numeric prop id becomes 0; for example "12" becomes 12,
                        // and that id's bag entry is set to the returned count.
                        int giftId = StringUtils.isNotEmpty(mPropId) && StringUtils.isNumber(mPropId) ? Integer
                                .valueOf(mPropId) : 0;
                        ((ChatGiftLiveRechargeDialog) dialog).updataBagGiftData(giftId, response.getNum());
                        dialog.changeLevelprogress(true);
                    }

                }

                @Override
                public void onFailed(Throwable e) {
                    // Throwable failures and exceptions show the network error toast, while coded
                    // failures show the server's message.
                    YzToastUtils.showNetWorkError();
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    ToastUtils.show(errorMsg);
                    super.onFailed(code, errorMsg);
                }

                @Override
                public void onException(Throwable e) {
                    YzToastUtils.showNetWorkError();
                    super.onException(e);
                }
            });
        }

        @Override
        public void onSendGiftFail(int resultCode) {
            if (onSendGiftOnFailListener != null) {
                onSendGiftOnFailListener.onSendGift(resultCode);
            }

        }
    }


    /**
     * For bag gifts, data is null and md5 is the empty string; for the other paths,
     * renturnGiftSendNum is the consecutive-send count.
     */
    public interface OnSendGiftSuccessListener {
        void onSendGift(ChatGiftBaseRechargeDialog dialog, long toUid, ResourceGiftBean entity, int renturnGiftSendNum,
                        Integer num, RespSendGift data, String md5, boolean isBadgeShowRecharge);

        void onSendBagGiftEmpty();
    }

    /**
     * Receives the raw result code of a failed send.
     */
    public interface OnSendGiftOnFailListener {
        void onSendGift(int resultCode);

    }

}
