package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import tv.superawesome.sdk.publisher.AwesomeAds;

public final class AwesomeSdkInfoProvider implements AdInfoSource {
    // This class implements AdInfoSource methods to access Awesome Ads SDK info
    private static char[] alphabet = {};
    private static char gridSize = '\u0005';
    private static int flowMirror;
    private static int flowCounter = 1;

    public AwesomeSdkInfoProvider() {
    }

    // Digraph decoding over a square grid of the alphabet
    private static String decode(int length, byte offset, String str) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (DecodeState2.lock) {
            char[] table = alphabet;
            char size = gridSize;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                DecodeState2.index = 0;
                while (DecodeState2.index < length) {
                    DecodeState2.first = chars[DecodeState2.index];
                    DecodeState2.second = chars[DecodeState2.index + 1];
                    if (DecodeState2.first == DecodeState2.second) {
                        result[DecodeState2.index] = (char) (DecodeState2.first - offset);
                        result[DecodeState2.index + 1] = (char) (DecodeState2.second - offset);
                    } else {
                        DecodeState2.firstRow = DecodeState2.first / size;
                        DecodeState2.firstColumn = DecodeState2.first % size;
                        DecodeState2.secondRow = DecodeState2.second / size;
                        DecodeState2.secondColumn = DecodeState2.second % size;
                        if (DecodeState2.firstColumn == DecodeState2.secondColumn) {
                            DecodeState2.firstRow = (DecodeState2.firstRow + size - 1) % size;
                            DecodeState2.secondRow = (DecodeState2.secondRow + size - 1) % size;
                            int firstPosition = DecodeState2.firstRow * size + DecodeState2.firstColumn;
                            int secondPosition = DecodeState2.secondRow * size + DecodeState2.secondColumn;
                            result[DecodeState2.index] = table[firstPosition];
                            result[DecodeState2.index + 1] = table[secondPosition];
                        } else if (DecodeState2.firstRow == DecodeState2.secondRow) {
                            DecodeState2.firstColumn = (DecodeState2.firstColumn + size - 1) % size;
                            DecodeState2.secondColumn = (DecodeState2.secondColumn + size - 1) % size;
                            int firstPosition = DecodeState2.firstRow * size + DecodeState2.firstColumn;
                            int secondPosition = DecodeState2.secondRow * size + DecodeState2.secondColumn;
                            result[DecodeState2.index] = table[firstPosition];
                            result[DecodeState2.index + 1] = table[secondPosition];
                        } else {
                            int firstPosition = DecodeState2.firstRow * size + DecodeState2.secondColumn;
                            int secondPosition = DecodeState2.secondRow * size + DecodeState2.firstColumn;
                            result[DecodeState2.index] = table[firstPosition];
                            result[DecodeState2.index + 1] = table[secondPosition];
                        }
                    }
                    DecodeState2.index += 2;
                }
            }
            str = new String(result);
        }
        return str;
    }

    @Override
    public final Class getSdkClass() {
        int next = flowCounter + 21;
        int state = next % 128;
        flowMirror = state;
        Class<AwesomeAds> sdkClass;
        if (next % 2 != 0) {
            sdkClass = AwesomeAds.class;
            int crash = 60 / 0;
        } else {
            sdkClass = AwesomeAds.class;
        }
        state += 115;
        flowCounter = state % 128;
        int parity = state % 2;
        return sdkClass;
    }

    @Override
    public final String getSdkName() {
        int next = flowCounter + 29;
        flowMirror = next % 128;
        int parity = next % 2;
        int length = 12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String name = decode(length, (byte) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) + 14),
                "").intern();
        int after = flowMirror + 89;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return name;
    }

    @Override
    public final String getSdkVersion() {
        int next = flowMirror + 39;
        flowCounter = next % 128;
        int parity = next % 2;
        String version = decode(-16777176 - Color.rgb(0, 0, 0),
                (byte) (62 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                "").intern();
        int after = flowCounter + 81;
        flowMirror = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return version;
    }

    @Override
    public final Descriptor.NamePair getSdkIdentifiers() {
        Descriptor.NamePair namePair = new Descriptor.NamePair(
                decode(22 - TextUtils.lastIndexOf("", '0'), (byte) (Color.blue(0) + 77), "").intern(),
                decode(TextUtils.getTrimmedLength("") + 3, (byte) (82 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                        "").intern());
        int next = flowCounter + 83;
        flowMirror = next % 128;
        int parity = next % 2;
        return namePair;
    }

    @Override
    public final BridgeBase getSdkInstance() {
        AwesomeSdkInstance awesomeSdkInstance = new AwesomeSdkInstance(
                decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12,
                        (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 15),
                        "").intern());
        int next = flowCounter + 21;
        flowMirror = next % 128;
        if (next % 2 != 0) {
            ((AwesomeSdkInfoProvider) null).superHashCode();
            throw null;
        }
        return awesomeSdkInstance;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
