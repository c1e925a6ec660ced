/*
 * Branches on NetworkManager.isReady for the owning check task's manager: a false result leads to
 * handleReady, a true one to handleNotReady.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReadyReportOrRetryTask extends BaseTask {
    private ReadyCheckTask owner;

    ReadyReportOrRetryTask(ReadyCheckTask outer) {
        this.owner = outer;
    }

    @Override
    public final void execute() {
        if (!NetworkManager.isReady(this.owner.manager)) {
            NetworkManager.handleReady(this.owner.manager);
        } else {
            NetworkManager.handleNotReady(this.owner.manager);
        }
    }
}
