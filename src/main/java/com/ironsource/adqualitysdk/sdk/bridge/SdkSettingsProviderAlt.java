/*
 * Answers the AdInfoSource queries (name, target class, entry pair, tag and bridge), building each
 * string with the local block decoder and interning it. The static branchState and branchCounter
 * fields are shared by every instance and rewritten by each call. So the order of earlier calls
 * decides which parity branch picks a decoded length in getName and getTag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class SdkSettingsProviderAlt implements AdInfoSource {
    private static int branchState = 1;
    private static char key0 = '\uadfa';
    private static char key2 = '\u2f47';
    private static char key1 = '\ub907';
    private static int branchCounter;
    private static char key3 = '\u6e83';

    // Decrypts an obfuscated literal in two-char blocks with a TEA-style round function.
    private static String decode(String input, int length) {
        char[] inputChars;
        if(input != null) {
            inputChars = input.toCharArray();
        }
        else {
            inputChars = null;
        }

        synchronized(ByteDecodeState.lock) {
            char[] output = new char[inputChars.length];
            ByteDecodeState.index = 0;
            char[] block = new char[2];
            // Input is consumed two chars at a time, so it needs an even length; the length
            // argument then trims the padded output when the final String is built.
            while(ByteDecodeState.index < inputChars.length) {
                block[0] = inputChars[ByteDecodeState.index];
                block[1] = inputChars[ByteDecodeState.index + 1];
                int sum = 58224;
                // Sixteen rounds run, with sum starting at 58224 and dropping by 40503 each round;
                // sum stays an int, while each half is cut back to 16 bits by the char cast.
                for(int round = 0; round < 16; ++round) {
                    char right = block[1];
                    char left = block[0];
                    // Since + binds tighter than ^, this is (left+sum) ^ ((left<<4)+key2) ^
                    // ((left>>>5)+key3); block[1] must be updated before block[0], because the
                    // second half reads the new right value.
                    char newRight = (char)(right - (left + sum ^ (left << 4) + key2 ^ (left >>> 5) + key3));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + key0;
                    block[0] = (char)(left - ((newRight >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }

                output[ByteDecodeState.index] = block[0];
                output[ByteDecodeState.index + 1] = block[1];
                ByteDecodeState.index += 2;
            }

            return new String(output, 0, length);
        }
    }

    @Override
    public final String getName() {
        int step = branchState + 67;
        branchCounter = step % 128;
        // getMirror returns its argument for unmirrored chars, so the odd branch gives 104+105=209
        // and the even one 62-48=14; from the initial branchState of 1, step is 68, so 14 is used.
        int length = step % 2 != 0 ? AndroidCharacter.getMirror('h') + 105 : 62 - AndroidCharacter.getMirror('0');
        return SdkSettingsProviderAlt.decode("", length).intern();
    }

    @Override
    public final Class getTargetClass() {
        // branchCounter is read once, so both updates derive from the same start, and only
        // (start+21)%128 survives in branchState.
        int start = branchCounter;
        int step = start + 65;
        branchState = step % 128;
        step = start + 21;
        branchState = step % 128;
        if(step % 2 == 0) {
            int failure = 25 / 0;
        }

        return IronSourceAdQuality.class;
    }

    @Override
    public final Descriptor.NamePair getEntries() {
        // For a fading edge length below 65536 the shift is 0, giving 25 for the first length;
        // lastIndexOf on an empty string is -1, giving 3 for the second.
        Descriptor.NamePair entries = new Descriptor.NamePair(SdkSettingsProviderAlt.decode("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 25).intern(), SdkSettingsProviderAlt.decode("", TextUtils.lastIndexOf("", '0') + 4).intern());
        int step = branchCounter + 87;
        branchState = step % 128;
        return entries;
    }

    @Override
    public final String getTag() {
        int step = branchState + 19;
        branchCounter = step % 128;
        // With a touch slop below 256 the even branch yields 0+51=51; the odd branch adds 24 to
        // the slop itself.
        int length = step % 2 != 0 ? ViewConfiguration.getTouchSlop() + 24 : (ViewConfiguration.getTouchSlop() >> 8) + 51;
        return SdkSettingsProviderAlt.decode("", length).intern();
    }

    @Override
    public final BridgeBase getSource() {
        SdkSettingsAltBridge source = new SdkSettingsAltBridge(SdkSettingsProviderAlt.decode("", (ViewConfiguration.getEdgeSlop() >> 16) + 14).intern());
        int step = branchCounter + 23;
        branchState = step % 128;
        if(step % 2 == 0) {
            int failure = 56 / 0;
        }

        return source;
    }
}
