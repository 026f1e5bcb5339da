package com.pellarix.gramsieve.internal;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Prepares log lines for sharing: secrets are masked (Redactor) and every account, chat or
 * message id (a run of 6 or more digits) becomes a short HMAC-SHA256 of it under this sanitizer's
 * key, so one id keeps one token within an export without showing the id.
 */
public final class HmacSanitizer {
    private static final Pattern ID = Pattern.compile("(?<![0-9])-?[0-9]{6,}(?![0-9])");
    private final Mac mac;

    public HmacSanitizer(byte[] key) {
        try {
            mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String sanitizeLine(String line) {
        Matcher matcher = ID.matcher(Redactor.redact(line));
        StringBuilder out = new StringBuilder();
        while (matcher.find()) {
            matcher.appendReplacement(out, "#" + token(matcher.group()));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    private synchronized String token(String id) {
        byte[] digest = mac.doFinal(id.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            hex.append(String.format("%02x", digest[i] & 0xff));
        }
        return hex.toString();
    }
}
