package com.auto.war.crash.arena;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.bridge.SdkCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Runs the example app under Robolectric: mvn -B test -Dtest=ExampleLauncher */
@RunWith(RobolectricTestRunner.class)
public class ExampleLauncher {
    @Test
    public void run() throws Exception {
        // frames come as the clock moves: an unpaused Robolectric choreographer runs the SDK's per-frame loop without end
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // 50 rounds of 100 ms move the looper clock about five seconds. The sleeps give the worker
        // thread time to post its results back.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // The logs are printed after the run so they show everything the app logged during
        // start-up.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(MainActivity.TAG)) {
            System.out.println("[example] " + item.msg);
        }
        // These two flags show how far initialization got.
        SdkCore core = SdkCore.getInstance();
        System.out.println("[example] ready=" + core.isReady() + " disabled=" + core.isDisabled());
    }
}
