// Stand-in for the app server's start and account endpoints (net/HttpUrls): app state, server
// list, IM address, sign-up, log-in and log-out, SMS codes, passwords, phone binding, third-party
// accounts, the own profile, friends and blacklist, settings, youth mode, update check, the
// recommended anchors and the web pages the account screens open.
package com.ixnetor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixnetor.stubserver.StubServer.Reply;
import com.ixnetor.stubserver.StubServer.Request;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class StartEndpoints implements StubServer.Part {
    private StubServer server;
    /** the newest release: version code, title, text, enforced; none until published */
    private int releaseVersion = -1;
    private String releaseTitle;
    private String releaseText;
    private boolean releaseEnforced;
    /** fields of the user config (RespUserConfig) that parts set */
    public final Map<String, Object> userConfig = new LinkedHashMap<>();
    /** the feature switches (SW_NEWUSER_AWARD: newcomer rewards, SW_ROOM_GUIDE_CONTROL: room guide), "1" on */
    public final Map<String, String> switches = new LinkedHashMap<>();
    /** the slider checks given out: id to the phone that asked for a code, and to the gap's left edge */
    private final Map<String, String> puzzlePhones = new ConcurrentHashMap<>();
    private final Map<String, Integer> puzzleGaps = new ConcurrentHashMap<>();
    private final Random random = new Random();

    /** Publishes a newer app version, which the update check then offers (enforced: must update). */
    public void publishRelease(int versionCode, String title, String text, boolean enforced) {
        server.on("/update/download/" + versionCode + ".apk",
                request -> Reply.bytes(apk(versionCode), "application/vnd.android.package-archive"));
        releaseVersion = versionCode;
        releaseTitle = title;
        releaseText = text;
        releaseEnforced = enforced;
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        final Store store = server.store;

        // 版本审核状态: the newest version in review is later than this build (30600), so the app
        // is not in review mode
        server.on("/notify/getKeyMapValue.html", "key", "miren_version", request -> Reply.ok().put("androidVersion", 30601));

        server.on("/update/server.html", request -> {
            JsonArray servers = new JsonArray();
            servers.add(server.serverEntity());
            JsonObject wechat = new JsonObject();
            wechat.addProperty("account", "ixnetor_kefu");
            wechat.addProperty("name", "ixnetor_kefu");
            return Reply.ok().put("servers", servers).put("wechat", wechat);
        });

        server.onUser("/sync/scoket.html", (request, me) -> {
            return Reply.ok().put("ip", server.im.ip()).put("port", server.im.port()).put("pwd", me.token);
        });

        server.onUser("/sync/me.html", (request, me) -> {
            JsonObject config = new JsonObject();
            config.addProperty("compress", 0);
            config.addProperty("level", me.level);
            JsonObject data = new JsonObject();
            data.addProperty("uid", me.uid);
            data.addProperty("birth", me.birth);
            data.addProperty("constellation", me.constellation);
            data.add("auth", new JsonArray());
            server.part(SocialEndpoints.class).familyData(me, data);
            // the earnings (coupons) held, which the income and exchange pages show
            JsonObject user = user(me);
            String bonds = String.valueOf(server.part(WalletEndpoints.class).bonds(me.uid));
            user.addProperty("bonds", bonds);
            user.addProperty("activebonds", bonds);
            return Reply.ok().put("config", config).put("user", user).put("data", data);
        });

        // --- log in, sign up, log out ---
        server.on("/account/user/login.html", request -> {
            Store.Account account = store.byPhone(request.param("phone"));
            if (account == null) {
                return Reply.code(-1, "该手机号还没有注册");
            }
            if (!account.password.equals(request.param("password"))) {
                return Reply.code(-1, "密码错误");
            }
            return loginReply(account);
        });

        server.on("/account/user/regcap.html", request -> {
            String phone = request.param("phone");
            if (store.byPhone(phone) != null) {
                return Reply.code(-103, "该手机号已注册，请直接登录");
            }
            return sendCode(phone);
        });

        server.on("/account/user/checkcode.html", request ->
                store.checkSms(request.param("phone"), request.param("verifycode"), false)
                        ? Reply.ok() : Reply.code(-1, "验证码错误"));

        server.on("/account/user/reg.html", request -> {
            String phone = request.param("phone");
            if (store.byPhone(phone) != null) {
                return Reply.code(-103, "该手机号已注册，请直接登录");
            }
            if (!store.checkSms(phone, request.param("verifycode"), true)) {
                return Reply.code(-1, "验证码错误");
            }
            Store.Account account = store.register(phone, request.param("password"),
                    request.param("nickname"), request.intParam("sex", 0));
            saveFace(account, request.files.get("face"));
            store.login(account);
            return Reply.ok().put("uid", String.valueOf(account.uid)).put("token", account.token).put("pwd", account.token);
        });

        server.on("/user/reginv.html", request -> {
            String phone = store.takeInvite(request.param("hash"));
            if (phone == null) {
                return Reply.code(-1, "邀请已失效");
            }
            Store.Account account = store.byPhone(phone);
            if (account == null) {
                account = store.register(phone, null, "用户" + phone.substring(phone.length() - 4), 0);
            }
            store.login(account);
            return Reply.ok().put("uid", String.valueOf(account.uid)).put("token", account.token);
        });

        server.on("/account/logout.html", request -> {
            Store.Account me = request.account();
            if (me != null) {
                me.token = null;
            }
            return Reply.ok();
        });

        // --- passwords and phone ---
        server.on("/account/user/findpwdcap.html", request -> {
            String phone = request.param("phone");
            if (store.byPhone(phone) == null) {
                return Reply.code(-1, "该手机号还没有注册");
            }
            return sendCode(phone);
        });

        server.on("/account/user/resetpassword.html", request -> {
            Store.Account account = store.byPhone(request.param("phone"));
            if (account == null) {
                return Reply.code(-1, "该手机号还没有注册");
            }
            if (!store.checkSms(account.phone, request.param("verifycode"), true)) {
                return Reply.code(-1, "验证码错误");
            }
            account.password = request.param("password");
            return Reply.code(1, "密码已重置");
        });

        server.onUser("/setting/updatecode.html", (request, me) -> {
            if (me.password == null || !me.password.equals(request.param("pwd"))) {
                return Reply.code(-1, "原密码错误");
            }
            me.password = request.param("newpwd");
            return Reply.code(1, "修改成功");
        });

        server.onUser("/user/getBindCap.html", (request, me) -> {
            Store.Account owner = store.byPhone(request.param("phone"));
            if (owner != null && owner != me) {
                return Reply.code(-1, "该手机号已绑定其他账号");
            }
            return sendCode(request.param("phone"));
        });

        server.onUser("/user/bindPhone.html", (request, me) -> {
            String phone = request.param("phone");
            if (!store.checkSms(phone, request.param("captcha"), true)) {
                return Reply.code(-1, "验证码错误");
            }
            me.phone = phone;
            me.password = request.param("pwd");
            return Reply.code(1, "绑定成功");
        });

        // --- the slider check (AWWDialogFragment) before a code while the phone's last one is unused ---
        // The picture is 300m x 150m px (m 2: 600 x 300) and the piece 55m x 45m px, at the gap's
        // top y; the app sends the id (32 hex digits) with the piece's left edge in the picture's
        // pixels after it.
        server.on("/captcha/slide/get", request -> {
            String id = UUID.randomUUID().toString().replace("-", "");
            int x = 160 + random.nextInt(331);
            int y = random.nextInt(211);
            puzzlePhones.put(id, request.param("phone"));
            puzzleGaps.put(id, x);
            BufferedImage background = picture(600, 300, 0x90CAF9);
            Graphics gap = background.getGraphics();
            gap.setColor(new Color(0x455A64));
            gap.fillRect(x, y, 110, 90);
            return Reply.ok().put("id", id).put("background", base64Png(background))
                    .put("cover", base64Png(picture(110, 90, 0xFF9800))).put("y", String.valueOf(y)).put("m", "2");
        });

        server.on("/captcha/slide/check", request -> {
            String id = request.param("data").substring(0, 32);
            Integer gap = puzzleGaps.get(id);
            if (gap == null) {
                return Reply.code(-305, "验证已失效，请重新验证");
            }
            if (Math.abs(Integer.parseInt(request.param("data").substring(32)) - gap) > 5) {
                return Reply.code(-1, "验证失败");
            }
            puzzleGaps.remove(id);
            // checktype says which code (3 sign-up, 4 phone binding, 5 password reset): the store
            // keeps one code a phone, which each of them checks
            store.sendSms(puzzlePhones.remove(id));
            return Reply.ok();
        });

        // --- third-party accounts (QQ 1, WeChat 2, Weibo 3) ---
        server.on("/third/login.html", request -> {
            Store.Account account = store.byOpenId(request.intParam("opentype", 0), request.param("openid"));
            if (account == null) {
                return Reply.code(-26, "请完善资料");
            }
            return loginReply(account);
        });

        server.on("/third/reg.html", request -> {
            int openType = request.intParam("opentype", 0);
            String openId = request.param("openid");
            if (store.byOpenId(openType, openId) != null) {
                return Reply.code(-1, "该账号已注册");
            }
            Store.Account account = store.register(request.param("phone"), null, request.param("nickname"), request.intParam("sex", 0));
            account.openIds.put(openType, openId);
            if (request.files.containsKey("face")) {
                saveFace(account, request.files.get("face"));
            } else if (request.param("facepath") != null) {
                account.face = request.param("facepath");
            }
            store.login(account);
            return Reply.ok().put("uid", String.valueOf(account.uid)).put("token", account.token).put("pwd", account.token);
        });

        server.onUser("/third/getaccount.html", (request, me) -> {
            JsonArray accounts = new JsonArray();
            for (Map.Entry<Integer, String> open : me.openIds.entrySet()) {
                JsonObject account = new JsonObject();
                account.addProperty("openType", open.getKey());
                account.addProperty("openId", open.getValue());
                account.addProperty("nickname", me.nickname);
                account.addProperty("facePath", me.face);
                account.addProperty("phone", me.phone);
                account.addProperty("uid", me.uid);
                accounts.add(account);
            }
            return Reply.ok().put("uid", me.uid).put("account", accounts);
        });

        server.onUser("/third/bindaccount.html", (request, me) -> {
            int openType = request.intParam("opentype", 0);
            Store.Account owner = store.byOpenId(openType, request.param("openid"));
            if (owner != null && owner != me) {
                return Reply.code(-1, "该账号已绑定其他用户");
            }
            me.openIds.put(openType, request.param("openid"));
            return Reply.ok();
        });

        server.onUser("/third/unbind.html", (request, me) -> {
            if (me.phone == null) {
                return Reply.code(-1, "请先绑定手机号");
            }
            me.openIds.remove(request.intParam("openType", 0));
            return Reply.ok().put("info", "解绑成功");
        });

        // --- friends and blacklist ---
        server.onUser("/sync/friend.html", (request, me) -> {
            JsonArray friends = new JsonArray();
            for (Integer uid : me.friends.keySet()) {
                Store.Account friend = store.byUid(uid);
                JsonObject info = new JsonObject();
                info.addProperty("uid", String.valueOf(uid));
                info.addProperty("nickname", friend.nickname);
                info.addProperty("markname", me.remarks.getOrDefault(uid, ""));
                info.addProperty("face", friend.face);
                info.addProperty("sex", friend.sex);
                info.addProperty("age", friend.age);
                info.addProperty("level", friend.level);
                info.addProperty("lev", friend.lev);
                info.addProperty("constellation", friend.constellation);
                friends.add(info);
            }
            return Reply.ok().put("friends", friends);
        });

        server.onUser("/friend/set.html", (request, me) -> {
            JsonArray sets = new JsonArray();
            for (String[] set : new String[][]{{"1", "好友"}, {"666", "黑名单"}, {"999", "黑名单"}}) {
                JsonObject info = new JsonObject();
                info.addProperty("setId", set[0]);
                info.addProperty("setName", set[1]);
                JsonArray uids = new JsonArray();
                for (Map.Entry<Integer, String> friend : me.friends.entrySet()) {
                    if (friend.getValue().equals(set[0])) {
                        uids.add(String.valueOf(friend.getKey()));
                    }
                }
                info.add("friends", uids);
                sets.add(info);
            }
            return Reply.ok().put("result", sets);
        });

        server.onUser("/friend/black.html", (request, me) -> {
            int fid = request.intParam("fid", 0);
            if (store.byUid(fid) == null) {
                return Reply.code(-1, "用户不存在");
            }
            String group = me.friends.get(fid);
            if (group != null && !group.equals("666") && !group.equals("999")) {
                me.groupBeforeBlack.put(fid, group);
            }
            me.friends.put(fid, group != null ? "666" : "999");
            return Reply.ok().put("setid", me.friends.get(fid));
        });

        server.onUser("/friend/cancel/black.html", (request, me) -> {
            int fid = request.intParam("fid", 0);
            String group = me.friends.get(fid);
            if (group == null || !group.equals("666") && !group.equals("999")) {
                return Reply.code(-1, "对方不在黑名单中");
            }
            String before = me.groupBeforeBlack.remove(fid);
            if (before == null) {
                me.friends.remove(fid);
            } else {
                me.friends.put(fid, before);
            }
            return Reply.ok().put("setid", before);
        });

        // --- settings ---
        server.onUser("/setting/faceeyeconfig.html", (request, me) -> {
            me.bigEyesSlimFace = request.intParam("type", 0);
            return Reply.ok();
        });

        server.onUser("/user/setShowNearby.html", (request, me) -> {
            me.showNearby = request.intParam("show", 0);
            return Reply.ok();
        });

        server.onUser("/setting/hideinv.html", (request, me) -> {
            me.invflag = request.intParam("type", me.invflag);
            return Reply.ok();
        });

        // the user's feature settings: pictures and media shown in chat, and what the parts put in userConfig
        userConfig.put("mediaControl", Store.GSON.fromJson("{\"isfree\":0,\"showMedia\":1,\"zoneshowMedia\":1}", JsonObject.class));
        server.on("/setting/config.html", request -> {
            if (request.account() == null) {
                return Reply.authFail();
            }
            Reply reply = Reply.ok();
            userConfig.forEach(reply::put);
            return LiveEndpoints.userConfig(server, reply);
        });

        switches.put("SW_NEWUSER_AWARD", "0");
        switches.put("SW_ROOM_GUIDE_CONTROL", "0");
        server.on("/update/function/switch.html", request -> Reply.ok().put("switchmap", switches));

        // --- youth mode ---
        server.onUser("/child/open.html", (request, me) -> {
            me.childMode = 2;
            me.childPassword = request.param("pwd");
            return Reply.ok();
        });

        server.onUser("/child/verpwd.html", (request, me) -> {
            return childPassword(me, request.param("pwd")) ? Reply.ok() : Reply.code(-1, "密码错误");
        });

        server.onUser("/child/close.html", (request, me) -> {
            if (!childPassword(me, request.param("pwd"))) {
                return Reply.code(-1, "密码错误");
            }
            me.childMode = 1;
            return Reply.ok();
        });

        server.onUser("/child/updatepwd.html", (request, me) -> {
            if (!childPassword(me, request.param("oldpwd"))) {
                return Reply.code(-1, "密码错误");
            }
            me.childPassword = request.param("pwd");
            return Reply.ok();
        });

        server.on("/child/home.html", request -> {
            JsonArray list = new JsonArray();
            String[] titles = {"自然探索", "科学小实验", "动物世界", "趣味数学"};
            for (int i = 0; i < titles.length; i++) {
                JsonObject video = new JsonObject();
                video.addProperty("title", titles[i]);
                video.addProperty("img", "");
                video.addProperty("url", server.baseUrl() + "/child/video/" + (i + 1) + ".mp4");
                list.add(video);
            }
            return Reply.ok().put("list", list);
        });

        // --- update check ---
        server.on("/update/yz", request -> {
            if (releaseVersion <= request.intParam("appversion", 0)) {
                return Reply.code(-21, "已是最新版本");
            }
            JsonObject result = new JsonObject();
            result.addProperty("title", releaseTitle);
            result.addProperty("text", releaseText);
            result.addProperty("downurl", server.baseUrl() + "/update/download/" + releaseVersion + ".apk");
            result.addProperty("enforce", releaseEnforced ? 1 : 0);
            return Reply.ok().put("result", result);
        });

        // --- hot data: what the app keeps between starts, fetched again when its md5 changed ---
        server.on("/setting/settingupdate.html", request -> Reply.ok()
                .put("level", !levels().get("levelMd5").getAsString().equals(request.param("levelMd5")))
                .put("recharge", !rechargePackages().get("md5").getAsString().equals(request.param("rechargeMd5"))));

        server.on("/setting/level.html", request -> {
            Reply reply = Reply.ok();
            for (Map.Entry<String, com.google.gson.JsonElement> field : levels().entrySet()) {
                reply.put(field.getKey(), field.getValue());
            }
            return reply;
        });

        // the level icons are the art the app also carries for when it has no level table
        for (int level = 1; level <= 40; level++) {
            Path icon = Paths.get("src/main/res/mipmap-xhdpi", "level" + ((level - 1) / 5 + 1) + "_" + ((level - 1) % 5 + 1) + ".png");
            if (Files.isRegularFile(icon)) {
                server.on("/setting/level/" + level + ".png", request -> Reply.bytes(Files.readAllBytes(icon), "image/png"));
            }
        }

        server.on("/pay/recharge.html", request -> {
            JsonObject recharge = rechargePackages();
            if (recharge.get("md5").getAsString().equals(request.param("resourceMd5"))) {
                return Reply.code(-2, "");
            }
            return Reply.ok().put("md5", recharge.get("md5")).put("data", recharge.get("data"));
        });

        // --- recommended anchors ---
        server.on("/room/recommend.html", request -> {
            JsonArray list = recommendedAnchors(request.account());
            return (list.size() == 0 ? Reply.code(-2, "") : Reply.ok()).put("list", list);
        });

        server.onUser("/room/likes.html", (request, me) -> {
            for (String uid : request.param("uids").split(",")) {
                if (!uid.isEmpty() && store.byUid(Integer.parseInt(uid)) != null && !me.follows.contains(Integer.parseInt(uid))) {
                    me.follows.add(Integer.parseInt(uid));
                }
            }
            return Reply.code(1, "关注成功");
        });

        // --- what the main screen asks on start; nothing to tell yet ---
        server.on("/setting/room/guide.html", request -> Reply.code(-2, "").put("data", new JsonArray()));
        server.on("/setting/splash.html", request -> Reply.code(-2, ""));
        server.on("/sync/discover.html", request -> Reply.ok().put("data", 0));
        server.on("/sync/radio.html", request -> Reply.code(-2, "").put("radio", new JsonArray()));
        server.on("/stat/log", request -> Reply.ok());
        server.on("/data/statistics.html", request -> Reply.ok());
        server.on("/data/push.html", request -> Reply.ok());

        // --- files and pages ---
        server.on("/Yabo/help/index.html", request -> Reply.html(page("帮助与反馈",
                "<p>常见问题</p><p>1. 如何修改密码？设置 → 修改密码。</p><p>2. 如何开启青少年模式？设置 → 青少年模式。</p>")));
        server.on("/withdraw/phone/readybind.html", request -> Reply.html(page("绑定手机号",
                "<p>请在 App 的设置中绑定手机号。</p>")));
        server.on("/replacePhone/index.html", request -> Reply.html(page("更换绑定手机号",
                "<p>当前账号：" + who(request) + "</p>")));
    }

    /** Sends the phone a code, or asks for the slider check (-74) while the code it last got is unused. */
    private Reply sendCode(String phone) {
        if (server.store.smsCode(phone) != null) {
            return Reply.code(-74, "请完成安全验证");
        }
        server.store.sendSms(phone);
        return Reply.ok();
    }

    /** A picture of one colour. */
    private static BufferedImage picture(int width, int height, int rgb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics paint = image.getGraphics();
        paint.setColor(new Color(rgb));
        paint.fillRect(0, 0, width, height);
        return image;
    }

    /** A picture as the slider check sends it: a PNG in URL-safe base64. */
    private static String base64Png(BufferedImage image) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getUrlEncoder().encodeToString(png.toByteArray());
    }

    /** The anchors a user could follow: everyone but the user and those already followed. */
    private JsonArray recommendedAnchors(Store.Account me) {
        JsonArray list = new JsonArray();
        for (Store.Account anchor : server.store.accounts()) {
            if (me != null && (anchor == me || me.follows.contains(anchor.uid))) {
                continue;
            }
            JsonObject entity = new JsonObject();
            entity.addProperty("uid", anchor.uid);
            entity.addProperty("nickname", anchor.nickname);
            entity.addProperty("face", anchor.face);
            entity.addProperty("addr", anchor.addr);
            entity.addProperty("level", anchor.level);
            entity.addProperty("lev", anchor.lev);
            entity.addProperty("sex", anchor.sex);
            entity.addProperty("age", anchor.age);
            list.add(entity);
        }
        return list;
    }

    /** Pushes the anchors the user could follow to the user (IM cid 5000), as the server does for new users. */
    public boolean pushRecommendedAnchors(int uid) {
        JsonObject push = new JsonObject();
        push.add("list", recommendedAnchors(server.store.byUid(uid)));
        return server.im.push(uid, 5000, 0, push.toString());
    }

    /** The level table: the score each level starts at, its colour and icon (levels 1 to 40, five to a tier). */
    private JsonObject levels() {
        String[] colors = {"8FC31F", "22AC38", "00A0E9", "0068B7", "920783", "E4007F", "E60012", "F39800"};
        JsonArray data = new JsonArray();
        for (int level = 1; level <= 40; level++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("lid", level);
            entry.addProperty("level", level);
            entry.addProperty("score", String.valueOf(100L * (level - 1) * (level - 1)));
            entry.addProperty("color", colors[(level - 1) / 5]);
            entry.addProperty("icon", server.baseUrl() + "/setting/level/" + level + ".png");
            data.add(entry);
        }
        JsonObject levels = new JsonObject();
        levels.addProperty("levelMd5", md5(data.toString()));
        levels.add("data", data);
        return levels;
    }

    /** The recharge packages (yuan to diamonds), with the md5 the app keeps to ask for changes. */
    JsonObject rechargePackages() {
        int[] yuan = {6, 30, 98, 298, 588, 1598};
        JsonArray third = new JsonArray();
        for (int i = 0; i < yuan.length; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("rid", i + 1);
            item.addProperty("amount", yuan[i]);
            item.addProperty("diamond", yuan[i] * 10);
            item.addProperty("coinnum", yuan[i] * 10);
            item.addProperty("addnum", yuan[i] >= 98 ? yuan[i] : 0);
            item.addProperty("sale", 0);
            item.addProperty("isdouble", 0);
            third.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("third", third);
        JsonObject recharge = new JsonObject();
        recharge.addProperty("md5", md5(third.toString()));
        recharge.add("data", data);
        return recharge;
    }

    private static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An update package: a zip the installer is handed (it carries only its version). */
    private static byte[] apk(int versionCode) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(String.valueOf(versionCode).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private Reply loginReply(Store.Account account) {
        server.im.kick(account.uid, "你的账号在其他设备登录");
        server.store.login(account);
        return Reply.ok().put("uid", String.valueOf(account.uid)).put("token", account.token)
                .put("platuid", String.valueOf(account.uid)).put("pwd", account.token);
    }

    private static boolean childPassword(Store.Account me, String password) {
        return me.childPassword != null && me.childPassword.equals(password);
    }

    private void saveFace(Store.Account account, byte[] face) {
        if (face != null && face.length > 0) {
            account.face = server.part(SocialEndpoints.class).keep(face, "face", "jpg");
        }
    }

    private static String who(Request request) {
        Store.Account me = request.account();
        return me == null ? "未登录" : me.nickname + "（" + me.phone + "）";
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    /** The user as the app's RespSyncMe.UserEntity reads it. */
    static JsonObject user(Store.Account me) {
        JsonObject user = new JsonObject();
        user.addProperty("uid", me.uid);
        // the room the user broadcasts in; -1 while not live (the home page then offers to go live)
        user.addProperty("roomId", -1);
        user.addProperty("phone", me.phone);
        user.addProperty("face", me.face);
        user.addProperty("nickname", me.nickname);
        user.addProperty("sex", me.sex);
        user.addProperty("age", me.age);
        user.addProperty("birth", me.birth);
        user.addProperty("constellation", me.constellation);
        user.addProperty("rich", me.rich);
        user.addProperty("diamond", me.diamond);
        user.addProperty("gold", me.gold);
        user.addProperty("money", me.money);
        user.addProperty("lev", me.lev);
        user.addProperty("level", me.level);
        user.addProperty("addr", me.addr);
        user.addProperty("showNearby", me.showNearby);
        user.addProperty("invflag", me.invflag);
        user.addProperty("isnew", 0);
        return user;
    }
}
