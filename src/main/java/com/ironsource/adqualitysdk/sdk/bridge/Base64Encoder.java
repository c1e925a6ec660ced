package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Base64;

/** Base64 for a script that goes into a URL (WebViewUtils.loadEncodedUrl). */
final class Base64Encoder {
    private Base64Encoder() {
    }

    static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
