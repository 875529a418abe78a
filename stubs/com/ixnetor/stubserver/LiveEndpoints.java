// Stand-in for the app server's live endpoints (net/HttpUrls): room lists (hot, newest, followed
// anchors), banners and list config, joining and leaving rooms, viewers, chat and barrage, the
// user card, follows, gifts paid from the diamonds the account holds, room red packets, room
// moderation, shares, live config and room creation, PK between anchors, real-name verification
// and the new-star sign-in card; and the room socket traffic (enter, exit, message, gift, like,
// PK, end) pushed through ImServer to the users in a room. In memory only.
package com.ixnetor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnetor.stubserver.StubServer.Reply;
import com.ixnetor.stubserver.StubServer.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiveEndpoints implements StubServer.Part {
    private StubServer server;
    private final Map<Integer, Room> rooms = new LinkedHashMap<>();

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
        public final List<JsonObject> messages = new ArrayList<>();
        /** the anchor's wish list (gid, num, receive, desc) and the room's activity cards */
        public final List<JsonObject> wishes = new ArrayList<>();
        public final List<JsonObject> activities = new ArrayList<>();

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

    @Override
    public void register(StubServer server) {
        this.server = server;
        registerLists();
        registerRoom();
        registerGifts();
        registerRedPackets();
        registerModeration();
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
        entity.addProperty("watch", room.viewers.size());
        entity.addProperty("viewers", room.viewers.size());
        entity.addProperty("pullurl", room.live ? pullUrl(room) : "");
        entity.addProperty("encryption", 0);
        entity.addProperty("like", me.follows.contains(anchor.uid) ? 1 : 0);
        entity.addProperty("lastlivetime", room.startedAt / 1000);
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
            return Reply.ok().put("users", users).put("dayGuard", 0);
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
        server.on("/live/changeLiveState.html", request -> {
            Store.Account me = request.account();
            if (me == null) {
                return Reply.authFail();
            }
            Room room = room(me);
            if (!room.live) {
                return Reply.code(-1, "未在直播");
            }
            room.pause = request.intParam("state", 0);
            JsonObject push = new JsonObject();
            push.addProperty("state", room.pause);
            push.addProperty("roomid", room.id());
            pushRoom(room, 11004, push);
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

        server.on("/sync/activelist.html", request -> {
            Room room = room(request.intParam("roomId", 0));
            return room == null || room.activities.isEmpty() ? Reply.code(-2, "").put("list", new JsonArray())
                    : Reply.ok().put("list", room.activities);
        });

        // the room's sport rank: the anchors live now by what they received in this live
        server.on("/sync/activerank.html", request -> Reply.code(-2, ""));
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
        boolean entered;
        synchronized (this) {
            entered = !anchor && room.viewers.add(me.uid);
            if (entered) {
                room.looknum++;
            }
        }
        if (entered && !again) {
            JsonObject push = new JsonObject();
            push.add("user", roomUser(me, room));
            push.addProperty("num", room.viewers.size());
            pushRoom(room, 10024, push);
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
                .put("pushurl", anchor ? pushUrl(room) : "").put("rich", me.rich).put("pkinfo", 0)
                .put("showLivePk", 1).put("hotResult", heat(room)).put("cdgift", new JsonArray());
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

    /** The anchor ends the live: the viewers get the end (11001) with what the live made. */
    synchronized JsonObject endLive(Room room) {
        JsonObject result = new JsonObject();
        result.addProperty("times", room.live ? (System.currentTimeMillis() - room.startedAt) / 1000 : 0);
        result.addProperty("bonds", room.liveBonds);
        result.addProperty("diamond", room.liveBonds);
        result.addProperty("looknum", room.looknum);
        result.addProperty("likenum", room.likes);
        result.addProperty("cause", 0);
        result.addProperty("vdoid", room.vdoid);
        if (room.live) {
            room.live = false;
            pushRoom(room, 11001, result);
            room.viewers.clear();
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
        return Reply.ok().put("cv", cv(me));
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

    /** The gift catalogue: gid, name, price in diamonds, tab. */
    static final Object[][] GIFTS = {
            {1, "玫瑰", 1, 1}, {2, "棒棒糖", 10, 1}, {3, "跑车", 100, 1}, {4, "火箭", 500, 1}, {5, "城堡", 1000, 3},
    };
    static final String GIFT_LIST_MD5 = "gifts-v1";

    static JsonObject gift(int gid) {
        for (Object[] gift : GIFTS) {
            if ((int) gift[0] == gid) {
                JsonObject bean = new JsonObject();
                bean.addProperty("gid", gid);
                bean.addProperty("giftname", (String) gift[1]);
                bean.addProperty("price", String.valueOf(gift[2]));
                bean.addProperty("tab", (int) gift[3]);
                bean.addProperty("type", 0);
                bean.addProperty("currency", 0);
                bean.addProperty("icon", "");
                bean.addProperty("res", "");
                bean.addProperty("resmd5", "");
                bean.addProperty("desc", "");
                bean.addProperty("priority", 1);
                bean.addProperty("count", 1);
                bean.add("combo", new JsonArray());
                return bean;
            }
        }
        return null;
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
        return Reply.ok().put("md5", GIFT_LIST_MD5).put("data", data).put("tab", tab)
                .put("backpack", new JsonArray()).put("wish", new JsonArray());
    }

    private void registerGifts() {
        server.on("/setting/updatelivegift/v3.html", this::giftList);
        server.on("/setting/updatechatwithgift.html", this::giftList);
        server.on("/user/backpack/v2.html", request -> Reply.code(-2, "").put("data", new JsonArray()));

        // a gift to the anchor (fid) of the room the sender is in, paid in diamonds; the anchor
        // earns them, the room sees it (10036) and its totals change (10023)
        server.on("/gift/send/v3.html", request -> sendGift(request, false));
        server.on("/gift/send/mystery.html", request -> sendGift(request, true));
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
        earn(to, price);
        synchronized (me) {
            me.rich += price;
        }
        Room room = room(to);
        server.part(WalletEndpoints.class).recordGift(me.uid, to.uid, room.id(), price);
        synchronized (this) {
            room.bonds += price;
            room.liveBonds += price;
            for (JsonObject wish : room.wishes) {
                if (wish.get("gid").getAsInt() == gift.get("gid").getAsInt()) {
                    wish.addProperty("receive", Math.min(wish.get("num").getAsInt(), wish.get("receive").getAsInt() + num));
                    pushRoom(room, 10055, wish);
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
            pushRoom(room, 10023, change);
            pkPoints(room, me, price);
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("gid", gift.get("gid").getAsInt());
        sent.addProperty("profit", 0);
        sent.addProperty("profittype", 0);
        return Reply.ok().put("cv", cv(me)).put("gift", sent).put("rich", me.rich).put("num", num)
                .put("bonds", room.liveBonds);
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
                        list.add(redPacketBean(packet));
                    }
                }
            }
            return (list.size() == 0 ? Reply.code(-2, "") : Reply.ok()).put("list", list);
        });

        server.on("/room/sendredpacket.html", request -> {
            Store.Account me = request.account();
            if (me == null) {
                return Reply.authFail();
            }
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
            RedPacket packet;
            synchronized (this) {
                packet = new RedPacket("rp" + nextRedPacket++, room.id(), me, request.param("title"), diamond, num);
                redPackets.put(packet.key, packet);
            }
            JsonObject push = new JsonObject();
            push.addProperty("roomid", room.id());
            push.addProperty("key", packet.key);
            push.addProperty("nickname", me.nickname);
            push.addProperty("face", me.face);
            push.addProperty("diamond", diamond);
            push.addProperty("num", num);
            pushRoom(room, 10050, push);
            JsonObject cv = new JsonObject();
            cv.addProperty("diamond", me.diamond);
            return Reply.ok().put("key", packet.key).put("cv", cv);
        });

        server.on("/live/liver/redpacket/get.html", request -> {
            Store.Account me = request.account();
            if (me == null) {
                return Reply.authFail();
            }
            RedPacket packet = redPackets.get(request.param("key"));
            if (packet == null) {
                return Reply.code(-1, "红包不存在");
            }
            if (me.phone == null) {
                return Reply.code(-70004, "抢红包需要先绑定手机号");
            }
            int got;
            synchronized (this) {
                if (packet.grabbed.containsKey(me.uid)) {
                    return Reply.code(-20005, "你已经抢过这个红包了");
                }
                if (packet.left() == 0) {
                    return Reply.code(-20004, "手慢了，红包派完了").put("nickname", packet.sender.nickname)
                            .put("face", packet.sender.face).put("num", 0).put("status", 4);
                }
                got = packet.shares.get(packet.grabbed.size());
                packet.grabbed.put(me.uid, got);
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
            JsonArray list = new JsonArray();
            synchronized (this) {
                for (Map.Entry<Integer, Integer> grab : packet.grabbed.entrySet()) {
                    Store.Account who = server.store.byUid(grab.getKey());
                    JsonObject entry = new JsonObject();
                    entry.addProperty("uid", who.uid);
                    entry.addProperty("nickname", who.nickname);
                    entry.addProperty("face", who.face);
                    entry.addProperty("num", grab.getValue());
                    list.add(entry);
                }
            }
            return Reply.ok().put("info", redPacketBean(packet)).put("list", list);
        });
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

    private static JsonObject redPacketBean(RedPacket packet) {
        JsonObject bean = new JsonObject();
        bean.addProperty("rkey", packet.key);
        bean.addProperty("room", packet.roomId);
        bean.addProperty("uid", packet.sender.uid);
        bean.addProperty("nickname", packet.sender.nickname);
        bean.addProperty("face", packet.sender.face);
        bean.addProperty("title", packet.title);
        bean.addProperty("diamond", packet.diamond);
        bean.addProperty("num", packet.num);
        bean.addProperty("getnum", packet.grabbed.size());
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

    /** A PK's points when a gift goes to an anchor in a PK (none yet). */
    void pkPoints(Room room, Store.Account from, long value) {
    }

    /** Sends a push to everyone in the room (the socket members the room id names). */
    void pushRoom(Room room, int cid, JsonObject json) {
        server.im.pushRoom(room.id(), cid, json.toString());
    }
}
