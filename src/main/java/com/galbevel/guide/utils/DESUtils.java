/*
 * Turns DES cipher bytes back into a UTF-8 string. Every call builds a new key and Cipher, so no
 * state is shared.
 */
package com.galbevel.guide.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES decryption (DES/ECB/PKCS5Padding, the default of "DES").
 */
public class DESUtils {

    /**
     * Decrypts data with the 8-byte UTF-8 key and returns the plaintext as UTF-8.
     */
    public static String DecodeDES(byte[] data, String key) throws Exception {
        // DESKeySpec uses the first 8 key bytes, ignores any more, and throws InvalidKeyException
        // when fewer than 8 are given.
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8")));
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, secretKey);
        return new String(cipher.doFinal(data), "UTF-8");
    }
}
