// Part of the Hyphenate IM SDK stand-in: EMClient's default transport. It relays between the users of this
// process: a message (or read ack) for the logged-in user is delivered at once, one for another user waits
// until that user logs in. Nobody is on a black list here.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class InMemoryTransport implements EMClient.Transport {
    private final Map<String, List<EMMessage>> messages = new HashMap<>();
    private final Map<String, List<EMMessage>> readAcks = new HashMap<>();

    @Override
    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            callback.onError(202, "invalid user or password");
            return;
        }
        callback.onSuccess();
        List<EMMessage> waiting;
        List<EMMessage> acks;
        synchronized (this) {
            waiting = messages.remove(username);
            acks = readAcks.remove(username);
        }
        if (waiting != null) {
            EMClient.getInstance().onMessagesReceived(waiting);
        }
        if (acks != null) {
            EMClient.getInstance().onMessagesRead(acks);
        }
    }

    @Override
    public void logout(String username) {
    }

    @Override
    public void send(EMMessage message, EMCallBack callback) {
        EMMessage copy = EMMessage.createReceiveMessage(message.getType());
        copy.msgId = message.msgId;
        copy.msgTime = message.msgTime;
        copy.from = message.from;
        copy.to = message.to;
        copy.body = message.body;
        copy.ext.putAll(message.ext);
        callback.onSuccess();
        if (isOnline(copy.to)) {
            List<EMMessage> one = new ArrayList<>();
            one.add(copy);
            EMClient.getInstance().onMessagesReceived(one);
        } else {
            keep(messages, copy.to, copy);
        }
    }

    /** The sender learns of it as its own message (from itself to the reader) carrying the read msgid. */
    @Override
    public void sendReadAck(String reader, String to, String msgId) {
        EMMessage ack = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        ack.msgId = msgId;
        ack.from = to;
        ack.to = reader;
        ack.ext.put("msgid", msgId);
        if (isOnline(to)) {
            List<EMMessage> one = new ArrayList<>();
            one.add(ack);
            EMClient.getInstance().onMessagesRead(one);
        } else {
            keep(readAcks, to, ack);
        }
    }

    @Override
    public List<String> getBlackList(String username) {
        return new ArrayList<>();
    }

    @Override
    public void removeFromBlackList(String username, String other) {
    }

    private boolean isOnline(String user) {
        EMClient client = EMClient.getInstance();
        return user != null && user.equals(client.getCurrentUser()) && client.isConnected();
    }

    private synchronized void keep(Map<String, List<EMMessage>> box, String user, EMMessage message) {
        List<EMMessage> list = box.get(user);
        if (list == null) {
            box.put(user, list = new ArrayList<>());
        }
        list.add(message);
    }
}
