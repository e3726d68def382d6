// Stand-in for an ImageSelector string helper under its obfuscated name d.d (not served by Maven Central): only the members this app calls.
package com.donkingliang.imageselector.d;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Turns a string (a download URL) into a stable file-name-safe key. */
public class d {

    private d() {
    }

    /** The MD5 of the string as 32 lower-case hex digits. */
    public static String a(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte x : digest) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
