package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class SdkInitForwarder implements ISAdQualityInitListener {
    private SdkInitCallbacks outer;

    SdkInitForwarder(SdkInitCallbacks sdkInitCallbacks) {
        this.outer = sdkInitCallbacks;
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError iSAdQualityInitError, String str) {
        SdkCore.onInitFailed(this.outer.core, iSAdQualityInitError, str);
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        SdkCore.onInitSuccess(this.outer.core);
    }
}
