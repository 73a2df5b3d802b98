/*
 * Hashes bytes, or a string's UTF-8 bytes, with MD5 and renders the 16-byte digest as lower-case
 * hex. A failure gives "", and a null string is hashed as empty.
 */
package com.braravex.zqmf.branch.util;

import java.security.MessageDigest;

/**
 * MD5 as 32 lower-case hex digits.
 */
public class Md5 {

    public static String md5(byte[] data) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // & 0xff drops the sign, so the byte -1 prints as "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String StringToMD5(String str) {
        if (str == null) {
            str = "";
        }
        try {
            return md5(str.getBytes("UTF-8"));
        } catch (Exception e) {
            return md5(str.getBytes());
        }
    }
}
