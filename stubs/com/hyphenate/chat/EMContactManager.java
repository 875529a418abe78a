// Stand-in for the Hyphenate IM SDK's com.hyphenate.chat.EMContactManager: the current user's black list,
// kept by EMClient's transport.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

public class EMContactManager {
    private final EMClient client;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    public List<String> getBlackListFromServer() throws HyphenateException {
        return EMClient.transport.getBlackList(currentUser());
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        EMClient.transport.removeFromBlackList(currentUser(), username);
    }

    private String currentUser() throws HyphenateException {
        String user = client.getCurrentUser();
        if (user == null) {
            throw new HyphenateException(201, "not logged in");
        }
        return user;
    }
}
