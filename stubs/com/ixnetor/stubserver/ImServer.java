// Stand-in for the app's IM server: a netty server on 127.0.0.1 speaking the frame of
// socket/YZCodec. It authenticates (cid 1000, by uid and token), answers heartbeats (cid 0),
// forces the older connection of a user offline (cid 1001), keeps room membership (cid 5555,
// room in extend1) and relays room traffic to the others in the room, and relays one-to-one text
// and pictures (2001, 2002) to the receiver as pushes (2005). A part adds handling of other cids
// with on(cid, handler) and pushes to a user with push(uid, cid, extend1, json); a user's own
// messages (not a room's) pushed while they are away wait until they connect, in order.
package com.ixnetor.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnetor.community.socket.YZCodec;
import com.ixnetor.community.socket.YzMessage;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.util.AttributeKey;

public class ImServer {
    public interface Handler {
        /** A message from a logged-in user (uid). */
        void handle(int uid, YzMessage message, Channel channel);
    }

    private static final AttributeKey<Integer> UID = AttributeKey.valueOf("uid");
    private final Store store;
    private final Map<Integer, Channel> users = new ConcurrentHashMap<>();
    private final Map<Integer, Set<Channel>> rooms = new ConcurrentHashMap<>();
    private final Map<Integer, Handler> handlers = new ConcurrentHashMap<>();
    private final Map<Integer, Handler> openHandlers = new ConcurrentHashMap<>();
    /** the messages pushed to users who weren't connected, in order */
    private final Map<Integer, List<YzMessage>> waiting = new ConcurrentHashMap<>();
    private NioEventLoopGroup group;
    private Channel serverChannel;

    ImServer(Store store) {
        this.store = store;
        on(5555, (uid, message, channel) -> {
            int roomId = message.getExtend1();
            for (Set<Channel> members : rooms.values()) {
                members.remove(channel);
            }
            rooms.computeIfAbsent(roomId, id -> ConcurrentHashMap.newKeySet()).add(channel);
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 1);
            channel.writeAndFlush(message(5555, roomId, reply.toString()));
        });
        on(2001, this::relaySingle);
        on(2002, this::relaySingle);
    }

    void start() throws InterruptedException {
        group = new NioEventLoopGroup(2);
        serverChannel = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new YZCodec(), new Connection());
                    }
                })
                .bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0)).sync().channel();
    }

    void stop() {
        if (group != null) {
            group.shutdownGracefully();
        }
    }

    public String ip() {
        return "127.0.0.1";
    }

    public int port() {
        return ((InetSocketAddress) serverChannel.localAddress()).getPort();
    }

    /** Handles a cid; answers the handler it replaces (null if none), which the new one may pass on to. */
    public Handler on(int cid, Handler handler) {
        return handlers.put(cid, handler);
    }

    /**
     * For frames of another kind of connection that brings its own credentials (EmRelay's): no
     * cid 1000 first; uid is the frame's own.
     */
    public void onOpen(int cid, Handler handler) {
        openHandlers.put(cid, handler);
    }

    public boolean isOnline(int uid) {
        return users.containsKey(uid);
    }

    /**
     * Sends a message to a user who is connected; false if they aren't: then it waits until they
     * connect, unless it is a room's (cid 5555 on).
     */
    public synchronized boolean push(int uid, int cid, int extend1, String json) {
        Channel channel = users.get(uid);
        if (channel == null) {
            if (cid < 5555) {
                waiting.computeIfAbsent(uid, id -> new ArrayList<>()).add(message(cid, extend1, json));
            }
            return false;
        }
        channel.writeAndFlush(message(cid, extend1, json));
        return true;
    }

    /** Sends a message to everyone in a room (extend1 is the room). */
    public void pushRoom(int roomId, int cid, String json) {
        Set<Channel> members = rooms.get(roomId);
        if (members != null) {
            for (Channel channel : members) {
                channel.writeAndFlush(message(cid, roomId, json));
            }
        }
    }

    /** Forces the user's connection offline (cid 1001). */
    public void kick(int uid, String reason) {
        Channel channel = users.remove(uid);
        if (channel != null) {
            JsonObject json = new JsonObject();
            json.addProperty("code", -25);
            json.addProperty("msg", reason);
            channel.writeAndFlush(message(1001, 0, json.toString()));
        }
    }

    static YzMessage message(int cid, int extend1, String json) {
        return new YzMessage.Builder().setCid(cid).setExtend1(extend1).setUid(0).setJson(json).build();
    }

    private void relaySingle(int uid, YzMessage message, Channel channel) {
        JsonObject in = new JsonParser().parse(message.getJson()).getAsJsonObject();
        Store.Account from = store.byUid(uid);
        int to = Integer.parseInt(in.get("touid").getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("msgid", in.has("msgid") ? in.get("msgid").getAsString() : null);
        for (String key : new String[]{"content", "objkey", "md5"}) {
            if (in.has(key)) {
                out.add(key, in.get(key));
            }
        }
        JsonObject userinfo = new JsonObject();
        userinfo.addProperty("uid", String.valueOf(uid));
        userinfo.addProperty("nickname", from.nickname);
        userinfo.addProperty("face", from.face);
        userinfo.addProperty("sex", from.sex);
        userinfo.addProperty("age", from.age);
        userinfo.addProperty("level", from.level);
        userinfo.addProperty("lev", from.lev);
        userinfo.addProperty("constellation", from.constellation);
        out.add("userinfo", userinfo);
        push(to, 2005, message.getCid(), out.toString());
    }

    private class Connection extends SimpleChannelInboundHandler<YzMessage> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, YzMessage message) {
            Channel channel = ctx.channel();
            Handler open = openHandlers.get(message.getCid());
            if (open != null) {
                open.handle((int) message.getUid(), message, channel);
                return;
            }
            JsonObject json = message.getJson() == null || message.getJson().isEmpty()
                    ? new JsonObject() : new JsonParser().parse(message.getJson()).getAsJsonObject();
            String token = json.has("token") ? json.get("token").getAsString() : null;
            int uid = (int) message.getUid();
            if (message.getCid() == 1000) {
                Store.Account account = store.byToken(String.valueOf(uid), token);
                JsonObject reply = new JsonObject();
                if (account == null) {
                    reply.addProperty("code", -25);
                    reply.addProperty("msg", "登录已失效，请重新登录");
                    channel.writeAndFlush(message(1000, 0, reply.toString()));
                    return;
                }
                Channel old = users.get(uid);
                if (old != null && old != channel) {
                    kick(uid, "你的账号在其他设备登录");
                }
                channel.attr(UID).set(uid);
                reply.addProperty("code", 1);
                reply.addProperty("childmode", account.childMode);
                synchronized (ImServer.this) {
                    users.put(uid, channel);
                    channel.writeAndFlush(message(1000, 0, reply.toString()));
                    for (YzMessage away : waiting.getOrDefault(uid, new ArrayList<>())) {
                        channel.writeAndFlush(away);
                    }
                    waiting.remove(uid);
                }
                return;
            }
            Integer authed = channel.attr(UID).get();
            if (authed == null) {
                return;
            }
            Store.Account account = store.byUid(authed);
            if (account == null || token != null && !token.equals(account.token)) {
                // logged in again elsewhere since: this connection's token is stale
                kick(authed, "你的账号在其他设备登录");
                return;
            }
            if (message.getCid() == 0) {
                channel.writeAndFlush(message(0, 0, "{}"));
                return;
            }
            Handler handler = handlers.get(message.getCid());
            if (handler != null) {
                handler.handle(authed, message, channel);
            } else if (message.getCid() >= 5555) {
                Set<Channel> members = rooms.get(message.getExtend1());
                if (members != null) {
                    // what the sender's client adds about itself stays with the server
                    json.remove("token");
                    json.remove("driverid");
                    for (Channel member : members) {
                        if (member != channel) {
                            member.writeAndFlush(message(message.getCid(), message.getExtend1(), json.toString()));
                        }
                    }
                }
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            Integer uid = ctx.channel().attr(UID).get();
            if (uid != null) {
                users.remove(uid, ctx.channel());
            }
            for (Set<Channel> members : rooms.values()) {
                members.remove(ctx.channel());
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            ctx.close();
        }
    }
}
