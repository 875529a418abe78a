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

        server.on("/update/config.html", request -> Reply.ok()
                .put("hotlable", new JsonArray()).put("funcmodule", new JsonArray()));
        server.on("/setting/banner.html", request -> Reply.ok().put("bannerMd5", "").put("data", new JsonArray()));
        server.on("/anchorSubscribe/get.html", request -> Reply.code(-2, "").put("list", new JsonArray()));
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
    }
}
