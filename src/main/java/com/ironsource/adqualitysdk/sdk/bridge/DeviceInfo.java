/*
 * Holds one device's settings for the SDK bridge: a name, key, label, device id type, tracking,
 * enabled and initialized flags, and a map of string extras, each reached through a getter or
 * setter. Every accessor also writes at least one of the static counters opSeed and opCounter,
 * always modulo 128, so calls on any instance change counter state seen by all instances. The key
 * starts as a string decoded per instance by the private static decrypt method, which uses the
 * four static mix keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

public final class DeviceInfo {
    // Counters driving the parity checks in every accessor.
    private static int opSeed = 1;
    /**
     * The four mix keys are read only by decrypt's round function, so changing any of them changes
     * every decoded string.
     */
    private static char mixKey1 = '\u41e0';

    private static char mixKey2 = '\u2ee7';
    private static int opCounter = 0;

    private static char mixKey3 = '\u20d7';
    private static char mixKey4 = '\u2b4b';
    private String name = "";
    private ISAdQualityDeviceIdType deviceIdType;
    /**
     * Decoded once for each new instance; the second argument is how many decoded chars are kept.
     */
    private String key = decrypt("\ue51e\u8bc8\ua607\u292f\u3821\ubcc1\ub464\uc3c4", 8 + TextUtils.indexOf("", '0')).intern();

    /**
     * The instance lock does not cover the static counters, so calls on two different instances
     * can still update them at the same time.
     */
    public final synchronized String getKey() {
        int i = (opSeed + 17) % 128;
        opCounter = i;
        int i2 = i % 2;
        String key = this.key;
        int i3 = (opCounter + 3) % 128;
        opSeed = i3;
        int i4 = i3 % 2;
        return key;
    }

    /**
     * Stores the value as given, with no null check, and getKey returns it unchanged.
     */
    public final synchronized void setKey(String key) {
        int i = opCounter;
        opSeed = (i + 111) % 128;
        this.key = key;
        int i2 = i + 101;
        opSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 86 / 0;
        }
    }

    private boolean tracking = true;
    private String label = "";
    private boolean enabled = false;
    /**
     * setExtras replaces this reference and getExtras returns it without copying, so changes a
     * caller makes to the returned map show up here.
     */
    private Map<String, String> extras = new HashMap<>();
    private boolean initialized = false;

    /**
     * Worked example: with opSeed 1, opCounter is first set to (1 + 101) % 128 = 102 and then
     * overwritten with (1 + 1) % 128 = 2.
     */
    public final void setName(String name) {
        int i = opSeed;
        int i2 = i + 101;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
        this.name = name;
        if (i3 != 0) {
            int i4 = 88 / 0;
        }
        opCounter = (i + 1) % 128;
    }

    /**
     * Reads opSeed but writes only opCounter, so opSeed is left as it was.
     */
    public final String getName() {
        int i = opSeed;
        opCounter = (i + 85) % 128;
        String name = this.name;
        opCounter = (i + 119) % 128;
        return name;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        int i = opCounter;
        opSeed = (i + 105) % 128;
        this.deviceIdType = deviceIdType;
        int i2 = i + 121;
        opSeed = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 0 / 0;
        }
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        ISAdQualityDeviceIdType deviceIdType;
        int i = opCounter + 99;
        int i2 = i % 128;
        opSeed = i2;
        deviceIdType = this.deviceIdType;
        if (i % 2 == 0) {
            int i3 = 37 / 0;
        }
        int i3 = (i2 + 89) % 128;
        opCounter = i3;
        int i4 = i3 % 2;
        return deviceIdType;
    }

    public final void setEnabled(boolean enabled) {
        int i = (opSeed + 83) % 128;
        opCounter = i;
        int i2 = i % 2;
        this.enabled = enabled;
        int i3 = (opCounter + 13) % 128;
        opSeed = i3;
        int i4 = i3 % 2;
    }

    public final boolean isEnabled() {
        int i = opSeed;
        opCounter = (i + 7) % 128;
        boolean enabled = this.enabled;
        int i2 = i + 123;
        opCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 80 / 0;
        }
        return enabled;
    }

    public final boolean isTracking() {
        int i = opCounter;
        opSeed = (i + 83) % 128;
        boolean tracking = this.tracking;
        int i3 = (i + 9) % 128;
        opSeed = i3;
        int i4 = i3 % 2;
        return tracking;
    }

    public final void setTracking(boolean tracking) {
        int i = opCounter + 65;
        int i2 = i % 128;
        opSeed = i2;
        this.tracking = tracking;
        if (i % 2 == 0) {
            int i3 = 21 / 0;
        }
        opCounter = (i2 + 49) % 128;
    }

    public final void setLabel(String label) {
        int i = opSeed + 101;
        opCounter = i % 128;
        this.label = label;
        if (i % 2 != 0) {
            int i2 = 85 / 0;
        }
    }

    public final String getLabel() {
        String label;
        int i = (opSeed + 13) % 128;
        opCounter = i;
        label = this.label;
        int i2 = i + 73;
        opSeed = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return label;
    }

    public final void setExtras(Map<String, String> extras) {
        int i = opCounter;
        opSeed = (i + 83) % 128;
        this.extras = extras;
        // Both writes start from the same opCounter, so only (opCounter + 93) % 128 remains; for
        // example, opCounter 40 leaves opSeed at 5.
        opSeed = (i + 93) % 128;
    }

    public final Map<String, String> getExtras() {
        int i = opSeed;
        opCounter = (i + 13) % 128;
        Map<String, String> extras = this.extras;
        int i2 = i + 109;
        opCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return extras;
    }

    public final void markInitialized() {
        int i = opCounter;
        opSeed = (i + 69) % 128;
        // No method in this class sets the flag back to false once it is true.
        this.initialized = true;
        int i2 = i + 65;
        opSeed = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public final boolean isInitialized() {
        int i = opCounter + 1;
        opSeed = i % 128;
        boolean z = i % 2 == 0;
        boolean initialized = this.initialized;
        if (!z) {
            return initialized;
        }
        throw null;
    }

    // Decodes an obfuscated string with a TEA-style cipher over pairs of chars.
    private static String decrypt(String str, int i) {
        // A null input leaves cArr null, and reading cArr.length on the next steps throws a
        // NullPointerException.
        char[] cArr = (char[]) (str != null ? str.toCharArray() : str);
        // position is a static field shared by all callers, so the lock keeps concurrent decodes
        // from moving each other's cursor.
        synchronized (ByteDecodeState.lock) {
            char[] cArr2 = new char[cArr.length];
            ByteDecodeState.position = 0;
            char[] cArr3 = new char[2];
            // Chars are decoded in pairs and index position + 1 is read, so the input length must
            // be even.
            while (ByteDecodeState.position < cArr.length) {
                cArr3[0] = cArr[ByteDecodeState.position];
                cArr3[1] = cArr[ByteDecodeState.position + 1];
                int i2 = 58224;
                int i3 = 0;
                while (true) {
                    // The ternary gives 21 while i3 is below 16, so each pair goes through exactly
                    // 16 rounds.
                    if ((i3 < 16 ? (char) 21 : (char) 7) != 21) {
                        break;
                    }
                    char c = cArr3[1];
                    char c2 = cArr3[0];
                    // The second half is updated from the first, and the next line then uses this
                    // new value, so swapping the two lines would change the output.
                    cArr3[1] = (char) (c - ((((c2 << 4) + mixKey2) ^ (c2 + i2)) ^ ((c2 >>> 5) + mixKey1)));
                    char c3 = cArr3[1];
                    cArr3[0] = (char) (c2 - (((mixKey4 + (c3 >>> 5)) ^ (c3 + i2)) ^ ((c3 << 4) + mixKey3)));
                    i2 -= 40503;
                    i3++;
                }
                cArr2[ByteDecodeState.position] = cArr3[0];
                cArr2[ByteDecodeState.position + 1] = cArr3[1];
                ByteDecodeState.position += 2;
            }
            // Keeps only the first i decoded chars; a value of i greater than the input length
            // makes the String constructor throw.
            str = new String(cArr2, 0, i);
        }
        return str;
    }
}
