/*
 * Makes the deferred script call with the arguments fixed when it was posted, while taking the
 * Request and ScriptRuntime from the listener at the time it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** ScriptAttachStateListener's attach or detach callback, run on the main thread. */
final class ScriptAttachStateTask extends BaseTask {
    private final ScriptAttachStateListener owner;
    private final ParsedFunction invocable;
    private final List arguments;

    ScriptAttachStateTask(ScriptAttachStateListener owner, ParsedFunction invocable, List arguments) {
        this.owner = owner;
        this.invocable = invocable;
        this.arguments = arguments;
    }

    @Override
    public final void execute() {
        this.invocable.invoke(this.owner.request, this.owner.scriptContext, this.arguments);
    }
}
