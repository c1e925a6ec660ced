package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/** Made by BaseEventSender for the app's context; nothing asks more of it. */
final class RequestBuilder {
    /**
     * The context is not kept, and the constructor does nothing.
     */
    RequestBuilder(Context context) {
    }
}
