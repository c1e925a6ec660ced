package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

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
    private volatile Dispatcher store;
    private DeviceInfo deviceInfo;
    private volatile ReportParams reportParams;
    private volatile RequestManager requestManager;

    // init orchestration and remote config
    private NetworkManager networkManager;
    /** Where the remote config comes from: no string in the code names it, so it is empty. */
    static String configUrl = "";

    // touch, view and activity tracking

    // events
    private EventListener eventListener;
    private volatile EventSender eventSender;

    private SdkCore() {
    }

    /**
     * Built lazily under the class lock, so every caller shares one hub.
     */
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
        // The flag is set before any start step runs, so a step that throws does not make a later
        // call start again.
        if (initialized) {
            return;
        }
        initialized = true;
        // Keeps the application context when there is one, otherwise the context it was given.
        this.context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        this.appKey = key;
        this.initListener = appInitListener;
        this.adListener = appAdListener;
        // A null level keeps INFO.
        if (level != null) {
            this.logLevel = level;
        }
        this.logAlways = printAlways;
        this.userId = appUserId;
        this.deviceIdType = idType;
        this.callbacks = new SdkInitCallbacks(this);
        // The order matters. deviceInfo and store are set in the first step, startEvents reads
        // deviceInfo, and the config load reads store.
        startStorageAndRequests();
        startTracking();
        startEvents();
        startInitOrchestration();
    }

    /**
     * Device info from the app's settings, then the encrypted store (ready once it opened: the first-run
     * request follows) and the request sender over HTTP. A part that fails to build is reported by
     * SafeRunnable and stays null.
     */
    private void startStorageAndRequests() {
        // The key must be set before the Dispatcher below is built, because the stored values are
        // encrypted with it.
        SdkConfig.key = appKey;
        deviceInfo = new DeviceInfo();
        deviceInfo.setName(userId);
        deviceInfo.setDeviceIdType(deviceIdType);
        new SafeRunnable() {
            @Override
            public void execute() {
                Dispatcher opened = new Dispatcher(context, SdkCore.class.getName(), appKey);
                reportParams = new ReportParams(opened);
                // reportParams is written before the volatile store, so a thread that sees store
                // non-null also sees reportParams.
                store = opened;
                // The open listener is attached last, so onStoreOpened finds store already set.
                Dispatcher.dispatchCallback(opened, callbacks.storeListener());
            }
        }.run();
        new SafeRunnable() {
            @Override
            public void execute() {
                // If building fails, requestManager stays null and setSegment drops segments from
                // then on.
                requestManager = new RequestManager(new AdController(context));
            }
        }.run();
    }

    private void startTracking() {
        ActivityTracker.getInstance().start((android.app.Application) context.getApplicationContext());
        FrameDispatcher.getInstance().flush();
        SessionManager.getInstance().register();
    }

    /** The event sender over the device info; each event it builds goes to the EventForwarder. */
    private void startEvents() {
        eventListener = callbacks.eventListener();
        // Taken before the sender is built, so it marks when initialize ran.
        final long startTime = System.currentTimeMillis();
        new SafeRunnable() {
            @Override
            public void execute() {
                eventSender = new EventSender(context, deviceInfo, 0, new SessionId(null).readSessionValue(), startTime);
            }
        }.run();
    }

    /**
     * The remote config is asked for over HTTP, then the init steps start; the init listener hears their
     * outcome through SdkInitForwarder. A part that fails to build is reported by SafeRunnable.
     */
    private void startInitOrchestration() {
        new SafeRunnable() {
            @Override
            public void execute() {
                // store is null here if opening the store failed.
                ConfigManager.getInstance().load(store, new AdController(context), configUrl);
            }
        }.run();
        // The network providers in the build: the two SdkSettingsProviders; none of the ad-network providers is
        networkManager = new NetworkManager(callbacks.initListener(),
                java.util.Arrays.<AdInfoSource>asList(new SdkSettingsProvider(), new SdkSettingsProviderAlt()));
        new SafeRunnable() {
            @Override
            public void execute() {
                networkManager.start(context, appKey);
            }
        }.run();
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
    public ReportParams getReporter() {
        return reportParams;
    }

    /** The app's segment goes out through SegmentReporter; dropped while there is no request sender. */
    public void setSegment(final ISAdQualitySegment segment) {
        // The volatile field is read once, so the null check and the send use the same sender.
        final RequestManager requests = requestManager;
        if (requests != null) {
            new SafeRunnable() {
                @Override
                public void execute() {
                    new SegmentReporter(requests).send(segment);
                }
            }.run();
        }
    }

    static Dispatcher getStore(SdkCore core) {
        return core.store;
    }

    static ReportParams getReportParams(SdkCore core) {
        return core.reportParams;
    }

    static RequestManager getRequestManager(SdkCore core) {
        return core.requestManager;
    }

    static DeviceInfo getDeviceInfo(SdkCore core) {
        return core.deviceInfo;
    }

    /** The store opened: the user id goes into the report params and the first-run request is sent. */
    static void onStoreOpened(SdkCore core) {
        // A null or empty user id skips the user id sender.
        if (!TextUtils.isEmpty(core.userId)) {
            new AdCallbackHolder(core.callbacks).sender(core.userId).run();
        }
        // The first-run request is sent even with no user id. disabled is read at the moment the
        // store opens.
        new SdkRequestHolder(core, !core.disabled, core.appKey, core.userId != null, core.userId, true).task().run();
    }

    // accessors for init orchestration and remote config

    // accessors for touch, view and activity tracking

    // accessors for per-network sessions and the script runtime
    private final Storage scriptFunctions = new Storage();
    private final CustomFunctions customFunctions = new CustomFunctions();

    /** The function libraries that every runtime's calls by name look in. */
    Storage getScriptFunctions() {
        return scriptFunctions;
    }

    /** The named objects that every runtime's calls by name fall back to. */
    CustomFunctions getCustomFunctions() {
        return customFunctions;
    }

    // accessors for WebView tracking

    // accessors for events
    /** Builds the named event on the sender's thread and hands it on; dropped while there is no sender. */
    void sendEvent(String eventName, JSONObject payload) {
        // The volatile field is read once, as in setSegment.
        EventSender sender = eventSender;
        if (sender != null) {
            sender.sendEvent(eventName, payload, null, true, new EventSender.EventCallback() {
                @Override
                public void onEventGenerated(JSONObject event) {
                    try {
                        eventListener.onEventReceived(event);
                    } catch (UnsupportedEncodingException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        }
    }

    static ISAdQualityAdListener getAdListener(SdkCore core) {
        return core.adListener;
    }

    static Context getContext(SdkCore core) {
        return core.context;
    }

    /** The init orchestration succeeded: the SDK is ready and the app hears it. */
    static void onInitSuccess(SdkCore core) {
        // ready is set before the listener runs, so a listener that calls isReady sees true.
        core.ready = true;
        if (core.initListener != null) {
            core.initListener.adQualitySdkInitSuccess();
        }
    }

    /** The init orchestration failed: the SDK stays off and the app hears why. */
    static void onInitFailed(SdkCore core, ISAdQualityInitError error, String message) {
        // disabled is set before the listener runs, so a listener that calls isDisabled sees true.
        core.disabled = true;
        if (core.initListener != null) {
            core.initListener.adQualitySdkInitFailed(error, message);
        }
    }
}
