package com.ironsource.adqualitysdk.sdk;

/** Hears how the SDK's initialization ended. */
public interface ISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    /**
     * error is always AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK, the enum's one constant.
     */
    void adQualitySdkInitFailed(ISAdQualityInitError error, String message);
}
