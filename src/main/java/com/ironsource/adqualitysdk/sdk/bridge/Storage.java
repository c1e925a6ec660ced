package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/** The function libraries by name, shared by the runtimes: where a call by name looks after the scope. */
public final class Storage {
    private final Map<String, ScriptFunction> functions = new HashMap<>();

    public Storage() {
        // The libraries are registered while the constructor runs, so a new Storage is complete
        // before use.
        ScriptLibraries.registerAll(this);
    }

    public synchronized void register(String name, ScriptFunction function) {
        // Registering a name again replaces the earlier function.
        functions.put(Encoder.encode(name), function);
    }

    /** The function under the name as the nodes keep it (Encoder.encode), or null. */
    public synchronized ScriptFunction lookup(String name) {
        // Unlike register, the name is not encoded here, so callers must pass it already encoded.
        return functions.get(name);
    }
}
