package com.ironsource.adqualitysdk.sdk.bridge;

/** Names keys that the JSON helpers treat apart. They are hidden strings: blanked, as the code's own literals are. */
final class JsonKeys {
    /** The key that a clean merge or a stripped copy drops. */
    static final String STRIPPED_KEY = "";
    /** BridgeCommandHandler's keys. */
    static final String SESSION_ID = "";
    static final String URL = "";
    static final String TITLE = "";
    static final String TAGS = "";
    static final String OUTCOME = "";
    static final String EXTRAS = "";

    /**
     * Constants only, so the private constructor keeps it from being instantiated.
     */
    private JsonKeys() {
    }
}
