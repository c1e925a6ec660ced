/*
 * Decides whether a field Provider fits a call by applying an optional type check and then an
 * optional script predicate. If neither is set, every provider is accepted. The matchers differ in
 * what they inspect: the declared field type for the exact and assignable checks, and the current
 * value for the instance check.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class ParamMatcher {
    private ScriptFunction predicate;
    private TypeMatcher typeMatcher;

    /**
     * The type check runs first and rejects early, so the predicate never sees providers of the
     * wrong type. The predicate receives a copy of the arguments with the provider inserted first,
     * so [a, b] becomes [provider, a, b] while the caller's list stays unchanged.
     */
    public final boolean matches(Provider provider, Request request, ScriptRuntime executionContext, List<Object> arrayList) {
        TypeMatcher typeMatcher = this.typeMatcher;
        if (typeMatcher != null) {
            if (!typeMatcher.matches(provider)) {
                return false;
            }
        }
        if (this.predicate != null) {
            ArrayList<Object> withProvider = new ArrayList<Object>(arrayList);
            withProvider.add(0, provider);
            return this.predicate.invoke(request, executionContext, withProvider).asBoolean();
        }
        return true;
    }

    abstract static class TypeMatcher {
        private Class type;

        TypeMatcher(Class type) {
            this.type = type;
        }

        final Class getType() {
            return this.type;
        }

        abstract boolean matches(Provider provider);
    }

    static final class ExactTypeMatcher extends TypeMatcher {
        ExactTypeMatcher(Class type) {
            super(type);
        }

        @Override
        public final boolean matches(Provider provider) {
            // This compares the declared type only. A field declared as Object that holds a String
            // fails exactType(String) but passes the instance check.
            return this.getType().equals(provider.getField().getType());
        }
    }

    static final class InstanceMatcher extends TypeMatcher {
        InstanceMatcher(Class type) {
            super(type);
        }

        @Override
        final boolean matches(Provider provider) {
            // This checks the runtime value, so a field whose value is null never matches.
            return this.getType().isInstance(provider.get());
        }
    }

    static final class AssignableMatcher extends TypeMatcher {
        AssignableMatcher(Class type) {
            super(type);
        }

        @Override
        public final boolean matches(Provider provider) {
            // This accepts the class itself or any supertype of the field's declared type; for
            // example, a CharSequence target accepts a field declared as String.
            return this.getType().isAssignableFrom(provider.getField().getType());
        }
    }

    /**
     * The builder mutates one ParamMatcher and build returns that same instance, so setter calls
     * made after build still change it. Setting a new type check replaces the previous one.
     */
    public static final class Builder {
        private ParamMatcher matcher = new ParamMatcher();

        public final Builder instanceOf(Class type) {
            this.matcher.typeMatcher = new InstanceMatcher(type);
            return this;
        }

        public final Builder exactType(Class type) {
            this.matcher.typeMatcher = new ExactTypeMatcher(type);
            return this;
        }

        public final Builder predicate(ScriptFunction scriptFunction) {
            this.matcher.predicate = scriptFunction;
            return this;
        }

        public final ParamMatcher build() {
            return this.matcher;
        }

        public final Builder assignableTo(Class type) {
            this.matcher.typeMatcher = new AssignableMatcher(type);
            return this;
        }
    }
}
