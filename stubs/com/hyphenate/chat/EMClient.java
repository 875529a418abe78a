// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMClient: logs a user in, keeps the message and
// connection listeners, and hands messages, read acks and black-list calls to a Transport. The default
// transport relays between the users of this process in memory; the IM stand-in sets its own
// (EMClient.transport) to carry them through its server. Callbacks and deliveries run on the main looper.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    /** Where the client's traffic goes. Incoming traffic comes back through onMessagesReceived and onMessagesRead. */
    public interface Transport {
        void login(String username, String password, EMCallBack callback);

        void logout(String username);

        /** Carries message to message.getTo(), then calls callback (error 210: the receiver blocks the sender). */
        void send(EMMessage message, EMCallBack callback);

        /** Tells `to` that `reader` has read the message `msgId` that `to` sent. */
        void sendReadAck(String reader, String to, String msgId);

        List<String> getBlackList(String username) throws HyphenateException;

        void removeFromBlackList(String username, String other) throws HyphenateException;
    }

    public static Transport transport = new InMemoryTransport();

    private static EMClient instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private Context context;
    private EMOptions options;
    private String appKey;
    private boolean debugMode;
    private volatile String currentUser;
    private volatile boolean connected;

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    public void changeAppkey(String appkey) throws HyphenateException {
        if (appkey == null || appkey.isEmpty()) {
            throw new HyphenateException(1, "invalid app key");
        }
        this.appKey = appkey;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public void login(final String username, String password, final EMCallBack callback) {
        transport.login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                currentUser = username;
                onConnectionChanged(true, 0);
                post(callback::onSuccess);
            }

            @Override
            public void onError(int code, String error) {
                post(() -> callback.onError(code, error));
            }

            @Override
            public void onProgress(int progress, String status) {
                post(() -> callback.onProgress(progress, status));
            }
        });
    }

    public int logout(boolean unbindToken) {
        String user = currentUser;
        currentUser = null;
        connected = false;
        if (user != null) {
            transport.logout(user);
        }
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        post(callback::onSuccess);
    }

    /** Called by the transport when its link comes up or goes down (errorCode as the SDK's, e.g. 206 logged in elsewhere). */
    public void onConnectionChanged(boolean isConnected, int errorCode) {
        connected = isConnected;
        post(() -> {
            for (EMConnectionListener listener : connectionListeners) {
                if (isConnected) {
                    listener.onConnected();
                } else {
                    listener.onDisconnected(errorCode);
                }
            }
        });
    }

    /** Called by the transport with messages addressed to the current user; CMD messages go to onCmdMessageReceived. */
    public void onMessagesReceived(List<EMMessage> messages) {
        final List<EMMessage> plain = new ArrayList<>();
        final List<EMMessage> cmd = new ArrayList<>();
        for (EMMessage message : messages) {
            message.direct = EMMessage.Direct.RECEIVE;
            (message.getType() == EMMessage.Type.CMD ? cmd : plain).add(message);
        }
        post(() -> {
            for (EMMessageListener listener : messageListeners) {
                if (!plain.isEmpty()) {
                    listener.onMessageReceived(plain);
                }
                if (!cmd.isEmpty()) {
                    listener.onCmdMessageReceived(cmd);
                }
            }
        });
    }

    /** Called by the transport with the current user's sent messages that their receiver has read. */
    public void onMessagesRead(final List<EMMessage> messages) {
        post(() -> {
            for (EMMessageListener listener : messageListeners) {
                listener.onMessageRead(messages);
            }
        });
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }
}
