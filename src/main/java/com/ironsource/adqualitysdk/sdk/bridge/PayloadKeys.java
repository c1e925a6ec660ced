package com.ironsource.adqualitysdk.sdk.bridge;

/** Names SessionPayload's keys. They are hidden strings: blanked, as the code's own literals are. */
final class PayloadKeys {
    static final String PRIMARY_ITEM = "";
    static final String SECONDARY_ITEM = "";
    static final String TAG_A = "";
    static final String TAG_B = "";
    static final String TAG_C = "";
    static final String TAG_D = "";
    static final String TAG_E = "";
    static final String DATA = "";
    static final String KEY = "";

    /**
     * Only holds constants; the private constructor keeps it from being created.
     */
    private PayloadKeys() {
    }
}
