/*
 * Keeps a map from each registered receiver to its intent filters. sendBroadcast matches an intent
 * against them under that map's lock and queues one Delivery of the matched receivers. A message
 * on the main-looper handler later drains the queue through deliverPending. The single instance is
 * made on first use, under a static lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-process broadcaster: receivers registered here get the intents sent here, on the main looper;
 * nothing leaves the app's process.
 */
final class LocalBroadcaster {
    private static final Object lock = new Object();
    private static LocalBroadcaster instance;

    private final Context appContext;
    private final LocalBroadcastHandler handler;
    private final Map<BroadcastReceiver, List<IntentFilter>> receivers = new HashMap<>();
    private final List<Delivery> pending = new ArrayList<>();

    private LocalBroadcaster(Context context) {
        this.appContext = context;
        this.handler = new LocalBroadcastHandler(this, Looper.getMainLooper());
    }

    static LocalBroadcaster getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                // The first caller's context is turned into the application context and kept;
                // contexts passed on later calls are ignored.
                instance = new LocalBroadcaster(context.getApplicationContext());
            }
            return instance;
        }
    }

    void register(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            List<IntentFilter> filters = receivers.get(receiver);
            // A receiver registered twice keeps one entry with both filters, and unregister drops
            // all of its filters at once.
            if (filters == null) {
                filters = new ArrayList<>();
                receivers.put(receiver, filters);
            }
            filters.add(filter);
        }
    }

    void unregister(BroadcastReceiver receiver) {
        synchronized (receivers) {
            receivers.remove(receiver);
        }
    }

    /** Queues the intent for each receiver whose filter matches it; returns whether any did. */
    boolean sendBroadcast(Intent intent) {
        synchronized (receivers) {
            List<BroadcastReceiver> matched = new ArrayList<>();
            for (Map.Entry<BroadcastReceiver, List<IntentFilter>> entry : receivers.entrySet()) {
                for (IntentFilter filter : entry.getValue()) {
                    // IntentFilter.match returns a negative value when the intent does not match;
                    // the string is only its log tag.
                    if (filter.match(appContext.getContentResolver(), intent, false, "LocalBroadcaster") >= 0) {
                        matched.add(entry.getKey());
                        // Stops at the receiver's first matching filter, so a receiver with
                        // several matching filters is queued once per intent.
                        break;
                    }
                }
            }
            if (matched.isEmpty()) {
                return false;
            }
            pending.add(new Delivery(intent, matched));
            // Message 1 is sent only if none is waiting, since one drain handles every Delivery
            // queued by then.
            if (!handler.hasMessages(1)) {
                handler.sendEmptyMessage(1);
            }
            return true;
        }
    }

    /** Runs on the main looper (LocalBroadcastHandler, message 1): hands each queued intent to its receivers. */
    private void deliverPending() {
        // Loops because a receiver's onReceive may send new broadcasts, which land in pending
        // while this runs. It returns only when it finds the queue empty.
        while (true) {
            Delivery[] deliveries;
            synchronized (receivers) {
                if (pending.isEmpty()) {
                    return;
                }
                // Copies and clears the queue under the lock, so receivers are called without
                // holding it.
                deliveries = pending.toArray(new Delivery[0]);
                pending.clear();
            }
            for (Delivery delivery : deliveries) {
                for (BroadcastReceiver receiver : delivery.receivers) {
                    boolean stillRegistered;
                    synchronized (receivers) {
                        // A receiver unregistered after the send but before this drain is skipped.
                        stillRegistered = receivers.containsKey(receiver);
                    }
                    if (stillRegistered) {
                        receiver.onReceive(appContext, delivery.intent);
                    }
                }
            }
        }
    }

    /**
     * Lets the handler reach the private deliverPending.
     */
    static void deliverPendingOf(LocalBroadcaster broadcaster) {
        broadcaster.deliverPending();
    }

    private static final class Delivery {
        final Intent intent;
        final List<BroadcastReceiver> receivers;

        Delivery(Intent intent, List<BroadcastReceiver> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }
}
