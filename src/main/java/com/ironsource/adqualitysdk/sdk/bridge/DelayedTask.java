package com.ironsource.adqualitysdk.sdk.bridge;

/** A runtime's task that runs later (ScriptRuntime.access$34300); a cancelled runtime drops it. */
abstract class DelayedTask implements Runnable {
}
