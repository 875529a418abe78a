// Stand-in for the app server's social endpoints (net/HttpUrls): chat uploads, friends and their
// applications, messages and notices, zone pages, photos, videos and voice, fans, guards, gifts,
// levels, honours, families and calls, in memory, computed from what was posted. (Red packets in
// chat are the wallet's, gift lists of calls the live part's.) It carries the
// Hyphenate IM traffic through ImServer (EmRelay) and sends the socket pushes these wait for.
package com.ixnetor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.ixnetor.stubserver.StubServer.Reply;
import com.ixnetor.stubserver.StubServer.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SocialEndpoints implements StubServer.Part {
    private StubServer server;
    public EmRelay em;
    /** A call's order: caller, receiver, 1 voice or 2 video, price per minute; ended once either side ends it. */
    public static class CallOrder {
        public final int id;
        public final Store.Account caller;
        public final Store.Account receiver;
        public final int category;
        public final int price;
        /** diamonds the receiver earned from the call's minutes and gifts */
        public long bonds;
        public int minutes;
        public int gifts;
        /** 0 until ended; then who ended it (1 caller, 2 receiver) */
        public int endedBy;
        public int endType;

        CallOrder(int id, Store.Account caller, Store.Account receiver, int category, int price) {
            this.id = id;
            this.caller = caller;
            this.receiver = receiver;
            this.category = category;
            this.price = price;
        }
    }

    public final Map<Integer, CallOrder> calls = new LinkedHashMap<>();

    /** the numbers invited by SMS (texted by /friend/sendsms or reported sent by /friend/upsms) to the inviter's name */
    public final Map<String, String> smsInvited = new LinkedHashMap<>();

    /** A friend application: who asks, with which chat gift (0 none) and words. */
    public static class Application {
        public final Store.Account from;
        public final int gid;
        public final String reason;
        public final long time = System.currentTimeMillis();

        Application(Store.Account from, int gid, String reason) {
            this.from = from;
            this.gid = gid;
            this.reason = reason;
        }
    }

    /** the personal data of users' pages (sign, height, weight, school, salary), by uid */
    public final Map<Integer, JsonObject> zoneInfo = new LinkedHashMap<>();

    public JsonObject info(Store.Account user) {
        synchronized (zoneInfo) {
            return zoneInfo.computeIfAbsent(user.uid, uid -> new JsonObject());
        }
    }

    /** the photos of users' pages (keys under the photo host), newest first, by uid */
    public final Map<Integer, List<String>> photos = new LinkedHashMap<>();

    public List<String> photos(Store.Account user) {
        synchronized (photos) {
            return photos.computeIfAbsent(user.uid, uid -> new ArrayList<>());
        }
    }

    /** the videos of users' pages (mid, mediaUrl, coverImgUrl, mediaSize...), newest first, by uid */
    public final Map<Integer, List<JsonObject>> videos = new LinkedHashMap<>();

    public List<JsonObject> videos(Store.Account user) {
        synchronized (videos) {
            return videos.computeIfAbsent(user.uid, uid -> new ArrayList<>());
        }
    }

    /** the voice introduction of users' pages (mid, mediaUrl, mediaSize in seconds; one at most), by uid */
    public final Map<Integer, List<JsonObject>> voices = new LinkedHashMap<>();

    public List<JsonObject> voices(Store.Account user) {
        synchronized (voices) {
            return voices.computeIfAbsent(user.uid, uid -> new ArrayList<>());
        }
    }

    /** hiding from the guard lists (WalletEndpoints), a wealth privilege */
    static final String[] HIDING = {"榜单隐身", "财富等级达到20级", "可以在守护榜上隐身", "20"};

    /** the wealth privileges: name, condition, description, the wealth level they open at */
    static final String[][] PRIVILEGES = {
            {"进场特效", "财富等级达到5级", "进入房间时有专属特效", "5"},
            {"专属座驾", "财富等级达到10级", "可以驾驶专属座驾进场", "10"},
            HIDING,
            {"防踢", "财富等级达到30级", "不会被房管踢出房间", "30"},
    };

    /** Everyone by online-time level (lev), highest first, then by who came first: the rank rows. */
    List<JsonObject> onlineRanks() {
        List<Store.Account> accounts = server.store.accounts();
        accounts.sort((a, b) -> b.lev != a.lev ? b.lev - a.lev : a.uid - b.uid);
        List<JsonObject> ranks = new ArrayList<>();
        for (Store.Account account : accounts) {
            JsonObject rank = brief(account);
            rank.addProperty("rankId", ranks.size() + 1);
            ranks.add(rank);
        }
        return ranks;
    }

    static int onlineRank(List<JsonObject> ranks, Store.Account user) {
        for (JsonObject rank : ranks) {
            if (rank.get("uid").getAsInt() == user.uid) {
                return rank.get("rankId").getAsInt();
            }
        }
        return 0;
    }

    /** the special names users have (titleid, title, priority, icon, choice 1 worn, expdate), by uid */
    public final Map<Integer, List<JsonObject>> names = new LinkedHashMap<>();

    public List<JsonObject> names(Store.Account user) {
        synchronized (names) {
            return names.computeIfAbsent(user.uid, uid -> new ArrayList<>());
        }
    }

    public JsonObject wornName(Store.Account user) {
        for (JsonObject name : names(user)) {
            if (name.get("choice").getAsInt() == 1) {
                return name;
            }
        }
        return null;
    }

    /** A user's achievements as their page shows them: the special name worn (usertitlestate 1), if any. */
    public JsonObject achievement(Store.Account user) {
        JsonObject achievement = new JsonObject();
        JsonObject worn = wornName(user);
        achievement.addProperty("usertitlestate", worn != null ? 1 : 0);
        if (worn != null) {
            achievement.add("usertitle", worn);
        }
        return achievement;
    }

    /** A family: its leader and members, and who asked to join (by application id). */
    public static class Family {
        public final int id;
        public final String name;
        public final Store.Account leader;
        public final List<Store.Account> members = new ArrayList<>();
        public final Map<Integer, Store.Account> applications = new LinkedHashMap<>();
        /** members who asked to leave */
        public final List<Store.Account> leaving = new ArrayList<>();
        /** members of other families the leader invited over, by application id */
        public final Map<Integer, Store.Account> invited = new LinkedHashMap<>();
        /** the basic salary a member may apply for (0: none), and who applied */
        public int basicSalary;
        public final List<Store.Account> salaryApplied = new ArrayList<>();
        public String notice = "";
        /** its logo's key on the photo host ("": none yet) */
        public String logo = "";
        /** false while a founding waits for review; then the form it was founded with */
        public boolean approved = true;
        public JsonObject form;

        Family(int id, String name, Store.Account leader) {
            this.id = id;
            this.name = name;
            this.leader = leader;
            members.add(leader);
        }

        Integer applicant(int uid) {
            for (Map.Entry<Integer, Store.Account> application : applications.entrySet()) {
                if (application.getValue().uid == uid) {
                    return application.getKey();
                }
            }
            return null;
        }
    }

    public final List<Family> families = new ArrayList<>();
    private int nextApplyId = 1;

    /** A family founded (approved) with this leader. */
    public Family found(String name, Store.Account leader) {
        Family family = new Family(801 + families.size(), name, leader);
        families.add(family);
        return family;
    }

    /** The family part of a user's own data (/sync/me.html): familyId and boss (1 leader), or boss -1 while founding one under review. */
    public void familyData(Store.Account me, JsonObject data) {
        Family family = familyOf(me);
        if (family != null && !family.approved) {
            data.addProperty("boss", -1);
        } else if (family != null) {
            data.addProperty("familyId", String.valueOf(family.id));
            data.addProperty("family", family.name);
            data.addProperty("boss", family.leader == me ? 1 : 0);
        }
    }

    Family family(int id) {
        for (Family family : families) {
            if (family.id == id) {
                return family;
            }
        }
        return null;
    }

    Family familyOf(Store.Account user) {
        for (Family family : families) {
            if (family.members.contains(user)) {
                return family;
            }
        }
        return null;
    }

    /** A user asks to join a family: kept, and the leader gets the notice (2039, type 19) to answer. */
    public void askToJoin(Family family, Store.Account me) {
        int applyid = nextApplyId++;
        family.applications.put(applyid, me);
        JsonObject notice = new JsonObject();
        notice.addProperty("type", 19);
        notice.addProperty("title", "申请加入家族");
        notice.addProperty("content", me.nickname + "申请加入" + family.name);
        notice.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        JsonObject submap = new JsonObject();
        submap.add("UID", item("ID", String.valueOf(me.uid)));
        submap.add("NICKNAME", item("昵称", me.nickname));
        submap.add("APPLYID", item("", String.valueOf(applyid)));
        notice.add("submap", submap);
        JsonObject push = new JsonObject();
        push.addProperty("msgid", "fm" + applyid);
        push.add("notice", notice);
        server.im.push(family.leader.uid, 2039, 0, push.toString());
    }

    /** A family in the list and the search: its leader, and whether the user asked to join it. */
    static JsonObject listItem(Family family, Store.Account me) {
        JsonObject item = new JsonObject();
        item.addProperty("familyid", family.id);
        item.addProperty("familyname", family.name);
        item.addProperty("logo", family.logo);
        item.addProperty("isapply", family.applicant(me.uid) != null ? 1 : 0);
        item.addProperty("familytype", 2);
        JsonObject member = new JsonObject();
        member.addProperty("familyid", family.id);
        member.addProperty("boss", 1);
        member.addProperty("uid", family.leader.uid);
        member.addProperty("nickname", family.leader.nickname);
        member.addProperty("face", family.leader.face);
        member.addProperty("timelevel", family.leader.lev);
        item.add("member", member);
        return item;
    }

    /** A member of a family's list. */
    static JsonObject member(Family family, Store.Account member) {
        JsonObject item = new JsonObject();
        item.addProperty("familyid", family.id);
        item.addProperty("boss", member == family.leader ? 1 : 0);
        item.addProperty("uid", member.uid);
        item.addProperty("nickname", member.nickname);
        item.addProperty("face", member.face);
        item.addProperty("richlevel", member.level);
        item.addProperty("timelevel", member.lev);
        item.addProperty("basicsalary", member == family.leader ? 0 : family.basicSalary);
        return item;
    }

    /** A family's leader invites a member of another family over: kept, and the member gets the notice (2039, type 26) to answer. */
    public void invite(Family family, Store.Account member) {
        int applyid = nextApplyId++;
        family.invited.put(applyid, member);
        Family old = familyOf(member);
        String oldBoss = old == null ? "" : old.leader.nickname;
        JsonObject notice = new JsonObject();
        notice.addProperty("type", 26);
        notice.addProperty("title", "邀请加入家族");
        notice.addProperty("content", family.leader.nickname + "邀请你加入" + family.name);
        notice.addProperty("time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        JsonObject submap = new JsonObject();
        submap.add("FAMILY", item("邀请加入家族：", family.name));
        submap.add("BOSS", item("家族长：", family.leader.nickname));
        submap.add("FAMILYID", item("", String.valueOf(family.id)));
        submap.add("OLDBOSS", item("", oldBoss));
        submap.add("DIAMOND", item("", "0"));
        JsonObject pay = item("", "家族支付{DIAMOND}钻石给{OLDBOSS}");
        pay.addProperty("color", "FF6600");
        submap.add("PAYITEMS", pay);
        submap.add("TIPS", item("", ""));
        submap.add("BONDS", item("", ""));
        submap.add("TAX", item("", ""));
        submap.add("OTHER", item("", "同意后你将离开原家族"));
        submap.add("APPLYID", item("", String.valueOf(applyid)));
        notice.add("submap", submap);
        JsonObject push = new JsonObject();
        push.addProperty("msgid", "ft" + applyid);
        push.add("notice", notice);
        server.im.push(member.uid, 2039, 0, push.toString());
    }

    /** A labelled value of a notice's submap. */
    static JsonObject item(String name, String cont) {
        JsonObject item = new JsonObject();
        item.addProperty("name", name);
        item.addProperty("cont", cont);
        return item;
    }

    /** what changing one's nickname costs, in diamonds */
    static final int NICKNAME_PRICE = 10;

    /** users who have changed their sex (it can be changed once) */
    private final java.util.Set<Integer> sexChanged = new java.util.HashSet<>();

    /** users reported, in order */
    public final List<JsonObject> reports = new ArrayList<>();

    /** friend applications by the uid they ask */
    public final Map<Integer, List<Application>> applications = new LinkedHashMap<>();

    private int nextOrderId = 5001;

    /** The customer service's account (its messages come from uid 1000). */
    public static final int SERVICE_UID = 1000;
    /** one-to-one socket messages (2001 text, 2002 picture) that reached a user, by receiver: the frame's json with "cid" */
    public final Map<Integer, List<JsonObject>> socketInbox = new LinkedHashMap<>();

    /** files uploaded (pictures, voices, videos), by key: the app shows them from its photo host (cdn + /comm) + key */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    /** chat messages the app uploaded after sending them (batchdata), by sender */
    public final Map<Integer, List<String>> chatUploads = new LinkedHashMap<>();

    @Override
    public void register(StubServer server) {
        this.server = server;
        em = new EmRelay(server);
        EMClient.transport = new EmTransport(server.im);
        Store store = server.store;

        // one-to-one socket messages (customer service): kept for their receiver, then relayed as before
        for (int cid : new int[]{2001, 2002}) {
            ImServer.Handler[] relay = new ImServer.Handler[1];
            relay[0] = server.im.on(cid, (uid, message, channel) -> {
                JsonObject in = new JsonParser().parse(message.getJson()).getAsJsonObject();
                in.addProperty("cid", message.getCid());
                in.addProperty("from", uid);
                synchronized (socketInbox) {
                    socketInbox.computeIfAbsent(Integer.parseInt(in.get("touid").getAsString()), to -> new ArrayList<>()).add(in);
                }
                if (relay[0] != null) {
                    relay[0].handle(uid, message, channel);
                }
            });
        }

        // --- chat ---
        // the official chat topics of before (official messages of type 15): the server keeps none
        server.on("/article/past.html", request -> Reply.html(FixedPages.page("往期消息",
                "<p>官方以往推送的聊天消息。</p><p>暂无往期消息</p>")));
        server.onUser("/sync/userinfo.html", (request, me) -> {
            if (request.intParam("fid", 0) == SERVICE_UID) {
                return Reply.ok().put("user", service());
            }
            Store.Account other = store.byUid(request.intParam("fid", 0));
            if (other == null) {
                return Reply.code(-1, "用户不存在");
            }
            JsonObject user = brief(other);
            user.addProperty("setId", me.friends.get(other.uid));
            user.addProperty("isfriend", "1".equals(me.friends.get(other.uid)) ? 1 : 0);
            return Reply.ok().put("user", user);
        });

        // the expression packs to download: none beyond those the app carries
        server.on("/setting/expression.html", request -> Reply.ok().put("expressionMd5", "expressions-v1").put("data", new JsonArray()));

        server.onUser("/data/chatmsg.html", (request, me) -> {
            chatUploads.computeIfAbsent(me.uid, uid -> new ArrayList<>()).add(request.param("batchdata"));
            return Reply.ok();
        });

        // --- finding people: by id or name, 20 a page ---
        server.onUser("/user/searchmore.html", (request, me) -> {
            String keyword = request.param("keyword") == null ? "" : request.param("keyword").trim();
            List<JsonObject> found = new ArrayList<>();
            for (Store.Account user : store.accounts()) {
                if (!keyword.isEmpty() && (String.valueOf(user.uid).contains(keyword)
                        || user.nickname != null && user.nickname.contains(keyword))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("uid", user.uid);
                    item.addProperty("nickname", user.nickname);
                    item.addProperty("faceimg", user.face);
                    item.addProperty("lev", user.lev);
                    item.addProperty("level", user.level);
                    item.addProperty("friend", "1".equals(me.friends.get(user.uid)));
                    found.add(item);
                }
            }
            return page(found, request.intParam("page", 0), 20, "data");
        });

        // --- friends: remark, delete ---
        server.onUser("/friend/upmarkname.html", (request, me) -> {
            int fid = request.intParam("fid", 0);
            if (!me.friends.containsKey(fid)) {
                return Reply.code(-1, "对方不是你的好友");
            }
            String remark = request.param("markname");
            if (remark == null || remark.isEmpty()) {
                me.remarks.remove(fid);
            } else {
                me.remarks.put(fid, remark);
            }
            return Reply.ok();
        });

        server.onUser("/friend/delete_v2.html", (request, me) -> {
            Store.Account other = store.byUid(request.intParam("fid", 0));
            if (other == null || !"1".equals(me.friends.get(other.uid))) {
                return Reply.code(-1, "对方不是你的好友");
            }
            me.friends.remove(other.uid);
            me.remarks.remove(other.uid);
            other.friends.remove(me.uid);
            other.remarks.remove(me.uid);
            return Reply.ok();
        });

        // --- phone contacts: which numbers are users (and friends); SMS invitations sent by the server or reported by the app ---
        server.onUser("/friend/contacts.html", (request, me) -> {
            JsonArray data = new JsonArray();
            for (String number : (request.param("number") == null ? "" : request.param("number")).split(",")) {
                Store.Account user = number.isEmpty() ? null : store.byPhone(number);
                if (user != null && user != me) {
                    JsonObject item = brief(user);
                    item.addProperty("phone", number);
                    item.addProperty("isfriend", "1".equals(me.friends.get(user.uid)) ? 1 : 0);
                    data.add(item);
                }
            }
            return Reply.ok().put("data", data);
        });

        server.onUser("/friend/sendsms.html", (request, me) -> {
            for (String number : request.param("phone").split(",")) {
                smsInvited.put(number, request.param("name"));
            }
            return Reply.ok();
        });

        server.onUser("/friend/upsms.html", (request, me) -> {
            smsInvited.put(request.param("phone"), me.nickname);
            return Reply.ok();
        });

        // --- friend applications: the gifts one may send with one, sending (pushed 2010), the list, agreeing (pushed 2011), deleting ---
        server.onUser("/friend/applygift.html", (request, me) -> {
            Store.Account other = store.byUid(request.intParam("fid", 0));
            if (other == null) {
                return Reply.code(-1, "用户不存在");
            }
            if (me.friends.containsKey(other.uid)) {
                return Reply.code(-5011, "对方已是你的好友");
            }
            if (application(other, me.uid) != null) {
                return Reply.code(-5010, "已申请");
            }
            JsonArray gifts = new JsonArray();
            for (Object[] gift : CHAT_GIFTS) {
                gifts.add((int) gift[0]);
            }
            return Reply.ok().put("gift", gifts);
        });

        server.onUser("/friend/apply/v2.html", (request, me) -> {
            Store.Account other = store.byUid(request.intParam("fid", 0));
            if (other == null || me.friends.containsKey(other.uid)) {
                return Reply.code(-1, "无法申请");
            }
            if (application(other, me.uid) != null) {
                return Reply.code(-5010, "已申请");
            }
            JsonObject gift = chatGift(request.intParam("gid", 0));
            if (gift != null && !pay(me, gift.get("price").getAsLong())) {
                return Reply.code(-100, "钻石不足");
            }
            apply(me, other, gift == null ? 0 : gift.get("gid").getAsInt(), request.param("reason"));
            JsonObject diamond = new JsonObject();
            diamond.addProperty("diamond", me.diamond);
            return Reply.ok().put("diamond", diamond);
        });

        server.onUser("/friend/applylist.html", (request, me) -> {
            JsonArray data = new JsonArray();
            for (Application application : applications.getOrDefault(me.uid, new ArrayList<>())) {
                Store.Account from = application.from;
                JsonObject item = new JsonObject();
                item.addProperty("state", me.friends.containsKey(from.uid) ? 2 : 1);
                item.addProperty("expirestime", application.time / 1000 + 7 * 24 * 3600);
                item.addProperty("uid", from.uid);
                item.addProperty("age", from.age);
                item.addProperty("sex", from.sex);
                item.addProperty("level", from.level);
                item.addProperty("lev", from.lev);
                item.addProperty("reason", application.reason);
                item.addProperty("face", from.face);
                item.addProperty("nickname", from.nickname);
                item.addProperty("constellation", from.constellation);
                if (application.gid != 0) {
                    item.addProperty("giftinfo", chatGift(application.gid).get("giftname").getAsString() + " x1");
                }
                data.add(item);
            }
            return (data.size() == 0 ? Reply.code(-2, "") : Reply.ok()).put("page", 1).put("totalPage", 1)
                    .put("totalCount", data.size()).put("data", data);
        });

        server.onUser("/friend/add.html", (request, me) -> {
            Application application = application(me, request.intParam("fid", 0));
            if (application == null || !"1".equals(request.param("result"))) {
                return Reply.code(-1, "申请不存在");
            }
            Store.Account from = application.from;
            me.friends.put(from.uid, "1");
            from.friends.put(me.uid, "1");
            if (application.gid != 0) {
                earn(me, chatGift(application.gid).get("price").getAsLong());
            }
            JsonObject accepted = new JsonObject();
            accepted.addProperty("msgid", "fa" + System.nanoTime());
            accepted.add("userinfo", userinfo(me));
            accepted.addProperty("content", me.nickname + "同意了你的好友申请");
            server.im.push(from.uid, 2011, 0, accepted.toString());
            return Reply.ok();
        });

        server.onUser("/friend/delapply.html", (request, me) -> {
            Application application = application(me, request.intParam("fid", 0));
            if (application == null) {
                return Reply.code(-1, "申请不存在");
            }
            applications.get(me.uid).remove(application);
            return Reply.ok();
        });

        // the photo host asked for no key (a user without a picture, e.g. the ranks' top faces): a plain picture
        server.on("/comm", request -> Reply.png(64, 64, 0xCCCCCC));

        // --- zone pages (their home data is the wallet part's): the extra personal data, media and album ---
        server.on("/zone/zonedata.html", request -> {
            Store.Account user = store.byUid(request.intParam("fid", 0));
            if (request.account() == null) {
                return Reply.authFail();
            }
            if (user == null) {
                return Reply.code(-1, "用户不存在");
            }
            JsonObject data = info(user).deepCopy();
            data.add("auth", new JsonArray());
            data.addProperty("birth", user.birth);
            data.addProperty("constellation", user.constellation);
            return Reply.ok().put("data", data);
        });
        // one field of the personal data at a time: sign, height, weight, school or salary
        server.onUser("/zone/updateinfo.html", (request, me) -> {
            for (String field : new String[]{"sign", "school", "salary"}) {
                if (request.param(field) != null) {
                    info(me).addProperty(field, request.param(field));
                }
            }
            for (String field : new String[]{"height", "weight"}) {
                if (request.param(field) != null) {
                    info(me).addProperty(field, request.intParam(field, 0));
                }
            }
            return Reply.ok();
        });
        // a user's fans, newest first (20 a page)
        server.on("/zone/follow.html", request -> {
            Store.Account user = store.byUid(request.intParam("userid", 0));
            if (request.account() == null) {
                return Reply.authFail();
            }
            if (user == null) {
                return Reply.code(-1, "用户不存在");
            }
            List<Store.Account> fans = new ArrayList<>();
            for (Store.Account account : store.accounts()) {
                if (account.follows.contains(user.uid)) {
                    fans.add(0, account);
                }
            }
            int page = Math.max(1, request.intParam("page", 1));
            JsonArray data = new JsonArray();
            for (Store.Account fan : fans.subList(Math.min(fans.size(), (page - 1) * 20), Math.min(fans.size(), page * 20))) {
                JsonObject item = new JsonObject();
                item.addProperty("uid", fan.uid);
                item.addProperty("face", fan.face);
                item.addProperty("nickname", fan.nickname);
                item.addProperty("lev", fan.lev);
                item.addProperty("level", fan.level);
                data.add(item);
            }
            return (data.size() == 0 ? Reply.code(-2, "") : Reply.ok()).put("data", data);
        });
        // my nickname: a change costs NICKNAME_PRICE diamonds (-100: too few)
        server.onUser("/user/nicknameprice.html", (request, me) -> Reply.ok().put("price", String.valueOf(NICKNAME_PRICE)));
        server.onUser("/user/upnickname.html", (request, me) -> {
            String nickname = request.param("nickname") == null ? "" : request.param("nickname").trim();
            if (nickname.isEmpty()) {
                return Reply.code(-1, "昵称不能为空");
            }
            if (!LiveEndpoints.pay(me, NICKNAME_PRICE)) {
                return Reply.code(-100, "钻石不足");
            }
            me.nickname = nickname;
            JsonObject cv = new JsonObject();
            cv.addProperty("diamond", me.diamond);
            return Reply.ok().put("cv", cv);
        });
        // my sex (1 male, 0 female), once (-48: changed already); the reply is the app's EditInfoBean
        server.onUser("/user/upsex.html", (request, me) -> {
            synchronized (sexChanged) {
                if (!sexChanged.add(me.uid)) {
                    return Reply.code(-48, "你已经修改过性别了");
                }
            }
            me.sex = request.intParam("sex", me.sex);
            return Reply.ok();
        });
        // my birthday and region (the nickname sent with them is changed only through /user/upnickname.html); the reply is EditInfoBean
        server.onUser("/user/upuserinfo.html", (request, me) -> {
            me.birth = request.param("birth") == null ? me.birth : request.param("birth");
            me.age = Store.age(me.birth);
            me.addr = request.param("addr") == null ? me.addr : request.param("addr");
            return Reply.ok();
        });
        // my avatar: kept and served; the reply's path is its key, as the account's face
        server.onUser("/zone/upload/face.html", (request, me) -> {
            byte[] face = request.files.get("face");
            if (face == null || face.length == 0) {
                return Reply.code(-1, "上传失败");
            }
            me.face = keep(face, "face", "jpg");
            return Reply.ok().put("path", me.face);
        });
        // a photo of my album as my avatar (its key, with the photo host's resize options after "?"), or deleted
        server.onUser("/zone/setting/img/face.html", (request, me) -> {
            String key = request.param("resource") == null ? "" : request.param("resource").split("\\?")[0];
            if (!photos(me).contains(key)) {
                return Reply.code(-1, "图片不存在");
            }
            me.face = key;
            return Reply.ok();
        });
        server.onUser("/zone/delete/img.html", (request, me) ->
                photos(me).remove(request.param("resource")) ? Reply.ok() : Reply.code(-1, "图片不存在"));
        // a photo for my page: kept first in my album; the reply's path is its key under the photo host
        server.onUser("/zone/upload/img.html", (request, me) -> {
            byte[] img = request.files.get("file");
            if (img == null || img.length == 0) {
                return Reply.code(-1, "上传失败");
            }
            String key = keep(img, "zone", "jpg");
            photos(me).add(0, key);
            return Reply.ok().put("path", key);
        });
        // a video for my page with its cover: kept first among my videos (shown at once to me, status 1)
        server.onUser("/upload/video.html", (request, me) -> {
            byte[] media = request.files.get("media");
            if (media == null || media.length == 0) {
                return Reply.code(-1, "上传失败");
            }
            JsonObject video = new JsonObject();
            video.addProperty("mid", files.size() + 1);
            video.addProperty("uid", me.uid);
            video.addProperty("mediaUrl", keep(media, "video", "mp4"));
            byte[] cover = request.files.get("mediaImg");
            video.addProperty("coverImgUrl", cover == null ? "" : keep(cover, "video", "jpg"));
            video.addProperty("mediaSize", request.intParam("mediaSize", media.length));
            video.addProperty("mediaType", 1);
            video.addProperty("status", 1);
            video.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            videos(me).add(0, video);
            return Reply.ok().put("downUrl", video.get("mediaUrl").getAsString());
        });
        // my page's voice introduction (it replaces the one before), its length in seconds
        server.onUser("/upload/voice.html", (request, me) -> {
            byte[] media = request.files.get("media");
            if (media == null) {
                return Reply.code(-1, "上传失败");
            }
            JsonObject voice = new JsonObject();
            voice.addProperty("mediaUrl", keep(media, "voice", "amr"));
            voice.addProperty("mid", files.size());
            voice.addProperty("mediaSize", request.intParam("mediaSize", 0));
            voices(me).clear();
            voices(me).add(voice);
            return Reply.ok();
        });
        server.on("/zone/getMedias.html", request -> {
            if (request.account() == null) {
                return Reply.authFail();
            }
            Store.Account user = store.byUid(request.intParam("fid", 0));
            JsonArray media = new JsonArray();
            for (JsonObject voice : user == null ? new ArrayList<JsonObject>() : voices(user)) {
                media.add(voice);
            }
            return Reply.ok().put("videos", new JsonArray()).put("voices", media);
        });
        // deletes one of my page's voices or videos by its mid
        server.onUser("/zone/delMedia.html", (request, me) -> {
            int mid = request.intParam("mid", 0);
            boolean deleted = voices(me).removeIf(voice -> voice.get("mid").getAsInt() == mid)
                    | videos(me).removeIf(video -> video.get("mid").getAsInt() == mid);
            return deleted ? Reply.ok() : Reply.code(-1, "删除失败");
        });
        server.on("/zone/v2/getAlbum.html", request -> {
            if (request.account() == null) {
                return Reply.authFail();
            }
            Store.Account user = store.byUid(request.intParam("fid", 0));
            JsonArray imgs = new JsonArray();
            for (String key : user == null ? new ArrayList<String>() : photos(user)) {
                imgs.add(key);
            }
            JsonArray media = new JsonArray();
            for (JsonObject video : user == null ? new ArrayList<JsonObject>() : videos(user)) {
                media.add(video);
            }
            JsonObject data = new JsonObject();
            data.add("imgs", imgs);
            data.add("videos", media);
            return (imgs.size() + media.size() == 0 ? Reply.code(-2, "") : Reply.ok()).put("data", data);
        });

        // --- my level: the wealth privileges (open from their level on), the online-time level and its rank ---
        // its rules (and those of the rich rank), with the privileges
        server.on("/page/203.html", request -> {
            StringBuilder list = new StringBuilder();
            for (String[] privilege : PRIVILEGES) {
                list.append("<li>").append(privilege[0]).append("：").append(privilege[1]).append("，").append(privilege[2]).append("</li>");
            }
            return Reply.html(FixedPages.page("财富等级说明", "<p>送出礼物花费的钻石计入财富值，财富榜按送出的钻石排名。</p>"
                    + "<p>财富等级越高，开放的特权越多：</p><ul>" + list + "</ul>"));
        });
        server.onUser("/sync/richlist.html", (request, me) -> {
            JsonArray richlist = new JsonArray();
            for (String[] privilege : PRIVILEGES) {
                JsonObject item = new JsonObject();
                item.addProperty("functionName", privilege[0]);
                item.addProperty("conditionEdit", privilege[1]);
                item.addProperty("privilegeDesc", privilege[2]);
                item.addProperty("openLevel", Integer.parseInt(privilege[3]));
                item.addProperty("showFlag", me.level >= Integer.parseInt(privilege[3]) ? 1 : 0);
                item.addProperty("openPic", "");
                item.addProperty("closePic", "");
                item.addProperty("backgroundPic", "");
                richlist.add(item);
            }
            return Reply.ok().put("richlist", richlist).put("richnum", String.valueOf(me.rich)).put("richlevel", me.level);
        });
        // the online-time rank: everyone by level (lev), then by who came first; 20 a page
        server.onUser("/rank/exp.html", (request, me) -> {
            List<JsonObject> ranks = onlineRanks();
            int page = Math.max(1, request.intParam("page", 1));
            JsonArray ranklist = new JsonArray();
            for (JsonObject rank : ranks.subList(Math.min(ranks.size(), (page - 1) * 20), Math.min(ranks.size(), page * 20))) {
                ranklist.add(rank);
            }
            int myrank = onlineRank(ranks, me);
            return Reply.ok().put("mylev", me.lev).put("myrank", myrank).put("hour", (me.lev + 1) * 10 + "小时")
                    .put("lastexp", me.lev * 10).put("curexp", me.lev * 10).put("nextexp", (me.lev + 1) * 10).put("ranklist", ranklist);
        });
        // the ranks around mine (ten either side); -7003 when mine is on the first page already
        server.onUser("/rank/expnear.html", (request, me) -> {
            List<JsonObject> ranks = onlineRanks();
            int myrank = onlineRank(ranks, me);
            if (myrank <= 20) {
                return Reply.code(-7003, "");
            }
            JsonArray ranklist = new JsonArray();
            for (JsonObject rank : ranks.subList(Math.max(0, myrank - 11), Math.min(ranks.size(), myrank + 10))) {
                ranklist.add(rank);
            }
            return Reply.ok().put("ranklist", ranklist);
        });

        // --- achievements: the special names one has (one worn at a time) ---
        server.onUser("/zone/title/list.html", (request, me) -> {
            int page = Math.max(1, request.intParam("page", 1)) - 1;
            Reply reply = page(names(me), page, request.intParam("size", 50), "list");
            return reply.put("show", wornName(me) != null ? 1 : 0);
        });
        // wears a special name (state 1), taking off the one worn; state 0 takes it off
        server.onUser("/zone/changetitle/v2.html", (request, me) -> {
            int titleid = request.intParam("titleid", 0);
            int state = request.intParam("state", 0);
            JsonObject chosen = null;
            for (JsonObject name : names(me)) {
                if (name.get("titleid").getAsInt() == titleid) {
                    chosen = name;
                }
            }
            if (chosen == null) {
                return Reply.code(-1, "没有这个称号");
            }
            for (JsonObject name : names(me)) {
                name.addProperty("choice", name == chosen ? state : 0);
            }
            return Reply.ok();
        });
        server.on("/zone/achievement/list.html", request -> {
            Store.Account user = store.byUid(request.intParam("fid", 0));
            if (request.account() == null) {
                return Reply.authFail();
            }
            if (user == null) {
                return Reply.code(-1, "用户不存在");
            }
            JsonObject achievement = achievement(user);
            return Reply.ok().put("usertitlestate", achievement.get("usertitlestate")).put("usertitle", achievement.get("usertitle"));
        });

        // a report of a user: reason and pictures kept (JSON: from, suspect, reason, pictures)
        server.onUser("/user/userexpose.html", (request, me) -> {
            Store.Account suspect = store.byUid(request.intParam("suspectid", 0));
            if (suspect == null || request.param("reason") == null || request.param("reason").isEmpty()) {
                return Reply.code(-1, "举报失败");
            }
            JsonObject report = new JsonObject();
            report.addProperty("from", me.uid);
            report.addProperty("suspect", suspect.uid);
            report.addProperty("reason", request.param("reason"));
            report.addProperty("pictures", request.files.size());
            reports.add(report);
            return Reply.ok();
        });

        // --- families: what the user may do, the list, the joining agreement, asking to join (the leader is told), the leader's answer ---
        server.onUser("/family/button/config.html", (request, me) -> {
            // what this server allows at all (joining, founding, leaving, cancelling it, dissolving, inviting over):
            // where each applies is the family page's and the lists' business (isapply, ismyfamily, boss)
            return Reply.ok().put("add", true).put("create", true).put("exit", true)
                    .put("diss", true).put("trans", true).put("cancelexit", true);
        });
        server.onUser("/family/lists", (request, me) -> {
            JsonArray data = new JsonArray();
            for (Family family : families) {
                if (family.approved) {
                    data.add(listItem(family, me));
                }
            }
            return Reply.ok().put("page", 1).put("totalPage", 1).put("totalCount", data.size()).put("data", data);
        });
        // finding families by a part of their name or their id (all in one answer)
        server.onUser("/family/find.html", (request, me) -> {
            String key = request.param("family") == null ? "" : request.param("family").trim();
            JsonArray data = new JsonArray();
            for (Family family : families) {
                if (family.approved && !key.isEmpty() && (family.name.contains(key) || String.valueOf(family.id).equals(key))) {
                    data.add(listItem(family, me));
                }
            }
            return Reply.ok().put("data", data);
        });
        // a family's page: who leads it, its notice and numbers, and how the one asking stands to it; its members' week ranking
        server.onUser("/family/zone.html", (request, me) -> {
            Family family = family(request.intParam("familyid", 0));
            if (family == null) {
                return Reply.code(-1, "家族不存在");
            }
            JsonObject membernum = new JsonObject();
            membernum.addProperty("curnum", family.members.size());
            membernum.addProperty("total", 100);
            JsonObject data = new JsonObject();
            data.addProperty("familyid", family.id);
            data.addProperty("familyname", family.name);
            data.addProperty("logo", family.logo);
            data.addProperty("uid", family.leader.uid);
            data.addProperty("nickname", family.leader.nickname);
            data.addProperty("notice", family.notice);
            data.addProperty("familytype", 2);
            data.addProperty("addnum", family.applications.size());
            data.add("membernum", membernum);
            JsonObject none = new JsonObject();
            none.addProperty("curnum", 0);
            none.addProperty("total", 0);
            data.add("active", none);
            data.add("livetime", none);
            int ismyfamily = family.leader == me ? 2 : family.members.contains(me) ? 1 : 0;
            int isapply = family.leaving.contains(me) ? -1 : family.applicant(me.uid) != null ? 1 : 0;
            return Reply.ok().put("isapply", isapply).put("ismyfamily", ismyfamily)
                    .put("exit", 0).put("data", data);
        });
        // the leader words the family's notice
        server.onUser("/family/updatenotice.html", (request, me) -> {
            Family family = familyOf(me);
            if (family == null || family.leader != me) {
                return Reply.code(-1, "只有家族长可以修改公告");
            }
            family.notice = request.param("notice") == null ? "" : request.param("notice");
            return Reply.ok();
        });
        // the leader's new logo: kept and served, its key as the family's logo
        server.onUser("/family/updatelogo.html", (request, me) -> {
            Family family = familyOf(me);
            if (family == null || family.leader != me) {
                return Reply.code(-1, "只有家族长可以修改家族头像");
            }
            byte[] logo = request.files.get("logo");
            if (logo == null || logo.length == 0) {
                return Reply.code(-1, "上传失败");
            }
            family.logo = keep(logo, "family", "jpg");
            return Reply.ok();
        });
        server.on("/family/memberrank.html", request -> {
            if (request.account() == null) {
                return Reply.authFail();
            }
            Family family = family(request.intParam("familyid", 0));
            if (family == null) {
                return Reply.code(-1, "家族不存在");
            }
            JsonArray data = new JsonArray();
            for (Store.Account member : family.members) {
                JsonObject item = new JsonObject();
                item.addProperty("uid", member.uid);
                item.addProperty("rank", data.size() + 1);
                item.addProperty("face", member.face);
                item.addProperty("nickname", member.nickname);
                item.addProperty("timelevel", member.lev);
                data.add(item);
            }
            return Reply.ok().put("data", data);
        });
        // a room's family list: the anchor's family members, each live or not (-8510: the anchor has no family)
        server.onUser("/family/livelist.html", (request, me) -> {
            Store.Account anchor = store.byUid(request.intParam("roomid", 0));
            Family family = anchor == null ? null : familyOf(anchor);
            if (family == null || !family.approved) {
                return Reply.code(-8510, "主播没有家族");
            }
            JsonArray list = new JsonArray();
            for (Store.Account member : family.members) {
                LiveEndpoints.Room room = server.part(LiveEndpoints.class).room(member);
                JsonObject item = member(family, member);
                item.addProperty("live", room.live ? 1 : 0);
                item.addProperty("viewnum", room.viewers.size());
                list.add(item);
            }
            return Reply.ok().put("familyname", family.name).put("list", list);
        });
        server.on("/family/agreement/add.html", request -> request.account() == null ? Reply.authFail()
                : Reply.ok().put("data", "<p>加入家族协议</p>").put("phone", "").put("realnameauth", 1));
        server.onUser("/family/applyadd.html", (request, me) -> {
            Family family = family(request.intParam("familyid", 0));
            if (family == null) {
                return Reply.code(-1, "家族不存在");
            }
            if (familyOf(me) != null || family.applicant(me.uid) != null) {
                return Reply.code(-1, "不能重复申请");
            }
            askToJoin(family, me);
            return Reply.ok();
        });
        // the banks the founding form offers, on the file host: the list the app ships (src/main/assets/BankJson/bank.json)
        server.on("/com/bank.json", request -> Reply.bytes(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("src/main/assets/BankJson/bank.json")), "application/json"));
        // founding one: the agreement (with the phone the account is bound to), then the form (kept for review)
        server.on("/family/agreement/create.html", request -> request.account() == null ? Reply.authFail()
                : Reply.ok().put("data", "<p>建立家族协议</p>").put("phone", request.account().phone).put("realnameauth", 1));
        server.onUser("/family/create/v2.html", (request, me) -> {
            String name = request.param("familyname");
            if (name == null || name.isEmpty() || familyOf(me) != null) {
                return Reply.code(-1, "不能建立家族");
            }
            for (Family family : families) {
                if (family.name.equals(name)) {
                    return Reply.code(-1, "家族名称已存在");
                }
            }
            Family family = found(name, me);
            family.approved = false;
            family.form = new JsonObject();
            for (String field : new String[]{"realname", "phone", "settlement", "payaccount", "accountname", "bank", "area", "idcard"}) {
                family.form.addProperty(field, request.param(field));
            }
            return Reply.ok();
        });
        // leaving one: the agreement, then the member's request (the leader has none to make)
        server.on("/family/agreement/exit.html", request -> request.account() == null ? Reply.authFail()
                : Reply.ok().put("data", "<p>退出家族协议</p>"));
        server.onUser("/family/applyexit.html", (request, me) -> {
            Family family = family(request.intParam("familyid", 0));
            if (family == null || family != familyOf(me) || family.leader == me || family.leaving.contains(me)) {
                return Reply.code(-1, "无法申请退出");
            }
            family.leaving.add(me);
            return Reply.ok();
        });
        // a member takes the request back; or leaves at once; the leader dissolves the family
        server.onUser("/family/exitcancel.html", (request, me) -> {
            Family family = family(request.intParam("familyid", 0));
            return family != null && family.leaving.remove(me) ? Reply.ok() : Reply.code(-1, "没有退出申请");
        });
        server.onUser("/family/forcedexit.html", (request, me) -> {
            Family family = familyOf(me);
            if (family == null || family.leader == me) {
                return Reply.code(-1, "无法退出");
            }
            family.members.remove(me);
            family.leaving.remove(me);
            return Reply.ok();
        });
        server.onUser("/family/dissolution.html", (request, me) -> {
            Family family = familyOf(me);
            if (family == null || family.leader != me) {
                return Reply.code(-1, "只有家族长可以解散家族");
            }
            families.remove(family);
            return Reply.ok();
        });
        // its members, the leader first (20 a page, from 1)
        server.on("/family/memberlist.html", request -> {
            if (request.account() == null) {
                return Reply.authFail();
            }
            Family family = family(request.intParam("familyid", 0));
            if (family == null) {
                return Reply.code(-1, "家族不存在");
            }
            List<JsonObject> members = new ArrayList<>();
            for (Store.Account member : family.members) {
                members.add(member(family, member));
            }
            return page(members, request.intParam("page", 1) - 1, 20, "list").put("curnum", family.members.size());
        });
        // its members by a part of their name or their id (20 a page, from 1)
        server.on("/family/findmember.html", request -> {
            if (request.account() == null) {
                return Reply.authFail();
            }
            Family family = family(request.intParam("familyid", 0));
            String key = request.param("member");
            if (family == null || key == null) {
                return Reply.code(-1, "家族不存在");
            }
            List<JsonObject> found = new ArrayList<>();
            for (Store.Account member : family.members) {
                if (member.nickname.contains(key) || String.valueOf(member.uid).equals(key)) {
                    found.add(member(family, member));
                }
            }
            return page(found, request.intParam("page", 1) - 1, 20, "data").put("totalPage", (found.size() + 19) / 20);
        });
        // the leader removes members ("uid-uid-...")
        server.onUser("/family/removemember.html", (request, me) -> {
            Family family = familyOf(me);
            String member = request.param("member");
            if (family == null || family.leader != me || member == null) {
                return Reply.code(-1, "只有家族长可以移除成员");
            }
            for (String uid : member.split("-")) {
                Store.Account removed = store.byUid(Integer.parseInt(uid));
                if (removed != family.leader) {
                    family.members.remove(removed);
                }
            }
            return Reply.ok();
        });
        // a member applies for the family's basic salary
        server.onUser("/family/applysalary.html", (request, me) -> {
            Family family = familyOf(me);
            if (family == null || family.basicSalary <= 0 || !String.valueOf(me.uid).equals(request.param("member"))
                    || family.salaryApplied.contains(me)) {
                return Reply.code(-1, "无法申请底薪");
            }
            family.salaryApplied.add(me);
            return Reply.ok();
        });
        // a leader invites a member of another family over: the agreement, the invitation (the member is told, 2039 type 26),
        // and the member's answer
        server.on("/family/agreement/transfer.html", request -> request.account() == null ? Reply.authFail()
                : Reply.ok().put("data", "<p>转会协议</p>"));
        server.onUser("/family/applytransfer.html", (request, me) -> {
            Family mine = familyOf(me);
            Store.Account member = store.byUid(request.intParam("member", 0));
            if (mine == null || mine.leader != me || member == null || familyOf(member) == mine || mine.invited.containsValue(member)) {
                return Reply.code(-1, "无法邀请");
            }
            invite(mine, member);
            return Reply.ok();
        });
        server.onUser("/family/transferprocess.html", (request, me) -> {
            Family family = family(request.intParam("familyid", 0));
            int applyid = request.intParam("applyid", 0);
            if (family == null || family.invited.get(applyid) != me) {
                return Reply.code(-1, "邀请不存在");
            }
            family.invited.remove(applyid);
            if (request.intParam("type", 0) == 1) {
                Family old = familyOf(me);
                if (old != null) {
                    old.members.remove(me);
                    old.leaving.remove(me);
                }
                family.members.add(me);
            }
            return Reply.ok();
        });
        // the leader's applications page: joining (type 1) or leaving (type 2), 20 a page from 1
        server.onUser("/family/applylist.html", (request, me) -> {
            Family family = familyOf(me);
            if (family == null || family.leader != me) {
                return Reply.code(-1, "只有家族长可以管理申请");
            }
            List<JsonObject> found = new ArrayList<>();
            for (Store.Account user : request.intParam("type", 1) == 2 ? family.leaving : family.applications.values()) {
                JsonObject item = userinfo(user);
                item.addProperty("richlevel", user.level);
                item.addProperty("timelevel", user.lev);
                item.addProperty("state", 0);
                found.add(item);
            }
            int page = request.intParam("page", 1);
            return page(found, page - 1, 20, "data").put("page", page).put("totalPage", (found.size() + 19) / 20)
                    .put("totalCount", found.size());
        });
        // an answer to a request to join (1 agree, -1 refuse) or to leave (2, -2); from the applications page,
        // which names no application (applyid 0), the member's own request is the one answered
        server.onUser("/family/applyprocess.html", (request, me) -> {
            Family family = familyOf(me);
            int type = request.intParam("type", 0);
            String member = request.param("member");
            int memberUid = request.intParam("member", 0);
            if (family != null && family.leader == me && Math.abs(type) == 2) {
                Store.Account leaving = store.byUid(memberUid);
                if (leaving == null || !family.leaving.remove(leaving)) {
                    return Reply.code(-1, "申请不存在");
                }
                if (type == 2) {
                    family.members.remove(leaving);
                }
                return Reply.ok();
            }
            int applyid = request.intParam("applyid", 0);
            if (applyid == 0 && family != null) {
                Integer own = family.applicant(memberUid);
                applyid = own == null ? 0 : own;
            }
            if (family == null || family.leader != me || !family.applications.containsKey(applyid)
                    || !String.valueOf(family.applications.get(applyid).uid).equals(member)) {
                return Reply.code(-1, "申请不存在");
            }
            Store.Account applicant = family.applications.remove(applyid);
            if (type == 1) {
                family.members.add(applicant);
            }
            return Reply.ok();
        });

        // a picture for a chat message (customer service)
        server.onUser("/upload/img.html", (request, me) -> {
            byte[] img = request.files.get("img");
            if (img == null || img.length == 0) {
                return Reply.code(-1, "上传失败");
            }
            return Reply.ok().put("imgkey", keep(img, "chat", "jpg"));
        });

        // --- calls: order, check, a minute's charge, gifts, either side's end ---
        server.on("/chatWith/preOrder/v2.html", request -> {
            Store.Account me = request.account();
            if (me == null || !String.valueOf(me.uid).equals(request.param("fromuid"))) {
                return Reply.authFail();
            }
            return preOrder(me, store.byUid(request.intParam("touid", 0)), request.intParam("category", 1));
        });

        server.onUser("/chatWith/checkIsCall/v2.html", (request, me) -> {
            CallOrder order = calls.get(request.intParam("orderid", 0));
            if (order == null || order.receiver != me || order.endedBy != 0) {
                return Reply.code(-3007, "对方已取消通话");
            }
            return Reply.ok().put("richlevel", order.caller.level).put("time", 0);
        });

        server.onUser("/chatWith/callConsume/v2.html", (request, me) -> {
            CallOrder order = calls.get(request.intParam("orderid", 0));
            if (order == null || order.caller != me) {
                return Reply.code(-1, "订单不存在");
            }
            if (order.endedBy != 0) {
                return Reply.code(-3005, "通话已结束");
            }
            if (!pay(me, order.price)) {
                hangUp(order, "钻石不足，通话已结束");
                return Reply.code(-3005, "钻石不足，通话已结束");
            }
            synchronized (this) {
                order.minutes++;
                order.bonds += order.price;
            }
            earn(order.receiver, order.price);
            pushIncome(order);
            return Reply.ok().put("diamond", me.diamond).put("checkpay", (long) Double.parseDouble(me.diamond) >= order.price ? 1 : 0);
        });

        server.on("/chatWith/fromendcall.html", request -> endCall(request, 1));
        server.on("/chatWith/toendcall.html", request -> endCall(request, 2));
        server.on("/chatWith/upimg.html", request -> request.account() == null ? Reply.authFail() : Reply.ok());

        server.onUser("/chatWith/sendgift.html", (request, me) -> {
            CallOrder order = calls.get(request.intParam("preid", 0));
            // gifts in calls are those of the live list (/setting/updatechatwithgift.html)
            JsonObject gift = LiveEndpoints.gift(request.intParam("gid", 0));
            if (gift == null || !LiveEndpoints.GIFT_LIST_MD5.equals(request.param("md5"))) {
                return Reply.code(-501, "礼物列表已更新");
            }
            if (order == null || order.endedBy != 0 || order.caller != me && order.receiver != me) {
                return Reply.code(-1, "通话已结束");
            }
            long price = gift.get("price").getAsLong();
            if (!pay(me, price)) {
                return Reply.code(-100, "钻石不足");
            }
            Store.Account to = order.caller == me ? order.receiver : order.caller;
            earn(to, price);
            synchronized (this) {
                order.gifts++;
                if (to == order.receiver) {
                    order.bonds += price;
                }
            }
            if (to == order.receiver) {
                pushIncome(order);
            }
            JsonObject sent = new JsonObject();
            sent.addProperty("gid", gift.get("gid").getAsInt());
            sent.addProperty("profit", price);
            sent.addProperty("profittype", 1);
            // checkPay: whether the caller can still pay the next minute
            return Reply.ok().put("cv", cv(me)).put("gift", sent).put("rich", me.rich).put("num", 1).put("bonds", order.bonds)
                    .put("checkPay", (long) Double.parseDouble(order.caller.diamond) >= order.price ? 1 : 0);
        });

        // gifts in chat: the catalogue, and a gift paid in diamonds that earns its receiver coins
        server.on("/setting/updatechatgift.html", this::chatGiftList);
        server.onUser("/im/gifts.html", (request, me) -> {
            Store.Account to = store.byUid(request.intParam("toUid", 0));
            JsonObject gift = chatGift(request.intParam("gid", 0));
            if (gift == null || !CHAT_GIFT_MD5.equals(request.param("md5"))) {
                return Reply.code(-501, "礼物列表已更新");
            }
            if (to == null || !"1".equals(to.friends.get(me.uid))) {
                return Reply.code(-1, "对方已不是你的好友");
            }
            long price = gift.get("price").getAsLong();
            if (!pay(me, price)) {
                return Reply.code(-100, "钻石不足");
            }
            earn(to, price);
            giftNews(me, to, gift, 1);
            JsonObject sent = new JsonObject();
            sent.addProperty("gid", gift.get("gid").getAsInt());
            sent.addProperty("profit", price);
            sent.addProperty("profittype", 1);
            return Reply.ok().put("cv", cv(me)).put("gift", sent).put("rich", me.rich).put("num", 1);
        });
    }

    // ---------------------------------------------------------------- calls

    /** A call is ordered: both friends, a price the receiver has set, a minute the caller can pay. */
    public synchronized Reply preOrder(Store.Account caller, Store.Account receiver, int category) {
        if (receiver == null || !"1".equals(caller.friends.get(receiver.uid)) || !"1".equals(receiver.friends.get(caller.uid))) {
            return Reply.code(-4006, "请先添加对方为好友");
        }
        // the receiver's call settings (the wallet part keeps them): switched on, at the price chosen
        WalletEndpoints.Purse settings = server.part(WalletEndpoints.class).purse(receiver.uid);
        if ((category == 2 ? settings.videoSwitch : settings.audioSwitch) != 1) {
            return Reply.code(-3001, "对方未开通此功能");
        }
        int price = category == 2 ? WalletEndpoints.price(WalletEndpoints.VIDEO_PRICES, settings.videoPriceId)
                : WalletEndpoints.price(WalletEndpoints.AUDIO_PRICES, settings.audioPriceId);
        if ((long) Double.parseDouble(caller.diamond) < price) {
            return Reply.code(-100, "钻石不足");
        }
        CallOrder order = new CallOrder(nextOrderId++, caller, receiver, category, price);
        calls.put(order.id, order);
        return Reply.ok().put("orderid", order.id).put("price", price).put("diamond", caller.diamond)
                .put("follow", caller.follows.contains(receiver.uid) ? 1 : 0).put("feesratio", 50).put("isfree", 0);
    }

    private Reply endCall(Request request, int side) {
        Store.Account me = request.account();
        if (me == null) {
            return Reply.authFail();
        }
        CallOrder order = calls.get(request.intParam("orderid", 0));
        if (order == null || (side == 1 ? order.caller : order.receiver) != me) {
            return Reply.code(-1, "订单不存在");
        }
        synchronized (this) {
            if (order.endedBy == 0) {
                order.endedBy = side;
                order.endType = request.intParam("endtype", 0);
            }
        }
        return Reply.ok();
    }

    /** The receiver hears what the call has earned so far (cid 2026). */
    private void pushIncome(CallOrder order) {
        JsonObject income = new JsonObject();
        income.addProperty("msgid", "income-" + order.id + "-" + order.minutes + "-" + order.gifts);
        income.addProperty("preId", String.valueOf(order.id));
        income.addProperty("bonds", order.bonds);
        income.addProperty("bondsTotal", order.bonds);
        income.addProperty("giftnum", order.gifts);
        server.im.push(order.receiver.uid, 2026, 0, income.toString());
    }

    /** The server ends a call itself (cid 2025 to both sides), e.g. when the caller can't pay the next minute. */
    public void hangUp(CallOrder order, String why) {
        order.endedBy = 3;
        JsonObject abnormal = new JsonObject();
        abnormal.addProperty("msgid", "end-" + order.id);
        abnormal.addProperty("preId", String.valueOf(order.id));
        abnormal.addProperty("title", "通话已结束");
        abnormal.addProperty("content", why);
        server.im.push(order.caller.uid, 2025, 0, abnormal.toString());
        server.im.push(order.receiver.uid, 2025, 0, abnormal.toString());
    }

    // ---------------------------------------------------------------- gifts and money

    /** The chat gift catalogue: gid, name, price in diamonds. */
    static final Object[][] CHAT_GIFTS = {{101, "玫瑰", 1}, {102, "么么哒", 10}, {103, "钻戒", 100}};
    static final String CHAT_GIFT_MD5 = "chat-gifts-v1";

    static JsonObject chatGift(int gid) {
        for (Object[] gift : CHAT_GIFTS) {
            if ((int) gift[0] == gid) {
                return LiveEndpoints.giftBean(gift);
            }
        }
        return null;
    }

    private Reply chatGiftList(Request request) {
        if (CHAT_GIFT_MD5.equals(request.param("md5"))) {
            return Reply.code(-21, "礼物列表已是最新");
        }
        JsonArray data = new JsonArray();
        JsonArray list = new JsonArray();
        for (Object[] gift : CHAT_GIFTS) {
            data.add(chatGift((int) gift[0]));
            JsonObject item = new JsonObject();
            item.addProperty("gid", (int) gift[0]);
            list.add(item);
        }
        JsonObject tab = new JsonObject();
        tab.addProperty("tid", 1);
        tab.addProperty("tabname", "礼物");
        tab.add("list", list);
        JsonArray tabs = new JsonArray();
        tabs.add(tab);
        return Reply.ok().put("md5", CHAT_GIFT_MD5).put("data", data).put("tab", tabs)
                .put("backpack", new JsonArray()).put("wish", new JsonArray());
    }

    /** The pending application of this user (uid) to the one asked. */
    Application application(Store.Account asked, int from) {
        for (Application application : applications.getOrDefault(asked.uid, new ArrayList<>())) {
            if (application.from.uid == from) {
                return application;
            }
        }
        return null;
    }

    /** A user as the friend pushes carry them (in the friend set 1). */
    static JsonObject userinfo(Store.Account user) {
        JsonObject info = new JsonObject();
        info.addProperty("uid", String.valueOf(user.uid));
        info.addProperty("nickname", user.nickname);
        info.addProperty("face", user.face);
        info.addProperty("sex", user.sex);
        info.addProperty("age", user.age);
        info.addProperty("level", user.level);
        info.addProperty("lev", user.lev);
        info.addProperty("constellation", user.constellation);
        info.addProperty("setId", "1");
        return info;
    }

    /** A user asks another to be friends (paid already, if with a gift): kept for the one asked, who is told over the socket. */
    public void apply(Store.Account from, Store.Account to, int gid, String reason) {
        applications.computeIfAbsent(to.uid, uid -> new ArrayList<>()).add(new Application(from, gid, reason));
        JsonObject push = new JsonObject();
        push.addProperty("msgid", "fr" + System.nanoTime());
        push.add("userinfo", userinfo(from));
        push.addProperty("content", from.nickname + "请求添加你为好友");
        server.im.push(to.uid, 2010, 0, push.toString());
    }

    /** The receiver of a gift is told of it (cid 2032), a row of 宅信's gift messages. */
    public void giftNews(Store.Account from, Store.Account to, JsonObject gift, int num) {
        JsonObject push = new JsonObject();
        push.addProperty("msgid", "gn" + System.nanoTime());
        push.add("userinfo", userinfo(from));
        push.addProperty("content", from.nickname + "送你" + num + "个" + gift.get("giftname").getAsString());
        server.im.push(to.uid, 2032, 0, push.toString());
    }

    /** Takes the price from the user's diamonds; false when they haven't enough. */
    static boolean pay(Store.Account user, long price) {
        synchronized (user) {
            long diamonds = (long) Double.parseDouble(user.diamond);
            if (diamonds < price) {
                return false;
            }
            user.diamond = String.valueOf(diamonds - price);
            user.rich += price;
            return true;
        }
    }

    /** What a gift earns its receiver: as many coins as it cost diamonds. */
    static void earn(Store.Account user, long amount) {
        synchronized (user) {
            user.gold = String.valueOf((long) Double.parseDouble(user.gold) + amount);
        }
    }

    /** The caller's money after a payment, as RespSendGift.cv reads it. */
    static JsonObject cv(Store.Account user) {
        JsonObject cv = new JsonObject();
        cv.addProperty("diamond", user.diamond);
        cv.addProperty("coin", user.gold);
        cv.addProperty("level", user.level);
        return cv;
    }

    /** One page (from 0) of a list under its key; -2 (no data) past the end. */
    static Reply page(List<JsonObject> all, int page, int size, String key) {
        JsonArray items = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            items.add(all.get(i));
        }
        return (items.size() == 0 ? Reply.code(-2, "") : Reply.ok()).put(key, items);
    }

    /**
     * Keeps an uploaded file and serves it where the app asks for a key: on the photo host (cdn + /comm)
     * and on the file host (cdn); answers its key (e.g. /chat/3.jpg).
     */
    public synchronized String keep(byte[] bytes, String dir, String ext) {
        String key = "/" + dir + "/" + (files.size() + 1) + "." + ext;
        files.put(key, bytes);
        StubServer.Endpoint file = request -> Reply.bytes(bytes, ext.equals("jpg") ? "image/jpeg" : "application/octet-stream");
        server.on("/comm" + key, file);
        server.on(key, file);
        return key;
    }

    /** The customer service as a user. */
    static JsonObject service() {
        JsonObject json = new JsonObject();
        json.addProperty("uid", SERVICE_UID);
        json.addProperty("nickname", "客服");
        json.addProperty("face", "");
        json.addProperty("sex", 0);
        json.addProperty("age", 0);
        json.addProperty("lev", 0);
        json.addProperty("level", 0);
        return json;
    }

    /** The customer service writes to a user (cid 2005, text as extend1 2001). */
    public boolean serviceSays(Store.Account to, String text) {
        JsonObject json = new JsonObject();
        json.addProperty("msgid", "kf" + System.nanoTime());
        json.addProperty("content", text);
        json.add("userinfo", service());
        json.getAsJsonObject("userinfo").addProperty("uid", String.valueOf(SERVICE_UID));
        return server.im.push(to.uid, 2005, 2001, json.toString());
    }

    /** A user as the app's beans about others read them. */
    static JsonObject brief(Store.Account user) {
        JsonObject json = new JsonObject();
        json.addProperty("uid", user.uid);
        json.addProperty("nickname", user.nickname);
        json.addProperty("face", user.face);
        json.addProperty("sex", user.sex);
        json.addProperty("age", user.age);
        json.addProperty("constellation", user.constellation);
        json.addProperty("lev", user.lev);
        json.addProperty("level", user.level);
        return json;
    }
}
