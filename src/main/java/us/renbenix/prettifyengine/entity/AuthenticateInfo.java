/*
 * Exposes key, ns and secret through getters only; nothing in the class assigns them.
 */
package us.renbenix.prettifyengine.entity;

/**
 * 认证信息
 */
public class AuthenticateInfo {
    private String key;
    private int ns;
    private String secret;

    public String getKey() {
        return key;
    }

    public int getNs() {
        return ns;
    }

    public String getSecret() {
        return secret;
    }
}
