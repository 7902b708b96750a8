/*
 * Hashes a string with MD5 over its default-charset bytes and returns the digest as lowercase hex,
 * or null if MD5 is unavailable; md5Short cuts that to 16 characters.
 */
package com.eltavia.everyday.reader.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String md5(String str) {
        byte[] byteArray = null;
        String md5 = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byteArray = messageDigest.digest(str.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (byteArray != null) {
            StringBuffer md5StrBuff = new StringBuffer();
            for (byte b : byteArray) {
                // Pads one-digit bytes, e.g. 0x0a becomes "0a" not "a", which keeps the result at
                // 32 characters.
                if (Integer.toHexString(b & 255).length() == 1) {
                    md5StrBuff.append("0").append(Integer.toHexString(b & 255));
                } else {
                    md5StrBuff.append(Integer.toHexString(b & 255));
                }
            }
            md5 = md5StrBuff.toString();
            return md5;
        }
        return md5;
    }

    public static String md5Short(String str) {
        String md5 = md5(str);
        if (md5 != null) {
            // Keeps characters 8 through 23, the middle half of the 32.
            return md5.substring(8, 24);
        }
        return md5;
    }
}
