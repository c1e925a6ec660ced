package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Names the events' keys and the event broadcast's action. They are hidden strings: blanked, as the
 * code's own literals are.
 */
final class EventKeys {
    /**
     * These are compile-time constants, so javac copies them into callers. A changed value needs
     * every caller recompiled.
     */
    static final String eventData = "";
    static final String source = "";
    static final String paramsExtra = "";
    static final String eventSource = "";
    static final String originalSource = "";
    static final String eventTime = "";
    static final String text6 = "";
    /** DeviceInfoBridge's keys. */
    static final String KEY_LOCALE = "";
    static final String KEY_COUNTRY = "";
    static final String KEY_OS_VERSION = "";
    static final String KEY_DEVICE_MODEL = "";
    static final String KEY_BUNDLE_ID = "";
    static final String KEY_PLACEMENT = "";
    static final String KEY_TOKEN = "";
    static final String KEY_USER_ID = "";
    static final String KEY_SDK_VERSION = "";

    private EventKeys() {
    }
}
