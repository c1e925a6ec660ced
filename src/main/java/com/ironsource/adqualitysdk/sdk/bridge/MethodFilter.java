/*
 * Builds a method-matching filter and lets callers configure it either directly or through
 * string-named actions. The filter carries a return type, an exact-return flag, an ordered list of
 * parameter types and a modifier mask, plus the superclass-search and modifier fields it inherits
 * from BaseConfig. Builder holds one MethodFilter and mutates it in place, and build hands that
 * same object out. invoke turns an action name and an argument list into one of the builder calls.
 * The result is either the builder, so calls can chain, or the built filter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class MethodFilter extends BaseConfig {

    private Class returnType;
    /**
     * Defaults to true through reset; false lets a matcher accept related return types instead of
     * only an identical one.
     */
    private boolean  exactReturn;
    /**
     * Ordered, so position matters to a matcher; the getter returns this live list rather than a
     * copy.
     */
    private List<Class> paramTypes;
    private int modifierMask;

    public MethodFilter() {
        // The list must exist before reset runs, because reset clears it and would otherwise throw
        // NullPointerException.
        paramTypes = new ArrayList<>();
        reset();
    }

    public final int getModifierMask() {
        return modifierMask;
    }
    public final boolean isExactReturn() {
        return exactReturn;
    }
    public final List<Class> getParamTypes() {
        return paramTypes;
    }
    public final Class getReturnType() {
        return returnType;
    }

    @Override
    protected final void reset() {
        // The inherited state is restored first, then the method-specific fields. The list is
        // cleared rather than replaced, so a list obtained earlier from getParamTypes stays
        // attached and is seen as empty.
        super.reset();
        returnType = null;
        modifierMask = 0;
        exactReturn = true;
        paramTypes.clear();
    }

    public final void setReturnType(Class returnType) {
        this.returnType = returnType;
    }

    public static final class Builder extends BaseConfig.Builder implements Invocable {
        private static char[] cipherChars = {};
        private static long cipherKey = 6194412276072220808L;
        /**
         * The builder never copies this object: build returns it directly, so any builder call
         * made after build still changes the filter already handed out.
         */
        private MethodFilter filter;

        public Builder() {
            filter = new MethodFilter();
        }

        public final Builder setReturnType(Class returnType) {
            filter.returnType = returnType;
            return this;
        }

        private Builder setExactReturn(boolean exactReturn) {
            filter.exactReturn = exactReturn;
            return this;
        }

        private Builder setFlags(boolean searchSuperclasses, int superclassDepth) {
            filter.searchSuperclasses = searchSuperclasses;
            filter.superclassDepth = superclassDepth;
            return this;
        }

        public final Builder setExcludedModifiers(int mask) {
            // Masks accumulate by OR, so passing 0x1 and then 0x8 leaves 0x9 set; a later call
            // cannot clear bits.
            filter.excludedModifiers |= mask;
            return this;
        }

        public final Builder setIncludedModifiers(int mask) {
            filter.includedModifiers |= mask;
            return this;
        }

        private Builder setModifierMask(int modifierMask) {
            // Unlike the included and excluded masks, this replaces the previous value outright.
            filter.modifierMask = modifierMask;
            return this;
        }

        private Builder addParamType(Class paramType) {
            filter.paramTypes.add(paramType);
            return this;
        }

        private Builder resetFilter() {
            // Restores defaults on the same instance, so a filter already returned by build is
            // emptied too.
            filter.reset();
            return this;
        }

        public final MethodFilter build() {
            return filter;
        }

        /**
         * Each output character i is cipherChars[offset + i] XOR (i * cipherKey) XOR seed, cut to
         * its low 16 bits by the char cast. The loop counter is a shared static field, so the lock
         * keeps two concurrent calls from advancing each other's index.
         */
        private static String decodeString(char seed, int length, int offset) {
            String result;
            synchronized (DecoderState.lock) {
                char[] chars = new char[length];
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    chars[DecoderState.index] = (char) (cipherChars[DecoderState.index + offset] ^ DecoderState.index * cipherKey ^ seed);
                    DecoderState.index++;
                }
                result = new String(chars);
            }
            return result;
        }

        @Override
        public final Object invoke(String action, List<Object> args, CallContext context) {
            // Actions are matched by hash first, then against the decoded name.
            int target;
            // The result is an operation number from 0 to 8, or -1. A hash hit alone is not
            // enough, because another string can share the hash, so each case also requires equals
            // against the decoded name.
            switch (action.hashCode()) {
                case -1347544616: {
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    target = action.equals(decodeString((char) (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)), 19 - (actionKeyTimeout < 0L ? -1 : (actionKeyTimeout == 0L ? 0 : 1)), 23 - View.MeasureSpec.getSize(0)).intern()) ? 2 : -1;
                    break;
                }
                case -923635536:
                    target = action.equals(decodeString((char) (TextUtils.indexOf("", '0', 0, 0) + 1), TextUtils.getTrimmedLength("") + 13, TextUtils.indexOf("", "")).intern()) ? 0 : -1;
                    break;
                case -216533736: {
                    long uptime = SystemClock.uptimeMillis();
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    target = action.equals(decodeString((char) (5093 - (uptime < 0L ? -1 : (uptime == 0L ? 0 : 1))), 10 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)), 12 - ImageFormat.getBitsPerPixel(0)).intern()) ? 1 : -1;
                    break;
                }
                case 94094958: {
                    char seed = (char) View.resolveSize(0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    target = action.equals(decodeString(seed, 6 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)), TextUtils.lastIndexOf("", '0', 0) + 122).intern()) ? 8 : -1;
                    break;
                }
                case 108404047:
                    target = action.equals(decodeString((char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 60477), 5 - Color.blue(0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 116).intern()) ? 7 : -1;
                    break;
                case 387034026:
                    target = action.equals(decodeString((char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 50658), android.os.Process.getGidForName("") + 19, 83 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern()) ? 5 : -1;
                    break;
                case 391966482:
                    target = action.equals(decodeString((char) (Color.argb(0, 0, 0, 0) + 58942), 21 - TextUtils.getTrimmedLength(""), TextUtils.indexOf("", "", 0, 0) + 41).intern()) ? 3 : -1;
                    break;
                case 1067445448:
                    target = action.equals(decodeString((char) (AndroidCharacter.getMirror('0') + 9842), 15 - (android.os.Process.myPid() >> 22), 101 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()) ? 6 : -1;
                    break;
                case 1423210564: {
                    char seed = (char) (android.os.Process.myPid() >> 22);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    target = action.equals(decodeString(seed, 22 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)), (ViewConfiguration.getEdgeSlop() >> 16) + 62).intern()) ? 4 : -1;
                    break;
                }
                default:
                    target = -1;
                    break;
            }
            // Arguments are read by position from args. The Boolean and Integer values are unboxed
            // into primitive parameters, so they must not be null.
            switch (target) {
                case 0:
                    return setReturnType(getArg(args, 0, Class.class));
                case 1:
                    return setModifierMask(getArg(args, 0, Integer.class));
                case 2:
                    return setExactReturn(getArg(args, 0, Boolean.class));
                case 3:
                    return setExcludedModifiers(getArg(args, 0, Integer.class));
                case 4:
                    return setIncludedModifiers(getArg(args, 0, Integer.class));
                case 5:
                    // With only one argument, -1 is passed as the superclass depth.
                    return setFlags(getArg(args, 0, Boolean.class), args.size() > 1 ? getArg(args, 1, Integer.class) : -1);
                case 6:
                    return addParamType(getArg(args, 0, Class.class));
                case 7:
                    return resetFilter();
                case 8:
                    return build();
            }
            // Unrecognised actions, including hash hits whose name does not match, end here and
            // yield null instead of throwing.
            return null;
        }
    }
}
