/*
 * Reports one item to the core's report params as a one-element list, under a name built by
 * decode. decode rebuilds a string one char at a time from byteTable, or from shortTable when
 * byteTable is null. Each char is the previous char plus a table entry that has been offset by s
 * and XORed with b. The cursor and running values live in ChainDecoderState's static fields,
 * guarded by that class's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.Collections;

final class SingletonListSender extends BaseTask {
    private static int counter = 1;
    private static short[] shortTable;
    private static int index;
    private static int seedA = 37;
    private static int seedB = -997541610;
    private static int seedC = -219045296;
    private static byte[] byteTable = {};
    private AdCallbackHolder outer;
    /**
     * The item is fixed at construction and sent unchanged as the only element of the list.
     */
    private String item;

    SingletonListSender(AdCallbackHolder outer, String item) {
        this.outer = outer;
        this.item = item;
    }

    // Decodes a string from the byte or short table, each char chained onto the previous one.
    private static String decode(byte b, short s, int i, int i2, int i3) {
        String obj;
        synchronized (ChainDecoderState.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            int seed = seedA;
            // The length is i2 offset by seedA. Only a result of exactly -1 makes the length come
            // from a table entry instead.
            int length = i2 + seed;
            int fromTable = 0;
            if (length == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[seedB + i] + seed);
                } else {
                    length = (short) (shortTable[seedB + i] + seed);
                }
            }
            // A length of zero or less produces an empty string.
            if (length > 0) {
                // The cursor starts at the far end of the run and moves backwards by one entry for
                // each char after the first.
                ChainDecoderState.index = i + length - 2 + seedB + fromTable;
                ChainDecoderState.lastByte = b;
                // The first char comes only from i3 and seedC, with no table lookup.
                ChainDecoderState.current = (char) (i3 + seedC);
                stringBuilder.append(ChainDecoderState.current);
                ChainDecoderState.previous = ChainDecoderState.current;
                ChainDecoderState.count = 1;
                while (ChainDecoderState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[ChainDecoderState.index--];
                        ChainDecoderState.current = (char) (ChainDecoderState.previous + ((byte) (value + s) ^ ChainDecoderState.lastByte));
                    } else {
                        short value = shortTable[ChainDecoderState.index--];
                        ChainDecoderState.current = (char) (ChainDecoderState.previous + ((short) (value + s) ^ ChainDecoderState.lastByte));
                    }
                    stringBuilder.append(ChainDecoderState.current);
                    ChainDecoderState.previous = ChainDecoderState.current;
                    ChainDecoderState.count++;
                }
            }
            obj = stringBuilder.toString();
        }
        return obj;
    }

    @Override
    public final void execute() {
        int i1 = counter + 31;
        index = i1 % 128;
        int i2 = i1 % 2;
        // Collections.singletonList returns an immutable one-element list, so the receiver cannot
        // add items to it.
        SdkCore.getReportParams(this.outer.parent.core)
                .report(decode((byte) (79 - TextUtils.getOffsetBefore("", 0)), (short) (-1 - TextUtils.indexOf("", '0')),
                997541610 - TextUtils.indexOf("", ""), -38 - Color.red(0), TextUtils.indexOf("", '0') + 219045398)
                .intern(), Collections.singletonList(this.item));
        int i3 = counter + 25;
        index = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 1 / 0;
        }
    }
}
