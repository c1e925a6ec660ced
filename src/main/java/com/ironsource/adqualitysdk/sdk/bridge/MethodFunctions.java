/*
 * Lets scripts look up methods by reflection through MethodScanner. The first argument is either a
 * Class or any object whose runtime class is searched, and the second is a FieldConfig that
 * MethodScanner applies. createBuilder supplies a fresh FieldConfig builder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.List;

public final class MethodFunctions extends BaseFunction {

    public static FieldConfig.Builder createBuilder() {
        return new FieldConfig.Builder();
    }

    public static List<Method> getMethods(List<Object> args) {
        FieldConfig fieldConfig = getArg(args, 1, FieldConfig.class);
        // A null first argument is not a Class, so getArg returns null and the getClass call
        // throws NullPointerException.
        if (args.get(0) instanceof Class) {
            return MethodScanner.findMethods(getArg(args, 0, Class.class), fieldConfig);
        }
        return MethodScanner.findMethods(getArg(args, 0, Object.class).getClass(), fieldConfig);
    }

    public static Method getMethod(List<Object> args) {
        FieldConfig f2 = getArg(args, 1, FieldConfig.class);
        if (args.get(0) instanceof Class) {
            return MethodScanner.findMethod(getArg(args, 0, Class.class), f2);
        }
        return MethodScanner.findMethod(getArg(args, 0, Object.class).getClass(), f2);
    }
}
