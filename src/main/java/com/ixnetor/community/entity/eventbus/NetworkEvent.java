/*
 * Carries the network kind as an int. Values outside 1 to 3 are not rejected.
 */
package com.ixnetor.community.entity.eventbus;

/**
 * 网络状态变化：1 wifi，2 运营商网络，3 无网络
 */
public class NetworkEvent {
    public int networkType;

    public NetworkEvent(int networkType) {
        this.networkType = networkType;
    }
}
