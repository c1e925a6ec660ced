/*
 * Wraps one script value of any type together with three flags, dirty, flagged and keepAlive,
 * which start false. markDirty and setFlagged only ever set their flag, while setKeepAlive can
 * also clear its flag; all three return this, so calls chain on a new Variant. asBoolean and
 * asNumber read the value by script rules. toString marks string values with decoded delimiters,
 * using the same decoder as Node with this class's own table and key, under the same
 * ReverseTableDecodeState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ExpandableListView;

public final class Variant {
    /**
     * Lookup table for decryptString; with a single entry, every computed index must be 0.
     */
    private static char[] table = {'\u0108'};
    private boolean dirty;
    private Object value;
    private static boolean useBytes = true;
    private static int stateCounter = 0;
    private static boolean useChars = true;
    private static int key = 230;
    private boolean keepAlive;
    private boolean flagged;
    private static int tickCounter = 1;


    public Variant(Object value) {
        this.value = value;
    }

    // Decodes an obfuscated string literal from one of the three cipher sources.
    private static String decryptString(int offset, String ciphersource, int[] positioncipher, String bytecipher) {
        // Same scheme as Node's decoder: input read back to front, each code shifted by the
        // offset, looked up in table and reduced by key; only the table and key differ.
        try {
            byte[] bArr = bytecipher != null ? bytecipher.getBytes("ISO-8859-1") : null;
            char[] sourceChars = ciphersource != null ? ciphersource.toCharArray() : null;
            synchronized (ReverseTableDecodeState.lock) {
                char[] tablechar = table;
                int keyCipher = key;
                if (useBytes) {
                    int length = bArr.length;
                    ReverseTableDecodeState.length = length;
                    char[] cArr = new char[length];
                    ReverseTableDecodeState.index = 0;
                    while (ReverseTableDecodeState.index < ReverseTableDecodeState.length) {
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
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final String toString() {
        int tickCounter1 = stateCounter + 5;
        tickCounter = tickCounter1 % 128;
        // Only String values get the two decoded delimiters around them; any other value, null
        // included, is appended as is, so null prints as the text null and a Long 3 prints as 3.
        if (this.value instanceof String) {
            String quoted = new StringBuilder().append(decryptString(Color.blue(0) + 127, null, null, "").intern()).append(this.value)
                    .append(decryptString(126 - ExpandableListView.getPackedPositionChild(0L), null, null, "").intern())
                    .toString();
            int i = stateCounter + 105;
            tickCounter = i % 128;
            if (i % 2 == 0) {
                int unused = 60 / 0;
            }
            return quoted;
        }
        return new StringBuilder().append(this.value).toString();
    }

    /**
     * Sets dirty and returns this for chaining; no method here clears it.
     */
    public final Variant markDirty() {
        int tickCounter1 = tickCounter + 5;
        stateCounter = tickCounter1 % 128;
        this.dirty = true;
        return this;
    }

    public final boolean isFlagged() {
        int tickCounter1 = tickCounter + 1;
        stateCounter = tickCounter1 % 128;
        if (tickCounter1 % 2 == 0) {
            return this.flagged;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return this.flagged;
    }

    public final Variant setFlagged() {
        int counter = stateCounter;
        int tickCounter1 = counter + 13;
        tickCounter = tickCounter1 % 128;
        this.flagged = true;
        int i = counter + 21;
        tickCounter = i % 128;
        if (i % 2 == 0) {
            int unused = 43 / 0;
        }
        return this;
    }

    /**
     * The raw value, which may be null or a Node that evaluateToEnd goes on to run.
     */
    public final Object getValue() {
        int tickCounter1 = tickCounter + 79;
        stateCounter = tickCounter1 % 128;
        if ((tickCounter1 % 2 != 0 ? 18 : 28) == 28) {
            return this.value;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return this.value;
    }

    /**
     * Truthiness rules: null is false and a Boolean is itself. Integer, Long and Double are true
     * when non-zero, and a String is true when non-empty. Any other object, such as a Node or a
     * Float, is true.
     */
    public final boolean asBoolean() {
        int counter = stateCounter;
        int tickCounter1 = counter + 97;
        tickCounter = tickCounter1 % 128;
        if (tickCounter1 % 2 == 0) {
            throw null;
        }
        Object rawValue = this.value;
        if (rawValue == null) {
            counter += 55;
            tickCounter = counter % 128;
            return false;
        }
        if (rawValue instanceof Boolean) {
            boolean booleanValue = ((Boolean) rawValue).booleanValue();
            int i = tickCounter + 5;
            stateCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return booleanValue;
        }
        if (rawValue instanceof Integer) {
            return ((Integer) rawValue).intValue() != 0;
        }
        if (rawValue instanceof Long) {
            counter += 13;
            tickCounter = counter % 128;
            return ((Long) rawValue).longValue() != 0;
        }
        if (rawValue instanceof Double) {
            // Uses != 0.0, so -0.0 counts as false and NaN as true.
            return ((Double) rawValue).doubleValue() != 0.0d;
        }
        // TextUtils.isEmpty only treats a zero-length string as empty, so a string of spaces is
        // still true.
        return rawValue instanceof String ? !TextUtils.isEmpty((String) rawValue) : true;
    }

    public final boolean isKeepAlive() {
        int counter = stateCounter;
        int tickCounter1 = counter + 35;
        tickCounter = tickCounter1 % 128;
        boolean keepAlive = this.keepAlive;
        int i = counter + 49;
        tickCounter = i % 128;
        return keepAlive;
    }

    /**
     * Returns the same boxed object for Integer, Long and Double. Other types, including Float,
     * Short or a numeric String, give null, so callers must check for null.
     */
    public final Number asNumber() {
        int tickCounter1 = stateCounter + 51;
        int tickCounter2 = tickCounter1 % 128;
        tickCounter = tickCounter2;
        Object rawValue = this.value;
        if (rawValue instanceof Integer) {
            return (Integer) rawValue;
        }
        if (rawValue instanceof Long) {
            tickCounter2 += 61;
            stateCounter = tickCounter2 % 128;
            Long longValue = (Long) rawValue;
            if (tickCounter2 % 2 != 0) {
                int unused = 65 / 0;
            }
            return longValue;
        }
        if (rawValue instanceof Double) {
            return (Double) rawValue;
        }
        return null;
    }

    /**
     * Unlike the other setters, this one can also clear its flag.
     */
    public final Variant setKeepAlive(boolean keepAlive) {
        int counter = tickCounter;
        int tickCounter1 = counter + 73;
        stateCounter = tickCounter1 % 128;
        this.keepAlive = keepAlive;
        int i = counter + 51;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this;
    }

    public final boolean isDirty() {
        int tickCounter1 = tickCounter + 109;
        stateCounter = tickCounter1 % 128;
        if (tickCounter1 % 2 == 0) {
            return this.dirty;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return this.dirty;
    }
}
