package com.ironsource.adqualitysdk.sdk.bridge;

/** Runs the page script in the injector's WebView (InjectTask), on the main thread. */
final class EvaluateTask extends SafeRunnable {
    private final InjectTask owner;
    private final String script;

    EvaluateTask(InjectTask owner, String script) {
        this.owner = owner;
        this.script = script;
    }

    @Override
    public final void execute() {
        // The result callback is null, so the script's return value is dropped.
        owner.view.evaluateJavascript(script, null);
    }
}
