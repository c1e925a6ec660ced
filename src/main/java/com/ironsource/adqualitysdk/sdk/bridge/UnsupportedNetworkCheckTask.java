/*
 * Passes one ad network to UnsupportedNetworkReportTask, which reads manager and info from here
 * and reports the network when the status map lacks its name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class UnsupportedNetworkCheckTask extends BaseTask {
    final NetworkManager manager;
    final AdInfoSource info;

    UnsupportedNetworkCheckTask(NetworkManager mgr, AdInfoSource ai) {
        this.manager = mgr;
        this.info = ai;
    }

    @Override
    public final void execute() {
        new UnsupportedNetworkReportTask(this).run();
    }
}
