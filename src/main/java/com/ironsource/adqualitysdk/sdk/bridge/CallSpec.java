/*
 * Builds a CallSpec step by step from script calls. CallHandler receives member names through
 * invoke, maps each name to an action and either applies one setting (returning itself so calls
 * can chain) or finishes and returns the CallSpec. Settings go to two places: search options go to
 * a FieldSearchSettings.Builder, and type or predicate checks go to a ParamMatcher.Builder. After
 * the finishing call, resolve combines a target with the stored names and index, and getMatcher
 * returns the matcher.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * Its fields are filled in by CallHandler, which as a nested class can assign them directly.
 */
public class CallSpec {
    private List<String> names;
    private int index;
    private FieldSearchSettings.Builder resolverConfig;
    private ParamMatcher matcher;

    /**
     * Each call passes the target together with the names list and index given to CallHandler's
     * constructor into the builder that the handler configured.
     */
    public final FieldSearchSettings resolve(FieldSearchSettings.TargetMatcher target) {
        return this.resolverConfig.buildSimple(target, this.names, this.index);
    }

    public final ParamMatcher getMatcher() {
        // Stays null until the handler's finishing action has run buildSpec.
        return this.matcher;
    }

    /**
     * Wraps one CallSpec and one ParamMatcher.Builder; invoke returns this for setters, the
     * CallSpec for the finishing name, and null for unrecognized names.
     */
    public static final class CallHandler extends BaseFunction implements Invocable {
        private CallSpec spec = new CallSpec();
        private ParamMatcher.Builder matcherBuilder;

        /**
         * The names list is stored by reference, and each handler gets a fresh resolver builder
         * and matcher builder.
         */
        public CallHandler(List<String> names, int index) {
            this.spec.resolverConfig = new FieldSearchSettings.Builder();
            this.spec.names = names;
            this.spec.index = index;
            this.matcherBuilder = new ParamMatcher.Builder();
        }

        /**
         * Stores the built matcher in the spec and returns that same spec object. Because the
         * matcher builder returns its single instance, later setter calls on this handler still
         * change the spec and matcher already handed out.
         */
        private CallSpec buildSpec() {
            int cv = tick + 59;
            cursor = cv % 128;
            this.spec.matcher = this.matcherBuilder.build();
            CallSpec result = this.spec;
            int next = cursor + 23;
            tick = next % 128;
            // The counter parity decides whether this call fails.
            if (next % 2 != 0) {
                throw null;
            }
            return result;
        }

        @Override
        public final Object invoke(String name, List<Object> args, CallContext context) {
            // Maps the requested member name to an action index.
            int built = 12;
            // The hash code only picks a candidate, and each case confirms it with equals. A name
            // whose hash collides with a case but is a different string gets -1, just like an
            // unknown name.
            switch (name.hashCode()) {
                case -1930334554: {
                    if (name.equals(decodeLiteral(127 - Color.green(0), null, null, "").intern())) {
                        built = 7;
                        break;
                    }
                    built = -1;
                    break;
                }
                case -1826216039: {
                    if (name.equals(decryptString(new int[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 10).intern())) {
                        break;
                    }
                    built = -1;
                    break;
                }
                case -994397843: {
                    if (name.equals(decodeLiteral(TextUtils.lastIndexOf("", '0', 0) + 128, null, null, "").intern())) {
                        int cv = tick + 57;
                        cursor = cv % 128;
                        cv = cv % 2;
                        built = 6;
                        break;
                    }
                    built = -1;
                    break;
                }
                case -941967812: {
                    if (name.equals(decryptString(new int[]{}, View.combineMeasuredStates(0, 0) + 18).intern())) {
                        built = 3;
                        break;
                    }
                    built = -1;
                    break;
                }
                case -770599694: {
                    if (name.equals(decryptString(new int[]{}, Color.alpha(0) + 19).intern())) {
                        built = 0;
                        break;
                    }
                    built = -1;
                    break;
                }
                case -235079533: {
                    if (name.equals(decodeLiteral((ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null, null, "").intern())) {
                        built = 10;
                        break;
                    }
                    built = -1;
                    break;
                }
                case -213689933: {
                    long elapsedCpuTime = Process.getElapsedCpuTime();
                    if (name.equals(decryptString(new int[]{}, 24 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                        built = 5;
                        break;
                    }
                    built = -1;
                    break;
                }
                case 94094958: {
                    if (name.equals(decryptString(new int[]{}, -16777211 - Color.rgb(0, 0, 0)).intern())) {
                        built = 15;
                        break;
                    }
                    built = -1;
                    break;
                }
                case 841006591: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(decryptString(new int[]{}, 26 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                        int cv = tick;
                        int cv1 = cv + 43;
                        cursor = cv1 % 128;
                        // The action chosen here depends on the counter: an odd sum selects 8
                        // (setMaxDepth), while an even sum selects 43, which has no case below, so
                        // invoke returns null.
                        built = cv1 % 2 == 0 ? 43 : 8;
                        cv = cv + 71;
                        cursor = cv % 128;
                        break;
                    }
                    built = -1;
                    break;
                }
                case 902024524: {
                    if (name.equals(decryptString(new int[]{}, Color.green(0) + 10).intern())) {
                        int cv = tick + 105;
                        cursor = cv % 128;
                        cv = cv % 2;
                        built = 13;
                        break;
                    }
                    built = -1;
                    break;
                }
                case 923334616: {
                    if (name.equals(decodeLiteral(Color.red(0) + 127, null, null, "").intern())) {
                        int cv = tick + 51;
                        cursor = cv % 128;
                        cv = cv % 2;
                        built = 14;
                        break;
                    }
                    built = -1;
                    break;
                }
                case 1080975014: {
                    float length = PointF.length(0.0f, 0.0f);
                    if (name.equals(decodeLiteral(127 - (length > 0.0f ? 1 : length == 0.0f ? 0 : -1), null, null, "").intern())) {
                        built = 9;
                        break;
                    }
                    built = -1;
                    break;
                }
                case 1083215325: {
                    if (name.equals(decodeLiteral((byte) KeyEvent.getModifierMetaStateMask() + 128, null, null, "").intern())) {
                        built = 11;
                        break;
                    }
                    built = -1;
                    break;
                }
                case 1202614773: {
                    if (name.equals(decryptString(new int[]{}, 21 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                        built = 2;
                        break;
                    }
                    built = -1;
                    break;
                }
                case 1689765750: {
                    if (name.equals(decryptString(new int[]{}, (Process.myPid() >> 22) + 28).intern())) {
                        built = 4;
                        break;
                    }
                    built = -1;
                    break;
                }
                case 1766229249: {
                    if (name.equals(decryptString(new int[]{}, 26 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        built = 1;
                        break;
                    }
                    built = -1;
                    break;
                }
                default: {
                    // Any name without a known hash maps to -1, which the second switch ignores.
                    built = -1;
                    break;
                }
            }
            switch (built) {
                default: {
                    // This covers -1 and any other unhandled number; control falls out of the
                    // switch to the final return null.
                    break;
                }
                case 15: {
                    // The finishing action: it builds the matcher and returns the CallSpec rather
                    // than the handler.
                    return this.buildSpec();
                }
                case 14: {
                    // The same ScriptFunction is used in two places: as the matcher's predicate
                    // and as the resolver builder's tag.
                    ScriptFunction function = CallHandler.getArg(args, 0, ScriptFunction.class);
                    this.matcherBuilder.predicate(function);
                    this.spec.resolverConfig.setTag(function);
                    return this;
                }
                case 13: {
                    // The instanceOf, exactType and assignableTo actions all replace the single
                    // type matcher held by the builder, so only the last one called takes effect.
                    this.matcherBuilder.instanceOf(CallHandler.getArg(args, 0, Class.class));
                    return this;
                }
                case 12: {
                    this.matcherBuilder.exactType(CallHandler.getArg(args, 0, Class.class));
                    return this;
                }
                case 11: {
                    this.matcherBuilder.assignableTo(CallHandler.getArg(args, 0, Class.class));
                    return this;
                }
                case 10: {
                    // The Boolean and Integer setters unbox their argument through getArg, so the
                    // argument at index 0 must have that type.
                    this.spec.resolverConfig.setEnabled(CallHandler.getArg(args, 0, Boolean.class));
                    return this;
                }
                case 9: {
                    this.spec.resolverConfig.setLevelFlag(CallHandler.getArg(args, 0, Boolean.class));
                    return this;
                }
                case 8: {
                    this.spec.resolverConfig.setMaxDepth(CallHandler.getArg(args, 0, Integer.class));
                    return this;
                }
                case 7: {
                    this.spec.resolverConfig.setMinLevelFlag(CallHandler.getArg(args, 0, Boolean.class));
                    return this;
                }
                case 6: {
                    this.spec.resolverConfig.setMinLevel(CallHandler.getArg(args, 0, Integer.class));
                    return this;
                }
                case 5: {
                    this.spec.resolverConfig.setLimitFlag(CallHandler.getArg(args, 0, Boolean.class));
                    return this;
                }
                case 4: {
                    this.spec.resolverConfig.setLevel(CallHandler.getArg(args, 0, Integer.class));
                    return this;
                }
                case 3: {
                    this.spec.resolverConfig.setFloor(CallHandler.getArg(args, 0, Integer.class));
                    return this;
                }
                case 2: {
                    this.spec.resolverConfig.setMaxDepthFlag(CallHandler.getArg(args, 0, Boolean.class));
                    return this;
                }
                case 1: {
                    this.spec.resolverConfig.setLimit(CallHandler.getArg(args, 0, Integer.class));
                    int cv = tick + 87;
                    cursor = cv % 128;
                    if (cv % 2 == 0) {
                        ((CallHandler) null).superHashCode();
                        throw null;
                    }
                    return this;
                }
                case 0: {
                    this.spec.resolverConfig.setMinDepth(CallHandler.getArg(args, 0, Integer.class));
                    return this;
                }
            }
            // Unrecognized names end up here and give null instead of throwing.
            return null;
        }

        /**
         * Static counters updated by invoke and buildSpec; they are shared by every handler.
         */
        private static int tick = 0;
        private static int cursor = 1;
        /**
         * Key material for decryptString and a character table plus offset for decodeLiteral; the
         * three flags choose which input decodeLiteral reads.
         */
        private static int[] cipherKey = {};
        private static boolean decodeFromChars = true;
        private static boolean decodeFromBytes = true;
        private static char[] charTable = {};
        private static int inputOffset = 173;

        // Decodes a literal by reading the source backwards through the shared character table.
        private static String decodeLiteral(int index, String suffix, int[] body, String prefix) {
            try {
                byte[] chunks = (byte[]) (prefix != null ? prefix.getBytes("") : prefix);
                char[] chars = (char[]) (suffix != null ? suffix.toCharArray() : suffix);
                String result;
                // LiteralDecodeState keeps length and position in static fields, so all callers
                // must hold this lock or their loops would disturb each other.
                synchronized (LiteralDecodeState.lock) {
                    char[] table = charTable;
                    int offset = inputOffset;
                    if (decodeFromBytes) {
                        char[] out = new char[LiteralDecodeState.length = chunks.length];
                        LiteralDecodeState.position = 0;
                        while (LiteralDecodeState.position < LiteralDecodeState.length) {
                            out[LiteralDecodeState.position] = (char) (table[chunks[LiteralDecodeState.length - 1 - LiteralDecodeState.position] + index] - offset);
                            LiteralDecodeState.position++;
                        }
                        return new String(out);
                    }
                    if (decodeFromChars) {
                        char[] out = new char[LiteralDecodeState.length = chars.length];
                        LiteralDecodeState.position = 0;
                        while (LiteralDecodeState.position < LiteralDecodeState.length) {
                            out[LiteralDecodeState.position] = (char) (table[chars[LiteralDecodeState.length - 1 - LiteralDecodeState.position] - index] - offset);
                            LiteralDecodeState.position++;
                        }
                        return new String(out);
                    }
                    char[] out = new char[LiteralDecodeState.length = body.length];
                    LiteralDecodeState.position = 0;
                    while (LiteralDecodeState.position < LiteralDecodeState.length) {
                        out[LiteralDecodeState.position] = (char) (table[body[LiteralDecodeState.length - 1 - LiteralDecodeState.position] - index] - offset);
                        LiteralDecodeState.position++;
                    }
                    result = new String(out);
                }
                return result;
            } catch (Throwable t) {
                // Checked failures such as an unsupported charset name from getBytes are passed on
                // unchanged through rethrow; the throw keyword here only satisfies the compiler's
                // flow checks.
                throw rethrow(t);
            }
        }

        // Feistel-style block decryption of packed string data.
        private static String decryptString(int[] source, int head) {
            String result;
            synchronized (CipherState.lock) {
                char[] bytes = new char[4];
                char[] temp = new char[source.length << 1];
                // Uses a copy so that whatever expandKey does to the schedule stays local to this
                // call and the static key is left as it is.
                int[] schedule = (int[]) cipherKey.clone();
                CipherState.index = 0;
                while (CipherState.index < source.length) {
                    bytes[0] = (char) (source[CipherState.index] >> 16);
                    bytes[1] = (char) source[CipherState.index];
                    bytes[2] = (char) (source[CipherState.index + 1] >> 16);
                    bytes[3] = (char) source[CipherState.index + 1];
                    // Joins two 16-bit chars into one 32-bit half; for example, chars 0x0041 and
                    // 0x0042 give 0x00410042.
                    CipherState.left = (bytes[0] << 16) + bytes[1];
                    CipherState.right = (bytes[2] << 16) + bytes[3];
                    CipherState.expandKey(schedule);
                    for (int round = 0; round < 16; round++) {
                        CipherState.right = CipherState.round(CipherState.left ^= schedule[round]) ^ CipherState.right;
                        int swap = CipherState.left;
                        CipherState.left = CipherState.right;
                        CipherState.right = swap;
                    }
                    // Swaps the halves back after the final round, then XORs each half with one of
                    // the last two subkeys.
                    int shiftKey1 = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = shiftKey1;
                    CipherState.right = shiftKey1 ^ schedule[16];
                    CipherState.left ^= schedule[17];
                    bytes[0] = (char) (CipherState.left >>> 16);
                    bytes[1] = (char) CipherState.left;
                    bytes[2] = (char) (CipherState.right >>> 16);
                    bytes[3] = (char) CipherState.right;
                    CipherState.expandKey(schedule);
                    // The index moves two ints per block and each int gives two chars, so the
                    // block at index i fills temp[2i] through temp[2i+3]; index 2 writes positions
                    // 4 to 7.
                    temp[CipherState.index << 1] = bytes[0];
                    temp[(CipherState.index << 1) + 1] = bytes[1];
                    temp[(CipherState.index << 1) + 2] = bytes[2];
                    temp[(CipherState.index << 1) + 3] = bytes[3];
                    CipherState.index += 2;
                }
                result = new String(temp, 0, head);
            }
            return result;
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
