package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The object SdkFunctions.createSdkInfo hands to a script. Nothing in the tree reads a member of it,
 * so it holds none.
 */
public final class SdkInfo {
}
