/*
 * Decrypts an auth text with AuthCrypto, parses the JSON into a static AuthenticateInfo, and
 * serves its key, ns value and secret-based decryption. Every accessor falls back to null or 0
 * until a parse succeeds.
 */
package us.renbenix.prettifyengine;

import com.google.gson.Gson;

import us.renbenix.prettifyengine.crypto.AuthCrypto;
import us.renbenix.prettifyengine.entity.AuthenticateInfo;

public class AuthenticateInfoHolder {

    public static AuthenticateInfo authInfo;
    /**
     * 认证信息解密解析
     */
    public static void parseAuthInfo(String authInfoText) {
        // A failed decrypt or parse only prints the trace, so authInfo keeps its previous value.
        try {
            String authInfoJson = AuthCrypto.decryptAuthInfo(authInfoText);
            authInfo = new Gson().fromJson(authInfoJson, AuthenticateInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getKey() {
        if (authInfo != null) {
            return authInfo.getKey();
        }
        return null;
    }

    public static int getNs() {
        if (authInfo != null) {
            return authInfo.getNs();
        }
        return 0;
    }

    public static String decrypt(String srcText) {
        if (authInfo == null) {
            return null;
        }
        return AuthCrypto.decrypt(srcText, authInfo.getSecret());
    }
}
