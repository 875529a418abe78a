/*
 * Routes room socket pushes, carried as YzMessage, to per-room listeners. Each public handler
 * parses the message JSON into an entity with JsonUtils.getBean. It then looks up the
 * RoomImObserver registered under the message's extend1 value and calls the matching callback.
 * Listeners live in one shared static synchronized map, filled by registerObserver and cleared by
 * unregisterObserver, so a room must register before its pushes can reach it. pushMsg unwraps a
 * composite envelope with optional heat data and a typed inner message; hongbao and forced-offline
 * pushes may fall back to any registered listener, and live-sport broadcasts bypass the map and go
 * to EventBus.
 */
package com.ixnetor.community.helper;

import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.entity.base.BaseRoomResponse;
import com.ixnetor.community.entity.eventbus.LiveSportBroadcastEnvent;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.LiveStateChange;
import com.ixnetor.community.entity.im.room.PushGiftChange;
import com.ixnetor.community.entity.im.room.PushHongbaoAvailable;
import com.ixnetor.community.entity.im.room.PushLike;
import com.ixnetor.community.entity.im.room.PushRecommendStateChange;
import com.ixnetor.community.entity.im.room.PushSendGift;
import com.ixnetor.community.entity.im.room.PushSomeOneExitRoom;
import com.ixnetor.community.entity.im.room.PushSomeoneBeGag;
import com.ixnetor.community.entity.im.room.PushSomeoneEnterRoom;
import com.ixnetor.community.entity.im.room.RoomUser;
import com.ixnetor.community.entity.im.room.msg.RoomTipsMessage;
import com.ixnetor.community.entity.im.room.msg.TextRoomMessage;
import com.ixnetor.community.entity.im.room.pk.NoScreenPkResult;
import com.ixnetor.community.entity.im.room.pk.PushPkDestroy;
import com.ixnetor.community.entity.im.room.pk.PushPkExtendPunishTime;
import com.ixnetor.community.entity.im.room.pk.PushPkFinish;
import com.ixnetor.community.entity.im.room.pk.PushPkMatchingSuccess;
import com.ixnetor.community.entity.im.room.pk.PushPkSomeoneAcceptYou;
import com.ixnetor.community.entity.im.room.pk.PushPkSomeoneInviteYou;
import com.ixnetor.community.entity.im.room.pk.PushPkSomeoneRefuseYou;
import com.ixnetor.community.entity.im.room.pk.PushPkSomeoneSupportGift;
import com.ixnetor.community.entity.im.room.pk.PushPkStart;
import com.ixnetor.community.entity.net.SimpleSpanText;
import com.ixnetor.community.entity.net.room.HeatRank;
import com.ixnetor.community.entity.net.room.WishListBean;
import com.ixnetor.community.entity.ranklist.LiveSportSocketBean;
import com.ixnetor.community.entity.ranklist.LiveSportWebUrlSocketBean;
import com.ixnetor.community.socket.YzMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state: every member is static, so one observer map serves the whole process
 * and handlers can be called from any socket callback without an instance.
 */
public class HandlerRoomBusiness {

    /**
     * Keys are room ids and are compared against msg.getExtend1(). The synchronized wrapper guards
     * single calls such as get, put and remove, but iteration must lock the map itself, which is
     * why the two fallback loops below sit in synchronized (imObservers) blocks. A second put for
     * the same room id replaces the earlier observer.
     */
    private static final Map<Integer, RoomImObserver> imObservers = Collections.synchronizedMap(new HashMap<Integer, RoomImObserver>());

    /**
     * Entry point for the composite room envelope. Any exception thrown by dispatchMessage,
     * including JSONException from malformed text, stops in this catch, so the socket layer never
     * sees a failure from here.
     */
    public static void pushMsg(com.ixnetor.community.socket.YzMessage msg) {
        try {
            // Logs the raw envelope before parsing, so the text is still visible when parsing
            // later fails.
            LogUtils.debug(TAG, msg.getJson());
            dispatchMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
        }
    }

    /**
     * Handles two layers: an optional "hotResult" object at the top level, then a "msg" object
     * whose "type" field selects the room callback. For example,
     * {"hotResult":{...},"msg":{"type":12,...}} first triggers heatChange and then roomTips for
     * the same room.
     */
    private static void dispatchMessage(com.ixnetor.community.socket.YzMessage msg) throws JSONException {
        JSONObject object = new JSONObject(msg.getJson());
        JSONObject hotObject = object.optJSONObject("hotResult");
        // optJSONObject returns null when the key is absent or not an object, so envelopes without
        // heat data skip straight to the typed message.
        if (hotObject != null) {
            HeatRank heatRank = JsonUtils.getBean(HeatRank.class, hotObject.toString());
            // Heat goes out before the typed message is handled, so an observer sees the new heat
            // value ahead of the text or tip carried in the same envelope.
            pushHeatChange(heatRank, msg.getExtend1());
        }
        JSONObject tempJO = new JSONObject(msg.getJson());
        JSONObject mJo = tempJO.optJSONObject("msg");
        // optInt yields 0 when "type" is missing or not numeric, and 0 matches no case, so such a
        // message is ignored.
        int type = mJo.optInt("type");
        // Replaces the message's JSON with only the inner "msg" object, so getBean in the cases
        // below reads the inner payload. This mutates the caller's YzMessage: after the call,
        // getJson no longer returns the envelope.
        msg.setJson(mJo.toString());
        // Only types 1 (plain text) and 12 (tips) are routed; any other type value passes through
        // without a callback.
        switch (type) {
        case 1:
            TextRoomMessage txtMessage = JsonUtils.getBean(TextRoomMessage.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.roomMessage(txtMessage);
            }
            break;
        case 12:
            RoomTipsMessage roomTipsMessage = JsonUtils.getBean(RoomTipsMessage.class, msg.getJson());
            // The same inner JSON is parsed a second time as SimpleSpanText and stored on the tips
            // message, so the observer gets both views of one payload.
            roomTipsMessage.spanText = JsonUtils.getBean(SimpleSpanText.class, msg.getJson());
            // The observer variable declared under case 1 is in scope here because switch cases
            // share one block, but it is not definitely assigned on this path, so it must be
            // assigned before use.
            observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                // Like the PK callbacks, roomTips receives the observer itself as its first
                // argument.
                observer.roomTips(observer, roomTipsMessage);
            }
            break;

        }
    }

    /**
     * pk 对方接受邀请
     *
     * @param msg
     */
    public static void pushPkSomeoneAcceptYou(com.ixnetor.community.socket.YzMessage msg) {
        // Same shape as most handlers below: parse, look up by extend1, and call back only when a
        // room is registered; unmatched pushes are dropped silently.
        try {
            PushPkSomeoneAcceptYou tagObj = JsonUtils.getBean(PushPkSomeoneAcceptYou.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.pkSomeoneAcceptYou(observer, tagObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    public static void pushExtendPunishTime(com.ixnetor.community.socket.YzMessage msg) {
        try {
            PushPkExtendPunishTime tagObj = JsonUtils.getBean(PushPkExtendPunishTime.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.pkExtendPunishTime(observer, tagObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    public static void pushPkSomeoneSupportGift(com.ixnetor.community.socket.YzMessage msg) {
        try {
            PushPkSomeoneSupportGift tagObj = JsonUtils.getBean(PushPkSomeoneSupportGift.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.pkSomeoneSupportGift(observer, tagObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    public static void pushPkSomeoneRefuseYou(com.ixnetor.community.socket.YzMessage msg) {
        try {
            PushPkSomeoneRefuseYou tagObj = JsonUtils.getBean(PushPkSomeoneRefuseYou.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.pkSomeoneRefuseYou(observer, tagObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }

    }

    /**
     * Parses the payload as a WishListLiveBean and hands it to the room's observer.
     */
    public static void pushWishList(com.ixnetor.community.socket.YzMessage msg) {
        LogUtils.debug("robin ----> pushWishList");
        try {
            WishListBean.WishListLiveBean tagObj = JsonUtils.getBean(WishListBean.WishListLiveBean.class, msg.getJson());
            // Unlike most handlers there is no null check here, so any exception from the lookup
            // or the call lands in the catch below and is logged like a parse error.
            imObservers.get(msg.getExtend1()).pushWishList(tagObj);
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
            LogUtils.debug("心愿单消息类型转换成实体出错!");
        }
    }

    /**
     * pk邀请
     *
     * @param msg
     */
    public static void pushPkSomeoneInviteYouPk(com.ixnetor.community.socket.YzMessage msg) {
        try {
            PushPkSomeoneInviteYou tagObj = JsonUtils.getBean(PushPkSomeoneInviteYou.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.pkSomeoneInviteYouPk(observer, tagObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    /**
     * 热度值变化
     *
     * @param roomId
     */
    public static void pushHeatChange(HeatRank heatRank, int roomId) {
        try {
            RoomImObserver observer = imObservers.get(roomId);
            if (observer != null) {
                observer.heatChange(heatRank);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 观众送礼物
     *
     * @param msg
     */
    public static void pushSendGift(com.ixnetor.community.socket.YzMessage msg) {
        try {
            PushSendGift tagObj = JsonUtils.getBean(PushSendGift.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.viewerSendGift(tagObj);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    /**
     * Before delivery the parsed response is stamped with the room id from extend1, so the
     * observer can tell which room granted the manager role. The other BaseRoomResponse handlers
     * do not set it.
     */
    public static void pushBeManager(com.ixnetor.community.socket.YzMessage msg) {
        try {
            BaseRoomResponse root = JsonUtils.getBean(BaseRoomResponse.class, msg.getJson());
            root.setFromRoomId(msg.getExtend1());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.youBeAManager(root);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    public static void pushCancelBeManager(com.ixnetor.community.socket.YzMessage msg) {
        try {
            BaseRoomResponse root = JsonUtils.getBean(BaseRoomResponse.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.youCanceledBeManager(root);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    public static void liveStateChange(com.ixnetor.community.socket.YzMessage msg) {
        try {
            LiveStateChange root = JsonUtils.getBean(LiveStateChange.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.liveStateChange(root);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    /**
     * Parses the same LiveStateChange entity as liveStateChange, but routes it to the PK callback,
     * so the observer can tell the other anchor's state from its own room's.
     */
    public static void pkAnchorLiveStateChange(com.ixnetor.community.socket.YzMessage msg) {
        try {
            LiveStateChange root = JsonUtils.getBean(LiveStateChange.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.pkAnchorLiveStateChange(root);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    public static void pushSomeoneBeGag(com.ixnetor.community.socket.YzMessage msg) {
        try {
            PushSomeoneBeGag root = JsonUtils.getBean(PushSomeoneBeGag.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.YouBeGag(root);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    /**
     * Parses the payload as a BaseRoomResponse and calls warningAnchor on the room's observer, if
     * one is registered.
     */
    public static void warningAnchor(com.ixnetor.community.socket.YzMessage msg) {
        try {
            BaseRoomResponse root = JsonUtils.getBean(BaseRoomResponse.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.warningAnchor(root);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    public static void RecommendLiveStateChange(com.ixnetor.community.socket.YzMessage msg) {
        try {
            PushRecommendStateChange pushRecommendStateChange = JsonUtils.getBean(PushRecommendStateChange.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.recommendLiveStateChange(pushRecommendStateChange);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    public static void pushEndLive(com.ixnetor.community.socket.YzMessage msg) {
        try {
            EndLive endLive = JsonUtils.getBean(EndLive.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.endLive(endLive);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    public static void pushKickYouOut(com.ixnetor.community.socket.YzMessage msg) {
        try {
            BaseRoomResponse root = JsonUtils.getBean(BaseRoomResponse.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.kickYouOut(root);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    /**
     * The four PK lifecycle handlers (finish, destroy, start, matching success) each pass the
     * observer back to itself alongside the parsed bean.
     */
    public static void pushPkFinish(com.ixnetor.community.socket.YzMessage msg) {
        try {
            PushPkFinish bean = JsonUtils.getBean(PushPkFinish.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.pushPkFinish(observer, bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    public static void pushPkDestroy(com.ixnetor.community.socket.YzMessage msg) {
        try {
            PushPkDestroy bean = JsonUtils.getBean(PushPkDestroy.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.pushPkDestroy(observer, bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    public static void pushPkStart(com.ixnetor.community.socket.YzMessage msg) {
        try {
            PushPkStart bean = JsonUtils.getBean(PushPkStart.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.pushPkStart(observer, bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    public static void pushMatchingSuccess(com.ixnetor.community.socket.YzMessage msg) {
        try {
            PushPkMatchingSuccess bean = JsonUtils.getBean(PushPkMatchingSuccess.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.pushPkMatchingSuccess(observer, bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    /**
     * Logs the raw JSON before parsing, so the payload can be inspected when the like callback
     * does not fire.
     */
    public static void like(com.ixnetor.community.socket.YzMessage msg) {
        try {
            LogUtils.debug("liked-->>" + msg.getJson());
            PushLike root = JsonUtils.getBean(PushLike.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.like(root);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    public static void someOneExitRoom(com.ixnetor.community.socket.YzMessage msg) {
        try {
            PushSomeOneExitRoom root = JsonUtils.getBean(PushSomeOneExitRoom.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.someoneExitRoom(root);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    /**
     * Also logs the raw JSON before parsing, and passes the observer itself as the first argument
     * of someOneEnterRoom.
     */
    public static void pushSomeoneEnterRoom(com.ixnetor.community.socket.YzMessage msg) {
        try {
            LogUtils.debug("sam pushSomeoneEnterRoom json:" + msg.getJson());
            PushSomeoneEnterRoom root = JsonUtils.getBean(PushSomeoneEnterRoom.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.someOneEnterRoom(observer, root);
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    /**
     * When the gift payload carries hotResult, heat is delivered first and giftChange second,
     * matching the order used by dispatchMessage. Without a registered observer neither callback
     * runs.
     */
    public static void pushGiftChange(com.ixnetor.community.socket.YzMessage msg) {
        try {
            PushGiftChange root = JsonUtils.getBean(PushGiftChange.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                if (root.hotResult != null) {
                    observer.heatChange(root.hotResult);
                }
                observer.giftChange(root);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    /**
     * Asks the room's observer to reload by calling reEnterRoom with a null argument. Nothing is
     * parsed here, so the catch only covers failures inside the observer.
     */
    public static void refreshRoomInfo(int roomId) {
        try {
            if (imObservers != null && imObservers.get(roomId) != null) {
                // The map is read twice; if the room is unregistered between the two reads, the
                // second get returns null and the resulting exception goes to the catch.
                imObservers.get(roomId).reEnterRoom(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    /**
     * A hongbao push still reaches some room even when extend1 matches no registered room,
     * provided at least one observer exists.
     */
    public static void pushHongbaoAvailable(com.ixnetor.community.socket.YzMessage msg) {
        try {
            PushHongbaoAvailable root = JsonUtils.getBean(PushHongbaoAvailable.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer == null) {
                // fall back to the first registered observer
                synchronized (imObservers) {
                    // The entry taken is the first in HashMap iteration order, which follows key
                    // hashing rather than the order rooms were registered, and the loop breaks
                    // after one entry. With an empty map the observer stays null and nothing is
                    // delivered.
                    for (Map.Entry<Integer, RoomImObserver> entry : imObservers.entrySet()) {
                        observer = entry.getValue();
                        break;
                    }
                }
            }
            if (observer != null) {
                observer.hongbaoAvailable(root);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    /**
     * Delivers the heat-power broadcast as a plain BaseRoomResponse to the room's observer.
     */
    public static void pushHeatPower(com.ixnetor.community.socket.YzMessage msg) {
        try {
            BaseRoomResponse root = JsonUtils.getBean(BaseRoomResponse.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.heatPowerBroadcast(root);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    /**
     * Does not use the observer map or extend1: the parsed bean is wrapped in a
     * LiveSportBroadcastEnvent and posted through EventBus.get(). The first debug line runs before
     * the try, so it is logged even when parsing fails.
     */
    public static void pushLiveSport(com.ixnetor.community.socket.YzMessage msg) {
        LogUtils.debug("kim ----> pushLiveSport来了");
        try {
            LiveSportSocketBean tagObj = JsonUtils.getBean(LiveSportSocketBean.class, msg.getJson());
            LogUtils.debug("kim ----> pushLiveSport来了:" + tagObj.toString());
            EventBus.get().post(new LiveSportBroadcastEnvent(tagObj));
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    /**
     * Parses the new web URL and hands it to the room's observer without a null check, so a
     * missing room ends in the catch below.
     */
    public static void pushLiveSportWebUrl(com.ixnetor.community.socket.YzMessage msg) {
        try {
            LiveSportWebUrlSocketBean tagObj = JsonUtils.getBean(LiveSportWebUrlSocketBean.class, msg.getJson());
            LogUtils.debug("kim ----> pushLiveSport网页url修改来了:" + tagObj.toString());
            imObservers.get(msg.getExtend1()).pushLiveSportWebUrl(tagObj);
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    /**
     * Parses the payload as a RoomUser and passes it to pushGuardChange; like the two handlers
     * above, it relies on the catch when no observer is registered.
     */
    public static void pushGuardChange(com.ixnetor.community.socket.YzMessage msg) {
        try {
            RoomUser roomUser = JsonUtils.getBean(RoomUser.class, msg.getJson());
            imObservers.get(msg.getExtend1()).pushGuardChange(roomUser);
        } catch (Exception e) {
            e.printStackTrace();
            e.printStackTrace();
            LogUtils.debug("贵人变换消息类型转换成实体出错!");
        }
    }

    public static void pushPkNoScreenDestroy(com.ixnetor.community.socket.YzMessage msg) {
        try {
            NoScreenPkResult bean = JsonUtils.getBean(NoScreenPkResult.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.noScreenPkStopResult(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    /**
     * Reuses the PushPkMatchingSuccess entity of the on-screen PK match, but calls the no-screen
     * variant of the callback.
     */
    public static void pushMatchingNoScreenSuccess(com.ixnetor.community.socket.YzMessage msg) {
        try {
            PushPkMatchingSuccess bean = JsonUtils.getBean(PushPkMatchingSuccess.class, msg.getJson());
            RoomImObserver observer = imObservers.get(msg.getExtend1());
            if (observer != null) {
                observer.pushPkNoScreenMatchingSuccess(observer, bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    /**
     * Takes no message and no room id. It notifies exactly one observer, the first in the map's
     * iteration order, and does nothing when no room is registered.
     */
    public static void forceToOffLine() {
        com.ixnetor.community.helper.HandlerRoomBusiness.RoomImObserver observer = null;
        try {
            // Iterating a synchronized map requires holding its lock; the lock is released before
            // forceToOffline runs, so the callback does not execute while the map is locked.
            synchronized (imObservers) {
                for (Map.Entry<Integer, RoomImObserver> entry : imObservers.entrySet()) {
                    observer = entry.getValue();
                    break;
                }
            }
            if (observer != null) {
                observer.forceToOffline();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.debug("包房消息类型转换成实体出错!");
        }
    }

    /**
     * Locks on the class, so registration and unregistration are serialized against each other;
     * each map operation additionally takes the map's own lock.
     */
    public static synchronized void registerObserver(int roomId, RoomImObserver observer) {
        LogUtils.debug("alex, afresh -> registerObserver " + roomId);
        imObservers.put(roomId, observer);
    }

    /**
     * Removing an unknown room id is a no-op. After removal, pushes for that room are dropped or
     * end in a caught exception, depending on the handler.
     */
    public static synchronized void unregisterObserver(int roomId) {
        LogUtils.debug("alex, afresh -> unregisterObserver " + roomId);
        imObservers.remove(roomId);
        imObservers.isEmpty();
    }

    /**
     * Callback contract a room implements to receive pushes. Callbacks run on the thread that
     * calls the push handler; several of them receive the observer itself as their first argument.
     */
    public static interface RoomImObserver {

        /**
         * refreshRoomInfo invokes this with null, so implementations must accept a null argument.
         */
        void reEnterRoom(String string);

        /**
         * Called on only one registered observer by forceToOffLine, even when several rooms are
         * registered.
         */
        void forceToOffline();

        void roomTips(RoomImObserver observer, RoomTipsMessage roomTipsMessage);

        void roomMessage(TextRoomMessage message);

        /**
         * Reached from three paths: the envelope's hotResult in dispatchMessage, pushHeatChange
         * directly, and the hotResult field of a gift change.
         */
        void heatChange(HeatRank heatRank);

        void viewerSendGift(PushSendGift sendGift);

        void youBeAManager(BaseRoomResponse root);

        void youCanceledBeManager(BaseRoomResponse root);

        void liveStateChange(LiveStateChange root);

        void pkAnchorLiveStateChange(LiveStateChange root); // 复用LiveStateChange的字段

        void YouBeGag(PushSomeoneBeGag someoneBeGag);

        void warningAnchor(BaseRoomResponse root);

        void recommendLiveStateChange(PushRecommendStateChange pushRecommendStateChange);

        void endLive(EndLive endLive);

        void kickYouOut(BaseRoomResponse root);

        /**
         * The observer argument is the same instance that receives the call.
         */
        void pushPkFinish(RoomImObserver observer, PushPkFinish pushPkFinish);

        void pushPkDestroy(RoomImObserver observer, PushPkDestroy pushPkDestroy);

        void pushPkStart(RoomImObserver observer, PushPkStart pushPkStart);

        void pushPkMatchingSuccess(RoomImObserver observer, PushPkMatchingSuccess pushPkMatchingSuccess);

        void pkSomeoneInviteYouPk(RoomImObserver observer, PushPkSomeoneInviteYou pushPkSomeoneInviteYou);

        void pkSomeoneAcceptYou(RoomImObserver observer, PushPkSomeoneAcceptYou pushPkSomeoneAcceptYou);

        void pkExtendPunishTime(RoomImObserver observer, PushPkExtendPunishTime pushPkExtendPunishTime);

        /**
         * Called without a null check on the lookup by pushWishList.
         */
        void pushWishList(WishListBean.WishListLiveBean wishListLiveBean);

        /**
         * pk : 对方为你支持礼物
         *
         */
        void pkSomeoneSupportGift(RoomImObserver observer, PushPkSomeoneSupportGift pushPkSomeoneSupportGift);

        /**
         * pk对方拒绝
         *
         */
        void pkSomeoneRefuseYou(RoomImObserver observer, PushPkSomeoneRefuseYou pushPkSomeoneRefuseYou);

        void like(PushLike like);

        void someoneExitRoom(PushSomeOneExitRoom someoneExitRoom);

        void someOneEnterRoom(RoomImObserver observer, PushSomeoneEnterRoom pushSomeoneEnterRoom);

        void giftChange(PushGiftChange pushGiftChange);

        /**
         * May be invoked on an observer registered for a different room than the push named,
         * through the fallback in pushHongbaoAvailable.
         */
        void hongbaoAvailable(PushHongbaoAvailable pushHongbaoAvailable);

        void heatPowerBroadcast(BaseRoomResponse pushHeatPower);

        void pushGuardChange(RoomUser roomUser);

        /**
         * Receives the parsed NoScreenPkResult from pushPkNoScreenDestroy.
         */
        void noScreenPkStopResult(NoScreenPkResult result);

        // 无屏pk匹配成功
        void pushPkNoScreenMatchingSuccess(RoomImObserver observer, PushPkMatchingSuccess result);

        /**
         * Called by pushLiveSportWebUrl; the live-sport score broadcast itself is not delivered
         * through this interface but through EventBus.
         */
        void pushLiveSportWebUrl(LiveSportWebUrlSocketBean tagObj);
    }

    /**
     * Used by pushMsg's debug log. It is a compile-time constant, so declaring it after the
     * methods that read it makes no difference.
     */
    private static final String TAG = "HandlerRoomBusiness";
}
