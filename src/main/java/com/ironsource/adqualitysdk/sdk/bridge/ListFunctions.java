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
    public final Object map(ScriptRuntime ctx, List<Object> args) {
        List list = getArg(args, 0, List.class);
        try {
            ScriptFunction function = getArg(args, 1, ScriptFunction.class);
            List<Object> param = new ArrayList<>();
            ScriptRuntime ctx2 = ctx;
            if (args.size() > 2) {
                if (!hasArg(args, 2, ScriptRuntime.class)) {
                    param = getArgList(args, 2);
                } else {
                    int next = flowState + 93;
                    flowCounter = next % 128;
                    int parity = next % 2;
                    ctx2 = getArg(args, 2, ScriptRuntime.class);
                    if (args.size() > 3) {
                        int after = flowCounter + 9;
                        flowState = after % 128;
                        int afterParity = after % 2;
                        param = getArgList(args, 3);
                    }
                }
            }
            List mapped = new ArrayList<>();
            int i = 0;
            while (i < list.size()) {
                int step = flowState + 5;
                flowCounter = step % 128;
                int stepParity = step % 2;
                param.add(0, list.get(i));
                mapped.add(function.invoke(ctx2.getScope(), ctx2, param).getValue());
                param.remove(0);
                i++;
            }
            int done = flowState + 101;
            flowCounter = done % 128;
            int doneParity = done % 2;
            return mapped;
        } catch (Exception e) {
            String tag = ctx.getTag();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ErrorReporter.report(tag,
                    decode("",
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 53698).intern(), e);
            return list;
        }
    }

    public final Object forEach(ScriptRuntime ctx, List<Object> args) {
        int next = flowState + 7;
        flowCounter = next % 128;
        int parity = next % 2;
        map(ctx, args);
        int after = flowState + 19;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return null;
    }

    @SuppressWarnings("unchecked")
    public final Object filter(ScriptRuntime ctx, List<Object> args) {
        List list = getArg(args, 0, List.class);
        try {
            ScriptFunction fn = getArg(args, 1, ScriptFunction.class);
            List<Object> args22 = new ArrayList<>();
            ScriptRuntime ctx2 = ctx;
            if (args.size() > 2) {
                if (!hasArg(args, 2, ScriptRuntime.class)) {
                    args22 = getArgList(args, 2);
                } else {
                    ctx2 = getArg(args, 2, ScriptRuntime.class);
                    if (args.size() > 3) {
                        int next = flowCounter + 15;
                        flowState = next % 128;
                        int parity = next % 2;
                        args22 = getArgList(args, 3);
                    }
                }
            }
            List result = new ArrayList<>();
            int i = 0;
            while (i < list.size()) {
                args22.add(0, list.get(i));
                if (fn.invoke(ctx2.getScope(), ctx2, args22).asBoolean()) {
                    int step = flowCounter + 73;
                    flowState = step % 128;
                    int stepParity = step % 2;
                    result.add(list.get(i));
                }
                args22.remove(0);
                i++;
            }
            return result;
        } catch (Exception e) {
            ErrorReporter.report(ctx.getTag(),
                    decode("",
                    46410 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), e);
            return list;
        }
    }
}
