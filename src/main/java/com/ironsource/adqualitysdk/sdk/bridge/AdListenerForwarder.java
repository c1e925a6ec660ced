/*
 * Relays ad-closed and ad-displayed events to the ad listener that the core currently holds. The
 * core is reached through the callbacks object given at construction. When no listener is set, the
 * event is dropped without error.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdListenerForwarder implements ISAdQualityAdListener {
    private SdkInitCallbacks outer;

    AdListenerForwarder(SdkInitCallbacks callbacks) {
        this.outer = callbacks;
    }

    @Override
    public final void adClosed(String adNetwork, ISAdQualityAdType adType) {
        // The listener is fetched from the core on each event rather than cached here, so a
        // listener set after this forwarder was built still receives events.
        if (SdkCore.getAdListener(this.outer.core) != null) {
            SdkCore.getAdListener(this.outer.core).adClosed(adNetwork, adType);
        }
    }

    @Override
    public final void adDisplayed(String adNetwork, ISAdQualityAdType adType) {
        if (SdkCore.getAdListener(this.outer.core) != null) {
            SdkCore.getAdListener(this.outer.core).adDisplayed(adNetwork, adType);
        }
    }
}
