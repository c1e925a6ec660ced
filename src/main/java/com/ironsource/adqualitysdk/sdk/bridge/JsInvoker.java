/*
 * Bridges script calls to reflection through the registry held by ServiceLocator. The static
 * helpers unpack positional argument lists, telling layouts apart by size and by whether entries
 * are Class or MethodFilter instances. They then hand class, instance, filter and callback to
 * ConfigReader or to the registry's invoke methods. The instance methods take [methodName,
 * CallSpec, args...]: the CallSpec resolves FieldSearchSettings with a matcher bound to the
 * current request, runtime and remaining args. The registry turns those settings into one Provider
 * or a list of them, which invokeFirst and invokeAllValues unwrap.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class JsInvoker extends BaseFunction {
    /**
     * Accepted layouts are: 2 entries [Class, filter] or [instance, filter]; 3 entries [Class,
     * filter, callback], [Class, instance, filter] or [instance, filter, callback]; 4 entries
     * [Class, instance, filter, callback]. Any other size leaves all four null and still reaches
     * ConfigReader.createSpec.
     */
    public static Object invokeReflective(List<Object> arguments) {
        Class<?> classObject = null;
        Object object = null;
        MethodFilter methodFilter = null;
        Object callback = null;
        switch (arguments.size()) {
            case 2:
                // A null first entry fails the instanceof test, so it is taken as the instance and
                // leaves the class null.
                if (arguments.get(0) instanceof Class<?>) {
                    classObject = getArg(arguments, 0, Class.class);
                }
                else {
                    Object thisArg = getArg(arguments, 0, Object.class);
                    object = thisArg;
                    if (thisArg != null) {
                        classObject = thisArg.getClass();
                    }
                    methodFilter = getArg(arguments, 1, MethodFilter.class);
                    break;
                }
                methodFilter = getArg(arguments, 1, MethodFilter.class);
                break;
            case 3:
                if (arguments.get(0) instanceof Class<?>) {
                    classObject = getArg(arguments, 0, Class.class);

                    // With a Class first, the second entry's type picks the form: a MethodFilter
                    // means a lookup with a callback, and anything else is the target instance.
                    if (arguments.get(1) instanceof MethodFilter) {
                        methodFilter = getArg(arguments, 1, MethodFilter.class);
                        callback = getArg(arguments, 2, Object.class);
                    }
                    else {
                        object = getArg(arguments, 1, Object.class);
                        methodFilter = getArg(arguments, 2, MethodFilter.class);
                    }
                }
                else {
                    object = getArg(arguments, 0, Object.class);
                    // Unlike the two-entry form, this path calls getClass with no null check, so
                    // the instance must be non-null.
                    classObject = object.getClass();
                    methodFilter = getArg(arguments, 1, MethodFilter.class);
                    callback = getArg(arguments, 2, Object.class);
                }
                break;
            case 4:
                // Four entries have one fixed order and no type checks.
                classObject = getArg(arguments, 0, Class.class);
                object = getArg(arguments, 1, Object.class);
                methodFilter = getArg(arguments, 2, MethodFilter.class);
                callback = getArg(arguments, 3, Object.class);
        }

        // Result unused; the registry is only looked up here
        ServiceLocator.getInstance()
                .getRegistry();
        return ConfigReader.createSpec(classObject, object, methodFilter, callback);
    }

    /**
     * Expects [list, Integer]. The Integer is unboxed into an int, so a null second entry throws
     * NullPointerException.
     */
    public static CallSpec.CallHandler createCallSpec(List<Object> parameters) {
        List list = getArg(parameters, 0, List.class);
        int int16 = getArg(parameters, 1, Integer.class);
        return new CallSpec.CallHandler(list, int16);
    }

    /**
     * Chooses the registry call by argument types: [Class, name] invokes statically, [instance,
     * List] or [instance, JSONArray] invokes with that array, and [instance, name] invokes by
     * name. For example, [obj, [1, 2]] wraps the list in a new JSONArray first.
     */
    public static java.lang.String invokeStringMethod(List<Object> args) {
        if (args.get(0) instanceof Class<?>) {
            Class<?> class_ = getArg(args, 0, Class.class);
            String v2 = getArg(args, 1, String.class);
            return ServiceLocator.getInstance()
                    .getRegistry()
                    .invokeStatic(class_, v2);
        }

        Object object = getArg(args, 0, Object.class);

        // The List test runs first; org.json's JSONArray is not a java.util.List, so it falls
        // through to the next test.
        if (args.get(1) instanceof List<?>) {
            JSONArray array = new JSONArray(getArg(args, 1, List.class));
            return ServiceLocator.getInstance()
                    .getRegistry()
                    .invokeMethod(object, array);
        }

        if (args.get(1) instanceof JSONArray) {
            JSONArray array = getArg(args, 1, JSONArray.class);
            return ServiceLocator.getInstance()
                    .getRegistry()
                    .invokeMethod(object, array);
        }

        // Any other value at index 1 is read as the method name.
        String v = getArg(args, 1, String.class);
        return ServiceLocator.getInstance()
                .getRegistry()
                .invokeNamed(object, v);
    }

    /**
     * Uses the same layouts as invokeReflective without the callback, so for three entries [Class,
     * filter, x] the third entry is ignored. Sizes other than 2 or 3 pass nulls to
     * ConfigReader.createSpecs.
     */
    public static List<Object> resolveArgs(List<Object> first) {
        Class<?> class_ = null;
        Object firstValue = null;
        MethodFilter methodFilter = null;
        switch (first.size()) {
            case 2:
                if (first.get(0)instanceof Class<?>) {
                    class_ = getArg(first, 0, Class.class);
                    methodFilter = getArg(first, 1, MethodFilter.class);
                } else {
                    firstValue = getArg(first, 0, Object.class);
                    if (firstValue != null) {
                        class_ = firstValue.getClass();
                    }
                    methodFilter = getArg(first, 1, MethodFilter.class);
                }
                break;
            case 3:
                if (first.get(0)instanceof Class<?>) {
                    class_ = getArg(first, 0, Class.class);
                    if (first.get(1)instanceof MethodFilter) {
                        methodFilter = getArg(first, 1, MethodFilter.class);
                    } else {
                        firstValue = getArg(first, 1, Object.class);
                        methodFilter = getArg(first, 2, MethodFilter.class);
                    }
                } else {
                    firstValue = getArg(first, 0, Object.class);
                    // Requires a non-null instance, as getClass is called directly.
                    class_ = firstValue.getClass();
                    methodFilter = getArg(first, 1, MethodFilter.class);
                }
                break;
        }

        // Result unused; the registry is only looked up here
        ServiceLocator.getInstance()
                .getRegistry();
        return ConfigReader.createSpecs(class_, firstValue, methodFilter);
    }

    /**
     * Returns the single provider's value, or null when there is no CallSpec or the registry gives
     * no provider.
     */
    public final Object invokeFirst(Request request, ScriptRuntime context,
            List<Object> a) {
        Provider<?> v = invokeWrapped(request, context, a);
        return v != null ? v.get() : null;
    }

    public final <T> Provider<T> invokeWrapped(Request request,
            ScriptRuntime context, List<Object> a) {
        // The layout is [methodName, CallSpec, args...], where args come from getArgList at index
        // 2.
        Object methodName = getArg(a, 0, Object.class);
        CallSpec spec = getArg(a, 1, CallSpec.class);
        List<Object> rawArgs = getArgList(a, 2);

        if (spec != null) {
            // resolve receives a callback; whenever it calls it, the matcher checks those call
            // arguments against this request, runtime and rawArgs.
            FieldSearchSettings resolved = spec.resolve(
                    callArgs -> spec.getMatcher().matches(callArgs, request, context, rawArgs));

            Provider<T> value = ServiceLocator.getInstance()
                    .getRegistry()
                    .createProvider(methodName, resolved);
            return value;
        }

        // A null CallSpec yields null instead of a registry call.
        return null;
    }

    /**
     * Uses the same resolution as invokeWrapped, but asks the registry for every matching
     * provider.
     */
    public final List<Provider> invokeAll(Request request, ScriptRuntime context,
            List<Object> a) {
        Object methodName = getArg(a, 0, Object.class);
        CallSpec spec = getArg(a, 1, CallSpec.class);
        List<Object> rawArgs = getArgList(a, 2);

        if (spec != null) {
            FieldSearchSettings resolved = spec.resolve(
                    callArgs -> spec.getMatcher().matches(callArgs, request, context, rawArgs));
            List<Provider> providers = ServiceLocator.getInstance()
                    .getRegistry()
                    .createProviders(methodName, resolved);

            return providers;
        }

        return null;
    }

    /**
     * Never returns null: no CallSpec gives an empty list, and null providers are skipped, so [p1,
     * null, p2] yields [p1.get(), p2.get()]. Null values returned by get are kept.
     */
    public final List<Object> invokeAllValues(Request request, ScriptRuntime context,
            List<Object> a) {
        List<Object> result = new ArrayList<>();
        List<Provider> providers = invokeAll(request, context, a);
        if (providers == null) {
            return result;
        }

        for (Provider<?> provider : providers) {
            if (provider != null) {
                result.add(provider.get());
            }
        }

        return result;
    }
}
