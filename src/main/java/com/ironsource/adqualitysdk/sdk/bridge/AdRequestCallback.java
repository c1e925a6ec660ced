/*
 * Handles the value read back from the core's store. When that value is empty, it first writes a
 * value back to the store. It then builds request parameters and sends a named request through the
 * core's request manager. The parameters combine an optional custom value, the core's report
 * params, the emptiness flag and the device info. If the holder asks for a refresh, the request
 * manager is refreshed after the send.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

/**
 * AdRequestTask creates this as the listener for its store fetch. The core is reached through
 * three outer references: the task, the conditional task and then the holder.
 */
final class AdRequestCallback implements Dispatcher.ResultListener {
    private static int counter = 1;
    private static int altCounter;
    private static int[] tokenTable = {};
    private AdRequestTask outer;

    AdRequestCallback(AdRequestTask adRequestTask) {
        this.outer = adRequestTask;
    }

    // Decodes a string from packed ints with an 18-entry key schedule block cipher.
    private static String decodeString(int[] iArr, int i) {
        String decodeString;
        // All working values live in static fields of CipherState, so this lock keeps concurrent
        // decodes from overwriting each other's halves and index.
        synchronized (CipherState.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length << 1];
            // The key table is cloned so that mixKeys can alter the working copy on every block
            // without changing tokenTable for later calls.
            int[] iArr2 = (int[]) tokenTable.clone();
            CipherState.index = 0;
            while (CipherState.index < iArr.length) {
                // Each pass takes two ints as one block. The high and low 16 bits of each int
                // become two chars, which are then joined back into the 32-bit left and right
                // halves.
                cArr[0] = (char) (iArr[CipherState.index] >> 16);
                cArr[1] = (char) iArr[CipherState.index];
                cArr[2] = (char) (iArr[CipherState.index + 1] >> 16);
                cArr[3] = (char) iArr[CipherState.index + 1];
                CipherState.left = (cArr[0] << 16) + cArr[1];
                CipherState.right = (cArr[2] << 16) + cArr[3];
                CipherState.mixKeys(iArr2);
                for (int i2 = 0; i2 < 16; i2++) {
                    CipherState.right = CipherState.roundFunction(CipherState.left ^= iArr2[i2]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // After the 16 rounds the last swap is undone. The halves are then combined with
                // entries 16 and 17 of the working table, which is why that table needs 18
                // entries.
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ iArr2[16];
                CipherState.left ^= iArr2[17];
                int i2 = CipherState.left;
                int i3 = CipherState.right;
                cArr[0] = (char) (CipherState.left >>> 16);
                cArr[1] = (char) CipherState.left;
                cArr[2] = (char) (CipherState.right >>> 16);
                cArr[3] = (char) CipherState.right;
                CipherState.mixKeys(iArr2);
                // Two chars are written per input int, at position index*2, so cArr2 is sized at
                // twice the input length.
                cArr2[CipherState.index << 1] = cArr[0];
                cArr2[(CipherState.index << 1) + 1] = cArr[1];
                cArr2[(CipherState.index << 1) + 2] = cArr[2];
                cArr2[(CipherState.index << 1) + 3] = cArr[3];
                CipherState.index += 2;
            }
            // Only the first i chars are kept, so the caller can drop the unused tail of the final
            // block.
            decodeString = new String(cArr2, 0, i);
        }
        return decodeString;
    }

    @Override
    public final void onResult(String storedValue) {
        // The emptiness result is kept because it is also passed into the request parameters
        // further down.
        boolean isEmpty = TextUtils.isEmpty(storedValue);
        if (isEmpty) {
            SdkCore.getStore(this.outer.outer.parent.core)
                    .putAsync(decodeString(new int[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 14).intern(),
                    decodeString(new int[]{},
                    (android.os.Process.myPid() >> 22) + 5).intern(), null);
        }
        RequestManager requestManager = SdkCore.getRequestManager(this.outer.outer.parent.core);
        String requestName = decodeString(new int[]{},
                (ViewConfiguration.getTapTimeout() >> 16) + 7).intern();
        String customValue;
        // Without the custom flag no custom value is sent. With it, the holder's customValue is
        // used when it is non-null, otherwise a decoded fallback string.
        if (!this.outer.outer.parent.useCustom) {
            int i1 = counter + 13;
            altCounter = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 5 / 5;
            }
            customValue = null;
        } else {
            int i1 = altCounter + 31;
            counter = i1 % 128;
            if (i1 % 2 == 0) {
                String unused = this.outer.outer.parent.customValue;
                ((AdRequestCallback) null).callSuperHashCode();
                throw null;
            }
            customValue = this.outer.outer.parent.customValue != null ? this.outer.outer.parent.customValue
                    : decodeString(new int[]{}, 4 - (ViewConfiguration.getScrollDefaultDelay() >> 16))
                    .intern();
        }
        ReportParams settings = SdkCore.getReportParams(this.outer.outer.parent.core);
        new ContextHolder(SdkCore.getContext(this.outer.outer.parent.core));
        SdkCore.getContext(this.outer.outer.parent.core);
        requestManager.sendRequest(requestName, JsonBuilder.buildParams(customValue, settings, isEmpty, SdkCore.getDeviceInfo(this.outer.outer.parent.core)));
        // The refresh happens only after the request has been handed to the request manager.
        if (this.outer.outer.parent.shouldRefresh) {
            int i1 = altCounter + 103;
            counter = i1 % 128;
            if (i1 % 2 == 0) {
                SdkCore.getRequestManager(this.outer.outer.parent.core).refresh();
                throw null;
            }
            SdkCore.getRequestManager(this.outer.outer.parent.core).refresh();
        }
    }

    private int callSuperHashCode() {
        return super.hashCode();
    }
}
