package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/** Builds the SDK's requests for the app whose context it holds. */
final class RequestBuilder {
    private final Context appContext;

    RequestBuilder(Context context) {
        this.appContext = context;
    }
}
