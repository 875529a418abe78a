/*
 * Routes socket messages to handlers by their cid, in three groups: friend events, system notices
 * and single chat. In pushSingleMsg a second switch on extend1 picks the chat handler. System
 * notices are parsed from JSON into beans. Depending on the cid, a bean is posted on the EventBus,
 * stored through a db manager with a recent-chat row update, shown as a notification, or passed to
 * CallHelper for call pricing and hang-up. The single shared instance keeps a list of recent
 * msgids, which filters out repeated 2033 pushes. Cids that no case matches are ignored.
 */
package com.ixnetor.community.helper;

import android.text.TextUtils;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.db.manager.RecentChatManager;
import com.ixnetor.community.db.manager.YbHongbaoNoticeManager;
import com.ixnetor.community.db.manager.YzGfMessageManager;
import com.ixnetor.community.db.manager.YzNotifyMessageManager;
import com.ixnetor.community.entity.eventbus.CallIncomeEvent;
import com.ixnetor.community.entity.eventbus.OnAnchorReconmmendEnvent;
import com.ixnetor.community.entity.eventbus.room.NotifyAppEvent;
import com.ixnetor.community.entity.im.msgpush.BasePushBean;
import com.ixnetor.community.entity.im.msgpush.BroadcastBean;
import com.ixnetor.community.entity.im.msgpush.CallAbnormalMsgBean;
import com.ixnetor.community.entity.im.msgpush.CallIncomeMsgBean;
import com.ixnetor.community.entity.im.msgpush.DrawPrizeNotiryBean;
import com.ixnetor.community.entity.im.msgpush.PushAnchorLiveBean;
import com.ixnetor.community.entity.im.msgpush.YbHongbaoNoticeMessage;
import com.ixnetor.community.entity.im.msgpush.YzGfMessage;
import com.ixnetor.community.entity.im.msgpush.YzNewNotifyMessage;
import com.ixnetor.community.entity.im.msgpush.YzNotifyMessage;
import com.ixnetor.community.entity.net.invite.UserInviteBean;
import com.ixnetor.community.helper.notification.YzPushNotificationManager;
import com.ixnetor.community.socket.YzMessage;
import com.ixnetor.community.ui.biz.chat.viewmodel.CallUtils;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.util.MessageRecevieUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PushHelper {

    /**
     * Msgids of recently handled 2033 pushes, oldest first. Each add, contains or remove call is
     * synchronized by the wrapper. The list grows until the trim in case 2033 shortens it.
     */
    private List<String> noticeList = Collections.synchronizedList(new ArrayList<String>());

    private PushHelper() {
    }

    private static PushHelper instance;

    /**
     * Lazily creates the one instance under the class lock, so concurrent first calls still get
     * the same object. The duplicate filter lives on this instance, so every caller must go
     * through here to share it.
     */
    public static synchronized PushHelper getInstance() {
        if (instance == null) {
            instance = new PushHelper();
        }
        return instance;
    }


    /**
     * Passes the raw JSON and the server timer to the matching FriendPush method. For 2016 the
     * payload is not used at all. Any other cid does nothing.
     */
    public void pushFriend(YzMessage message) {

        switch (message.getCid()) {
            case 2011:
                FriendPush.friendAccessAddYou(message.getJson(), message.getTimer());
                break;
            case 2010:
                FriendPush.friendWantToAddYou(message.getJson(), message.getTimer());
                break;
            case 2012:
                FriendPush.friendUpgradeSetAboutYou(message.getJson(), message.getTimer());
                break;
            case 2016:
                FriendPush.friendOfZhaiYou();
                break;
            case 2015:
                FriendPush.contactQuiesceAddFriend(message.getJson(), message.getTimer());
                break;
        }
    }

    /**
     * 处理服务器发给客户端的通知
     *
     * @param message
     */
    public void pushSystemMsg(YzMessage message) {


        switch (message.getCid()) {

            case 2032:
                FriendPush.giftNewsPush(message.getJson(), message.getTimer());
                break;

            case 4000:
                // Posted by type, so subscribers registered for BroadcastBean receive the parsed
                // notice unchanged.
                BroadcastBean bean = JsonUtils.getBean(BroadcastBean.class, message.getJson());
                EventBus.get().post(bean);
                break;
            case 5000:
                LogUtils.debug("-------RECONMMEND_ANCHOR_NOITFY--------", message.toString());
                // Only the raw JSON is wrapped here; parsing is left to the subscribers of this
                // event.
                EventBus.get().post(new OnAnchorReconmmendEnvent(message.getJson()));
                break;
            case 2033:
                // Parsed first as the base bean, so msgid and actionType can be read before the
                // concrete bean type is chosen.
                BasePushBean pushAnchorLiveBean = JsonUtils.getBean(BasePushBean.class, message.getJson());

                //处理重复推送
                try {
                    if (pushAnchorLiveBean != null && pushAnchorLiveBean.msgid != null) {

                        // A repeated msgid returns from the whole method, not just the switch, so
                        // no notification is shown for it.
                        if (noticeList.contains(pushAnchorLiveBean.msgid)) {
                            //消息在缓存中
                            LogUtils.e("消息被过滤：" + pushAnchorLiveBean.msgid);
                            return;
                        } else {
                            noticeList.add(pushAnchorLiveBean.msgid);
                            // Once the list reaches 40 ids, the first 20 are removed. For example,
                            // after the 40th distinct msgid, only the newest 20 remain. The
                            // contains check keeps ids unique, so removeAll drops exactly those 20
                            // entries.
                            if (noticeList.size() >= 40) {
                                noticeList.removeAll(noticeList.subList(0, 20));
                            } else if (noticeList.size() >= 100) {
                                noticeList.clear();
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure in the filter is only printed. The push still goes on to the
                    // notification below.
                    e.printStackTrace();
                }

                // For actionType 1 the same JSON is parsed again as PushAnchorLiveBean, so the
                // notification manager gets that subtype. Every other action type keeps the base
                // bean.
                if (pushAnchorLiveBean != null && pushAnchorLiveBean.actionType == 1) {
                    pushAnchorLiveBean = JsonUtils.getBean(PushAnchorLiveBean.class, message.getJson());
                }


                if (pushAnchorLiveBean != null) {
                    YzPushNotificationManager.getInstance().showNotification(pushAnchorLiveBean);//显示推送
                }
                break;

            case 2034:

                YzNotifyMessage messageInfo = JsonUtils.getBean(YzNotifyMessage.class, message.getJson());
                LogUtils.debug("alex+++:-------" + message.getJson());
                // The message is handled only if its msgid is not stored yet. A new one gets the
                // server timer as topTime and is tagged with cid 2034. It is then stored and
                // passed to sendMessage. Last, the recent-chat row is updated with its title and
                // the local current time.
                if (YzNotifyMessageManager.getInstance().getMessageByMsgid(messageInfo.msgid) == null) {
                    messageInfo.pushInfo.topTime = message.getTimer();
                    messageInfo.cid = 2034;
                    YzNotifyMessageManager.getInstance().addMessage(messageInfo);
                    YzNotifyMessageManager.getInstance().sendMessage(messageInfo);
                    RecentChatManager.getInstance().addOrUpdateYzNotifyMessage(
                            messageInfo.pushInfo.title, System.currentTimeMillis(), true, true);
                }


                break;

            case 2039:
                // Same flow as 2034, but the bean is the newer shape whose title and topTime sit
                // in getNotice(). Unlike 2034, the message is not passed to sendMessage here.
                YzNewNotifyMessage newMessageInfo = JsonUtils.getBean(YzNewNotifyMessage.class, message.getJson());
                LogUtils.debug("alex+++:-------" + message.getJson());
                if (YzNotifyMessageManager.getInstance().getMessageByMsgid(newMessageInfo.msgid) == null) {
                    newMessageInfo.getNotice().setTopTime(message.getTimer());
                    newMessageInfo.cid = 2039;
                    YzNotifyMessageManager.getInstance().addMessage(newMessageInfo);
                    RecentChatManager.getInstance().addOrUpdateYzNotifyMessage(
                            newMessageInfo.getNotice().getTitle(), System.currentTimeMillis(), true, true);
                }
                break;

            case 2031:
            case 2037:
                // Cids 2031 and 2037 share parsing and the msgid check. They differ in msgType, 14
                // or 15, and in which recent-chat row is updated. A bean with no pushInfo is
                // skipped entirely.
                YzGfMessage yzGfMessage = JsonUtils.getBean(YzGfMessage.class, message.getJson());
                if (yzGfMessage.pushInfo != null
                        && YzGfMessageManager.getInstance().getMessageByMsgid(yzGfMessage.msgid) == null) {
                    yzGfMessage.pushInfo.MsgTime = message.getTimer();
                    yzGfMessage.msgType = 14;
                    if (message.getCid() == 2031) {
                        yzGfMessage.msgType = 14;
                        RecentChatManager.getInstance().
                                addOrUpdateYzGfMessage(yzGfMessage.pushInfo.title, message.getTimer(), true, true);
                    } else if (message.getCid() == 2037) {
                        yzGfMessage.msgType = 15;
                        RecentChatManager.getInstance().
                                addOrUpdateYzChatWith(yzGfMessage.pushInfo.title, message.getTimer(), true, true);
                    }


                    // Reports arrival with statistics type 1. Click reports use type 2 elsewhere.
                    if (yzGfMessage.pushInfo != null && yzGfMessage.pushInfo.pushid != null) {
                        //上传Push统计
                        PushReachStaticsHelper.getInstance().pushReachStatics(yzGfMessage.pushInfo.pushid, 1);
                    }
                    YzGfMessageManager.getInstance().addMessage(yzGfMessage);
                    // Posted under the tag "yz_gf_message", so only subscribers of that tag
                    // receive the new message.
                    EventBus.get().post("yz_gf_message", yzGfMessage);
                }
                break;

            // While the live state is 1 or 2, the message is dropped rather than deferred. It is
            // never stored and never shows up in recent chats.
            case 2038:

                //推流或拉流时不处理
                if (BaseLivePresentImpl.getLiveState() != 1
                        && BaseLivePresentImpl.getLiveState() != 2) {
                    YbHongbaoNoticeMessage ybHongbaoNoticeMessage = JsonUtils.getBean(YbHongbaoNoticeMessage.class, message.getJson());
                    if (ybHongbaoNoticeMessage != null && ybHongbaoNoticeMessage.msgid != null
                            && YbHongbaoNoticeManager.getInstance().getMessageByMsgid(ybHongbaoNoticeMessage.msgid) == null) {
                        // A red packet notice gets msgType 16. Its recent-chat row is keyed on the
                        // content text, because this bean has no title.
                        ybHongbaoNoticeMessage.msgTime = message.getTimer();
                        ybHongbaoNoticeMessage.msgType = 16;

                        RecentChatManager.getInstance().addOrUpdateYbHongbaoNotice(ybHongbaoNoticeMessage.content, message.getTimer(), true, true);

                        if (ybHongbaoNoticeMessage != null && ybHongbaoNoticeMessage.pushid != null) {
                            PushReachStaticsHelper.getInstance().pushReachStatics(ybHongbaoNoticeMessage.pushid, 1);
                        }

                        YbHongbaoNoticeManager.getInstance().addMessage(ybHongbaoNoticeMessage);
                    }
                }

                break;

            case 12001:
                //  获取中奖详情成功
                DrawPrizeNotiryBean drawPrizeNotiryBean = JsonUtils.getBean(DrawPrizeNotiryBean.class, message.getJson());
                // Posted only when the parsed bean has a non-empty message text.
                if (null != drawPrizeNotiryBean && !TextUtils.isEmpty(drawPrizeNotiryBean.getMsg())) {
                    EventBus.get().post(drawPrizeNotiryBean);
                }
                break;
            case 12002:

                try {
                    // Parsing and posting run on the computation scheduler. The NotifyAppEvent
                    // therefore reaches the bus off the thread that received the socket message.
                    ObservableWrapper.just(message)
                            .subscribeOn(Schedulers.computation())
                            .subscribe(new Consumer<YzMessage>() {
                                @Override
                                public void accept(YzMessage message) throws Exception {
                                    NotifyAppEvent notifyAppEvent = JsonUtils.getBean(NotifyAppEvent.class, message.getJson());
                                    EventBus.get().post(notifyAppEvent);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            // Uses the same computation-thread pattern as 12002, this time to parse and post the
            // invite info.
            case 12003:
                //  获取邀请信息成功

                ObservableWrapper.just(message)
                        .subscribeOn(Schedulers.computation())
                        .subscribe(new Consumer<YzMessage>() {

                            @Override
                            public void accept(YzMessage o) throws Exception {
                                UserInviteBean userInviteBean = JsonUtils.getBean(UserInviteBean.class, o.getJson());
                                EventBus.get().post(userInviteBean);
                            }
                        });
                break;
            case 2026:
                // Price and profit are always stored on CallHelper. The income event is posted
                // only when preId (parsed with default 0) matches the current call and a call is
                // in progress. This keeps updates for other calls out of the call screen.
                CallIncomeMsgBean callprice = JsonUtils.getBean(CallIncomeMsgBean.class, message.getJson());
                CallHelper.getInstance().setCallPrice((int) callprice.bonds);
                CallHelper.getInstance().setProfit((int) callprice.bondsTotal);
                if (StringUtils.toInt(callprice.preId, 0) == CallHelper.getInstance().getPreId() && MessageRecevieUtil.getInstance().isCalling()) {
                    EventBus.get().post(new CallIncomeEvent(callprice.bonds, callprice.bondsTotal, callprice.giftnum));
                }
                LogUtils.debug("alex--->bonds： " + callprice.bonds + "bondsTotal:" + callprice.bondsTotal);
                break;

            case 2025:
                CallAbnormalMsgBean abnormalMsgBean = JsonUtils.getBean(CallAbnormalMsgBean.class, message.getJson());
                // A hang-up from the server applies only to the matching active call. The peer is
                // sent command 17 first, then the local call is cancelled with reason 103.
                if (StringUtils.toInt(abnormalMsgBean.preId, 0) == CallHelper.getInstance().getPreId() && MessageRecevieUtil.getInstance().isCalling()) {
                    //后台挂断通话：通知对方并结束本地通话
                    CallUtils.sendCmdMessage(17, CallHelper.getInstance().getTargetUid());
                    CallHelper.getInstance().inNormalCancleCallByTarget(103);
                }
                LogUtils.debug("alex--->后台返回关断电话 ");
                break;

        }
    }

    /**
     * Only cid 2005 is single chat. Its extend1 values 2001 to 2004 select the text, picture,
     * expression and voice handlers. Any other extend1 or cid is ignored.
     */
    public void pushSingleMsg(YzMessage message) {
        switch (message.getCid()) {
            case 2005:
                //单聊分为文本、图片、语音、表情

                switch (message.getExtend1()) {
                    case 2001:
                        SingleMessagePusher.pushSingleTextMsg(message.getJson(), message.getTimer());
                        break;
                    case 2002:
                        SingleMessagePusher.pushSinglePicMsg(message.getJson(), message.getTimer());
                        break;
                    case 2003:
                        SingleMessagePusher.pushSingleExpression(message.getJson(), message.getTimer());
                        break;
                    case 2004:
                        SingleMessagePusher.pushSingleVoiceMsg(message.getJson(), message.getTimer());
                        break;
                }

                break;
            default:
                switch (message.getCid()) {
                }
                break;

        }
    }

}
