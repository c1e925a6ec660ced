/*
 * Supplies descriptors for the imported MaioAds class through the AdInfoSource methods. Every
 * string comes from decode, a digraph substitution over a square char grid that is read row-major
 * with side gridSize. Each getter picks the decoded length and a byte offset from platform calls
 * whose results are fixed. Some getters choose between two such pairs by the parity of a counter
 * step. The static flowState and flowCounter advance modulo 128 on every call and are shared by
 * all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import jp.maio.sdk.android.MaioAds;

public final class MaioProvider implements AdInfoSource {

    private static int flowState = 0;
    /**
     * Side of the square grid: a code c sits at row c / gridSize and column c % gridSize. With 5,
     * code 7 is row 1, column 2.
     */
    private static char gridSize = 5;
    private static char[] grid = {};
    private static int flowCounter = 1;

    @Override
    public final String getName() {
        int step = flowState + 83;
        flowCounter = step % 128;
        int length;
        int shift;
        if (step % 2 == 0) {
            // In this branch MeasureSpec.getSize(1) is 1, so length is 3 >>> 1 = 1. Java masks the
            // shift '2' (50) to 18, so 25784 >>> 18 is 0.
            length = 3 >>> View.MeasureSpec.getSize(1);
            shift = 25784 >>> AndroidCharacter.getMirror('2');
        } else {
            // This is the branch the initial state takes (0 + 83 is odd): length 4 and offset 168
            // - 48 = 120.
            length = 4 - View.MeasureSpec.getSize(0);
            shift = 168 - AndroidCharacter.getMirror('0');
        }
        return decode(length, (byte) shift, "").intern();
    }

    @Override
    public final Class getTargetClass() {
        int counter = flowCounter;
        int step = counter + 7;
        flowState = step % 128;
        int parity = step % 2;
        Class<MaioAds> cls = MaioAds.class;
        int nextStep = counter + 35;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((MaioProvider) null).superHashCode();
            throw null;
        }
        return cls;
    }

    @Override
    public final Descriptor.NamePair getNamePair() {
        // Color.green(0) is 0, so the first name is decoded with offset 8.
        Descriptor.NamePair namePair = new Descriptor.NamePair(
                decode(
                        15 - TextUtils.indexOf("", ""),
                        (byte) (8 - Color.green(0)),
                        ""
                ).intern(),
                decode(
                        2 - TextUtils.indexOf("", '0'),
                        (byte) (98 - Drawable.resolveOpacity(0, 0)),
                        ""
                ).intern()
        );
        int step = flowCounter + 123;
        flowState = step % 128;
        int parity = step % 2;
        return namePair;
    }

    @Override
    public final String getLabel() {
        int step = flowState + 55;
        flowCounter = step % 128;
        int parity = step % 2;
        // combineMeasuredStates ORs its arguments. The even branch therefore uses length 9 and
        // offset 32 / 1 = 32; the odd branch uses length 27 and offset 85. From flowState 0, step
        // 55 is odd.
        int length = parity == 0 ? Gravity.getAbsoluteGravity(1, 0) + 8 : 27 - Gravity.getAbsoluteGravity(0, 0);
        String decoded = parity == 0
                ? decode(length, (byte) (32 / View.combineMeasuredStates(1, 1)), "")
                : decode(length, (byte) (View.combineMeasuredStates(0, 0) + 85), "");
        String intern = decoded.intern();
        int nextStep = flowCounter + 17;
        flowState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 6 / 0;
        }
        return intern;
    }

    @Override
    public final BridgeBase getConfig() {
        int axisFromString = MotionEvent.axisFromString("") + 5;
        // combineMeasuredStates(0, 0) is 0, so the offset passed is 120.
        BridgeBase config = new SizeConfig(
                decode(
                        axisFromString,
                        (byte) (120 - View.combineMeasuredStates(0, 0)),
                        ""
                ).intern());
        int step = flowCounter + 11;
        flowState = step % 128;
        int parity = step % 2;
        return config;
    }

    // Playfair-style digraph decoding over a square character grid
    private static String decode(int i, byte b, String str) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        // The pair codes, rows, columns and position live in static DecodeState2 fields, so the
        // lock keeps concurrent decodes apart.
        synchronized (DecodeState2.lock) {
            char[] table = MaioProvider.grid;
            char size = MaioProvider.gridSize;
            // The result has exactly i chars, so str must hold at least i.
            char[] result = new char[i];
            // An odd length decodes its last char by subtracting b alone, which leaves an even
            // count for the pair loop. For example, i = 5 handles index 4 here and then pairs 0–1
            // and 2–3.
            if (i % 2 != 0) {
                i--;
                result[i] = (char) (charArray[i] - b);
            }
            if (i > 1) {
                DecodeState2.position = 0;
                while (DecodeState2.position < i) {
                    DecodeState2.first = charArray[DecodeState2.position];
                    DecodeState2.second = charArray[DecodeState2.position + 1];
                    // Identical pairs skip the grid and are only shifted back by b.
                    if (DecodeState2.first == DecodeState2.second) {
                        result[DecodeState2.position] = (char) (DecodeState2.first - b);
                        result[DecodeState2.position + 1] = (char) (DecodeState2.second - b);
                    } else {
                        DecodeState2.row1 = DecodeState2.first / size;
                        DecodeState2.col1 = DecodeState2.first % size;
                        DecodeState2.row2 = DecodeState2.second / size;
                        DecodeState2.col2 = DecodeState2.second % size;
                        // Same column: each char moves up one row, wrapping around. With size 5,
                        // codes 7 (row 1) and 12 (row 2) in column 2 become offsets 2 and 7.
                        if (DecodeState2.col1 == DecodeState2.col2) {
                            DecodeState2.row1 = (DecodeState2.row1 + size - 1) % size;
                            DecodeState2.row2 = (DecodeState2.row2 + size - 1) % size;
                            int offset1 = DecodeState2.row1 * size + DecodeState2.col1;
                            int offset2 = DecodeState2.row2 * size + DecodeState2.col2;
                            result[DecodeState2.position] = table[offset1];
                            result[DecodeState2.position + 1] = table[offset2];
                        } else if (DecodeState2.row1 == DecodeState2.row2) {
                            DecodeState2.col1 = (DecodeState2.col1 + size - 1) % size;
                            DecodeState2.col2 = (DecodeState2.col2 + size - 1) % size;
                            int offset1 = DecodeState2.row1 * size + DecodeState2.col1;
                            int offset2 = DecodeState2.row2 * size + DecodeState2.col2;
                            result[DecodeState2.position] = table[offset1];
                            result[DecodeState2.position + 1] = table[offset2];
                        } else {
                            // Otherwise the pair swaps columns across the rectangle they span. For
                            // example, 7 (row 1, col 2) and 13 (row 2, col 3) read offsets 8 and
                            // 12.
                            int offset1 = DecodeState2.row1 * size + DecodeState2.col2;
                            int offset2 = DecodeState2.row2 * size + DecodeState2.col1;
                            result[DecodeState2.position] = table[offset1];
                            result[DecodeState2.position + 1] = table[offset2];
                        }
                    }
                    DecodeState2.position += 2;
                }
            }
            return new String(result);
        }
    }

    /**
     * The class does not override hashCode, so this returns the Object hashCode of the instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
