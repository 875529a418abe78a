// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMChatManager: sends through EMClient's transport
// and keeps the message listeners.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

public class EMChatManager {
    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !client.messageListeners.contains(listener)) {
            client.messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        client.messageListeners.remove(listener);
    }

    /** Not logged in gives error 201 (the SDK's USER_NOT_LOGIN), as the real client does. */
    public void sendMessage(final EMMessage message) {
        message.from = client.getCurrentUser();
        message.status = EMMessage.Status.INPROGRESS;
        final EMCallBack callback = message.messageStatusCallback;
        if (!client.isConnected() || message.from == null) {
            message.status = EMMessage.Status.FAIL;
            if (callback != null) {
                // This stub posts callbacks to the main looper, whereas the SDK calls EMCallBack
                // on its own worker thread.
                client.post(() -> callback.onError(201, "not logged in"));
            }
            return;
        }
        EMClient.transport.send(message, new EMCallBack() {
            @Override
            public void onSuccess() {
                message.status = EMMessage.Status.SUCCESS;
                if (callback != null) {
                    client.post(callback::onSuccess);
                }
            }

            @Override
            public void onError(int code, String error) {
                message.status = EMMessage.Status.FAIL;
                if (callback != null) {
                    client.post(() -> callback.onError(code, error));
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    client.post(() -> callback.onProgress(progress, status));
                }
            }
        });
    }

    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        String reader = client.getCurrentUser();
        if (reader == null) {
            throw new HyphenateException(201, "not logged in");
        }
        EMClient.transport.sendReadAck(reader, to, messageId);
    }
}
