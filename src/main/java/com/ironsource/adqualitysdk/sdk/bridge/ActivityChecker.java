package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * Tells how touches are watched in an activity: a full-screen window takes the touch overlay
 * (primary); a floating window, which a filling overlay would stretch, has its views' touch
 * listeners wrapped instead (secondary).
 */
final class ActivityChecker {
    private static ActivityChecker instance;

    private ActivityChecker() {
    }

    /**
     * Synchronized so two threads cannot each build an instance.
     */
    static synchronized ActivityChecker getInstance() {
        if (instance == null) {
            instance = new ActivityChecker();
        }
        return instance;
    }

    final boolean isPrimary(Activity activity) {
        // A null activity is neither primary nor secondary; a non-null one is always exactly one
        // of the two.
        return activity != null && !activity.getWindow().isFloating();
    }

    final boolean isSecondary(Activity activity) {
        return activity != null && activity.getWindow().isFloating();
    }
}
