// Stand-in for the beauty engine's licence decryption (us.renbenix.prettifyengine.crypto.AuthCrypto): a licence check that always refuses.
package us.renbenix.prettifyengine.crypto;

/**
 * Stands in for the vendor's licence check (decryption of the licence and of the sticker packs it
 * unlocks). It always refuses: nothing is decoded and no key is made, so the engine stays off.
 */
public class AuthCrypto {

    public static String decryptAuthInfo(String authInfoText) {
        return null;
    }

    public static String decrypt(String srcText, String secret) {
        return null;
    }
}
