package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Named objects that scripts reach: a name that no scope binds evaluates to the object registered
 * under it, and a call by name that nothing else answers goes to the object registered under that
 * name. Also holds the RuntimeStarter that starts the runtimes.
 */
public final class CustomFunctions {
    private final Map<String, Invocable> objects = new HashMap<>();
    private final RuntimeStarter runtimeStarter = new RuntimeStarter();

    public synchronized void register(String name, Invocable object) {
        // A second register under the same name replaces the first. A null name is kept under the
        // null key.
        objects.put(Encoder.encode(name), object);
    }

    /** The object under the name as the nodes keep it (Encoder.encode), or null. */
    public synchronized Invocable find(String name) {
        return objects.get(name);
    }

    public RuntimeStarter getRuntimeStarter() {
        return runtimeStarter;
    }

    /**
     * Calls the member name of the object registered under it; the messages the call raises go to
     * the runtime's callbacks (ScheduledCallContext). A name with no object throws NoSuchElementException.
     */
    public Object invoke(ScriptRuntime context, String name, List<Object> args, Request request) {
        // The name is not encoded here, so it must already be in its encoded form.
        Invocable object = find(name);
        if (object == null) {
            throw new NoSuchElementException(name);
        }
        // The registered key is also the member name passed to the object.
        return object.invoke(name, args, new ScheduledCallContext(context));
    }
}
