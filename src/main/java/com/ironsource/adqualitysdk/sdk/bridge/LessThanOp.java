/*
 * Less-than node. matches reports true for a negative ordering result. getLabel decodes its label
 * by walking an encoded input back to front and mapping each code through the table k1 minus the
 * base k2.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;

public final class LessThanOp extends CheckNode {

    public LessThanOp(Node left, Node right, AdQualityToken token) {
        super(left, right, token);
    }

    @Override
    final boolean matches(int order) {
        int step = flowState + 69;
        int wrapped = step % 128;
        flowCounter = wrapped;
        // With flowState starting at 0, 0 + 69 is odd, so the first call passes straight to the
        // ordering test.
        if (step % 2 == 0) {
            ((LessThanOp) null).baseHashCode();
            throw null;
        }
        // Only negative ordering results match. Zero and positive values return false.
        if (order < 0) {
            wrapped += 111;
            flowState = wrapped % 128;
            int exitParity = wrapped % 2;
            return true;
        }
        return false;
    }

    @Override
    public final String getLabel() {
        int step = flowCounter + 13;
        flowState = step % 128;
        int stepParity = step % 2;
        String label = decode(126 - ImageFormat.getBitsPerPixel(0), null, null, "").intern();
        int exitStep = flowState + 81;
        flowCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((LessThanOp) null).baseHashCode();
            throw null;
        }
        return label;
    }

    // Reads the source back to front and maps each code through the lookup table
    private static String decode(int i, String str, int[] array, String str2) {
        try {
            // String.getBytes with a charset name declares the checked
            // UnsupportedEncodingException. That is one reason the body sits in a try that
            // rethrows through rethrow.
            byte[] bytes = (byte[]) (str2 != null ? str2.getBytes("ISO-8859-1") : str2);
            char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
            String str3;
            synchronized (ReverseTableDecodeState.lock) {
                char[] table = k1;
                int base = k2;
                char[] ch;
                // The flags choose the input: the ISO-8859-1 bytes of str2 (index code + i), the
                // characters of str (code - i), or the int array (code - i). Each output character
                // is table[index] - base.
                if (canUseISO8859) {
                    ReverseTableDecodeState.length = bytes.length;
                    ch = new char[ReverseTableDecodeState.length];

                    for (ReverseTableDecodeState.index = 0; ReverseTableDecodeState.index < ReverseTableDecodeState.length; ++ReverseTableDecodeState.index) {
                        // Output position n reads input position length - 1 - n. For example, with
                        // 3 bytes, ch[0] comes from bytes[2] and ch[2] from bytes[0].
                        ch[ReverseTableDecodeState.index] = (char) (table[bytes[ReverseTableDecodeState.length - 1 - ReverseTableDecodeState.index] + i] - base);
                    }

                    str3 = new String(ch);
                } else if (canUseReverse) {
                    ReverseTableDecodeState.length = charArray.length;
                    ch = new char[ReverseTableDecodeState.length];

                    for (ReverseTableDecodeState.index = 0; ReverseTableDecodeState.index < ReverseTableDecodeState.length; ++ReverseTableDecodeState.index) {
                        ch[ReverseTableDecodeState.index] = (char) (table[charArray[ReverseTableDecodeState.length - 1 - ReverseTableDecodeState.index] - i] - base);
                    }

                    str3 = new String(ch);
                } else {
                    ReverseTableDecodeState.length = array.length;
                    ch = new char[ReverseTableDecodeState.length];

                    for (ReverseTableDecodeState.index = 0; ReverseTableDecodeState.index < ReverseTableDecodeState.length; ++ReverseTableDecodeState.index) {
                        ch[ReverseTableDecodeState.index] = (char) (table[array[ReverseTableDecodeState.length - 1 - ReverseTableDecodeState.index] - i] - base);
                    }

                    str3 = new String(ch);
                }
            }

            return str3;
        } catch (Throwable thrown) {
            // The exception is rethrown with its original type. The returned RuntimeException is
            // never produced; it only lets the caller write throw.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic type erasure makes this cast unchecked, so a checked Throwable passes out
        // without being declared or wrapped.
        throw (T) thrown;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    private static int flowCounter = 1;
    private static int flowState;
    /**
     * k2 is the base subtracted from each table entry.
     */
    private static int k2 = 188;
    /**
     * k1 is the lookup table indexed by each shifted input code.
     */
    private static char[] k1 = {'\u00f8'};
    /**
     * canUseISO8859 and canUseReverse pick which of decode's three input sources is read.
     */
    private static boolean canUseISO8859 = true;
    private static boolean canUseReverse = true;
}
