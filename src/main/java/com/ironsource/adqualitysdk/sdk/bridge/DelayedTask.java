package com.ironsource.adqualitysdk.sdk.bridge;

/** A runtime's task that runs later (ScriptRuntime.scheduleTask); a cancelled runtime drops it. */
abstract class DelayedTask implements Runnable {
}
