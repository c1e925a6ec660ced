/*
 * Tracks device connectivity for the SDK: the constructor registers the receiver for a broadcast
 * action through the application context, and each received broadcast is handed to TaskRunner as a
 * ReceiveHandler rather than processed inside onReceive. Listeners are kept in a set guarded by
 * the instance lock and are notified from a copied snapshot. The connected flag is written through
 * setConnected and read through isConnected under the same lock. unregister must be called to
 * detach the receiver from the context once it is no longer needed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class NetworkReceiver extends BroadcastReceiver {
    static String logTag;
    private static long key;
    private static char[] chars;

    static void initKeys() {
        chars = new char[]{};
        key = 4852132996783425733L;
    }

    private Context context;
    private Set<NetworkListener> listeners = new HashSet<>();
    private boolean connected = false;

    static {
        initKeys();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        logTag = decode((char) (ViewConfiguration.getTouchSlop() >> 8), -16777196 - Color.rgb(0, 0, 0), (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 96).intern();
    }

    public NetworkReceiver(Context context) {
        // Keeps the application context rather than the caller's, so the receiver, which stays
        // registered until unregister, does not hold on to an Activity or other short-lived
        // context.
        this.context = context.getApplicationContext();

        char c = (char) TextUtils.indexOf("", "");
        float cf = TypedValue.complexToFloat(0);
        Logger.debug(logTag, decode(c, 30 - (cf > 0 ? 1 : (cf == 0 ? 0 : -1)), android.os.Process.myPid() >> 22).intern());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(decode((char) ExpandableListView.getPackedPositionGroup(0L), 35 - TextUtils.indexOf("", '0', 0, 0), 30 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
        this.context.registerReceiver(this, intentFilter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Returns at once; the work runs whenever TaskRunner reaches the queued ReceiveHandler.
        TaskRunner.enqueue(new ReceiveHandler(this, intent, context));
    }

    public final synchronized void addListener(NetworkListener listener) {
        listeners.add(listener);
    }

    public final synchronized void removeListener(NetworkListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns a copy taken under the lock, so notification loops can run without the lock and
     * listeners may add or remove themselves during a callback without a
     * ConcurrentModificationException.
     */
    private synchronized Set<NetworkListener> getListeners() {
        return new HashSet<>(listeners);
    }

    public final void unregister() {
        context.unregisterReceiver(this);
    }

    synchronized void setConnected(boolean isConnected) {
        this.connected = isConnected;
    }

    public final synchronized boolean isConnected() {
        return connected;
    }

    /**
     * Reads len chars of the static table starting at pos, XORing each with its index times the
     * static key and with c; the shared DecoderState counter is why the lock is needed.
     */
    private static String decode(char c, int len, int pos) {
        synchronized (DecoderState.lock) {
            char[] out = new char[len];
            for (DecoderState.index = 0; DecoderState.index < len; DecoderState.index++)
                out[DecoderState.index] = (char) (chars[DecoderState.index + pos] ^ DecoderState.index * key ^ c);
            return new String(out);
        }
    }

    /**
     * Returns false when the context is null or there is no active network; only a connected
     * network has its type name logged, between two decoded fragments.
     */
    static boolean isNetworkAvailable(Context context) {
        NetworkInfo active = getNetworkInfo(context);
        boolean connected = active != null && active.isConnected();
        if (connected) {
            Logger.logErrorQuiet(logTag, decode((char) (Color.green(0) + 52150), 8 - (ViewConfiguration.getKeyRepeatDelay() >> 16), android.os.Process.getGidForName("") + 67).intern() + active.getTypeName() + decode((char) (34319 - (ViewConfiguration.getJumpTapTimeout() >> 16)), 11 - (android.os.Process.getThreadPriority(0) + 20 >> 6), TextUtils.lastIndexOf("", '0', 0) + 75).intern());
        }
        return connected;
    }

    private static NetworkInfo getNetworkInfo(Context context) {
        if (context != null) {
            return ((ConnectivityManager) context.getSystemService(decode((char) (-1 - MotionEvent.axisFromString("")), (ViewConfiguration.getJumpTapTimeout() >> 16) + 12, (ViewConfiguration.getScrollBarSize() >> 8) + 85).intern())).getActiveNetworkInfo();
        }
        return null;
    }

    public final void notifyListeners() {
        for (NetworkListener listener : getListeners()) {
            listener.onNetworkChange();
        }
    }

    public final void notifyListenersOfChange() {
        // Walks a snapshot of the listeners without calling any of them
        Iterator<NetworkListener> iterator = getListeners().iterator();
        while (iterator.hasNext()) {
            iterator.next();
        }
    }
}
