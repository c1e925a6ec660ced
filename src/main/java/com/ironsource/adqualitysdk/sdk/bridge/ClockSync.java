/*
 * Rebases timestamps inside JSON event objects onto this device's clock, using offsets captured
 * once a shared configuration signals that it is ready. The constructor registers a callback with
 * ConfigManager; when it runs, it reads the TimeSource, stores delta, lastTime, lastElapsed and
 * baseTime, and sets enabled according to whether getTime returned a nonzero value. Until then
 * enabled is null and syncTimestamps leaves events untouched. For an event without timestamp keys,
 * updateTimestamps picks one of two offsets and passes that choice to writeTimestamps and
 * applyDelta, so every field it touches in that event is shifted the same way. JSON keys are built
 * at run time by static string decoders that share locked static state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class ClockSync {

    /**
     * Compared with an integer field read from each event; a match sends the event down the
     * same-clock path in updateTimestamps.
     */
    private int sourceType;
    /**
     * Null until the ready callback runs, and syncTimestamps does nothing while it is null;
     * updateTimestamps unboxes it and relies on that check. FALSE means getTime returned 0 and the
     * elapsed value was used as the time instead.
     */
    private Boolean enabled = null;

    /**
     * Taken from TimeSource.getDelta at ready time; subtracted from the time to form lastElapsed
     * and from lastTime in isInSync.
     */
    private long delta;
    /**
     * Offset added to event timestamps on the same-clock path, and written back into the event on
     * that path.
     */
    private long lastElapsed;
    private long lastTime;
    /**
     * Time minus elapsed at ready time; the offset added to timestamps when the event is on a
     * different clock and not in sync.
     */
    private long baseTime;
    /**
     * Tables that decodeString walks; byteTable is read whenever it is non-null, otherwise
     * shortTable.
     */
    private static short[] shortTable;
    private static byte[] byteTable = {};
    private static int cursorA = 1;
    private static int cursorB = 0;
    /**
     * keyIndex shifts decodeString's table positions, keyBase is added to its length argument and
     * keySeed to its first character.
     */
    private static int keyIndex = 661265038;
    private static int keyBase = 114;
    private static int keySeed = -814668314;
    /**
     * Round keys used by decode; the callback below keeps its own set for decodeChars.
     */
    private static char mixKeyA = 7104;
    private static char mixKeyB = 51142;
    private static char mixKeyC = 30877;
    private static char mixKeyD = 12166;

    ClockSync(int sourceType) {
        this.sourceType = sourceType;
        final ClockSync clockSync = this;
        // The callback may run later than construction, so all offsets keep their default of 0 and
        // enabled stays null until then.
        ConfigManager.getInstance().runWhenReady(new Callback() {
            private static char mixA = 61084;
            private static char mixB = 58271;
            private static char mixC = 63396;
            private static char mixD = 31429;
            private static int cursorA1 = 1;
            private static int cursorB3 = 0;

            // Decodes an obfuscated string constant.
            private static String decodeChars(String str, int i2) {
                // Same pairwise round scheme as decode, but mixed with this callback's mixA to
                // mixD keys; see decode for how a pair is processed.
                String result;
                char[] charArray = str != null ? str.toCharArray() : null;
                // ByteDecodeState.index is static and shared with decode, so both decoders must
                // hold the same lock while they advance it.
                synchronized (ByteDecodeState.lock) {
                    char[] cArr = new char[charArray.length];
                    ByteDecodeState.index = 0;
                    char[] cArr2 = new char[2];
                    while (ByteDecodeState.index < charArray.length) {
                        cArr2[0] = charArray[ByteDecodeState.index];
                        cArr2[1] = charArray[ByteDecodeState.index + 1];
                        int i3 = 58224;
                        for (int i4 = 0; i4 < 16; i4++) {
                            char c = cArr2[1];
                            char c1 = cArr2[0];
                            char c2 = (char) (c - (c1 + i3 ^ (c1 << 4) + mixC ^ (c1 >>> 5) + mixB));
                            cArr2[1] = c2;
                            int i5 = c2 + i3 ^ (c2 << 4) + mixD;
                            cArr2[0] = (char) (c1 - ((c2 >>> 5) + mixA ^ i5));
                            i3 -= 40503;
                        }
                        cArr[ByteDecodeState.index] = cArr2[0];
                        cArr[ByteDecodeState.index + 1] = cArr2[1];
                        ByteDecodeState.index += 2;
                    }
                    result = new String(cArr, 0, i2);
                }
                return result;
            }

            @Override
            public final void onReady() {
                int i2 = cursorA1 + 109;
                cursorB3 = i2 % 128;
                int i3 = i2 % 2;
                TimeSource timeSource = ConfigManager.getInstance().getTimeSource();
                // Only getTime decides the branch below; a result of 0 is treated as no usable
                // time.
                long time = timeSource.getTime();
                // Fallback path: the elapsed value stands in for the time, enabled becomes FALSE
                // so later events get an extra false flag, and the condition is reported without
                // an exception.
                if (time == 0L) {
                    int i4 = cursorA1 + 51;
                    cursorB3 = i4 % 128;
                    int i5 = i4 % 2;
                    clockSync.enabled = Boolean.FALSE;
                    time = timeSource.getElapsed();
                    ErrorReporter.report(decodeChars("", 21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), decodeChars("", 32 - ExpandableListView.getPackedPositionChild(0L)).intern(), null, false);
                } else {
                    clockSync.enabled = Boolean.TRUE;
                    int i6 = cursorB3 + 35;
                    cursorA1 = i6 % 128;
                    int i7 = i6 % 2;
                }
                // Example: time 1000, delta 40 and getElapsed 300 give lastElapsed 960 and
                // baseTime 700. getElapsed is read again here, so on the fallback path lastTime
                // may differ from the value stored in time.
                clockSync.delta = timeSource.getDelta();
                clockSync.lastTime = timeSource.getElapsed();
                clockSync.lastElapsed = time - clockSync.delta;
                clockSync.baseTime = time - clockSync.lastTime;
            }
        });
    }

    /**
     * Returns true only after updateTimestamps ran without throwing; it returns false when the
     * event already has timestamps, when the ready callback has not run yet, or when the update
     * threw.
     */
    final boolean syncTimestamps(JSONObject event) {
        if (!hasTimestamps(event)) {
            int i = cursorB + 31;
            cursorA = i % 128;
            if (i % 2 == 0) {
                ((ClockSync) null).superHashCode();
                throw null;
            }
            // A null enabled means the offsets are not set yet, so the event is left as it is
            // rather than shifted by zeros.
            if (this.enabled != null) {
                try {
                    updateTimestamps(event);
                    int i2 = cursorB + 87;
                    cursorA = i2 % 128;
                    int i3 = i2 % 2;
                    return true;
                } catch (Exception e) {
                    // A failure is reported together with the exception and not rethrown, and the
                    // method falls through to return false.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int i4 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 661265039;
                    byte b = (byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 98);
                    short s = (short) (-1 - android.os.Process.getGidForName(""));
                    float maxVolume = AudioTrack.getMaxVolume();
                    float maxVolume1 = AudioTrack.getMaxVolume();
                    ErrorReporter.report(decodeString(i4, b, s, 814668399 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), -92 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1)).intern(), decode("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 25).intern(), e, false);
                }
            }
        }
        return false;
    }

    /**
     * True when either of two decoded keys is present; the second key is checked only when the
     * first one is missing.
     */
    private static boolean hasTimestamps(JSONObject event) {
        int i = cursorA + 79;
        cursorB = i % 128;
        int i2 = i % 2;
        if (!event.has(decode("", 3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
            int i3 = cursorB + 19;
            cursorA = i3 % 128;
            int i4 = i3 % 2;
            if (!event.has(decode("", 3 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                return false;
            }
        }
        int i5 = cursorA + 25;
        cursorB = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return true;
    }

    private void updateTimestamps(JSONObject event) {
        int i = cursorA + 77;
        cursorB = i % 128;
        int i2 = i % 2;
        boolean sameClock;
        try {
            int i3 = -661265018 - Color.green(0);
            byte b = (byte) (108 - AndroidCharacter.getMirror('0'));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long adjustedTime;
            // optInt defaults to 1, so an event without the field counts as source 1. The event
            // takes the same-clock path when the field equals sourceType or when isInSync accepts
            // its offsets; otherwise it takes the baseTime path.
            if (event.optInt(decodeString(i3, b, (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 814668429, -111 - Color.alpha(0)).intern(), 1) != this.sourceType && !isInSync(event)) {
                int i4 = -661265016 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                byte b1 = (byte) (14 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                float maxVolume = AudioTrack.getMaxVolume();
                short s = (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                int i5 = TextUtils.getCapsMode("", 0, 0) + 814668414;
                float length = PointF.length(0.0F, 0.0F);
                // Example: a stored value of 50 with baseTime 700 gives 750; a missing key reads
                // as 0, giving baseTime alone. baseTime itself is also recorded in the event.
                adjustedTime = event.optLong(decodeString(i4, b1, s, i5, -111 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern()) + this.baseTime;
                event.put(decode("", 3 - Color.blue(0)).intern(), this.baseTime);
                sameClock = false;
            } else {
                // Example: 50 plus lastElapsed 960 gives 1010; lastElapsed is recorded in the
                // event so the applied offset can be seen.
                adjustedTime = event.optLong(decode("", (ViewConfiguration.getScrollBarSize() >> 8) + 2).intern()) + this.lastElapsed;
                event.put(decode("", 3 - KeyEvent.normalizeMetaState(0)).intern(), this.lastElapsed);
                sameClock = true;
            }
            // The shifted value is stored under EventKeys.text6 whichever path was taken.
            event.put(EventKeys.text6, adjustedTime);
            // enabled is non-null here because syncTimestamps checked it; FALSE adds a false flag
            // to the event.
            if (!this.enabled.booleanValue()) {
                int i5 = cursorB + 31;
                cursorA = i5 % 128;
                int i6 = i5 % 2;
                int i7 = -661265014 - View.MeasureSpec.makeMeasureSpec(0, 0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                byte b2 = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 85);
                short s2 = (short) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int i8 = 814668430 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                float maxVolume = AudioTrack.getMaxVolume();
                event.put(decodeString(i7, b2, s2, i8, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 112).intern(), false);
            }
        } catch (JSONException e) {
            return;
        }
        // The same sameClock choice is passed on, so these fields get the same offset as the one
        // above.
        writeTimestamps(event, sameClock);
        applyDelta(event, sameClock);
    }

    /**
     * Acts only when a decoded key is present; the offset follows sameClock as in
     * updateTimestamps, and a failed put is ignored.
     */
    private void writeTimestamps(JSONObject event, boolean sameClock) {
        int i = cursorA + 27;
        cursorB = i % 128;
        int i2 = i % 2;
        if (event.has(decodeString(View.combineMeasuredStates(0, 0) - 661265012, (byte) (TextUtils.getTrimmedLength("") + 26), (short) Color.argb(0, 0, 0, 0), 814668429 - (ViewConfiguration.getDoubleTapTimeout() >> 16), -111 - TextUtils.indexOf("", "", 0)).intern())) {
            long adjustedTime;
            if (sameClock) {
                int i3 = cursorA + 33;
                cursorB = i3 % 128;
                int i4 = i3 % 2;
                adjustedTime = event.optLong(decode("", Color.green(0) + 3).intern()) + this.lastElapsed;
                int i5 = cursorB + 15;
                cursorA = i5 % 128;
                int i6 = i5 % 2;
            } else {
                int i3 = -661265012 - Color.argb(0, 0, 0, 0);
                byte b = (byte) ((android.os.Process.myPid() >> 22) + 26);
                short s = (short) (-1 - MotionEvent.axisFromString(""));
                int i4 = 814668429 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                long uptimeMillis = SystemClock.uptimeMillis();
                adjustedTime = event.optLong(decodeString(i3, b, s, i4, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 112).intern()) + this.baseTime;
            }
            try {
                int i3 = -661265012 - (ViewConfiguration.getTapTimeout() >> 16);
                byte b = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 26);
                short s = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                event.put(decodeString(i3, b, s, 814668429 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), -111 - KeyEvent.keyCodeFromString("")).intern(), adjustedTime);
            } catch (JSONException e) {
            }
        }
    }

    // Decodes an obfuscated string constant from the byte or short table.
    private static String decodeString(int i, byte b, short s, int i2, int i3) {
        // Length is i3 plus keyBase; a result of exactly -1 means the length is read from the
        // table at keyIndex plus i, and z then shifts the read start by one. The first character
        // is i2 plus keySeed, and each further character is the previous one plus (table entry
        // plus s) XOR b, with the table walked backwards from readPos. A length of zero or less
        // gives an empty string.
        String sb;
        // Position, key and previous character live in static ChainDecoderState fields, so
        // concurrent calls would corrupt each other without this lock.
        synchronized (ChainDecoderState.lock) {
            StringBuilder sb2 = new StringBuilder();
            int base = keyBase;
            int i4 = i3 + base;
            int z = 0;
            if (i4 == -1) {
                z = 1;
            }
            if (z != 0) {
                byte[] table = byteTable;
                if (table != null) {
                    i4 = (byte) (table[keyIndex + i] + base);
                } else {
                    i4 = (short) (shortTable[keyIndex + i] + base);
                }
            }
            if (i4 > 0) {
                ChainDecoderState.readPos = i + i4 - 2 + keyIndex + z;
                ChainDecoderState.key = b;
                ChainDecoderState.current = (char) (i2 + keySeed);
                sb2.append(ChainDecoderState.current);
                ChainDecoderState.previous = ChainDecoderState.current;
                ChainDecoderState.count = 1;
                // Each step depends on the previous character, so characters must be produced in
                // order.
                while (ChainDecoderState.count < i4) {
                    byte[] table = byteTable;
                    if (table != null) {
                        byte b2 = table[ChainDecoderState.readPos--];
                        ChainDecoderState.current = (char) (ChainDecoderState.previous + (((byte) (b2 + s)) ^ ChainDecoderState.key));
                    } else {
                        short s2 = shortTable[ChainDecoderState.readPos--];
                        ChainDecoderState.current = (char) (ChainDecoderState.previous + (((short) (s2 + s)) ^ ChainDecoderState.key));
                    }
                    sb2.append(ChainDecoderState.current);
                    ChainDecoderState.previous = ChainDecoderState.current;
                    ChainDecoderState.count++;
                }
            }
            sb = sb2.toString();
        }
        return sb;
    }

    /**
     * Shifts one value inside a nested object under a decoded key; a missing or non-object value
     * leaves the event unchanged.
     */
    private void applyDelta(JSONObject event, boolean sameClock) {
        int i = cursorA + 103;
        cursorB = i % 128;
        int i2 = i % 2;
        Long adjusted = null;
        try {
            JSONObject nested = event.optJSONObject(decode("", 9 - (android.os.Process.myPid() >> 22)).intern());
            if (nested != null) {
                if (sameClock) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    int i3 = -661265009 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    byte b = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 100);
                    short s = (short) Color.alpha(0);
                    int i4 = 814668431 - View.MeasureSpec.getSize(0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    long rawValue = nested.optLong(decodeString(i3, b, s, i4, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 114).intern());
                    // Only positive values are shifted, so a missing key (read as 0) or a negative
                    // value is left alone. Example: 20 plus lastElapsed 960 gives 980.
                    if (rawValue > 0L) {
                        adjusted = rawValue + this.lastElapsed;
                    }
                } else {
                    long rawValue = nested.optLong(decode("", -TextUtils.indexOf("", '0', 0, 0)).intern());
                    if (rawValue > 0L) {
                        int i3 = cursorB + 65;
                        cursorA = i3 % 128;
                        int i4 = i3 % 2;
                        adjusted = rawValue + this.baseTime;
                    }
                }
                // adjusted stays null unless a positive value was found, so nothing is written
                // otherwise; a failed put is ignored below.
                if (adjusted != null) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    nested.put(decode("", currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1).intern(), adjusted);
                }
            }
        } catch (JSONException e) {
        }
    }

    // Compares the event's clock offset with the local one, allowing a difference of up to 10.
    private boolean isInSync(JSONObject event) {
        int i = cursorB + 75;
        cursorA = i % 128;
        int i2 = i % 2;
        // Example: lastTime 300 and delta 40 give a local offset of 260.
        long localOffset = this.lastTime - this.delta;
        int i3 = ExpandableListView.getPackedPositionType(0L) - 661265016;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        float minVolume = AudioTrack.getMinVolume();
        byte b = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 14);
        short s = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int i4 = TextUtils.indexOf("", "", 0, 0) + 814668414;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long eventValue = event.optLong(decodeString(i3, b, s, i4, -110 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern());
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Example: event values 1260 and 1000 differ by 260, a gap of 0 from the local offset, so
        // the event is in sync; 1275 and 1000 give 275, a gap of 15, so it is not.
        if (Math.abs(localOffset - (eventValue - event.optLong(decode("", 3 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern()))) <= 10L) {
            int i5 = cursorB + 61;
            cursorA = i5 % 128;
            int i6 = i5 % 2;
            return true;
        }
        return false;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String str, int i) {
        // Processes the input two characters at a time, so it must have even length. Each pair
        // runs 16 rounds of a TEA-style inversion: a running sum starts at 58224 and drops by
        // 40503 per round, and each half subtracts a mix of the other half's shifts, the sum and
        // two of the mixKey values. The result keeps only the first i characters.
        String result;
        char[] charArray = str != null ? str.toCharArray() : null;
        // Holds the lock shared with decodeChars because ByteDecodeState.index is a shared static
        // cursor.
        synchronized (ByteDecodeState.lock) {
            char[] cArr = new char[charArray.length];
            ByteDecodeState.index = 0;
            char[] cArr2 = new char[2];
            while (ByteDecodeState.index < charArray.length) {
                cArr2[0] = charArray[ByteDecodeState.index];
                cArr2[1] = charArray[ByteDecodeState.index + 1];
                int i3 = 58224;
                for (int i4 = 0; i4 < 16; i4++) {
                    char c = cArr2[1];
                    char c1 = cArr2[0];
                    char c2 = (char) (c - (c1 + i3 ^ (c1 << 4) + mixKeyA ^ (c1 >>> 5) + mixKeyC));
                    cArr2[1] = c2;
                    int i5 = c2 + i3 ^ (c2 << 4) + mixKeyD;
                    cArr2[0] = (char) (c1 - ((c2 >>> 5) + mixKeyB ^ i5));
                    i3 -= 40503;
                }
                cArr[ByteDecodeState.index] = cArr2[0];
                cArr[ByteDecodeState.index + 1] = cArr2[1];
                ByteDecodeState.index += 2;
            }
            result = new String(cArr, 0, i);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
