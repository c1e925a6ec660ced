/*
 * Holds the inputs of SdkCore's first-run request unchanged: every field is final and is assigned
 * only in the constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/** What SdkCore's first-run request is built from; ConditionalRequestTask sends it when {@code enabled}. */
final class SdkRequestHolder {
    final SdkCore core;
    final boolean enabled;
    final String key;
    final boolean useCustom;
    final String customValue;
    final boolean shouldRefresh;

    SdkRequestHolder(SdkCore sdkCore, boolean enabled, String key, boolean useCustom, String customValue,
                     boolean shouldRefresh) {
        this.core = sdkCore;
        this.enabled = enabled;
        this.key = key;
        this.useCustom = useCustom;
        this.customValue = customValue;
        this.shouldRefresh = shouldRefresh;
    }

    /**
     * Each call returns a new ConditionalRequestTask over this same holder, so repeated tasks read
     * identical values.
     */
    final BaseTask task() {
        return new ConditionalRequestTask(this);
    }
}
