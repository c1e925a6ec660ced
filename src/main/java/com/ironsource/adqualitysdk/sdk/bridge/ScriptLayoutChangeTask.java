/*
 * Runs a ScriptLayoutChangeListener's function later, with the argument list built when the layout
 * changed; the function, scope and runtime are read from the listener at execute time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** ScriptLayoutChangeListener's layout change callback, run on the main thread. */
final class ScriptLayoutChangeTask extends BaseTask {
    private final ScriptLayoutChangeListener owner;
    private final List arguments;

    ScriptLayoutChangeTask(ScriptLayoutChangeListener owner, List arguments) {
        this.owner = owner;
        this.arguments = arguments;
    }

    @Override
    public final void execute() {
        this.owner.invocable.invoke(this.owner.request, this.owner.scriptContext, this.arguments);
    }
}
