/*
 * Wraps the WebViewClient and WebChromeClient of one WebView so that a supplied client runs
 * alongside the one already installed. The WebView and the installed wrapper are held only through
 * weak references, so this object keeps neither alive, and getWebView and getListener return null
 * once they are collected. hookWebViewClient reads the current client through WebViewUtils,
 * installs a ClientWrapper and records the outcome in hooked. hookWebChromeClient installs a
 * ChromeClientWrapper only when a chrome client exists and is not already one. Exceptions while
 * hooking go to ErrorReporter and are not rethrown.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewClientHook {
    private static int counter = 1;
    private static long decodeKey = -200355551869165167L;
    private static int index;

    /**
     * True only when the latest hookWebViewClient call installed its wrapper; hookWebChromeClient
     * never changes it.
     */
    private boolean hooked;
    /**
     * Holds whichever wrapper was stored last, web view or chrome client, since setListener and
     * wrapListener both replace it.
     */
    private WeakReference<Object> listenerRef;
    private WeakReference<WebView> webViewRef;

    public WebViewClientHook(WebView webView) {
        webViewRef = new WeakReference<>(webView);
    }

    private void setListener(ClientWrapper networkListener) {
        this.listenerRef = new WeakReference<>(networkListener);
        index = (counter + 35) % 128;
    }

    public final WebView getWebView() {
        index = (counter + 59) % 128;
        WebView webView = this.webViewRef.get();
        int i = counter + 55;
        index = i % 128;
        if (i % 2 != 0) {
            super.hashCode();
            throw null;
        }
        return webView;
    }

    public final void hookWebViewClient(WebViewClient webViewClient) {
        counter = (index + 125) % 128;
        // A collected WebView skips the try and falls through to mark the hook as not installed.
        WebView webView = getWebView();
        if (webView != null) {
            try {
                // The installed client is read first so the new ClientWrapper can hold it beside
                // webViewClient.
                WebViewClient originalClient = WebViewUtils.getWebViewClient(webView);
                ClientWrapper clientWrapper = new ClientWrapper(originalClient, webViewClient);
                // The listener is stored before the wrapper is installed, so if setWebViewClient
                // throws, getListener still returns the new wrapper while hooked ends up false.
                setListener(clientWrapper);
                webView.setWebViewClient(clientWrapper);
                this.hooked = true;
                // Returning here skips the reset below, which only a null WebView or an exception
                // reaches.
                return;
            } catch (Exception e) {
                ErrorReporter.report(decodeString("", TextUtils.indexOf("", "", 0, 0) + 1).intern(), decodeString("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern(), e, false);
            }
        }
        this.hooked = false;
        counter = (index + 51) % 128;
    }

    public final Object getListener() {
        counter = (index + 25) % 128;
        WeakReference<Object> networkListenerRef = this.listenerRef;
        if (networkListenerRef != null) {
            Object networkListener = networkListenerRef.get();
            int i = counter + 3;
            index = i % 128;
            if (i % 2 != 0) {
                super.hashCode();
                throw null;
            }
            return networkListener;
        }
        return null;
    }

    public final void hookWebChromeClient(WebChromeClient webChromeClient) {
        index = (counter + 51) % 128;
        WebView webView = getWebView();
        if (webView == null) {
            return;
        }
        try {
            WebChromeClient originalClient = WebViewUtils.getWebChromeClient(webView);
            // With no chrome client installed, nothing is wrapped and the stored listener stays as
            // it was.
            if (originalClient != null) {
                int i = counter + 7;
                index = i % 128;
                boolean isChromeClient = originalClient instanceof ChromeClientWrapper;
                if (i % 2 != 0) {
                    int failure = 75 / 0;
                }
                // Skipping a client that is already a ChromeClientWrapper keeps repeated calls
                // from nesting wrappers inside each other.
                if (!isChromeClient) {
                    ChromeClientWrapper chromeClientWrapper = new ChromeClientWrapper(originalClient, webChromeClient);
                    wrapListener(chromeClientWrapper);
                    webView.setWebChromeClient(chromeClientWrapper);
                }
            }
        } catch (Exception e) {
            // The exception is reported without rethrowing, and the return skips the trailing
            // counter update.
            ErrorReporter.report(decodeString("", Color.red(0) + 1).intern(), decodeString("", 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), e, false);
            return;
        }
        index = (counter + 121) % 128;
    }

    /**
     * Reports the flag from the latest hookWebViewClient call, false if it has never been called.
     */
    public final boolean isHooked() {
        int i = counter + 123;
        int current = i % 128;
        index = current;
        if (i % 2 != 0) {
            super.hashCode();
            throw null;
        }
        boolean result = this.hooked;
        current += 5;
        counter = current % 128;
        if (current % 2 == 0) {
            super.hashCode();
            throw null;
        }
        return result;
    }

    // Decodes an obfuscated string constant with this class's key.
    private static String decodeString(String value, int offset) {
        // Same steps as JsonBuilder's decodeString, sharing DecodeKeys.lock and its static
        // position and offset fields, but using this class's own decodeKey.
        char[] chars = (char[]) (value != null ? value.toCharArray() : value);
        synchronized (DecodeKeys.lock) {
            char[] result = DecodeKeys.decode(decodeKey, chars, offset);
            char[] buffer = result;
            DecodeKeys.position = 4;
            while (DecodeKeys.position < result.length) {
                DecodeKeys.offset = DecodeKeys.position - 4;
                buffer[DecodeKeys.position] = (char) (int) (result[DecodeKeys.position] ^ result[DecodeKeys.position % 4] ^ DecodeKeys.offset * decodeKey);
                DecodeKeys.position++;
            }
            return new String(buffer, 4, result.length - 4);
        }
    }

    // Keeps the chrome client's wrapper as the listener, as setListener keeps the web view client's.
    private void wrapListener(ChromeClientWrapper networkListener) {
        this.listenerRef = new WeakReference<>(networkListener);
        int i = counter + 63;
        index = i % 128;
        if (i % 2 != 0) {
            int failure = 34 / 0;
        }
    }
}
