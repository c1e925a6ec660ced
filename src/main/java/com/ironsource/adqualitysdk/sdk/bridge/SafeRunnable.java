/*
 * Subclasses put their work in execute and are started through the final run, which catches every
 * Throwable, passes it to reportError and swallows anything reportError itself throws, so a
 * failing task never propagates out of the thread that runs it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Runnable that catches all errors that might occur in run() and handles them without any further
 * propagation.
 */
public abstract class SafeRunnable implements Runnable {
    private static long key = -6396881052391723680L;

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable e) {
            try {
                reportError(e);
            } catch (Throwable reportException) {
                // Don't crash the app due to report-related errors
            }
        }
    }

    public abstract void execute() throws Exception;

    /**
     * Overridable default: sends the error with the subclass's runtime class name to
     * ErrorReporter, then writes a debug log and a quiet error log; each text fragment is built by
     * decode.
     */
    public void reportError(Throwable e) {
        ErrorReporter.report(decode("", View.resolveSize(0, 0)).intern(),
                decode("", TextUtils.getTrimmedLength("")).intern() + getClass().getName(),
                decode("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern() + getClass().getName()
                        + decode("", ViewConfiguration.getEdgeSlop() >> 16).intern(), e);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Logger.logDebug(decode("", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1).intern(),
                decode("", TextUtils.indexOf("", "", 0, 0)).intern() + getClass().getName());
        Logger.logErrorQuiet(decode("", ViewConfiguration.getTouchSlop() >> 8).intern(),
                decode("", View.resolveSizeAndState(0, 0, 0)).intern(), e);
    }

    // The first four decoded chars form a header that is mixed into the rest and then dropped
    private static String decode(String s, int seed) {
        char[] inChars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            char[] outChars = CipherState.expand(key, inChars, seed);
            CipherState.index = 4;
            // From index 4 on, each char is XORed with header char index % 4 and with (index - 4)
            // times the key; for index 5 that is header char 1 and 1 times the key.
            while (CipherState.index < outChars.length) {
                CipherState.offset = CipherState.index - 4;
                outChars[CipherState.index] = (char) (outChars[CipherState.index] ^ outChars[CipherState.index % 4] ^ CipherState.offset * key);
                CipherState.index++;
            }
            result = new String(outChars, 4, outChars.length - 4);
        }
        return result;
    }
}
