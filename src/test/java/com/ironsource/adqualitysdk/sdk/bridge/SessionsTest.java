/*
 * Checks per-network sessions along two paths. One starts a NetworkManager with a single stub
 * provider for "net" and drains the Robolectric main looper, with short real sleeps between
 * rounds, until the init listener reports. It then inspects the NetworkState and EventDispatcher
 * that the start created. The other builds a ScriptRuntime directly. It checks that a scheduled
 * task runs on flush, is not run again by the looper, and that cancel keeps a pending task from
 * running.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Per-network sessions: the start through NetworkManager and a runtime's tasks. */
@RunWith(RobolectricTestRunner.class)
public class SessionsTest {
    /**
     * Listener calls in the order they arrive; the first test expects exactly one "success" and no
     * "failed".
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Runs queued main-looper tasks one at a time until the looper is idle; the cap of 500 ends
     * the loop even if tasks keep posting more.
     */
    private static void runMain() {
        for (int i = 0; i < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    @Test
    public void theStartOfANetworkWithASessionReachesItsEventDispatcher() throws Exception {
        // Hands the shared ConfigManager singleton an empty config with an all-zero TimeSource
        // before the manager starts.
        ConfigManager.getInstance().onConfig(new JSONObject(), new TimeSource(0L, 0L, 0L));
        final BridgeBase bridge = new SdkSettingsAltBridge("shift");
        // A stub provider named "net"; its tag "token" is what the assertions later read back as
        // the dispatcher's session token.
        AdInfoSource provider = new AdInfoSource() {
            public String getName() {
                return "net";
            }

            public Class getTargetClass() {
                return Object.class;
            }

            public Descriptor.NamePair getEntries() {
                return new Descriptor.NamePair("id", "path");
            }

            public String getTag() {
                return "token";
            }

            @Override
            public BridgeBase getSource() {
                return bridge;
            }
        };
        NetworkManager manager = new NetworkManager(new ISAdQualityInitListener() {
            public void adQualitySdkInitSuccess() {
                heard.add("success");
            }

            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                heard.add("failed");
            }
        }, Collections.singletonList(provider));
        manager.start(RuntimeEnvironment.getApplication(), "key");
        // Up to 100 rounds of draining plus a 20 ms sleep, about two seconds at most, stopping as
        // soon as any listener call is heard.
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            runMain();
            Thread.sleep(20);
        }
        // One more drain, so tasks still queued behind the listener call run before the state is
        // inspected.
        runMain();

        assertEquals(List.of("success"), heard);
        // Looks up the state that the start created for the provider's name "net".
        NetworkState state = NetworkRegistry.getNetwork(NetworkManager.getNetworkRegistry(manager), "net");
        assertNotNull(state.getDispatcher());
        assertTrue(state.isActive());
        assertTrue(NetworkManager.getStatusMap(manager).containsKey("net"));
        // The session token matches the provider's tag, and the app key matches the second
        // argument to start.
        assertEquals("token", state.getDispatcher().getSessionToken());
        assertEquals("key", state.getDispatcher().getAppKey());
    }

    @Test
    public void aRuntimesTasksRunLater_atOnceOnFlush_andNotAfterCancel() throws Exception {
        BridgeBase bridge = new SdkSettingsBridge("bridge");
        NetworkSettings settings = new NetworkSettings(new JSONObject(), "key", "pkg", "net");
        EventDispatcher dispatcher = new EventDispatcher(RuntimeEnvironment.getApplication(), settings, new Storage(),
                new CustomFunctions(), bridge);
        ScriptRuntime runtime = new ScriptRuntime(dispatcher, new CustomFunctions(), bridge, new MethodScanner(),
                settings.getRegistry());
        final List<String> ran = new ArrayList<>();
        // The task is pending after this call; flush runs it synchronously, so ran holds "delayed"
        // before the looper is touched.
        ScriptRuntime.scheduleTask(runtime, new DelayedTask() {
            public void run() {
                ran.add("delayed");
            }
        }, true);
        runtime.flush();
        assertEquals(List.of("delayed"), ran);
        // Draining the looper afterwards adds nothing, because a flushed task does not run a
        // second time.
        runMain();
        assertEquals(List.of("delayed"), ran);

        ScriptRuntime.scheduleTask(runtime, new DelayedTask() {
            public void run() {
                ran.add("cancelled");
            }
        }, true);
        // cancel comes before any looper run, so the second task never runs and ran is unchanged.
        runtime.cancel();
        runMain();
        assertEquals(List.of("delayed"), ran);
    }
}
