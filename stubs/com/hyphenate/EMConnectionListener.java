// Stand-in for the Hyphenate IM SDK's com.hyphenate.EMConnectionListener.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
