/*
 * Replacement WebViewClient that reports page start and finish to its WebViewJsBridge and
 * intercepts navigations. URLs beginning with the bridge prefix are consumed as script messages.
 * Other URLs are reported with a flag saying whether the page changed, then left to the WebView to
 * load. loading, pageFinished and originalUrl track the current page between these callbacks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageClient extends WebViewClient {
    private WebViewJsBridge owner;
    private boolean loading = false;
    private boolean pageFinished = false;
    /**
     * Holds the first original URL seen; handleRedirect overwrites it each time a message URL
     * arrives.
     */
    private String originalUrl = null;

    PageClient(WebViewJsBridge owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        this.owner.onPageChanged(view);
        this.loading = false;
        this.pageFinished = true;
        if (this.originalUrl == null) {
            this.originalUrl = view.getOriginalUrl();
        }

    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.owner.onPageChanged(view);
        this.loading = true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The request overload defers to the string overload, so both callback forms share one
        // code path.
        return this.shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Message URLs return true, so the WebView never navigates to them.
        if (this.handleRedirect(view, url)) {
            return true;
        } else {
            if (this.originalUrl == null) {
                this.originalUrl = view.getOriginalUrl();
            }

            this.owner.onUrlLoaded(view, url, this.hasUrlChanged(view));
            // After a normal URL is reported, the page counts as finished and not loading. The
            // first test in hasUrlChanged therefore stays false until onPageStarted sets loading
            // again.
            this.pageFinished = true;
            this.loading = false;
            return false;
        }
    }

    /**
     * True when a new load started after a finished page, or when the WebView's original URL
     * differs from the recorded one. For example, if originalUrl is a.html and the view now
     * reports b.html, the result is true; a null on either side makes the second test false.
     */
    private boolean hasUrlChanged(WebView view) {
        return this.loading && this.pageFinished || view.getOriginalUrl() != null && this.originalUrl != null && !view.getOriginalUrl().equals(this.originalUrl);
    }

    // URLs starting with the bridge prefix carry script messages and are consumed here.
    private boolean handleRedirect(WebView view, String url) {
        if (url.startsWith(this.owner.prefix)) {
            this.originalUrl = view.getOriginalUrl();
            String message = url.substring(this.owner.prefix.length());
            this.owner.onScriptMessage(view, this.owner.prefix, message);
            return true;
        } else {
            return false;
        }
    }
}
