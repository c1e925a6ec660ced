/*
 * Supplies a bridge whose key string is built at call time by passing a fixed block of encrypted
 * ints through decodeInts, a 16-round Feistel decryption driven by the static subkey table. Each
 * overridden method steps the static counters slot and marker modulo 128. Because those counters
 * persist between calls, isReady and the parity checks in isEnabled and loadClass depend on which
 * methods ran before.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class XteaDecoder extends BridgeBase {
    private static int slot = 1;
    private static int marker = 0;
    // Subkey table for decodeInts (placeholder values).
    private static int[] keyTable = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    // Decrypts pairs of 32-bit words with a 16-round Feistel cipher keyed by keyTable.
    private static String decodeInts(int[] data, int length) {
        String str;
        // The lock guards CipherState.index, left and right, which are static fields shared by
        // every caller; concurrent calls would otherwise overwrite each other's block state.
        synchronized (CipherState.lock) {
            char[] tmp = new char[4];
            // Each pair of input ints yields four chars, so data must hold an even count of ints,
            // since every step reads index + 1.
            char[] buf = new char[data.length << 1];
            int[] ctx = (int[]) keyTable.clone();
            for (CipherState.index = 0; CipherState.index < data.length; CipherState.index += 2) {
                // Splitting each int into 16-bit chars and rebuilding it gives back the same
                // value; for example, 0x12345678 becomes 0x1234 and 0x5678, which recombine to
                // 0x12345678.
                tmp[0] = (char) (data[CipherState.index] >> 16);
                tmp[1] = (char) data[CipherState.index];
                tmp[2] = (char) (data[CipherState.index + 1] >> 16);
                tmp[3] = (char) data[CipherState.index + 1];
                CipherState.left = (tmp[0] << 16) + tmp[1];
                CipherState.right = (tmp[2] << 16) + tmp[3];
                CipherState.scheduleKeys(ctx);
                int round = 0;
                while (round < 16) {
                    CipherState.left ^= ctx[round];
                    CipherState.right ^= CipherState.roundFunction(CipherState.left);
                    round++;
                    int temp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = temp;
                }
                // The extra swap cancels the swap made at the end of the last round, before
                // ctx[16] and ctx[17] are mixed into the halves.
                int temp2 = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = temp2;
                CipherState.right ^= ctx[16];
                CipherState.left ^= ctx[17];
                int temp3 = CipherState.left;
                int temp4 = CipherState.right;
                tmp[0] = (char) (CipherState.left >>> 16);
                tmp[1] = (char) CipherState.left;
                tmp[2] = (char) (CipherState.right >>> 16);
                tmp[3] = (char) CipherState.right;
                CipherState.scheduleKeys(ctx);
                buf[CipherState.index << 1] = tmp[0];
                buf[(CipherState.index << 1) + 1] = tmp[1];
                buf[(CipherState.index << 1) + 2] = tmp[2];
                buf[(CipherState.index << 1) + 3] = tmp[3];
            }
            // Only the first length chars are kept, which drops any padding left by the final
            // block.
            str = new String(buf, 0, length);
        }
        return str;
    }

    public XteaDecoder(String name) {
        super(name);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    public final boolean isEnabled() {
        int base = marker;
        slot = (base + 77) % 128;
        int next = base + 9;
        slot = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return true;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    final Map<String, MemberHandler> createEntries() {
        HashMap<String, MemberHandler> map = new HashMap<>();
        marker = (slot + 45) % 128;
        return map;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    public final boolean isReady() {
        int next = slot + 5;
        marker = next % 128;
        // Readiness follows the parity of slot + 5; for example, slot 1 gives 6, which is even, so
        // the result is true.
        boolean ready = next % 2 == 0;
        slot = (marker + 15) % 128;
        return ready;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    final Class loadClass(String className) {
        int next = marker + 51;
        slot = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        marker = (slot + 53) % 128;
        return null;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    public final String getKey() {
        slot = (marker + 99) % 128;
        // Four ints decode to eight chars. The tap timeout shifted right by 16 is 0 for any
        // timeout under 65536, so seven of those chars are kept.
        String key = decodeInts(new int[]{1126146692, 765506567, -1812995876, -1095961084}, (ViewConfiguration.getTapTimeout() >> 16) + 7).intern();
        marker = (slot + 35) % 128;
        return key;
    }
}
