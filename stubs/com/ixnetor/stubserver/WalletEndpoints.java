// Stand-in for the app server's wallet, rank and profile endpoints (net/HttpUrls): my page and its
// items, diamonds and orders, income and invitations, charm/rich/heat/share ranks computed from
// the gifts and shares it is told of, red packets, lucky draws, sign-in, verification, call
// settings, subscriptions and mounts. In memory only.
//
// Other parts report what moves diamonds through gift(...) (a gift sent in a room or a chat) and
// share(...) (a room shared); the ranks, guards, heat and invite income are computed from those.
package com.ixnetor.stubserver;

import com.ixnetor.stubserver.StubServer.Reply;
import com.ixnetor.stubserver.StubServer.Request;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Predicate;

public class WalletEndpoints implements StubServer.Part {
    /** -100: the caller has too few diamonds (the app then offers to buy some). */
    public static final int NOT_ENOUGH_DIAMONDS = -100;
    private static final String[][] PROVINCES = {{"1", "北京"}, {"2", "上海"}, {"3", "广东"}, {"4", "浙江"}, {"5", "四川"}};

    private StubServer server;
    private Store store;
    private final Random random = new Random();

    /** The my-page items (funcmodule keys MyInfoFragment builds), in the order the page shows them. */
    public final Map<String, String> modules = new LinkedHashMap<>();

    /** A gift: who gave whom how many diamonds, in which room (0: a chat), when. */
    public static class Gift {
        public int from;
        public int to;
        public int roomId;
        public long diamonds;
        public LocalDateTime time;
    }

    public static class Order {
        public String orderid;
        public int uid;
        public int amount;
        public String payType;
        /** never set by this server: no payment is ever made */
        public boolean paid;
    }

    /** What the server holds for one user beyond the account. */
    public static class Purse {
        public final TreeSet<LocalDate> signed = new TreeSet<>();
        public final TreeSet<LocalDate> newcomerSigned = new TreeSet<>();
        /** the inviter, 0 for none, and when */
        public int inviter;
        public LocalDateTime invited;
        /** verification: idcard 0 none, 2 in review, 1 passed; credit (zhima) passed; video/voice call verification 0 none, 1 in review, 2 passed */
        public int idcard;
        public String realName;
        public String idNumber;
        public boolean credit;
        public int videoAuth;
        public int audioAuth;
        /** call settings */
        public int audioSwitch;
        public int videoSwitch;
        public int audioPriceId = 1;
        public int videoPriceId = 1;
        public int defaultType;
        public int videoMatch;
        /** subscriptions: anchor uid to the hour ("20:00") */
        public final Map<Integer, String> subscriptions = new LinkedHashMap<>();
        /** mounts: mid to [name, expiry as epoch ms (0 never)]; the one ridden */
        public final Map<String, Object[]> mounts = new LinkedHashMap<>();
        public String mount;
        /** lucky draw store points */
        public int points;
        /** taps on the invite share buttons */
        public int shares;
        /** each exchange of earnings (coupons) for diamonds: when, how many coupons */
        public final Map<LocalDateTime, Long> exchanges = new LinkedHashMap<>();
        /** today's tasks: tid to 1 done, 2 rewarded */
        public LocalDate taskDay;
        public final Map<Integer, Integer> tasks = new HashMap<>();
        /** the givers this user's guard lists leave out for others (hidden by them or by this user) */
        public final java.util.Set<Integer> hidden = new java.util.HashSet<>();
    }

    public final List<Gift> gifts = new ArrayList<>();
    /** room shares: [uid, roomId] */
    public final List<int[]> shares = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Purse> purses = new HashMap<>();

    /** The mounts the users hold, by mid: their names. */
    public synchronized Map<String, String> mountNames() {
        Map<String, String> names = new java.util.TreeMap<>();
        for (Purse purse : purses.values()) {
            for (Map.Entry<String, Object[]> mount : purse.mounts.entrySet()) {
                names.put(mount.getKey(), (String) mount.getValue()[0]);
            }
        }
        return names;
    }

    /** the mounts whose pictures are served */
    private final java.util.Set<String> mountImages = new java.util.HashSet<>();

    /** The path of a mount's picture on the file host (a plain one, served from the first time it is named). */
    public synchronized String mountImage(String mid) {
        String path = "/motoring/" + mid + ".png";
        if (mountImages.add(mid)) {
            server.on(path, request -> Reply.png(120, 80, 0xF39800));
        }
        return path;
    }

    /** Whether the user has an order that was paid (only a test sets one paid). */
    public synchronized boolean paid(int uid) {
        return orders.values().stream().anyMatch(order -> order.uid == uid && order.paid);
    }

    /** The server's data of this user. */
    public synchronized Purse purse(int uid) {
        Purse purse = purses.get(uid);
        if (purse == null) {
            purse = new Purse();
            purses.put(uid, purse);
        }
        return purse;
    }

    /**
     * A gift of diamonds paid by the giver (false when the giver has too few), recorded as
     * recordGift does.
     */
    public synchronized boolean gift(int from, int to, int roomId, long diamonds) {
        Store.Account giver = store.byUid(from);
        if (diamonds(giver) < diamonds) {
            return false;
        }
        giver.diamond = String.valueOf(diamonds(giver) - diamonds);
        giver.rich += diamonds;
        recordGift(from, to, roomId, diamonds);
        return true;
    }

    /**
     * A gift paid elsewhere (the live and chat gift endpoints): what the ranks, guards, heat,
     * earnings and invite income are computed from.
     */
    public synchronized void recordGift(int from, int to, int roomId, long diamonds) {
        Gift gift = new Gift();
        gift.from = from;
        gift.to = to;
        gift.roomId = roomId;
        gift.diamonds = diamonds;
        gift.time = LocalDateTime.now();
        gifts.add(gift);
    }

    /** The earnings (coupons) a user holds: the diamonds received in gifts, less those exchanged. */
    public synchronized long bonds(int uid) {
        return charm(uid, null) - purse(uid).exchanges.values().stream().mapToLong(Long::longValue).sum();
    }

    /** A room shared by a user, as the share endpoints report it. */
    public synchronized void share(int uid, int roomId) {
        shares.add(new int[]{uid, roomId});
    }

    /**
     * What the server does when a day is over: each user on yesterday's charm list (the gifts
     * received) and rich list (the gifts given) gets a notice of their place (IM cid 2034; notice
     * type 8 charm, 12 rich).
     */
    public synchronized void publishYesterdayRanks() {
        for (boolean rich : new boolean[]{false, true}) {
            List<Map.Entry<Integer, Long>> ranks = new ArrayList<>(sums(rich, day(-1)).entrySet());
            ranks.sort(Map.Entry.<Integer, Long>comparingByValue().reversed());
            for (int i = 0; i < ranks.size(); i++) {
                List<Object> items = new ArrayList<>();
                items.add(obj("name", "昨日排名", "cont", String.valueOf(i + 1)));
                items.add(obj("name", "排名变化", "cont", "↑" + (i + 1), "color", "f68953"));
                items.add(obj("name", rich ? "财富值" : "魅力值", "cont", String.valueOf(ranks.get(i).getValue())));
                // the tips line: its text, and the characters to colour ("head-tail")
                items.add(obj("name", rich ? "查看昨日财富榜" : "查看昨日魅力榜", "cont", "2-6", "color", "f68953", "level", 1));
                Map<String, Object> pushInfo = obj("type", rich ? 12 : 8, "title", rich ? "昨日财富榜" : "昨日魅力榜",
                        "content", "", "time", time(LocalDateTime.now()), "items", items);
                server.im.push(ranks.get(i).getKey(), 2034, 0, Store.GSON.toJson(obj("msgid", UUID.randomUUID().toString(),
                        "cid", 2034, "pushInfo", pushInfo)));
            }
        }
    }

    /** The anchor's notice of a live that ended (IM cid 2034, notice type 7): its length, coupons and onlookers. */
    public void liveOver(int anchor, long millis, long bonds, int onlookers) {
        long minutes = millis / 60000;
        List<Object> items = new ArrayList<>();
        items.add(obj("name", "直播时长 " + (minutes >= 60 ? minutes / 60 + "小时" : "") + minutes % 60 + "分钟", "cont", ""));
        items.add(obj("name", "获得寨券", "cont", String.valueOf(bonds)));
        items.add(obj("name", "围观人数", "cont", String.valueOf(onlookers)));
        Map<String, Object> pushInfo = obj("type", 7, "title", "直播结束", "content", "", "time", time(LocalDateTime.now()), "items", items);
        server.im.push(anchor, 2034, 0, Store.GSON.toJson(obj("msgid", UUID.randomUUID().toString(), "cid", 2034, "pushInfo", pushInfo)));
    }

    /** The inviter of a user who registered through an invitation. */
    public synchronized void invited(int uid, int inviter) {
        purse(uid).inviter = inviter;
        purse(uid).invited = LocalDateTime.now();
    }

    static long diamonds(Store.Account account) {
        try {
            return Long.parseLong(account.diamond);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A time as the app's lists parse it. */
    private static String time(LocalDateTime time) {
        return time.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private interface Handler {
        Reply handle(Request request, Store.Account me) throws Exception;
    }

    /** An endpoint for logged-in callers only. */
    private void mine(String path, Handler handler) {
        server.on(path, request -> {
            Store.Account me = request.account();
            if (me == null) {
                return Reply.authFail();
            }
            synchronized (this) {
                return handler.handle(request, me);
            }
        });
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        this.store = server.store;
        modules.put("SIGNED", "签到");
        modules.put("PROFIT", "我的收益");
        modules.put("MYSUBSCRIBE", "我的订阅");
        modules.put("FAMILY", "我的家族");
        modules.put("SERVICE", "客服");
        modules.put("MYLEVEL", "我的等级");
        modules.put("MYAUTH", "认证中心");
        modules.put("LUCKYTURNTABLE", "幸运转盘");
        modules.put("OFFICIALVERIFY", "通话认证");
        modules.put("SINGLELIVESETTING", "通话设置");
        // the user config fields of these jobs: the lucky draw pages, the invite share, the
        // invite page and referrer switches
        Map<String, Object> config = server.part(StartEndpoints.class).userConfig;
        config.put("zoneTurnplateUrl", server.baseUrl() + "/turntable/index.html");
        config.put("webTurnplateUrl", server.baseUrl() + "/turntable/index.html?room=1");
        config.put("webTurnplateHeightRatio", 60);
        config.put("invshare", obj("stype", 1, "title", "#inickname# 邀请你来玩", "content", "注册就送钻石",
                "img", server.baseUrl() + "/comm#iface#", "href", server.baseUrl() + "/share/invite.html?uid=#iuid#&qr=#qrflag#"));
        config.put("showRich", 1);
        config.put("showrecharge", 1);
        config.put("showinvlevel", 1);
        config.put("liverprofit", 1);
        myPage();
        pay();
        invitations();
        ranks();
        signIn();
        verification();
        calls();
        subscriptions();
        mounts();
        luckyDraw();
        chatRedPackets();
        pages();
    }

    // --- my page ---
    private void myPage() {
        server.on("/update/config.html", request -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, String> module : modules.entrySet()) {
                list.add(obj("modulekey", module.getKey(), "modulename", module.getValue(), "moduleicon", ""));
            }
            return Reply.ok().put("funcmodule", list).put("hotlable", new ArrayList<>());
        });

        mine("/zone/own_v4.html", (request, me) -> zone(me, obj()));
        // another user's zone page: the same data of that user (fid), and how the one asking stands to them:
        // following, a friend, or blacked (friend groups 666, 999)
        mine("/zone/other_v4.html", (request, me) -> {
            Store.Account user = store.byUid(request.intParam("fid", 0));
            if (user == null) {
                return Reply.code(-1, "用户不存在");
            }
            String group = me.friends.get(user.uid);
            return zone(user, obj("isfollow", me.follows.contains(user.uid) ? 1 : 0, "isfriend", "1".equals(group) ? 1 : 0,
                    "isblack", "666".equals(group) || "999".equals(group) ? 1 : 0));
        });
    }

    /** A user's zone home page data: profile, charm, balances, the top guard, the mount ridden (and what is given). */
    private Reply zone(Store.Account me, Map<String, Object> data) {
        data.putAll(obj("uid", me.uid, "nickname", me.nickname, "face", me.face, "sex", me.sex,
                "age", me.age, "addr", me.addr, "lev", me.lev, "level", me.level,
                "charm", charm(me.uid, null), "rich", me.rich, "diamond", me.diamond, "coin", me.gold,
                "bonds", String.valueOf(bonds(me.uid)), "followme", 0, "myfollow", me.follows.size(),
                "userimgs", server.part(SocialEndpoints.class).photos(me), "achievement", server.part(SocialEndpoints.class).achievement(me)));
        Integer guard = topGiver(me.uid);
        if (guard != null) {
            Store.Account account = store.byUid(guard);
            int rankhide = purse(me.uid).hidden.contains(account.uid) ? 1 : 0;
            data.put("guard", obj("uid", account.uid, "face", account.face, "level", account.level, "rankhide", rankhide));
            data.put("richguard", obj("uid", account.uid, "face", account.face, "level", account.level, "rankhide", rankhide));
        }
        String mount = purse(me.uid).mount;
        if (mount != null) {
            data.put("vehicle", obj("resource", mountImage(mount)));
        }
        return Reply.ok().put("data", data);
    }

    // --- diamonds, packages and orders ---
    private void pay() {
        server.on("/stat/torecharge", request -> Reply.ok());
        server.on("/pay/taobao.html", request -> Reply.code(-2, ""));

        // an order for the payment SDK; the server is never told of a payment, so none is paid
        mine("/order/new.html", (request, me) -> {
            String info = new String(com.ixnetor.community.util.ObfuseTableBase64.decode(request.param("info")), "UTF-8");
            com.google.gson.JsonObject json = new com.google.gson.JsonParser().parse(info).getAsJsonObject();
            Order order = new Order();
            order.orderid = "YZ" + System.currentTimeMillis() + random.nextInt(10);
            order.uid = me.uid;
            order.amount = json.get("amount").getAsInt();
            order.payType = json.get("payType").getAsString();
            orders.put(order.orderid, order);
            String payInfo = "out_trade_no=\"" + order.orderid + "\"&total_fee=\"" + order.amount / 100.0 + "\"";
            return Reply.ok().put("result", obj("orderid", order.orderid, "payInfo", obj("payInfo", payInfo))).plainValues();
        });

        mine("/order/query.do", (request, me) -> {
            Order order = orders.get(request.param("orderid"));
            if (order == null || order.uid != me.uid) {
                return Reply.code(-1, "订单不存在");
            }
            return order.paid ? Reply.code(2, "充值成功") : Reply.code(7, "支付未完成");
        });

        // earnings (coupons, the diamonds received) for diamonds, one for one; -104: too few
        mine("/user/exchangediamond.html", (request, me) -> {
            int diamonds = request.intParam("diamond", 0);
            Purse purse = purse(me.uid);
            long bonds = bonds(me.uid);
            if (diamonds <= 0 || bonds < diamonds) {
                return Reply.code(-104, "宅券不足");
            }
            purse.exchanges.merge(LocalDateTime.now(), (long) diamonds, Long::sum);
            me.diamond = String.valueOf(diamonds(me) + diamonds);
            return Reply.ok().put("cv", obj("diamond", me.diamond, "activebonds", String.valueOf(bonds - diamonds)));
        });

        // the coin tasks: shares (tid below 6; pid 4 shares to WeChat, pid 100 invites phone contacts) and the day's login
        mine("/task/users.html", (request, me) -> {
            List<Object> share = new ArrayList<>();
            List<Object> daily = new ArrayList<>();
            for (Object[] task : TASKS) {
                int tid = (Integer) task[0];
                (tid < 6 ? share : daily).add(obj("tid", tid, "pid", task[1], "taskName", task[2], "icon", "",
                        "award", task[3], "currency", task[4], "state", taskState(me, tid)));
            }
            return Reply.ok().put("list", java.util.Arrays.asList(obj("taskType", "分享任务", "tasklist", share),
                    obj("taskType", "日常任务", "tasklist", daily)));
        });
        mine("/task/share.html", (request, me) -> task(request.intParam("tid", 0)) == null ? Reply.code(-60001, "任务不存在")
                : Reply.ok().put("task", obj("title", "一起来玩", "content", me.nickname + " 邀请你来玩",
                        "url", server.baseUrl() + "/share/invite.html?uid=" + me.uid)));
        mine("/task/doneshare.html", (request, me) -> {
            int tid = request.intParam("tid", 0);
            if (task(tid) == null) {
                return Reply.code(-60001, "任务不存在");
            }
            if (taskState(me, tid) == 0) {
                purse(me.uid).tasks.put(tid, 1);
            }
            return Reply.ok();
        });
        mine("/task/prize.html", (request, me) -> {
            int tid = request.intParam("tid", 0);
            Object[] task = task(tid);
            if (task == null) {
                return Reply.code(-60001, "任务不存在");
            }
            int state = taskState(me, tid);
            if (state == 0) {
                return Reply.code(-60003, "任务未完成");
            }
            if (state == 2) {
                return Reply.code(-60004, "奖励已领取");
            }
            purse(me.uid).tasks.put(tid, 2);
            int award = (Integer) task[3];
            if ((Integer) task[4] == 3) {
                me.diamond = String.valueOf(diamonds(me) + award);
            } else {
                me.gold = String.valueOf(Long.parseLong(me.gold) + award);
            }
            return Reply.ok().put("cv", obj("diamond", me.diamond, "coin", me.gold));
        });

        mine("/payorder/recommend.html", (request, me) -> {
            Order order = orders.get(request.param("orderid"));
            if (order == null || store.byUid(request.intParam("userid", 0)) == null) {
                return Reply.code(-1, "推荐人不存在");
            }
            return Reply.code(-2, "推荐人已记录");
        });
    }

    /** tid, pid (the share platform), name, award, currency (3 diamonds, else coins) */
    private static final Object[][] TASKS = {{1, 4, "分享到微信", 10, 3}, {2, 100, "邀请通讯录好友", 10, 3}, {1001, 0, "每日登录", 5, 1}};

    private static Object[] task(int tid) {
        for (Object[] task : TASKS) {
            if ((Integer) task[0] == tid) {
                return task;
            }
        }
        return null;
    }

    /** 0 to do, 1 done, 2 rewarded; the day's login is done by logging in */
    private int taskState(Store.Account me, int tid) {
        Purse purse = purse(me.uid);
        if (!LocalDate.now().equals(purse.taskDay)) {
            purse.taskDay = LocalDate.now();
            purse.tasks.clear();
        }
        return purse.tasks.getOrDefault(tid, tid > 1000 ? 1 : 0);
    }

    // --- invitations ---
    private List<Integer> invitees(int inviter) {
        List<Integer> list = new ArrayList<>();
        for (Map.Entry<Integer, Purse> purse : purses.entrySet()) {
            if (purse.getValue().inviter == inviter) {
                list.add(purse.getKey());
            }
        }
        return list;
    }

    /** What the invitee gave in gifts since a time (null: ever). */
    private long given(int uid, LocalDateTime since) {
        long sum = 0;
        for (Gift gift : gifts) {
            if (gift.from == uid && (since == null || !gift.time.isBefore(since))) {
                sum += gift.diamonds;
            }
        }
        return sum;
    }

    /** The income from a user's invitees: 10% of what direct invitees give, 5% of their invitees'. */
    private long inviteIncome(int uid, LocalDateTime since) {
        long income = 0;
        for (int invitee : invitees(uid)) {
            income += given(invitee, since) / 10;
            for (int second : invitees(invitee)) {
                income += given(second, since) / 20;
            }
        }
        return income;
    }

    /** Invite level from the number of invitees: 1 below 3, then one more per 3, at most 5. */
    private static int inviteLevel(int invitees) {
        return Math.min(5, 1 + invitees / 3);
    }

    private Map<String, Object> incomeUser(int uid, long diamonds) {
        Store.Account account = store.byUid(uid);
        return obj("uid", uid, "nickname", account.nickname, "face", account.face, "level", account.level,
                "invlevel", inviteLevel(invitees(uid).size()), "flag", invitees(uid).isEmpty() ? 0 : 1,
                "diamonds", String.valueOf(diamonds));
    }

    private void invitations() {
        mine("/invite/info.html", (request, me) -> {
            Map<String, Object> data = obj("diamond", String.valueOf(inviteIncome(me.uid, null)),
                    "daytotal", String.valueOf(inviteIncome(me.uid, LocalDate.now().atStartOfDay())),
                    "montotal", String.valueOf(inviteIncome(me.uid, LocalDate.now().withDayOfMonth(1).atStartOfDay())),
                    "point", String.valueOf(purse(me.uid).points), "invlevel", inviteLevel(invitees(me.uid).size()),
                    "total", invitees(me.uid).size(), "dirinviteradio", "10", "invitesonradio", "5", "anchorradio", "5");
            int inviter = purse(me.uid).inviter;
            if (inviter != 0) {
                Store.Account account = store.byUid(inviter);
                data.put("referee", obj("userid", inviter, "nickname", account.nickname, "face", account.face, "richlevel", account.level));
            }
            return Reply.ok().put("data", data);
        });

        // account flow: type 1 today, 2 this month, else all
        mine("/invite/incomedetail.html", (request, me) -> {
            int type = request.intParam("type", 0);
            LocalDateTime since = type == 1 ? LocalDate.now().atStartOfDay()
                    : type == 2 ? LocalDate.now().withDayOfMonth(1).atStartOfDay() : null;
            List<Object> data = new ArrayList<>();
            for (int invitee : invitees(me.uid)) {
                for (Gift gift : gifts) {
                    if (gift.from == invitee && (since == null || !gift.time.isBefore(since))) {
                        Store.Account account = store.byUid(invitee);
                        data.add(obj("uid", invitee, "nickname", account.nickname, "face", account.face, "richlevel", account.level,
                                "incometype", 1, "income", String.valueOf(gift.diamonds / 10), "diamond", gift.diamonds / 10,
                                "point", 0, "logtime", time(gift.time)));
                    }
                }
            }
            return page(request, data, "data");
        });

        mine("/invite/pointdetail.html", (request, me) -> page(request, new ArrayList<>(), "data"));

        mine("/invite/invitedetail.html", (request, me) -> {
            List<Object> data = new ArrayList<>();
            for (int invitee : invitees(me.uid)) {
                Store.Account account = store.byUid(invitee);
                data.add(obj("uid", invitee, "nickname", account.nickname, "face", account.face, "level", account.level,
                        "flag", true, "inviteName", me.nickname,
                        "invtime", time(purse(invitee).invited)));
            }
            return page(request, data, "data");
        });

        mine("/invite/dirinvite.html", (request, me) -> {
            List<Object> result = new ArrayList<>();
            long total = 0;
            for (int invitee : invitees(me.uid)) {
                long income = given(invitee, null) / 10;
                total += income;
                result.add(incomeUser(invitee, income));
            }
            return Reply.ok().put("data", obj("totaldiamond", String.valueOf(total), "totalperson", result.size(),
                    "pageIndex", 1, "result", result));
        });

        mine("/invite/dirinviteson.html", (request, me) -> {
            List<Object> data = new ArrayList<>();
            for (int second : invitees(request.intParam("diruid", 0))) {
                data.add(incomeUser(second, given(second, null) / 20));
            }
            return Reply.ok().put("data", data);
        });

        mine("/invite/pupil.html", (request, me) -> incomeList(request, me, false));
        mine("/invite/anchor.html", (request, me) -> incomeList(request, me, true));

        mine("/invite/invitebill.html", (request, me) -> {
            Map<LocalDate, long[]> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
            for (int invitee : invitees(me.uid)) {
                for (Gift gift : gifts) {
                    if (gift.from == invitee) {
                        days.computeIfAbsent(gift.time.toLocalDate(), day -> new long[2])[0] += gift.diamonds / 10;
                    } else if (gift.to == invitee) {
                        days.computeIfAbsent(gift.time.toLocalDate(), day -> new long[2])[1] += gift.diamonds / 20;
                    }
                }
            }
            List<Object> data = new ArrayList<>();
            for (Map.Entry<LocalDate, long[]> day : days.entrySet()) {
                data.add(obj("logtime", day.getKey().toString(), "paytotal", String.valueOf(day.getValue()[0]),
                        "livetotal", String.valueOf(day.getValue()[1])));
            }
            return Reply.ok().put("data", data);
        });

        mine("/invite/leveldetail.html", (request, me) -> {
            int total = invitees(me.uid).size();
            int level = inviteLevel(total);
            int needNum = level == 5 ? 0 : 3 * level - total;
            return Reply.ok().put("data", obj("invlevel", level, "point", purse(me.uid).points, "totalpoint", purse(me.uid).points,
                    "needpoint", 0, "total", total, "neednum", needNum, "upgradenums", level == 5 ? 0 : 3 * level, "needupgrade", needNum));
        });

        // invite income ranks: type 0 today, else this week
        mine("/invite/rank.html", (request, me) -> {
            LocalDateTime since = request.intParam("type", 0) == 0 ? LocalDate.now().atStartOfDay() : weekStart();
            Map<Integer, Long> income = new HashMap<>();
            for (Store.Account account : store.accounts()) {
                long sum = inviteIncome(account.uid, since);
                if (sum > 0) {
                    income.put(account.uid, sum);
                }
            }
            return rankReply(income, me.uid, "invite");
        });

        mine("/invite/scorerank.html", (request, me) -> {
            List<Store.Account> inviters = new ArrayList<>();
            for (Store.Account account : store.accounts()) {
                if (!invitees(account.uid).isEmpty()) {
                    inviters.add(account);
                }
            }
            inviters.sort(Comparator.comparingInt(account -> -invitees(account.uid).size()));
            List<Object> list = new ArrayList<>();
            int myRank = 0;
            for (int i = 0; i < inviters.size(); i++) {
                Store.Account account = inviters.get(i);
                if (account.uid == me.uid) {
                    myRank = i + 1;
                }
                list.add(obj("rankId", i + 1, "uid", account.uid, "nickname", account.nickname, "face", account.face,
                        "level", account.level, "invlevel", inviteLevel(invitees(account.uid).size()),
                        "score", String.valueOf(invitees(account.uid).size())));
            }
            return Reply.ok().put("ranklist", list).put("myrank", myRank).put("myscore", invitees(me.uid).size())
                    .put("myinvlevel", inviteLevel(invitees(me.uid).size()));
        });

        // a tap on a share button (modetype 1); a share done is 2
        mine("/invite/share.html", (request, me) -> {
            if (request.intParam("modetype", 0) == 1) {
                purse(me.uid).shares++;
            }
            return Reply.ok();
        });
    }

    private Reply incomeList(Request request, Store.Account me, boolean anchors) {
        List<Object> list = new ArrayList<>();
        long total = 0;
        for (int invitee : invitees(me.uid)) {
            List<Integer> from = anchors ? java.util.Collections.singletonList(invitee) : invitees(invitee);
            for (int uid : from) {
                long income = 0;
                for (Gift gift : gifts) {
                    if (anchors ? gift.to == uid : gift.from == uid) {
                        income += gift.diamonds / 20;
                    }
                }
                if (!anchors || income > 0) {
                    total += income;
                    list.add(incomeUser(uid, income));
                }
            }
        }
        return Reply.ok().put("data", obj("totaldiamond", String.valueOf(total), "totalperson", list.size(), "list", list));
    }

    /** A list page (page from 1, size 20 unless asked). */
    private static Reply page(Request request, List<Object> all, String key) {
        int size = request.intParam("size", 20);
        int page = Math.max(1, request.intParam("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        List<Object> list = all.subList(from, Math.min(all.size(), from + size));
        return (list.isEmpty() ? Reply.code(-2, "") : Reply.ok()).put(key, list);
    }

    // --- ranks from the gifts ---
    private static LocalDateTime weekStart() {
        return LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay();
    }

    private long charm(int uid, Predicate<Gift> when) {
        long sum = 0;
        for (Gift gift : gifts) {
            if (gift.to == uid && (when == null || when.test(gift))) {
                sum += gift.diamonds;
            }
        }
        return sum;
    }

    /** The diamonds each giver gave this user. */
    private Map<Integer, Long> givers(int uid) {
        Map<Integer, Long> given = new HashMap<>();
        for (Gift gift : gifts) {
            if (gift.to == uid) {
                given.merge(gift.from, gift.diamonds, Long::sum);
            }
        }
        return given;
    }

    /** The givers of this user (fid) as a viewer sees them: those hidden are left out, but for fid and themselves. */
    private Map<Integer, Long> guards(int fid, int viewer) {
        Map<Integer, Long> given = givers(fid);
        given.keySet().removeIf(giver -> viewer != fid && viewer != giver && purse(fid).hidden.contains(giver));
        return given;
    }

    /** Whether the user's wealth level opens hiding from the guard lists (SocialEndpoints.HIDING). */
    private static boolean canHide(Store.Account user) {
        return user != null && user.level >= Integer.parseInt(SocialEndpoints.HIDING[3]);
    }

    /** Who gave this user the most (the guard), or null. */
    private Integer topGiver(int uid) {
        return givers(uid).entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(null);
    }

    /** The room's top giver of the day (who reached the most first), or 0. */
    public synchronized int dayGuard(int roomId) {
        Map<Integer, Long> given = new HashMap<>();
        int top = 0;
        for (Gift gift : gifts) {
            if (gift.roomId == roomId && day(0).test(gift) && given.merge(gift.from, gift.diamonds, Long::sum) > given.getOrDefault(top, 0L)) {
                top = gift.from;
            }
        }
        return top;
    }

    /** Diamonds received (charm) or given (rich) per user, over the gifts that pass. */
    private Map<Integer, Long> sums(boolean rich, Predicate<Gift> when) {
        Map<Integer, Long> sums = new HashMap<>();
        for (Gift gift : gifts) {
            if (when.test(gift)) {
                sums.merge(rich ? gift.from : gift.to, gift.diamonds, Long::sum);
            }
        }
        return sums;
    }

    private Reply rankReply(Map<Integer, Long> sums, int me, String datakey) {
        List<Map.Entry<Integer, Long>> sorted = new ArrayList<>(sums.entrySet());
        sorted.sort(Map.Entry.<Integer, Long>comparingByValue().reversed());
        List<Object> list = new ArrayList<>();
        int myRank = 0;
        for (int i = 0; i < sorted.size(); i++) {
            Store.Account account = store.byUid(sorted.get(i).getKey());
            if (account.uid == me) {
                myRank = i + 1;
            }
            list.add(obj("uid", account.uid, "rankId", i + 1, "face", account.face, "nickname", account.nickname,
                    "num", String.valueOf(sorted.get(i).getValue()), "sex", account.sex, "age", account.age,
                    "level", account.level, "lev", account.lev, "rankhide", 0, "constellation", account.constellation,
                    "score", String.valueOf(sorted.get(i).getValue()), "diamonds", String.valueOf(sorted.get(i).getValue())));
        }
        if (list.isEmpty()) {
            return Reply.code(-7001, "暂无数据");
        }
        return Reply.ok().put("datakey", datakey).put("ranklist", list).put("myrank", myRank).put("page", 1);
    }

    private Predicate<Gift> day(int offset) {
        LocalDate day = LocalDate.now().plusDays(offset);
        return gift -> gift.time.toLocalDate().equals(day);
    }

    private Predicate<Gift> week(int lastWeek) {
        LocalDateTime start = weekStart().minusWeeks(lastWeek);
        return gift -> !gift.time.isBefore(start) && gift.time.isBefore(start.plusWeeks(1));
    }

    private Predicate<Gift> month() {
        LocalDateTime start = LocalDate.now().withDayOfMonth(1).atStartOfDay();
        return gift -> !gift.time.isBefore(start);
    }

    /** The province a user's address names, "" for none. */
    private static String province(Store.Account account) {
        for (String[] province : PROVINCES) {
            if (account.addr != null && account.addr.startsWith(province[1])) {
                return province[0];
            }
        }
        return "";
    }

    private void ranks() {
        for (boolean rich : new boolean[]{false, true}) {
            String kind = rich ? "rich" : "charm";
            server.on(rich ? "/rank/rich.html" : "/rank/charm.html", request ->
                    rankReply(sums(rich, gift -> true), request.intParam("uid", 0), kind));
            server.on(rich ? "/rank/dayrich.html" : "/rank/daycharm.html", request ->
                    rankReply(sums(rich, day(request.intParam("day", 0))), request.intParam("uid", 0), kind + "day"));
            server.on(rich ? "/rank/richweek.html" : "/rank/charmweek.html", request ->
                    rankReply(sums(rich, week(request.intParam("lastweek", 0))), request.intParam("uid", 0), kind + "week"));
            server.on(rich ? "/rank/richmon.html" : "/rank/charmmon.html", request ->
                    rankReply(sums(rich, month()), request.intParam("uid", 0), kind + "month"));
        }
        server.on("/rank/ytdcharm.html", request -> rankReply(sums(false, day(-1)), request.intParam("uid", 0), "charmday"));

        server.on("/rank/arealist.html", request -> {
            List<Object> list = new ArrayList<>();
            for (String[] province : PROVINCES) {
                list.add(obj("pid", Integer.parseInt(province[0]), "province", province[1]));
            }
            return Reply.ok().put("list", list);
        });

        // type 1 rich, 2 charm; this month's gifts of the users of the province
        server.on("/rank/area.html", request -> {
            boolean rich = request.intParam("type", 2) == 1;
            String pid = request.param("pid");
            Map<Integer, Long> sums = sums(rich, month());
            sums.keySet().removeIf(uid -> !province(store.byUid(uid)).equals(pid));
            return rankReply(sums, request.intParam("uid", 0), "area" + pid);
        });

        // who gave this user (fid) the most, as the one asking (uid) sees it; hidestatus: 0 below the hiding
        // level, else 2 if they hid from this list, 1 if not
        server.on("/v2/rank/guard.html", request -> {
            int fid = request.intParam("fid", 0);
            int uid = request.intParam("uid", 0);
            return rankReply(guards(fid, uid), uid, "guard" + fid)
                    .put("hidestatus", !canHide(store.byUid(uid)) ? 0 : purse(fid).hidden.contains(uid) ? 2 : 1);
        });
        // the one asking hides from (type 2) or shows again on (type 1) a user's (fid) guard list
        mine("/privilege/guardhide.html", (request, me) -> {
            if (!canHide(me)) {
                return Reply.code(-1, "暂未开通隐身特权");
            }
            if (request.intParam("type", 1) == 2) {
                purse(request.intParam("fid", 0)).hidden.add(me.uid);
            } else {
                purse(request.intParam("fid", 0)).hidden.remove(me.uid);
            }
            return Reply.ok();
        });
        // the owner hides guards of their list: the uids given (allflag 0), or all but those (allflag 1)
        mine("/privilege/batchhide.html", (request, me) -> {
            if (!canHide(me)) {
                return Reply.code(-1, "暂未开通隐身特权");
            }
            List<String> uids = java.util.Arrays.asList(request.param("hideuids").split(","));
            boolean all = request.intParam("allflag", 0) == 1;
            purse(me.uid).hidden.clear();
            for (int giver : givers(me.uid).keySet()) {
                if (all != uids.contains(String.valueOf(giver))) {
                    purse(me.uid).hidden.add(giver);
                }
            }
            return Reply.ok();
        });

        // the guards of a user's page (fid): who gave them most, 20 a page from 0; the top one is their guard
        // (flag 2); hiding from the list is offered from the hiding level on (hidestatus 1, else 0 and the message),
        // and the hidden are left out for others
        mine("/zone/showGuards.html", (request, me) -> {
            int fid = request.intParam("fid", 0);
            Map<Integer, Long> given = guards(fid, me.uid);
            if (given.isEmpty()) {
                return Reply.code(-7001, "暂无守护");
            }
            List<Map.Entry<Integer, Long>> sorted = new ArrayList<>(given.entrySet());
            sorted.sort(Map.Entry.<Integer, Long>comparingByValue().reversed());
            int page = Math.max(0, request.intParam("page", 0));
            List<Object> data = new ArrayList<>();
            for (int i = page * 20; i < Math.min(sorted.size(), (page + 1) * 20); i++) {
                Store.Account account = store.byUid(sorted.get(i).getKey());
                data.add(obj("uid", String.valueOf(account.uid), "face", account.face, "nickname", account.nickname,
                        "num", sorted.get(i).getValue(), "lev", account.lev, "level", account.level,
                        "flag", i == 0 ? "2" : "0", "rankhide", purse(fid).hidden.contains(account.uid) ? 1 : 0));
            }
            return Reply.ok().put("data", data).put("totalpage", (sorted.size() + 19) / 20).put("hidestatus", canHide(me) ? 1 : 0)
                    .put("toastmsg", "暂未开通隐身特权");
        });

        // a room's heat: the diamonds given in it today, by giver
        server.on("/rank/hot.html", request -> {
            int roomId = request.intParam("roomid", 0);
            Reply reply = rankReply(sums(true, day(0).and(gift -> gift.roomId == roomId)), request.intParam("uid", 0), "hot" + roomId);
            List<Object> top = new ArrayList<>();
            long heat = 0;
            for (Gift gift : gifts) {
                if (gift.roomId == roomId && gift.time.toLocalDate().equals(LocalDate.now())) {
                    heat += gift.diamonds;
                }
            }
            Object ranklist = reply.json().get("ranklist");
            if (ranklist != null) {
                for (com.google.gson.JsonElement entry : reply.json().getAsJsonArray("ranklist")) {
                    if (top.size() < 5) {
                        top.add(obj("face", entry.getAsJsonObject().get("face").getAsString()));
                    }
                }
            }
            long countdown = ChronoUnit.SECONDS.between(LocalDateTime.now(), LocalDate.now().plusDays(1).atStartOfDay());
            return reply.put("topfive", top).put("hotResult", obj("score", heat, "rank", 0, "hotDiffValue", "0")).put("countdown", countdown);
        });

        // who shared the room most
        server.on("/rank/share.html", request -> {
            int roomId = request.intParam("roomid", 0);
            Map<Integer, Long> counts = new HashMap<>();
            for (int[] share : shares) {
                if (share[1] == roomId) {
                    counts.merge(share[0], 1L, Long::sum);
                }
            }
            Reply ranks = rankReply(counts, request.intParam("uid", 0), "share" + roomId);
            Object list = ranks.json().has("ranklist") ? Store.GSON.fromJson(ranks.json().get("ranklist"), List.class) : new ArrayList<>();
            return (counts.isEmpty() ? Reply.code(-2, "") : Reply.ok()).put("data", list)
                    .put("totalPage", 1).put("totalCount", counts.size()).put("page", 1);
        });
    }

    // --- sign-in ---
    private Map<String, Object> signDay(int day, long diamonds, boolean signed) {
        return obj("day", day, "signed", signed ? 1 : 0,
                "award", Store.GSON.toJson(java.util.Collections.singletonList(obj("icon", "", "num", diamonds, "type", 0))));
    }

    /** Days signed in a row up to today (or yesterday, when today is not yet signed). */
    private static int streak(TreeSet<LocalDate> signed) {
        LocalDate day = signed.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int streak = 0;
        while (signed.contains(day)) {
            streak++;
            day = day.minusDays(1);
        }
        return streak;
    }

    /** The diamonds day n (1..7) of a week of signing gives: 10, 20, ... 70. */
    private static long signAward(int day) {
        return 10L * day;
    }

    private void signIn() {
        mine("/signed/card.html", (request, me) -> {
            TreeSet<LocalDate> signed = purse(me.uid).signed;
            int streak = streak(signed) % 7;
            boolean today = signed.contains(LocalDate.now());
            int done = today && streak == 0 ? 7 : streak;
            List<Object> list = new ArrayList<>();
            for (int day = 1; day <= 7; day++) {
                list.add(signDay(day, signAward(day), day <= done));
            }
            return Reply.ok().put("list", list).put("signed", today ? 1 : 0).put("totalday", streak(signed));
        });

        mine("/signed/click.html", (request, me) -> {
            Purse purse = purse(me.uid);
            if (purse.signed.contains(LocalDate.now())) {
                return Reply.code(-1, "今天已经签到过了");
            }
            purse.signed.add(LocalDate.now());
            int day = (streak(purse.signed) - 1) % 7 + 1;
            me.diamond = String.valueOf(diamonds(me) + signAward(day));
            return Reply.ok().put("award", java.util.Collections.singletonList(obj("icon", "", "num", signAward(day), "type", 0)))
                    .put("totalday", streak(purse.signed));
        });

        // newcomers: the first 7 days of signing in at all; afterwards -6019
        mine("/signed/newuseraward.html", (request, me) -> newcomerCard(me, false));
        mine("/signed/newuser.html", (request, me) -> newcomerCard(me, true));
    }

    private Reply newcomerCard(Store.Account me, boolean click) {
        Purse purse = purse(me.uid);
        if (purse.newcomerSigned.size() >= 7 && !purse.newcomerSigned.contains(LocalDate.now())) {
            return Reply.code(-6019, "您已不是新人");
        }
        boolean today = purse.newcomerSigned.contains(LocalDate.now());
        if (click) {
            if (today) {
                return Reply.code(-1, "今天已经领取过了");
            }
            purse.newcomerSigned.add(LocalDate.now());
            int day = purse.newcomerSigned.size();
            if (day == 7) {
                purse.mounts.put("7", new Object[]{"新人座驾", System.currentTimeMillis() + 7L * 24 * 3600 * 1000});
            } else {
                me.diamond = String.valueOf(diamonds(me) + 20L * day);
            }
            today = true;
        }
        // the card lists the seven days' awards; a sign's reply, what that sign gave
        List<Object> awards = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            if (!click || day == purse.newcomerSigned.size()) {
                awards.add(day == 7 ? obj("icon", "", "num", 1, "type", 2) : obj("icon", "", "num", 20 * day, "type", 0));
            }
        }
        LocalDate first = purse.newcomerSigned.isEmpty() ? LocalDate.now() : purse.newcomerSigned.first();
        return Reply.ok().put("time", first.plusDays(6).toString()).put("days", purse.newcomerSigned.size())
                .put("awardinfo", awards).put("noticeimg", "").put("signed", today ? 1 : 0);
    }

    // --- verification ---
    private void verification() {
        mine("/user/getUserAuths.html", (request, me) -> {
            Purse purse = purse(me.uid);
            List<Object> result = new ArrayList<>();
            result.add(obj("key", "phoneState", "state", me.phone != null && !me.phone.isEmpty() ? 1 : 0));
            result.add(obj("key", "identityState", "state", purse.idcard));
            result.add(obj("key", "alipayState", "state", 0));
            result.add(obj("key", "weChatState", "state", me.openIds.containsKey(2) ? 1 : 0));
            result.add(obj("key", "sinaState", "state", me.openIds.containsKey(3) ? 1 : 0));
            result.add(obj("key", "creditState", "state", purse.credit ? 1 : 0));
            result.add(obj("key", "videoState", "state", purse.videoAuth == 2 ? 1 : 0));
            return Reply.ok().put("result", result);
        });

        // 1: the real name is verified; -62: in review; -61: not yet
        mine("/user/checkAuthState.html", (request, me) -> {
            int idcard = purse(me.uid).idcard;
            return idcard == 1 ? Reply.ok() : idcard == 2 ? Reply.code(-62, "实名认证审核中") : Reply.code(-61, "未实名认证");
        });

        // an 18-character ID number whose last character may be X
        mine("/user/checkDataFormat.html", (request, me) -> {
            String id = request.param("idnumber");
            return id != null && id.matches("\\d{17}[\\dXx]") ? Reply.ok() : Reply.code(-1, "身份证号码格式不正确");
        });

        mine("/user/identityAuth.html", (request, me) -> {
            if (!request.files.containsKey("idone")) {
                return Reply.code(-1, "请上传身份证照片");
            }
            Purse purse = purse(me.uid);
            purse.idcard = 2;
            purse.realName = request.param("name");
            purse.idNumber = request.param("idnumber");
            return Reply.code(1, "提交成功，请等待审核");
        });

        mine("/user/obtainauthcode.html", (request, me) -> {
            store.sendSms(request.param("phone"));
            return Reply.ok();
        });

        mine("/user/checksubinfo.html", (request, me) -> {
            if (!store.checkSms(request.param("phone"), request.param("yzauthcode"), true)) {
                return Reply.code(-1, "验证码错误");
            }
            Purse purse = purse(me.uid);
            if (purse.idcard != 1 || !request.param("idcard").equals(purse.idNumber)) {
                return Reply.code(-1, "身份信息与实名认证不一致");
            }
            return Reply.ok();
        });

        mine("/third/ali/auth/getAuthUrl.html", (request, me) -> {
            Purse purse = purse(me.uid);
            if (!request.param("id").equals(purse.idNumber)) {
                return Reply.code(-1, "身份信息与实名认证不一致");
            }
            String buzzId = "ZM" + me.uid + System.currentTimeMillis();
            return Reply.ok().put("result", obj("buzzId", buzzId, "url", server.baseUrl() + "/zhima/" + buzzId));
        });

        // the credit check is never passed without the Alipay app
        mine("/third/ali/auth/checkAuth.html", (request, me) -> Reply.ok().put("result", purse(me.uid).credit));

        // call verification state; category 1 voice, 2 video
        mine("/chatWith/authstate/v2.html", (request, me) -> officialState(me));
        mine("/chatWith/applyOfficialAuth/v2.html", (request, me) -> {
            Purse purse = purse(me.uid);
            if (me.phone == null || purse.idcard != 1) {
                // verified or in review already: its state; else not qualified (-3018)
                Reply state = officialState(me);
                return state.json().get("code").getAsInt() == -3002 ? Reply.code(-3018, "请先绑定手机并完成实名认证") : state;
            }
            if (request.intParam("category", 2) == 1) {
                purse.audioAuth = 1;
            } else {
                purse.videoAuth = 1;
            }
            return Reply.code(1, "申请已提交，请等待审核");
        });
    }

    private Reply officialState(Store.Account me) {
        Purse purse = purse(me.uid);
        if (purse.videoAuth == 2) {
            return Reply.code(-3016, "已通过认证");
        }
        if (purse.videoAuth == 1) {
            return Reply.code(-3017, "认证审核中");
        }
        boolean phone = me.phone != null && !me.phone.isEmpty();
        Map<String, Object> data = obj("phone", phone ? 1 : 0, "idcard", purse.idcard == 1 ? 1 : 0, "video", 0,
                "readyitem", phone && purse.idcard == 1 ? "1" : "0");
        return (phone && purse.idcard == 1 ? Reply.ok() : Reply.code(-3002, "请先完成认证")).put("data", data);
    }

    // --- 1-to-1 call prices and switches ---
    static final int[][] AUDIO_PRICES = {{1, 10}, {2, 20}, {3, 30}};
    static final int[][] VIDEO_PRICES = {{1, 10}, {2, 30}, {3, 60}};

    static int price(int[][] prices, int pid) {
        for (int[] price : prices) {
            if (price[0] == pid) {
                return price[1];
            }
        }
        return -1;
    }

    private void calls() {
        mine("/chatWith/getChatWithConfig.html", (request, me) -> {
            Store.Account user = store.byUid(request.intParam("userid", me.uid));
            Purse purse = purse(user.uid);
            return Reply.ok().put("time", 0).put("result", obj("videomatch", purse.videoMatch,
                    "uid", user.uid, "audioSwitch", purse.audioSwitch, "audioPrice", price(AUDIO_PRICES, purse.audioPriceId),
                    "videoPrice", price(VIDEO_PRICES, purse.videoPriceId), "videoSwitch", purse.videoSwitch, "updateTime", "",
                    "audioAuthState", purse.audioAuth, "defaultType", purse.defaultType, "videoAuthState", purse.videoAuth));
        });

        mine("/chatWith/pricelist.html", (request, me) -> {
            List<Object> audio = new ArrayList<>();
            List<Object> video = new ArrayList<>();
            for (int[] price : AUDIO_PRICES) {
                audio.add(obj("nexttips", "", "times", 0, "pid", price[0], "price", price[1], "pricetype", 1));
            }
            for (int[] price : VIDEO_PRICES) {
                video.add(obj("nexttips", "", "times", 0, "pid", price[0], "price", price[1], "pricetype", 2));
            }
            return Reply.ok().put("audiolist", audio).put("videolist", video);
        });

        // the switches come on before the call verification (which asks for them)
        mine("/chatWith/setting_v2.html", (request, me) -> {
            Purse purse = purse(me.uid);
            int audioPrice = request.intParam("audioPriceId", purse.audioPriceId);
            int videoPrice = request.intParam("videoPriceId", purse.videoPriceId);
            if (price(AUDIO_PRICES, audioPrice) < 0 || price(VIDEO_PRICES, videoPrice) < 0) {
                return Reply.code(-1, "价格不存在");
            }
            purse.audioSwitch = request.intParam("audioSwitch", purse.audioSwitch);
            purse.videoSwitch = request.intParam("videoSwitch", purse.videoSwitch);
            purse.audioPriceId = audioPrice;
            purse.videoPriceId = videoPrice;
            purse.defaultType = request.intParam("defaultType", purse.defaultType);
            return Reply.code(1, "设置成功");
        });

        mine("/chatWith/matchswitch", (request, me) -> {
            Purse purse = purse(me.uid);
            if (purse.videoAuth != 2) {
                return Reply.code(-1, "请先完成视频认证");
            }
            purse.videoMatch = request.intParam("type", 0);
            return Reply.ok();
        });
    }

    // --- subscriptions of anchors' live hours ---
    private Map<String, Object> anchor(Store.Account anchor, String hour, boolean subscribed) {
        return obj("age", anchor.age, "itemType", 0, "appearanceState", 0, "coverUrl", anchor.face, "liveState", 0, "hot", 0,
                "subscribeState", subscribed ? 1 : 0, "nickName", anchor.nickname, "city", anchor.addr, "sex", anchor.sex,
                "lastLiveTime", 0, "startTime", hour, "subscribeNum", subscribers(anchor.uid), "uid", anchor.uid);
    }

    private int subscribers(int anchor) {
        int count = 0;
        for (Purse purse : purses.values()) {
            if (purse.subscriptions.containsKey(anchor)) {
                count++;
            }
        }
        return count;
    }

    private void subscriptions() {
        mine("/anchorSubscribe/addSubscribe.html", (request, me) -> {
            Store.Account anchor = store.byUid(request.intParam("aid", 0));
            if (anchor == null || anchor == me) {
                return Reply.code(-1, "不能预约");
            }
            purse(me.uid).subscriptions.put(anchor.uid, request.param("hourTime"));
            return Reply.code(1, "预约成功");
        });

        mine("/anchorSubscribe/removeSubscribe.html", (request, me) ->
                purse(me.uid).subscriptions.remove(request.intParam("aid", 0)) != null ? Reply.ok() : Reply.code(-1, "未预约"));

        mine("/anchorSubscribe/getMySubscribe.html", (request, me) -> {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, String> subscription : purse(me.uid).subscriptions.entrySet()) {
                list.add(anchor(store.byUid(subscription.getKey()), subscription.getValue(), true));
            }
            return Reply.ok().put("list", list).put("time", String.valueOf(System.currentTimeMillis()));
        });

        // the anchors others subscribed to, by hour
        mine("/anchorSubscribe/get.html", (request, me) -> {
            Map<String, List<Object>> hours = new java.util.TreeMap<>();
            for (Store.Account anchor : store.accounts()) {
                for (Map.Entry<Integer, Purse> purse : purses.entrySet()) {
                    String hour = purse.getValue().subscriptions.get(anchor.uid);
                    if (hour != null && purse.getKey() != me.uid) {
                        hours.computeIfAbsent(hour, h -> new ArrayList<>())
                                .add(anchor(anchor, hour, purse(me.uid).subscriptions.containsKey(anchor.uid)));
                        break;
                    }
                }
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, List<Object>> hour : hours.entrySet()) {
                list.add(obj("list", hour.getValue(), "time", hour.getKey()));
            }
            return Reply.ok().put("list", list);
        });
    }

    // --- mounts ---
    private Reply mountList(Store.Account user, boolean own) {
        Purse purse = purse(user.uid);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Object[]> mount : purse.mounts.entrySet()) {
            long expiry = (Long) mount.getValue()[1];
            list.add(obj("status", mount.getKey().equals(purse.mount) ? 1 : 0, "currency", "钻石", "gettype", "签到奖励",
                    "mid", mount.getKey(), "mname", mount.getValue()[0], "price", 0, "resource", mountImage(mount.getKey()),
                    "exptime", expiry == 0 ? 0 : expiry < System.currentTimeMillis() ? -1 : expiry - System.currentTimeMillis(),
                    "uid", user.uid));
        }
        return (list.isEmpty() ? Reply.code(-2, "") : Reply.ok()).put("show", own ? 1 : 0).put("list", list);
    }

    private void mounts() {
        mine("/zone/vehicle.html", (request, me) -> mountList(me, true));
        mine("/zone/othervehicle.html", (request, me) -> {
            Store.Account other = store.byUid(request.intParam("fid", 0));
            return other == null ? Reply.code(-1, "用户不存在") : mountList(other, false);
        });

        // state 1 rides the mount, 0 parks it
        mine("/zone/changevehicle/v2.html", (request, me) -> {
            Purse purse = purse(me.uid);
            String mid = request.param("mid");
            Object[] mount = purse.mounts.get(mid);
            if (mount == null) {
                return Reply.code(-1, "没有这个座驾");
            }
            long expiry = (Long) mount[1];
            if (expiry != 0 && expiry < System.currentTimeMillis()) {
                return Reply.code(-1, "座驾已过期");
            }
            purse.mount = request.intParam("state", 1) == 1 ? mid : mid.equals(purse.mount) ? null : purse.mount;
            return Reply.ok();
        });
    }

    // --- lucky draw: type 1 primary (10 diamonds a draw), 2 advanced (100) ---
    private static final String[][] PRIZES = {{"1", "玫瑰", "1"}, {"2", "跑车", "50"}, {"3", "城堡", "200"}, {"4", "钻石", "5"}};

    private void luckyDraw() {
        mine("/turntable/prizelist", (request, me) -> {
            int type = request.intParam("type", 1);
            List<Object> list = new ArrayList<>();
            for (String[] prize : PRIZES) {
                list.add(obj("pid", Integer.parseInt(prize[0]), "type", 1, "image", "", "subimage", "", "expiretime", 7,
                        "showrich", Integer.parseInt(prize[2]), "giftnums", 1));
            }
            int price = type == 2 ? 100 : 10;
            return Reply.ok().put("listversion", 1).put("data", obj("threshold", 0, "list", list,
                    "pricesetting", obj("singleprice", obj("price", price), "batchprice", obj("price", price * 10))));
        });

        // grade: 1 a single draw, 10 a batch; each draw costs the price and earns a store point
        mine("/turntable/lottery", (request, me) -> {
            if (request.intParam("listversion", 1) != 1) {
                return Reply.code(-203, "奖池已更新");
            }
            int draws = request.intParam("grade", 1) == 10 ? 10 : 1;
            long cost = (request.intParam("type", 1) == 2 ? 100L : 10L) * draws;
            if (diamonds(me) < cost) {
                return Reply.code(NOT_ENOUGH_DIAMONDS, "钻石不足");
            }
            me.diamond = String.valueOf(diamonds(me) - cost);
            purse(me.uid).points += draws;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < draws; i++) {
                String[] prize = PRIZES[random.nextInt(PRIZES.length)];
                list.add(obj("pid", Integer.parseInt(prize[0]), "type", 1, "grade", 1, "giftname", prize[1], "image", "",
                        "subimage", "", "expiretime", 7, "showrich", Integer.parseInt(prize[2]), "giftnums", 1));
            }
            return Reply.ok().put("data", obj("diamond", me.diamond, "list", list));
        });

        // the store: prizes for store points (points = the cost)
        mine("/turntable/giftshop", (request, me) -> {
            List<Object> list = new ArrayList<>();
            for (String[] prize : PRIZES) {
                list.add(obj("image", "", "expiretime", 7, "pernums", 1, "pid", Integer.parseInt(prize[0]), "type", 1, "subimage", "",
                        "finishnums", 0, "totalnums", -1, "cid", Integer.parseInt(prize[0]), "giftname", prize[1],
                        "points", Integer.parseInt(prize[0]) * 5, "unitnums", 1, "exchangenums", -1));
            }
            return Reply.ok().put("data", obj("cleartime", LocalDate.now().plusMonths(1).withDayOfMonth(1).atStartOfDay()
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), "list", list, "point", purse(me.uid).points));
        });

        mine("/turntable/exchange", (request, me) -> {
            int pid = request.intParam("pid", 0);
            int nums = Math.max(1, request.intParam("nums", 1));
            if (pid < 1 || pid > PRIZES.length) {
                return Reply.code(-1, "商品不存在");
            }
            int cost = pid * 5 * nums;
            Purse purse = purse(me.uid);
            if (purse.points < cost) {
                return Reply.code(-1, "积分不足");
            }
            purse.points -= cost;
            return Reply.ok();
        });

        server.on("/turntable/shoprule", request -> Reply.ok().put("data", java.util.Arrays.asList(
                "每次抽奖获得 1 积分", "积分可在仓库兑换礼物", "积分每月 1 日清零")));
        server.on("/turntable/noticeinfo", request -> Reply.ok().put("data", new ArrayList<>()));
    }

    // --- chat red packets: sent to one user, opened by them ---
    public static class ChatPacket {
        public String bonusid;
        public int from;
        public int to;
        public long diamonds;
        public String password;
        public String content;
        public long time;
        public boolean opened;
        public long openedTime;
    }

    public final Map<String, ChatPacket> chatPackets = new LinkedHashMap<>();

    private void chatRedPackets() {
        mine("/gift/sendbonus.html", (request, me) -> {
            Store.Account to = store.byUid(request.intParam("fid", 0));
            long diamonds = (long) Float.parseFloat(request.param("num"));
            if (to == null || diamonds <= 0) {
                return Reply.code(-1, "红包参数错误");
            }
            if (diamonds(me) < diamonds) {
                return Reply.code(NOT_ENOUGH_DIAMONDS, "钻石不足");
            }
            me.diamond = String.valueOf(diamonds(me) - diamonds);
            ChatPacket packet = new ChatPacket();
            packet.bonusid = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            packet.from = me.uid;
            packet.to = to.uid;
            packet.diamonds = diamonds;
            packet.password = request.param("pwd");
            packet.content = request.param("msg");
            packet.time = System.currentTimeMillis();
            chatPackets.put(packet.bonusid, packet);
            return Reply.ok().put("bonusid", packet.bonusid)
                    .put("cv", obj("changed", obj("diamond", diamonds(me), "coin", me.gold)));
        });

        mine("/gift/getbonus.html", (request, me) -> {
            ChatPacket packet = chatPackets.get(request.param("bonusid"));
            if (packet == null || packet.to != me.uid) {
                return Reply.code(-1, "红包不存在");
            }
            if (packet.opened) {
                return Reply.code(-2, "红包已领取");
            }
            if (packet.password != null && !packet.password.isEmpty() && !packet.password.equals(request.param("pwd"))) {
                return Reply.code(-1, "口令不正确");
            }
            packet.opened = true;
            packet.openedTime = System.currentTimeMillis();
            me.diamond = String.valueOf(diamonds(me) + packet.diamonds);
            return Reply.ok();
        });

        mine("/gift/getbonusinfo.html", (request, me) -> {
            ChatPacket packet = chatPackets.get(request.param("bonusid"));
            if (packet == null || packet.from != me.uid && packet.to != me.uid) {
                return Reply.code(-1, "红包不存在");
            }
            return Reply.ok().put("bouns", obj("fid", packet.to, "uid", packet.from, "bid", packet.bonusid,
                    "overtime", packet.time + 24 * 3600 * 1000L, "state", packet.opened ? 1 : 0, "password", packet.password,
                    "num", packet.diamonds, "type", packet.password == null || packet.password.isEmpty() ? 0 : 1,
                    "content", packet.content));
        });
    }

    // --- the web pages these jobs open ---
    private void pages() {
        server.on("/charm/withdraw/index.html", request -> {
            Store.Account me = request.account();
            return Reply.html("<html><body><h3>我的收益</h3><p>" + (me == null ? "未登录" : charm(me.uid, null) + " 收益钻石")
                    + "</p></body></html>");
        });
        server.on("/turntable/index.html", request -> Reply.html("<html><body><h3>幸运转盘</h3></body></html>"));
        server.on("/share/store.html", request -> Reply.html("<html><body><h3>座驾商城</h3></body></html>"));
        // 联系客服 on the pay result: customer service is the 客服 item on my page, a chat with it
        server.on("/redirect/concat.html", request -> Reply.html(FixedPages.page("联系客服",
                "<p>充值或支付遇到问题，请在“我的”页点“" + modules.get("SERVICE") + "”，在聊天中给客服留言。</p>")));
        // withdrawing needs the phone, the real name and the credit verified; the page's buttons
        // ask the app for them (cid 12: jump 1 phone, 2 real name, 5 credit)
        server.on("/charm/withdraw/index2.html", request -> Reply.html("<html><body><h3>我要提现</h3>"
                + "<button onclick=\"ixnetor.appCollaboration(JSON.stringify({cid:12,data:{jump:1}}))\">绑定手机</button>"
                + "<button onclick=\"ixnetor.appCollaboration(JSON.stringify({cid:12,data:{jump:2}}))\">实名认证</button>"
                + "<button onclick=\"ixnetor.appCollaboration(JSON.stringify({cid:12,data:{jump:5}}))\">芝麻信用</button>"
                + "</body></html>"));

        // the records and balances of the user the page is opened for (the uid and token the app adds)
        server.on("/withdraw/recharge.html", request -> userPage(request, "充值记录", "你的充值订单。", me -> {
            List<String> list = new ArrayList<>();
            for (Order order : orders.values()) {
                if (order.uid == me.uid) {
                    list.add("订单 " + order.orderid + " ￥" + String.format("%.2f", order.amount / 100.0) + (order.paid ? " 已支付" : " 未支付"));
                }
            }
            return list;
        }));
        server.on("/Yabo/expenses/trade.html", request -> userPage(request, "消费记录", "你的钻石收支：送出的礼物和宅券兑换的钻石。", me ->
                join(giftLines(me.uid, true, "送礼给%s -%d钻石"), exchangeLines(me.uid, "宅券兑换 +%d钻石"))));
        server.on("/withdraw/record.html", request -> userPage(request, "提现记录", "你的收益（宅券）取出的记录：兑换成钻石。", me ->
                exchangeLines(me.uid, "兑换钻石 -%d券")));
        server.on("/withdraw/bondsdetail.html", request -> userPage(request, "券明细", "你的宅券收入（收到的礼物）和支出（兑换钻石）。", me ->
                join(giftLines(me.uid, false, "%s送的礼物 +%d券"), exchangeLines(me.uid, "兑换钻石 -%d券"))));
        server.on("/withdraw/bonds.html", request -> userPage(request, "礼物记录", "你收到的礼物，每 1 钻石的礼物计 1 宅券。", me ->
                giftLines(me.uid, false, "%s送的礼物 +%d券")));
        server.on("/withdraw/bond.html", request -> userPage(request, "兑换", "用宅券兑换钻石，1 宅券换 1 钻石。你的余额：", me ->
                java.util.Arrays.asList("宅券 " + bonds(me.uid), "钻石 " + me.diamond)));
        server.on("/withdraw/coin.html", request -> userPage(request, "兑换宅币", "用钻石兑换宅币。你的余额：", me ->
                java.util.Arrays.asList("钻石 " + me.diamond, "宅币 " + me.gold)));

        // the invite levels (inviteLevel) and income shares (inviteIncome), in words
        server.on("/page/69.html", request -> Reply.html(FixedPages.page("分享样式标准",
                "<p>分享你的邀请链接或二维码，好友由此注册即成为你邀请的人。</p>"
                        + "<p>每邀请 3 人，宅级别升一级，最高 Lv5。</p>"
                        + "<p>你邀请的人送出礼物，你得其钻石的 10%；他们邀请的人送出礼物，你得 5%。</p>")));
        for (int level = 1; level <= 5; level++) {
            String title = "宅级别 Lv" + level;
            String need = level == 1 ? "注册即是 Lv1。" : "邀请满 " + 3 * (level - 1) + " 人即达到 Lv" + level + "。";
            server.on("/page/" + (62 + level) + ".html", request -> Reply.html(FixedPages.page(title, "<p>" + need + "</p>")));
        }
    }

    /**
     * A page of the user it is opened for (the uid and token): what it is for, then its lines
     * from the store.
     */
    private Reply userPage(Request request, String title, String about, java.util.function.Function<Store.Account, List<String>> lines) {
        Store.Account me = request.account();
        if (me == null) {
            return Reply.html(FixedPages.page(title, "<p>" + about + "</p><p>未登录</p>"));
        }
        List<String> list;
        synchronized (this) {
            list = lines.apply(me);
        }
        return Reply.html(FixedPages.page(title, "<p>" + about + "</p>"
                + (list.isEmpty() ? "<p>暂无记录</p>" : "<ul><li>" + String.join("</li><li>", list) + "</li></ul>")));
    }

    /** The gifts the user gave (or got): the time, then the text with the other one's name and the diamonds. */
    private List<String> giftLines(int uid, boolean given, String text) {
        List<String> list = new ArrayList<>();
        for (Gift gift : gifts) {
            if ((given ? gift.from : gift.to) == uid) {
                list.add(time(gift.time) + " " + String.format(text, store.byUid(given ? gift.to : gift.from).nickname, gift.diamonds));
            }
        }
        return list;
    }

    /** The user's exchanges of coupons for diamonds: the time, then the text with the number. */
    private List<String> exchangeLines(int uid, String text) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<LocalDateTime, Long> exchange : purse(uid).exchanges.entrySet()) {
            list.add(time(exchange.getKey()) + " " + String.format(text, exchange.getValue()));
        }
        return list;
    }

    /** Two lists of lines that begin with their time, in time order. */
    private static List<String> join(List<String> one, List<String> other) {
        one.addAll(other);
        java.util.Collections.sort(one);
        return one;
    }
}
