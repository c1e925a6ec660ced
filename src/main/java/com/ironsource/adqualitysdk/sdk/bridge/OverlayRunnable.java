package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;

/** Puts the touch overlay over the view group, filling it, and follows the group's layout changes. */
final class OverlayRunnable extends SafeRunnable {
    private ViewGroup viewGroup;
    private View overlay;
    private View.OnLayoutChangeListener layoutListener;

    OverlayRunnable(ViewGroup viewGroup, View overlay, View.OnLayoutChangeListener layoutListener) {
        this.viewGroup = viewGroup;
        this.overlay = overlay;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void execute() {
        // The overlay is added before the listener, so the listener only sees layouts with the
        // overlay in place.
        this.viewGroup.addView(this.overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Removing first keeps the listener from being registered twice if this runs again.
        this.viewGroup.removeOnLayoutChangeListener(this.layoutListener);
        this.viewGroup.addOnLayoutChangeListener(this.layoutListener);
    }
}
