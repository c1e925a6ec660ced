/*
 * Tracks a set of WebViews for one session and forwards their pause and stop events to
 * AbstractTracker after adding or removing fields. attachView wraps each new view in a
 * WebViewJsBridge, gives that bridge its own TrackerWebViewListener and registers this session for
 * layout changes, and the first view attached becomes the primary one. Each layout change of a
 * tracked view runs updateView, which may reload the bridge and then hands the view to the
 * PageScriptInjector created in init. release undoes the listener registrations and forgets every
 * view, so attachView can start again from an empty state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewSession<T> extends AbstractTracker implements View.OnLayoutChangeListener {

    private String tagName;
    private PageScriptInjector bridge;
    private WebViewJsBridge primaryTracker;
    /**
     * Weak keys let an entry vanish once its WebView is garbage collected, so the session never
     * keeps a discarded view alive.
     */
    private Map<WebView, WebViewJsBridge> trackersByView = new WeakHashMap<>();
    /**
     * Holds one listener per attached view, in attach order; release removes all of them from
     * every bridge.
     */
    private List<WebViewListener> listeners = new ArrayList<>();
    /**
     * Read by the listener through isDeferred; set from the lazyMode argument of init.
     */
    boolean deferred;
    private boolean enabled;
    /**
     * Read by the listener through keysOf; init stores the caller's list as given.
     */
    List<String> keys;

    /**
     * Returns the primary tracker's state, or null when no view is attached
     */
    final Object getPrimaryConfig() {
        return primaryTracker != null ? primaryTracker.getState() : null;
    }

    /**
     * Get actual webView
     */
    public final WebView getWebView() {
        return primaryTracker != null ? primaryTracker.getWebView() : null;
    }

    /**
     * Attaches every web view of the list
     */
    public final void attachViews(List<WebView> webViews) {
        if (webViews != null) {
            for (WebView webView : webViews) {
                attachView(webView);
            }
        }
    }

    /**
     * Add child to trackers list and subscribe for listener
     */
    public final void attachView(WebView webView) {
        // The containsKey check makes attaching the same view twice a no-op, so it never gets a
        // second listener or layout callback.
        if (webView != null && !trackersByView.containsKey(webView)) {
            WebViewJsBridge tracker = WebViewJsBridge.getInstance(webView, decodeString(new int[]{}, "", false).intern());
            // Only the first view attached becomes primary; later views never replace it, and only
            // release resets it.
            if (primaryTracker == null) {
                primaryTracker = tracker;
            }
            trackersByView.put(webView, tracker);
            WebViewListener listener = createListener();
            listeners.add(listener);
            tracker.addListener(listener);
            // Runs the update once at attach time, so the view does not wait for its first layout
            // change.
            updateView(webView);
            webView.addOnLayoutChangeListener(this);
        }
    }

    /**
     * Perform tracker removal
     */
    public final void release() {
        for (WebView webView : trackersByView.keySet()) {
            webView.removeOnLayoutChangeListener(this);
            WebViewJsBridge tracker = trackersByView.get(webView);
            // Every listener is removed from every bridge, not just the one it was added to, so no
            // listener stays registered on any view.
            for (WebViewListener listener : listeners) {
                tracker.removeListener(listener);
            }
        }
        listeners.clear();
        primaryTracker = null;
        trackersByView.clear();
    }

    /**
     * Set the identifier returned by getTagName
     */
    public final void setTagName(String name) {
        tagName = name;
    }

    /**
     * Get the identifier set by setTagName
     */
    @Override
    public final String getTagName(Object owner) {
        return tagName;
    }

    /**
     * Initialize internal tracker
     */
    final void init(String rawScript, List<String> keys, boolean debugMode, boolean lazyMode, boolean injectAll) {
        // The enabled flag that gates updateView is taken from the debugMode argument.
        this.enabled = debugMode;
        bridge = new PageScriptInjector(rawScript, injectAll);
        this.deferred = lazyMode;
        this.keys = keys;
    }

    /**
     * Create view attach listener
     */
    private WebViewListener createListener() {
        return new TrackerWebViewListener(this);
    }

    /**
     * Hands the web view to the script injector
     */
    private void notifyBridge(WebView webView) {
        bridge.inject(webView);
    }

    /**
     * When enabled and the tracker is loaded, reloads the tracker of a detached webView
     * and then hands the webView to the script injector
     *
     * @param webView - tracked webView
     */
    private void updateView(WebView webView) {
        WebViewJsBridge tracker = trackersByView.get(webView);
        // Nothing happens unless init turned the session on and the bridge reports its content as
        // loaded. A view that WebViewUtils does not see as hooked gets its bridge reloaded first.
        if (enabled && tracker.isLoaded()) {
            if (!WebViewUtils.isHookedWebView(webView)) {
                tracker.reload();
            }
            notifyBridge(webView);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            // Only attached WebViews go through updateView; other views, and views never passed to
            // attachView, are ignored.
            if (!(v instanceof WebView)) {
                return;
            }
            WebView webView = (WebView) v;
            if (!trackersByView.containsKey(webView)) {
                return;
            }
            updateView(webView);
        } catch (Throwable ex) {
            // Any failure during the update is caught and reported, so it never leaves the layout
            // callback.
            ErrorReporter.report(decodeString(new int[]{}, "", false).intern(), decodeString(new int[]{}, "", false).intern(), ex, false);
        }
    }

    /**
     * Drops the stripped key and passes the params to the base implementation
     */
    private void populateExtras(JSONObject params, WebView webView, T extras) {
        // The stripped key is removed from the caller's own params object before the base class
        // sees it.
        params.remove(InfoKeys.STRIPPED_PARAM);
        super.onStop(params, webView, extras);
    }

    /**
     * Stores whether the web view has a window token
     */
    private static void putAttachedState(JSONObject params, WebView webView) {
        if (webView != null) {
            try {
                // The flag is true only while the view has a window token. A null view adds
                // nothing, and a JSONException leaves params unchanged.
                params.put(InfoKeys.HAS_WINDOW_TOKEN, webView.getWindowToken() != null);
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Parse page attached data
     */
    private static JSONObject parseJson(String data) {
        try {
            // Decodes URL encoding first, then parses JSON. Empty text, a decoding failure or a
            // parse failure all give a new empty JSONObject, so callers never get null.
            String decoded = URLDecoder.decode(data, decodeString(new int[]{}, "", true).intern());
            if (!TextUtils.isEmpty(decoded)) return new JSONObject(decoded);
        } catch (Exception error) {
            Logger.logErrorQuiet(decodeString(new int[]{}, "", false).intern(), decodeString(new int[]{}, "", false).intern(), error);
        }
        return new JSONObject();
    }

    abstract T buildInfo(WebView webView);

    @Override
    public final void onStop(JSONObject params, Object view, Object extras) {
        // The unchecked casts assume the view argument is a WebView and the extras are of type T;
        // any other view fails with ClassCastException.
        populateExtras(params, (WebView) view, (T) extras);
    }

    public final void collectInfo(JSONObject params, WebView webView, T extras) {
        // The window token flag is added before the base class processes the params.
        putAttachedState(params, webView);
        super.onPause(params, webView, extras);
    }

    @Override
    public final void onPause(JSONObject params, Object view, Object extras) {
        collectInfo(params, (WebView) view, (T) extras);
    }

    private static char[] sCharTable = new char[]{};

    /**
     * Builds a string from the slice of sCharTable picked by iArr: offset iArr[0], length iArr[1],
     * rotation iArr[3]. With str present, each char is doubled, the matching byte adds 1 and the
     * previous output char is subtracted. Then the text is rotated, reversed when z is set, and
     * iArr[2] is subtracted from every char.
     */
    private static String decodeString(int[] iArr, String str, boolean z) {
        byte[] bytes;
        try {
            bytes = str != null ? str.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
        char[] cArr;
        // The loops share the static ByteCipher.index as their counter, so the lock keeps
        // concurrent calls from overwriting each other's position.
        synchronized (ByteCipher.lock) {
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            cArr = new char[i2];
            System.arraycopy(sCharTable, i, cArr, 0, i2);
            if (bytes != null) {
                char[] cArr2 = new char[i2];
                char c = 0;
                for (ByteCipher.index = 0; ByteCipher.index < i2; ByteCipher.index++) {
                    if (bytes[ByteCipher.index] == 1) {
                        cArr2[ByteCipher.index] = (char) (((cArr[ByteCipher.index] << 1) + 1) - c);
                    } else {
                        cArr2[ByteCipher.index] = (char) ((cArr[ByteCipher.index] << 1) - c);
                    }
                    c = cArr2[ByteCipher.index];
                }
                cArr = cArr2;
            }
            // Rotates left by i4: with length 5 and i4 = 2, "abcde" becomes "cdeab".
            if (i4 > 0) {
                char[] cArr3 = new char[i2];
                System.arraycopy(cArr, 0, cArr3, 0, i2);
                int i5 = i2 - i4;
                System.arraycopy(cArr3, 0, cArr, i5, i4);
                System.arraycopy(cArr3, i4, cArr, 0, i5);
            }
            if (z) {
                char[] cArr4 = new char[i2];
                for (ByteCipher.index = 0; ByteCipher.index < i2; ByteCipher.index++) {
                    cArr4[ByteCipher.index] = cArr[(i2 - ByteCipher.index) - 1];
                }
                cArr = cArr4;
            }
            if (i3 > 0) {
                for (ByteCipher.index = 0; ByteCipher.index < i2; ByteCipher.index++) {
                    cArr[ByteCipher.index] = (char) (cArr[ByteCipher.index] - iArr[2]);
                }
            }
            return new String(cArr);
        }
    }

    /**
     * Rethrows the given throwable unchanged, without declaring it
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    // Accessors used by the listener created in createListener()

    static Object primaryConfigOf(WebViewSession session) {
        return session.getPrimaryConfig();
    }

    static JSONObject parseJsonOf(String data) {
        return parseJson(data);
    }

    static void updateViewOf(WebViewSession session, WebView webView) {
        session.updateView(webView);
    }

    static List<String> keysOf(WebViewSession session) {
        return session.keys;
    }

    static boolean isDeferred(WebViewSession session) {
        return session.deferred;
    }
}
