package com.ironsource.adqualitysdk.sdk.bridge;

/** The web view listener type NetworkRegistry.NetworkListener extends; its members come with their callers. */
interface CommandHandler<V, T> {
}
