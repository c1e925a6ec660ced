package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads fields by name or by a MethodFilter (the field criteria), and walks an object graph for a
 * FieldSearchSettings: the handler picks the fields it is after, the factory (or FieldFinder over the
 * settings' class names) gives the fields to follow, and the level bounds the depth.
 */
public final class ConfigReader {

    /** The value of the first field the filter finds on the object (static when null); a value given is written to it first. */
    public static Object createSpec(Class clazz, Object target, MethodFilter filter, Object value) {
        // A null target reads and writes a static field.
        Field field = ServiceLocator.getInstance().getFieldFinder().findField(clazz, filter);
        if (field == null) {
            return null;
        }
        try {
            // The value is written before the read, so a successful call returns the value just
            // written.
            if (value != null) {
                field.set(target, value);
            }
            return field.get(target);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    /** The values of every field the filter finds on the object. */
    public static List<Object> createSpecs(Class clazz, Object target, MethodFilter filter) {
        List<Object> values = new ArrayList<>();
        for (Field field : ServiceLocator.getInstance().getFieldFinder().listFields(clazz, filter)) {
            values.add(new ReflectiveProvider<>(field, target, null).get());
        }
        return values;
    }

    /** The static field of this name, as a string. */
    public final String invokeStatic(Class clazz, String name) {
        return read(clazz, null, name);
    }

    /** The object's field of this name, as a string. */
    public final String invokeNamed(Object target, String name) {
        return read(target.getClass(), target, name);
    }

    /** Follows the field names of the path from the object, and gives the last value as a string. */
    public final String invokeMethod(Object target, JSONArray path) {
        Object current = target;
        // The walk stops at the first null value or missing field, so a broken path gives null
        // instead of throwing. An empty path gives the object itself as a string.
        for (int i = 0; current != null && i < path.length(); i++) {
            Field field = named(current.getClass(), path.optString(i));
            current = field != null ? new ReflectiveProvider<>(field, current, null).get() : null;
        }
        return current != null ? String.valueOf(current) : null;
    }

    /** The first field in the graph under the root that the settings' handler accepts, the nearest first. */
    public final <T> Provider<T> createProvider(Object root, FieldSearchSettings settings) {
        Registry<Object> registry = new Registry<>(settings);
        walk(registry, root, true);
        // Null when nothing matched; otherwise the first accessor in the registry's iteration
        // order.
        return registry.getAccessors().isEmpty() ? null : registry.getAccessors().iterator().next();
    }

    /** Every field in the graph under the root that the settings' handler accepts. */
    public final List<Provider> createProviders(Object root, FieldSearchSettings settings) {
        Registry<Object> registry = new Registry<>(settings);
        walk(registry, root, false);
        return new ArrayList<>(registry.getAccessors());
    }

    /**
     * Level by level from the root, as many levels of fields as the settings' level (all with a
     * negative one); a collection's or map's elements stand at its own level. A field the handler
     * accepts is kept, the others are followed.
     */
    private static void walk(Registry<Object> registry, Object root, boolean first) {
        FieldSearchSettings settings = registry.getConfig();
        // parents runs in step with values: parents.get(i) is the provider that produced
        // values.get(i), and null for the root.
        List<Object> values = Collections.singletonList(root);
        List<Provider> parents = Collections.singletonList(null);
        // A level of 0 walks nothing; a negative level runs until no unvisited values are left.
        for (int depth = 0; !values.isEmpty() && (settings.getLevel() < 0 || depth < settings.getLevel()); depth++) {
            List<Object> nextValues = new ArrayList<>();
            List<Provider> nextParents = new ArrayList<>();
            for (int i = 0; i < values.size(); i++) {
                Object value = values.get(i);
                Collection owners = value instanceof Map ? ((Map) value).values()
                        : value instanceof Collection ? (Collection) value : Collections.singletonList(value);
                // Iterates a copy of the elements, so the walk never iterates the live collection
                // or map.
                for (Object owner : owners.toArray()) {
                    // Every owner is visited once, so cycles and shared objects do not loop or
                    // repeat.
                    if (owner == null || !registry.getScopes().add(owner)) {
                        continue;
                    }
                    Field[] fields = settings.getFactory() != null ? settings.getFactory().getFields(owner)
                            : FieldFinder.getAllFields(owner.getClass(), true, -1, settings.getNames());
                    for (Field field : fields) {
                        // Static fields are skipped because they belong to the class, not the
                        // owner; primitive fields are skipped because they hold nothing to follow.
                        if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                            continue;
                        }
                        // A field that cannot be made accessible is skipped, not failed on.
                        try {
                            field.setAccessible(true);
                        } catch (RuntimeException e) {
                            continue;
                        }
                        ReflectiveProvider<Object> provider = new ReflectiveProvider<>(field, owner, parents.get(i));
                        // An accepted field is kept and not followed; only fields the handler
                        // rejects lead to the next level.
                        if (!settings.getHandler().matches(provider)) {
                            // nextValues and nextParents are always added together, which keeps
                            // their indexes aligned.
                            nextValues.add(provider.get());
                            nextParents.add(provider);
                        } else if (registry.getAccessors().add(provider) && first) {
                            return;
                        }
                    }
                }
            }
            values = nextValues;
            parents = nextParents;
        }
    }

    /**
     * The values at the key paths (each a list of keys, or of indexes in an array) under the JSON
     * root, as strings: the first one found when the mode is 0, else every one.
     */
    public final List<String> find(Object json, List keyPaths, int mode) {
        List<String> values = new ArrayList<>();
        for (Object path : keyPaths) {
            Object current = json;
            for (Object key : (List) path) {
                // A string key reads a JSONObject member; an array step needs a Number key, or the
                // cast throws. A path through anything else ends in null and is skipped. For
                // example, ["ads", 0, "id"] over {"ads":[{"id":7}]} gives "7".
                current = current instanceof JSONObject ? ((JSONObject) current).opt(String.valueOf(key))
                        : current instanceof JSONArray ? ((JSONArray) current).opt(((Number) key).intValue()) : null;
            }
            if (current != null) {
                values.add(String.valueOf(current));
                // Mode 0 stops at the first path that resolves; later paths are not tried.
                if (mode == 0) {
                    break;
                }
            }
        }
        return values;
    }

    private static String read(Class clazz, Object target, String name) {
        Field field = named(clazz, name);
        Object value = field != null ? new ReflectiveProvider<>(field, target, null).get() : null;
        return value != null ? String.valueOf(value) : null;
    }

    private static Field named(Class clazz, String name) {
        // The first field with the name wins, in the order getAllFields gives them.
        for (Field field : FieldFinder.getAllFields(clazz, true, -1, null)) {
            if (field.getName().equals(name)) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }
}
