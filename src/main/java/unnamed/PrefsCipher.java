/*
 * Static key derivation plus instance encrypt and decrypt that share one stored layout. The first
 * 16 bytes are the IV, and the rest is the CBC cipher text, all in Base64 without line breaks. A
 * fresh IV on every call makes two encryptions of the same text differ.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a stored value with AES under a key derived from a device identifier. The text is the
 * Base64 of a random IV followed by the cipher text.
 */
public final class PrefsCipher {

    public static SecretKeySpec keyFor(String key) throws GeneralSecurityException {
        final byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        // Only the first 16 of the 32 SHA-256 bytes are used, giving an AES-128 key.
        return new SecretKeySpec(digest, 0, 16, "AES");
    }

    public final String encrypt(String key, String plain) throws GeneralSecurityException {
        final byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keyFor(key), new IvParameterSpec(iv));
        final byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // Example of the layout: 16 IV bytes plus a 5-byte text padded to 16 gives 32 bytes, which
        // is 44 Base64 characters.
        final byte[] out = new byte[iv.length + body.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /** Both stored formats share this layout; only their key differs (see TokenManager.loadToken). */
    public final String decrypt(String key, String stored, boolean newFormat) throws GeneralSecurityException {
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is not a
        // GeneralSecurityException.
        final byte[] in = Base64.decode(stored, Base64.NO_WRAP);
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV is read from bytes 0 to 15. Input shorter than 16 bytes throws here, and a wrong
        // key or damaged body usually fails in doFinal with a padding error.
        cipher.init(Cipher.DECRYPT_MODE, keyFor(key), new IvParameterSpec(in, 0, 16));
        return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }
}
