package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * What MethodFilter and FieldConfig share: the modifiers a member must have and must not have, and
 * whether the search goes up the superclasses, and how far (a negative depth: all the way).
 */
public class BaseConfig {
    int excludedModifiers;
    int includedModifiers;
    boolean searchSuperclasses;
    /**
     * Until reset runs, the depth is 0, not -1.
     */
    int superclassDepth;

    public final int getExcludedModifiers() {
        return excludedModifiers;
    }

    public final int getIncludedModifiers() {
        return includedModifiers;
    }

    public final boolean isSearchSuperclasses() {
        return searchSuperclasses;
    }

    public final int getSuperclassDepth() {
        return superclassDepth;
    }

    protected void reset() {
        excludedModifiers = 0;
        includedModifiers = 0;
        searchSuperclasses = false;
        // After reset the depth is negative, meaning no limit, though searchSuperclasses is off.
        superclassDepth = -1;
    }

    /** The base of the configs' script-facing builders. */
    public abstract static class Builder extends BaseFunction {
    }
}
