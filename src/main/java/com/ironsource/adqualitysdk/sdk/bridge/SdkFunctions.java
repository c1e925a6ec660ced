/*
 * Exposes SDK and app state to a script runtime as callable functions, and lets scripts act on the
 * SDK. Reads go to ConfigManager for flags, sampling rate and settings, to SessionManager for
 * session timing, to the ScriptRuntime for app info and context, and to ActivityTracker and Clock.
 * Actions send events through the runtime, log through Logger, report through the SdkCore
 * reporter, or register script message handlers. Script arguments arrive as a List<Object> and are
 * taken by position and type with getArg. Most methods also advance the shared static counters
 * flowIndex and flowStep, each kept in 0..127 by taking the sum modulo 128, and branch on their
 * parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.List;

import org.json.JSONObject;

public final class SdkFunctions extends BaseFunction {
    private static int flowIndex = 0;
    /**
     * Key mixed into every decoded character: it is passed to BlockDecoder.expand and is also
     * XORed in, multiplied by each character's position, inside decode.
     */
    private static long cipherKey = 5524101585272033962L;
    private static int flowStep = 1;

    /**
     * Shared helper for getSessionJson and getSessionTimestamp. It fetches the TimeSample from the
     * SessionManager singleton afresh on each call, so two calls can see different samples if the
     * session state changes in between.
     */
    private static TimeSample getSessionInfo() {
        int i2 = flowStep + 11;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        TimeSample sessionInfo = SessionManager.getInstance().getState();
        int i4 = flowStep + 21;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 31 / 0;
        }
        return sessionInfo;
    }

    /**
     * Reads the enabled flag from ConfigManager on every call, with no local caching, so a script
     * sees a configuration change at once.
     */
    public static boolean isEnabled() {
        int i2 = flowIndex + 67;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            ConfigManager.getInstance().isEnabled();
            throw null;
        }
        boolean enabled = ConfigManager.getInstance().isEnabled();
        int i3 = flowIndex + 93;
        flowStep = i3 % 128;
        int i4 = i3 % 2;
        return enabled;
    }

    public static boolean isDebugMode() {
        int i2 = flowStep + 7;
        flowIndex = i2 % 128;
        boolean debugMode;
        if (i2 % 2 != 0) {
            debugMode = ConfigManager.getInstance().isDebugMode();
            int i3 = 90 / 0;
        } else {
            debugMode = ConfigManager.getInstance().isDebugMode();
        }
        int i3 = flowStep + 75;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 39 / 0;
        }
        return debugMode;
    }

    /**
     * Returns the sampling rate exactly as ConfigManager reports it, with no scaling or rounding.
     */
    public static double getSamplingRate() {
        int i2 = flowIndex + 105;
        flowStep = i2 % 128;
        int i3 = i2 % 2;
        double samplingRate = ConfigManager.getInstance().getSamplingRate();
        int i4 = flowStep + 111;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
        return samplingRate;
    }

    /**
     * Each call builds a new SdkInfo, so two script calls never get the same object back.
     */
    public static SdkInfo createSdkInfo() {
        SdkInfo sdkInfo = new SdkInfo();
        int i2 = flowStep + 39;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return sdkInfo;
    }

    /**
     * Each call builds a new BridgeCommandHandler; no instance is kept or reused here.
     */
    public static BridgeCommandHandler createCommandHandler() {
        BridgeCommandHandler bridgeCommandHandler = new BridgeCommandHandler();
        int i2 = flowIndex + 1;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return bridgeCommandHandler;
    }

    /**
     * Reads through the runtime's app info, so both scriptContext and its getAppInfo result must
     * be non-null, or a NullPointerException is thrown.
     */
    public static String getPackageName(ScriptRuntime scriptContext) {
        int i2 = flowStep + 23;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        String packageName = scriptContext.getAppInfo().getPackageName();
        int i4 = flowStep + 9;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return packageName;
    }

    /**
     * Each call builds a new DeviceInfoBridge; no instance is kept or reused here.
     */
    public static DeviceInfoBridge createDeviceInfo() {
        DeviceInfoBridge deviceInfoBridge = new DeviceInfoBridge();
        int i2 = flowIndex + 125;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return deviceInfoBridge;
    }

    /**
     * Same lookup path as getPackageName, returning the version name from the runtime's app info.
     */
    public static String getVersionName(ScriptRuntime scriptContext) {
        int i2 = flowIndex + 57;
        flowStep = i2 % 128;
        int i3 = i2 % 2;
        String versionName = scriptContext.getAppInfo().getVersionName();
        int i4 = flowStep + 115;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 54 / 0;
        }
        return versionName;
    }

    /**
     * Returns what ConfigManager.getSettings gives, with no filtering or conversion into another
     * type.
     */
    public static JSONObject getRawConfig() {
        int i2 = flowStep + 69;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        JSONObject rawConfig = ConfigManager.getInstance().getSettings();
        int i4 = flowStep + 69;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return rawConfig;
    }

    /**
     * The version comes from IronSourceAdQuality.getSDKVersion, not from the runtime or the
     * configuration.
     */
    public static String getSdkVersion() {
        int i2 = flowStep + 63;
        flowIndex = i2 % 128;
        String sdkVersion;
        if (i2 % 2 != 0) {
            sdkVersion = IronSourceAdQuality.getSDKVersion();
            int i3 = 96 / 0;
        } else {
            sdkVersion = IronSourceAdQuality.getSDKVersion();
        }
        int i3 = flowStep + 115;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return sdkVersion;
    }

    /**
     * Returns the name of the MethodScanner attached to the given runtime.
     */
    public static String getScannerSignature(ScriptRuntime scriptContext) {
        int i2 = flowIndex + 41;
        flowStep = i2 % 128;
        int i3 = i2 % 2;
        MethodScanner methodScanner = scriptContext.getScanner();
        if (i3 == 0) {
            methodScanner.getName();
            ((SdkFunctions) null).superHashCode();
            throw null;
        }
        return methodScanner.getName();
    }

    /**
     * Returns the app-info object itself, typed as Object, so the script layer gets it as an
     * opaque value instead of its individual fields.
     */
    public static Object getAppInfo(ScriptRuntime scriptContext) {
        int i2 = flowStep + 23;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            scriptContext.getAppInfo();
            ((SdkFunctions) null).superHashCode();
            throw null;
        }
        return scriptContext.getAppInfo();
    }

    public static JSONObject getSessionJson() {
        int i2 = flowStep + 5;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        TimeSample sessionInfo = getSessionInfo();
        // Argument order matters here: width, height, start time, then end time of the sample go
        // to JsonUtils.buildEventJson in that order.
        JSONObject sessionJson = JsonUtils.buildEventJson(sessionInfo.getWidth(), sessionInfo.getHeight(), sessionInfo.getStartTime(), sessionInfo.getEndTime());
        int i4 = flowIndex + 23;
        flowStep = i4 % 128;
        if (i4 % 2 == 0) {
            ((SdkFunctions) null).superHashCode();
            throw null;
        }
        return sessionJson;
    }

    /**
     * Only the sample's start time is returned; the end time and dimensions read by getSessionJson
     * are not used here.
     */
    public static long getSessionTimestamp() {
        int i2 = flowIndex + 37;
        flowStep = i2 % 128;
        long timestamp;
        if (i2 % 2 == 0) {
            timestamp = getSessionInfo().getStartTime();
            int i3 = 40 / 0;
        } else {
            timestamp = getSessionInfo().getStartTime();
        }
        return timestamp;
    }

    public static String getAppName(ScriptRuntime scriptContext) {
        int i2 = flowIndex + 95;
        flowStep = i2 % 128;
        int i3 = i2 % 2;
        String appName = scriptContext.getAppInfo().getAppName();
        int i4 = flowStep + 53;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
        return appName;
    }

    public static String getAdTypeName(List<Object> list) {
        int i2 = flowIndex + 37;
        flowStep = i2 % 128;
        int i3 = i2 % 2;
        // The first script argument must be an Integer. It goes to ISAdQualityAdType.fromInt, and
        // the enum constant's name is lower-cased with the default locale, so a name such as
        // ABC_DEF comes back as abc_def.
        String lowerCase = ISAdQualityAdType.fromInt(getArg(list, 0, Integer.class).intValue()).name().toLowerCase();
        int i4 = flowStep + 95;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
        return lowerCase;
    }

    public static SessionPayload createSessionPayload() {
        SessionPayload sessionPayload = new SessionPayload();
        int i2 = flowIndex + 125;
        flowStep = i2 % 128;
        int i3 = i2 % 2;
        return sessionPayload;
    }

    /**
     * Returns the runtime's Android Context typed as Object, matching the other script-facing
     * getters.
     */
    public static Object getAndroidContext(ScriptRuntime scriptContext) {
        int i2 = flowStep + 45;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            scriptContext.getAndroidContext();
            throw null;
        }
        Context context = scriptContext.getAndroidContext();
        int i3 = flowStep + 103;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 63 / 0;
        }
        return context;
    }

    /**
     * Returns whatever Activity the ActivityTracker singleton holds at the moment of the call.
     */
    public static Activity getCurrentActivity() {
        int i2 = flowStep + 75;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        int i4 = flowStep + 37;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
        return activity;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String encoded, int seed) {
        // A null input stays null here, and what happens to it next is up to BlockDecoder.expand.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // The lock is needed because index and position are static fields of BlockDecoder shared
        // by every caller; without it, two concurrent decodes would advance one another's loop.
        synchronized (BlockDecoder.lock) {
            char[] expanded = BlockDecoder.expand(cipherKey, chars, seed);
            BlockDecoder.index = 4;
            while (BlockDecoder.index < expanded.length) {
                BlockDecoder.position = BlockDecoder.index - 4;
                // From index 4 on, each character is XORed with one of the first four characters
                // (index % 4) and with position * cipherKey, cut to 16 bits. For example, index 5
                // gives position 1, so it mixes in expanded[1] and cipherKey itself.
                expanded[BlockDecoder.index] = (char) (int) (expanded[BlockDecoder.index] ^ expanded[BlockDecoder.index % 4] ^ BlockDecoder.position * cipherKey);
                BlockDecoder.index++;
            }
            // The first four characters act only as the key prefix for the loop above and are
            // dropped from the result.
            decoded = new String(expanded, 4, expanded.length - 4);
        }
        return decoded;
    }

    public static JSONObject getContextJson(ScriptRuntime scriptContext) {
        int i2 = flowIndex + 39;
        flowStep = i2 % 128;
        int i3 = i2 % 2;
        // Returns the runtime's own JSON object as the context value.
        JSONObject contextJson = scriptContext.getJsonObject();
        int i4 = flowIndex + 123;
        flowStep = i4 % 128;
        int i5 = i4 % 2;
        return contextJson;
    }

    public static long getCurrentTime() {
        int i2 = flowIndex + 119;
        flowStep = i2 % 128;
        long time;
        if (i2 % 2 == 0) {
            // The time comes from Clock.getTimestamp, so its unit and origin are whatever Clock
            // uses.
            time = Clock.getTimestamp();
            int i3 = 0 / 0;
        } else {
            time = Clock.getTimestamp();
        }
        int i3 = flowStep + 75;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        return time;
    }

    public static Object sendEvent(ScriptRuntime scriptContext, List<Object> list) {
        int i2 = flowStep + 61;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        // Script argument 0 is the event name as a String and argument 1 is the payload as a
        // JSONObject; both go to the runtime unchanged.
        scriptContext.sendEvent(getArg(list, 0, String.class), getArg(list, 1, JSONObject.class));
        int i4 = flowIndex + 7;
        flowStep = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        // Action functions return null because the script call yields no value.
        return null;
    }

    public static Object log(List<Object> list) {
        int i2 = flowIndex + 63;
        flowStep = i2 % 128;
        String tag;
        String message;
        if (i2 % 2 == 0) {
            // The tag is decoded again on every call, with a seed derived from
            // ViewConfiguration.getPressedStateDuration, and interned so equal tags share one
            // String instance.
            tag = decode("",
                    ViewConfiguration.getPressedStateDuration() - 30).intern();
            message = getArg(list, 1, String.class);
        } else {
            tag = decode("",
                    ViewConfiguration.getPressedStateDuration() >> 16).intern();
            message = getArg(list, 0, String.class);
        }
        // The message is read from the script argument list and logged at debug level under the
        // decoded tag.
        Logger.logDebug(tag, message);
        int i3 = flowIndex + 43;
        flowStep = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 29 / 0;
        }
        return null;
    }

    public static String getInstallerName(ScriptRuntime scriptContext) {
        int i2 = flowIndex + 9;
        flowStep = i2 % 128;
        int i3 = i2 % 2;
        // Same lookup path as getPackageName, returning the installer name from the runtime's app
        // info.
        String installerName = scriptContext.getAppInfo().getInstallerName();
        int i4 = flowStep + 77;
        flowIndex = i4 % 128;
        int i5 = i4 % 2;
        return installerName;
    }

    public final Object reportEvent(List<Object> list) {
        int i2 = flowStep + 11;
        flowIndex = i2 % 128;
        // The labelled block lets a missing reporter skip the report call while still reaching the
        // common tail and returning null.
        send: {
            String eventName;
            List<Object> arguments;
            ReportParams reportParams;
            if (i2 % 2 != 0) {
                eventName = getArg(list, 1, String.class);
                // The arguments passed on to the reporter are taken with getArgList starting at
                // position 1, after the event name.
                arguments = getArgList(list, 1);
                reportParams = SdkCore.getInstance().getReporter();
                // When SdkCore has no reporter, the event is dropped without any error reaching
                // the script.
                if (reportParams == null) {
                    break send;
                }
            } else {
                eventName = getArg(list, 0, String.class);
                arguments = getArgList(list, 1);
                reportParams = SdkCore.getInstance().getReporter();
                if (reportParams == null) {
                    break send;
                }
            }
            reportParams.report(eventName, arguments);
            int i3 = flowIndex + 97;
            flowStep = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 4 % 5;
            }
        }
        int i3 = flowStep + 3;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 33 / 0;
        }
        return null;
    }

    /**
     * Registers a script callback. The first argument must be a ScriptFunction; if it is absent,
     * nothing is registered and null is returned.
     */
    public final Object registerHandler(ScriptRuntime scriptContext, List<Object> list, Request request) {
        int i2 = flowStep + 103;
        flowIndex = i2 % 128;
        ScriptFunction invocable;
        if (i2 % 2 != 0) {
            invocable = getArg(list, 0, ScriptFunction.class);
            if (invocable == null) {
                int i3 = flowStep + 95;
                flowIndex = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }
        } else {
            invocable = getArg(list, 0, ScriptFunction.class);
            if (invocable == null) {
                int i3 = flowStep + 95;
                flowIndex = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }
        }
        // Each call wraps the function together with the request and runtime in a new
        // ScriptMessageHandler before adding it to the runtime.
        scriptContext.addHandler(new ScriptMessageHandler(invocable, request, scriptContext));
        int i3 = flowStep + 95;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
