package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebViewTrackingTest {
    final List<String> heard = new ArrayList<>();
    Activity activity;
    WebView webView;

    @Before
    public void activityWithWebView() {
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        activity.setContentView(webView);
    }

    /** The bridge hooks the web view's clients: it hears the page first, the app's own clients still get each call. */
    @Test
    public void hookedClientsForwardToTheAppsClientsAndTheBridgeHearsThePage() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                heard.add("app finished " + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                heard.add("app url " + url);
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage message) {
                heard.add("app console " + message.message());
                return true;
            }
        });
        WebViewJsBridge.getInstance(webView, "sdk:").addListener(new WebViewListener() {
            @Override
            public void onUrlLoaded(WebView view, String url, boolean changed) {
                heard.add("sdk url " + url);
            }

            @Override
            public void onPageEvent(WebView view, String event) {
                heard.add("sdk console " + event);
            }

            @Override
            public void onPageChanged(WebView view) {
                heard.add("sdk page");
            }

            @Override
            public void onScriptMessage(WebView view, String prefix, String message) {
                heard.add("sdk message " + message);
            }
        });

        WebViewClient client = webView.getWebViewClient();
        client.onPageFinished(webView, "https://ad/");
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://ad/next"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "sdk:?ready"));
        assertTrue(webView.getWebChromeClient().onConsoleMessage(new ConsoleMessage("hi", "", 1, ConsoleMessage.MessageLevel.LOG)));

        assertEquals(Arrays.asList("sdk page", "app finished https://ad/", "sdk url https://ad/next",
                "app url https://ad/next", "sdk message ?ready", "sdk console hi", "app console hi"), heard);
    }
}
