/*
 * Keeps a logged-in user's IM socket alive as an Android service and routes its traffic. Static
 * helpers send intents that onStartCommand turns into connect, enter-room, leave-room, send and
 * stop actions. Connecting fetches the host through GettingHostThread. Once the socket reports
 * connected, a cid 1000 auth packet goes out, and a successful reply starts room registration and
 * the outgoing queue. Incoming packets are split by cid into auth handling, room events filtered
 * by the current roomId, and chat, friend or system pushes. A separate Huanxin login runs
 * alongside and is retried through the shared handler until it succeeds.
 */
package com.ixnetor.community.socket;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.NetRespConstants;
import com.ixnetor.community.entity.base.BaseImBean;
import com.ixnetor.community.entity.eventbus.SignEvent;
import com.ixnetor.community.entity.eventbus.YouthModelEvent;
import com.ixnetor.community.entity.im.SocketPacketBean;
import com.ixnetor.community.entity.im.room.RoomPacket;
import com.ixnetor.community.entity.net.ImIpAndPort;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.HandlerRoomBusiness;
import com.ixnetor.community.helper.ImLoginState;
import com.ixnetor.community.helper.PushHelper;
import com.ixnetor.community.helper.YouthModelHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;
import com.ixnetor.community.util.BusinessHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.json.JSONTokener;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MySocketService extends BaseSocketService {
    private static final String ACTION_EXIT_ROOM                  = "com.ixnetor.exit_room";
    private static final String ACTION_ENTER_ROOM                 = "com.ixnetor.enter_room";
    private static final String ACTION_SEND_MESSAGE               = "com.ixnetor.send_msg";
    private static final String ACTION_STOP_SERVICE               = "com.ixnetor.stop_service";
    private static final String ACTION_START_IM_SOCKET_CONNECT    = "com.ixnetor.start_im_socket_connect";

    private static final String EXTRA_ROOM_KEY                    = "EXTRA_ROOM_kEY";
    private static final String EXTRA_ROOM_ID                     = "EXTRA_ROOM_ID";
    private static final String EXTRA_LIVE_TYPE                   = "EXTRA_LIVE_TYPE";
    private static final String EXTRA_SOCKET_BEAN                 = "EXTRA_SOCKET_BEAN";
    private static final String EXTRA_QUEUE_KEY                   = "EXTRA_QUEUE_KEY";

    private static final String QUEUE_KEY_CHAT_MSG = "CHAT_MESSAGES";
    private static final String QUEUE_KEY_ROOM_MSG = "ROOM_MESSAGES";


    /**
     * Room the user is in. Any value above zero counts as being in a room, and leaving sets it to
     * -1, so later room packets fail the extend1 check in processRoomMessage.
     */
    private int roomId;
    private int livingType;
    private String roomKey;
    private GettingHostThread gettingHostThread;
    long lastSid = -1;
    /**
     * Replaced with the server's list on each successful Huanxin login, after which every entry in
     * it is removed from the blacklist.
     */
    private List<String> blackListInHuanxin = new ArrayList<>();

    private final int WHAT_HUANXIN_FAIL = 2;
    private final int WHAT_REGISTER_TO_SERVER = 1;
    private final int WHAT_SHOW_DIALOG = 3;
    private final int WHAT_REGISTER_TO_SERVER_AND_REFRESH_ROOM = 3;
    /**
     * Drives two retry loops on the looper of the thread that constructs the service. The register
     * loop resends cid 5555 every 2000 ms while roomId is above zero, and it stops when a code 1
     * reply arrives or the user leaves. The Huanxin loop retries login with the saved password.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_REGISTER_TO_SERVER) {
                if (isUserInRoom()){
                    // Dropping queued copies first keeps repeated triggers from running two
                    // register chains side by side.
                    handler.removeMessages(WHAT_REGISTER_TO_SERVER);
                    registerToServer();
                    sendEmptyMessageDelayed(WHAT_REGISTER_TO_SERVER, 2000);
                }
            }
            if(msg.what == WHAT_HUANXIN_FAIL) {
                handler.removeMessages(WHAT_HUANXIN_FAIL);
                // The password is only set after a host lookup that returned one. Before that, a
                // failed login is not retried from here.
                if (pwd_huanxin != null) {
                    loginByHuanXin(AccountInfoUtils.getCurrentUid(), pwd_huanxin);
                }
            }
        }
    };
    /**
     * True only when registration is started by a successful auth, so that a code 1 reply after a
     * reconnect reloads the room info. Entering a room sets it to false.
     */
    private boolean needRefreshRoomInfo;

    private String uid_huanxin;
    private String pwd_huanxin;

    /**
     * Only logs when no account is logged in. Otherwise it asks the service to connect, which the
     * service skips if the socket is already connected.
     */
    public static void startImSocket() {
        LogUtils.i("启动连接startImSocket------");
        if (AccountInfoUtils.isHasLoginAccount()) {
            Intent intent = new Intent(ACTION_START_IM_SOCKET_CONNECT);
            intent.setClass(YzApplication.context, MySocketService.class);
            YzApplication.context.startService(intent);
        } else {
            LogUtils.logIm("Start ImSocket must to login");
        }
    }

    /**
     * Not gated on login. The service starts the register loop only when roomId is above zero.
     */
    public static void registerRoom(int roomId, int livingType, String roomKey) {
        Intent intent = new Intent(ACTION_ENTER_ROOM);
        intent.putExtra(EXTRA_ROOM_KEY, roomKey);
        intent.putExtra(EXTRA_ROOM_ID, roomId);
        intent.putExtra(EXTRA_LIVE_TYPE, livingType);
        intent.setClass(YzApplication.context, MySocketService.class);
        YzApplication.context.startService(intent);
    }

    public static void stopMySocketService() {
        Intent intent = new Intent(ACTION_STOP_SERVICE);
        intent.setClass(YzApplication.context, MySocketService.class);
        YzApplication.context.startService(intent);
    }

    public static void unregisterRoom() {
        Intent intent = new Intent(ACTION_EXIT_ROOM);
        intent.setClass(YzApplication.context, MySocketService.class);
        YzApplication.context.startService(intent);
    }

    public static void sendSingleChatMessage(SocketPacketBean bean){
        sendMessage(bean, QUEUE_KEY_CHAT_MSG);
    }

    public static void sendRoomMessage(SocketPacketBean bean, int extend1){
        bean.yzMessage.setExtend1(extend1);
        sendMessage(bean, QUEUE_KEY_ROOM_MSG);
    }

    /**
     * Messages are silently dropped when no account is logged in. Chat and room packets go to
     * separate queues, so leaving a room clears only room traffic.
     */
    private static void sendMessage(SocketPacketBean bean, String queueKey){
        if (AccountInfoUtils.isHasLoginAccount()) {
            Intent intent = new Intent(ACTION_SEND_MESSAGE);
            intent.putExtra(EXTRA_SOCKET_BEAN, bean);
            intent.putExtra(EXTRA_QUEUE_KEY, queueKey);
            intent.setClass(YzApplication.context, MySocketService.class);
            YzApplication.context.startService(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            switch (action) {
                case ACTION_START_IM_SOCKET_CONNECT:
                    if (!isConnected()) {
                        // -1 makes the lookup thread start without sleeping.
                        getHostDelay(-1);
                    }
                    break;
                case ACTION_ENTER_ROOM:
                    // A missing id reads as -1. That fails isUserInRoom, so no register loop
                    // starts.
                    final int roomId = intent.getIntExtra(EXTRA_ROOM_ID, -1);
                    roomKey = intent.getStringExtra(EXTRA_ROOM_KEY);
                    livingType = intent.getIntExtra(EXTRA_LIVE_TYPE, -1);
                    registerRoomId(roomId, livingType, roomKey);
                    // False because a fresh entry needs no room refresh once the server confirms.
                    sendRegisterToServerTask(false);
                    break;
                case ACTION_SEND_MESSAGE:
                    final SocketPacketBean bean = intent.getParcelableExtra(EXTRA_SOCKET_BEAN);
                    final String queueKey = intent.getStringExtra(EXTRA_QUEUE_KEY);
                    // Queueing runs on the pool rather than on the thread that delivers the
                    // intent.
                    threadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            enqueue(bean, queueKey);
                        }
                    });
                    break;
                case ACTION_EXIT_ROOM:
                    unregisterRoomId();
                    break;
                case ACTION_STOP_SERVICE:
                    stopSocketService();
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void stateChange(SocketClient.SocketState socketState) {
        // Every new connection, reconnects included, authenticates again. Room registration waits
        // for the auth reply.
        if (socketState == SocketClient.SocketState.SOCKET_STATE_CONNECTED) {
            sendAuthMessage();
        }
    }

    /**
     * The auth packet is cid 1000 with a JSON body built with no keys and the user id. The reply
     * is handled in verifyUserAuth.
     */
    private void sendAuthMessage() {
        JsonUtils.JsonBuilder builder = new JsonUtils.JsonBuilder();
        YzMessage nettyMessage =
                new YzMessage.Builder()
                        .setCid(1000)
                        .setJson(builder.buildJson().toString())
                        .setUid(AccountInfoUtils.getIntUid())
                        .build();
        sendMessageImmediately(nettyMessage);
    }



    @Override
    public void receiveMessage(YzMessage message) {
        final int cid = message.getCid();

        LogUtils.logIm("收到一条消息：" + message.toString());

        // 1000: auth result, 1001: forced offline
        if (cid == 1000
                || cid == 1001){
            // Auth results are handled on the receiving thread, without the main-thread hop used
            // below.
            verifyUserAuth(message);
            return;
        }

        // Everything else is handled on the main thread. If a handler throws, the exception is
        // printed and that packet is dropped.
        Observable.just(message).observeOn(AndroidSchedulers.mainThread()).subscribe(yzMessage -> {
            try {
                // Cids from 5555 up are room traffic, except 12001, 12002 and 12003, which go to
                // system handling in processOtherMessage.
                if (cid >= 5555 && cid != 12001 && cid != 12003 && cid != 12002) {

                    // Example: cid 9999 and 6000 land here, while cid 2005, 5000 or 12002 go to
                    // processOtherMessage.
                    processRoomMessage(message);

                } else {

                    processOtherMessage(message);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    private void processRoomMessage(YzMessage message){
        LogUtils.logIm("收到包房服务的返回：" + message.toString());
        // Example: with roomId 42, a packet whose extend1 is 17 is logged and discarded. After
        // leaving (roomId -1), room packets are dropped unless they carry -1.
        if (message.getExtend1() != roomId){
            LogUtils.e("返回的RoomId不是我进入的包房，抛弃==>" + message.getExtend1() + " 我进入的包房是：" + roomId);
            return;
        }


        switch (message.getCid()) {
            case 5555:
                RoomPacket roomPacket = JsonUtils.getBean(RoomPacket.class, message.getJson());
                // A code 1 reply confirms registration, so the 2000 ms resend loop is cancelled.
                // Any other code leaves it running.
                if (roomPacket.code == 1) {
                    handler.removeMessages(WHAT_REGISTER_TO_SERVER);
                    LogUtils.debug("chenhj, afresh -> REENTER_ROOM");
                    if (needRefreshRoomInfo){
                        HandlerRoomBusiness.refreshRoomInfo(message.getExtend1());
                    }
                }
                break;
            case 10001:
                HandlerRoomBusiness.someOneExitRoom(message);
                break;
            case 10024:
                HandlerRoomBusiness.pushSomeoneEnterRoom(message);
                break;
            case 10023:
                HandlerRoomBusiness.pushGiftChange(message);
                break;
            case 10017:
                HandlerRoomBusiness.pushSomeoneBeGag(message);
                break;
            case 10019:
                HandlerRoomBusiness.pushKickYouOut(message);
                break;
            case 10043:
                HandlerRoomBusiness.pushCancelBeManager(message);
                break;
            case 10050:
                HandlerRoomBusiness.pushHongbaoAvailable(message);
                break;
            // Accepted with no action. Cids without a case here are ignored as well.
            case 10044:
                break;
            case 10041:
                HandlerRoomBusiness.pushBeManager(message);
                break;
            case 10055:
                HandlerRoomBusiness.pushWishList(message);
                break;
            case 10080:
                HandlerRoomBusiness.pushGuardChange(message);
                break;
            case 10036:
                HandlerRoomBusiness.pushSendGift(message);
                break;
            case 9999:
                HandlerRoomBusiness.pushMsg(message);
                break;
            case 9009:
                HandlerRoomBusiness.pushLiveSport(message);
                break;
            case 10057:
            	HandlerRoomBusiness.pushLiveSportWebUrl(message);
                break;
            case 10067:
                HandlerRoomBusiness.pushPkDestroy(message);
                break;
            case 10061:
                HandlerRoomBusiness.pushPkSomeoneInviteYouPk(message);
                break;
            case 10060:
                HandlerRoomBusiness.pushPkSomeoneAcceptYou(message);
                break;
            case 10063:
                HandlerRoomBusiness.pushPkSomeoneRefuseYou(message);
                break;
            case 10064:
                HandlerRoomBusiness.pushPkSomeoneSupportGift(message);
                break;
            case 10062:
            case 10068:
                HandlerRoomBusiness.pushPkFinish(message);
                break;
            case 10069:
                HandlerRoomBusiness.pushExtendPunishTime(message);
                break;

            case 10070:
                HandlerRoomBusiness.pushMatchingSuccess(message);
                break;
            case 10073:
                HandlerRoomBusiness.pushMatchingNoScreenSuccess(message);
                break;
            case 10065:
                HandlerRoomBusiness.pushPkStart(message);
                break;
            case 10074:
                HandlerRoomBusiness.pushPkNoScreenDestroy(message);
                break;
            case 10071:
                HandlerRoomBusiness.pkAnchorLiveStateChange(message);
                break;
            case 6000:
                HandlerRoomBusiness.pushHeatPower(message);
                break;
            case 11001:
                HandlerRoomBusiness.pushEndLive(message);
                break;

            case 11002:
                HandlerRoomBusiness.warningAnchor(message);
                break;
            case 11003:
                HandlerRoomBusiness.like(message);
                break;
            case 11004:
                HandlerRoomBusiness.liveStateChange(message);
                break;
            case 11005:
                HandlerRoomBusiness.RecommendLiveStateChange(message);
                break;
        }
    }

    private void processOtherMessage(YzMessage message){
        switch (message.getCid()) {
            // Cids with no case in this switch still reach the receipt step below.
            case 2005:
            case 2006:
            case 2017:
            case 2019:
            case 2020:
            case 2023:
            case 2036:
                PushHelper.getInstance().pushSingleMsg(message);
                break;
            case 2010:
            case 2011:
            case 2014:
            case 2015:
            case 2016:
            case 2022:
                PushHelper.getInstance().pushFriend(message);
                break;

            case 2025:
            case 2026:
            case 2031:
            case 2032:
            case 2033:
            case 2034:
            case 2035:
            case 2037:
            case 2038:
            case 2039:
            case 3000:
            case 4000:
            case 5000:
            case 12001:
            case 12002:
            case 12003:
                PushHelper.getInstance().pushSystemMsg(message);
                // 2038 also goes to the room hongbao handler, on top of the system push.
                if (message.getCid() == 2038){
                    HandlerRoomBusiness.pushHongbaoAvailable(message);
                }
                break;
        }



        // acknowledge receipt of messages that carry a msgid
        String msgId = null;
        // Every packet on this path with a non-empty msgid is acknowledged with cid 1003 carrying
        // that msgid, except cid 4000. A body that is not valid JSON throws, is logged and gets no
        // receipt.
        JSONObject object = null;
        try {
            object = new JSONObject(new JSONTokener(
                    message.getJson()));
            msgId =  object.optString("msgid");

            if (StringUtils.isNotEmpty(msgId)
                    && message.getCid() != 4000) {
                YzMessage nettyMessage =
                        new YzMessage.Builder().setCid(1003).
                                addKV("msgid", msgId).setUid(AccountInfoUtils.getIntUid()).build();
                // Without a socket client the receipt is skipped.
                if (socketClient != null) {
                    socketClient.sendMessage(nettyMessage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("发型消息回执失败");
        }


    }

    private boolean notAOderSid(int sid) {
        return true;
    }

    /**
     * Only stores the room. The register loop is started separately by sendRegisterToServerTask.
     */
    private void registerRoomId(int roomId, int livingType, String roomKey){
        LogUtils.logIm("registerRoomId");
        needRefreshRoomInfo = false;
        this.roomId = roomId;
        this.livingType = livingType;
        this.roomKey = roomKey;
    }

    /**
     * Sends cid 5555 with the token, uid and roomId, with extend1 set to roomId, so the reply
     * passes the roomId filter in processRoomMessage.
     */
    private void registerToServer(){
        LogUtils.logIm("registerToServer");
        if (isUserInRoom()) {

            sendMessageImmediately(new YzMessage.Builder()
                    .addKV("token", AccountInfoUtils.getCurrentToken())
                    .addKV("uid", AccountInfoUtils.getCurrentUid())
                    .addKV("roomId", roomId)
                    .setCid(5555)
                    .setUid(AccountInfoUtils.getIntUid())
                    .setCid(5555)
                    .setExtend1(roomId)
                    .build());
        }
    }

    /**
     * Does nothing outside a room and leaves needRefreshRoomInfo unchanged in that case.
     */
    private void sendRegisterToServerTask(boolean needRefreshRoomInfo){
        if (isUserInRoom()){
            this.needRefreshRoomInfo = needRefreshRoomInfo;
            handler.sendEmptyMessage(WHAT_REGISTER_TO_SERVER);
        }
    }

    private boolean isUserInRoom(){
        return roomId > 0;
    }

    /**
     * Interrupts any earlier lookup so that only the newest thread is tracked. A delay of zero or
     * less means no sleep.
     */
    private void getHostDelay(int delayTime) {
        if (gettingHostThread != null) {
            gettingHostThread.interrupt();
            gettingHostThread = null;
        }
        gettingHostThread = new GettingHostThread();
        gettingHostThread.setDelayTime(delayTime);
        gettingHostThread.start();
        LogUtils.logIm("getHostDelay");
    }

    /**
     * 获取连接時使用的線程
     */
    private class GettingHostThread extends Thread {
        /**
         * Milliseconds to sleep before the host request.
         */
        private int delayTime;

        void setDelayTime(int delayTime) {
            this.delayTime = delayTime;
        }

        @Override
        public void run() {
            try {
                if (delayTime > 0) {
                    // An interrupt during this sleep ends the thread before any request is made.
                    sleep(delayTime);
                }
                HttpUtils.getImIpAndAddress().subscribeHttpRequest(new HttpRxCallbackSubscriber<ImIpAndPort>() {
                    @Override
                    public void onSuccess(ImIpAndPort imIpAndPort) {
                        // On success the socket connects to the returned host. When a password
                        // comes back, it is saved for the handler retries and used to log in to
                        // Huanxin.
                        if (imIpAndPort.httpRequestSuccess()) {
                            startConnection(imIpAndPort.ip, imIpAndPort.port);
                            LogUtils.i("获取ip地址和port成功，开始连接");
                            LogUtils.debug("--------账号------" + AccountInfoUtils.getCurrentUid());
                            String huanxinPassword = imIpAndPort.pwd;
                            if (huanxinPassword != null) {
                                pwd_huanxin = huanxinPassword;
                                loginByHuanXin(AccountInfoUtils.getCurrentUid(), imIpAndPort.pwd);
                            }
                        } else {
                            // An auth failure shows the dialog and stops retrying. Any other error
                            // code schedules a new lookup after 5000 ms.
                            if (imIpAndPort.code == NetRespConstants.IM.CODE_AUTH_FAIL) {
                                LogUtils.i("获取ip地址和port失败，鉴权失败");
                                BusinessHelper.getInstance().showAuthFailDialog();
                            } else {
                                LogUtils.i("获取ip地址和port失败， 重试");
                                getHostDelay(5000);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        super.onFailed(throwable);
                        LogUtils.i("获取ip地址和port失败， 重试");
                        // Transport failures also retry every 5000 ms, with no limit on attempts.
                        getHostDelay(5000);
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Leaving stops the register loop at its next tick, because isUserInRoom turns false. Queued
     * room messages are cleared on the pool, while chat messages stay.
     */
    private void unregisterRoomId(){
        roomId = -1;
        threadPool.execute(() -> clearQueue(QUEUE_KEY_ROOM_MSG));
    }


    private void removeBlackListInHuanxinServer() {
        blackListInHuanxin = SingleChatUtils.instance().getBlackListFromServer();
        if (blackListInHuanxin != null && blackListInHuanxin.size() > 0) {
            for (int i = 0; i < blackListInHuanxin.size(); i ++) {
                SingleChatUtils.instance().removeUserFromBlackList(blackListInHuanxin.get(i));
            }
        }
    }


    /**
     * The password is also kept in ImLoginState. Every error schedules another attempt after 2000
     * ms through the handler, so login keeps retrying until onSuccess.
     */
    public void loginByHuanXin(String uid, final String pwd) {
        ImLoginState.getInstance().pwd = pwd;
        SingleChatUtils.instance().loginByHuanXin(uid, pwd, new SingleChatUtils.LoginStateCallback() {
            @Override
            public void onSuccess() {
                AccountInfoUtils.setIsLoginbyHuanxin(true);
                removeBlackListInHuanxinServer();
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Error code 200 logs out first and then retries like any other error.
                if (errorCode == 200) {
                    SingleChatUtils.instance().logout(true);
                }
                sendRegisterToHuanxinTask();
            }


        });
    }

    /**
     * Several errors in a row can queue several retries. The first one to fire removes the rest.
     */
    private void sendRegisterToHuanxinTask() {
        handler.sendEmptyMessageDelayed(WHAT_HUANXIN_FAIL, 2000);
    }

    private void verifyUserAuth(YzMessage im) {
        if (im.getCid() == 1000){
            BaseImBean baseImBean =  JsonUtils.getBean(BaseImBean.class, im.getJson());
            // Youth mode is read before the code check, so even a rejected first auth sets it.
            initYouthModel(baseImBean);
            // Codes 1 and -5 both count as success. Room registration restarts with a room
            // refresh, and the queued-message sender starts.
            if (baseImBean.getCode() == 1
                    || baseImBean.getCode() == -5) {
                LogUtils.logIm("身份校验成功，发送消息");
                sendRegisterToServerTask(true);
                startSendingMsgRunnable();
            } else {
                // Any other code shows the auth dialog and stops the service.
                BusinessHelper.getInstance().showAuthFailDialog();
                stopSocketService();
            }
        }else if (im.getCid() == 1001){
            // Cid 1001 forces the user offline: the dialog is shown, room business is notified
            // through forceToOffLine, and the service stops.
            BusinessHelper.getInstance().showAuthFailDialog();
            HandlerRoomBusiness.forceToOffLine();
            stopSocketService();
        }
    }

    private void initYouthModel(BaseImBean baseImBean) {
        // Youth mode is read only from the first 1000 reply while the flag is unset; later auths
        // leave it unchanged. childmode ALREADY_OPEN_YOUTH_MODEL_STATE posts OPEN_YOUTH_MODE_TYPE;
        // NOT_OPEN_YOUTH_MODEL_STATE posts NOT_OPEN_YOUTH_MODE_TYPE plus SignEvent; anything else
        // posts APP_CLOSE_YOUTH_MODE_TYPE plus SignEvent.
        if (!YouthModelHelper.getInstance().isAccept1000Command()) {
            YouthModelHelper.getInstance().setAccept1000Command(true);
            YouthModelHelper.getInstance().setYouthModeState(baseImBean.getChildmode());
            if (baseImBean.getChildmode() == BaseImBean.ALREADY_OPEN_YOUTH_MODEL_STATE) {
                EventBus.get().post(new YouthModelEvent(YouthModelEvent.OPEN_YOUTH_MODE_TYPE));
            } else if (baseImBean.getChildmode() == BaseImBean.NOT_OPEN_YOUTH_MODEL_STATE) {
                EventBus.get().post(new YouthModelEvent(YouthModelEvent.NOT_OPEN_YOUTH_MODE_TYPE));
                EventBus.get().post(new SignEvent());
            } else {
                EventBus.get().post(new YouthModelEvent(YouthModelEvent.APP_CLOSE_YOUTH_MODE_TYPE));
                EventBus.get().post(new SignEvent());
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending Huanxin retry, the room register retry and any host lookup still
        // sleeping.
        handler.removeMessages(WHAT_HUANXIN_FAIL);
        handler.removeMessages(WHAT_REGISTER_TO_SERVER);
        if (gettingHostThread != null) {
            gettingHostThread.interrupt();
            gettingHostThread = null;
        }
    }
}
