// Small stand-in for AndroidVideoCache's Md5FileNameGenerator (com.danikula.videocache), written for this app.
package com.danikula.videocache.file;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names a cache file by the MD5 hex of the url, plus the url's extension (up to 4 characters) if it has one.
 */
public class Md5FileNameGenerator implements FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        String name = md5(url);
        int dot = url.lastIndexOf('.');
        int extensionLength = url.length() - dot - 1;
        boolean hasExtension = dot > url.lastIndexOf('/') && extensionLength > 0 && extensionLength <= MAX_EXTENSION_LENGTH;
        return hasExtension ? name + url.substring(dot) : name;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
