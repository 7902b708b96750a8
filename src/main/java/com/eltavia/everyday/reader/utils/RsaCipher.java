/*
 * RSA helpers that exchange keys and data as single-line Base64 strings. generateAndCacheKeys
 * fills a shared cache with a new pair. The encrypt methods use either the built-in public key or
 * one passed in, and decryptWithKey uses a PKCS#8 private key passed in. All three cipher methods
 * use RSA/ECB/PKCS1Padding, so text from encryptWithKey decrypts with the private key that matches
 * its public key.
 */
package com.eltavia.everyday.reader.utils;

import android.os.Build;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class RsaCipher {

    /**
     * Base64 of an X.509-encoded public key, which is parsed again on each call to encrypt.
     */
    private final static String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQChWRCf4LF21mpx0+PHnNfhImYp9s94saDQQmdK61hgafHgrTPzPAzFqJZx8kF869XGDRSdzU2143dY6lLH5JzfyyXdoGsnC1Z+lfKx0XELq3PYvibKkLNlLHt7prPcXqwdzyp4U2EjFw1sCftb8Ja4TkTUaNsEmBWRVaNNmKevDwIDAQAB";

    /**
     * Slot 0 holds the PKCS#8 private key and slot 1 the X.509 public key. Each call to
     * generateAndCacheKeys overwrites both.
     */
    private static Map<Integer, String> keyCache = new HashMap<>();

    /**
     * generate and cache keys
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void generateAndCacheKeys() throws NoSuchAlgorithmException {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit modulus is 128 bytes, so each ciphertext is 128 bytes (172 Base64
        // characters). PKCS#1 v1.5 padding then allows at most 117 bytes of plaintext (128 minus
        // 11).
        keyPairGenerator.initialize(1024, new SecureRandom());
        KeyPair keyPair = keyPairGenerator.generateKeyPair();
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        // NO_WRAP keeps the string on one line, which is the form encryptWithKey and
        // decryptWithKey decode.
        String privateKeyEnc = Base64.encodeToString(privateKey.getEncoded(),
                Base64.NO_WRAP);
        String publicKeyEnc = Base64.encodeToString(publicKey.getEncoded(),
                Base64.NO_WRAP);
        keyCache.put(0,privateKeyEnc);
        keyCache.put(1,publicKeyEnc);
    }

    /**
     * encrypt plain text with public key
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String encrypt(String plainText) throws Exception {

        byte[] publicKeyBytes = Base64.decode(PUBLIC_KEY.getBytes(), Base64.NO_WRAP);

        KeyFactory factory = KeyFactory.getInstance("RSA");

        RSAPublicKey publicKey = (RSAPublicKey) factory
                .generatePublic(new X509EncodedKeySpec(publicKeyBytes));

        // PKCS#1 padding adds random bytes, so encrypting the same text twice gives different
        // ciphertexts.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        // Plaintext longer than the key allows, measured in UTF-8 bytes, makes doFinal throw, and
        // the throws clause passes that on to the caller.
        return Base64.encodeToString(cipher.doFinal(plainText
                .getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
    /**
     * encrypt plain text with public key
     *
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String encryptWithKey(String plainText,String key) throws Exception {

        // The key must be Base64 of an X.509 public key, such as cache slot 1.
        byte[] publicKeyBytes = Base64.decode(key.getBytes(), Base64.NO_WRAP);

        KeyFactory factory = KeyFactory.getInstance("RSA");

        RSAPublicKey publicKey = (RSAPublicKey) factory
                .generatePublic(new X509EncodedKeySpec(publicKeyBytes));

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        return Base64.encodeToString(cipher.doFinal(plainText
                .getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * decrypt cipher text with private key
     *
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static String decryptWithKey(String cipherText,String key) throws Exception {

        // This holds the decoded ciphertext, not a key.
        byte[] publicKeyBytes = Base64.decode(cipherText
                .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);

        // The key must be Base64 of a PKCS#8 private key, such as cache slot 0.
        byte[] privateKeyBytes = Base64.decode(key.getBytes(), Base64.NO_WRAP);

        KeyFactory factory = KeyFactory.getInstance("RSA");
        RSAPrivateKey privateKey = (RSAPrivateKey) factory
                .generatePrivate(new PKCS8EncodedKeySpec(privateKeyBytes));


        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

        cipher.init(Cipher.DECRYPT_MODE, privateKey);

        // Uses the platform default charset, which is UTF-8 on Android, so it matches the encoding
        // used by the encrypt methods.
        String str = new String(cipher.doFinal(publicKeyBytes));

        return str;
    }

}
