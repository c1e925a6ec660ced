package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class Logger {
    private static char key1 = '\u726f';
    private static char key0 = '\u814d';
    private static char key2 = '\uacb8';
    private static char key3 = '\u5acb';


    /**
     * Printing a debug message only if debug log is enabled, not dependent on the log level
     */
    public static void debug(String tag, String message) {
        debugWithDetail(tag, message, null);
    }

    /**
     * Printing a verbose message if the log level allows it
     */
    public static void verbose(String tag, String message) {
        logVerboseImpl(tag, tag, message);
    }

    private static void logVerboseImpl(String tag, String actualTag, String message) {
        if (shouldLogAlways()) {
            Log.v(buildTag(tag), message);
        } else if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            Log.v(buildTag(actualTag), message);
        }
    }

    public static void info(String tag, String message) {
        logInfo(tag, tag, message, false);
    }

    private static void logInfo(String tag, String actualTag, String message, boolean isLogLevelChecked) {
        if (shouldLogAlways()) {
            Log.i(buildTag(tag), message);
        } else if (isLogLevelChecked && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
            Log.i(buildTag(actualTag), message);
        }
    }

    /**
     * Printing an error message without a throwable. It will print according to the log level configuration.
     */
    public static void error(String tag, String message) {
        error(tag, message, null);
    }

    /**
     * Printing debug with detail object message and tag.
     * It will print only if debug log is enabled, not dependent on the log level
     */
    public static void debugWithDetail(String tag, String message, Object detail) {
        logDebugDetail(tag, tag, message, detail, false);
    }

    /**
     * Printing an information message (Additional Data),according to the log level,
     * The desired log level should be at least INFO
     */
    public static void infoChecked(String tag, String message) {
        logInfo(tag, tag, message, true);
    }

    /**
     * Printing a debug message (Additional Data),according to the log level,
     * The desired log level should be at least DEBUG
     */
    public static void logDebug(String tag, String message) {
        dispatchWithDetail(tag, tag, message, null);
    }

    public static void logErrorChecked(String tag, String message, boolean isLogLevelChecked) {
        logErrorWithFlag(tag, tag, message, isLogLevelChecked);
    }

    public static void logDebugDetail(String tag, String actualTag, String message, Object detail, boolean isLogLevelChecked) {
        if (detail != null) {
            message = message + unscramble("",  1 - Drawable.resolveOpacity(0, 0)).intern() + detail.toString();
        }
        if (shouldLogAlways()) {
            Log.d(buildTag(tag), message);
        } else if (isLogLevelChecked && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
            Log.d(buildTag(actualTag), message);
        }
    }


    /**
     * Printing an error message without a throwable, only if debug log is enabled, regardless to the log level configuration
     */
    public static void logErrorQuiet(String tag, String message) {
        logErrorQuiet(tag, message, null);
    }

    public static void logErrorQuiet(String tag, String message, Throwable t) {
        logError(tag, tag, message, t, false);
    }

    public static void error(String tag, String message, Throwable t) {
        logError(tag, tag, message, t, true);
    }

    public static void logErrorChecked(String tag, String message, Throwable t, boolean isLogLevelChecked) {
        logError(tag, tag, message, t, isLogLevelChecked);
    }

    private static void logError(String tag, String actualTag, String message, Throwable t, boolean isLogLevelChecked) {
        if (shouldLogAlways()) {
            Log.e(buildTag(tag), message, t);
        } else if (isLogLevelChecked && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
            Log.e(buildTag(actualTag), message, t);
        }
    }

    public static void logWithDetail(String tag, String message, Object detail) {
        dispatchWithDetail(tag, tag, message, detail);
    }

    private static void dispatchWithDetail(String tag, String actualTag, String message, Object detail) {
        logDebugDetail(tag, actualTag, message, detail, true);
    }

	public static void logErrorWithFlag(String tag, String actualTag, String message, boolean isLogLevelChecked) {
        logError(tag, actualTag, message, null, isLogLevelChecked);
    }

    private static String buildTag(String tag) {
        return unscramble("", 22 - TextUtils.indexOf("", "")).intern()+tag;
    }

    private static ISAdQualityLogLevel getLogLevel() {
        return SdkCore.getInstance().getLogLevel();
    }

    private static boolean shouldLogAlways() {
        return SdkCore.getInstance().isLogAlways();
    }

    // Decrypts an obfuscated string with a TEA-style block cipher, two chars per block
    private static String unscramble(String encoded, int length) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            char[] output = new char[input.length];
            CipherState.position = 0;
            char[] block = new char[2];
            while (CipherState.position < input.length) {
                block[0] = input[CipherState.position];
                block[1] = input[CipherState.position + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - ((left + sum) ^ ((left << 4) + key0) ^ ((left >>> 5) + key1)));
                    block[1] = newRight;
                    int mixed = (newRight + sum) ^ ((newRight << 4) + key2);
                    block[0] = (char) (left - (((newRight >>> 5) + key3) ^ mixed));
                    sum -= 40503;
                }
                output[CipherState.position] = block[0];
                output[CipherState.position + 1] = block[1];
                CipherState.position += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }
}
