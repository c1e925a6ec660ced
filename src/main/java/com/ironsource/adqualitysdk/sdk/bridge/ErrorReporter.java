package com.ironsource.adqualitysdk.sdk.bridge;

/** The SDK's one error reporter: prints what went wrong where. */
final class ErrorReporter {
    private ErrorReporter() {
    }

    static void report(String tag, String message, String detail, Throwable throwable) {
        report(tag, message + ' ' + detail, throwable, false);
    }

    static void report(String tag, String message, Throwable throwable) {
        report(tag, message, throwable, false);
    }

    /** @param checked print only where the log level lets errors through */
    static void report(String tag, String message, Throwable throwable, boolean checked) {
        Logger.logErrorChecked(tag, message, throwable, checked);
    }
}
