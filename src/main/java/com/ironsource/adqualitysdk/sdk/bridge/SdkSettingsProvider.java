package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class SdkSettingsProvider implements AdInfoSource {
    private static char keyChar = '\u9644';
    private static long keyLong;
    private static int branchCounter;
    private static int keyInt;
    private static int branchState = 1;

    // Decodes an obfuscated literal; the shared decoder state is guarded by its lock.
    private static String decode(String input, int seedOffset, char keyMask, String seedText, String keyText) {
        char[] inputChars;
        char[] keyChars;
        char[] seedChars;
        if(input != null) {
            inputChars = input.toCharArray();
        }
        else {
            inputChars = null;
        }

        if(keyText != null) {
            keyChars = keyText.toCharArray();
        }
        else {
            keyChars = null;
        }

        if(seedText != null) {
            seedChars = seedText.toCharArray();
        }
        else {
            seedChars = null;
        }

        synchronized(CharDecodeState.lock) {
            char[] keyState = (char[]) keyChars.clone();
            char[] seedState = (char[]) seedChars.clone();
            keyState[0] = ((char)(keyState[0] ^ keyMask));
            seedState[2] = ((char)(seedState[2] + seedOffset));
            int length = inputChars.length;
            char[] output = new char[length];
            for(CharDecodeState.index = 0; CharDecodeState.index < length; ++CharDecodeState.index) {
                int seedIndex = (CharDecodeState.index + 2) % 4;
                int stateIndex = (CharDecodeState.index + 3) % 4;
                CharDecodeState.value = ((char)((keyState[CharDecodeState.index % 4] * 32718 + seedState[seedIndex]) % 65535));
                seedState[stateIndex] = ((char)((keyState[stateIndex] * 32718 + seedState[seedIndex]) / 65535));
                keyState[stateIndex] = CharDecodeState.value;
                output[CharDecodeState.index] = ((char)(inputChars[CharDecodeState.index] ^ keyState[stateIndex] ^ keyLong ^ keyInt ^ keyChar));
            }

            return new String(output);
        }
    }

    @Override
    public final String getName() {
        int step = branchCounter + 21;
        branchState = step % 128;
        String name = SdkSettingsProvider.decode("", ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 949056380), ((char)(16039 - (ViewConfiguration.getTapTimeout() >> 16))), "\u0000\u0000\u0000\u0000", "").intern();
        step = branchState + 81;
        branchCounter = step % 128;
        if(step % 2 != 0) {
            int failure = 49 / 0;
        }

        return name;
    }

    @Override
    public final Class getTargetClass() {
        int start = branchCounter;
        int step = start + 29;
        branchState = step % 128;
        step = start + 19;
        branchState = step % 128;
        if(step % 2 == 0) {
            throw null;
        }

        return IronSourceAdQuality.class;
    }

    @Override
    public final Descriptor.NamePair getEntries() {
        Descriptor.NamePair entries = new Descriptor.NamePair(SdkSettingsProvider.decode("", (ViewConfiguration.getScrollBarSize() >> 8), ((char)(49487 - Color.alpha(0))), "\u0000\u0000\u0000\u0000", "").intern(), SdkSettingsProvider.decode("", (-843840888 - Color.rgb(0, 0, 0)), ((char)(TextUtils.getCapsMode("", 0, 0) + 30018)), "\u0000\u0000\u0000\u0000", "").intern());
        int step = branchState + 97;
        branchCounter = step % 128;
        return entries;
    }

    @Override
    public final String getTag() {
        int offset;
        int step = branchState + 95;
        branchCounter = step % 128;
        if(step % 2 != 0) {
            offset = 856154864 >> KeyEvent.getDeadChar(0, 1);
        }
        else {
            offset = 856154864 - KeyEvent.getDeadChar(0, 0);
        }

        return SdkSettingsProvider.decode("", offset, ((char)Color.red(0)), "\u0000\u0000\u0000\u0000", "").intern();
    }

    @Override
    public final BridgeBase getSource() {
        SdkSettingsBridge source = new SdkSettingsBridge(SdkSettingsProvider.decode("", (-949056380 - View.MeasureSpec.makeMeasureSpec(0, 0)), ((char)(16038 - TextUtils.indexOf("", '0', 0, 0))), "\u0000\u0000\u0000\u0000", "").intern());
        int step = branchState + 101;
        branchCounter = step % 128;
        if(step % 2 != 0) {
            throw null;
        }

        return source;
    }
}
