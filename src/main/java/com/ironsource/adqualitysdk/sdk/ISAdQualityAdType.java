/*
 * Maps an ad type's int code to a constant.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityAdType {
    UNKNOWN(-1);

    private final int value;

    ISAdQualityAdType(int value) {
        this.value = value;
    }

    /**
     * Any code that matches no constant gives UNKNOWN, so fromInt(7) and fromInt(-1) both return
     * UNKNOWN.
     */
    public static ISAdQualityAdType fromInt(int value) {
        for (ISAdQualityAdType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
