/*
 * Connects one-to-one voice and video calls to chat command messages, covering both the outgoing
 * and the incoming path. An outgoing call first checks the block list and the live state, then
 * shows a loading dialog and makes a pre-order request. After that it starts CallService through
 * callVoive or callVideo. Incoming commands are parsed in recevieCmdMessage and dispatched by
 * number in getCmdMessage, mostly to CallHelper. An incoming call request gets a permission check,
 * then a busy check on the shared calling flag in MessageRecevieUtil, then an order query in
 * quaryOrder, and is handed to CallReceiver through onReceiveCall. The calling flag, CallHelper's
 * preId, nickname and icon, and the static orderId and dialog fields are state shared by all of
 * these steps.
 */
package com.ixnetor.community.ui.biz.chat.viewmodel;

import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.db.manager.FriendManager;
import com.ixnetor.community.db.manager.SingleChatMessageManager;
import com.ixnetor.community.entity.biz.Friend;
import com.ixnetor.community.entity.biz.im.singlechat.SingleInviteCallMessage;
import com.ixnetor.community.entity.biz.im.singlechat.SingleTipsMessage;
import com.ixnetor.community.entity.eventbus.CallDisConnectEvent;
import com.ixnetor.community.entity.eventbus.CallGiftRecevieEvent;
import com.ixnetor.community.entity.eventbus.MessageReadEvent;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.entity.net.QueryOrderBean;
import com.ixnetor.community.entity.net.RespGiftList;
import com.ixnetor.community.entity.net.RespPreOrderBean;
import com.ixnetor.community.entity.net.RespUserConfig;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.helper.ResourceListUpdateHelper;
import com.ixnetor.community.helper.SingleMessageBuildHelper;
import com.ixnetor.community.helper.UserConfigHelper;
import com.ixnetor.community.helper.YouthModelHelper;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.service.CallReceiver;
import com.ixnetor.community.service.CallService;
import com.ixnetor.community.ui.biz.chat.proxy.SingleChatUtils;
import com.ixnetor.community.ui.biz.live.presenter.BaseLivePresentImpl;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;
import com.ixnetor.community.util.CallItemCreateUtils;
import com.ixnetor.community.util.CheckCameraIsUseUtils;
import com.ixnetor.community.util.CustomDialogUtils;
import com.ixnetor.community.util.DeletFriendListUtils;
import com.ixnetor.community.util.MessageRecevieUtil;
import com.ixnetor.community.util.PermissionMananger;
import com.ixnetor.community.util.WindowManagerUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so each caller in the process shares orderId and dialog.
 */
public class CallUtils {
    /**
     * Set by the incoming voice and video paths to the parsed order id, before the busy and block
     * checks run, so it changes even when the call is then turned down.
     */
    public static int orderId;
    /**
     * Loading dialog shown by requsetCallVoice or requsetCallVideo; a second request replaces the
     * reference, and dismissDialog sets it back to null.
     */
    private static CustomDialog dialog;

    /**
     * @desc : 取消拨打电话
     */
    public static void cancleCall(int callPostion, int preId) {
        // A callPostion of 1 sends command 16 to the current target, and any other value sends 14;
        // on the receiving side getCmdMessage passes both to toBeCancleCall.
        if (1 == callPostion) {
            sendCmdMessage(16, CallHelper.getInstance().getTargetUid());
        } else {
            sendCmdMessage(14, CallHelper.getInstance().getTargetUid());
        }
        // The command is sent before the channel is left, so the peer is told even if leaving the
        // channel changes local call state.
        CallHelper.getInstance().leaveChannel(preId);
        LogUtils.debug("yaoshi -----> 未接通情況下取消通話 to endcall");
    }

    /**
     * @desc : 挂断视频通话
     */
    public static void hangUpVideoCall(int preId) {
        // Command 17 reaches the peer's getCmdMessage case 17, which calls
        // cancleCallByTarget(1000, preid).
        sendCmdMessage(17, CallHelper.getInstance().getTargetUid());
        CallHelper.getInstance().leaveChannel(preId);
        LogUtils.debug("yaoshi -----> 挂断通话(主動挂斷電話通知對方) to endcall");
        // The floating window is removed only after the channel has been left.
        removeWindowView();
    }
    /**
     * @desc : 移除悬浮窗
     */
    public static void removeWindowView() {
        WindowManagerUtil.removeView();
    }

    /**
     * @desc : 异常情况下通知对方挂断通话
     */
    public static void hangUpVideoCallByInnormal() {
        // Only notifies the peer: unlike hangUpVideoCall, it neither leaves the channel nor
        // removes the window, so the caller must handle local teardown itself.
        sendCmdMessage(17, CallHelper.getInstance().getTargetUid());
    }
    /**
     * @desc : 拒绝通话cmd通知
     */
    public static void refuseCall(String fromUid) {
        // The peer handles command 13 in case 13, which calls toBeRejectCall(106, preid).
        sendCmdMessage(13, fromUid);
        // Clearing the shared flag lets the next incoming request (case 11 or 12) go through
        // instead of being answered with busy command 7.
        MessageRecevieUtil.getInstance().setCalling(false);
    }

    /**
     * Ends a call because a permission is missing. On the caller side it cancels through
     * cancleCall with position 1 and passes callPostion on as the preId for leaving the channel.
     * On the callee side it refuses with command 13 and writes a refused item to the chat history.
     */
    public static void endCallByPermission(int callPostion) {
        if (CallService.isCaller_()) {
            //取消呼叫通话cmd
            cancleCall(1, callPostion);
        } else {
            //拒绝通话
            refuseCall(CallHelper.getInstance().getTargetUid());
            //聊天记录内生成通话条目
            createCallItem(CallHelper.getInstance().getTargetUid(),
                    ResourceUtils.getString(R.string.chat_call_state_refuse), "", false);
        }
    }

    public static void createCallItem(String fromUid, String state, String time, boolean iscaller) {
        // The item kind follows CallHelper's current call type; a type other than "voice" or
        // "video" writes nothing. The current user owns the item and fromUid is the peer.
        if (CallHelper.getInstance().getCallType().equals("voice")) {
            //语音通话
            CallItemCreateUtils.getInstance().callVoiceItem(AccountInfoUtils.getCurrentUid(),
                    state, time, fromUid, iscaller, true);
        } else if (CallHelper.getInstance().getCallType().equals("video")) {
            //视频通话
            CallItemCreateUtils.getInstance().callVideoItem(AccountInfoUtils.getCurrentUid(),
                    state, time, fromUid, iscaller, true);
        }
    }

    public static void answerCall() {
        // Joins the channel named after the current preId, using the own uid as the numeric user
        // id; Integer.parseInt throws NumberFormatException if that uid is not a decimal int.
        // setPreId must have run first, as in quaryOrder and onReceiveCall.
        CallHelper.getInstance().joinChannel(null, getChannelName(), "Extra Optional Data", Integer.parseInt(AccountInfoUtils.getCurrentUid()));
    }
    /**
     * @desc : 频道name 为预处理的orderID
     */
    public static String getChannelName() {
        // Converts the int preId to a string; for example, a preId of 5021 gives the channel name
        // "5021".
        return CallHelper.getInstance().getPreId() + "";
    }
    /**
     * @desc : 发送cmd消息
     */
    public static void sendCmdMessage(int cmdCode, String toUid) {
        // Both sendCmdMessage overloads end here, so every command this class sends goes through
        // SingleChatUtils.
        SingleChatUtils.instance().sendCmdMessage(cmdCode, toUid);
    }



    public static void recevieCmdMessage(List<MessageDataBeanUtils.CMDMessageDataBean> cmdMessageDataBean) {

        for (MessageDataBeanUtils.CMDMessageDataBean dataBean : cmdMessageDataBean) {
            // Used only for the debug log line below.
            String dataMap = String.valueOf(dataBean.getData());
            String desc = "";
            LogUtils.debug(dataMap + "");
            // Command fields arrive either as a JSON string under "map" or as plain map entries,
            // and the JSON form wins when it is present. On a JSONException, cmd_type keeps
            // whatever it had been given before the failure, so it may stay empty.
            String mapString = (String) dataBean.getData().get("map");
            String cmd_type = "";
            if (mapString != null) {
                try {
                    JSONObject jsonObject = new JSONObject(mapString);
                    cmd_type = jsonObject.getString("cmd_type");
                    // desc is filled only for command type 1, where it is the value passed to
                    // addDeletFriend.
                    if (StringUtils.toInt(cmd_type, -1) == 1) {
                        desc = jsonObject.getString("tips");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                cmd_type = (String) dataBean.getData().get("cmd_type");
            }
            // 取消呼叫的cmd处理后不再处理后续消息
            if ("14".equals(cmd_type) ||
                    "16".equals(cmd_type)) {

                // Both branches make the same call with preid -1, so each case works out its own
                // order id. The only difference is the break: any messages after a 14 or 16 in the
                // same batch are dropped.
                getCmdMessage(cmd_type, desc, dataBean.getFromid(), dataBean.getData(), -1);
                break;
            } else {
                getCmdMessage(cmd_type, desc, dataBean.getFromid(), dataBean.getData(), -1);
            }
        }
    }



    /**
     * Maps a numeric command type to its handler, and a type no case matches does nothing. The
     * preid parameter is overwritten by the cases that need it. callOrderId is a one-element array
     * so that the permission lambdas, which need an effectively final variable, can still write
     * the parsed id.
     */
    public static void getCmdMessage(String cmd_type, String desc, String fromUid, Map<String, Object> data, int preid) {
        int[] callOrderId = {0};
        int cmdType = StringUtils.toInt(cmd_type, -1);
        switch (cmdType) {
            case 100:
                EventBus.get().post(new MessageReadEvent(0));
                break;
            case 1://删除好友
                DeletFriendListUtils.getInstance().addDeletFriend(desc);
                break;
            case 2://删除好友提示
                setTipsMessage(fromUid);
                break;
            case 3://拦截 orderID过滤
                // The order id carried in the message takes priority over the current preId, so a
                // late command about an older call acts on that order. For example, "42" gives
                // preid 42; a missing key falls back to getPreId(), and an unparsable value gives
                // -1.
                if (data.containsKey("cmd_call_connect_fail_hangup_orderid")) {
                    preid = StringUtils.toInt((String) data.get("cmd_call_connect_fail_hangup_orderid"), -1);
                } else {
                    preid = CallHelper.getInstance().getPreId();
                }
                CallHelper.getInstance().livingToCancleCall(104, preid);
                break;
            case 5:
                CallHelper.getInstance().inNormalCancleCallByTarget(1000);
                break;
            case 7://正在拨打电话中 取消呼叫
                if (data.containsKey("cmd_call_connect_fail_hangup_orderid")) {
                    preid = StringUtils.toInt((String) data.get("cmd_call_connect_fail_hangup_orderid"), -1);
                } else {
                    preid = CallHelper.getInstance().getPreId();
                }
                CallHelper.getInstance().CancleCallByCalling(104, preid);
                break;
            case 8://更新礼物
                String soleId = (String) data.get("cmd_gift_sole_id");
                // Without a sole id the command is dropped before the rich level is stored; the
                // numeric fields fall back to 0 when missing or unparsable.
                if(soleId==null){
                    return;
                }
                String md5 = (String) data.get("cmd_gift_list_md5");
                int richLevel = StringUtils.toInt((String)data.get("cmd_gift_rich_level"), 0);
                int profit = StringUtils.toInt((String) data.get("cmd_gift_earn_number"), 0);
                int totalProfit = StringUtils.toInt((String) data.get("cmd_gift_earn_number_all"), 0);
                // The rich level is stored even when the list reload below is skipped.
                CallHelper.getInstance().setTargetRichLevel(richLevel);
                // Only one gift list load runs at a time. While one is running, this command posts
                // no gift event at all.
                if (!ResourceListUpdateHelper.getInstance().isUpdatingSingleLiveGiftData()) {
                    ResourceListUpdateHelper.getInstance().getReourceList(new ResourceUpdateCallback(md5,soleId,profit,totalProfit),false,3, RespGiftList.class);
                } else {
                    LogUtils.i("礼物列表正在更新，忽略此次更新");
                }
                break;
            case 9:
                // Commands 9 and 10 both add an invite-call message to the chat and differ only in
                // the type passed, 1 or 2.
                setCallsetupMessage(1, fromUid);
                break;
            case 10:
                setCallsetupMessage(2, fromUid);
                break;
            case 11://语音呼叫
                // In youth mode the request is ignored silently: no reply goes to the caller and
                // the calling flag is untouched.
                if(YouthModelHelper.getInstance().isOpenYouthModel()){
                    return;
                }
                // Everything below runs only after the audio permission result arrives. If
                // permission is denied, only a toast is shown and the caller gets no reply.
                PermissionMananger.getInstances().requestdAudio(granted -> {
                    if (granted) {
                        callOrderId[0] = StringUtils.toInt((String) data.get("cmd_call_orderId"), -1);
                        // A missing or unparsable order id ends the request here, before the
                        // calling flag is touched.
                        if (callOrderId[0] == -1) {
                            return;
                        }
                        orderId = callOrderId[0];
                        // Busy: the caller gets command 7, which its own case 7 turns into
                        // CancleCallByCalling, and a cancelled item is written. The flag stays
                        // true because it belongs to the call already running.
                        if (MessageRecevieUtil.getInstance().isCalling()) {
                            sendCmdMessage(7, fromUid);
                            CallItemCreateUtils.getInstance().callVoiceItem(AccountInfoUtils.getCurrentUid(),
                                    ResourceUtils.getString(R.string.chat_call_state_cancle_caller), "", fromUid, false, true);
                            return;
                        }
                        // The flag is raised before the remaining checks, so each early exit below
                        // must clear it again. The block and channel exits do so directly, and
                        // checkUserState does so through sendCmdMessage(String).
                        MessageRecevieUtil.getInstance().setCalling(true);
                        if (FriendManager.getInstance().isYourDeFriend(fromUid)) {
                            MessageRecevieUtil.getInstance().setCalling(false);
                            return;
                        }
                        // If a channel is still open, the request is dropped after leaving that
                        // channel with -100 and exiting CallHelper.
                        if (CallHelper.getInstance().isChannelState()) {
                            MessageRecevieUtil.getInstance().setCalling(false);
                            CallHelper.getInstance().leaveChannel(-100);
                            LogUtils.debug("yaoshi -----> isChannelState to endcall");
                            CallHelper.getInstance().exit();
                            return;
                        }
                        // checkUserState returns false when live streaming blocks the call, after
                        // it has already sent command 3 and cleared the calling flag.
                        if (!checkUserState("voice", fromUid)) {
                            return;
                        }
                        // Nickname and icon may be null here; quaryOrder later fills them from the
                        // local friend record if either is missing.
                        String nick = (String) data.get("cmd_other_nick");
                        String icon = (String) data.get("cmd_other_icon");
                        CallHelper.getInstance().setIcon(icon);
                        CallHelper.getInstance().setNickName(nick);
                        // preId is stored before the order query; onReceiveCall stores the same
                        // value again once the query succeeds.
                        CallHelper.getInstance().setPreId(callOrderId[0]);
                        quaryOrder(fromUid, "voice", callOrderId[0]);

                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.accept_recordaudio_permission_before_use_function));
                    }
                },MainActivity.instance);


                break;
            case 12://视频呼叫
                // Same as case 11, except that it asks for the camera and audio permissions
                // together, writes video items, and later needs a free camera in onReceiveCall.
                if (YouthModelHelper.getInstance().isOpenYouthModel()) {
                    return;
                }
                PermissionMananger.getInstances().requestCameraAndRecordAudio(granted -> {
                    if (granted) {
                        callOrderId[0] = StringUtils.toInt((String) data.get("cmd_call_orderId"), -1);
                        if (callOrderId[0] == -1) {
                            return;
                        }
                        orderId = callOrderId[0];
                        if (MessageRecevieUtil.getInstance().isCalling()) {
                            sendCmdMessage(7, fromUid);
                            CallItemCreateUtils.getInstance().callVideoItem(AccountInfoUtils.getCurrentUid(),
                                    ResourceUtils.getString(R.string.chat_call_state_cancle_caller), "", fromUid, false, true);
                            return;
                        }
                        MessageRecevieUtil.getInstance().setCalling(true);
                        if (FriendManager.getInstance().isYourDeFriend(fromUid)) {
                            MessageRecevieUtil.getInstance().setCalling(false);
                            return;
                        }
                        if (CallHelper.getInstance().isChannelState()) {
                            MessageRecevieUtil.getInstance().setCalling(false);
                            CallHelper.getInstance().leaveChannel(-100);
                            LogUtils.debug("yaoshi -----> isChannelState to endcall");
                            CallHelper.getInstance().exit();
                            return;
                        }
                        if (!checkUserState("video", fromUid)) {
                            return;
                        }
                        String nick = (String) data.get("cmd_other_nick");
                        String icon = (String) data.get("cmd_other_icon");
                        CallHelper.getInstance().setIcon(icon);
                        CallHelper.getInstance().setNickName(nick);
                        CallHelper.getInstance().setPreId(callOrderId[0]);
                        quaryOrder(fromUid, "video", callOrderId[0]);
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.accept_camera_and_recordaudio_permission_before_use_function));
                    }
                },MainActivity.instance);

                break;
            case 13: //拒绝通话
                // Like case 3, the message's own order id wins over the current preId.
                if (data.containsKey("cmd_call_connect_fail_hangup_orderid")) {
                    preid = StringUtils.toInt((String) data.get("cmd_call_connect_fail_hangup_orderid"), -1);
                } else {
                    preid = CallHelper.getInstance().getPreId();
                }
                CallHelper.getInstance().toBeRejectCall(106, preid);
                break;
            case 14://取消呼叫
                if (data.containsKey("cmd_call_connect_fail_hangup_orderid")) {
                    preid = StringUtils.toInt((String) data.get("cmd_call_connect_fail_hangup_orderid"), -1);
                } else {
                    preid = CallHelper.getInstance().getPreId();
                }
                // Cases 14 and 16 lead to the same toBeCancleCall call with the sender's uid, so
                // which of the two cancleCall sent makes no difference here.
                CallHelper.getInstance().toBeCancleCall(fromUid, preid);

                break;
            case 15://通话断开
                // A disconnect counts only while the calling flag is set and the order id in the
                // message equals the current preId; disconnects for older calls are ignored.
                if (MessageRecevieUtil.getInstance().isCalling()) {
                    callOrderId[0] = StringUtils.toInt((String) data.get("cmd_call_connect_fail_hangup_orderid"));
                    if (callOrderId[0] == CallHelper.getInstance().getPreId()) {
                    EventBus.get().post(new CallDisConnectEvent());
                    }
                }
                break;

            case 16://取消呼叫
                if (data.containsKey("cmd_call_connect_fail_hangup_orderid")) {
                    preid = StringUtils.toInt((String) data.get("cmd_call_connect_fail_hangup_orderid"), -1);
                } else {
                    preid = CallHelper.getInstance().getPreId();
                }
                CallHelper.getInstance().toBeCancleCall(fromUid, preid);

                break;
            case 17://对方挂断
                if (data.containsKey("cmd_call_connect_fail_hangup_orderid")) {
                    preid = StringUtils.toInt((String) data.get("cmd_call_connect_fail_hangup_orderid"), -1);
                } else {
                    preid = CallHelper.getInstance().getPreId();
                }
                CallHelper.getInstance().cancleCallByTarget(1000, preid);
                break;
            case 20:
                // Commands 20 and 21 read the order id from the message only, with -1 when it is
                // missing, and never fall back to the current preId. Command 20 is what
                // onReceiveCall sends when the camera is busy.
                int usingOrderId = StringUtils.toInt((String) data.get("cmd_call_connect_fail_hangup_orderid"), -1);
                CallHelper.getInstance().CancleCallByCameraUsing(110, usingOrderId);
                break;
            case 21:
                int orderIds = StringUtils.toInt((String) data.get("cmd_call_connect_fail_hangup_orderid"), -1);
                CallHelper.getInstance().CancleCallByCameraUsing_otherCall(110, orderIds);
                break;
        }
    }

    private static boolean checkUserState(String fromType, String fromUid) {
        // True lets the incoming call go on. False means command 3 has been sent, the calling flag
        // has been cleared and a cancelled item with the caller as owner has been written.
        if (checkIsLiveState()) {
            return true;
        }
        sendCmdMessage(fromUid);
        isCreateCallItem(fromType, fromUid, AccountInfoUtils.getCurrentUid(), false);
        return false;
    }

    /**
     * Unlike createCallItem, the type is passed in and fromUid owns the item; a type other than
     * "video" or "voice" writes nothing.
     */
    public static void isCreateCallItem(String fromType, String fromUid, String toUid, boolean iscaller) {
        if ("video".equals(fromType)) {
            CallItemCreateUtils.getInstance().callVideoItem(fromUid,
                    ResourceUtils.getString(R.string.chat_call_state_cancle_caller), "", toUid, false, iscaller);
        } else if ("voice".equals(fromType)) {
            CallItemCreateUtils.getInstance().callVoiceItem(fromUid,
                    ResourceUtils.getString(R.string.chat_call_state_cancle_caller), "", toUid, false, iscaller);
        }
    }

    public static void sendCmdMessage(String toUid) {
        // The peer handles command 3 in case 3, which calls livingToCancleCall(104, preid).
        sendCmdMessage(3, toUid);
        MessageRecevieUtil.getInstance().setCalling(false);
    }

    public static void setTipsMessage(String fromUid) {
        Friend friend = FriendManager.getInstance().getFriendByUid(fromUid);
        // A sender with no local friend record gets no tip message.
        if (friend == null) {
            return;
        }
        // The tip text is the friend's nickname followed by the resource string.
        SingleTipsMessage imMessage = SingleMessageBuildHelper.buildTipsMessage(friend.nickname + ResourceUtils.getString(R.string.delet_friend_tips), fromUid);
        SingleChatMessageManager.getInstance().addSingleChatMessage(imMessage, true);
    }


    public static void setCallsetupMessage(int message_call_type, String fromUid) {
        // message_call_type is 1 or 2, coming from command 9 or 10.
        SingleInviteCallMessage imMessage = SingleMessageBuildHelper.buildInviteCallMessage(message_call_type, fromUid);
        SingleChatMessageManager.getInstance().addSingleChatMessage(imMessage, true);
    }

    public static void requsetCallVoice(int voice_price, String mUid, BaseView baseView) {
        //好友判断
        if (FriendManager.getInstance().isYourDeFriend(mUid)) {
            ToastUtils.show(R.string.is_defriend_plz_cancel_defriend_before_chat);
            return;
        }
        if (!checkIsLiveState()) {
            ToastUtils.show(ResourceUtils.getString(R.string.is_living_to_voice));
            return;
        }
        dialog = CustomDialogUtils.showCommonLoadingDialog(baseView.getBaseActivity(), ResourceUtils.getString(R.string.waiting_voice));
        baseView.showDialog(dialog, DialogID.LOADING);
        requestCheckUserWallet(1, mUid, baseView);
    }

    public static void callVoive(int voice_price, String uid) {
        // A call starts only once the chat connection has logged in successfully.
        if (!SingleMessageSender.getInstance().isLoginSuccess()) {
            ToastUtils.show(ResourceUtils.getString(R.string.not_connect_to_server));
            return;
        }
        if (!MessageRecevieUtil.getInstance().isCalling()) {
            // The flag is raised before the service starts, so an incoming request during setup is
            // answered with busy command 7.
            MessageRecevieUtil.getInstance().setCalling(true);
            CallService.start(YzApplication.context, "com.ixnetor.community.service.CALL_VOICE", uid, "voice", true, voice_price);
            CallReceiver.getInstance().setCallFromPosition(2);
        } else {
            // Busy: call type states 3 and 4 each get their own toast, and any other state gets
            // the voice toast.
            int state = CallService.getCallTypeState();
            if (state == 3) {
                ToastUtils.show(ResourceUtils.getString(R.string.voice_living_can_not_call));
                return;
            }
            if (state == 4) {
                ToastUtils.show(ResourceUtils.getString(R.string.video_living_can_not_call));
                return;
            }
            ToastUtils.show(ResourceUtils.getString(R.string.voice_living_can_not_call));
        }
    }

    public static void getVideoRate(int videoPrice, String mUid) {
        // CallService starts whether or not the config arrives. On failure only setVideoRate is
        // skipped, and a network toast is shown after the start.
        UserConfigHelper.getInstance().getUserConfig(new UserConfigHelper.ConfigGetterListener() {
            @Override
            public void onSuccess(RespUserConfig respUserConfig) {
                CallHelper.getInstance().setVideoRate(respUserConfig.videoRate);
                CallService.start(YzApplication.context, "com.ixnetor.community.service.CALL_VIDEO", mUid, "video", true, videoPrice);
            }

            @Override
            public void onFail() {
                CallService.start(YzApplication.context, "com.ixnetor.community.service.CALL_VIDEO", mUid, "video", true, videoPrice);
                ToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
            }
        });
    }

    public static void requsetCallVideo(int isMyCall, String mUid, BaseView baseView) {
        //好友判断
        if (FriendManager.getInstance().isYourDeFriend(mUid)) {
            ToastUtils.show(R.string.is_defriend_plz_cancel_defriend_before_chat);
            return;
        }

        if (!checkIsLiveState()) {
            ToastUtils.show(ResourceUtils.getString(R.string.is_living_to_video));
            return;
        }
        dialog = CustomDialogUtils.showCommonLoadingDialog(baseView.getBaseActivity(), ResourceUtils.getString(R.string.waiting_video));
        baseView.showDialog(dialog, DialogID.LOADING);
        requestCheckUserWallet(2, mUid, baseView);

    }

    public static void callVideo(int video_price, String mUid) {
        if (!SingleMessageSender.getInstance().isLoginSuccess()) {
            ToastUtils.show(ResourceUtils.getString(R.string.not_connect_to_server));
            return;
        }
        // Unlike callVoive, the service starts only when the config callback returns, while
        // setCallFromPosition(2) runs at once, before the start.
        if (!MessageRecevieUtil.getInstance().isCalling()) {
            MessageRecevieUtil.getInstance().setCalling(true);
            getVideoRate(video_price,mUid);
            CallReceiver.getInstance().setCallFromPosition(2);
        } else {
            int channelPosition;
            channelPosition = CallService.getCallTypeState();
            if (channelPosition == 3) {
                ToastUtils.show(ResourceUtils.getString(R.string.voice_living_can_not_call));
                return;
            }
            if (channelPosition == 4) {
                ToastUtils.show(ResourceUtils.getString(R.string.video_living_can_not_call));
                return;
            }
            // The fallback toast here is the video one, where callVoive uses the voice one.
            ToastUtils.show(ResourceUtils.getString(R.string.video_living_can_not_call));


        }

    }

    /**
     * @desc : 取消通话对话框
     */
    public static void dismissDialog(BaseView baseView) {
        // The dialog is cancelled by its LOADING id rather than through the stored reference,
        // which is only cleared.
        baseView.cancelDialog(DialogID.LOADING);
        dialog = null;
    }

    public static void quaryOrder(String fromUid, String type, int preid) {
        //查询order状态
        HttpUtils.query_ordrder_v2(preid)
                .subscribeHttpRequest(new HttpRxCallbackSubscriber<QueryOrderBean>() {
                    @Override
                    public void onSuccess(QueryOrderBean respBean) {
                        int code = respBean.code;
                        switch (code) {
                            // The order can no longer be answered: a cancelled item is written and
                            // no command goes back to the caller.
                            case -3007:
                                MessageRecevieUtil.getInstance().setCalling(false);
                                if (type.equals("video")) {
                                    CallItemCreateUtils.getInstance().callVideoItem(AccountInfoUtils.getCurrentUid(),
                                            ResourceUtils.getString(R.string.chat_call_state_cancle_caller),
                                            "", fromUid, false, true);
                                } else if (type.equals("voice")) {
                                    CallItemCreateUtils.getInstance().callVoiceItem(AccountInfoUtils.getCurrentUid(),
                                            ResourceUtils.getString(R.string.chat_call_state_cancle_caller),
                                            "", fromUid, false, true);
                                }
                                return;
                            case 1:
                                // The flag may have been cleared while the query was in flight,
                                // for example by a cancel command. In that case the call is not
                                // shown.
                                if (!MessageRecevieUtil.getInstance().isCalling()) {
                                    return;
                                }
                                // Rich level and control time are stored before the incoming call
                                // UI starts in onReceiveCall; nickname and icon are filled
                                // afterwards.
                                CallHelper.getInstance().setTargetRichLevel(respBean.getRichlevel());
                                CallHelper.getInstance().setControlTime(respBean.getTime());
                                CallUtils.onReceiveCall(fromUid, type, preid);
                                // The friend record fills both fields when either one is missing,
                                // which can overwrite a value that was already set from the
                                // command.
                                if (CallHelper.getInstance().getNickName() == null
                                ||CallHelper.getInstance().getIcon() == null) {
                                    Friend friend = FriendManager.getInstance().getFriendByUid(fromUid);
                                    if (friend != null) {
                                        CallHelper.getInstance().setIcon(friend.face);
                                        CallHelper.getInstance().setNickName(friend.nickname);
                                    }
                                }
                                break;
                            default:
                                // Any other code clears the flag and shows the server's detail
                                // message.
                                MessageRecevieUtil.getInstance().setCalling(false);
                                respBean.toastDetail();
                        }

                    }

                    @Override
                    public void onFailed(Throwable rawResponse) {
                        super.onFailed(rawResponse);
                        // On a network failure the flag is cleared, but the caller gets no
                        // command.
                        MessageRecevieUtil.getInstance().setCalling(false);
                    }
                });
    }


    public static void requestCheckUserWallet(int isMyCall, String mUid, BaseView baseView) {
        // If parsing fails, the uid not yet parsed stays 0 and the request is still sent. For
        // example, mUid "abc" sends hisUid 0; if only the own uid is bad, hisUid keeps its parsed
        // value.
        long myUid = 0L;
        long hisUid = 0L;
        try {
            hisUid = Long.parseLong(mUid);
            myUid = Long.parseLong(AccountInfoUtils.getCurrentUid());
        } catch (NumberFormatException e) {
            LogUtils.e("转 long 不是为null");
        }

        // isMyCall is both the pre-order argument and the switch below: 1 leads to callVoive and 2
        // to callVideo.
        HttpUtils.pre_ordrder_v2(myUid, hisUid, isMyCall)
                .subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespPreOrderBean>() {
                    @Override
                    public void onSuccess(RespPreOrderBean respBean) {
                        int code = respBean.code;
                        switch (code) {
                            case 1:
                                CallUtils.dismissDialog(baseView);
                                // Fees ratio, preId, price, follow state and the free flag are all
                                // stored in CallHelper before the call starts.
                                CallHelper.getInstance().setFeesRatio(respBean.getFeesratio());
                                CallHelper.getInstance().setPreId(respBean.getPreId());
                                CallHelper.getInstance().setCallPrice(respBean.getPrice());
                                CallHelper.getInstance().setFollow(respBean.getFollow());
                                CallHelper.getInstance().setIsfree(respBean.getIsfree());

                                if (1 == isMyCall) {
                                    // The price passed on is the one in the server response, not
                                    // the price the UI first passed in.
                                    CallUtils.callVoive(respBean.getPrice(), mUid);
                                } else if (2 == isMyCall) {
                                    CallUtils.callVideo(respBean.getPrice(), mUid);
                                }
                                break;

                            case -100:
                                CallUtils.dismissDialog(baseView);
                                // Both buttons of the insufficient-balance dialog just close it.
                                baseView.showDialog(CustomDialogUtils.showDiamondNotEnoughDialogWithoutTitle(baseView.getBaseActivity(),
                                        v -> baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                                        v -> baseView.cancelDialog(DialogID.DIAMOND_NOT_ENOUGH_DIALOG),
                                        ResourceUtils.getString(R.string.you_zhai_bi_insufficient_to_call)),
                                        DialogID.DIAMOND_NOT_ENOUGH_DIALOG);


                                break;
                            default:
                                CallUtils.dismissDialog(baseView);
                                respBean.toastDetail();
                        }
                    }

                    @Override
                    public void onFailed(Throwable rawResponse) {
                        // Every result path, failure included, closes the loading dialog first.
                        super.onFailed(rawResponse);
                        CallUtils.dismissDialog(baseView);
                        ToastUtils.show(ResourceUtils.getString(R.string.net_not_connected));
                    }
                });
    }
    public static void onReceiveCall(String fromUid, String type, int preid) {
        // A voice call starts straight away; a video call starts only if the camera can be used.
        if (type.equals("voice")) {
            CallHelper.getInstance().setPreId(preid);
            startCall(fromUid, type, preid);
        } else {
            if (CheckCameraIsUseUtils.isCameraCanUse()) {
                CallHelper.getInstance().setPreId(preid);
                startCall(fromUid, type, preid);
            } else {
                // If the camera is busy, the flag is cleared, the caller gets command 20 and a
                // cancelled video item is written.
                MessageRecevieUtil.getInstance().setCalling(false);
                sendCmdMessage(20, fromUid);
                CallItemCreateUtils.getInstance().callVideoItem(AccountInfoUtils.getCurrentUid(),
                        ResourceUtils.getString(R.string.chat_call_state_cancle_caller),
                        "", fromUid, false, true);
            }
        }
    }

    public static void startCall(String fromUid, String type, int preid) {
        // A type other than "video" or "voice" starts nothing.
        if (type.equals("video")) {
            CallReceiver.getInstance().onReceiveCall(YzApplication.context, fromUid, "video", preid);
        } else if (type.equals("voice")) {
            CallReceiver.getInstance().onReceiveCall(YzApplication.context, fromUid, "voice", preid);
        }
    }
    private static boolean checkIsLiveState() {
        // Returns true, meaning a call is allowed, unless MainActivity is on top of the task and
        // the live state is 2. For example, with MainActivity on top and state 2 it returns false:
        // requsetCallVoice then shows the live toast, and an incoming request gets command 3.
        return !SystemTool.isActivityTaskTop(MainActivity.class)||BaseLivePresentImpl.getLiveState()!=2;
    }

    /**
     * Posts the gift event once the local gift list's md5 matches the one sent with the
     * command, or after one forced reload.
     */
    public static class ResourceUpdateCallback implements ResourceListUpdateHelper.ResourceListCallBack<RespGiftList>{

        /**
         * The gift key, taken from the command's sole id.
         */
        private String gid;
        private int profit;
        private int totalProfit;
        private String md5;
        /**
         * False until the first md5 mismatch; after that, any list is posted whatever its md5, so
         * each command triggers at most one forced reload.
         */
        private boolean reloaded;
        public ResourceUpdateCallback(String md5,String gid,int profit,int totalProfit){
            this.md5 = md5;
            this.gid = gid;
            this.profit =profit;
            this.totalProfit =totalProfit;
        }

        @Override
        public void onDataInstance(RespGiftList dataInstance) {
            // On a mismatch the same callback reloads once with the second argument set to true,
            // then posts with the reloaded list.
            if(reloaded || dataInstance.getMd5().equals(md5)){
                // The gift is looked up by the sole id in whichever list is current: the first one
                // on a match, or the reloaded one.
                ResourceGiftBean giftBean = dataInstance.findResourceBeanByKey(gid);
                CallGiftRecevieEvent event = new CallGiftRecevieEvent(giftBean, profit, totalProfit);
                EventBus.get().post(event);
            }else {
                reloaded = true;
                ResourceListUpdateHelper.getInstance().getReourceList(this,true, 3, RespGiftList.class);
                ToastUtils.show(ResourceUtils.getString(R.string.room_gift_updating));
            }
        }

        @Override
        public void onDataError() {

        }
    }
}
