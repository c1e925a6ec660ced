package com.ironsource.adqualitysdk.sdk.bridge;

/** Names keys that the JSON helpers treat apart. They are hidden strings: blanked, as the code's own literals are. */
final class JsonKeys {
    /** The key that a clean merge or a stripped copy drops. */
    static final String STRIPPED_KEY = "";

    private JsonKeys() {
    }
}
