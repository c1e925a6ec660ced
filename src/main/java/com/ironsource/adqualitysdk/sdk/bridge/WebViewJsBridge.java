/*
 * Keeps one bridge per WebView and fans its page events out to registered listeners. Construction
 * hooks a PageClient and a JsBridgeChromeClient into the view through WebViewClientHook, and those
 * clients call back into the bridge. Each event is forwarded to every listener in a copy of the
 * set, so listeners may add or remove themselves during a callback. reload and refresh re-hook
 * fresh clients.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewJsBridge implements WebViewListener {
    /**
     * Weak keys let an entry be dropped once nothing else holds its WebView.
     */
    private static Map<WebView, WebViewJsBridge> instances = new WeakHashMap<>();
    private WebViewClientHook monitor;
    private Set<WebViewListener> listeners;
    /**
     * URL prefix that marks script-message navigations; PageClient strips it before reporting the
     * message.
     */
    String prefix;

    private WebViewJsBridge(WebView view, String prefix) {
        this.listeners = new HashSet<>();
        this.prefix = prefix;
        this.monitor = new WebViewClientHook(view);
        this.monitor.hookWebViewClient(new PageClient(this));
        this.monitor.hookWebChromeClient(new JsBridgeChromeClient(this));
    }

    /**
     * The prefix is used only when the bridge is first created. A later call for the same view
     * with a different prefix returns the existing bridge with its original prefix.
     */
    public static WebViewJsBridge getInstance(WebView view, String prefix) {
        WebViewJsBridge bridge = instances.get(view);
        if (bridge == null) {
            bridge = new WebViewJsBridge(view, prefix);
            instances.put(view, bridge);
        }

        return bridge;
    }

    public final void reload() {
        // The new PageClient starts with fresh loading, finished and original URL state.
        this.monitor.hookWebViewClient(new PageClient(this));
    }

    @Override
    public final void onUrlLoaded(WebView view, String url, boolean loaded) {
        // Iterating a copy avoids a ConcurrentModificationException when a listener changes the
        // set during the callback.
        Iterator iterator = (new HashSet(this.listeners)).iterator();

        while(iterator.hasNext()) {
            WebViewListener listener = (WebViewListener)iterator.next();
            // addListener accepts null, and a HashSet can hold one null entry, so null is skipped
            // here.
            if (listener != null) {
                listener.onUrlLoaded(view, url, loaded);
            }
        }

    }

    @Override
    public final void onPageEvent(WebView view, String event) {
        Iterator iterator = (new HashSet(this.listeners)).iterator();

        while(iterator.hasNext()) {
            WebViewListener listener = (WebViewListener)iterator.next();
            if (listener != null) {
                listener.onPageEvent(view, event);
            }
        }

    }

    public final boolean isLoaded() {
        return this.monitor.isHooked();
    }

    public final WebView getWebView() {
        return this.monitor.getWebView();
    }

    @Override
    public final void onPageChanged(WebView view) {
        Iterator iterator = (new HashSet(this.listeners)).iterator();

        while(iterator.hasNext()) {
            WebViewListener listener = (WebViewListener)iterator.next();
            if (listener != null) {
                listener.onPageChanged(view);
            }
        }

    }

    /**
     * Adding the same listener twice has no effect, because the set keeps a single entry.
     */
    public final void addListener(WebViewListener listener) {
        this.listeners.add(listener);
    }

    public final Object getState() {
        return this.monitor.getListener();
    }

    public final void removeListener(WebViewListener listener) {
        this.listeners.remove(listener);
    }

    public final void refresh() {
        // Installs a new chrome client bound to this bridge, replacing the one hooked at
        // construction.
        this.monitor.hookWebChromeClient(new JsBridgeChromeClient(this));
    }

    @Override
    public final void onScriptMessage(WebView view, String schema, String message) {
        Iterator iterator = (new HashSet(this.listeners)).iterator();

        while(iterator.hasNext()) {
            WebViewListener listener = (WebViewListener)iterator.next();
            if (listener != null) {
                listener.onScriptMessage(view, schema, message);
            }
        }

    }
}
