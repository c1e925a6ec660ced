package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.List;

/** Class checks and field arrays for FieldFinder's walk up a class chain. */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** True when no names are given or the class's name is one of them. */
    public static boolean isAccepted(Class clazz, List<String> names) {
        // A null or empty list accepts every class; otherwise the match is on the exact binary
        // class name.
        return names == null || names.isEmpty() || names.contains(clazz.getName());
    }

    /**
     * Joins the two field arrays through ArrayUtils.merge, so FieldFinder can gather fields from
     * every class up the chain.
     */
    public static Field[] concat(Field[] first, Field[] second) {
        return ArrayUtils.merge(first, second);
    }
}
