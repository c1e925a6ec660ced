/*
 * Holds the settings of one field lookup (a target class, a limit, an enabled flag, excluded and
 * included class lists and an index) on top of the modifier and superclass options inherited from
 * BaseConfig. A nested Builder fills a single FieldConfig instance through private setters.
 * Callers reach those setters by name through invoke, which maps a method name to a setter and
 * returns the builder so calls can be chained. build hands back that same instance rather than a
 * copy, so later setter calls keep changing the returned object, and resetConfig restores its
 * defaults in place. Static string decoders in the builder produce the names that invoke compares
 * against.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class FieldConfig extends BaseConfig {
    private Class targetClass;
    /**
     * Set to 0 by reset; setLimit is the only builder method that changes it, since
     * setEnabledAndLimit writes the inherited superclassDepth instead.
     */
    private int limit;
    private boolean enabled;
    /**
     * Created once in the constructor and kept for the object's lifetime: reset clears it rather
     * than replacing it, so a list obtained from getExcludedClasses before a reset is emptied as
     * well.
     */
    private List<Class> excludedClasses;
    /**
     * Unlike excludedClasses, reset sets this to null, and setIncludedClasses stores the caller's
     * list reference as given, so getIncludedClasses can return null or a list the caller still
     * shares.
     */
    private List<Class> includedClasses;
    /**
     * Set to -1 by reset; setIndex stores any int without a range check.
     */
    private int index;

    public FieldConfig() {
        // The list must exist before reset runs, because reset calls clear on it and a null field
        // would throw NullPointerException.
        this.excludedClasses = new ArrayList();
        this.reset();
    }

    public final int getIndex() {
        return this.index;
    }

    public final Class getTargetClass() {
        return this.targetClass;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final List<Class> getIncludedClasses() {
        return this.includedClasses;
    }

    /**
     * Returns the live list, so classes the builder adds after this call are visible through the
     * returned reference.
     */
    public final List<Class> getExcludedClasses() {
        return this.excludedClasses;
    }

    public final int getLimit() {
        return this.limit;
    }

    @Override
    protected final void reset() {
        // The inherited settings are reset first. After that the defaults are no target class,
        // limit 0, enabled true, an emptied excluded list, no included list and index -1.
        super.reset();
        this.targetClass = null;
        this.limit = 0;
        this.enabled = true;
        this.excludedClasses.clear();
        this.includedClasses = null;
        this.index = -1;
    }

    /**
     * Every setter is private and is reached from invoke by name; each one writes into the held
     * config and returns this builder.
     */
    public static final class Builder extends BaseConfig.Builder implements Invocable {
        private static int flowState = 1;
        private static int flowIndex;
        private static short[] chainShorts;
        private static long chunkKey = 2628301767256185715L;
        private static int chainOffset = -876787348;
        private static int charBase = -698738715;
        private static int lengthBase = 109;
        private static byte[] chainBytes = {};
        /**
         * The one object every setter writes into; no new instance is created afterwards, so one
         * builder yields one config.
         */
        private FieldConfig config = new FieldConfig();

        public Builder() {
        }

        /**
         * Resets the held config in place rather than allocating a new one, so a config already
         * returned by build is reset too.
         */
        private Builder resetConfig() {
            int step = flowIndex + 85;
            flowState = step % 128;
            if (step % 2 == 0) {
                this.config.reset();
                int trap = 40 / 0;
            } else {
                this.config.reset();
            }
            int next = flowIndex + 73;
            flowState = next % 128;
            if (next % 2 == 0) {
                int trap = 62 / 0;
            }
            return this;
        }

        /**
         * ORs the given bits into the inherited excludedModifiers, so repeated calls accumulate:
         * 0x8 followed by 0x2 leaves 0xA, and no setter here clears a bit.
         */
        private Builder addFlags(int flag) {
            int step = flowIndex + 61;
            flowState = step % 128;
            int parity = step % 2;
            BaseConfig target = this.config;
            target.excludedModifiers = flag | target.excludedModifiers;
            return this;
        }

        private Builder setIndex(int index) {
            int step = flowIndex + 57;
            flowState = step % 128;
            int parity = step % 2;
            this.config.index = index;
            int next = flowIndex + 65;
            flowState = next % 128;
            int nextParity = next % 2;
            return this;
        }

        private FieldConfig build() {
            int step = flowIndex + 15;
            int state = flowState = step % 128;
            int parity = step % 2;
            FieldConfig result = this.config;
            int next = state + 107;
            flowIndex = next % 128;
            if (next % 2 != 0) {
                int trap = 31 / 0;
            }
            return result;
        }

        /**
         * Works like addFlags but on includedModifiers: each call ORs more required bits in, so
         * 0x1 after 0x8 yields 0x9.
         */
        private Builder addMask(int mask) {
            int step = flowState + 15;
            flowIndex = step % 128;
            int parity = step % 2;
            BaseConfig target = this.config;
            target.includedModifiers = mask | target.includedModifiers;
            int next = flowState + 13;
            flowIndex = next % 128;
            int nextParity = next % 2;
            return this;
        }

        /**
         * Stores the class as given; null is accepted and matches the reset state.
         */
        private Builder setTargetClass(Class targetClass) {
            int step = flowIndex + 117;
            flowState = step % 128;
            if (step % 2 == 0) {
                this.config.targetClass = targetClass;
                throw null;
            }
            this.config.targetClass = targetClass;
            return this;
        }

        private Builder setIncludedClasses(List<Class> includedClasses) {
            int step = flowIndex + 51;
            flowState = step % 128;
            int parity = step % 2;
            this.config.includedClasses = includedClasses;
            int next = flowState + 69;
            flowIndex = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * The boolean is stored as the inherited searchSuperclasses flag and the int as
         * superclassDepth; the enabled and limit fields of FieldConfig are left unchanged.
         */
        private Builder setEnabledAndLimit(boolean isEnabled, int limit) {
            int step = flowIndex + 23;
            flowState = step % 128;
            if (step % 2 == 0) {
                this.config.searchSuperclasses = isEnabled;
                this.config.superclassDepth = limit;
                throw null;
            }
            this.config.searchSuperclasses = isEnabled;
            this.config.superclassDepth = limit;
            int next = flowState + 83;
            flowIndex = next % 128;
            if (next % 2 != 0) {
                ((Builder) null).superHashCode();
                throw null;
            }
            return this;
        }

        // Decodes an obfuscated string from the chained byte/short table.
        private static String decryptString(int start, byte key, short delta, int charSeed, int lengthOffset) {
            // Produces its text as a running sum. The first char is charSeed plus charBase, and
            // each later char is the previous char plus the table entry offset by delta and XORed
            // with key.
            String result;
            // Every intermediate value lives in static fields of ChainDecoderState, so the lock
            // stops two concurrent decodes from overwriting each other's position and previous
            // char.
            synchronized (ChainDecoderState.lock) {
                StringBuilder builder = new StringBuilder();
                int base = lengthBase;
                int length = lengthOffset + base;
                // A total of -1 means the length is stored in the table itself: with lengthBase
                // 109, a lengthOffset of -110 gives 109 - 110 = -1 and takes this path.
                boolean readLength = length == -1;

                if (readLength) {
                    byte[] bytes = chainBytes;
                    if (bytes != null) {
                        // Uses the byte table when it is present and falls back to the short
                        // table; the stored value is shifted by lengthBase just like the
                        // argument-based length.
                        length = (byte) (bytes[chainOffset + start] + base);
                    } else {
                        length = (short) (chainShorts[chainOffset + start] + base);
                    }
                }

                // A length of zero or less skips the loop and yields an empty string.
                if (length > 0) {
                    // The run covers length - 1 entries, starting just after the length slot when
                    // one was read, and is consumed from its last entry down to its first.
                    ChainDecoderState.position = start + length - 2 + chainOffset + (readLength ? 1 : 0);
                    ChainDecoderState.key = key;
                    ChainDecoderState.current = (char) (charSeed + charBase);
                    builder.append(ChainDecoderState.current);
                    ChainDecoderState.previous = ChainDecoderState.current;

                    // The counter starts at 1 because the seed char already supplies the first of
                    // the length chars.
                    for (ChainDecoderState.counter = 1; ChainDecoderState.counter < length; ChainDecoderState.counter++) {
                        byte[] bytes = chainBytes;
                        if (bytes != null) {
                            byte value = bytes[ChainDecoderState.position--];
                            ChainDecoderState.current = (char) (ChainDecoderState.previous
                                    + ((byte) (value + delta) ^ ChainDecoderState.key));
                        } else {
                            short value = chainShorts[ChainDecoderState.position--];
                            ChainDecoderState.current = (char) (ChainDecoderState.previous
                                    + ((short) (value + delta) ^ ChainDecoderState.key));
                        }

                        builder.append(ChainDecoderState.current);
                        ChainDecoderState.previous = ChainDecoderState.current;
                    }
                }

                result = builder.toString();
            }
            return result;
        }

        private Builder addExcludedClass(Class excludedClass) {
            int step = flowState + 75;
            flowIndex = step % 128;
            int parity = step % 2;
            this.config.excludedClasses.add(excludedClass);
            int next = flowState + 41;
            flowIndex = next % 128;
            int nextParity = next % 2;
            return this;
        }

        private Builder setEnabled(boolean enabled) {
            int step = flowState + 53;
            flowIndex = step % 128;
            int parity = step % 2;
            this.config.enabled = enabled;
            int next = flowState + 59;
            flowIndex = next % 128;
            int nextParity = next % 2;
            return this;
        }

        private Builder setLimit(int limit) {
            int step = flowIndex + 81;
            flowState = step % 128;
            int parity = step % 2;
            this.config.limit = limit;
            int next = flowState + 29;
            flowIndex = next % 128;
            int nextParity = next % 2;
            return this;
        }

        // Decodes an obfuscated string using the chunk key.
        private static String decryptWithKey(String encData, int keyOffset) {
            // Converts the input to a char array for decodeChunk, keeping a null input as null.
            char[] chars = encData != null ? encData.toCharArray() : null;

            // index and offset are static fields of ChunkDecoderState, so concurrent decodes must
            // not interleave here.
            synchronized (ChunkDecoderState.lock) {
                char[] decoded = ChunkDecoderState.decodeChunk(chunkKey, chars, keyOffset);
                // Indices 0 to 3 act as the key, so decoding starts at 4. Each char at i is XORed
                // with decoded[i % 4] and with (i - 4) * chunkKey; for example index 5 uses
                // decoded[1] and 1 * chunkKey, and the char cast keeps only the low 16 bits of the
                // long result.
                ChunkDecoderState.index = 4;

                while (ChunkDecoderState.index < decoded.length) {
                    ChunkDecoderState.offset = ChunkDecoderState.index - 4;
                    decoded[ChunkDecoderState.index] = (char) (int) (decoded[ChunkDecoderState.index]
                            ^ decoded[ChunkDecoderState.index % 4] ^ ChunkDecoderState.offset * chunkKey);
                    ChunkDecoderState.index++;
                }

                // Drops the four key chars; a decoded array shorter than four gives a negative
                // count, which makes the String constructor throw.
                String result = new String(decoded, 4, decoded.length - 4);
                return result;
            }
        }

        /**
         * Dispatches in two stages. The first switch turns the name into a selector, first by
         * hashCode and then by an exact equals against a decoded name, so a colliding hash is
         * rejected. The second switch calls the matching setter with arguments read by position
         * and type. An unknown name, or a known hash with different text, yields selector -1 and a
         * null result; every other path returns this builder or, for build, the config.
         */
        @Override
        public final Object invoke(String methodName, List<Object> args, CallContext context) {

            // Every branch of the second switch returns, so the loop body runs once.
            while (true) {
                int hashCode = methodName.hashCode();
                // Starts at 4, and case 200590504 breaks without overwriting it, so a match there
                // calls setEnabled; every other case assigns its own selector.
                int selector = 4;
                // Passed as the second argument of setEnabledAndLimit when the caller supplies a
                // single argument.
                int defaultLimit = -1;
                switch (hashCode) {
                    // The hash only narrows the candidates; the equals against the decoded name
                    // confirms the match before addExcludedClass (selector 8) is chosen.
                    case -2020212392: {
                        int start = 876787390 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        byte key = (byte) TextUtils.getOffsetAfter("", 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        if (methodName.equals(decryptString(start, key,
                                (short) (-22 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                698738812 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                TextUtils.getOffsetAfter("", 0) - 110).intern())) {
                            int step = flowState + 83;
                            flowIndex = step % 128;
                            selector = 8;
                            break;
                        }
                        selector = -1;
                        break;
                    }
                    // Selector 3 leads to setLimit.
                    case -600792781:
                        if (methodName.equals(decryptWithKey("",
                                1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                            selector = 3;
                            break;
                        }
                        selector = -1;
                        break;
                    // Selector 10 leads to build, which returns the config instead of the builder.
                    case 94094958:
                        if (methodName.equals(decryptWithKey("",
                                49 - AndroidCharacter.getMirror('0')).intern())) {
                            int step = flowIndex + 125;
                            flowState = step % 128;
                            int parity = step % 2;
                            selector = 10;
                            break;
                        }
                        selector = -1;
                        break;
                    // Selector 9 leads to resetConfig.
                    case 108404047: {
                        int start = View.resolveSizeAndState(0, 0, 0) + 876787411;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (methodName.equals(decryptString(start,
                                (byte) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 101),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 698738829,
                                -110 - View.resolveSize(0, 0)).intern())) {
                            selector = 9;
                            break;
                        }
                        selector = -1;
                        break;
                    }
                    // Selector 2 leads to setIndex.
                    case 132643084: {
                        int start = (ViewConfiguration.getEdgeSlop() >> 16) + 876787348;
                        byte key = (byte) Color.red(0);
                        short delta = (short) (Color.rgb(0, 0, 0) + 16777146);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (methodName.equals(decryptString(start, key, delta,
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 698738830,
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) - 110).intern())) {
                            int step = flowState + 117;
                            flowIndex = step % 128;
                            selector = 2;
                            break;
                        }
                        selector = -1;
                        break;
                    }
                    case 200590504: {
                        float length = PointF.length(0.0F, 0.0F);
                        if (methodName.equals(decryptWithKey("",
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1).intern())) {
                            int step = flowIndex + 43;
                            flowState = step % 128;
                            int parity = step % 2;
                            break;
                        }
                        selector = -1;
                        break;
                    }
                    // Selector 7 leads to setEnabledAndLimit.
                    case 387034026:
                        if (methodName.equals(decryptWithKey("",
                                1 - Drawable.resolveOpacity(0, 0)).intern())) {
                            selector = 7;
                            break;
                        }
                        selector = -1;
                        break;
                    // The same check written inverted: a mismatch sets -1, and a match sets
                    // selector 5, which calls addFlags.
                    case 391966482:
                        if (!methodName.equals(decryptWithKey("",
                                -(byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                            selector = -1;
                            break;
                        }
                        selector = 5;
                        break;
                    // Selector 0 leads to setTargetClass.
                    case 393987200: {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (methodName.equals(decryptWithKey("",
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1).intern())) {
                            selector = 0;
                            break;
                        }
                        selector = -1;
                        break;
                    }
                    // Selector 6 leads to addMask.
                    case 1423210564: {
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (methodName.equals(decryptString(
                                (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 876787368,
                                (byte) (KeyEvent.getMaxKeyCode() >> 16),
                                (short) (Drawable.resolveOpacity(0, 0) - 82),
                                TextUtils.indexOf("", "", 0, 0) + 698738812,
                                Color.argb(0, 0, 0, 0) - 110).intern())) {
                            int step = flowIndex + 1;
                            flowState = step % 128;
                            int parity = step % 2;
                            selector = 6;
                            break;
                        }
                        selector = -1;
                        break;
                    }
                    // Selector 1 leads to setIncludedClasses.
                    case 1773646829:
                        if (methodName.equals(decryptWithKey("",
                                1 - View.combineMeasuredStates(0, 0)).intern())) {
                            int step = flowIndex + 27;
                            flowState = step % 128;
                            selector = 1;
                            break;
                        }
                        selector = -1;
                        break;
                    // A hash outside this table cannot name any setter, so it goes straight to -1
                    // and invoke returns null.
                    default:
                        selector = -1;
                        break;
                }

                switch (selector) {
                    case 0:
                        // Every selector except 9 and 10 reads position 0, so the argument list
                        // needs at least one entry for those calls.
                        return this.setTargetClass(getArg(args, 0, Class.class));
                    case 1:
                        return this.setIncludedClasses(getArg(args, 0, List.class));
                    case 2:
                        return this.setIndex(getArg(args, 0, Integer.class).intValue());
                    case 3:
                        return this.setLimit(getArg(args, 0, Integer.class).intValue());
                    case 4:
                        return this.setEnabled(getArg(args, 0, Boolean.class).booleanValue());
                    case 5:
                        return this.addFlags(getArg(args, 0, Integer.class).intValue());
                    case 6:
                        return this.addMask(getArg(args, 0, Integer.class).intValue());
                    case 7:
                        return this.setEnabledAndLimit(getArg(args, 0, Boolean.class).booleanValue(),
                                args.size() > 1 ? getArg(args, 1, Integer.class).intValue() : defaultLimit);
                    case 8:
                        return this.addExcludedClass(getArg(args, 0, Class.class));
                    case 9:
                        // Neither this nor build reads an argument, so an empty list works for
                        // both.
                        return this.resetConfig();
                    case 10:
                        return this.build();
                    default:
                        return null;
                }
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
