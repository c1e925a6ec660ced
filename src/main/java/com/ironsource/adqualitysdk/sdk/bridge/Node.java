/*
 * Base type for script tree nodes: subclasses implement evaluate against a Request and
 * ScriptRuntime, and evaluateToEnd keeps running nodes while a result holds another Node. A node
 * can therefore hand work on by returning the next node instead of a final value. A node may carry
 * the AdQualityToken it came from, which getDepth and describe read. Fixed display strings are
 * rebuilt at call time by a table-and-key decoder that holds ReverseTableDecodeState.lock while it
 * uses that class's shared index and length.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public abstract class Node {
    private static int counterA;
    private static int counterB = 1;
    /**
     * With useBytes true the byte-string argument is decoded and the other two are ignored;
     * useChars picks the char string over the int array only when useBytes is false.
     */
    private static boolean useBytes = true;
    private static int saltKey = 156;
    private static boolean useChars = true;
    private static char[] charTable = {};
    /**
     * May be null; getDepth then returns -1 and describe returns an empty string.
     */
    private AdQualityToken token;

    public Node(AdQualityToken token) {
        this.token = token;
    }

    // Decodes an obfuscated string literal from one of the three cipher sources.
    private static String decryptString(int offset, String ciphersource, int[] positioncipher, String bytecipher) {
        // Bytes are read as ISO-8859-1, one char per byte; an encoding failure or a table index
        // out of range is rethrown unchanged through sneakyThrow.
        try {
            byte[] bArr = bytecipher != null ? bytecipher.getBytes("ISO-8859-1") : null;
            char[] sourceChars = ciphersource != null ? ciphersource.toCharArray() : null;
            synchronized (ReverseTableDecodeState.lock) {
                char[] tablechar = charTable;
                int keyCipher = saltKey;
                if (useBytes) {
                    int length = bArr.length;
                    ReverseTableDecodeState.length = length;
                    char[] cArr = new char[length];
                    ReverseTableDecodeState.index = 0;
                    while (ReverseTableDecodeState.index < ReverseTableDecodeState.length) {
                        // Input is read back to front: for length 3, output 0 comes from input 2
                        // and output 2 from input 0. Each code plus the offset indexes the table,
                        // and the key is subtracted from the entry; Java bytes are signed, so a
                        // byte above 127 is negative before the offset is added.
                        cArr[ReverseTableDecodeState.index] = (char) ((tablechar[bArr[(ReverseTableDecodeState.length - 1) - ReverseTableDecodeState.index] + offset]) - keyCipher);
                        ReverseTableDecodeState.index++;
                    }
                    return new String(cArr);
                } else if (useChars) {
                    int length2 = sourceChars.length;
                    ReverseTableDecodeState.length = length2;
                    char[] cArr2 = new char[length2];
                    ReverseTableDecodeState.index = 0;
                    while (ReverseTableDecodeState.index < ReverseTableDecodeState.length) {
                        // The char and int branches subtract the offset instead of adding it.
                        cArr2[ReverseTableDecodeState.index] = (char) ((tablechar[sourceChars[(ReverseTableDecodeState.length - 1) - ReverseTableDecodeState.index] - offset]) - keyCipher);
                        ReverseTableDecodeState.index++;
                    }
                    return new String(cArr2);
                } else {
                    int length3 = positioncipher.length;
                    ReverseTableDecodeState.length = length3;
                    char[] cArr3 = new char[length3];
                    ReverseTableDecodeState.index = 0;
                    while (ReverseTableDecodeState.index < ReverseTableDecodeState.length) {
                        cArr3[ReverseTableDecodeState.index] = (char) ((tablechar[positioncipher[(ReverseTableDecodeState.length - 1) - ReverseTableDecodeState.index] - offset]) - keyCipher);
                        ReverseTableDecodeState.index++;
                    }
                    return new String(cArr3);
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Places a decoded separator before every value except the first, so an empty array gives an
     * empty string. Strings sit between two decoded delimiters; other values, null included, go
     * through StringBuilder.append(Object), so null shows as the text null. A String s followed by
     * Integer 5 gives delimiter, s, delimiter, separator, 5.
     */
    static String joinValues(Object[] values) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object value : values) {
            if (!first) {
                int i = counterB + 79;
                counterA = i % 128;
                sb.append(decryptString(127 - TextUtils.getOffsetBefore("", 0), null, null, "").intern());
            }
            if (value instanceof String) {
                int i2 = counterA + 25;
                counterB = i2 % 128;
                sb.append(decryptString((ViewConfiguration.getPressedStateDuration() >> 16) + 127, null, null, "").intern());
                sb.append(value);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                sb.append(decryptString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127,
                        null, null, "").intern());
                int i3 = counterA + 99;
                counterB = i3 % 128;
            } else {
                sb.append(value);
            }
            first = false;
        }
        return sb.toString();
    }

    /**
     * Reports the token's position, or -1 when there is no token.
     */
    public final int getDepth() {
        AdQualityToken token = this.token;
        if (token != null) {
            int tickCounter1 = counterA + 109;
            counterB = tickCounter1 % 128;
            int position = token.getPosition();
            int i = counterB + 105;
            counterA = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return position;
        }
        int i2 = counterB + 47;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            int unused = 57 / 0;
        }
        return -1;
    }

    public abstract Variant evaluate(Request request, ScriptRuntime runtime);

    /**
     * Runs this node, then, while the returned Variant holds another Node, runs that node with the
     * same request and runtime, stopping on a null result or a non-Node value. If A returns B and
     * B returns the value 7, A.evaluateToEnd returns the Variant holding 7, so callers never see
     * an intermediate node.
     */
    public final Variant evaluateToEnd(Request request, ScriptRuntime runtime) {
        Node node = this;
        Variant result;
        while (true) {
            result = node.evaluate(request, runtime);
            if (result == null) {
                break;
            }
            int i3 = counterB + 37;
            counterA = i3 % 128;
            if (i3 % 2 != 0) {
                boolean isNode = result.getValue() instanceof Node;
                throw null;
            }
            if (!(result.getValue() instanceof Node)) {
                break;
            }
            int i4 = counterB + 99;
            counterA = i4 % 128;
            if (i4 % 2 != 0) {
                node = (Node) result.getValue();
                int unused = 6 / 0;
                continue;
            }
            node = (Node) result.getValue();
        }
        int i = counterA + 45;
        counterB = i % 128;
        return result;
    }

    /**
     * Builds a decoded prefix followed by the token's toString, or returns an empty string when
     * the node has no token.
     */
    public final String describe() {
        int tickCounter1 = counterA + 63;
        counterB = tickCounter1 % 128;
        if (tickCounter1 % 2 == 0) {
            throw null;
        }
        if (this.token != null) {
            String description = new StringBuilder()
                    .append(decryptString(127 - (ViewConfiguration.getPressedStateDuration() >> 16), null, null, "").intern())
                    .append(this.token).toString();
            int i = counterA + 17;
            counterB = i % 128;
            return description;
        }
        return "";
    }
}
