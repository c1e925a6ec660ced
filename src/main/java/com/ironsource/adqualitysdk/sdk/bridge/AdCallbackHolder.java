package com.ironsource.adqualitysdk.sdk.bridge;

/** Hands one value of SdkCore's to the report params, through SingletonListSender. */
final class AdCallbackHolder {
    final SdkInitCallbacks parent;

    AdCallbackHolder(SdkInitCallbacks sdkInitCallbacks) {
        this.parent = sdkInitCallbacks;
    }

    final BaseTask sender(String item) {
        // Each call builds a new task; nothing runs until the caller runs it.
        return new SingletonListSender(this, item);
    }
}
