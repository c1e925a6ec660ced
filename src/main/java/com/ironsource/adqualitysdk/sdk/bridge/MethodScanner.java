/*
 * Finds methods on a class by reflection that pass a FieldConfig's checks. It also forms a chain
 * of scanner nodes, each holding a ServiceConfig and an optional parent. The static search builds
 * a fresh ScanCriteria per call, gathers candidate methods (optionally including superclasses) and
 * keeps those that match. The criteria also skip a set number of early matches. Instance lookups
 * walk from this node toward the root. Map lookups return the nearest hit, and list getters
 * concatenate each level, child first.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodScanner {

    private MethodScanner parent;
    private ServiceConfig classData;

    public MethodScanner(ServiceConfig classData, MethodScanner parent) {
        this.classData = classData;
        this.parent = parent;
    }

    /**
     * Leaves classData null, so the instance lookups below only work on scanners made with the
     * two-argument constructor.
     */
    public MethodScanner() {
    }

    private static List<Method> collectMethods(Class target, boolean recursive, int maxDepth) {
        Method[] methods = new Method[0];
        if (target == null) {
            return Arrays.asList(methods);
        }
        // getDeclaredMethods gives every method declared on the class itself, whatever its access.
        // getMethods adds public methods, including inherited ones.
        methods = ArrayUtils.merge(target.getDeclaredMethods(), target.getMethods());
        if (!recursive) {
            return Arrays.asList(methods);
        }
        // A negative depth walks the whole superclass chain.
        int depth = 0;
        Class current = target.getSuperclass();
        // depth starts at 0, so maxDepth 0 stops before any superclass is added. With maxDepth 2
        // the direct superclass and its superclass are merged, and then the loop stops when depth
        // reaches 2.
        while (current != null && depth != maxDepth) {
            methods = ArrayUtils.merge(ArrayUtils.merge(methods, current.getDeclaredMethods()), current.getMethods());
            current = current.getSuperclass();
            depth++;
        }
        return Arrays.asList(methods);
    }

    public static List<Method> findMethods(Class cls, FieldConfig criteria) {
        List<Method> result = new ArrayList<>();
        addMatchingMethods(cls, criteria, result);
        return result;
    }

    private static void addMatchingMethods(Class target, FieldConfig criteria, List<Method> result) {
        ScanCriteria scanCriteria  = new ScanCriteria();
        // setCriteria reads the limit from criteria, so criteria must be non-null here.
        scanCriteria.setCriteria(criteria);
        scanClass(target, scanCriteria, result);
    }

    private static void scanClass(Class target, ScanCriteria criteria, List<Method> collected) {
        BaseConfig config = criteria.getCriteria();
        // When there is no config or superclass search is off, only the target's own declared
        // methods are scanned, and target must be non-null.
        List<Method> methods = (config != null && config.isSearchSuperclasses())
                ? collectMethods(target, config.isSearchSuperclasses(), config.getSuperclassDepth())
                : Arrays.asList(target.getDeclaredMethods());
        for (Method method : methods) {
            // Methods are tested one at a time in list order, because matches changes its skip
            // counter. The reflection arrays follow no guaranteed order.
            if (criteria.matches(method)) {
                collected.add(method);
            }
        }
    }

    public static Method findMethod(Class target, FieldConfig criteria) {
        List<Method> results = new ArrayList<>();
        addMatchingMethods(target, criteria, results);
        // Because earlier matches are skipped, this returns the match that follows the first limit
        // matches, or null.
        return results.isEmpty() ? null : results.get(0);
    }

    public List<AdQualityAd> getAllFields() {
        // Items come out ordered from this node up to the root, and duplicates across levels are
        // kept.
        List<AdQualityAd> fields = new ArrayList<>(classData.getItems());
        if (parent != null) {
            fields.addAll(parent.getAllFields());
        }
        return fields;
    }

    public ParsedFunction findMethodInfo(String methodName) {
        MethodScanner current = this;
        do {
            ParsedFunction method = current.classData.getCallbacks().get(methodName);
            if (method != null) {
                return method;
            }
            current = current.parent;
        } while (current != null);
        return null;
    }

    public String getName() {
        return classData.getKey();
    }

    public List<String> getAllNames() {
        List<String> names = new ArrayList<>(classData.getTags());
        if (parent != null) {
            names.addAll(parent.getAllNames());
        }
        return names;
    }

    public ConsentConfig findFieldInfo(String name) {
        MethodScanner current = this;
        do {
            ConsentConfig field = current.classData.getHandlers().get(name);
            if (field != null) {
                return field;
            }
            current = current.parent;
        } while (current != null);
        return null;
    }

    public MethodScanner getParent() {
        return parent;
    }

    /**
     * Holds one search's criteria and a countdown of matches still to skip. It is stateful, so
     * each search needs its own instance.
     */
    static final class ScanCriteria {
        private int remaining;
        private FieldConfig criteria;

        public FieldConfig getCriteria() {
            return criteria;
        }

        public void setCriteria(FieldConfig criteria) {
            this.criteria = criteria;
            this.remaining = criteria.getLimit();
        }

        public boolean matches(Method method) {
            if (criteria == null) {
                return false;
            }
            // Every included bit must be present: with an included mask of PUBLIC|STATIC, a public
            // instance method fails.
            if ((method.getModifiers() & criteria.getIncludedModifiers()) != criteria.getIncludedModifiers()) {
                return false;
            }
            if ((method.getModifiers() & criteria.getExcludedModifiers()) != 0) {
                return false;
            }
            if (criteria.getExcludedClasses().contains(method.getReturnType())) {
                return false;
            }
            Class[] paramTypes = method.getParameterTypes();
            // An index of -1 allows any parameter count. Otherwise it must equal the count
            // exactly.
            if (criteria.getIndex() != -1 && criteria.getIndex() != paramTypes.length) {
                return false;
            }
            List<Class> included = criteria.getIncludedClasses();
            // A null list skips this check, while an empty list admits only methods with no
            // parameters.
            if (included != null) {
                if (included.size() != paramTypes.length) {
                    return false;
                }
                for (int i = 0; i < included.size(); i++) {
                    if (!included.get(i).equals(paramTypes[i])) {
                        return false;
                    }
                }
            }
            if (criteria.getTargetClass() != null) {
                // When enabled, the return type must equal the target class exactly. Otherwise a
                // subtype is also accepted: a target of Object accepts a String return but rejects
                // int, since Object.isAssignableFrom(int.class) is false.
                if (criteria.isEnabled()) {
                    if (!method.getReturnType().equals(criteria.getTargetClass())) {
                        return false;
                    }
                } else {
                    if (!criteria.getTargetClass().isAssignableFrom(method.getReturnType())) {
                        return false;
                    }
                }
            }
            // The first matches are skipped until the limit is used up.
            if (remaining == 0) {
                return true;
            }
            remaining--;
            return false;
        }
    }
}
