package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * WebViewTracker's look at a window (on the main thread): the views of the target class under the root
 * that changed (the whole activity when there is none) are found and their web views tracked; the
 * window's root gets the tracker's layout listener, so that it is looked at again when it changes.
 */
final class WebViewScanTask extends SafeRunnable {
    private final WebViewTracker tracker;
    private final Activity activity;
    private final View view;

    WebViewScanTask(WebViewTracker tracker, Activity activity, View view) {
        this.tracker = tracker;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void execute() {
        View root = this.view != null ? this.view.getRootView() : this.activity.getWindow().getDecorView();
        Map<View, View.OnLayoutChangeListener> listeners = WebViewTracker.getLayoutListeners(this.tracker);
        if (!listeners.containsKey(root)) {
            View.OnLayoutChangeListener listener = WebViewTracker.getLayoutListener(this.tracker);
            root.addOnLayoutChangeListener(listener);
            listeners.put(root, listener);
        }

        WebViewTracker.TrackerConfig config = WebViewTracker.getConfig(this.tracker);
        List<View> found = WebViewTracker.getFoundViews(this.tracker);
        found.clear();
        WebViewTracker.findViews(this.activity, this.view, WebViewTracker.getTargetClass(this.tracker),
                WebViewTracker.TrackerConfig.isSearchNested(config), WebViewTracker.TrackerConfig.getViewTypeIds(config),
                WebViewTracker.TrackerConfig.getIgnoredClasses(config), found);
        WebViewTracker.processFoundViews(this.tracker, found);
    }
}
