package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * The SDK's hub: holds what the app handed to the facade and sets going each part of the SDK.
 */
public final class SdkCore {
    private static SdkCore instance;

    private Context context;
    private String appKey;
    private String userId;
    private ISAdQualityDeviceIdType deviceIdType;
    private ISAdQualityInitListener initListener;
    private ISAdQualityAdListener adListener;
    private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private boolean logAlways;
    private boolean initialized;
    private volatile boolean ready;
    private volatile boolean disabled;
    private SdkInitCallbacks callbacks;

    // storage, device identity, requests and HTTP

    // init orchestration and remote config

    // touch, view and activity tracking

    // events

    private SdkCore() {
    }

    public static synchronized SdkCore getInstance() {
        if (instance == null) {
            instance = new SdkCore();
        }
        return instance;
    }

    /** Stores the app's listeners and settings and starts the SDK's parts; a second call is ignored. */
    public synchronized void initialize(Context appContext, String key, ISAdQualityInitListener appInitListener,
                                        ISAdQualityAdListener appAdListener, ISAdQualityLogLevel level,
                                        boolean printAlways, String appUserId, ISAdQualityDeviceIdType idType) {
        if (initialized) {
            return;
        }
        initialized = true;
        this.context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        this.appKey = key;
        this.initListener = appInitListener;
        this.adListener = appAdListener;
        if (level != null) {
            this.logLevel = level;
        }
        this.logAlways = printAlways;
        this.userId = appUserId;
        this.deviceIdType = idType;
        this.callbacks = new SdkInitCallbacks(this);
        startStorageAndRequests();
        startTracking();
        startEvents();
        startInitOrchestration();
    }

    private void startStorageAndRequests() {
    }

    private void startTracking() {
        ActivityTracker.getInstance().start((android.app.Application) context.getApplicationContext());
        FrameDispatcher.getInstance().flush();
        SessionManager.getInstance().register();
    }

    private void startEvents() {
    }

    private void startInitOrchestration() {
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public boolean isLogAlways() {
        return logAlways;
    }

    // accessors for storage, device identity, requests and HTTP

    // accessors for init orchestration and remote config

    // accessors for touch, view and activity tracking

    // accessors for events

    static ISAdQualityAdListener access$34700(SdkCore core) {
        return core.adListener;
    }

    static Context access$35200(SdkCore core) {
        return core.context;
    }

    /** The init orchestration succeeded: the SDK is ready and the app hears it. */
    static void access$35400(SdkCore core) {
        core.ready = true;
        if (core.initListener != null) {
            core.initListener.adQualitySdkInitSuccess();
        }
    }

    /** The init orchestration failed: the SDK stays off and the app hears why. */
    static void access$37300(SdkCore core, ISAdQualityInitError error, String message) {
        core.disabled = true;
        if (core.initListener != null) {
            core.initListener.adQualitySdkInitFailed(error, message);
        }
    }
}
