package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bridge functions related to WebView.
 */
public final class WebViewBridge extends BaseFunction {

    /**
     * Looks up a WebView in the activity.
     *
     * @param args (activity) activity,
     *             (optional int) position,
     *             (optional) id attribute
     *             (optional) list of excluded webviews
     * @return webview
     */
    public static WebView createWebView(final List<Object> args) {
        final Activity activity = getArg(args, 0, Activity.class);
        String id = null;
        List excluded = new ArrayList();
        int fl = -1;
        if (args.size()>1) {
            fl = getArg(args, 1, Integer.class);

            if (args.size()>2) {
                id = getArg(args, 2, String.class);

                if (args.size()>3) {
                    excluded = getArg(args, 3, List.class);
                }
            }
        }

        return ViewUtils.findFirstViewById(activity, WebView.class, fl, excluded, id);
    }

    /**
     * Find first view of type {@code cls} nested inside root view.
     *
     * @param args (view) root, (class) cls, (bool) ignoreWebView
     * @return view of type {@code cls}
     */
    public static <E extends View> E findView(final List<Object> args) {
        final View root = getArg(args, 0, View.class);
        @SuppressWarnings("unchecked") final Class<E> cls = getArg(args, 1, Class.class);
        final Boolean ignoreWebView = getArg(args, 2, Boolean.class);

        return ViewUtils.findFirstView(root, cls, ignoreWebView);
    }

    /**
     * Gets root view of the specified activity.
     *
     * @param args (activity) activity
     * @return activity root view
     */
    public static View getActivityRootView(final List<Object> args) {
        final Activity activity = getArg(args, 0, Activity.class);

        return ViewUtils.getContentView(activity);
    }

    /**
     * Checks if the {@code root} view is visible on the screen.
     *
     * @param args (view) root
     * @return is view visible on screen
     */
    public static boolean isViewAttached(final List<Object> args) {
        final View root = getArg(args, 0, View.class);

        return ViewUtils.isVisibleOnScreen(root);
    }

}
