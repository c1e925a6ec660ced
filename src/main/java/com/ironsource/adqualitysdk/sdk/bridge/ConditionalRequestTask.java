/*
 * Starts the request chain only while the holder is enabled. It asks the core's report params to
 * fetch for the holder's key, with an AdRequestTask to run next.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ConditionalRequestTask extends BaseTask {
    final SdkRequestHolder parent;

    ConditionalRequestTask(SdkRequestHolder sdkRequestHolder) {
        this.parent = sdkRequestHolder;
    }

    @Override
    public final void execute() {
        if (this.parent.enabled) {
            SdkCore.getReportParams(this.parent.core).fetchAd(this.parent.key, new AdRequestTask(this));
        }
    }
}
