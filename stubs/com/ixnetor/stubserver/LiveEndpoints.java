// Stand-in for the app server's live endpoints (net/HttpUrls): room lists (hot, newest, followed
// anchors), banners and list config, joining and leaving rooms, viewers, chat and barrage, the
// user card, follows, gifts paid from the diamonds the account holds (the 豪华 ones with their
// effect, the placeholder gift_effect.webp beside this file, on the file host), gifts sent from the
// bag (Store.Account.bag), room red packets, a room's gift goal and the red bag it makes, room
// moderation, shares, live config and room creation, PK between anchors, real-name verification
// and the new-star sign-in card, the room's activities with the first-recharge offer (made to a user
// with no paid order); and the room socket traffic (enter, exit, message, gift, like,
// PK, end) pushed through ImServer to the users in a room. In memory only.
package com.ixnetor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnetor.stubserver.StubServer.Reply;
import com.ixnetor.stubserver.StubServer.Request;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiveEndpoints implements StubServer.Part {
    private StubServer server;
    private final Map<Integer, Room> rooms = new LinkedHashMap<>();
    /** the answers to the server's invitations into a room (12003): [uid, the anchor (aid), type (2 agreed)] */
    public final List<int[]> inviteAnswers = new ArrayList<>();

    /** An anchor's room (its id is the anchor's uid) and what happens in it while it is live. */
    public static class Room {
        public final Store.Account anchor;
        public boolean live;
        public long startedAt;
        public String vdoid;
        /** 1 while the anchor has stepped away */
        public int pause;
        public final Set<Integer> viewers = new LinkedHashSet<>();
        public final Set<Integer> managers = new LinkedHashSet<>();
        public final Set<Integer> gagged = new LinkedHashSet<>();
        public final Set<Integer> kicked = new LinkedHashSet<>();
        public int looknum;
        public int likes;
        /** diamonds received in gifts, ever and in this live */
        public long bonds;
        public long liveBonds;
        public int shares;
        public String title;
        public final List<JsonObject> messages = new ArrayList<>();
        /** the anchor's wish list (gid, num, receive, desc) and the room's activity cards */
        public final List<JsonObject> wishes = new ArrayList<>();
        public final List<JsonObject> activities = new ArrayList<>();
        /** the page of the room's limited task, while one runs */
        public String task;
        /** the room's gift goal, if it has one */
        public Goal goal;

        Room(Store.Account anchor) {
            this.anchor = anchor;
        }

        public int id() {
            return anchor.uid;
        }

        /** The heat of the room: what it received in this live, and a point per viewer and like. */
        public long heat() {
            return liveBonds * 10 + viewers.size() + likes;
        }
    }

    /** A room's gift goal: the diamonds of gifts given toward total; reached, a red bag of diamonds in shares. */
    public static class Goal {
        public final String title;
        public final int total;
        public final int diamonds;
        public final int shares;
        public int num;
        /** the red bag made when the goal was reached */
        public RedPacket bag;

        public Goal(String title, int total, int diamonds, int shares) {
            this.title = title;
            this.total = total;
            this.diamonds = diamonds;
            this.shares = shares;
        }
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        registerLists();
        registerRoom();
        registerGifts();
        registerRedPackets();
        registerModeration();
        registerGoLive();
        registerPk();
    }

    // ---------------------------------------------------------------- for tests and the start

    /** Puts the anchor live, as if they had created their room and started streaming elsewhere. */
    public synchronized Room openRoom(Store.Account anchor) {
        Room room = room(anchor);
        room.live = true;
        room.startedAt = System.currentTimeMillis() + rooms.size();
        room.vdoid = "v" + anchor.uid + "_" + room.startedAt;
        room.liveBonds = 0;
        return room;
    }

    /** The anchor's room (made on first use). */
    public synchronized Room room(Store.Account anchor) {
        Room room = rooms.get(anchor.uid);
        if (room == null) {
            room = new Room(anchor);
            rooms.put(anchor.uid, room);
        }
        return room;
    }

    public synchronized Room room(int roomId) {
        Room room = rooms.get(roomId);
        if (room == null && server.store.byUid(roomId) != null) {
            room = room(server.store.byUid(roomId));
        }
        return room;
    }

    // ---------------------------------------------------------------- room lists

    private void registerLists() {
        // the hot list (type 2, by heat) and the newest (type 1, latest first); type 3 is the
        // rooms of the anchors the caller follows
        server.on("/room/list.html", request -> roomList(request, request.intParam("type", 2)));
        server.on("/room/follow.html", request -> roomList(request, 3));
        server.on("/room/my.html", request -> roomList(request, 3));

        // /update/config.html (hot labels with my page's items) and /anchorSubscribe/get.html: WalletEndpoints
        server.on("/setting/banner.html", request -> Reply.ok().put("bannerMd5", "").put("data", new JsonArray()));
        server.on("/room/rookie.html", request -> {
            JsonObject data = new JsonObject();
            data.addProperty("nextflag", 0);
            data.add("list", new JsonArray());
            return Reply.code(-2, "").put("data", data);
        });

        server.on("/room/like.html", request -> follow(request, true));
        server.on("/room/unlike.html", request -> follow(request, false));
    }

    private Reply roomList(Request request, int type) {
        Store.Account me = request.account();
        if (me == null) {
            return Reply.authFail();
        }
        int page = request.intParam("page", 1);
        int size = request.intParam(request.params.containsKey("size") ? "size" : "pageSize", 100);
        List<Room> list = new ArrayList<>();
        synchronized (this) {
            if (type == 3) {
                int fid = request.intParam("fid", me.uid);
                Store.Account who = server.store.byUid(fid) != null ? server.store.byUid(fid) : me;
                for (Integer uid : who.follows) {
                    if (server.store.byUid(uid) != null) {
                        list.add(room(server.store.byUid(uid)));
                    }
                }
                list.sort((a, b) -> Boolean.compare(b.live, a.live));
            } else {
                for (Room room : rooms.values()) {
                    if (room.live) {
                        list.add(room);
                    }
                }
                if (type == 1) {
                    list.sort((a, b) -> Long.compare(b.startedAt, a.startedAt));
                } else {
                    list.sort((a, b) -> Long.compare(b.heat(), a.heat()));
                }
            }
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            out.add(roomEntity(list.get(i), me));
        }
        return (out.size() == 0 ? Reply.code(-2, "") : Reply.ok()).put("rooms", out)
                .put("page", page).put("pageSize", size).put("dataKey", String.valueOf(type)).put("fill", 0);
    }

    /** A room as the lists' RoomEntity reads it. */
    private JsonObject roomEntity(Room room, Store.Account me) {
        Store.Account anchor = room.anchor;
        JsonObject entity = new JsonObject();
        entity.addProperty("roomId", room.id());
        entity.addProperty("uid", anchor.uid);
        entity.addProperty("nickname", anchor.nickname);
        entity.addProperty("face", anchor.face);
        entity.addProperty("faceimg", anchor.face);
        entity.addProperty("level", anchor.level);
        entity.addProperty("lev", anchor.lev);
        entity.addProperty("sex", anchor.sex);
        entity.addProperty("age", anchor.age);
        entity.addProperty("city", anchor.addr);
        entity.addProperty("live", room.live ? 1 : 0);
        // the lists take haveMC 1 (a host on mic) as living: a live room's anchor is on mic
        entity.addProperty("haveMC", room.live ? 1 : 0);
        entity.addProperty("watch", room.viewers.size());
        entity.addProperty("viewers", room.viewers.size());
        entity.addProperty("pullurl", room.live ? pullUrl(room) : "");
        entity.addProperty("encryption", 0);
        entity.addProperty("like", me.follows.contains(anchor.uid) ? 1 : 0);
        entity.addProperty("lastlivetime", room.startedAt);
        entity.addProperty("offineTime", room.live ? "" : "刚刚");
        return entity;
    }

    private String pullUrl(Room room) {
        return "rtmp://127.0.0.1/live/" + room.vdoid;
    }

    private Reply follow(Request request, boolean follow) {
        Store.Account me = request.account();
        if (me == null) {
            return Reply.authFail();
        }
        int uid = request.intParam("roomId", 0);
        if (server.store.byUid(uid) == null || uid == me.uid) {
            return Reply.code(-1, "用户不存在");
        }
        synchronized (server.store) {
            me.follows.remove((Integer) uid);
            if (follow) {
                me.follows.add(uid);
            }
        }
        return Reply.code(1, follow ? "关注成功" : "已取消关注");
    }

    // ---------------------------------------------------------------- in a room

    private void registerRoom() {
        server.on("/live/room/join.html", request -> join(request, false));
        server.on("/live/afreshRoom.html", request -> join(request, true));
        server.on("/live/exitRoom.html", this::exit);

        server.on("/live/getRoomOnlineUser.html", request -> {
            Room room = room(request.intParam("roomid", 0));
            if (request.account() == null) {
                return Reply.authFail();
            }
            JsonArray users = new JsonArray();
            for (Integer uid : viewers(room)) {
                users.add(roomUser(server.store.byUid(uid), room));
            }
            return Reply.ok().put("users", users).put("dayGuard", server.part(WalletEndpoints.class).dayGuard(request.intParam("roomid", 0)));
        });

        server.on("/room/user/v2.html", request -> {
            Store.Account me = request.account();
            Room room = room(request.intParam("roomid", 0));
            Store.Account who = server.store.byUid(request.intParam("fid", 0));
            if (me == null) {
                return Reply.authFail();
            }
            if (who == null || room == null) {
                return Reply.code(-1, "用户不存在");
            }
            JsonObject user = new JsonObject();
            user.addProperty("uid", who.uid);
            user.addProperty("face", who.face);
            user.addProperty("nickname", who.nickname);
            user.addProperty("richlevel", who.level);
            user.addProperty("rich", String.valueOf(who.rich));
            user.addProperty("isfollow", me.follows.contains(who.uid));
            user.addProperty("isfriend", "1".equals(me.friends.get(who.uid)));
            user.addProperty("charm", String.valueOf(room(who).bonds));
            user.addProperty("follow", who.follows.size());
            user.addProperty("fans", fans(who));
            user.addProperty("timelevel", who.lev);
            user.addProperty("invlevel", 0);
            return Reply.ok().put("user", user)
                    .put("admin", room.managers.contains(who.uid)).put("gag", room.gagged.contains(who.uid));
        });

        // the anchor steps away (1) and comes back (0)
        server.onUser("/live/changeLiveState.html", (request, me) -> {
            Room room = room(me);
            if (!room.live) {
                return Reply.code(-1, "未在直播");
            }
            pause(room, request.intParam("state", 0));
            return Reply.ok();
        });

        server.on("/live/sendSpeak.html", request -> speak(request, request.param("message"), 0, -1));
        server.on("/live/sendbarrage.html", request -> speak(request, request.param("msg"), 1, request.intParam("type", 0)));

        // likes come over the room socket; each is counted and shown to the others in the room
        server.im.on(11003, (uid, message, channel) -> {
            Room room = room(message.getExtend1());
            if (room == null || !room.live) {
                return;
            }
            room.likes++;
            JsonObject push = new JsonObject();
            push.addProperty("num", 1);
            push.addProperty("fromRoomId", room.id());
            pushRoom(room, 11003, push);
        });

        server.on("/live/wishorder.html", request -> {
            Room room = room(request.intParam("roomid", 0));
            if (room == null || room.wishes.isEmpty()) {
                return Reply.code(-2, "").put("list", new JsonArray());
            }
            return Reply.ok().put("list", room.wishes);
        });

        // with the room's activities and its gift goal (act), the first-recharge offer: flag 1 for a
        // user with no paid order
        server.on("/sync/activelist.html", request -> {
            Room room = room(request.intParam("roomId", 0));
            Reply reply = room == null || room.activities.isEmpty() && room.goal == null ? Reply.code(-2, "").put("list", new JsonArray())
                    : Reply.ok().put("list", room.activities);
            if (room != null && room.goal != null) {
                reply.put("act", act(room.goal)).put("processcode", 1);
            }
            Store.Account me = request.account();
            if (me != null) {
                JsonObject firstpay = new JsonObject();
                firstpay.addProperty("flag", server.part(WalletEndpoints.class).paid(me.uid) ? 0 : 1);
                firstpay.addProperty("url", server.baseUrl() + "/act/firstpay.html");
                firstpay.addProperty("share", 0);
                firstpay.addProperty("countdown", -1);
                reply.put("firstpay", firstpay);
            }
            return reply;
        });

        // the room's live sport: its limited task's page (type 4), or none (type 0)
        server.on("/sync/activerank.html", request -> {
            Room room = room(request.intParam("roomid", 0));
            JsonObject data = new JsonObject();
            data.addProperty("type", room == null || room.task == null ? 0 : 4);
            data.addProperty("weburl", room == null ? null : room.task);
            return Reply.ok().put("data", data);
        });
        server.on("/act/page.html", request -> Reply.html("<html><body><h3>房间活动</h3></body></html>"));
        server.on("/act/task.html", request -> Reply.html("<html><body><h3>限时任务</h3></body></html>"));
        server.on("/act/firstpay.html", request -> Reply.html(FixedPages.page("首充礼包", "<p>首次充值任意金额，即可领取首充礼包。</p>")));
        // the heat (Room.heat) and the heat ranks (the wallet part's /rank/hot.html), in words
        server.on("/page/204.html", request -> Reply.html(FixedPages.page("热度说明",
                "<p>直播间的热度：本场收到的礼物每 1 钻石计 10，每位观众计 1，每次点赞计 1。</p>"
                        + "<p>热度榜：当天在本直播间送出礼物的钻石数排名，每天零点重新计算。</p>")));
        server.onUser("/inviteSystem/addUserResponse.html", (request, me) -> {
            synchronized (this) {
                inviteAnswers.add(new int[]{me.uid, request.intParam("aid", 0), request.intParam("type", 0)});
            }
            return Reply.ok();
        });
    }

    /** The anchor steps away (1) or comes back (0): the room hears it (11004), in a PK the opponent's room too (10071). */
    public void pause(Room room, int state) {
        room.pause = state;
        JsonObject push = new JsonObject();
        push.addProperty("state", state);
        push.addProperty("status", state);
        push.addProperty("roomid", room.id());
        pushRoom(room, 11004, push);
        Pk pk = pk(room);
        if (pk != null) {
            pushRoom(pk.other(room), 10071, push);
        }
    }

    private Reply join(Request request, boolean again) {
        Store.Account me = request.account();
        if (me == null) {
            return Reply.authFail();
        }
        Room room = room(request.intParam("roomid", 0));
        if (room == null) {
            return Reply.code(-1, "房间不存在");
        }
        boolean anchor = room.id() == me.uid;
        if (!room.live && !anchor) {
            JsonObject result = new JsonObject();
            result.addProperty("liked", me.follows.contains(room.id()));
            result.addProperty("looknum", room.looknum);
            result.addProperty("nickname", room.anchor.nickname);
            result.addProperty("face", room.anchor.face);
            result.addProperty("cause", 0);
            return Reply.code(-20036, "直播已结束").put("result", result);
        }
        if (room.kicked.contains(me.uid)) {
            return Reply.code(-20019, "你已被踢出该房间，暂时无法进入");
        }
        if (!anchor) {
            enter(room, me, !again);
        }
        JsonObject info = new JsonObject();
        info.addProperty("roomId", room.id());
        info.addProperty("owner", room.id());
        info.addProperty("nickname", room.anchor.nickname);
        info.addProperty("face", room.anchor.face);
        info.addProperty("faceimg", room.anchor.face);
        info.addProperty("livestate", room.pause);
        info.addProperty("pause", room.pause);
        info.addProperty("liked", me.follows.contains(room.id()));
        info.addProperty("gag", room.gagged.contains(me.uid));
        info.addProperty("liveControl", room.managers.contains(me.uid));
        info.addProperty("num", room.viewers.size());
        info.addProperty("looknum", room.looknum);
        info.addProperty("bonds", String.valueOf(room.bonds));
        info.addProperty("livebonds", String.valueOf(room.liveBonds));
        info.addProperty("level", room.anchor.level);
        info.addProperty("lev", room.anchor.lev);
        info.addProperty("livingType", 0);
        info.addProperty("praiseSec", 3);
        info.add("hotResult", heat(room));
        JsonArray users = new JsonArray();
        for (Integer uid : viewers(room)) {
            users.add(roomUser(server.store.byUid(uid), room));
        }
        JsonObject userinfo = roomUser(me, room);
        userinfo.addProperty("richlevel", me.level);
        userinfo.addProperty("timelevel", me.lev);
        return Reply.ok().put("room", info).put("users", users).put("userinfo", userinfo)
                .put("url", room.live ? pullUrl(room) : "").put("vdoid", room.vdoid)
                .put("pushurl", anchor ? pushUrl(room) : "").put("rich", me.rich).put("pkinfo", pk(room) != null && pk(room).state > 0 ? 1 : 0)
                .put("showLivePk", 1).put("hotResult", heat(room)).put("cdgift", new JsonArray());
    }

    /** A viewer comes into the room; the room hears of it (10024) unless they were there. */
    public void enter(Room room, Store.Account who, boolean announce) {
        boolean entered;
        synchronized (this) {
            entered = room.viewers.add(who.uid);
            if (entered) {
                room.looknum++;
            }
        }
        if (entered && announce) {
            JsonObject push = new JsonObject();
            push.add("user", roomUser(who, room));
            push.addProperty("num", room.viewers.size());
            push.add("tips", spanText(who.nickname + " 来了"));
            // riding a mount: its entry effect
            String mid = server.part(WalletEndpoints.class).purse(who.uid).mount;
            if (mid != null) {
                String name = server.part(WalletEndpoints.class).mountNames().get(mid);
                JsonObject effect = spanText(who.nickname + " 驾着" + name + "进入了直播间");
                effect.addProperty("mid", Integer.parseInt(mid));
                effect.addProperty("motringMd5", motoringMd5());
                effect.add("vehicle", vehicle(mid, name));
                push.add("joineffect", effect);
            }
            pushRoom(room, 10024, push);
        }
    }

    private Reply exit(Request request) {
        Store.Account me = request.account();
        if (me == null) {
            return Reply.authFail();
        }
        Room room = room(request.intParam("roomid", 0));
        if (room == null) {
            return Reply.code(-1, "房间不存在");
        }
        JsonObject result = new JsonObject();
        if (room.id() == me.uid) {
            result = endLive(room);
        } else if (room.viewers.remove(me.uid)) {
            JsonObject push = new JsonObject();
            push.addProperty("uid", me.uid);
            push.addProperty("num", room.viewers.size());
            pushRoom(room, 10001, push);
        }
        return Reply.ok().put("result", result);
    }

    /** The anchor ends the live: the viewers get the end (11001) with what the live made, the anchor its notice. */
    public synchronized JsonObject endLive(Room room) {
        JsonObject result = new JsonObject();
        result.addProperty("times", room.live ? System.currentTimeMillis() - room.startedAt : 0);
        result.addProperty("bonds", room.liveBonds);
        result.addProperty("diamond", room.liveBonds);
        result.addProperty("looknum", room.looknum);
        result.addProperty("likenum", room.likes);
        result.addProperty("cause", 0);
        result.addProperty("vdoid", room.vdoid);
        if (room.live) {
            room.live = false;
            Pk pk = pk(room);
            if (pk != null) {
                destroyPk(pk);
            }
            pushRoom(room, 11001, result);
            room.viewers.clear();
            server.part(WalletEndpoints.class).liveOver(room.id(), result.get("times").getAsLong(), room.liveBonds, room.looknum);
        }
        return result;
    }

    private Reply speak(Request request, String text, int danmu, int barrageType) {
        Store.Account me = request.account();
        if (me == null) {
            return Reply.authFail();
        }
        Room room = room(request.intParam("roomid", 0));
        if (room == null || !room.live) {
            return Reply.code(-1, "直播已结束");
        }
        if (room.gagged.contains(me.uid)) {
            return Reply.code(-20017, "你已被禁言");
        }
        if (text == null || text.trim().isEmpty()) {
            return Reply.code(-1, "消息不能为空");
        }
        if (barrageType >= 0) {
            int price = BARRAGE_PRICES[Math.min(Math.max(barrageType, 0), BARRAGE_PRICES.length - 1)];
            if (!pay(me, price)) {
                return Reply.code(-100, "钻石不足");
            }
        }
        say(room, me, text, danmu, barrageType);
        return Reply.ok().put("cv", cv(me));
    }

    /** A user's chat message (danmu 1: a barrage of that type) goes to everyone in the room. */
    public void say(Room room, Store.Account me, String text, int danmu, int barrageType) {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", 1);
        msg.addProperty("msg", text);
        msg.addProperty("uid", me.uid);
        msg.addProperty("nickname", me.nickname);
        msg.addProperty("face", me.face);
        msg.addProperty("sex", me.sex);
        msg.addProperty("lev", me.lev);
        msg.addProperty("level", me.level);
        msg.addProperty("danmu", danmu);
        msg.addProperty("barragetype", Math.max(barrageType, 0));
        msg.addProperty("roomid", room.id());
        JsonObject push = new JsonObject();
        push.add("msg", msg);
        synchronized (room.messages) {
            room.messages.add(msg);
        }
        pushRoom(room, 9999, push);
    }

    /** The live part of the user config (RespUserConfig): barrage types, share texts, PK. */
    static Reply userConfig(StubServer server, Reply reply) {
        JsonArray barrage = new JsonArray();
        for (int type = 0; type < BARRAGE_PRICES.length; type++) {
            JsonObject entity = new JsonObject();
            entity.addProperty("type", type);
            entity.addProperty("price", BARRAGE_PRICES[type]);
            entity.addProperty("richlevel", BARRAGE_LEVELS[type]);
            entity.addProperty("state", 1);
            entity.addProperty("cdtime", 5);
            barrage.add(entity);
        }
        JsonArray liveshare = new JsonArray();
        for (int stype = 1; stype <= 2; stype++) {
            JsonObject share = new JsonObject();
            share.addProperty("stype", stype);
            share.addProperty("title", stype == 1 ? "我正在直播，快来看" : "这个直播间很精彩");
            share.addProperty("content", "来直播间一起聊天");
            share.addProperty("img", "");
            share.addProperty("href", server.baseUrl() + "/share/room.html");
            liveshare.add(share);
        }
        return reply.put("barrage", barrage).put("liveshare", liveshare).put("showLivePk", 1);
    }

    // ---------------------------------------------------------------- gifts

    /**
     * The gift catalogue: gid, name, price in diamonds, tab, level (5-6: shown in the room's gift
     * bar; 1-4: an effect, the 豪华 ones).
     */
    static final Object[][] GIFTS = {
            {1, "玫瑰", 1, 1, 6}, {2, "棒棒糖", 10, 1, 6}, {3, "跑车", 100, 1, 5}, {4, "火箭", 500, 1, 5}, {5, "城堡", 1000, 4, 2},
    };
    static final String GIFT_LIST_MD5 = "gifts-v1";
    /** The effect of the 豪华 gifts: a placeholder WebP (a cyan disc, 3 frames of 1 s, looping) and its md5. */
    static final Path GIFT_EFFECT = Paths.get("stubs/com/ixnetor/stubserver/gift_effect.webp");
    static final String GIFT_EFFECT_MD5;
    static {
        try {
            GIFT_EFFECT_MD5 = StartEndpoints.md5(Files.readAllBytes(GIFT_EFFECT));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static JsonObject gift(int gid) {
        for (Object[] gift : GIFTS) {
            if ((int) gift[0] == gid) {
                JsonObject bean = giftBean(gift);
                bean.addProperty("type", 0);
                bean.addProperty("currency", 3);
                bean.addProperty("level", (int) gift[4]);
                bean.addProperty("desc", (String) gift[1]);
                bean.addProperty("richnum", "0");
                bean.addProperty("priority", 1);
                return bean;
            }
        }
        return null;
    }

    /** A room's or a chat's gift bean from its catalogue row: gid, name, price in diamonds, tab (1 if none). */
    static JsonObject giftBean(Object[] gift) {
        JsonObject bean = new JsonObject();
        bean.addProperty("gid", (int) gift[0]);
        bean.addProperty("giftname", (String) gift[1]);
        bean.addProperty("price", String.valueOf(gift[2]));
        bean.addProperty("tab", gift.length > 3 ? (int) gift[3] : 1);
        bean.addProperty("icon", "/gift/icon/" + gift[0] + ".png");
        // a 豪华 (tab 4) gift plays its effect in the room, downloaded from the file host
        boolean effect = gift.length > 3 && (int) gift[3] == 4;
        bean.addProperty("res", effect ? "/gift/effect/" + gift[0] + ".webp" : "");
        bean.addProperty("resmd5", effect ? GIFT_EFFECT_MD5 : "");
        bean.addProperty("count", 1);
        bean.add("combo", new JsonArray());
        return bean;
    }

    private Reply giftList(Request request) {
        if (GIFT_LIST_MD5.equals(request.param("md5"))) {
            return Reply.code(-21, "礼物列表已是最新");
        }
        JsonArray data = new JsonArray();
        Map<Integer, JsonArray> tabs = new LinkedHashMap<>();
        for (Object[] gift : GIFTS) {
            data.add(gift((int) gift[0]));
            JsonObject item = new JsonObject();
            item.addProperty("gid", (int) gift[0]);
            tabs.computeIfAbsent((int) gift[3], tid -> new JsonArray()).add(item);
        }
        JsonArray tab = new JsonArray();
        for (Map.Entry<Integer, JsonArray> entry : tabs.entrySet()) {
            JsonObject bean = new JsonObject();
            bean.addProperty("tid", entry.getKey());
            bean.addProperty("tabname", entry.getKey() == 1 ? "礼物" : "豪华");
            bean.add("list", entry.getValue());
            tab.add(bean);
        }
        // the bag is the last tab; its gifts come from /user/backpack/v2.html
        JsonObject bag = new JsonObject();
        bag.addProperty("tid", -1);
        bag.addProperty("tabname", "背包");
        bag.add("list", new JsonArray());
        tab.add(bag);
        return Reply.ok().put("md5", GIFT_LIST_MD5).put("data", data).put("tab", tab)
                .put("backpack", new JsonArray()).put("wish", new JsonArray());
    }

    private void registerGifts() {
        server.on("/setting/updatelivegift/v3.html", this::giftList);
        server.on("/setting/updatechatwithgift.html", this::giftList);
        // each gift's picture on the file host: a square of a colour of its own
        int[] colours = {0xE60012, 0xF39800, 0x00A0E9, 0x8FC31F, 0x920783, 0xE4007F, 0x009944, 0x6A3906};
        int i = 0;
        for (Object[][] gifts : new Object[][][]{GIFTS, SocialEndpoints.CHAT_GIFTS}) {
            for (Object[] gift : gifts) {
                int colour = colours[i++];
                server.on("/gift/icon/" + gift[0] + ".png", request -> Reply.png(64, 64, colour));
            }
        }
        // the 豪华 gifts' effect, on the file host at the path their list gives
        for (Object[] gift : GIFTS) {
            if ((int) gift[3] == 4) {
                server.on("/gift/effect/" + gift[0] + ".webp", request -> Reply.bytes(Files.readAllBytes(GIFT_EFFECT), "image/webp"));
            }
        }
        // the mounts' entry effects: every mount the users hold (its picture, no animation to download)
        server.on("/setting/motoring.html", request -> {
            JsonArray data = new JsonArray();
            for (Map.Entry<String, String> mount : server.part(WalletEndpoints.class).mountNames().entrySet()) {
                data.add(vehicle(mount.getKey(), mount.getValue()));
            }
            return Reply.ok().put("motringMd5", motoringMd5()).put("data", data);
        });
        // the caller's bag: each gift with how many (tab -1, proptype 1: a gift, not a prop)
        server.onUser("/user/backpack/v2.html", (request, me) -> {
            JsonArray data = new JsonArray();
            synchronized (me) {
                for (Map.Entry<Integer, Integer> held : me.bag.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("gid", held.getKey());
                    item.addProperty("num", held.getValue());
                    item.addProperty("exptime", 0);
                    item.addProperty("proptype", 1);
                    item.addProperty("index", data.size());
                    item.addProperty("tab", -1);
                    item.add("gift", gift(held.getKey()));
                    data.add(item);
                }
            }
            return Reply.ok().put("data", data);
        });
        // a gift from the bag: it leaves the bag, no diamonds are paid, and the receiver gets it as
        // a gift; a bag with fewer is refused (-510, data: how many it holds)
        server.onUser("/gift/send/backpack.html", (request, me) -> {
            Store.Account to = server.store.byUid(request.intParam("fid", 0));
            int gid = request.intParam("gid", 0);
            JsonObject gift = gift(gid);
            int num = Math.max(1, request.intParam("num", 1));
            if (to == null || gift == null) {
                return Reply.code(-1, "礼物不存在");
            }
            int left;
            synchronized (me) {
                int held = me.bag.getOrDefault(gid, 0);
                if (held < num) {
                    return Reply.code(-510, "背包礼物不足").put("data", String.valueOf(held));
                }
                left = held - num;
                if (left == 0) {
                    me.bag.remove(gid);
                } else {
                    me.bag.put(gid, left);
                }
            }
            giftArrives(me, to, gift, num, gift.get("price").getAsLong() * num, false);
            return Reply.ok().put("cv", cv(me)).put("rich", me.rich).put("num", left);
        });

        // a gift to the anchor (fid) of the room the sender is in, paid in diamonds; the anchor
        // earns them, the room sees it (10036) and its totals change (10023)
        server.on("/gift/send/v3.html", request -> sendGift(request, false));
        server.on("/gift/send/mystery.html", request -> sendGift(request, true));
    }

    private JsonObject vehicle(String mid, String name) {
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("mid", Integer.parseInt(mid));
        vehicle.addProperty("mname", name);
        vehicle.addProperty("resource", server.part(WalletEndpoints.class).mountImage(mid));
        return vehicle;
    }

    private String motoringMd5() {
        return "m" + server.part(WalletEndpoints.class).mountNames().hashCode();
    }

    /** A viewer gives the anchor a gift they have paid for, as the gift endpoint does. */
    public void give(Store.Account from, Store.Account to, int gid, int num) {
        JsonObject gift = gift(gid);
        giftArrives(from, to, gift, num, gift.get("price").getAsLong() * num, false);
    }

    private Reply sendGift(Request request, boolean secret) {
        Store.Account me = request.account();
        if (me == null) {
            return Reply.authFail();
        }
        Store.Account to = server.store.byUid(request.intParam("fid", 0));
        JsonObject gift = gift(request.intParam("gid", 0));
        int num = Math.max(1, request.intParam("num", 1));
        if (to == null || gift == null) {
            return Reply.code(-1, "礼物不存在");
        }
        if (!GIFT_LIST_MD5.equals(request.param("md5"))) {
            return Reply.code(-501, "礼物列表已更新");
        }
        long price = gift.get("price").getAsLong() * num;
        if (!pay(me, price)) {
            return Reply.code(-100, "钻石不足");
        }
        Room room = giftArrives(me, to, gift, num, price, secret);
        JsonObject sent = new JsonObject();
        sent.addProperty("gid", gift.get("gid").getAsInt());
        sent.addProperty("profit", 0);
        sent.addProperty("profittype", 0);
        return Reply.ok().put("cv", cv(me)).put("gift", sent).put("rich", me.rich).put("num", num)
                .put("bonds", room.liveBonds);
    }

    /** The anchor earns the gift; the room sees it, its totals, the wish list and the PK. */
    private Room giftArrives(Store.Account me, Store.Account to, JsonObject gift, int num, long price, boolean secret) {
        earn(to, price);
        // the receiver hears of it (2032), unless the giver is hidden
        if (!secret) {
            server.part(SocialEndpoints.class).giftNews(me, to, gift, num);
        }
        synchronized (me) {
            me.rich += price;
        }
        Room room = room(to);
        WalletEndpoints wallet = server.part(WalletEndpoints.class);
        int dayGuard = wallet.dayGuard(room.id());
        // the ranks (heat, guards, charm, rich) count it
        wallet.recordGift(me.uid, to.uid, room.id(), price);
        synchronized (this) {
            room.bonds += price;
            room.liveBonds += price;
            for (JsonObject wish : room.wishes) {
                if (wish.get("gid").getAsInt() == gift.get("gid").getAsInt()) {
                    wish.addProperty("receive", Math.min(wish.get("num").getAsInt(), wish.get("receive").getAsInt() + num));
                    pushRoom(room, 10055, wish);
                }
            }
            // the gift counts toward the room's goal; reaching it makes the red bag
            Goal goal = room.goal;
            if (goal != null && goal.bag == null) {
                goal.num = (int) Math.min(goal.total, goal.num + price);
                if (goal.num == goal.total) {
                    goal.bag = new RedPacket("bag" + (bags.size() + 1), room.id(), to, goal.title, goal.diamonds, goal.shares);
                    bags.add(goal.bag);
                }
            }
        }
        if (room.live) {
            JsonObject push = new JsonObject();
            push.add("fromuser", giftUser(secret ? null : me));
            push.add("touser", giftUser(to));
            push.addProperty("gid", gift.get("gid").getAsInt());
            push.addProperty("num", num);
            push.addProperty("giftnum", num);
            push.addProperty("sendtype", 0);
            push.addProperty("giftmd5", GIFT_LIST_MD5);
            pushRoom(room, 10036, push);
            JsonObject change = new JsonObject();
            change.addProperty("gift", gift.get("gid").getAsInt());
            change.addProperty("bonds", String.valueOf(room.bonds));
            change.addProperty("livebonds", String.valueOf(room.liveBonds));
            change.addProperty("changebonds", price);
            change.add("hotResult", heat(room));
            if (room.goal != null) {
                change.add("act", act(room.goal));
            }
            pushRoom(room, 10023, change);
            // a new top giver of the day leads the room's viewers
            if (wallet.dayGuard(room.id()) != dayGuard) {
                JsonObject guard = roomUser(me, room);
                guard.addProperty("guardlevel", "day");
                pushRoom(room, 10080, guard);
            }
            pkPoints(room, me, price);
        }
        return room;
    }

    private static JsonObject giftUser(Store.Account user) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", user == null ? "-10000" : String.valueOf(user.uid));
        json.addProperty("realuid", user == null ? "0" : String.valueOf(user.uid));
        json.addProperty("nickname", user == null ? "神秘人" : user.nickname);
        json.addProperty("face", user == null ? "" : user.face);
        json.addProperty("sex", user == null ? 0 : user.sex);
        json.addProperty("lev", user == null ? 0 : user.lev);
        json.addProperty("level", user == null ? 0 : user.level);
        return json;
    }

    // ---------------------------------------------------------------- room red packets

    /** A red packet sent in a room: its diamonds split among the first num grabbers. */
    public static class RedPacket {
        public final String key;
        public final int roomId;
        public final Store.Account sender;
        public final String title;
        public final int diamond;
        public final int num;
        public final long sentAt = System.currentTimeMillis() / 1000;
        /** what each grabber got, in order */
        public final Map<Integer, Integer> grabbed = new LinkedHashMap<>();
        private final List<Integer> shares = new ArrayList<>();

        RedPacket(String key, int roomId, Store.Account sender, String title, int diamond, int num) {
            this.key = key;
            this.roomId = roomId;
            this.sender = sender;
            this.title = title;
            this.diamond = diamond;
            this.num = num;
            // each grabber gets at least one diamond; the rest is spread over the shares
            java.util.Random random = new java.util.Random(key.hashCode());
            int left = diamond - num;
            for (int i = 0; i < num; i++) {
                int extra = i == num - 1 ? left : random.nextInt(left / (num - i) * 2 + 1);
                extra = Math.min(extra, left);
                shares.add(1 + extra);
                left -= extra;
            }
        }

        public int left() {
            return num - grabbed.size();
        }
    }

    static final int RED_PACKET_MIN = 10;
    static final int RED_PACKET_MAX = 10000;
    private final Map<String, RedPacket> redPackets = new LinkedHashMap<>();
    private int nextRedPacket = 1;
    /** the red bags of the rooms' gift goals; a bag's id is its place here plus one */
    private final List<RedPacket> bags = new ArrayList<>();

    /** A room's gift goal as act: the diamonds given toward total; complete is its red bag's id once reached (-1 before). */
    private synchronized JsonObject act(Goal goal) {
        JsonObject act = new JsonObject();
        act.addProperty("title", goal.title);
        act.addProperty("total", goal.total);
        act.addProperty("num", goal.num);
        act.addProperty("complete", goal.bag == null ? -1 : bags.indexOf(goal.bag) + 1);
        act.addProperty("processcode", 1);
        return act;
    }

    private synchronized RedPacket bag(int id) {
        return id > 0 && id <= bags.size() ? bags.get(id - 1) : null;
    }

    private void registerRedPackets() {
        server.on("/room/redpacketconfig.html", request -> {
            JsonObject config = new JsonObject();
            config.addProperty("isopen", 1);
            config.addProperty("mindiamond", RED_PACKET_MIN);
            config.addProperty("maxdiamond", RED_PACKET_MAX);
            config.addProperty("senddiamond", 100);
            config.addProperty("time", 60);
            config.addProperty("maxroom", 100);
            config.addProperty("maxall", 100);
            config.addProperty("waittime", 0);
            return Reply.ok().put("config", config);
        });

        server.on("/room/redpacketlist.html", request -> {
            Store.Account me = request.account();
            int roomId = request.intParam("roomid", 0);
            JsonArray list = new JsonArray();
            synchronized (this) {
                for (RedPacket packet : redPackets.values()) {
                    if (packet.roomId == roomId && packet.left() > 0 && (me == null || !packet.grabbed.containsKey(me.uid))) {
                        list.add(redPacketBean(packet, me));
                    }
                }
            }
            // the room's list is answered as a success even when empty (the app takes only 1)
            return Reply.ok().put("list", list);
        });

        server.onUser("/room/sendredpacket.html", (request, me) -> {
            Room room = room(request.intParam("roomid", 0));
            int diamond = request.intParam("diamond", 0);
            int num = request.intParam("num", 0);
            if (room == null || !room.live) {
                return Reply.code(-1, "直播已结束");
            }
            if (me.phone == null) {
                return Reply.code(-70004, "发红包需要先绑定手机号");
            }
            if (num < 1 || diamond < Math.max(RED_PACKET_MIN, num) || diamond > RED_PACKET_MAX) {
                return Reply.code(-1, "红包钻石数须在" + RED_PACKET_MIN + "到" + RED_PACKET_MAX + "之间，且每人至少1钻石");
            }
            if (!pay(me, diamond)) {
                return Reply.code(-100, "钻石不足");
            }
            RedPacket packet = sendRedPacket(room, me, request.param("title"), diamond, num,
                    request.intParam("type", 0) == 2);
            JsonObject cv = new JsonObject();
            cv.addProperty("diamond", me.diamond);
            return Reply.ok().put("key", packet.key).put("cv", cv);
        });

        server.onUser("/live/liver/redpacket/get.html", (request, me) -> {
            RedPacket packet = redPackets.get(request.param("key"));
            if (packet == null) {
                return Reply.code(-1, "红包不存在");
            }
            if (me.phone == null) {
                return Reply.code(-70004, "抢红包需要先绑定手机号");
            }
            Integer got = grab(packet, me.uid);
            if (got == null) {
                return Reply.code(-20005, "你已经抢过这个红包了");
            }
            if (got == 0) {
                return Reply.code(-20004, "手慢了，红包派完了").put("nickname", packet.sender.nickname)
                        .put("face", packet.sender.face).put("num", 0).put("status", 4);
            }
            earn(me, got);
            return Reply.ok().put("nickname", packet.sender.nickname).put("face", packet.sender.face)
                    .put("num", got).put("status", 1);
        });

        server.on("/live/liver/redpacketlist", request -> {
            RedPacket packet = redPackets.get(request.param("key"));
            if (packet == null) {
                return Reply.code(-1, "红包不存在");
            }
            JsonArray list = grabbers(packet);
            // the details' header names the sender by the title
            JsonObject info = redPacketBean(packet, request.account());
            info.addProperty("title", packet.sender.nickname);
            return Reply.ok().put("info", info).put("list", list);
        });

        // a goal's red bag: each viewer opens it once and gets the next share; the detail lists the shares
        server.onUser("/gift/redbag.html", (request, me) -> {
            RedPacket bag = bag(request.intParam("bagid", 0));
            if (bag == null) {
                return Reply.code(-1, "红包不存在");
            }
            if (me.uid == bag.roomId) {
                return Reply.code(-20047, "主播不能领取");
            }
            Integer got = grab(bag, me.uid);
            if (got == null) {
                return Reply.code(-20005, "你已经领取过了");
            }
            if (got == 0) {
                return Reply.code(-20004, "手慢了，红包领完了");
            }
            earn(me, got);
            JsonObject cv = new JsonObject();
            cv.addProperty("diamond", me.diamond);
            return Reply.ok().put("num", got).put("title", bag.title).put("cv", cv);
        });
        server.on("/gift/redbagdetail.html", request -> {
            RedPacket bag = bag(request.intParam("bagid", 0));
            if (bag == null) {
                return Reply.code(-1, "红包不存在");
            }
            return Reply.ok().put("title", bag.title + " 已领取" + bag.grabbed.size() + "/" + bag.num).put("info", grabbers(bag));
        });
    }

    /** The next share of a red packet or bag for the user, once: null if they got one before, 0 if none is left. */
    private synchronized Integer grab(RedPacket packet, int uid) {
        if (packet.grabbed.containsKey(uid)) {
            return null;
        }
        if (packet.left() == 0) {
            return 0;
        }
        int got = packet.shares.get(packet.grabbed.size());
        packet.grabbed.put(uid, got);
        return got;
    }

    /** Who got a share of a red packet or bag, in order: each with what they got (num). */
    private synchronized JsonArray grabbers(RedPacket packet) {
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> grab : packet.grabbed.entrySet()) {
            Store.Account who = server.store.byUid(grab.getKey());
            JsonObject entry = new JsonObject();
            entry.addProperty("uid", who.uid);
            entry.addProperty("nickname", who.nickname);
            entry.addProperty("face", who.face);
            entry.addProperty("level", who.level);
            entry.addProperty("num", grab.getValue());
            list.add(entry);
        }
        return list;
    }

    /**
     * A red packet (already paid) goes out in the room: everyone there hears of it (10050); of a
     * global one, every user who is not in the room hears too (2038), named by the room.
     */
    public RedPacket sendRedPacket(Room room, Store.Account sender, String title, int diamond, int num, boolean global) {
        RedPacket packet;
        synchronized (this) {
            packet = new RedPacket("rp" + nextRedPacket++, room.id(), sender, title, diamond, num);
            redPackets.put(packet.key, packet);
        }
        JsonObject push = new JsonObject();
        push.addProperty("roomid", room.id());
        push.addProperty("key", packet.key);
        push.addProperty("nickname", sender.nickname);
        push.addProperty("face", sender.face);
        push.addProperty("diamond", diamond);
        push.addProperty("num", num);
        pushRoom(room, 10050, push);
        if (global) {
            push.addProperty("msgid", packet.key);
            push.addProperty("nickname", room.anchor.nickname);
            push.addProperty("face", room.anchor.face);
            push.addProperty("title", title);
            push.addProperty("content", room.anchor.nickname + "的直播间发红包了");
            for (Store.Account account : server.store.accounts()) {
                if (account.uid != room.id() && !viewers(room).contains(account.uid)) {
                    server.im.push(account.uid, 2038, 0, push.toString());
                }
            }
        }
        return packet;
    }

    public synchronized RedPacket redPacket(String key) {
        return redPackets.get(key);
    }

    /** The red packets sent in a room, in the order they were sent. */
    public synchronized List<RedPacket> redPackets(int roomId) {
        List<RedPacket> list = new ArrayList<>();
        for (RedPacket packet : redPackets.values()) {
            if (packet.roomId == roomId) {
                list.add(packet);
            }
        }
        return list;
    }

    /** A red packet as the caller (null: none) sees it: getnum is what they got of it. */
    private static JsonObject redPacketBean(RedPacket packet, Store.Account me) {
        JsonObject bean = new JsonObject();
        bean.addProperty("rkey", packet.key);
        bean.addProperty("room", packet.roomId);
        bean.addProperty("uid", packet.sender.uid);
        bean.addProperty("nickname", packet.sender.nickname);
        bean.addProperty("face", packet.sender.face);
        bean.addProperty("title", packet.title);
        bean.addProperty("diamond", packet.diamond);
        bean.addProperty("num", packet.num);
        bean.addProperty("getnum", me == null ? 0 : packet.grabbed.getOrDefault(me.uid, 0));
        bean.addProperty("sendtime", packet.sentAt);
        bean.addProperty("exptime", 0);
        bean.addProperty("status", packet.left() > 0 ? 1 : 2);
        bean.addProperty("rtype", 1);
        return bean;
    }

    // ---------------------------------------------------------------- moderation and shares

    private void registerModeration() {
        // the anchor makes a viewer a room manager (10041 to them) or takes it back (10043)
        server.on("/live/inviteControl.html", request -> {
            Store.Account me = request.account();
            Room room = room(request.intParam("roomid", 0));
            Store.Account who = server.store.byUid(request.intParam("toUid", 0));
            if (me == null) {
                return Reply.authFail();
            }
            if (room == null || room.id() != me.uid) {
                return Reply.code(-20041, "只有主播可以设置房管");
            }
            if (who == null || who.uid == me.uid) {
                return Reply.code(-1, "用户不存在");
            }
            if (!room.managers.add(who.uid)) {
                return Reply.code(-20042, "对方已经是房管了");
            }
            JsonObject push = new JsonObject();
            push.addProperty("msg", "你被主播" + me.nickname + "设为房管");
            server.im.push(who.uid, 10041, room.id(), push.toString());
            return Reply.code(1, "已设为房管");
        });

        server.on("/live/cancelControl.html", request -> {
            Store.Account me = request.account();
            Room room = room(request.intParam("roomid", 0));
            if (me == null) {
                return Reply.authFail();
            }
            if (room == null || room.id() != me.uid) {
                return Reply.code(-20041, "只有主播可以设置房管");
            }
            for (String uid : request.param("toUid").split(",")) {
                if (!uid.isEmpty() && room.managers.remove(Integer.valueOf(uid))) {
                    JsonObject push = new JsonObject();
                    push.addProperty("msg", "你的房管身份已被取消");
                    server.im.push(Integer.parseInt(uid), 10043, room.id(), push.toString());
                }
            }
            return Reply.code(1, "已取消房管");
        });

        server.on("/room/getLiveControl.html", request -> {
            Room room = room(request.intParam("roomId", 0));
            JsonArray controls = new JsonArray();
            if (room != null) {
                for (Integer uid : new ArrayList<>(room.managers)) {
                    Store.Account who = server.store.byUid(uid);
                    JsonObject bean = new JsonObject();
                    bean.addProperty("uid", uid);
                    bean.addProperty("realuid", uid);
                    bean.addProperty("nickname", who.nickname);
                    bean.addProperty("faceimg", who.face);
                    bean.addProperty("level", who.level);
                    bean.addProperty("lev", who.lev);
                    controls.add(bean);
                }
            }
            return (controls.size() == 0 ? Reply.code(-2, "") : Reply.ok()).put("controls", controls);
        });

        // the anchor or a manager mutes a viewer (everyone sees 10017) or puts them out (10019)
        server.on("/live/forbidSpeak.html", request -> moderate(request, true));
        server.on("/live/kickUser.html", request -> moderate(request, false));

        server.on("/rank/sharecount.html", request -> {
            Store.Account me = request.account();
            Room room = room(request.intParam("roomid", 0));
            if (me == null) {
                return Reply.authFail();
            }
            return Reply.ok().put("face", me.face).put("level", me.level).put("num", room == null ? 0 : room.shares);
        });
        // /rank/share.html: WalletEndpoints, from the shares reported to it
        // a share that went out (the share sheet reported success)
        server.on("/data/share.html", request -> {
            Room room = room(request.intParam("roomid", 0));
            if (room != null) {
                room.shares++;
                if (request.account() != null) {
                    server.part(WalletEndpoints.class).share(request.account().uid, room.id());
                }
            }
            return Reply.ok();
        });
        server.on("/stat/share", request -> Reply.ok());
    }

    private Reply moderate(Request request, boolean gag) {
        Store.Account me = request.account();
        Room room = room(request.intParam("roomid", 0));
        Store.Account who = server.store.byUid(request.intParam("toUid", 0));
        if (me == null) {
            return Reply.authFail();
        }
        if (room == null || who == null) {
            return Reply.code(-1, "用户不存在");
        }
        if (room.id() != me.uid && !room.managers.contains(me.uid)) {
            return Reply.code(-20041, "你没有管理权限");
        }
        if (who.uid == room.id() || room.managers.contains(who.uid) && room.id() != me.uid) {
            return Reply.code(-20043, "不能对主播或房管操作");
        }
        if (gag) {
            if (!room.gagged.add(who.uid)) {
                return Reply.code(-20044, "对方已被禁言");
            }
            JsonObject push = new JsonObject();
            push.addProperty("uid", who.uid);
            push.addProperty("nickname", who.nickname);
            push.addProperty("gagEndTime", System.currentTimeMillis() / 1000 + 3600);
            push.addProperty("msg", who.nickname + "被" + me.nickname + "禁言");
            pushRoom(room, 10017, push);
            return Reply.code(1, "已禁言");
        }
        room.kicked.add(who.uid);
        JsonObject push = new JsonObject();
        push.addProperty("msg", "你已被" + me.nickname + "踢出直播间");
        server.im.push(who.uid, 10019, room.id(), push.toString());
        if (room.viewers.remove(who.uid)) {
            JsonObject exit = new JsonObject();
            exit.addProperty("uid", who.uid);
            exit.addProperty("num", room.viewers.size());
            pushRoom(room, 10001, exit);
        }
        return Reply.code(1, "已踢出");
    }

    // ---------------------------------------------------------------- going live

    /** Real-name verification of an account: none yet, under review, verified. */
    public enum RealName { NONE, REVIEWING, VERIFIED }

    private final Map<Integer, RealName> realNames = new LinkedHashMap<>();
    /** the faces this server made for accounts (uid to PNG), their key /live/face/<uid>.png */
    private final Map<Integer, byte[]> faces = new LinkedHashMap<>();
    /** the avatar side (in pixels) a room's anchor needs */
    static final int ANCHOR_FACE_SIZE = 500;

    /** the id photos an account uploaded for review, by field (idone, idtwo, idthree) */
    public final Map<Integer, Map<String, byte[]>> idPhotos = new LinkedHashMap<>();

    public synchronized RealName realName(Store.Account account) {
        return realNames.getOrDefault(account.uid, RealName.NONE);
    }

    /** The staff review: the account's real name is verified (or, false, refused). */
    public synchronized void review(Store.Account account, boolean verified) {
        realNames.put(account.uid, verified ? RealName.VERIFIED : RealName.NONE);
    }

    /** Gives the account an avatar of this size (a plain square picture), as if uploaded. */
    public void face(Store.Account account, int size) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        synchronized (this) {
            faces.put(account.uid, png.toByteArray());
        }
        String key = "/live/face/" + account.uid + ".png";
        StubServer.Endpoint file = request -> Reply.bytes(faces.get(account.uid), "image/png");
        server.on("/comm" + key, file);
        server.on(key, file);
        account.face = key;
    }

    /** The smaller side of the account's avatar in pixels; 0 without one. */
    private int faceSize(Store.Account account) {
        if (account.face == null || account.face.isEmpty()) {
            return 0;
        }
        try {
            // a key on the photo host, or (a third party's picture) a whole address
            String address = account.face.contains("://") ? account.face : server.baseUrl() + "/comm" + account.face;
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.net.URL(address));
            return image == null ? 0 : Math.min(image.getWidth(), image.getHeight());
        } catch (java.io.IOException e) {
            return 0;
        }
    }

    private void registerGoLive() {
        server.on("/regulation.html", request -> Reply.html(FixedPages.page("直播管理规范",
                "<p>开播即表示同意本规范。</p><p>主播须遵守法律法规，不得直播色情、暴力、赌博、诈骗等违法违规内容。</p>"
                        + "<p>违规的直播将被警告或关闭，情节严重的封禁账号。</p>")));
        // the streaming settings; the beauty engine's licence is the server's to issue, and it
        // issues none (the engine stays off behind its licence check)
        server.onUser("/setting/liveconfig.html", (request, me) -> {
            JsonObject data = new JsonObject();
            data.addProperty("resolution", 1);
            data.addProperty("fps", 20);
            data.addProperty("maxbitrate", 1200);
            data.addProperty("minbitrate", 400);
            data.addProperty("targetbitrate", 800);
            data.addProperty("autobitratemode", 1);
            data.addProperty("beautyfilterkey", "");
            data.addProperty("isbeautyfilter", 1);
            data.addProperty("faceeye", me.bigEyesSlimFace);
            data.addProperty("codecmode", 0);
            JsonObject agora = new JsonObject();
            agora.addProperty("publishUrl", pushUrl(room(me)));
            agora.addProperty("targetbitrate", 800);
            agora.addProperty("fps", 15);
            agora.addProperty("finalWidth", 540);
            agora.addProperty("finalHeight", 960);
            agora.addProperty("agoraUid", me.uid);
            agora.addProperty("chanelId", "");
            return Reply.ok().put("data", data).put("agoradata", agora);
        });

        // a room for the caller: a phone bound (-60), the real name verified (-61, -62 while under
        // review) and an avatar of 500x500 or more (-11013) come first
        server.onUser("/room/createnew.html", (request, me) -> {
            if (me.phone == null || me.phone.isEmpty()) {
                return Reply.code(-60, "开播需要先绑定手机号");
            }
            switch (realName(me)) {
                case NONE:
                    return Reply.code(-61, "开播需要先完成实名认证");
                case REVIEWING:
                    return Reply.code(-62, "实名认证审核中");
                default:
                    break;
            }
            if (faceSize(me) < ANCHOR_FACE_SIZE) {
                return Reply.code(-11013, "头像太小，至少500*500");
            }
            Room room = room(me);
            synchronized (this) {
                room.vdoid = "v" + me.uid + "_" + System.currentTimeMillis();
                room.title = request.param("introduce");
            }
            return Reply.ok().put("url", pushUrl(room)).put("vdoid", room.vdoid).put("livingtype", 0)
                    .put("ip", "127.0.0.1").put("port", 1935);
        });

        // the stream is up: the room is live from now on
        server.onUser("/live/liveStarted.html", (request, me) -> {
            Room room = room(me);
            if (room.vdoid == null || !room.vdoid.equals(request.param("vdoid"))) {
                return Reply.code(-1, "房间不存在，请重新开播");
            }
            startLive(room);
            return Reply.ok().put("showLivePk", 1).put("hotResult", heat(room));
        });

        // real-name verification: the way offered (1: Alipay, then photos), a code to the phone,
        // the name and id number, then the id photos for the staff to review
        server.on("/user/checkthirdauth.html", request -> request.account() == null ? Reply.authFail()
                : Reply.ok().put("result", 1));
        server.on("/user/obtainauthcode.html", request -> {
            if (request.account() == null) {
                return Reply.authFail();
            }
            String phone = request.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Reply.code(-1, "手机号格式不正确");
            }
            server.store.sendSms(phone);
            return Reply.ok();
        });
        server.onUser("/user/checksubinfo.html", (request, me) -> {
            String phone = request.param("phone");
            if (!phone.equals(me.phone) && !server.store.checkSms(phone, request.param("yzauthcode"), true)) {
                return Reply.code(-1, "验证码错误");
            }
            String id = request.param("idcard");
            if (request.param("realname") == null || request.param("realname").isEmpty() || id == null || !id.matches("\\d{17}[\\dXx]")) {
                return Reply.code(-1, "身份证号格式不正确");
            }
            return Reply.ok();
        });
        server.onUser("/user/rnanew.html", (request, me) -> {
            for (String photo : new String[]{"idone", "idtwo", "idthree"}) {
                if (!request.files.containsKey(photo) || request.files.get(photo).length == 0) {
                    return Reply.code(-1, "请上传完整的证件照片");
                }
            }
            synchronized (this) {
                realNames.put(me.uid, RealName.REVIEWING);
                idPhotos.put(me.uid, request.files);
            }
            return Reply.ok();
        });
    }

    /** The anchor's stream is up: the room is live from now on, and the anchor's followers hear of it (2033). */
    public void startLive(Room room) {
        synchronized (this) {
            if (room.live) {
                return;
            }
            room.live = true;
            room.startedAt = System.currentTimeMillis();
            room.liveBonds = 0;
            room.likes = 0;
            room.looknum = 0;
        }
        JsonObject push = new JsonObject();
        push.addProperty("msgid", room.vdoid);
        push.addProperty("actionType", 1);
        push.addProperty("title", room.anchor.nickname + "开播了");
        push.addProperty("content", room.title);
        push.addProperty("roomId", room.id());
        push.addProperty("roomkey", "");
        for (Store.Account account : server.store.accounts()) {
            if (account.follows.contains(room.id())) {
                server.im.push(account.uid, 2033, 0, push.toString());
            }
        }
    }

    // ---------------------------------------------------------------- diamonds and accounts

    /** What the barrage types (0, 1, 2) cost, as the user config tells the app. */
    static final int[] BARRAGE_PRICES = {1, 10, 50};
    /** The user level each barrage type needs. */
    static final int[] BARRAGE_LEVELS = {0, 3, 10};

    /** Takes diamonds from the account; false (nothing taken) when it holds too few. */
    static boolean pay(Store.Account account, long diamonds) {
        synchronized (account) {
            long held = diamonds(account);
            if (held < diamonds) {
                return false;
            }
            account.diamond = String.valueOf(held - diamonds);
            return true;
        }
    }

    static long diamonds(Store.Account account) {
        try {
            return Long.parseLong(account.diamond);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static void earn(Store.Account account, long diamonds) {
        synchronized (account) {
            account.diamond = String.valueOf(diamonds(account) + diamonds);
        }
    }

    /** The account change (cv) the app applies after a paid action. */
    private static JsonObject cv(Store.Account me) {
        JsonObject cv = new JsonObject();
        cv.addProperty("coin", me.gold);
        cv.addProperty("diamond", me.diamond);
        cv.addProperty("money", me.money);
        cv.addProperty("level", me.level);
        return cv;
    }

    private int fans(Store.Account who) {
        int fans = 0;
        for (Store.Account account : server.store.accounts()) {
            if (account.follows.contains(who.uid)) {
                fans++;
            }
        }
        return fans;
    }

    private synchronized List<Integer> viewers(Room room) {
        return room == null ? new ArrayList<>() : new ArrayList<>(room.viewers);
    }

    /** A user as the room's RoomUser reads it. */
    private static JsonObject roomUser(Store.Account user, Room room) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", user.uid);
        json.addProperty("nickname", user.nickname);
        json.addProperty("face", user.face);
        json.addProperty("sex", user.sex);
        json.addProperty("age", user.age);
        json.addProperty("level", user.level);
        json.addProperty("lev", user.lev);
        json.addProperty("gag", room != null && room.gagged.contains(user.uid) ? 1 : 0);
        json.addProperty("isnew", 0);
        json.addProperty("isdisplay", 0);
        json.addProperty("rankhide", 0);
        json.addProperty("realuid", user.uid);
        return json;
    }

    /** A line of room text as the app's SimpleSpanText reads it (plain, nothing marked). */
    static JsonObject spanText(String text) {
        JsonObject span = new JsonObject();
        span.addProperty("msg", text);
        for (String list : new String[]{"insert", "color", "imgType", "mark", "clickMark", "clickType", "imgMark", "clickParam"}) {
            span.add(list, new JsonArray());
        }
        return span;
    }

    private static JsonObject heat(Room room) {
        JsonObject heat = new JsonObject();
        heat.addProperty("rank", 0);
        heat.addProperty("score", room.heat());
        heat.addProperty("hotDiffValue", "0");
        heat.addProperty("wishorder", room.wishes.isEmpty() ? -1 : 0);
        return heat;
    }

    private String pushUrl(Room room) {
        return "rtmp://127.0.0.1/publish/" + room.vdoid;
    }

    // ---------------------------------------------------------------- PK between anchors

    /** How long a PK runs and how long the loser's punishment lasts (milliseconds). */
    static final int PK_TIME = 300000;
    static final int PK_PUNISH_TIME = 60000;

    /** A PK: the inviter (or first matched) on the left, the other anchor on the right. */
    public static class Pk {
        public final String matchid;
        public final Room left;
        public final Room right;
        public final int type;
        /** 0 invited or matched (connecting), 1 running, 2 punishment, 3 over */
        public int state;
        public long endsAt;
        public final Map<Integer, Long> points = new LinkedHashMap<>();
        /** per anchor: who gave how much */
        public final Map<Integer, Map<Integer, Long>> devotes = new LinkedHashMap<>();

        Pk(String matchid, Room left, Room right, int type) {
            this.matchid = matchid;
            this.left = left;
            this.right = right;
            this.type = type;
            for (Room room : new Room[]{left, right}) {
                points.put(room.id(), 0L);
                devotes.put(room.id(), new LinkedHashMap<>());
            }
        }

        public Room other(Room room) {
            return room == left ? right : left;
        }

        public String channel() {
            return "pk_" + matchid;
        }
    }

    private final Map<String, Pk> pks = new LinkedHashMap<>();
    /** anchors waiting for a random match, by the type they asked for */
    private final Map<Integer, Integer> matching = new LinkedHashMap<>();
    /** anchors who take no invitations (PK setting) */
    private final Set<Integer> noInvitations = new LinkedHashSet<>();
    private int nextMatch = 1;

    /** The PK the room is in (not over), or null. */
    public synchronized Pk pk(Room room) {
        for (Pk pk : pks.values()) {
            if (pk.state < 3 && (pk.left == room || pk.right == room)) {
                return pk;
            }
        }
        return null;
    }

    private void registerPk() {
        server.on("/pk/result/win.png", request -> Reply.png(240, 120, 0xF39800));
        server.on("/pk/result/lose.png", request -> Reply.png(240, 120, 0x808080));
        server.on("/pk/result/draw.png", request -> Reply.png(240, 120, 0x00A0E9));
        server.onUser("/pk/pkconfig.html", (request, me) -> {
            synchronized (this) {
                if (request.intParam("type", 0) == 2) {
                    noInvitations.add(me.uid);
                } else {
                    noInvitations.remove(me.uid);
                }
            }
            return Reply.ok();
        });

        server.on("/pk/invite.html", request -> {
            Store.Account me = request.account();
            Store.Account to = server.store.byUid(request.intParam("pkid", 0));
            if (me == null) {
                return Reply.authFail();
            }
            if (to == null || !room(to).live) {
                return Reply.code(-5112, "对方不在直播");
            }
            Pk pk = invitePk(room(me), room(to), request.intParam("type", 1));
            if (pk == null) {
                return Reply.code(-5101, "对方正在PK中");
            }
            JsonObject data = new JsonObject();
            data.addProperty("matchid", Integer.parseInt(pk.matchid));
            data.addProperty("nickname", to.nickname);
            data.addProperty("pkid", to.uid);
            data.addProperty("renewstatus", 0);
            return Reply.ok().put("data", data);
        });

        // the invited anchor answers: accepting starts the connection, refusing tells the inviter
        server.onUser("/pk/pkreply.html", (request, me) -> {
            Pk pk;
            synchronized (this) {
                pk = pks.get(request.param("matchid"));
            }
            if (pk == null || pk.right != room(me) || pk.state != 0) {
                return Reply.code(-5100, "邀请已失效");
            }
            if (request.intParam("status", 1) != 1) {
                refusePk(pk);
                return Reply.ok();
            }
            JsonObject accept = new JsonObject();
            accept.addProperty("matchid", pk.matchid);
            accept.addProperty("pkid", String.valueOf(me.uid));
            accept.addProperty("timeout", PK_TIME);
            accept.addProperty("nickname", me.nickname);
            accept.addProperty("face", me.face);
            accept.addProperty("lev", me.lev);
            accept.addProperty("channelid", pk.channel());
            accept.addProperty("oncemore", 0);
            server.im.push(pk.left.id(), 10060, pk.left.id(), accept.toString());
            Store.Account inviter = pk.left.anchor;
            JsonObject data = new JsonObject();
            data.addProperty("channelid", pk.channel());
            data.addProperty("face", inviter.face);
            data.addProperty("lev", inviter.lev);
            data.addProperty("matchid", pk.matchid);
            data.addProperty("nickname", inviter.nickname);
            data.addProperty("pkid", String.valueOf(inviter.uid));
            data.addProperty("timeout", PK_TIME);
            return Reply.ok().put("data", data);
        });

        // both anchors' video met: the PK's time runs (the first to ask starts it)
        server.onUser("/pk/startpk.html", (request, me) -> {
            Pk pk;
            synchronized (this) {
                pk = pks.get(request.param("matchid"));
            }
            if (pk == null || pk.left != room(me) && pk.right != room(me) || pk.state == 3) {
                return Reply.code(-5100, "PK已结束");
            }
            startPk(pk);
            JsonObject data = new JsonObject();
            data.addProperty("matchid", Integer.parseInt(pk.matchid));
            data.addProperty("timeout", (int) Math.max(0, pk.endsAt - System.currentTimeMillis()));
            data.addProperty("difftime", 0);
            return Reply.ok().put("data", data);
        });

        server.onUser("/pk/pondpk.html", (request, me) -> {
            Room room = room(me);
            if (!room.live || pk(room) != null) {
                return Reply.code(-5101, "当前不能匹配");
            }
            matchPk(room, request.intParam("type", 3));
            return Reply.ok();
        });

        server.onUser("/pk/cancelpk.html", (request, me) -> {
            synchronized (this) {
                matching.remove(me.uid);
            }
            return Reply.ok();
        });

        server.on("/pk/roompkinfo.html", request -> {
            Room room = room(request.intParam("roomid", 0));
            Pk pk = room == null ? null : pk(room);
            // a PK whose time is up is finished, one whose punishment is over ended, when asked about
            if (pk != null && pk.state == 1 && System.currentTimeMillis() >= pk.endsAt) {
                finishPk(pk);
            } else if (pk != null && pk.state == 2 && System.currentTimeMillis() >= pk.endsAt + PK_PUNISH_TIME) {
                destroyPk(pk);
                pk = null;
            }
            if (pk == null || pk.state == 0) {
                return Reply.code(-5100, "当前没有PK");
            }
            JsonObject data = new JsonObject();
            data.addProperty("matchid", pk.matchid);
            data.addProperty("status", pk.state);
            data.addProperty("remaintime", Math.max(0, (pk.state == 1 ? pk.endsAt : pk.endsAt + PK_PUNISH_TIME) - System.currentTimeMillis()));
            data.addProperty("content", "输的一方唱一首歌");
            data.addProperty("muteflag", 0);
            JsonArray users = new JsonArray();
            for (Room each : new Room[]{pk.left, pk.right}) {
                JsonObject user = new JsonObject();
                user.addProperty("uid", String.valueOf(each.id()));
                user.addProperty("nickname", each.anchor.nickname);
                user.addProperty("face", each.anchor.face);
                user.addProperty("publishUrl", pullUrl(each));
                user.addProperty("point", pk.points.get(each.id()));
                user.addProperty("state", each.pause);
                user.add("topthree", topThree(pk, each));
                users.add(user);
            }
            data.add("userlist", users);
            data.add("ranklevel", new JsonArray());
            data.add("streakinfo", new JsonArray());
            return Reply.ok().put("data", data);
        });

        server.on("/pk/synctime.html", request -> {
            Pk pk;
            synchronized (this) {
                pk = pks.get(request.param("matchid"));
            }
            if (pk == null) {
                return Reply.code(-5100, "PK已结束");
            }
            return Reply.ok().put("timeout", Math.max(0, pk.endsAt - System.currentTimeMillis()));
        });
    }

    /** One anchor invites another (10061 to the invited); null when either is in a PK already. */
    public Pk invitePk(Room from, Room to, int type) {
        Pk pk;
        synchronized (this) {
            if (pk(from) != null || pk(to) != null || noInvitations.contains(to.id())) {
                return null;
            }
            pk = new Pk(String.valueOf(nextMatch++), from, to, type);
            pks.put(pk.matchid, pk);
        }
        Store.Account me = from.anchor;
        JsonObject data = new JsonObject();
        data.addProperty("matchid", pk.matchid);
        data.addProperty("pkid", String.valueOf(me.uid));
        data.addProperty("uid", me.uid);
        data.addProperty("type", type);
        data.addProperty("nickname", me.nickname);
        data.addProperty("face", me.face);
        data.addProperty("level", me.level);
        data.addProperty("lev", me.lev);
        data.addProperty("status", 1);
        data.addProperty("oncemore", 0);
        JsonObject push = new JsonObject();
        push.add("data", data);
        server.im.push(to.id(), 10061, to.id(), push.toString());
        return pk;
    }

    /** Both anchors' video met: the PK's time runs (once) and both rooms hear it (10065). */
    public void startPk(Pk pk) {
        synchronized (this) {
            if (pk.state != 0) {
                return;
            }
            pk.state = 1;
            pk.endsAt = System.currentTimeMillis() + PK_TIME;
        }
        JsonObject push = new JsonObject();
        push.addProperty("countdown", PK_TIME);
        pushRoom(pk.left, 10065, push);
        pushRoom(pk.right, 10065, push);
    }

    /** The invited anchor says no: the inviter hears it (10063). */
    void refusePk(Pk pk) {
        synchronized (this) {
            pk.state = 3;
        }
        Store.Account me = pk.right.anchor;
        JsonObject data = new JsonObject();
        data.addProperty("matchid", Integer.parseInt(pk.matchid));
        data.addProperty("pkid", me.uid);
        data.addProperty("uid", String.valueOf(me.uid));
        data.addProperty("type", pk.type);
        data.addProperty("nickname", me.nickname);
        data.addProperty("lev", me.lev);
        data.addProperty("refuse", 0);
        data.addProperty("status", 2);
        data.addProperty("oncemore", 0);
        JsonObject push = new JsonObject();
        push.add("data", data);
        server.im.push(pk.left.id(), 10063, pk.left.id(), push.toString());
    }

    /**
     * The anchor waits for a random opponent; when another anchor is waiting, the two are
     * matched and both rooms hear it (10070). Returns the PK when matched.
     */
    public Pk matchPk(Room room, int type) {
        Pk pk = null;
        synchronized (this) {
            for (Integer waiting : matching.keySet()) {
                Room other = rooms.get(waiting);
                if (waiting != room.id() && other != null && other.live && pk(other) == null) {
                    matching.remove(waiting);
                    pk = new Pk(String.valueOf(nextMatch++), other, room, type);
                    pks.put(pk.matchid, pk);
                    break;
                }
            }
            if (pk == null) {
                matching.put(room.id(), type);
                return null;
            }
        }
        JsonObject push = new JsonObject();
        push.addProperty("matchid", pk.matchid);
        push.addProperty("type", type);
        push.add("user", pkUser(pk.left.anchor));
        push.add("pkuser", pkUser(pk.right.anchor));
        push.addProperty("timeout", PK_TIME);
        push.addProperty("channelid", pk.channel());
        push.addProperty("automatch", 1);
        push.add("ranklevel", new JsonArray());
        push.add("streakinfo", new JsonArray());
        pushRoom(pk.left, 10070, push);
        pushRoom(pk.right, 10070, push);
        return pk;
    }

    /**
     * The PK's time is up: the one with more points wins, both rooms hear the result (10062)
     * and the punishment time runs.
     */
    public void finishPk(Pk pk) {
        synchronized (this) {
            if (pk.state != 1) {
                return;
            }
            pk.state = 2;
            pk.endsAt = System.currentTimeMillis();
        }
        long left = pk.points.get(pk.left.id());
        long right = pk.points.get(pk.right.id());
        JsonObject push = new JsonObject();
        push.addProperty("content", "输的一方唱一首歌");
        push.addProperty("timeout", PK_PUNISH_TIME);
        push.addProperty("time", PK_PUNISH_TIME);
        JsonArray list = new JsonArray();
        for (Room each : new Room[]{pk.left, pk.right}) {
            JsonObject user = pkUser(each.anchor);
            user.addProperty("uid", String.valueOf(each.id()));
            user.addProperty("point", pk.points.get(each.id()));
            user.add("topthree", topThree(pk, each));
            list.add(user);
        }
        push.add("list", list);
        push.add("ranklevel", new JsonArray());
        push.add("streakinfo", new JsonArray());
        // winner: the address of the result picture each room is shown
        push.addProperty("winner", pkResult(Long.compare(left, right)));
        pushRoom(pk.left, 10062, push);
        push.addProperty("winner", pkResult(Long.compare(right, left)));
        pushRoom(pk.right, 10062, push);
    }

    /** The result picture of a side that won (1), drew (0) or lost (-1). */
    private String pkResult(int outcome) {
        return server.baseUrl() + "/pk/result/" + (outcome > 0 ? "win" : outcome < 0 ? "lose" : "draw") + ".png";
    }

    /** The PK is over (punishment done or an anchor left): both rooms hear it (10067). */
    public void destroyPk(Pk pk) {
        synchronized (this) {
            pk.state = 3;
        }
        JsonObject push = new JsonObject();
        push.addProperty("msg", "PK结束");
        pushRoom(pk.left, 10067, push);
        pushRoom(pk.right, 10067, push);
    }

    private static JsonObject pkUser(Store.Account anchor) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", String.valueOf(anchor.uid));
        user.addProperty("nickname", anchor.nickname);
        user.addProperty("face", anchor.face);
        user.addProperty("lev", anchor.lev);
        return user;
    }

    private JsonArray topThree(Pk pk, Room room) {
        List<Map.Entry<Integer, Long>> devotes;
        synchronized (this) {
            devotes = new ArrayList<>(pk.devotes.get(room.id()).entrySet());
        }
        devotes.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray top = new JsonArray();
        for (Map.Entry<Integer, Long> devote : devotes.subList(0, Math.min(3, devotes.size()))) {
            Store.Account who = server.store.byUid(devote.getKey());
            JsonObject user = new JsonObject();
            user.addProperty("uid", String.valueOf(who.uid));
            user.addProperty("nickname", who.nickname);
            user.addProperty("face", who.face);
            user.addProperty("lev", who.lev);
            user.addProperty("point", devote.getValue());
            top.add(user);
        }
        return top;
    }

    /** A gift to an anchor in a running PK counts for their side; both rooms see it (10064). */
    void pkPoints(Room room, Store.Account from, long value) {
        Pk pk = pk(room);
        if (pk == null || pk.state != 1) {
            return;
        }
        boolean first;
        synchronized (this) {
            first = pk.points.get(pk.left.id()) + pk.points.get(pk.right.id()) == 0;
            pk.points.put(room.id(), pk.points.get(room.id()) + value);
            pk.devotes.get(room.id()).merge(from.uid, value, Long::sum);
        }
        JsonObject push = new JsonObject();
        push.addProperty("matchid", Integer.parseInt(pk.matchid));
        push.addProperty("incrvalue", value);
        push.addProperty("roomid", room.id());
        push.addProperty("firstblood", first ? 1 : 0);
        JsonObject userinfo = new JsonObject();
        userinfo.addProperty("uid", String.valueOf(from.uid));
        userinfo.addProperty("nickname", from.nickname);
        userinfo.addProperty("face", from.face);
        userinfo.addProperty("lev", from.lev);
        userinfo.addProperty("point", pk.devotes.get(room.id()).get(from.uid));
        push.add("userinfo", userinfo);
        JsonArray list = new JsonArray();
        for (Room each : new Room[]{pk.left, pk.right}) {
            JsonObject point = new JsonObject();
            point.addProperty("uid", String.valueOf(each.id()));
            point.addProperty("point", pk.points.get(each.id()));
            list.add(point);
        }
        push.add("pkpointlist", list);
        pushRoom(pk.left, 10064, push);
        pushRoom(pk.right, 10064, push);
    }

    /** Sends a push to everyone in the room (the socket members the room id names). */
    void pushRoom(Room room, int cid, JsonObject json) {
        server.im.pushRoom(room.id(), cid, json.toString());
    }
}
