/*
 * Tests LocalBroadcaster, the in-process broadcaster. Receivers register with an IntentFilter, and
 * sendBroadcast matches the intent's action against them. Delivery waits until the main looper
 * runs, not during the send. Before each test, the singleton is cleared through reflection, so
 * receivers registered by an earlier test are gone.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalBroadcastTest {
    final List<String> heard = new ArrayList<>();

    @Before
    public void resetBroadcaster() throws Exception {
        Field instance = LocalBroadcaster.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    BroadcastReceiver receiver(final String name) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each receiver records its name, the action and the payload extra, so one list
                // shows who got what.
                heard.add(name + ":" + intent.getAction() + ":" + intent.getStringExtra("payload"));
            }
        };
    }

    @Test
    public void registeredReceiverGetsTheIntentOnTheMainLooper() {
        LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(RuntimeEnvironment.getApplication());
        broadcaster.register(receiver("a"), new IntentFilter("event"));
        broadcaster.register(receiver("other"), new IntentFilter("other"));

        // The send returns true here, with one matching receiver. Nothing has been heard yet,
        // because delivery waits for the main looper.
        assertTrue(broadcaster.sendBroadcast(new Intent("event").putExtra("payload", "{\"n\":1}")));
        assertTrue(heard.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        // Only receiver a is reached; the receiver filtered on "other" does not match the "event"
        // action.
        assertEquals(List.of("a:event:{\"n\":1}"), heard);
    }

    @Test
    public void unregisteredReceiverGetsNothing() {
        LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(RuntimeEnvironment.getApplication());
        BroadcastReceiver gone = receiver("gone");
        BroadcastReceiver late = receiver("late");
        broadcaster.register(gone, new IntentFilter("event"));
        broadcaster.register(late, new IntentFilter("event"));
        broadcaster.register(receiver("kept"), new IntentFilter("event"));
        // A receiver removed before the send gets nothing.
        broadcaster.unregister(gone);

        broadcaster.sendBroadcast(new Intent("event").putExtra("payload", "x"));
        // A receiver removed after the send, but before the looper runs, also gets nothing; only
        // kept hears the intent.
        broadcaster.unregister(late);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("kept:event:x"), heard);
    }
}
