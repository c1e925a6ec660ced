/*
 * Holds the parameters of a search through an object graph: a TargetMatcher, an optional Factory,
 * a list of names, a level and a set of integer thresholds kept in one Options object. Builder
 * writes into a single FieldSearchSettings and its Options. build then fills in the handler,
 * factory, names, level and their classes and returns that same object. Each isWithin method and
 * levelFor compares the caller's value against one threshold with value >= threshold. Options
 * defines equals and hashCode over every one of its fields, so two settings with the same values
 * and classes compare equal.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class FieldSearchSettings {
    private TargetMatcher handler;
    private Factory factory;
    /**
     * Shared mutable state: the getters, the threshold checks, optionsFor and every Builder setter
     * read or write this one Options instance.
     */
    private FieldSearchSettings.Options options;

    public final TargetMatcher getHandler() {
        return this.handler;
    }

    public final int getLevel() {
        return this.options.level;
    }

    public final List<String> getNames() {
        return this.options.names;
    }

    public final Factory getFactory() {
        return this.factory;
    }

    public final boolean isEnabled() {
        return this.options.enabled;
    }

    /**
     * True when value >= minDepth. minDepth defaults to -1, so without a setMinDepth call any
     * value of -1 or more passes; for example isWithinMinDepth(0) is true.
     */
    public final boolean isWithinMinDepth(int value) {
        return atLeast(value, this.options.minDepth);
    }

    /**
     * Compares against maxLevel, which setMinLevel and setMinLevelFlag write. Its default of
     * Integer.MAX_VALUE lets only Integer.MAX_VALUE pass, while setMinLevelFlag(true) stores -1 so
     * any value of -1 or more passes.
     */
    public final boolean isWithinMaxDepth(int value) {
        return atLeast(value, this.options.maxLevel);
    }

    /**
     * Compares against limit, written by setLevel and setLevelFlag; its default of -1 lets 0 and
     * every positive value pass.
     */
    public final boolean isWithinFloor(int value) {
        return atLeast(value, this.options.limit);
    }

    /**
     * Compares against floor, written by setMaxDepth and setMaxDepthFlag. floor defaults to
     * Integer.MAX_VALUE, so isWithinLimit(5) is false until one of those setters lowers it.
     */
    public final boolean isWithinLimit(int value) {
        return atLeast(value, this.options.floor);
    }

    /**
     * Stores the class on the live Options and returns that same object, not a copy. Because
     * handlerClass takes part in Options.equals and hashCode, a later call with another class
     * changes what an earlier caller holds.
     */
    public final Options optionsFor(Class handlerClass) {
        this.options.handlerClass = handlerClass;
        return this.options;
    }

    /**
     * Returns minLevel (written by setFloor) when value >= maxDepth (written by setLimit or
     * setLimitFlag), else 0. With the defaults both are -1, so levelFor(3) returns -1. After
     * setLimit(5) and setFloor(2), levelFor(3) returns 0 and levelFor(7) returns 2.
     */
    public final int levelFor(int value) {
        return atLeast(value, this.options.maxDepth) ? this.options.minLevel : 0;
    }

    /**
     * Reachable only through the package-private byte constructor, which is the one Builder uses.
     */
    private FieldSearchSettings() {
        this.options = new FieldSearchSettings.Options();
    }

    /**
     * The byte argument is ignored; it only gives code in the package a way to reach the private
     * constructor.
     */
    FieldSearchSettings(byte unused) {
        this();
    }

    private static boolean atLeast(int value, int threshold) {
        return value >= threshold;
    }

    /** Decides whether a value reached in the object graph is the one searched for. */
    public interface TargetMatcher {
        boolean matches(Provider provider);
    }

    /**
     * Setters return this for chaining and write straight into the settings object that build
     * returns, so a setter called after build still changes that returned object.
     */
    public static final class Builder {
        /**
         * One Builder holds one FieldSearchSettings, so calling build twice returns the same object with its
         * fields overwritten.
         */
        private FieldSearchSettings settings = new FieldSearchSettings((byte) 0);

        public final Builder setMinDepth(int value) {
            this.settings.options.minDepth = value;
            return this;
        }
        public final Builder setMaxDepth(int value) {
            this.settings.options.floor = value;
            return this;
        }
        public final Builder setMinLevel(int value) {
            this.settings.options.maxLevel = value;
            return this;
        }
        public final Builder setLimit(int value) {
            this.settings.options.maxDepth = value;
            return this;
        }
        public final Builder setFloor(int value) {
            this.settings.options.minLevel = value;
            return this;
        }
        public final Builder setLevel(int value) {
            this.settings.options.limit = value;
            return this;
        }
        /**
         * true stores -1, so isWithinLimit passes for any value of -1 or more; false stores
         * Integer.MAX_VALUE, so only Integer.MAX_VALUE passes.
         */
        public final Builder setMaxDepthFlag(boolean flag) {
            this.settings.options.floor = flag ? -1 : Integer.MAX_VALUE;
            return this;
        }
        /**
         * Same pattern for maxLevel, the threshold behind isWithinMaxDepth.
         */
        public final Builder setMinLevelFlag(boolean flag) {
            this.settings.options.maxLevel = flag ? -1 : Integer.MAX_VALUE;
            return this;
        }
        /**
         * Sets the levelFor threshold. true (-1) makes levelFor return minLevel for any value of
         * -1 or more; false (Integer.MAX_VALUE) makes it return 0 for every value below
         * Integer.MAX_VALUE.
         */
        public final Builder setLimitFlag(boolean flag) {
            this.settings.options.maxDepth = flag ? -1 : Integer.MAX_VALUE;
            return this;
        }
        /**
         * Same pattern for limit, the threshold behind isWithinFloor.
         */
        public final Builder setLevelFlag(boolean flag) {
            this.settings.options.limit = flag ? -1 : Integer.MAX_VALUE;
            return this;
        }
        public final Builder setEnabled(boolean enabled) {
            this.settings.options.enabled = enabled;
            return this;
        }
        public final Builder setTag(Object tag) {
            this.settings.options.tag = tag;
            return this;
        }

        /**
         * handler must be non-null because its class is read with getClass. factory may be null,
         * which leaves factoryClass null. names is stored as the given reference, not copied.
         */
        public final FieldSearchSettings build(TargetMatcher handler, Factory factory, List<String> names, int level) {
            this.settings.handler = handler;
            this.settings.factory = factory;
            this.settings.options.names = names;
            this.settings.options.level = level;
            this.settings.options.targetClass = handler.getClass();
            this.settings.options.factoryClass = factory != null ? factory.getClass() : null;
            return this.settings;
        }

        /**
         * Same as build with a null factory, so getFactory returns null and factoryClass stays
         * null.
         */
        public final FieldSearchSettings buildSimple(TargetMatcher handler, List<String> names, int level) {
            return this.build(handler, null, names, level);
        }
    }

    /**
     * The fields are private, but Builder and FieldSearchSettings write them directly as members
     * of the same outer class. Defaults: minDepth, maxDepth, minLevel and limit are -1; floor and
     * maxLevel are Integer.MAX_VALUE; enabled is true.
     */
    static final class Options {
        private int level;
        private List<String> names;
        private int minDepth = -1;
        private int maxDepth = -1;
        private int minLevel = -1;
        private int limit = -1;
        private int floor = Integer.MAX_VALUE;
        private int maxLevel = Integer.MAX_VALUE;
        private boolean enabled = true;
        private Object tag;
        private Class targetClass;
        private Class factoryClass;
        private Class handlerClass;

        /**
         * Requires the exact same class, not instanceof, and compares every field with the tag
         * check last.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other != null && this.getClass() == other.getClass()) {
                Options that = (Options) other;
                if (this.level != that.level) {
                    return false;
                }
                if (this.minDepth != that.minDepth) {
                    return false;
                }
                if (this.maxDepth != that.maxDepth) {
                    return false;
                }
                if (this.minLevel != that.minLevel) {
                    return false;
                }
                if (this.limit != that.limit) {
                    return false;
                }
                if (this.floor != that.floor) {
                    return false;
                }
                if (this.maxLevel != that.maxLevel) {
                    return false;
                }
                if (this.enabled != that.enabled) {
                    return false;
                }
                if (this.handlerClass != null ? !this.handlerClass.equals(that.handlerClass) : that.handlerClass != null) {
                    return false;
                }
                if (this.targetClass != null ? !this.targetClass.equals(that.targetClass) : that.targetClass != null) {
                    return false;
                }
                if (this.factoryClass != null ? !this.factoryClass.equals(that.factoryClass) : that.factoryClass != null) {
                    return false;
                }
                if (this.names != null ? !this.names.equals(that.names) : that.names != null) {
                    return false;
                }
                // A non-null tag decides the result through its own equals; otherwise the two are
                // equal only when the other tag is also null.
                if (this.tag != null) {
                    return this.tag.equals(that.tag);
                }
                if (that.tag == null) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Folds the same fields that equals compares using the multiply-by-31 scheme, so equal
         * Options give equal hashes. Null references add 0, and enabled adds 1 or 0.
         */
        @Override
        public final int hashCode() {
            int result = this.handlerClass != null ? this.handlerClass.hashCode() : 0;
            result = result * 31 + (this.targetClass != null ? this.targetClass.hashCode() : 0);
            result = result * 31 + (this.factoryClass != null ? this.factoryClass.hashCode() : 0);
            result = result * 31 + (this.names != null ? this.names.hashCode() : 0);
            result = result * 31 + this.level;
            result = result * 31 + this.minDepth;
            result = result * 31 + this.maxDepth;
            result = result * 31 + this.minLevel;
            result = result * 31 + this.limit;
            result = result * 31 + this.floor;
            result = result * 31 + this.maxLevel;
            result = result * 31 + (this.enabled ? 1 : 0);
            result = result * 31 + (this.tag != null ? this.tag.hashCode() : 0);
            return result;
        }
    }
}
