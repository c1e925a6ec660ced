/*
 * Sits between a WebView and two chrome clients. Each override here passes its arguments unchanged
 * to the app's client and hands back that client's result, so the page behaves as if the wrapper
 * were not there. The console callback is the only place the SDK's client is also called. It runs
 * first and its return value is dropped, so only the app's answer decides whether the message
 * counts as handled. Both clients are fixed when the wrapper is built and are never swapped.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * The chrome client that WebViewClientHook sets: the SDK's client hears the page's console first, then the
 * app's own chrome client (or the default one) gets every call it would have had.
 */
final class ChromeClientWrapper extends WebChromeClient {
    /**
     * The app's client, never null after construction: a missing one is replaced by a plain
     * WebChromeClient, so every forward can call it without a check.
     */
    private final WebChromeClient original;
    /**
     * The SDK's client, which only onConsoleMessage reaches; it is stored without a null check, so
     * it must be non-null by the time a console message arrives.
     */
    private final WebChromeClient ours;

    ChromeClientWrapper(WebChromeClient original, WebChromeClient ours) {
        // Using a default instance keeps the platform's usual handling of dialogs, windows and
        // permissions when the app installed no chrome client of its own.
        this.original = original != null ? original : new WebChromeClient();
        this.ours = ours;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        original.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        original.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        original.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        original.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        original.onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        original.onShowCustomView(view, requestedOrientation, callback);
    }

    @Override
    public void onHideCustomView() {
        original.onHideCustomView();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The result passes straight through: when the app's client returns true it takes charge
        // of resultMsg, and with the default client no new window is created.
        return original.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onRequestFocus(WebView view) {
        original.onRequestFocus(view);
    }

    @Override
    public void onCloseWindow(WebView window) {
        original.onCloseWindow(window);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning the app's answer matters here: true tells the web view that this client will
        // confirm or cancel result itself, while false lets the web view handle the dialog.
        return original.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return original.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return original.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return original.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize,
                                        long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        original.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        original.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        original.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        original.onPermissionRequest(request);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        original.onPermissionRequestCanceled(request);
    }

    @Override
    public boolean onJsTimeout() {
        return original.onJsTimeout();
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Called first so the SDK sees each console message even when the app's client goes on to
        // consume it; its boolean is ignored.
        ours.onConsoleMessage(consoleMessage);
        // Only the app's or the default client's answer is returned, so the SDK never changes
        // whether the web view logs the message itself.
        return original.onConsoleMessage(consoleMessage);
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        return original.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return original.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        original.getVisitedHistory(callback);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Whichever client returns true here takes ownership of the file-path callback; the
        // wrapper forwards it untouched.
        return original.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
