/*
 * Passes the SDK's init outcome back to the core held by the callbacks object. A failure goes to
 * onInitFailed together with its error and message, and a success goes to onInitSuccess.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class SdkInitForwarder implements ISAdQualityInitListener {
    private SdkInitCallbacks outer;

    SdkInitForwarder(SdkInitCallbacks callbacks) {
        this.outer = callbacks;
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
        SdkCore.onInitFailed(this.outer.core, error, message);
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        SdkCore.onInitSuccess(this.outer.core);
    }
}
