package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * Puts the script function libraries into a runtime's Storage, where a call by name looks after
 * the scope. The names that scripts call them by are hidden strings, so each public method is
 * registered under its Java name; it takes what its parameters ask for: the runtime (ScriptRuntime),
 * the arguments (List) and the scope (Request).
 */
final class ScriptLibraries {
    private static final Class[] LIBRARIES = {SdkFunctions.class, JsonFunctions.class, ListFunctions.class, ScriptBridge.class,
            ReflectionFunctions.class, MethodFunctions.class, FieldFunctions.class, BroadcastFunctions.class,
            JsFunctionHandler.class, JsInvoker.class, WebViewFunctions.class, WebViewBridge.class};

    private ScriptLibraries() {
    }

    /**
     * Each library needs a public no-argument constructor. If one lacks it, registration stops
     * with IllegalStateException. Only declared public methods are registered, under their bare
     * Java names, so overloads share one name.
     */
    static void registerAll(Storage storage) {
        for (Class library : LIBRARIES) {
            Object instance;
            try {
                instance = library.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            for (Method method : library.getDeclaredMethods()) {
                if (Modifier.isPublic(method.getModifiers())) {
                    storage.register(method.getName(), new LibraryFunction(instance, method));
                }
            }
        }
    }

    private static final class LibraryFunction implements ScriptFunction {
        private final Object instance;
        private final Method method;

        LibraryFunction(Object instance, Method method) {
            this.instance = instance;
            this.method = method;
        }

        @Override
        public Variant invoke(Request request, ScriptRuntime context, List<Object> args) {
            Class[] types = this.method.getParameterTypes();
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // Any parameter that is neither ScriptRuntime nor Request receives the whole
                // argument list as one List, not one argument per parameter.
                values[i] = types[i] == ScriptRuntime.class ? context : types[i] == Request.class ? request : args;
            }
            try {
                // A void method yields a Variant wrapping null.
                return new Variant(this.method.invoke(this.instance, values));
            } catch (InvocationTargetException e) {
                // An unchecked exception from the method is rethrown as is. A checked exception or
                // an Error is wrapped in IllegalStateException.
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                        : new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
