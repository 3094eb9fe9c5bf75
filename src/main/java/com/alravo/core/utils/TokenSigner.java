package com.alravo.core.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs the app token for the X-SW-Key header: "seconds.signature", where the signature is the
 * hex HMAC-SHA256 of the seconds keyed with the token, so each request carries a fresh value.
 */
public final class TokenSigner {
    private TokenSigner() {
    }

    public static String sign(String token) {
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(token.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] raw = mac.doFinal(ts.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(ts).append('.');
            for (byte b : raw) {
                builder.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return builder.toString();
        } catch (Exception e) {
            return ts;
        }
    }
}
