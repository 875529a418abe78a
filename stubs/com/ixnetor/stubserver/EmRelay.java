// Stand-in for Hyphenate's IM servers, carried by ImServer on connections of their own (EmTransport
// is the client side): a user logs in with the IM password /sync/scoket.html hands out; a message
// goes to its receiver's connection at once or waits until they log in; a read ack goes back to
// the sender; a file sent with a message is kept and served over HTTP. A message is refused (210)
// when the receiver has blacklisted the sender, in IM or on the app server (friend groups 666, 999).
// Tests act as the other user with send(...) and read what reached a user with inbox(uid).
package com.ixnetor.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnetor.community.socket.YzMessage;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.netty.channel.Channel;
import io.netty.util.AttributeKey;

public class EmRelay {
    static final int LOGIN = 9001;
    static final int SEND = 9002;
    static final int READ_ACK = 9003;
    static final int BLACK_LIST = 9004;
    static final int UNBLOCK = 9005;
    static final int DELIVER = 9006;
    static final int READ = 9007;
    static final int KICKED = 9008;

    private static final AttributeKey<Integer> UID = AttributeKey.valueOf("em-uid");
    private final StubServer server;
    private final Map<Integer, Channel> online = new LinkedHashMap<>();
    private final Map<Integer, List<YzMessage>> waiting = new LinkedHashMap<>();
    private final Map<Integer, List<JsonObject>> inboxes = new LinkedHashMap<>();
    private final Map<Integer, Set<String>> blackLists = new LinkedHashMap<>();
    private final List<byte[]> files = new ArrayList<>();
    private long nextId = System.currentTimeMillis();

    EmRelay(StubServer server) {
        this.server = server;
        ImServer im = server.im;
        im.onOpen(LOGIN, (uid, message, channel) -> {
            JsonObject in = json(message);
            Store.Account account = server.store.byUid(uid);
            boolean right = account != null && account.token != null && account.token.equals(string(in, "pwd"));
            JsonObject reply = reply(in, right ? 1 : 202, right ? "" : "invalid user or password");
            channel.writeAndFlush(ImServer.message(LOGIN, 0, reply.toString()));
            if (right) {
                login(uid, channel);
            }
        });
        im.onOpen(SEND, (uid, message, channel) -> {
            Integer from = channel.attr(UID).get();
            JsonObject in = json(message);
            if (from == null) {
                channel.writeAndFlush(ImServer.message(SEND, 0, reply(in, 201, "not logged in").toString()));
                return;
            }
            JsonObject msg = in.getAsJsonObject("msg");
            msg.addProperty("from", String.valueOf(from));
            int code = deliver(msg);
            JsonObject reply = reply(in, code, code == 210 ? "blocked by the receiver" : "");
            if (msg.has("url")) {
                reply.add("url", msg.get("url"));
            }
            channel.writeAndFlush(ImServer.message(SEND, 0, reply.toString()));
        });
        im.onOpen(READ_ACK, (uid, message, channel) -> {
            Integer reader = channel.attr(UID).get();
            JsonObject in = json(message);
            if (reader != null) {
                JsonObject ack = new JsonObject();
                ack.addProperty("from", String.valueOf(reader));
                ack.addProperty("msgid", string(in, "msgid"));
                pass(Integer.parseInt(string(in, "to")), ImServer.message(READ, 0, ack.toString()));
            }
        });
        im.onOpen(BLACK_LIST, (uid, message, channel) -> {
            JsonObject reply = reply(json(message), 1, "");
            JsonArray list = new JsonArray();
            for (String other : blackList(channel.attr(UID).get())) {
                list.add(other);
            }
            reply.add("list", list);
            channel.writeAndFlush(ImServer.message(BLACK_LIST, 0, reply.toString()));
        });
        im.onOpen(UNBLOCK, (uid, message, channel) -> blackList(channel.attr(UID).get()).remove(string(json(message), "other")));
    }

    /** The other user sends: type TXT (text), IMAGE (url), VOICE (url, length), LOCATION (address, lat, lng) or CMD (action); ext as the attributes. */
    public int send(int from, int to, JsonObject msg) {
        msg.addProperty("from", String.valueOf(from));
        msg.addProperty("to", String.valueOf(to));
        if (!msg.has("id")) {
            msg.addProperty("id", String.valueOf(nextId++));
        }
        if (!msg.has("time")) {
            msg.addProperty("time", System.currentTimeMillis());
        }
        return deliver(msg);
    }

    /** Every message addressed to the user so far, oldest first. */
    public synchronized List<JsonObject> inbox(int uid) {
        return new ArrayList<>(inboxes.getOrDefault(uid, new ArrayList<>()));
    }

    public boolean isOnline(int uid) {
        return online.containsKey(uid);
    }

    /** The user's own IM black list. */
    public synchronized Set<String> blackList(Integer uid) {
        return blackLists.computeIfAbsent(uid == null ? 0 : uid, id -> new LinkedHashSet<>());
    }

    private synchronized void login(int uid, Channel channel) {
        Channel old = online.put(uid, channel);
        if (old != null && old != channel) {
            old.writeAndFlush(ImServer.message(KICKED, 0, "{\"code\":206}"));
        }
        channel.attr(UID).set(uid);
        channel.closeFuture().addListener(future -> {
            synchronized (EmRelay.this) {
                online.remove(uid, channel);
            }
        });
        List<YzMessage> queued = waiting.remove(uid);
        if (queued != null) {
            for (YzMessage message : queued) {
                channel.writeAndFlush(message);
            }
        }
    }

    private synchronized int deliver(JsonObject msg) {
        int from = Integer.parseInt(string(msg, "from"));
        int to = Integer.parseInt(string(msg, "to"));
        Store.Account receiver = server.store.byUid(to);
        String group = receiver == null ? null : receiver.friends.get(from);
        if (blackList(to).contains(String.valueOf(from)) || "666".equals(group) || "999".equals(group)) {
            return 210;
        }
        if (msg.has("file")) {
            // The file arrives base64-encoded inside the message and is held in memory for the
            // relay's life. It is served at /em/file/<n>, where n counts files from 1. The
            // Hyphenate SDK instead uploads an attachment to its file server before the message
            // itself is sent.
            byte[] bytes = Base64.getDecoder().decode(string(msg, "file"));
            msg.remove("file");
            files.add(bytes);
            String path = "/em/file/" + files.size();
            server.on(path, request -> StubServer.Reply.bytes(bytes, "application/octet-stream"));
            msg.addProperty("url", server.baseUrl() + path);
        }
        inboxes.computeIfAbsent(to, id -> new ArrayList<>()).add(msg);
        JsonObject out = new JsonObject();
        out.add("msg", msg);
        pass(to, ImServer.message(DELIVER, 0, out.toString()));
        return 1;
    }

    private synchronized void pass(int to, YzMessage frame) {
        Channel channel = online.get(to);
        if (channel != null) {
            channel.writeAndFlush(frame);
        } else {
            waiting.computeIfAbsent(to, id -> new ArrayList<>()).add(frame);
        }
    }

    private static JsonObject json(YzMessage message) {
        return new JsonParser().parse(message.getJson()).getAsJsonObject();
    }

    private static JsonObject reply(JsonObject in, int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.add("seq", in.get("seq"));
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
