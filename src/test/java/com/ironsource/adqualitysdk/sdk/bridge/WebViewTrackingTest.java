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
import android.view.View;
import android.widget.Button;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tests of web view hooks, impression tracking, view scans, sessions and the script's view
 * functions.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTrackingTest {
    final List<String> heard = new ArrayList<>();
    Activity activity;
    WebView webView;

    @Before
    public void activityWithWebView() throws Exception {
        // With the choreographer paused, frames come only as the looper clock moves.
        ShadowChoreographer.setPaused(true);
        // A FrameDispatcher left by another test would keep that test's registered callbacks.
        Field frames = FrameDispatcher.class.getDeclaredField("instance");
        frames.setAccessible(true);
        frames.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        activity.setContentView(webView);
    }

    /**
     * The bridge hooks the web view's clients: it hears the page first, the app's own clients still get each call.
     * (Both of the program's builders of a bridge decode its prefix from hidden strings, see the README.)
     */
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
        // The hook is added after the app's clients are set. From then on the view returns the
        // wrapping clients, not the app's.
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
        // An ordinary URL is passed on to the app's client, and its false comes back.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://ad/next"));
        // A URL with the bridge prefix is consumed: true comes back and the app's client never
        // sees it. The listener gets the text after the prefix.
        assertTrue(client.shouldOverrideUrlLoading(webView, "sdk:?ready"));
        // The app's console handler still runs, and its true is returned.
        assertTrue(webView.getWebChromeClient().onConsoleMessage(new ConsoleMessage("hi", "", 1, ConsoleMessage.MessageLevel.LOG)));

        // For a finished page, a URL and a console line, the bridge hears each before the app
        // does.
        assertEquals(Arrays.asList("sdk page", "app finished https://ad/", "sdk url https://ad/next",
                "app url https://ad/next", "sdk message ?ready", "sdk console hi", "app console hi"), heard);
        // the hook keeps the wrapper it set last, the chrome client's
        assertSame(webView.getWebChromeClient(), WebViewJsBridge.getInstance(webView, "sdk:").getState());
    }

    /** An ad sent again and again keeps one layout listener: a layout brings one impression more, not one a send. */
    @Test
    public void repeatedImpressionsOfAnAdListenToItsLayoutOnce() {
        final View ad = new View(activity);
        final int[] impressions = new int[1];
        // collectWebViews serves as a counter, since each scan for an impression bumps it.
        ViewabilityTracker<View> tracker = new ViewabilityTracker<View>(null) {
            @Override
            void collectWebViews(View owner, List<WebView> list) {
                impressions[0]++;
            }

            @Override
            WebViewSession createSession() {
                return new ActivityWebViewSession();
            }

            @Override
            CommandHandler<WebView, View> getListener() {
                return null;
            }

            @Override
            View getView(View owner) {
                return owner;
            }
        };
        // setListenLayout makes a layout pass trigger one more scan.
        tracker.setOptions(tracker.new Options().setCollectViews(true).setListenLayout(true));
        for (int i = 0; i < 3; i++) {
            tracker.trackImpressionWithId(ad, "ad");
        }
        ad.layout(0, 0, 10, 10);
        // Three sends give 3 scans and the one layout gives 1 more, for 4. A layout listener per
        // send would give 3 + 3 = 6.
        assertEquals(4, impressions[0]);
    }

    /**
     * The tracker's look at a window (WebViewTracker.ScanTask) finds the activity's web view under the window's root.
     * (The tracker itself cannot be built: its config stops at a hidden string, see the README.)
     */
    @Test
    public void trackersScanFindsTheActivitysWebView() {
        List<WebView> found = new ArrayList<>();
        // Starting at the root view, the scan finds the web view set as content and nothing else.
        WebViewTracker.scanViews(activity, webView.getRootView(), WebView.class, false, new ArrayList<Integer>(),
                new ArrayList<String>(), found);
        assertEquals(Arrays.asList(webView), found);
    }

    /**
     * A web view's session hands what its listener (TrackerWebViewListener) hears from the page to the tracker's
     * handler under the session's tag, in the name that RuntimeWebViewCallback maps. (The listener cannot be attached to the
     * web view, nor take a message past its first branch: both stop at hidden strings, see the README.)
     */
    @Test
    public void sessionHandsPageEventsToTheTrackersHandlerUnderItsTag() throws Exception {
        ActivityWebViewSession session = new ActivityWebViewSession();
        // The tag is the web view's hash in hex, the same value expected in the message below.
        session.setTagName(Integer.toHexString(webView.hashCode()));
        final List<Object[]> events = new ArrayList<>();
        session.setCallback(new WebViewEventAdapter() {
            @Override
            public void onPause(JSONObject params, WebView view, Activity owner) {
                events.add(new Object[]{params, view, owner});
            }

            @Override
            public void onFinish(JSONObject params, WebView view, Object extra, Activity owner) {
                events.add(new Object[]{params, view, extra, owner});
            }
        });
        // buildInfo resolves the activity that hosts the web view.
        Activity owner = session.buildInfo(webView);
        assertSame(activity, owner);

        JSONObject message = new JSONObject().put("x", 1);
        // Per the recorded arrays, session.onStop reaches the handler's onPause, and
        // session.onPause with an extra reaches onFinish.
        session.onStop(message, webView, owner);
        JSONObject console = new JSONObject().put("y", 2);
        session.onPause(console, webView, "console", owner);

        assertEquals(2, events.size());
        assertEquals(Arrays.asList(message, webView, owner), Arrays.asList(events.get(0)));
        // The session writes its tag into the message object itself and keeps the keys already
        // there.
        assertEquals(Integer.toHexString(webView.hashCode()), message.get(InfoKeys.SESSION_TAG));
        assertEquals(1, message.get("x"));
        assertEquals(Arrays.asList(console, webView, "console", owner), Arrays.asList(events.get(1)));
        assertEquals(2, console.get("y"));
    }

    /**
     * The script functions on views, as a runtime finds them (Storage): a click listener is wrapped (the app's
     * runs, the script's handler follows on the main thread), a frame callback added that runs a script function.
     */
    @Test
    public void webViewFunctionsWrapAClickListenerAndAddAFrameCallback() throws Exception {
        Storage functions = new Storage();
        Button button = new Button(activity);
        button.setOnClickListener(v -> heard.add("app click"));
        // Functions are looked up by their encoded name.
        functions.lookup(Encoder.encode("setViewListener")).invoke(null, null,
                Arrays.<Object>asList(button, (SafeClickListener.ClickHandler) (listener, view) -> heard.add("script click")));
        button.performClick();
        // Right after the click only the app's listener has run, because the script's handler is
        // posted to the main looper.
        assertEquals(Arrays.asList("app click"), heard);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(Arrays.asList("app click", "script click"), heard);

        Map<String, Object> outer = new HashMap<>();
        // seen starts as null so the loop below can poll it. The frame callback sets it to mark's
        // value, "frame".
        outer.put(Encoder.encode("seen"), null);
        outer.put(Encoder.encode("mark"), "frame");
        Request scope = new Request(outer, null);
        // A callback as the program reads one (Invocable.fromJson): its parameters' key is hidden, so it takes none.
        ParsedFunction onFrame = Invocable.fromJson("service", "onFrame", new JSONObject().put(Invocable.SOURCE_KEY, "seen = mark;"));
        Object frame = functions.lookup(Encoder.encode("createHandlerCallback")).invoke(scope, null,
                Arrays.<Object>asList(onFrame, Arrays.asList("frame"))).getValue();
        functions.lookup(Encoder.encode("registerHandler")).invoke(scope, null, Arrays.<Object>asList(frame));
        // This allows up to 50 steps of 20 ms of looper time for the frame callback to run.
        for (int i = 0; i < 50 && outer.get(Encoder.encode("seen")) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals("frame", outer.get(Encoder.encode("seen")));
    }
}
