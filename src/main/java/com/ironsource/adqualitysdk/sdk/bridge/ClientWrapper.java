/*
 * Forwards a WebView's client callbacks to two clients. Page start and finish events and the
 * URL-override checks reach the SDK's client first and then the app's. Every other override here
 * goes to the app's client alone and returns its result unchanged. For URL loading the two answers
 * are joined with a short-circuit or, so a true from the SDK's client ends the call there. The
 * wrapper shares no state beyond the two clients fixed at construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view client that WebViewClientHook sets: the SDK's client hears the page's loads first, then
 * the app's own client (or the default one when the app set none) gets every call it would have had.
 * A URL that the SDK's client takes (a bridge message) does not reach the app's client.
 */
final class ClientWrapper extends WebViewClient {
    /**
     * Non-null after construction: a missing app client is replaced by a plain WebViewClient, so
     * each forward needs no check.
     */
    private final WebViewClient original;
    /**
     * The SDK's client, reached only by the two URL-override checks and the page start and finish
     * events; it is stored unchecked, so it must be non-null before any of those fire.
     */
    private final WebViewClient ours;

    ClientWrapper(WebViewClient original, WebViewClient ours) {
        this.original = original != null ? original : new WebViewClient();
        this.ours = ours;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Example: for a bridge message the SDK's client returns true, the or stops there and true
        // is returned, so the load is cancelled and the app's client never sees it. For any other
        // URL the SDK's client returns false and the app's own answer decides.
        return ours.shouldOverrideUrlLoading(view, url) || original.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Same short-circuit as the string form, applied to the request-object form that newer
        // platform versions call instead.
        return ours.shouldOverrideUrlLoading(view, request) || original.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The SDK goes first, so its tracking of the new page is set up before the app's code
        // reacts to the same start.
        ours.onPageStarted(view, url, favicon);
        original.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Same order on finish; both clients always hear it, because neither return value is
        // consulted.
        ours.onPageFinished(view, url);
        original.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        original.onLoadResource(view, url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        original.onPageCommitVisible(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Interception is left wholly to the app: a non-null response from its client replaces the
        // network load, and null lets the web view fetch as usual.
        return original.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return original.shouldInterceptRequest(view, request);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        original.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        original.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        original.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        original.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        original.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        original.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Only the app's client decides on SSL errors; the default client cancels the load, and
        // the SDK's client is not asked.
        original.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        original.onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        original.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return original.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        original.onUnhandledKeyEvent(view, event);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        original.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        original.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // The app's answer is returned; with the default client this is false, which lets the
        // platform end the app's process after the renderer dies.
        return original.onRenderProcessGone(view, detail);
    }

    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        original.onSafeBrowsingHit(view, request, threatType, callback);
    }
}
