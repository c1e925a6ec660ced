package com.ironsource.adqualitysdk.sdk.bridge;

/** An object that hands out its current value (WebViewFunctions.getResultValue reads it). */
public interface MapSource {
    Object getValue();
}
