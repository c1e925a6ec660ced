package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdListenerForwarder implements ISAdQualityAdListener {
    private SdkInitCallbacks outer;

    AdListenerForwarder(SdkInitCallbacks sdkInitCallbacks) {
        this.outer = sdkInitCallbacks;
    }

    @Override
    public final void adClosed(String str, ISAdQualityAdType iSAdQualityAdType) {
        if (SdkCore.getAdListener(this.outer.core) != null) {
            SdkCore.getAdListener(this.outer.core).adClosed(str, iSAdQualityAdType);
        }
    }

    @Override
    public final void adDisplayed(String str, ISAdQualityAdType iSAdQualityAdType) {
        if (SdkCore.getAdListener(this.outer.core) != null) {
            SdkCore.getAdListener(this.outer.core).adDisplayed(str, iSAdQualityAdType);
        }
    }
}
