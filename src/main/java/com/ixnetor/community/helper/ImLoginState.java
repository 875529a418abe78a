/*
 * Holds the IM login password in one process-wide instance, created on the first getInstance call
 * under a lock on the class.
 */
package com.ixnetor.community.helper;

/**
 * 保存Im登录信息
 */

public class ImLoginState {
    public String pwd;

    public static ImLoginState instance;

    public static ImLoginState getInstance() {
        if (instance == null) {
            synchronized (ImLoginState.class) {
                if (instance == null) {
                    instance = new ImLoginState();
                }
            }
        }
        return instance;
    }
}
