/*
 * Starts the ad-quality SDK when the activity is created and writes each listener callback to the
 * log. The init listener logs success, or a failure's error and message. The ad listener logs each
 * displayed and closed ad with its network name and type. Logging is set to INFO with the
 * always-log flag off, and the device id type is NONE.
 */
package com.auto.war.crash.arena;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

/** The embedding app's part: starts the SDK and logs what its listeners hear. */
public class MainActivity extends Activity {
    public static final String TAG = "ExampleApp";
    static final String APP_KEY = "example-app-key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is the context here. Both anonymous listeners are built inline and handed
        // to the shared instance, which passes them on to SdkCore with the other arguments.
        IronSourceAdQuality.getInstance().initialize(this, APP_KEY, new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                Log.i(TAG, "init succeeded");
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                Log.i(TAG, "init failed: " + error + " " + message);
            }
        }, new ISAdQualityAdListener() {
            @Override
            public void adDisplayed(String adNetwork, ISAdQualityAdType adType) {
                Log.i(TAG, "ad displayed: " + adNetwork + " " + adType);
            }

            @Override
            public void adClosed(String adNetwork, ISAdQualityAdType adType) {
                Log.i(TAG, "ad closed: " + adNetwork + " " + adType);
            }
        }, ISAdQualityLogLevel.INFO, false, "example-user", ISAdQualityDeviceIdType.NONE);
        // Runs as soon as initialize returns, whatever the init listener later reports.
        Log.i(TAG, "SDK " + IronSourceAdQuality.getSDKVersion() + " initialize called");
    }
}
