package com.ironsource.adqualitysdk.sdk.bridge;

/** A task whose errors are caught and reported by SafeRunnable. */
public abstract class BaseTask extends SafeRunnable {
}
