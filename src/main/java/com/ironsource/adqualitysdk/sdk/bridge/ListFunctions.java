/*
 * Implements map, forEach and filter for scripts by calling a ScriptFunction once for each element
 * of a List argument. An optional third argument is either a ScriptRuntime to run the function in
 * or a list of extra arguments. When it is a runtime, a fourth argument may carry the extras.
 * Failures after the list is read are reported through ErrorReporter with the runtime's tag, and
 * the input list is returned unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public final class ListFunctions extends BaseFunction {
    // Counters driving the opaque branch checks
    private static int flowState = 1;
    private static long xorKey = -3412443807604066850L;
    private static int flowCounter;

    // Reverses the XOR encoding of a string
    private static String decode(String text, int key) {
        // Each output char i is the input char XORed with i times key and with xorKey. The char
        // cast keeps the low 16 bits. The lock guards the shared key and index fields.
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        String result;
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] decoded = new char[chars.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < chars.length) {
                decoded[XorCipherState.index] = (char) (int) (chars[XorCipherState.index] ^ XorCipherState.index * XorCipherState.key ^ xorKey);
                XorCipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public final Object map(ScriptRuntime runtime, List<Object> args) {
        // This read sits outside the try, so a wrongly typed first argument reaches the caller
        // instead of being reported. The catch below returns this same list.
        List list = getArg(args, 0, List.class);
        try {
            ScriptFunction function = getArg(args, 1, ScriptFunction.class);
            List<Object> callArgs = new ArrayList<>();
            ScriptRuntime targetRuntime = runtime;
            if (args.size() > 2) {
                // hasArg accepts null, so a null third argument takes the runtime branch.
                if (!hasArg(args, 2, ScriptRuntime.class)) {
                    callArgs = getArgList(args, 2);
                } else {
                    int next = flowState + 93;
                    flowCounter = next % 128;
                    int parity = next % 2;
                    targetRuntime = getArg(args, 2, ScriptRuntime.class);
                    if (args.size() > 3) {
                        int after = flowCounter + 9;
                        flowState = after % 128;
                        int afterParity = after % 2;
                        callArgs = getArgList(args, 3);
                    }
                }
            }
            List mapped = new ArrayList<>();
            int i = 0;
            while (i < list.size()) {
                int step = flowState + 5;
                flowCounter = step % 128;
                int stepParity = step % 2;
                // The element is inserted at the front and then removed, so extras [a, b] with
                // element x give the call [x, a, b], and [a, b] is restored for the next element.
                // callArgs may be the caller's own list taken from args.
                callArgs.add(0, list.get(i));
                // Results are collected in input order, so mapped has one entry for each element
                // of the list.
                mapped.add(function.invoke(targetRuntime.getScope(), targetRuntime, callArgs).getValue());
                callArgs.remove(0);
                i++;
            }
            int done = flowState + 101;
            flowCounter = done % 128;
            int doneParity = done % 2;
            return mapped;
        } catch (Exception e) {
            String tag = runtime.getTag();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ErrorReporter.report(tag,
                    decode("",
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 53698).intern(), e);
            return list;
        }
    }

    /**
     * Runs map only for the function's side effects and discards the mapped list. Errors are
     * handled inside map, and the method returns null.
     */
    public final Object forEach(ScriptRuntime runtime, List<Object> args) {
        int next = flowState + 7;
        flowCounter = next % 128;
        int parity = next % 2;
        map(runtime, args);
        int after = flowState + 19;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return null;
    }

    @SuppressWarnings("unchecked")
    public final Object filter(ScriptRuntime runtime, List<Object> args) {
        List list = getArg(args, 0, List.class);
        try {
            ScriptFunction fn = getArg(args, 1, ScriptFunction.class);
            List<Object> callArgs = new ArrayList<>();
            ScriptRuntime targetRuntime = runtime;
            if (args.size() > 2) {
                if (!hasArg(args, 2, ScriptRuntime.class)) {
                    callArgs = getArgList(args, 2);
                } else {
                    targetRuntime = getArg(args, 2, ScriptRuntime.class);
                    if (args.size() > 3) {
                        int next = flowCounter + 15;
                        flowState = next % 128;
                        int parity = next % 2;
                        callArgs = getArgList(args, 3);
                    }
                }
            }
            List result = new ArrayList<>();
            int i = 0;
            while (i < list.size()) {
                callArgs.add(0, list.get(i));
                if (fn.invoke(targetRuntime.getScope(), targetRuntime, callArgs).asBoolean()) {
                    int step = flowCounter + 73;
                    flowState = step % 128;
                    int stepParity = step % 2;
                    result.add(list.get(i));
                }
                callArgs.remove(0);
                i++;
            }
            return result;
        } catch (Exception e) {
            ErrorReporter.report(runtime.getTag(),
                    decode("",
                    46410 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), e);
            return list;
        }
    }
}
