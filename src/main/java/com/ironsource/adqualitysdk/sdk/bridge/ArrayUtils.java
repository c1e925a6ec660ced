package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Member arrays and reflective construction and lookup for the script functions. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** Both arrays in order, each element once (declared and public members overlap). */
    public static <T> T[] merge(T[] first, T[] second) {
        // LinkedHashSet keeps first's order and then appends second's new elements; duplicates are
        // judged by equals.
        Set<T> all = new LinkedHashSet<>(Arrays.asList(first));
        all.addAll(Arrays.asList(second));
        // copyOf(first, 0) is an empty array of first's runtime type, so the result has that type
        // too.
        return all.toArray(Arrays.copyOf(first, 0));
    }

    /** A new instance through the constructor that takes exactly these parameter types. */
    public static Object newInstance(Class clazz, List args, Class[] types) throws Exception {
        Constructor constructor = clazz.getDeclaredConstructor(types);
        // Lets non-public constructors be called.
        constructor.setAccessible(true);
        return constructor.newInstance(args.toArray());
    }

    /** A new instance through the first constructor that accepts the arguments. */
    public static Object newInstance(Class clazz, List args) throws Exception {
        // getDeclaredConstructors returns them in no set order, so when several match, which one
        // is used is not defined.
        for (Constructor constructor : clazz.getDeclaredConstructors()) {
            if (accepts(constructor.getParameterTypes(), args)) {
                constructor.setAccessible(true);
                return constructor.newInstance(args.toArray());
            }
        }
        // No match throws, with the class name as the message.
        throw new NoSuchMethodException(clazz.getName());
    }

    /**
     * The method of this name and parameter types, or else the field of this name, on the target
     * (a Class or an object) or its superclasses; null when there is none.
     */
    public static Member findMember(Object target, String name, List<Class> types) {
        // Null types means no parameters.
        Class[] params = types != null ? types.toArray(new Class[0]) : new Class[0];
        // A Class target is searched as that class, not as java.lang.Class.
        for (Class c = target instanceof Class ? (Class) target : target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // In each class methods are tried before fields, and subclasses before
                // superclasses, so a subclass field wins over a superclass method.
                return c.getDeclaredMethod(name, params);
            } catch (NoSuchMethodException e) {
            }
            // A field can match only when no parameter types were asked for.
            if (types == null || types.isEmpty()) {
                try {
                    return c.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                }
            }
        }
        return null;
    }

    private static boolean accepts(Class[] params, List args) {
        if (params.length != args.size()) {
            return false;
        }
        for (int i = 0; i < params.length; i++) {
            Object arg = args.get(i);
            Class type = params[i].isPrimitive() ? boxed(params[i]) : params[i];
            // A null argument fits any non-primitive parameter; a primitive one needs its boxed
            // value, e.g. int takes an Integer.
            if (arg == null ? params[i].isPrimitive() : !type.isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    private static Class boxed(Class primitive) {
        // The default element of a one-element primitive array comes back boxed, so int gives
        // Integer.class.
        return java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(primitive, 1), 0).getClass();
    }
}
