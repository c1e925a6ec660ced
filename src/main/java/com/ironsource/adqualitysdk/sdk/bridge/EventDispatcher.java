/*
 * Manages a set of script runtimes, one for each enabled service configuration, built from network
 * settings and a bridge session. initialize stores the credentials, registers the session in the
 * settings registry, builds each runtime with a chain of method scanners, and then hands the
 * runtimes to the registry's runtime starter if the session is ready. sendEvent forwards a method
 * name and its arguments to every runtime. cancelAll cancels the runtimes and then clears the list
 * in a task posted through MainExecutor. Synchronized methods guard the stored credentials and the
 * copying of the runtime list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class EventDispatcher {

    private AdQualityCredentials config;
    private NetworkSettings settings;
    private Storage storage;
    private CustomFunctions factory;
    private BridgeBase session;
    private Context appContext;
    /**
     * Filled during initialize and read only through copies from snapshotEvents, so callers never
     * iterate the live list while it may change.
     */
    private List<ScriptRuntime> pendingEvents;

public EventDispatcher(Context context, NetworkSettings settings, Storage storage, CustomFunctions factory,
                       BridgeBase session) {
        this.settings = settings;
        this.storage = storage;
        this.factory = factory;
        this.session = session;
// Stores the application context rather than the passed one, so this long-lived object does not
// hold a shorter-lived context.
this.appContext        = context.getApplicationContext();
this.pendingEvents     = new ArrayList<ScriptRuntime>();
    }

public final Storage getStorage() { return storage; }

public final synchronized boolean isReady() { return session.isReady(); }

/**
 * Copies the list under the lock so callers can iterate without holding it; a null list yields an
 * empty copy instead of a failure.
 */
private synchronized List<ScriptRuntime> snapshotEvents() {
if (pendingEvents != null) {
return new ArrayList<ScriptRuntime>(pendingEvents);
} else {
return new ArrayList<ScriptRuntime>();
    }
    }

protected final synchronized AdQualityCredentials getConfig() { return config; }

public final Context getContext() { return appContext; }

public final String getAppId() { return settings.getAppId(); }

public final String getSdkKey() { return settings.getSdkKey(); }

public final String getSessionId() { return session.getSessionId(); }

/**
 * Resolves the session token through the settings only when it is non-empty and matches neither of
 * two fixed decoded strings; in every other case it returns null.
 */
public final String getValidToken() {
String token = getSessionToken();
if (!TextUtils.isEmpty(token)
&& !decodeString("\ueef3\u574b\u0efb\u3e8d\u22ed\u9b50\u534d\u5f5e",
                6 - TextUtils.indexOf("", '0', 0)).intern().equals(token)
&& !decodeString("\u86ea\u1e89\uf17f\u22c1\u41ab\u8ffa\u3051\ub12a", 8 - Color.alpha(0)).intern().equals(token)) {
return settings.resolveToken(getSessionToken());
    }
        return null;
    }

public final String getSessionToken() { return session.getSessionToken(); }

public final String getProviderName() { return settings.getProviderName(); }

public final String getAppKey() { return settings.getAppKey(); }

public final String getPackageName() { return settings.getPackageName(); }

/**
 * Each handler wraps the handler for the config found under this config's title, and the recursion
 * ends when that lookup returns null.
 */
private MethodScanner createHandler(ServiceConfig config) {
if (config != null) {
ServiceConfig fb = settings.getServiceConfigs().get(config.getTitle());
MethodScanner handler = new MethodScanner(config, createHandler(fb));
return handler;
} else {
return null;
    }
    }

private void addEvent(ScriptRuntime event) { pendingEvents.add(event); }

/**
 * Runtimes are cancelled at once on the calling thread, but the list is cleared later in the
 * posted task, so a sendEvent in between still reaches the cancelled runtimes.
 */
public final void cancelAll() {
for (ScriptRuntime event : pendingEvents) {
            event.cancel();
        }
final EventDispatcher self = this;
MainExecutor.post(new BaseTask() {
@Override
            public final void execute() {
self.pendingEvents.clear();
    }
            });
    }

public final void initialize() {
AdQualityCredentials credentials = settings.getCredentials();
if (credentials != null) {
applyCredentials(credentials);
// The page source is set only when credentials exist and the session asks for page injection.
if (session.shouldInjectPage()) {
PageScriptInjector.setSource(credentials);
    }
    }
settings.getRegistry().register(
decodeString("\u7505\u6ef5\u1172\u6193\u3aac\u8ed0\u8d62\u3a85\u3b7e\u02f1\u80d5\uf178",
                    13 + TextUtils.lastIndexOf("", '0', 0, 0)).intern(),
this.session);
for (String title : settings.getServiceConfigs().keySet()) {
ServiceConfig config = settings.getServiceConfigs().get(title);
// Each enabled config gets a runtime.
if (config.isEnabled()) {
MethodScanner handler = createHandler(config);
ScriptRuntime event = new ScriptRuntime(this, factory, session, handler,
                        settings.getRegistry());
addEvent(event);
    }
    }
// Runs after every event is added so that all of them reach the runtime starter in one pass.
dispatchPending(settings, session);
    }

/**
 * If the session is not ready, nothing is dispatched, and this method is the only place the
 * runtimes reach the starter.
 */
private synchronized void dispatchPending(NetworkSettings regs, BridgeBase session) {
if (session.isReady()) {
// Iterates a copy so the starter can add or clear events without a concurrent modification
// failure.
for (ScriptRuntime event : snapshotEvents()) {
RuntimeStarter starter = regs.getRegistry().getRuntimeStarter();
// The name of the runtime's scanner decides where the starter routes it.
String name = event.getScanner().getName();
starter.dispatch(name, event);
    }
    }
    }

public final void sendEvent(String method, List<Object> args) {
for (ScriptRuntime event : snapshotEvents()) {
event.dispatch(method, args);
    }
    }

/**
 * A null value is ignored, so earlier credentials stay in place.
 */
private synchronized void setCredentials(AdQualityCredentials creds) {
if (creds != null) {
this.config = creds;
    }
    }

private void applyCredentials(AdQualityCredentials creds) {
setCredentials(creds);
    }

    private static char cipherKeyA = '\uf807', cipherKeyB = '\u44be', cipherKeyC = '\ucdb6', cipherKeyD = '\ubcc7';

    // Decrypts an obfuscated string with a TEA-style block cipher over character pairs.
    private static String decodeString(String encoded, int outLen) {
        char chars[] = encoded != null ? encoded.toCharArray() : null;
        // The lock serializes decodes because they share the static index in DecodeState.
        synchronized (DecodeState.lock) {
            char outBuf[] = new char[chars.length];
            DecodeState.index = 0;
            char work[] = new char[2];
            while (DecodeState.index < chars.length) {
                work[0] = chars[DecodeState.index];
                work[1] = chars[DecodeState.index + 1];
                // Each pair goes through 16 rounds that use all four key characters, with the sum
                // decreasing by a fixed step each round.
                int sum = 0xe370;
                for (int i1 = 0; i1 < 16; i1 = i1 + 1) {
                    work[1] -= ((work[0] << 4) + cipherKeyD) ^ (work[0] + sum) ^ ((work[0] >>> 5) + cipherKeyA);
                    work[0] -= ((work[1] << 4) + cipherKeyB) ^ (work[1] + sum) ^ ((work[1] >>> 5) + cipherKeyC);
                    sum -= 0x9e37;
                }
                outBuf[DecodeState.index] = work[0];
                outBuf[DecodeState.index + 1] = work[1];
                DecodeState.index = DecodeState.index + 2;
            }
            // Only the first outLen decoded characters are returned, so a caller can trim the
            // padding left over from pairing.
            return new String(outBuf, 0, outLen);
        }
    }
    }
