package com.ironsource.adqualitysdk.sdk;

/** Hears the ads that the SDK saw shown and closed. */
public interface ISAdQualityAdListener {
    /**
     * adType may be UNKNOWN when the ad's type matched no known value.
     */
    void adDisplayed(String adNetwork, ISAdQualityAdType adType);

    void adClosed(String adNetwork, ISAdQualityAdType adType);
}
