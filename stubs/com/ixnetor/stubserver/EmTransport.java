// Stand-in for the network part of the Hyphenate IM SDK: the EMClient.Transport that carries the
// client's traffic to EmRelay over a connection of its own to ImServer (socket/YZCodec frames).
// Files of image and voice messages travel with the message; the receiver gets them by URL.
package com.ixnetor.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.ixnetor.community.socket.YZCodec;
import com.ixnetor.community.socket.YzMessage;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;

public class EmTransport implements EMClient.Transport {
    private final ImServer im;
    private final AtomicInteger seq = new AtomicInteger();
    private final Map<Integer, Consumer<JsonObject>> pending = new ConcurrentHashMap<>();
    private NioEventLoopGroup group;
    private volatile Channel channel;
    private volatile long uid;

    EmTransport(ImServer im) {
        this.im = im;
    }

    @Override
    public synchronized void login(String username, String password, EMCallBack callback) {
        try {
            // A user name that is not a whole number throws here and is reported as 300, server
            // not reachable, because the id travels in each frame as a number; Hyphenate user
            // names are strings.
            uid = Long.parseLong(username);
            if (channel == null || !channel.isActive()) {
                if (group == null) {
                    group = new NioEventLoopGroup(1);
                }
                channel = new Bootstrap().group(group).channel(NioSocketChannel.class)
                        .handler(new ChannelInitializer<SocketChannel>() {
                            @Override
                            protected void initChannel(SocketChannel ch) {
                                ch.pipeline().addLast(new YZCodec(), new Incoming());
                            }
                        }).connect(im.ip(), im.port()).sync().channel();
            }
        } catch (Exception e) {
            callback.onError(300, "server not reachable");
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("pwd", password);
        request(EmRelay.LOGIN, json, reply -> {
            if (code(reply) == 1) {
                callback.onSuccess();
            } else {
                callback.onError(code(reply), EmRelay.string(reply, "msg"));
            }
        });
    }

    @Override
    public synchronized void logout(String username) {
        Channel old = channel;
        channel = null;
        if (old != null) {
            old.close();
        }
    }

    @Override
    public void send(EMMessage message, EMCallBack callback) {
        JsonObject msg;
        try {
            msg = write(message);
        } catch (Exception e) {
            callback.onError(400, "file not found");
            return;
        }
        JsonObject json = new JsonObject();
        json.add("msg", msg);
        if (!request(EmRelay.SEND, json, reply -> {
            if (code(reply) == 1) {
                if (reply.has("url")) {
                    ((EMFileMessageBody) message.getBody()).setRemoteUrl(EmRelay.string(reply, "url"));
                }
                callback.onSuccess();
            } else {
                callback.onError(code(reply), EmRelay.string(reply, "msg"));
            }
        })) {
            callback.onError(2, "no connection");
        }
    }

    @Override
    public void sendReadAck(String reader, String to, String msgId) {
        JsonObject json = new JsonObject();
        json.addProperty("to", to);
        json.addProperty("msgid", msgId);
        request(EmRelay.READ_ACK, json, null);
    }

    @Override
    public List<String> getBlackList(String username) throws HyphenateException {
        CompletableFuture<JsonObject> answer = new CompletableFuture<>();
        if (!request(EmRelay.BLACK_LIST, new JsonObject(), answer::complete)) {
            throw new HyphenateException(2, "no connection");
        }
        try {
            List<String> list = new ArrayList<>();
            for (JsonElement other : answer.get(5, TimeUnit.SECONDS).getAsJsonArray("list")) {
                list.add(other.getAsString());
            }
            return list;
        } catch (Exception e) {
            throw new HyphenateException(300, "server not reachable");
        }
    }

    @Override
    public void removeFromBlackList(String username, String other) {
        JsonObject json = new JsonObject();
        json.addProperty("other", other);
        request(EmRelay.UNBLOCK, json, null);
    }

    private boolean request(int cid, JsonObject json, Consumer<JsonObject> onReply) {
        Channel link = channel;
        if (link == null || !link.isActive()) {
            return false;
        }
        int id = seq.incrementAndGet();
        json.addProperty("seq", id);
        if (onReply != null) {
            pending.put(id, onReply);
        }
        link.writeAndFlush(new YzMessage.Builder().setCid(cid).setUid(uid).setJson(json.toString()).build());
        return true;
    }

    private static int code(JsonObject reply) {
        return reply.get("code").getAsInt();
    }

    private static JsonObject write(EMMessage message) throws Exception {
        JsonObject msg = new JsonObject();
        msg.addProperty("id", message.getMsgId());
        msg.addProperty("to", message.getTo());
        msg.addProperty("time", message.getMsgTime());
        msg.addProperty("type", message.getType().name());
        JsonObject ext = new JsonObject();
        for (Map.Entry<String, Object> attribute : message.ext().entrySet()) {
            Object value = attribute.getValue();
            ext.add(attribute.getKey(), value instanceof Number ? new JsonPrimitive((Number) value)
                    : value instanceof Boolean ? new JsonPrimitive((Boolean) value) : new JsonPrimitive(String.valueOf(value)));
        }
        msg.add("ext", ext);
        EMMessageBody body = message.getBody();
        if (body instanceof EMTextMessageBody) {
            msg.addProperty("text", ((EMTextMessageBody) body).getMessage());
        } else if (body instanceof EMCmdMessageBody) {
            msg.addProperty("action", ((EMCmdMessageBody) body).action());
        } else if (body instanceof EMLocationMessageBody) {
            EMLocationMessageBody location = (EMLocationMessageBody) body;
            msg.addProperty("address", location.getAddress());
            msg.addProperty("lat", location.getLatitude());
            msg.addProperty("lng", location.getLongitude());
        } else if (body instanceof EMFileMessageBody) {
            byte[] bytes = Files.readAllBytes(new File(((EMFileMessageBody) body).getLocalUrl()).toPath());
            msg.addProperty("file", Base64.getEncoder().encodeToString(bytes));
            if (body instanceof EMVoiceMessageBody) {
                msg.addProperty("length", ((EMVoiceMessageBody) body).getLength());
            }
        }
        return msg;
    }

    private static EMMessage read(JsonObject msg) {
        EMMessage.Type type = EMMessage.Type.valueOf(EmRelay.string(msg, "type"));
        EMMessage message = EMMessage.createReceiveMessage(type);
        message.setMsgId(EmRelay.string(msg, "id"));
        message.setFrom(EmRelay.string(msg, "from"));
        message.setTo(EmRelay.string(msg, "to"));
        message.setMsgTime(msg.get("time").getAsLong());
        String url = EmRelay.string(msg, "url");
        switch (type) {
            case TXT:
                message.addBody(new EMTextMessageBody(EmRelay.string(msg, "text")));
                break;
            case CMD:
                message.addBody(new EMCmdMessageBody(EmRelay.string(msg, "action")));
                break;
            case LOCATION:
                message.addBody(new EMLocationMessageBody(EmRelay.string(msg, "address"),
                        msg.get("lat").getAsDouble(), msg.get("lng").getAsDouble()));
                break;
            case VOICE:
                message.addBody(new EMVoiceMessageBody(null, msg.get("length").getAsInt()));
                break;
            // Any type not named above gets an image body, where the SDK has body classes of its
            // own for other kinds of file. File bodies here get no local file, only the remote URL
            // set below, and nothing is downloaded, unlike the SDK, which by default fetches voice
            // files and image thumbnails as they arrive.
            default:
                message.addBody(new EMImageMessageBody(null));
                break;
        }
        if (message.getBody() instanceof EMFileMessageBody) {
            ((EMFileMessageBody) message.getBody()).setRemoteUrl(url);
        }
        if (msg.has("ext")) {
            for (Map.Entry<String, JsonElement> attribute : msg.getAsJsonObject("ext").entrySet()) {
                JsonPrimitive value = attribute.getValue().getAsJsonPrimitive();
                Object kept = value.isBoolean() ? (Object) value.getAsBoolean() : value.isString() ? value.getAsString()
                        : value.getAsDouble() % 1 != 0 ? (Object) value.getAsDouble()
                        : value.getAsLong() == value.getAsInt() ? (Object) value.getAsInt() : (Object) value.getAsLong();
                message.ext().put(attribute.getKey(), kept);
            }
        }
        return message;
    }

    private class Incoming extends SimpleChannelInboundHandler<YzMessage> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, YzMessage frame) {
            JsonObject json = new JsonParser().parse(frame.getJson()).getAsJsonObject();
            switch (frame.getCid()) {
                case EmRelay.DELIVER:
                    EMClient.getInstance().onMessagesReceived(Collections.singletonList(read(json.getAsJsonObject("msg"))));
                    break;
                case EmRelay.READ: {
                    // the sender learns of it as its own message (from itself to the reader) carrying the read msgid
                    EMMessage ack = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                    ack.setMsgId(EmRelay.string(json, "msgid"));
                    ack.setFrom(String.valueOf(uid));
                    ack.setTo(EmRelay.string(json, "from"));
                    ack.ext().put("msgid", EmRelay.string(json, "msgid"));
                    EMClient.getInstance().onMessagesRead(Collections.singletonList(ack));
                    break;
                }
                case EmRelay.KICKED:
                    channel = null;
                    ctx.close();
                    EMClient.getInstance().onConnectionChanged(false, 206);
                    break;
                default:
                    Consumer<JsonObject> onReply = json.has("seq") ? pending.remove(json.get("seq").getAsInt()) : null;
                    if (onReply != null) {
                        onReply.accept(json);
                    }
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            // A lost connection is only cleared and reported as error 2, and no reconnect is
            // tried, so a fresh login must open the next one; the Hyphenate SDK reconnects by
            // itself.
            if (channel == ctx.channel()) {
                channel = null;
                EMClient.getInstance().onConnectionChanged(false, 2);
            }
        }
    }
}
