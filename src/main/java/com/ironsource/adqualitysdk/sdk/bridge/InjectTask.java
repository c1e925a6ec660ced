/*
 * Builds the page script and hands it, with the target WebView, to an EvaluateTask that is run
 * through MainExecutor.run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class InjectTask extends SafeRunnable {
    private PageScriptInjector injector;
    final WebView view;

    InjectTask(PageScriptInjector injector, WebView view) {
        this.injector = injector;
        this.view = view;
    }

    @Override
    public final void execute() {
        String script = PageScriptInjector.buildScriptOf(this.injector);
        MainExecutor.run(new EvaluateTask(this, script));
    }
}
