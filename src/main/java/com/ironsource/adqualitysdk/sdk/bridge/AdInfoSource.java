package com.ironsource.adqualitysdk.sdk.bridge;

/** A network provider: the ad network it stands for, the class of that network's SDK and its script's descriptor. */
interface AdInfoSource {
    String getName();

    Class getTargetClass();

    Descriptor.NamePair getEntries();

    String getTag();

    /** The network's session, or null for a provider that has none (UnsupportedNetworkCheckTask reports it). */
    default BridgeBase getSource() {
        return null;
    }
}
