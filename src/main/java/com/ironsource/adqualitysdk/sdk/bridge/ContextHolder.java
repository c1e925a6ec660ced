package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/** Holds the app's context for a request being built. */
final class ContextHolder {
    private final Context context;

    /**
     * Takes the context as given, without a null check.
     */
    ContextHolder(Context context) {
        this.context = context;
    }
}
