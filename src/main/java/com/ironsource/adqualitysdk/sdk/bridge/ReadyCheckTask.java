/*
 * Checks readiness indirectly: when run, it posts a ReadyReportOrRetryTask for its manager to the
 * main executor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReadyCheckTask extends BaseTask {
    final NetworkManager manager;

    ReadyCheckTask(NetworkManager mgr) {
        this.manager = mgr;
    }

    @Override
    public final void execute() {
        MainExecutor.post(new ReadyReportOrRetryTask(this));
    }
}
