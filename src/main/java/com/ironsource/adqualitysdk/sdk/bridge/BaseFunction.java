/*
 * Provides the typed argument access that script-callable functions use on their positional
 * argument lists. getArg fetches one element and checks it against a requested class, and hasArg
 * tests the same condition as a boolean. getArgList builds on both to return a list argument,
 * falling back to a fresh empty list. Type-mismatch messages are assembled from a private routine
 * that maps codes through a character table under a shared lock. The static counter fields are
 * shared by every caller and rewritten on each helper call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class BaseFunction {
    // Counters driving the opaque branch checks
    private static int flowState = 1;
    private static int flowCounter;
    private static boolean decodeFromBytes = true;
    private static boolean decodeFromChars = true;
    private static int decodeOffset = 86;
    private static char[] decodeTable = {};

    @SuppressWarnings("unchecked")
    public static <T> T getArg(List<Object> args, int position, Class<T> clazz) {
        int next = flowCounter + 75;
        flowState = next % 128;
        if (next % 2 == 0) {
            args.get(position);
            throw null;
        }
        Object arg = args.get(position);
        // isAssignableFrom accepts subclasses and implementers, so an ArrayList element passes a
        // request for List.class.
        if (arg != null && !clazz.isAssignableFrom(arg.getClass())) {
            throw new ClassCastException(new StringBuilder()
                    .append(decode((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null, null,
                    "").intern())
                    .append(arg.getClass().getName())
                    .append(decode(126 - (byte) KeyEvent.getModifierMetaStateMask(), null, null,
                    "").intern()).append(clazz.getName()).toString());
        }
        int after = flowCounter + 59;
        flowState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return (T) arg;
    }

    @SuppressWarnings("unchecked")
    protected static List<Object> getArgList(List<Object> args, int position) {
        List argList = new ArrayList<>();
        // The size check keeps hasArg from indexing past the end: with three arguments and
        // position 3 the method returns the empty list.
        if (args.size() > position) {
            int next = flowState + 39;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                hasArg(args, position, List.class);
                ((BaseFunction) null).superHashCode();
                throw null;
            }
            if (hasArg(args, position, List.class)) {
                int after = flowCounter + 79;
                flowState = after % 128;
                int parity = after % 2;
                argList = getArg(args, position, List.class);
            }
        }
        return argList;
    }

    // Rebuilds a string by reading the lookup table in reverse order
    private static String decode(int offset, String charText, int[] codes, String byteText) {
        // Two flags choose the input form: bytes first, then chars, then the int codes. Each
        // output char i comes from input element length-1-i, shifted by offset and used as a table
        // index, and then has decodeOffset subtracted. The byte path adds offset, while the char
        // and int paths subtract it.
        try {
            byte[] bytes = (byte[]) (byteText != null ? byteText.getBytes("") : byteText);
            char[] chars = (char[]) (charText != null ? charText.toCharArray() : charText);
            String result;
            // The loop position and length live in static TableCipherState fields, so without this
            // lock concurrent callers would overwrite each other's progress.
            synchronized (TableCipherState.lock) {
                char[] table = decodeTable;
                int shift = decodeOffset;
                if (decodeFromBytes) {
                    char[] decoded = new char[TableCipherState.length = bytes.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        // With three input bytes, output index 0 reads byte 2 and output index 2
                        // reads byte 0, which reverses the order.
                        decoded[TableCipherState.index] = (char) (table[bytes[TableCipherState.length - 1 - TableCipherState.index] + offset] - shift);
                        TableCipherState.index++;
                    }
                    return new String(decoded);
                }
                if (decodeFromChars) {
                    char[] decoded = new char[TableCipherState.length = chars.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        decoded[TableCipherState.index] = (char) (table[chars[TableCipherState.length - 1 - TableCipherState.index] - offset] - shift);
                        TableCipherState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[TableCipherState.length = codes.length];
                TableCipherState.index = 0;
                while (TableCipherState.index < TableCipherState.length) {
                    decoded[TableCipherState.index] = (char) (table[codes[TableCipherState.length - 1 - TableCipherState.index] - offset] - shift);
                    TableCipherState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // True when the argument is null or of the given type
    protected static <T> boolean hasArg(List<Object> args, int position, Class<T> clazz) {
        int next = flowCounter + 29;
        flowState = next % 128;
        int parity = next % 2;
        // An out-of-range position throws rather than returning false, so callers check the list
        // size first, as getArgList does.
        Object arg = args.get(position);
        if (arg != null) {
            int after = flowState + 115;
            flowCounter = after % 128;
            int afterParity = after % 2;
            Class argClass = arg.getClass();
            if (afterParity != 0) {
                clazz.isAssignableFrom(argClass);
                ((BaseFunction) null).superHashCode();
                throw null;
            }
            if (!clazz.isAssignableFrom(argClass)) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
