/*
 * Supplies the GDT ad SDK's class, name, version, identifier pair and a GdtSdkInstance through the
 * AdInfoSource getters. Each string getter passes string data and a length to decode and interns
 * the result. The length comes from platform calls such as PointF.length or
 * View.MeasureSpec.getSize. Every getter also advances the shared static counters flowCounter and
 * flowMirror by a constant modulo 128, so their values depend on call order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtSdkInfoProvider implements AdInfoSource {
    /**
     * key2 and key3 mix into the right half in decode's rounds, and key0 and key1 mix into the
     * left half.
     */
    private static char key1 = '\u754e';
    private static char key0 = '\u68b9';
    private static char key3 = '\uc523';
    private static char key2 = '\u1da1';
    private static int flowMirror;
    private static int flowCounter = 1;

    public GdtSdkInfoProvider() {
    }

    // TEA-style block decoding over pairs of chars
    private static String decode(String str, final int length) {
        // Input must be non-null and of even length, since each step reads the chars at index and
        // index+1. The length must not exceed the input length, because the output is cut to that
        // many decoded chars.
        final char[] chars = str != null ? str.toCharArray() : null;
        synchronized (ByteDecodeState.lock) {
            char[] decoded = new char[chars.length];
            ByteDecodeState.index = 0;
            char[] block = new char[2];
            while (ByteDecodeState.index < chars.length) {
                block[0] = chars[ByteDecodeState.index];
                block[1] = chars[ByteDecodeState.index + 1];
                // sum starts at 58224 and drops by 40503 per round, giving 17721 after the first
                // round and going negative after the second.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Each round undoes the right half from the left half first, then the left
                    // half from the new right half; the char casts wrap results to 16 bits.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + key2 ^ (left >>> 5) + key3));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + key0;
                    block[0] = (char) (left - ((newRight >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                decoded[ByteDecodeState.index] = block[0];
                decoded[ByteDecodeState.index + 1] = block[1];
                ByteDecodeState.index += 2;
            }
            str = new String(decoded, 0, length);
        }
        return str;
    }

    @Override
    public final Class getSdkClass() {
        int next = flowCounter + 61;
        int state = flowMirror = next % 128;
        int parity = next % 2;
        Class<GDTAdSdk> sdkClass = GDTAdSdk.class;
        int after = state + 17;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return sdkClass;
    }

    @Override
    public final String getSdkName() {
        int next = flowCounter + 75;
        flowMirror = next % 128;
        int parity = next % 2;
        String name = decode("", 7 - (android.os.Process.myPid() >> 22)).intern();
        int after = flowMirror + 17;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            ((GdtSdkInfoProvider) null).superHashCode();
            throw null;
        }
        return name;
    }

    @Override
    public final String getSdkVersion() {
        int next = flowMirror + 87;
        flowCounter = next % 128;
        int parity = next % 2;
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the sign term adds 0 and the length is 31.
        String version = decode("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 31).intern();
        int after = flowMirror + 85;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return version;
    }

    @Override
    public final Descriptor.NamePair getSdkIdentifiers() {
        Descriptor.NamePair namePair = new Descriptor.NamePair(
                decode("", (android.os.Process.myTid() >> 22) + 18).intern(),
                decode("", View.MeasureSpec.getSize(0) + 3).intern());
        int next = flowMirror + 5;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return namePair;
    }

    @Override
    public final BridgeBase getSdkInstance() {
        GdtSdkInstance gdtSdkInstance = new GdtSdkInstance(
                decode("", (ViewConfiguration.getTouchSlop() >> 8) + 7).intern());
        int next = flowCounter + 3;
        flowMirror = next % 128;
        if (next % 2 != 0) {
            int crash = 84 / 0;
        }
        return gdtSdkInstance;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
