/*
 * Checks that the public facade's initialize hands its settings and listeners to the SdkCore
 * singleton, which is cleared by reflection before each test. The test reads the log level and the
 * log flag back from the core. It then sends an ad event and an init failure through
 * SdkInitCallbacks and AdListenerForwarder. It expects the app's listeners to hear both, in that
 * order, and the failure to leave the core disabled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The order of the entries is the order in which the app's listeners fired.
     */
    final List<String> heard = new ArrayList<>();

    @Before
    public void resetCore() throws Exception {
        // Nulling the static instance makes getInstance build a new core, so no state from another
        // test reaches this one.
        Field instance = SdkCore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void facadeHandsTheAppsSettingsAndListenersToTheCore() {
        Application app = RuntimeEnvironment.getApplication();
        // The true after DEBUG is the value later read back through isLogAlways.
        IronSourceAdQuality.getInstance().initialize(app, "key", new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                heard.add("success");
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                heard.add("failed " + message);
            }
        }, new ISAdQualityAdListener() {
            @Override
            public void adDisplayed(String adNetwork, ISAdQualityAdType adType) {
                heard.add("displayed " + adNetwork);
            }

            @Override
            public void adClosed(String adNetwork, ISAdQualityAdType adType) {
                heard.add("closed " + adNetwork);
            }
        }, ISAdQualityLogLevel.DEBUG, true, "user", ISAdQualityDeviceIdType.NONE);

        SdkCore core = SdkCore.getInstance();
        assertEquals(ISAdQualityLogLevel.DEBUG, core.getLogLevel());
        assertTrue(core.isLogAlways());
        SdkInitCallbacks callbacks = new SdkInitCallbacks(core);
        // The forwarder over the core's callbacks reaches the ad listener given to initialize:
        // network "net" arrives as "displayed net".
        new AdListenerForwarder(callbacks).adDisplayed("net", ISAdQualityAdType.UNKNOWN);
        // A null error is passed; only the message "why" reaches the listener, and this failure is
        // also what leaves the core disabled.
        callbacks.initListener().adQualitySdkInitFailed(null, "why");
        assertEquals(List.of("displayed net", "failed why"), heard);
        assertTrue(core.isDisabled());
    }
}
