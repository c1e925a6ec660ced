package com.ironsource.adqualitysdk.sdk;

/** Which device id the SDK reports. */
public enum ISAdQualityDeviceIdType {
    /**
     * NONE reports no device id.
     */
    NONE,
    /**
     * The Google advertising id.
     */
    GAID
}
