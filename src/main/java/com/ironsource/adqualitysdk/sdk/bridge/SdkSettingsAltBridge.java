package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class SdkSettingsAltBridge extends BridgeBase {
    private static int index = 0;
    private static int phase = 1;
    private static int shift = 29;

    // Offsets each character, then optionally rotates and reverses the result.
    private static String decodeString(String in, int rotation, int len, boolean reverse, int add) {
        char[] charArray = (char[]) (in != null ? in.toCharArray() : in);
        synchronized (DecodeState.lock) {
            char[] output = new char[len];
            for (DecodeState.index = 0; DecodeState.index < len; DecodeState.index++) {
                DecodeState.value = charArray[DecodeState.index];
                output[DecodeState.index] = (char) (DecodeState.value + add);
                output[DecodeState.index] = (char) (output[DecodeState.index] - shift);
            }
            if (rotation > 0) {
                DecodeState.shiftAmount = rotation;
                char[] temp = new char[len];
                System.arraycopy(output, 0, temp, 0, len);
                System.arraycopy(temp, 0, output, len - DecodeState.shiftAmount, DecodeState.shiftAmount);
                System.arraycopy(temp, DecodeState.shiftAmount, output, 0, len - DecodeState.shiftAmount);
            }
            if (reverse) {
                char[] reversed = new char[len];
                for (DecodeState.index = 0; DecodeState.index < len; DecodeState.index++) {
                    reversed[DecodeState.index] = output[(len - DecodeState.index) - 1];
                }
                output = reversed;
            }
            return new String(output);
        }
    }

    public SdkSettingsAltBridge(String name) {
        super(name);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    public final boolean isEnabled() {
        phase = (index + 3) % 128;
        index = (phase + 105) % 128;
        return true;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    final Map<String, MemberHandler> createEntries() {
        HashMap<String, MemberHandler> map = new HashMap<>();
        phase = (index + 5) % 128;
        return map;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    final Class loadClass(String className) {
        int base = phase;
        index = (base + 21) % 128;
        int next = base + 41;
        index = next % 128;
        if (next % 2 != 0) {
            int unused = 41 / 0;
        }
        return null;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    public final String getKey() {
        phase = (index + 13) % 128;
        long uptime = SystemClock.uptimeMillis();
        String key = decodeString("\u0006\uffff\ufffe\uffff\b\ufffb\ufffc", TextUtils.getOffsetBefore("", 0) + 3, (ViewConfiguration.getScrollBarSize() >> 8) + 7, false, ((uptime < 0L ? -1 : (uptime == 0L ? 0 : 1)) + 98)).intern();
        index = (phase + 33) % 128;
        return key;
    }
}
