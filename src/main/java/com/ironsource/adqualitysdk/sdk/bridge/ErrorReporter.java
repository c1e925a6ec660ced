package com.ironsource.adqualitysdk.sdk.bridge;

/** The SDK's one error reporter: prints what went wrong where. */
final class ErrorReporter {
    private ErrorReporter() {
    }

    static void report(String tag, String message, String detail, Throwable throwable) {
        // Message and detail are joined by one space. A null detail prints as "null".
        report(tag, message + ' ' + detail, throwable, false);
    }

    static void reportWithDetail(String tag, String message, String detail, String extra) {
        // Detail and extra are joined by one space, and no throwable is passed on.
        report(tag, message, detail + ' ' + extra, null);
    }

    static void report(String tag, String message, Throwable throwable) {
        report(tag, message, throwable, false);
    }

    /** As report(tag, message, throwable, checked); the two flags after it are not read. */
    static void report(String tag, String message, Throwable throwable, boolean checked, boolean flag2,
                       boolean flag3) {
        report(tag, message, throwable, checked);
    }

    /** @param checked print only where the log level lets errors through */
    static void report(String tag, String message, Throwable throwable, boolean checked) {
        Logger.logErrorChecked(tag, message, throwable, checked);
    }
}
