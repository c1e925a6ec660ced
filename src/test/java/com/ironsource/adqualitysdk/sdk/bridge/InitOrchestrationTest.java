/*
 * Tests the SDK's start-up: the public initialize call, ConfigManager's queue of work waiting for
 * a config, NetworkManager's network setup and ClockSync's time offsets. Before each test, the
 * SdkCore and ConfigManager singletons are cleared through reflection, so no state carries over
 * from an earlier test. Work moves between a worker thread and the Robolectric main looper. So the
 * helpers run the main looper in bounded steps and poll the listener's record with short sleeps.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InitOrchestrationTest {
    /**
     * Records the init listener's calls in order, as "success" or "failed <error>".
     */
    final List<String> heard = new ArrayList<>();
    final ISAdQualityInitListener listener = new ISAdQualityInitListener() {
        @Override
        public void adQualitySdkInitSuccess() {
            heard.add("success");
        }

        @Override
        public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
            heard.add("failed " + error);
        }
    };

    @Before
    public void reset() throws Exception {
        for (Class<?> type : new Class<?>[]{SdkCore.class, ConfigManager.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Runs the main looper's due tasks, a bounded number: the tracking's frame loop never lets it idle. */
    private static void runMain() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && !main.isIdle(); i++) {
            main.runOneTask();
        }
    }

    /** Runs the main looper while the worker thread hands tasks back, until the listener heard. */
    private void runUntilHeard() throws InterruptedException {
        // Polls for at most 100 rounds of about 20 ms each, roughly 2 s. A final pass then runs
        // what the worker handed back after the listener heard.
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            runMain();
            Thread.sleep(20);
        }
        runMain();
    }

    @Test
    public void initializeStartsTheStepsWithTheProvidersInTheBuild() throws Exception {
        IronSourceAdQuality.getInstance().initialize(RuntimeEnvironment.getApplication(), "key", listener, null,
                ISAdQualityLogLevel.ERROR, false, null, null);
        runUntilHeard();
        // The two SdkSettingsProviders' names are hidden strings: the start stops at the first one
        // (SafeRunnable takes the error), so the init listener hears nothing and the SDK is not ready
        // (README)
        assertEquals(List.of(), heard);
        assertFalse(SdkCore.getInstance().isReady());
    }

    @Test
    public void whatWaitsOnTheConfigRunsOnlyOnceItIsReady() {
        ConfigManager config = ConfigManager.getInstance();
        // Before any config arrives, the task is only queued: running the main looper neither runs
        // it nor blocks the manager.
        config.runWhenReady(() -> heard.add("first"));
        runMain();
        assertFalse(config.isBlocked());
        assertEquals(List.of(), heard);

        // An empty config with a zero time source makes the manager ready. The queued task and one
        // added afterwards both run on the main looper, in the order they were added.
        config.onConfig(new JSONObject(), new TimeSource(0L, 0L, 0L));
        assertTrue(config.isBlocked());
        config.runWhenReady(() -> heard.add("later"));
        runMain();
        assertEquals(List.of("first", "later"), heard);
    }

    @Test
    public void aNetworkThatNoSessionGaveAStateIsMarkedUnsupported() throws Exception {
        ConfigManager.getInstance().onConfig(new JSONObject(), new TimeSource(0L, 0L, 0L));
        AdInfoSource provider = new AdInfoSource() {
            @Override
            public String getName() {
                return "net";
            }

            @Override
            public Class getTargetClass() {
                return Object.class;
            }

            @Override
            public Descriptor.NamePair getEntries() {
                return new Descriptor.NamePair("id", "path");
            }

            @Override
            public String getTag() {
                return "1";
            }
        };
        // A single provider named "net" is passed in; no ad session ever reports a state for it.
        NetworkManager manager = new NetworkManager(listener, Collections.singletonList(provider));
        manager.start(RuntimeEnvironment.getApplication(), "key");
        runUntilHeard();

        // The failure report stops at its hidden message; the setup still ends and reports success
        assertEquals(List.of("success"), heard);
        // The registry keeps "net" but inactive, and the status map has no entry for it.
        NetworkState state = NetworkRegistry.getNetwork(NetworkManager.getNetworkRegistry(manager), "net");
        assertFalse(state.isActive());
        assertFalse(NetworkManager.getStatusMap(manager).containsKey("net"));
    }

    @Test
    public void clockSyncTakesItsOffsetsFromTheConfigsTimeSource() throws Exception {
        // The sync is created before the config, so it learns the time source only when onConfig's
        // work runs on the main looper.
        ClockSync sync = new ClockSync(1);
        ConfigManager.getInstance().onConfig(new JSONObject(), new TimeSource(10_000L, 4_000L, 50L));
        runMain();
        assertEquals(Boolean.TRUE, read(sync, "enabled"));
        // From TimeSource(10 000, 4 000, 50), the read values match 10 000 − 4 000 = 6 000 for
        // baseTime and 10 000 − 50 = 9 950 for lastElapsed.
        assertEquals(6_000L, read(sync, "baseTime"));
        assertEquals(9_950L, read(sync, "lastElapsed"));
    }

    private static Object read(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared on the object's own class, not inherited
        // ones.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
