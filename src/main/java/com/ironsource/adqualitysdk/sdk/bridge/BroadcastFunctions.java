/*
 * Static bridge helpers that each take an untyped argument list and read typed values from it by
 * position through getArg. They pass those values on to VideoViews, TimeTracker or the
 * LocalBroadcaster obtained from the Context at index 0. registerReceiver and unregisterReceiver
 * both look the broadcaster up from the Context they are given, so a receiver should be removed
 * with the same Context it was registered with.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;
import android.widget.VideoView;

import java.util.List;

public final class BroadcastFunctions
        extends BaseFunction {
    public static Object getVideoView(List<Object> list) {
        return VideoViews.wrap(BroadcastFunctions.getArg(list, 0, VideoView.class));
    }

    public static Object getSecond(List<Object> list) {
        // Reads the Pair at index 0 and returns its second component; getFirst below returns the
        // first component of the same argument.
        return BroadcastFunctions.getArg(list, 0, Pair.class).second;
    }

    public static long elapsedTime() {
        return TimeTracker.elapsed();
    }

    public static Object getFirst(List<Object> list) {
        return BroadcastFunctions.getArg(list, 0, Pair.class).first;
    }

    /**
     * Expects a Context at index 0, the receiver at 1 and the IntentFilter at 2, and returns null
     * because registration produces no value for the caller.
     */
    public static Object registerReceiver(List<Object> list) {
        Context context = BroadcastFunctions.getArg(list, 0, Context.class);
        BroadcastReceiver broadcastReceiver = BroadcastFunctions.getArg(list, 1, BroadcastReceiver.class);
        IntentFilter intentFilter = BroadcastFunctions.getArg(list, 2, IntentFilter.class);
        LocalBroadcaster.getInstance(context).register(broadcastReceiver, intentFilter);
        return null;
    }

    /**
     * Only the Context and receiver are read here; no filter is needed to remove a registration.
     */
    public static Object unregisterReceiver(List<Object> list) {
        Context context = BroadcastFunctions.getArg(list, 0, Context.class);
        BroadcastReceiver broadcastReceiver = BroadcastFunctions.getArg(list, 1, BroadcastReceiver.class);
        LocalBroadcaster.getInstance(context).unregister(broadcastReceiver);
        return null;
    }

    public static Object getBroadcastManager(List<Object> list) {
        return LocalBroadcaster.getInstance(BroadcastFunctions.getArg(list, 0, Context.class));
    }
}
