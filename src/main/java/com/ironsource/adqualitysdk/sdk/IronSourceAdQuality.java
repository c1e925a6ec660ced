package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.bridge.SdkCore;

/** The SDK's public entry: the app starts it here. */
public final class IronSourceAdQuality {
    private static final String SDK_VERSION = "1.0.0";
    /**
     * Built when the class loads, so getInstance needs no lock.
     */
    private static final IronSourceAdQuality INSTANCE = new IronSourceAdQuality();

    private IronSourceAdQuality() {
    }

    public static IronSourceAdQuality getInstance() {
        return INSTANCE;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    /**
     * Starts the SDK for the app.
     *
     * @param initListener hears whether the start succeeded; may be null
     * @param adListener hears the ads shown and closed; may be null
     * @param logLevel the lowest level printed
     * @param logAlways print every message whatever the level
     * @param userId the app's id of its user; may be null
     * @param deviceIdType which device id is reported
     */
    public void initialize(Context context, String appKey, ISAdQualityInitListener initListener,
                           ISAdQualityAdListener adListener, ISAdQualityLogLevel logLevel, boolean logAlways,
                           String userId, ISAdQualityDeviceIdType deviceIdType) {
        // All the work is done by SdkCore's single instance; this method only passes the arguments
        // on unchanged.
        SdkCore.getInstance().initialize(context, appKey, initListener, adListener, logLevel, logAlways, userId,
                deviceIdType);
    }

    /** Hands what the app knows of its user to the SDK, which reports it. */
    public void setSegment(ISAdQualitySegment segment) {
        // The segment is passed on without checks; a null segment reaches SdkCore as is.
        SdkCore.getInstance().setSegment(segment);
    }
}
