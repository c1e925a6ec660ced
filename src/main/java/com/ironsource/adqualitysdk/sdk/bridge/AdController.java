/*
 * Queues initialization and report work while the controller is running, and stops it for good on
 * stop. requestInit posts an InitTask carrying this controller, the request and a result provider
 * to Clock. Once stopped, it only logs a debug message. report goes through requestInit with a
 * ReportTask when a URL is given, and otherwise just logs. The shared NetworkReceiver comes from
 * the application context. InitListener removes itself from that receiver and calls requestInit
 * again after a network change.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class AdController {
    /**
     * Set only by stop and never reset in this class, so a stopped controller never posts another
     * InitTask.
     */
    private boolean stopped = false;
    private static int[] codeTable = new int[]{};
    static int stateCounter;
    static int sessionCount;
    /**
     * Listeners such as InitListener and ResolveListener register here and must remove themselves
     * from it when they fire.
     */
    final NetworkReceiver storage;

    static {
        stateCounter = 1;
        sessionCount = 0;
    }

    /**
     * Supplies the CachedResponse for an init. report passes a ReportTask in this role, built from
     * the payload and URL.
     */
    interface ResultProvider {
        CachedResponse getResult();
    }

    public AdController(Context context) {
        // Built from the application context rather than the caller's context, so the receiver
        // does not keep the passed context alive.
        storage = new NetworkReceiver(context.getApplicationContext());
    }

    /**
     * The stopped check and the post are not done under a lock, so a stop racing with this call
     * may still let one task through.
     */
    final void requestInit(final AdRequest request, final ResultProvider result) {
        int next = stateCounter + 73;
        sessionCount = next % 128;
        boolean isStopped = stopped;
        if (next % 2 != 0) {
            int unreachable = 20 / 0;
        }
        // Stopped controllers drop the request instead of queueing it, so InitListener retries
        // after stop end here.
        if (isStopped) {
            int[] empty = new int[]{};
            Logger.logDebug(decodeString(empty, 14 - (PointF.length(0f, 0f) > 0 ? 1 : (PointF.length(0f, 0f) == 0 ? 0 : -1))).intern(), decodeString(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 64).intern());
            int after = sessionCount + 89;
            stateCounter = after % 128;
            int parity = after % 2;
        } else {
            // The InitTask holds this controller so its listener can later reach storage and call
            // back into requestInit.
            Clock.post(new InitTask(AdController.this, request, result));
            return;
        }
    }

    /**
     * Unregisters the receiver before setting the flag, so no further network changes are
     * delivered to the listeners registered on it.
     */
    public final void stop() {
        int next = stateCounter + 15;
        sessionCount = next % 128;
        int i = next % 2;
        storage.unregister();
        stopped = true;
        int after = sessionCount + 79;
        stateCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the same receiver the controller was built with. ResolveListener uses it to detach
     * itself.
     */
    public final NetworkReceiver getStorage() {
        int next = sessionCount + 57;
        int wrapped = next % 128;
        stateCounter = wrapped;
        NetworkReceiver receiver;
        if (next % 2 == 0) {
            receiver = storage;
            int i = 34 / 0;
        } else {
            receiver = storage;
        }
        int i = wrapped + 27;
        sessionCount = i % 128;
        int parity = i % 2;
        return receiver;
    }

    // Decrypts pairs of ints with an 18-key Feistel round into a string of the given length.
    private static String decodeString(int[] data, int i) {
        String str;
        // The cipher's index, left and right are static fields shared by every caller, so the
        // whole decode runs under IntCipher.lock.
        synchronized (IntCipher.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so output is twice as long as data.
            char[] output = new char[(data.length << 1)];
            // Works on a copy so any change expandKey makes to the keys never reaches codeTable,
            // and each call starts from the same table.
            int[] keys = (int[]) codeTable.clone();
            IntCipher.index = 0;
            // Consumes two ints per step, so data must have even length or data[index + 1] goes
            // out of bounds.
            while (IntCipher.index < data.length) {
                // Splits each int into its high and low 16 bits, for example 0x00410042 becomes
                // the chars 0x41 and 0x42.
                block[0] = (char) (data[IntCipher.index] >> 16);
                block[1] = (char) data[IntCipher.index];
                block[2] = (char) (data[IntCipher.index + 1] >> 16);
                block[3] = (char) data[IntCipher.index + 1];
                IntCipher.left = (block[0] << 16) + block[1];
                IntCipher.right = (block[2] << 16) + block[3];
                IntCipher.expandKey(keys);
                for (int round = 0; round < 16; round++) {
                    IntCipher.left ^= keys[round];
                    IntCipher.right ^= IntCipher.feistel(IntCipher.left);
                    int swap = IntCipher.left;
                    IntCipher.left = IntCipher.right;
                    IntCipher.right = swap;
                }
                // Undoes the swap left by the last round, then mixes in keys 16 and 17 as the
                // final step.
                int swap = IntCipher.left;
                IntCipher.left = IntCipher.right;
                IntCipher.right = swap;
                IntCipher.right = swap ^ keys[16];
                IntCipher.left ^= keys[17];
                block[0] = (char) (IntCipher.left >>> 16);
                block[1] = (char) IntCipher.left;
                block[2] = (char) (IntCipher.right >>> 16);
                block[3] = (char) IntCipher.right;
                IntCipher.expandKey(keys);
                output[IntCipher.index << 1] = block[0];
                output[(IntCipher.index << 1) + 1] = block[1];
                output[(IntCipher.index << 1) + 2] = block[2];
                output[(IntCipher.index << 1) + 3] = block[3];
                IntCipher.index += 2;
            }
            // Keeps only the first i chars, so i must be between 0 and twice data.length.
            str = new String(output, 0, i);
        }
        return str;
    }

    /**
     * TextUtils.isEmpty treats null like an empty string, so a missing URL never reaches
     * requestInit and is only logged.
     */
    public final void report(String url, JSONObject payload, AdRequest adRequest) {
        if (!TextUtils.isEmpty(url)) {
            // The payload and URL travel inside the ReportTask, which InitTask receives as its
            // result provider.
            requestInit(adRequest, new ReportTask(payload, url));
            int next = sessionCount + 57;
            stateCounter = next % 128;
            int parity = next % 2;
        } else {
            int next = stateCounter + 45;
            sessionCount = next % 128;
            if (next % 2 == 0) {
                int[] empty = new int[]{};
                Logger.verbose(decodeString(empty, KeyEvent.keyCodeFromString("") + 14).intern(), decodeString(new int[]{}, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 77).intern());
            } else {
                int[] empty = new int[]{};
                Logger.verbose(decodeString(empty, KeyEvent.keyCodeFromString("") * 71).intern(), decodeString(new int[]{}, 18 / (ViewConfiguration.getScrollDefaultDelay() - 3)).intern());
            }
        }
    }
}
