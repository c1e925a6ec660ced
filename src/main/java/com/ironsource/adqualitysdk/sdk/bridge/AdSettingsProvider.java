/*
 * Supplies descriptors for the imported AdSettings class through the AdInfoSource methods: a name,
 * the class itself, a name pair, a label and a bridge configuration built from a decoded string.
 * Every string comes from decode, which XORs each char with a position-dependent mask while
 * holding the XorState lock. Each getter also steps the static counters flowState and flowCounter
 * modulo 128. Their values therefore depend on the order of earlier calls across all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.facebook.ads.AdSettings;

public final class AdSettingsProvider implements AdInfoSource {

    /**
     * Together with flowCounter, this stays in 0..127 because each update is a non-negative sum
     * taken modulo 128.
     */
    private static int flowState = 0;
    private static long xorKey = -3288957857752208946L;
    private static int flowCounter = 1;

    @Override
    public final String getName() {
        // From the initial state, step is 71, so flowCounter becomes 71 and parity is 1; the
        // parity is computed but does not change the result.
        int step = flowState + 71;
        flowCounter = step % 128;
        int parity = step % 2;
        String intern = decode("", Gravity.getAbsoluteGravity(0, 0) + 27581).intern();
        int nextStep = flowState + 35;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return intern;
    }

    @Override
    public final Class getTargetClass() {
        int step = flowCounter + 3;
        int state = flowState = step % 128;
        int parity = step % 2;
        int nextStep = state + 115;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return AdSettings.class;
    }

    @Override
    public final Descriptor.NamePair getNamePair() {
        Descriptor.NamePair namePair = new Descriptor.NamePair(
                decode("", 41443 - KeyEvent.getDeadChar(0, 0)).intern(),
                decode("", 31847 - (ViewConfiguration.getTouchSlop() >> 8)).intern()
        );
        int step = flowCounter + 13;
        flowState = step % 128;
        int parity = step % 2;
        return namePair;
    }

    @Override
    public final String getLabel() {
        int step = flowState + 99;
        flowCounter = step % 128;
        int parity = step % 2;
        // Parity selects the key expression. From flowState 0, step is 99 (odd), so the key is
        // 63289 minus getMirror('0'); getMirror returns '0' (48) unchanged, giving 63241.
        String intern = decode("", parity == 0 ? 63289 << AndroidCharacter.getMirror('\u001b') : 63289 - AndroidCharacter.getMirror('0')).intern();
        return intern;
    }

    @Override
    public final BridgeBase getConfig() {
        BridgeBase config = new AdFunctionRegistry(
                decode(
                        "",
                        27581 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)
                ).intern());
        int step = flowCounter + 69;
        // Starting from flowCounter 1, step is 70, so flowState becomes 70.
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return config;
    }

    // XOR-decodes each char with a key derived from its position
    private static String decode(String str, int i) {
        // A null str leaves charArray null, so reading its length below throws
        // NullPointerException.
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        // XorState holds the key and loop index in static fields, so the lock stops concurrent
        // decodes from overwriting them mid-loop.
        synchronized (XorState.lock) {
            XorState.key = i;
            char[] buffer = new char[charArray.length];
            XorState.index = 0;
            while (XorState.index < charArray.length) {
                buffer[XorState.index] =
                        (char) (charArray[XorState.index] ^ ((XorState.index * XorState.key) ^ AdSettingsProvider.xorKey));
                XorState.index++;
            }
            return new String(buffer);
        }
    }
}
