/*
 * Static helpers that look up reflective fields for script calls through the FieldFinder returned
 * by ServiceLocator. Argument 0 is either a Class, in which case that type is searched, or an
 * object, in which case its runtime class is searched. The second argument chooses the matching
 * rule: a field type, a MethodFilter, a type name or a Boolean flag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldFunctions
        extends BaseFunction {
    /**
     * With a Class and a filter, it lists the matching fields. A Class alone falls through to the
     * empty list. An object gets every field found on its runtime class. An empty argument list
     * fails at get(0).
     */
    public static List<Field> getFields(List<Object> object) {
        if (object.get(0) instanceof Class) {
            if (object.size() > 1) {
                Class type = FieldFunctions.getArg(object, 0, Class.class);
                return ServiceLocator.getInstance().getFieldFinder().listFields(type, FieldFunctions.getArg(object, 1, MethodFilter.class));
            }
        } else {
            Object target = FieldFunctions.getArg(object, 0, Object.class);
            // The flag defaults to false when no second argument is given.
            boolean flag = object.size() > 1 ? FieldFunctions.getArg(object, 1, Boolean.class) : false;
            ServiceLocator.getInstance().getFieldFinder();
            Field[] fields = FieldFinder.getAllFields(target.getClass(), flag, -1, null);
            if (fields != null) {
                // The list from Arrays.asList is fixed-size and backed by the array, unlike the
                // ArrayList returned on the other paths, so callers must not rely on adding to it.
                return Arrays.asList(fields);
            }
        }
        return new ArrayList<Field>();
    }

    public static MethodFilter.Builder getFieldSignatures() {
        ServiceLocator.getInstance().getFieldFinder();
        return FieldFinder.newBuilder();
    }

    public static Field getField(List<Object> list) {
        Class type = FieldFunctions.getArg(list, 0, Class.class);
        return ServiceLocator.getInstance().getFieldFinder().findFieldByTypeName(type, FieldFunctions.getArg(list, 1, String.class));
    }

    /**
     * Dispatches on argument types: Class and Class searches by field type, Class and anything
     * else is read as a MethodFilter, and an object with a Class searches the object's runtime
     * class by field type. A second argument is required in every branch.
     */
    public static Field findField(List<Object> object) {
        if (object.get(0) instanceof Class) {
            Class type = FieldFunctions.getArg(object, 0, Class.class);
            if (object.get(1) instanceof Class) {
                return ServiceLocator.getInstance().getFieldFinder().findFieldByType(type, FieldFunctions.getArg(object, 1, Class.class));
            }
            return ServiceLocator.getInstance().getFieldFinder().findField(type, FieldFunctions.getArg(object, 1, MethodFilter.class));
        }
        Object target = FieldFunctions.getArg(object, 0, Object.class);
        Class type = FieldFunctions.getArg(object, 1, Class.class);
        return ServiceLocator.getInstance().getFieldFinder().findFieldByType(target.getClass(), type);
    }

    /**
     * Behaves the same as the Class-plus-filter branch of findField.
     */
    public static Field getFieldBySignature(List<Object> list) {
        Class type = FieldFunctions.getArg(list, 0, Class.class);
        return ServiceLocator.getInstance().getFieldFinder().findField(type, FieldFunctions.getArg(list, 1, MethodFilter.class));
    }
}
