package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * The object-graph lookup that WebViewUtils gets from ServiceLocator.getResolver() (the first commit calls it
 * Resolver there, a name that the script parser also has): a walk from an object through the values of
 * its fields, level by level and as many levels deep as the depth (all with -1), to the first field that
 * the handler matches. The factory gives each object's fields.
 */
final class FieldGraphResolver {

    <T> Provider<T> resolve(Object root, Settings3.Handler2 handler, Factory factory, List<String> classNames, int depth) {
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        List<Object> level = Collections.singletonList(root);
        for (int levelIndex = 0; !level.isEmpty() && (depth < 0 || levelIndex < depth); levelIndex++) {
            List<Object> next = new ArrayList<>();
            for (Object owner : level) {
                if (owner == null || !seen.add(owner)) {
                    continue;
                }
                for (Field field : factory.getFields(owner)) {
                    if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                        continue;
                    }
                    FieldProvider<T> provider = new FieldProvider<>(owner, field);
                    if (handler.matches(provider)) {
                        return provider;
                    }
                    next.add(provider.get());
                }
            }
            level = next;
        }
        return null;
    }

    /** A field of one object: its live value. */
    private static final class FieldProvider<T> implements Provider<T> {
        private final Object owner;
        private final Field field;

        FieldProvider(Object owner, Field field) {
            this.owner = owner;
            this.field = field;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            try {
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public Field getField() {
            return field;
        }
    }
}
