/*
 * Supplies descriptors for the imported MyTargetManager class through the AdInfoSource methods.
 * Every string comes from decode, which slices the static char pool and transforms the slice in a
 * fixed order: bit-stream rebuild, left rotation, optional reversal, then a subtraction. Only
 * getName and getLabel ask for reversal: getLabel always does, getName only on an odd counter
 * step. Every getter steps the shared static flowState and flowCounter modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.my.target.common.MyTargetManager;

public final class MyTargetProvider implements AdInfoSource {

    private static int flowState = 0;
    private static char[] source = {};
    private static int flowCounter = 1;

    @Override
    public final String getName() {
        int step = flowCounter + 107;
        flowState = step % 128;
        // From flowCounter 1, step is 108, which is even, so the first call decodes without
        // reversal.
        String decoded = step % 2 != 0
                ? decode("", true, new int[0])
                : decode("", false, new int[0]);
        return decoded.intern();
    }

    @Override
    public final Class getTargetClass() {
        int step = flowState + 115;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        Class<MyTargetManager> cls = MyTargetManager.class;
        int nextStep = counter + 55;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 6 / 0;
        }
        return cls;
    }

    @Override
    public final Descriptor.NamePair getNamePair() {
        Descriptor.NamePair namePair = new Descriptor.NamePair(
                decode(
                        "",
                        false,
                        new int[0]
                ).intern(),
                decode(
                        "",
                        false,
                        new int[0]
                ).intern()
        );
        int step = flowCounter + 121;
        flowState = step % 128;
        int parity = step % 2;
        return namePair;
    }

    @Override
    public final String getLabel() {
        int step = flowCounter + 107;
        flowState = step % 128;
        int parity = step % 2;
        String str = "";
        String intern = decode(
                str, true, new int[0]
        ).intern();
        int nextStep = flowCounter + 119;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 57 / 0;
        }
        return intern;
    }

    @Override
    public final BridgeBase getConfig() {
        BridgeBase config = new FlagConfig(decode("",
                false,
                new int[0]
        ).intern());
        int step = flowCounter + 117;
        flowState = step % 128;
        if (step % 2 != 0) {
            int trap = 74 / 0;
        }
        return config;
    }

    // Rebuilds chars from a bit stream, then rotates, optionally reverses and shifts them
    private static String decode(String str, boolean reverse, int[] params) {
        try {
            // A checked encoding exception thrown here is caught below and passed on unchanged.
            byte[] bytes = (byte[]) (str != null ? str.getBytes("") : str);
            String decoded;
            synchronized (ByteCipher.lock) {
                // params holds the pool offset, the length, the amount to subtract and the
                // rotation, in that order; the rotation must lie within 0..length.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = MyTargetProvider.source;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    char[] rebuilt = new char[length];
                    ByteCipher.index = 0;
                    char previous = '\0';
                    while (ByteCipher.index < length) {
                        // Each output char is twice the source char, plus 1 when the byte is 1,
                        // minus the previous output. For example, source [3, 5] with bytes [1, 0]
                        // gives 6 + 1 - 0 = 7, then 10 - 7 = 3.
                        if (bytes[ByteCipher.index] == 1) {
                            rebuilt[ByteCipher.index] =
                                    (char) ((chars[ByteCipher.index] << 1) + 1 - previous);
                        } else {
                            rebuilt[ByteCipher.index] =
                                    (char) ((chars[ByteCipher.index] << 1) - previous);
                        }
                        previous = rebuilt[ByteCipher.index];
                        ByteCipher.index++;
                    }
                    chars = rebuilt;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    // This is a left rotation: with length 5 and rotation 2, "abcde" becomes
                    // "cdeab" because the first two chars move to the tail.
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                // Reversal runs after rotation, so the order matters: "cdeab" becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    ByteCipher.index = 0;
                    while (ByteCipher.index < length) {
                        reversed[ByteCipher.index] = chars[length - ByteCipher.index - 1];
                        ByteCipher.index++;
                    }
                    chars = reversed;
                }
                // A shift of zero or less leaves the chars unchanged.
                if (shift > 0) {
                    ByteCipher.index = 0;
                    while (ByteCipher.index < length) {
                        chars[ByteCipher.index] = (char)
                                (chars[ByteCipher.index] - params[2]);
                        ByteCipher.index++;
                    }
                }
                decoded = new String(chars);
            }
            return decoded;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
