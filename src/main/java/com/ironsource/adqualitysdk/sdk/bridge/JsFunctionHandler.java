/*
 * Turns script-supplied argument lists into BaseTask instances and hands them to MainExecutor to
 * post, post once, schedule, post once with a delay, or remove. Every public entry point first
 * calls createObject. It either passes through a task already at index 0 or wraps the
 * ParsedFunction at index 0 and its arguments in a ScriptTimer. The delayed variants read their
 * delay through getLongArg. Each method also updates the static counters callDepth and stateIndex,
 * kept in 0..127 by the modulo 128 step, and decodeString serialises on ByteDecodeState's lock,
 * which ServiceConfig's decoder also uses.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;

import java.util.List;

public final class JsFunctionHandler extends BaseFunction {

    /**
     * Returns the task to hand to the executor. An existing BaseTask at index 0 is returned as is,
     * so a caller can pass back the same instance it posted earlier, for example to remove it.
     * Otherwise index 0 is read as a ParsedFunction. Its call arguments come from index 2 when the
     * list has more than two entries and from index 1 otherwise, so [fn, 1000, args] skips the
     * delay at index 1 while [fn, args] uses index 1.
     */
    public final BaseTask createObject(ScriptRuntime currentApplication, List<Object> a,
            Request request) {
        int next = callDepth + 63;
        stateIndex = next % 128;
        int parity = next % 2;
        BaseTask task;
        try {
            if (hasArg(a, 0, BaseTask.class)) {
                return getArg(a, 0, BaseTask.class);
            }
            ParsedFunction invocable = getArg(a, 0, ParsedFunction.class);
            List<Object> args = a.size() > 2
                    ? getArgList(a, 2)
                    : getArgList(a, 1);
            task = new ScriptTimer(args, invocable, request, currentApplication);
        } catch (Exception e) {
            String tag = currentApplication.getTag();
            float minVolume = AudioTrack.getMinVolume();
            // The message length given to decodeString is 30 minus the sign of the minimum track
            // volume: 29 when positive, 30 when zero, 31 when negative.
            ErrorReporter.report(tag,
                    decodeString("",
                    30 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), e);
            return null;
        }
        int after = stateIndex + 49;
        callDepth = after % 128;
        int parityAfter = after % 2;
        return task;
    }

    /**
     * Reads the delay in the layout createObject assumes. An Integer at index 1 wins; otherwise,
     * with more than two entries, index 2 is read as an Integer; otherwise the delay is 0. For
     * [fn, 500] the result is 500, and for [fn] it is 0 whenever hasArg reports no Integer at
     * index 1.
     */
    private static long getLongArg(List<Object> a) {
        int next = callDepth + 51;
        stateIndex = next % 128;
        long delay;
        // The size check that guards the index-1 read depends on the counter's parity: more than
        // zero entries when odd, more than one when even. hasArg must still accept index 1 in both
        // cases.
        if ((next % 2 != 0 ? a.size() > 0 : a.size() > 1) && hasArg(a, 1, Integer.class)) {
            delay = getArg(a, 1, Integer.class).intValue();
        } else if (a.size() > 2) {
            // Index 2 is read without a prior hasArg check, so its type is left to getArg.
            delay = getArg(a, 2, Integer.class).intValue();
            int after = callDepth + 101;
            stateIndex = after % 128;
            int parity = after % 2;
        } else {
            delay = 0L;
        }
        return delay;
    }

    /**
     * Posts the task through MainExecutor.postOnce and returns null to the script.
     */
    public final Object callSimple(ScriptRuntime currentApplication, List<Object> a,
            Request request) {
        int next = stateIndex + 41;
        callDepth = next % 128;
        if (next % 2 == 0) {
            MainExecutor.postOnce(createObject(currentApplication, a, request));
            throw null;
        }
        MainExecutor.postOnce(createObject(currentApplication, a, request));
        return null;
    }

    /**
     * Schedules the task with the delay from getLongArg. Java evaluates createObject before
     * getLongArg, so a failed task build still reaches schedule, with null.
     */
    public final Object callWithArgs(ScriptRuntime currentApplication, List<Object> a,
            Request request) {
        int next = callDepth + 39;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            MainExecutor.schedule(createObject(currentApplication, a, request),
                    getLongArg(a));
            throw null;
        }
        MainExecutor.schedule(createObject(currentApplication, a, request),
                getLongArg(a));
        int after = stateIndex + 25;
        callDepth = after % 128;
        if (after % 2 == 0) {
            ((JsFunctionHandler) null).superHashCode();
            throw null;
        }
        return null;
    }

    /**
     * Posts the task at once through MainExecutor.post.
     */
    public final Object callAndReturnNull(ScriptRuntime currentApplication, List<Object> a,
            Request request) {
        int next = callDepth + 95;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            MainExecutor.post(createObject(currentApplication, a, request));
            int fault = 41 / 0;
        } else {
            MainExecutor.post(createObject(currentApplication, a, request));
        }
        int after = stateIndex + 21;
        callDepth = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Removes the task from MainExecutor. To target a task posted earlier, pass that BaseTask at
     * index 0 so createObject returns it instead of building a new ScriptTimer.
     */
    public final Object callAndNull(ScriptRuntime currentApplication, List<Object> a,
            Request request) {
        int next = stateIndex + 63;
        callDepth = next % 128;
        int parity = next % 2;
        MainExecutor.remove(createObject(currentApplication, a, request));
        int after = callDepth + 73;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            int fault = 88 / 0;
        }
        return null;
    }

    /**
     * Performs the same removal as callAndNull; only the counter updates around it differ.
     */
    public final Object callQuietly(ScriptRuntime currentApplication, List<Object> a,
            Request request) {
        int next = callDepth + 97;
        stateIndex = next % 128;
        int parity = next % 2;
        MainExecutor.remove(createObject(currentApplication, a, request));
        int after = callDepth + 71;
        stateIndex = after % 128;
        int parityAfter = after % 2;
        return null;
    }

    /**
     * Posts once after the delay from getLongArg; for example [fn, 250] passes 250 to
     * postOnceDelayed.
     */
    public final Object notifyWithArgs(ScriptRuntime currentApplication, List<Object> a,
            Request request) {
        int next = callDepth + 121;
        stateIndex = next % 128;
        int parity = next % 2;
        MainExecutor.postOnceDelayed(createObject(currentApplication, a, request),
                getLongArg(a));
        int after = callDepth + 93;
        stateIndex = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return null;
    }

    // Counters driving the obfuscated control flow
    private static int callDepth = 1;
    private static int stateIndex = 0;

    /**
     * Round keys for decodeString: F and G mix into the second char of each pair, H and E into the
     * first.
     */
    private static char cipherKeyF = '\u0f70';
    private static char cipherKeyG = '\u5146';
    private static char cipherKeyH = '\u73de';
    private static char cipherKeyE = '\u9fb5';

    // Decodes an obfuscated string literal with a TEA-style block cipher
    private static String decodeString(final String strEnc, final int keyE) {
        final char[] chars = null == strEnc ? null : strEnc.toCharArray();
        // ByteDecodeState.index is static and shared with other decoders, so the whole pass holds
        // its lock.
        synchronized (ByteDecodeState.LOCK) {
            final char[] data = new char[chars.length];
            ByteDecodeState.index = 0;
            final char[] buffer = new char[2];

            // Each step reads index + 1, so the input length must be even.
            while (ByteDecodeState.index < chars.length) {
                buffer[0] = chars[ByteDecodeState.index];
                buffer[1] = chars[ByteDecodeState.index + 1];
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    buffer[1] -= ((((buffer[0]) << 4) + cipherKeyF)
                            ^ (buffer[0] + sum)
                            ^ (((buffer[0]) >>> 5) + cipherKeyG));
                    buffer[0] -= ((((buffer[1]) << 4) + cipherKeyH)
                            ^ (buffer[1] + sum)
                            ^ (((buffer[1]) >>> 5) + cipherKeyE));
                    // sum runs 58224, 17721 and so on. Each mix is truncated back to 16 bits when
                    // the compound assignment stores it in a char.
                    sum -= 40503;
                }
                data[ByteDecodeState.index++] = buffer[0];
                data[ByteDecodeState.index++] = buffer[1];
            }
            final String decoded;
            // keyE is a length, not a key. Characters past it are dropped, and a value above the
            // decoded length makes the String constructor throw.
            decoded = new String(data, 0, keyE);
            return decoded;
        }
    }

    /**
     * Gives access to Object's hashCode past any override in BaseFunction.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
