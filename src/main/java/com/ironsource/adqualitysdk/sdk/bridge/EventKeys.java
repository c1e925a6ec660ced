package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Names the events' keys and the event broadcast's action. They are hidden strings: blanked, as the
 * code's own literals are.
 */
final class EventKeys {
    static final String eventData = "";
    static final String source = "";
    static final String paramsExtra = "";
    static final String eventSource = "";
    static final String originalSource = "";
    static final String eventTime = "";
    static final String text6 = "";

    private EventKeys() {
    }
}
