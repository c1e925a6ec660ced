/*
 * Gives scripts reflection helpers. They build an array class for a component class, construct
 * instances through ArrayUtils.newInstance with optional arguments and parameter types, turn a
 * number into a char, and check whether ArrayUtils.findMember finds a member. Construction
 * failures are reported through ErrorReporter with a message built from the private decode
 * routine, the class name and the arguments, and the script then gets null. The counter fields are
 * static state shared by every call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public final class ReflectionFunctions extends BaseFunction {
    // Counters driving the opaque branch checks
    private static int flowCounter;
    private static int flowState = 1;
    private static char[] decodeTable = {};

    public static Class getArrayClass(List<Object> args) {
        int next = flowCounter + 91;
        flowState = next % 128;
        // The array is built only to read its class, and its length of 0 or 1 has no effect on
        // that class: String.class gives String[].class either way.
        Class arrayClass = (next % 2 == 0 ? Array.newInstance(getArg(args, 0, Class.class), 1)
                : Array.newInstance(getArg(args, 0, Class.class), 0)).getClass();
        int after = flowCounter + 119;
        flowState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return arrayClass;
    }

    // Rebuilds a string from a slice of the lookup table
    private static String decode(String bits, boolean reverse, int[] params) {
        // params must hold four values: start, length, subtract and rotation. The steps run in a
        // fixed order: slice, bit step, rotation, reversal, subtraction. Reordering them changes
        // the output.
        try {
            byte[] bitBytes = (byte[]) (bits != null ? bits.getBytes("") : bits);
            String result;
            synchronized (ShiftCipherState.lock) {
                int start = params[0];
                int length = params[1];
                int subtract = params[2];
                int rotation = params[3];
                char[] table = decodeTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bitBytes != null) {
                    char[] decoded = new char[length];
                    ShiftCipherState.index = 0;
                    char previous = '\0';
                    while (ShiftCipherState.index < length) {
                        if (bitBytes[ShiftCipherState.index] == 1) {
                            // Each char is doubled, plus 1 where the bit is 1, minus the previous
                            // output. For chars [3, 5] with bits [1, 0] this gives 3*2+1-0 = 7,
                            // then 5*2-7 = 3.
                            decoded[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) + 1 - previous);
                        } else {
                            decoded[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) - previous);
                        }
                        previous = decoded[ShiftCipherState.index];
                        ShiftCipherState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    // Rotates left by rotation: with length 5 and rotation 2, [a, b, c, d, e]
                    // becomes [c, d, e, a, b].
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        reversed[ShiftCipherState.index] = chars[length - ShiftCipherState.index - 1];
                        ShiftCipherState.index++;
                    }
                    chars = reversed;
                }
                if (subtract > 0) {
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        chars[ShiftCipherState.index] = (char) (chars[ShiftCipherState.index] - params[2]);
                        ShiftCipherState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static Object invokeReflective(ScriptRuntime ctx, List<Object> args) {
        // Arguments are a class, an optional list of constructor arguments (empty by default) and
        // an optional list of parameter types. Only when types are given is the three-argument
        // newInstance used.
        Class clazz = getArg(args, 0, Class.class);
        List list = new ArrayList<>();
        if (args.size() > 1) {
            int next = flowCounter + 51;
            flowState = next % 128;
            int parity = next % 2;
            list = getArg(args, 1, List.class);
        }
        List classList;
        if (args.size() > 2) {
            int next = flowState + 115;
            flowCounter = next % 128;
            int parity = next % 2;
            classList = getArg(args, 2, List.class);
        } else {
            classList = null;
        }
        Object instance;
        try {
            if (classList != null) {
                Class[] types = new Class[classList.size()];
                // toArray fills the exactly sized array in place. An element that is not a Class
                // throws ArrayStoreException, which the catch below reports.
                classList.toArray(types);
                return ArrayUtils.newInstance(clazz, list, types);
            }
            instance = ArrayUtils.newInstance(clazz, list);
        } catch (Exception e) {
            // The message holds the decoded prefix, the class name, a separator and the argument
            // list. A second prefix and the type list follow only when types were supplied.
            ErrorReporter.report(ctx.getTag(),
                    new StringBuilder()
                    .append(decode("",
                    true, new int[]{}).intern()).append(clazz.getName())
                    .append(decode("", false, new int[]{})
                    .intern()).append(list)
                    .append(classList != null
                    ? new StringBuilder()
                    .append(decode("", true,
                    new int[]{}).intern()).append(classList).toString() : "").toString(), e);
            return null;
        }
        int after = flowState + 69;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            ((ReflectionFunctions) null).superHashCode();
            throw null;
        }
        return instance;
    }

    public static char getChar(List<Object> args) {
        int next = flowCounter + 125;
        flowState = next % 128;
        int parity = next % 2;
        // Narrowing keeps only the low 16 bits of intValue, so 65601 becomes 65601 - 65536 = 65,
        // giving char code 65.
        char c = (char) getArg(args, 0, Number.class).intValue();
        int after = flowCounter + 7;
        flowState = after % 128;
        if (after % 2 == 0) {
            int crash = 19 / 0;
        }
        return c;
    }

    public static boolean hasMember(List<Object> args) {
        int next = flowState + 11;
        flowCounter = next % 128;
        // Returns whether ArrayUtils.findMember, given the target object, the member name and a
        // list argument, finds a non-null member.
        if (next % 2 != 0
                ? ArrayUtils.findMember(getArg(args, 0, Object.class), getArg(args, 1, String.class), getArg(args, 3, List.class)) != null
                : ArrayUtils.findMember(getArg(args, 0, Object.class), getArg(args, 1, String.class), getArg(args, 2, List.class)) != null) {
            return true;
        }
        int after = flowState + 91;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            int crash = 79 / 0;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the identity-based hash from Object, because BaseFunction does not override
     * hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
