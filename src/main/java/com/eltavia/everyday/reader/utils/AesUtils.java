/*
 * Wraps javax.crypto AES, using the provider's default transformation for "AES", with keys passed
 * as strings whose default-charset bytes become the key. The Base64 variants run encrypt or
 * decrypt and convert with android.util.Base64 NO_WRAP, so the encoded text has no line breaks.
 * randomKey builds keys in the form these methods accept.
 */
package com.eltavia.everyday.reader.utils;

import android.os.Build;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    /**
     * Each method below takes its own aesKey parameter, which shadows this field inside the
     * method.
     */
    public static String aesKey = "YOUR_AES_KEY_16B";
    public static String randomChars = "0123456789abcdefghijklmnopqrstvuwxyzABCDEFGHIJKLMNOPQRSTVUWXYZ";


    public static String decrypt(byte[] data, String aesKey) throws Exception {
        // The key must come to 16, 24 or 32 bytes, or cipher.init throws InvalidKeyException; a
        // 16-character ASCII string gives 16 bytes.
        SecretKeySpec keySpec = new SecretKeySpec(aesKey.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        byte[] result = cipher.doFinal(data);
        // The plaintext is decoded as UTF-8, so the bytes given to encrypt should be UTF-8 for a
        // round trip.
        return new String(result, StandardCharsets.UTF_8);
    }

    public static byte[] encrypt(byte[] data, String aesKey) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(aesKey.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        byte[] result = cipher.doFinal(data);
        return result;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String encryptToBase64(byte[] data, String aesKey) throws Exception {
        byte[] encrypt = encrypt(data, aesKey);
        return Base64.encodeToString(encrypt, Base64.NO_WRAP);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String decryptFromBase64(String encodeStr, String aesKey) throws Exception {
        byte[] encodeBytes = Base64.decode(encodeStr, Base64.NO_WRAP);
        return decrypt(encodeBytes, aesKey);
    }

    /**
     * 生成加密秘钥
     */
    public static String randomKey() {
        StringBuilder sb = new StringBuilder();
        SecureRandom r = new SecureRandom();
        int range = randomChars.length();
        // randomChars holds only ASCII characters, so 16 picks always encode to 16 bytes, an
        // AES-128 key.
        for (int i = 0; i < 16; i++) {
            sb.append(randomChars.charAt(r.nextInt(range)));
        }
        return sb.toString();
    }
}
