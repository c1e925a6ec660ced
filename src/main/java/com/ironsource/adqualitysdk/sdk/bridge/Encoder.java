package com.ironsource.adqualitysdk.sdk.bridge;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The URL encoding of the strings that the settings carry. */
final class Encoder {
    private Encoder() {
    }

    /**
     * Null passes through as null, and '+' decodes to a space.
     */
    static String decode(String value) {
        return value == null ? null : URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    /** The form in which the script nodes keep names and literals (StringOps.decode reads it back). */
    static String encode(String value) {
        // Spaces encode as '+'. Decoding the result gives the original string back.
        return value == null ? null : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
