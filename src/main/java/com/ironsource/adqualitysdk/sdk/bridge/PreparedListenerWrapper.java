/*
 * Wraps a MediaPlayer prepared listener so a PreparedHandler runs before the wrapped listener on
 * each onPrepared. A Throwable from the handler is caught and reported to ErrorReporter with a
 * category and a message from decryptString, and the wrapped listener, if any, is still called.
 * decryptString builds its result from preparedBytes, or from preparedShorts when that array is
 * null, under ChainDeltaDecodeState.lock, since its loop state lives in shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class PreparedListenerWrapper extends BaseListenerWrapper<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    private static int preparedIndexA = 1;
    private static byte[] preparedBytes = new byte[]{};
    private static short[] preparedShorts = null;
    private static int preparedIndexB = 0;
    private static int preparedSeedA = 67;
    private static int preparedSeedB = 1071754961;
    private static int preparedSeedC = -131394011;
    private PreparedHandler callback;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener listener, PreparedHandler handler) {
        super(listener);
        this.callback = handler;
    }

    // Decodes an obfuscated string constant as a running sum of xored table entries.
    private static String decryptString(int offset, byte keyByte, short delta, int base, int lengthSeed) {
        // The length is lengthSeed plus preparedSeedA (67). A sum of exactly -1 means the real
        // length is read from the table at preparedSeedB + offset, and fromTable then moves the
        // read start by one.
        synchronized (ChainDeltaDecodeState.lock) {
            StringBuilder result = new StringBuilder();
            int seed = preparedSeedA;
            int length = lengthSeed + seed;
            int fromTable = 0;
            if (length == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bytes = preparedBytes;
                if (bytes != null) {
                    length = (byte) (bytes[preparedSeedB + offset] + seed);
                } else {
                    length = (short) (preparedShorts[preparedSeedB + offset] + seed);
                }
            }
            // A zero or negative length returns an empty string. Otherwise the first char code is
            // base + preparedSeedC, and each later char adds the xored table entry to the char
            // before it, reading the table backwards from pointer.
            if (length > 0) {
                ChainDeltaDecodeState.pointer = offset + length - 2 + preparedSeedB + fromTable;
                ChainDeltaDecodeState.key = keyByte;
                ChainDeltaDecodeState.current = (char) (base + preparedSeedC);
                result.append(ChainDeltaDecodeState.current);
                ChainDeltaDecodeState.previous = ChainDeltaDecodeState.current;
                ChainDeltaDecodeState.counter = 1;
                while (ChainDeltaDecodeState.counter < length) {
                    byte[] bytes = preparedBytes;
                    if (bytes != null) {
                        byte b1 = bytes[ChainDeltaDecodeState.pointer--];
                        // The entry plus delta is narrowed to a byte before the xor, so the step
                        // added to the previous char is a signed value from -128 to 127 when key
                        // is 0.
                        ChainDeltaDecodeState.current = (char) (ChainDeltaDecodeState.previous + ((byte) (b1 + delta) ^ ChainDeltaDecodeState.key));
                    } else {
                        short s = preparedShorts[ChainDeltaDecodeState.pointer--];
                        ChainDeltaDecodeState.current = (char) (ChainDeltaDecodeState.previous + ((short) (s + delta) ^ ChainDeltaDecodeState.key));
                    }
                    result.append(ChainDeltaDecodeState.current);
                    ChainDeltaDecodeState.previous = ChainDeltaDecodeState.current;
                    ChainDeltaDecodeState.counter++;
                }
            }
            return result.toString();
        }
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        int i = preparedIndexB + 21;
        preparedIndexA = i % 128;
        int i2 = i % 2;
        try {
            this.callback.handlePrepared(this, player);
            int i3 = preparedIndexA + 23;
            preparedIndexB = i3 % 128;
            int i4 = i3 % 2;
        } catch (Throwable th) {
            // getSize(0) is 0, so offset + preparedSeedB is 0. Uptime is positive, so lengthSeed
            // is -68 and the length becomes -1, which selects the table-read length at index 0.
            // The key repeat delay and edge slop shift to 0, giving delta 0 and base 131394090.
            int firstOffset = View.MeasureSpec.getSize(0) - 1071754961;
            byte firstKey = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            short firstDelta = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int firstBase = (ViewConfiguration.getEdgeSlop() >> 16) + 131394090;
            long uptimeMillis = SystemClock.uptimeMillis();
            String category = decryptString(firstOffset, firstKey, firstDelta, firstBase,
                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 69).intern();
            // In the same way, this offset points at table index 27. getMirror('0') returns '0',
            // so the key is 0, and the positive timeout gives delta 0. resolveSizeAndState(0, 0,
            // 0) is 0, so base is 131394080, and a positive CPU time again gives a length of -1.
            int secondOffset = (ViewConfiguration.getPressedStateDuration() >> 16) - 1071754934;
            byte secondKey = (byte) (48 - AndroidCharacter.getMirror('0'));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            short secondDelta = (short) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            int secondBase = 131394080 - View.resolveSizeAndState(0, 0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.report(category, decryptString(secondOffset, secondKey, secondDelta, secondBase,
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 69).intern(), th, false);
        }
        // Runs after the handler, so the handler sees the event before the app's own listener
        // does.
        if (getListener() != null) {
            int i3 = preparedIndexA + 1;
            preparedIndexB = i3 % 128;
            int i4 = i3 % 2;
            getListener().onPrepared(player);
            if (i4 != 0) {
                int i5 = 39 / 0;
            }
        }
    }

    /**
     * Receives the wrapper and the player; any Throwable it throws is reported, not propagated.
     */
    public interface PreparedHandler {
        void handlePrepared(PreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer);
    }
}
