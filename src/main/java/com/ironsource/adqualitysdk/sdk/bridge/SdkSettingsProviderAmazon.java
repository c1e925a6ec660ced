/*
 * Answers the AdInfoSource queries for an imported ad-request class, decoding each string from a
 * per-class char table and interning it. The decoder slices the table and then applies up to four
 * stages in a fixed order. The static branch counters are shared and rewritten on each call, so
 * earlier calls decide the reverse flag chosen in getName. getSource wraps a decoded string in a
 * KeySource.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdRequest;

public final class SdkSettingsProviderAmazon implements AdInfoSource {
    private static int branchState = 1;
    private static int branchCounter;
    private static char[] cipherTable = {};

    // Decodes an obfuscated literal from the cipher table; the shared decoder state is guarded by its lock.
    private static String decode(String mask, boolean reverse, int[] params) {
        byte[] maskBytes;
        String result;
        try {
            if(mask != null) {
                maskBytes = mask.getBytes("");
            }
            else {
                maskBytes = null;
            }

            synchronized(ByteCipher.lock) {
                // params holds, in order, the table offset, the slice length, a per-char
                // subtraction and a left-rotation count, so it needs at least four entries.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = SdkSettingsProviderAmazon.cipherTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                // In the mask stage each output char is twice the source char plus the mask bit,
                // minus the previous output char. For example, 0x30 with bit 1 and previous 0
                // gives 0x61, then 0x40 with bit 0 gives 0x80-0x61=0x1F. The mask must hold at
                // least length bytes.
                if(maskBytes != null) {
                    char[] decoded = new char[length];
                    char previous = 0;
                    for(ByteCipher.index = 0; ByteCipher.index < length; ++ByteCipher.index) {
                        if(maskBytes[ByteCipher.index] == 1) {
                            decoded[ByteCipher.index] = ((char)((chars[ByteCipher.index] << 1) + 1 - previous));
                        }
                        else {
                            decoded[ByteCipher.index] = ((char)((chars[ByteCipher.index] << 1) - previous));
                        }

                        previous = decoded[ByteCipher.index];
                    }

                    chars = decoded;
                }

                // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab,
                // moving the first two chars to the end.
                if(rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }

                // Reversal runs after rotation, and the two steps do not commute, so the order
                // matters when both are set.
                if(reverse) {
                    char[] reversed = new char[length];
                    for(ByteCipher.index = 0; ByteCipher.index < length; ++ByteCipher.index) {
                        reversed[ByteCipher.index] = chars[length - ByteCipher.index - 1];
                    }

                    chars = reversed;
                }

                // Subtracts params[2] from each char after the earlier stages; the char cast wraps
                // results below zero around 65536.
                if(shift > 0) {
                    for(ByteCipher.index = 0; ByteCipher.index < length; ++ByteCipher.index) {
                        chars[ByteCipher.index] = ((char)(chars[ByteCipher.index] - params[2]));
                    }
                }

                result = new String(chars);
            }

            return result;
        }
        catch(Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final String getName() {
        int step = branchState + 111;
        branchCounter = step % 128;
        // The parity of step chooses whether the decoded text is reversed.
        String name = (step % 2 != 0 ? SdkSettingsProviderAmazon.decode("", true, new int[0]) : SdkSettingsProviderAmazon.decode("", false, new int[0])).intern();
        step = branchState + 113;
        branchCounter = step % 128;
        if(step % 2 != 0) {
            throw null;
        }

        return name;
    }

    @Override
    public final Class getTargetClass() {
        int step = branchCounter + 105;
        branchState = step % 128;
        step = branchState + 101;
        branchCounter = step % 128;
        if(step % 2 != 0) {
            throw null;
        }

        return DTBAdRequest.class;
    }

    @Override
    public final Descriptor.NamePair getEntries() {
        Descriptor.NamePair entries = new Descriptor.NamePair(SdkSettingsProviderAmazon.decode("", true, new int[0]).intern(), SdkSettingsProviderAmazon.decode("", false, new int[0]).intern());
        int step = branchState + 35;
        branchCounter = step % 128;
        if(step % 2 != 0) {
            throw null;
        }

        return entries;
    }

    @Override
    public final String getTag() {
        String tag;
        int step = branchState + 107;
        branchCounter = step % 128;
        int[] params = new int[0];
        if(step % 2 != 0) {
            tag = SdkSettingsProviderAmazon.decode("", true, params).intern();
        }
        else {
            tag = SdkSettingsProviderAmazon.decode("", true, params).intern();
        }

        return tag;
    }

    @Override
    public final BridgeBase getSource() {
        KeySource source = new KeySource(SdkSettingsProviderAmazon.decode("", false, new int[0]).intern());
        int step = branchCounter + 87;
        branchState = step % 128;
        return source;
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that does not declare it.
     * The RuntimeException return type is never produced; it only lets callers write throw
     * rethrowUnchecked(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
