package com.ironsource.adqualitysdk.sdk.bridge;

/** Key names of a tracked web view's event params. They are hidden strings: blanked, as the code's own literals are. */
final class InfoKeys {
    /** Dropped from the params of a page's message before they are handed on. */
    static final String STRIPPED_PARAM = "";
    /** Whether the web view has a window token (is attached to a window). */
    static final String HAS_WINDOW_TOKEN = "";
    /** The tag of the session an event belongs to. */
    static final String SESSION_TAG = "";

    /**
     * Not instantiable. Use the constants directly, which javac inlines into callers.
     */
    private InfoKeys() {
    }
}
