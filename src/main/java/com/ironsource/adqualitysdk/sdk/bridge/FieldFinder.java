/*
 * Finds fields of a class by reflection that satisfy a MethodFilter or a type-name prefix, and
 * makes each match accessible before returning it. Every lookup goes through collectFields, which
 * lists candidates with getDeclaredOrPublicFields and keeps those a FieldMatcher accepts.
 * FieldMatcher.matches checks the filter's modifier bits, excluded types, return type and skip
 * count. The shared matcher and the cachedFields list are reused across calls, so lookups lock on
 * FieldFinder.class while they fill them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldFinder {
    /**
     * Reused for every filter-based lookup; setCriteria swaps in the new filter and restarts the
     * skip count each time.
     */
    private FieldMatcher matcher;
    /**
     * Scratch list for the single-result lookups; it is cleared before each search, so no result
     * carries over between calls.
     */
    private List<Field> cachedFields;
    private MethodFilter typeFilter;

    public FieldFinder() {
    }

    public static MethodFilter.Builder newBuilder() {
        return new MethodFilter.Builder();
    }

    /**
     * Each accepted field gets setAccessible(true) before it is stored, so callers can read
     * private fields without a further step.
     */
    private void collectFields(Class clazz, FieldMatcher target, List<Field> result) {
        for (Field field : getDeclaredOrPublicFields(clazz, target.getCriteria())) {
            if (target.matches(field)) {
                field.setAccessible(true);
                result.add(field);
            }
        }
    }

    /**
     * The lock covers both setCriteria and the scan, because matching decrements the shared
     * matcher's skip counter.
     */
    private void collectFieldsWith(Class clazz, MethodFilter filter, List<Field> result) {
        synchronized (FieldFinder.class) {
            if (this.matcher == null) {
                this.matcher = new FieldMatcher();
            }

            this.matcher.setCriteria(filter);
            this.collectFields(clazz, this.matcher, result);
        }
    }

    private static Field[] getDeclaredOrPublicFields(Class clazz, MethodFilter filter) {
        // Only a filter that asks for superclasses takes the wider walk. Otherwise the class's own
        // declared fields are used, and getFields, which includes inherited public fields, is the
        // fallback when getDeclaredFields throws an Error.
        if (filter != null && filter.isSearchSuperclasses()) {
            return getAllFields(clazz, filter.isSearchSuperclasses(), filter.getSuperclassDepth(), null);
        } else {
            try {
                return clazz.getDeclaredFields();
            } catch (Error e) {
                return clazz.getFields();
            }
        }
    }

    public static Field[] getAllFields(Class clazz, boolean withSuperClass, int maxDepth, List<String> exceptions) {
        // Walks up from clazz to the first class ReflectionUtils.isAccepted accepts; when none
        // qualifies, clazz ends as null and an empty array is returned.
        while (clazz != null) {
            if (ReflectionUtils.isAccepted(clazz, exceptions)) {
                break;
            }

            clazz = clazz.getSuperclass();
        }

        Field[] fields = new Field[0];
        if (clazz != null) {
            Field[] declaredFields = new Field[0];
            Field[] publicFields = new Field[0];

            // Each reflective call is guarded separately, so an Error from getDeclaredFields still
            // lets the public fields be collected.
            try {
                declaredFields = clazz.getDeclaredFields();
            } catch (Error e) {
            }

            try {
                publicFields = clazz.getFields();
            } catch (Error e) {
            }

            fields = ReflectionUtils.concat(declaredFields, publicFields);
            if (!withSuperClass) {
                return fields;
            }

            Class superclass = clazz.getSuperclass();

            // level counts the superclasses added, and the loop stops when it equals maxDepth: 2
            // adds the parent and grandparent, 0 adds none, and a negative value is never reached,
            // so the whole chain is added.
            for (int level = 0; superclass != null && level != maxDepth; superclass = superclass.getSuperclass()) {
                try {
                    fields = ReflectionUtils.concat(fields, superclass.getDeclaredFields());
                } catch (Error e) {
                }

                try {
                    fields = ReflectionUtils.concat(fields, superclass.getFields());
                } catch (Error e) {
                }

                ++level;
            }
        }

        return fields;
    }

    /**
     * Returns the first collected field, which is the first match left after the filter's skip
     * count is used up, or null when nothing qualifies.
     */
    public final Field findField(Class clazz, MethodFilter filter) {
        synchronized (FieldFinder.class) {
            if (this.cachedFields == null) {
                this.cachedFields = new ArrayList<>();
            }

            this.cachedFields.clear();
            this.collectFieldsWith(clazz, filter, this.cachedFields);
            return this.cachedFields.isEmpty() ? null : this.cachedFields.get(0);
        }
    }

    public final <T> Field findFieldByType(Class clazz, Class<T> returnType) {
        // Locks Clock.class around the typeFilter update; findField then takes FieldFinder.class
        // inside that lock.
        synchronized (Clock.class) {
            if (this.typeFilter == null) {
                this.typeFilter = new MethodFilter();
            }

            // Changes only the return type on the reused filter, so its other settings stay as
            // they were.
            this.typeFilter.setReturnType(returnType);
            return this.findField(clazz, this.typeFilter);
        }
    }

    public final Field findFieldByTypeName(Class clazz, final String pattern) {
        // This matcher has no criteria and overrides matches, so no modifier, skip or return-type
        // rules apply. A field is kept when its type name starts with pattern, ignoring case; for
        // example "java.util" matches a field of type java.util.List.
        FieldMatcher typeNameMatcher = new FieldMatcher() {
            @Override
            public final boolean matches(Field field) {
                return field.getType().getName().toLowerCase().startsWith(pattern.toLowerCase());
            }
        };
        synchronized (FieldFinder.class) {
            if (this.cachedFields == null) {
                this.cachedFields = new ArrayList<>();
            }

            this.cachedFields.clear();
            // The matcher's criteria are null, so getDeclaredOrPublicFields scans just the class's
            // own declared fields.
            this.collectFields(clazz, typeNameMatcher, this.cachedFields);
            return this.cachedFields.isEmpty() ? null : this.cachedFields.get(0);
        }
    }

    /**
     * Fills a fresh list instead of cachedFields, so the caller owns the result, which holds every
     * match after the skip count.
     */
    public final List<Field> listFields(Class clazz, MethodFilter filter) {
        ArrayList<Field> result = new ArrayList<>();
        this.collectFieldsWith(clazz, filter, result);
        return result;
    }

    class FieldMatcher {
        private MethodFilter criteria;
        /**
         * Number of qualifying fields still to be skipped before matches returns true.
         */
        private int remaining;

        private FieldMatcher() {
        }

        /**
         * Checks run in order. Every included modifier bit must be set, no excluded bit may be
         * set, and the field type must not be in getParamTypes. The type must also equal the
         * return type when exact is set, or be assignable to it otherwise.
         */
        public boolean matches(Field field) {
            if (this.criteria == null) {
                return false;
            } else if ((field.getModifiers() & this.criteria.getIncludedModifiers()) != this.criteria.getIncludedModifiers()) {
                return false;
            } else if ((field.getModifiers() & this.criteria.getExcludedModifiers()) != 0) {
                return false;
            } else if (this.criteria.getParamTypes().contains(field.getType())) {
                return false;
            } else if (this.criteria.isExactReturn() ? !field.getType().equals(this.criteria.getReturnType()) : !this.criteria.getReturnType().isAssignableFrom(field.getType())) {
                return false;
            } else if (this.remaining == 0) {
                return true;
            } else {
                --this.remaining;
                return false;
            }
        }

        public final MethodFilter getCriteria() {
            return this.criteria;
        }

        public final void setCriteria(MethodFilter filter) {
            this.criteria = filter;
            // Restarts the skip count from getModifierMask whenever criteria are set, so skips
            // from one scan don't carry into the next.
            this.remaining = filter.getModifierMask();
        }
    }
}
