/*
 * Represents an if/else in the script tree. The guard is evaluated to completion and its boolean
 * picks whenTrue or, when present, whenFalse; a false guard with no else branch yields a Variant
 * holding Boolean.FALSE. equals and hashCode compare and combine the three children and tolerate
 * null for each of them. toString rebuilds readable text by placing decoded fragments between the
 * children's own text. The decoder keeps its loop state in static TableDecodeState fields, so
 * calls from different threads run one after another under TableDecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ConditionalNode extends BaseHandler {
    private static int toggleCounter = 1;
    private static int toggleState = 0;
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int shift = 0;
    private static char[] alphabet = new char[0];
    /**
     * Condition node; it is run through evaluateToEnd, so the whole expression finishes before
     * asBoolean reads its value.
     */
    private Node guard;
    private BaseHandler whenTrue;
    /**
     * May be null, meaning there is no else branch; equals, hashCode, toString and evaluate each
     * handle that case.
     */
    private BaseHandler whenFalse;

    public ConditionalNode(Node guard, BaseHandler whenTrue, BaseHandler whenFalse) {
        this.guard = guard;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    // Reads the source backwards and maps each code through the alphabet table.
    private static String decrypt(int offset, String text, int[] codes, String randomStr) {
        try {
            byte[] randomBytes = randomStr != null ? randomStr.getBytes("") : null;
            char[] textChars = text != null ? text.toCharArray() : null;
            String result;
            // Index and length are static fields shared by every caller, so the lock must cover
            // the whole loop and not just the setup.
            synchronized (TableDecodeState.lock) {
                char[] table = alphabet;
                int delta = shift;
                if (useBytes) {
                    char[] c = new char[TableDecodeState.length = randomBytes.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        c[TableDecodeState.index] = (char) (table[randomBytes[TableDecodeState.length - 1 - TableDecodeState.index] + offset] - delta);
                        ++TableDecodeState.index;
                    }
                    return new String(c);
                }
                if (useChars) {
                    char[] c = new char[TableDecodeState.length = textChars.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        c[TableDecodeState.index] = (char) (table[textChars[TableDecodeState.length - 1 - TableDecodeState.index] - offset] - delta);
                        ++TableDecodeState.index;
                    }
                    return new String(c);
                }
                char[] c = new char[TableDecodeState.length = codes.length];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    c[TableDecodeState.index] = (char) (table[codes[TableDecodeState.length - 1 - TableDecodeState.index] - offset] - delta);
                    ++TableDecodeState.index;
                }
                result = new String(c);
            }
            return result;
        } catch (Throwable thrown) {
            // Routing through rethrow lets a checked exception from getBytes, such as
            // UnsupportedEncodingException, leave unchanged without a throws clause on decrypt.
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            toggleCounter = (toggleState + 75) % 128;
            // Instances are equal only if they have the same runtime class. Guard, whenTrue and
            // whenFalse are then compared in that order, and the first mismatch returns false. A
            // pair of children counts as equal when both are null or when this side's equals
            // accepts the other.
            if (this.getClass() == other.getClass()) {
                ConditionalNode that = (ConditionalNode) other;
                Node guardNode = this.guard;
                if (guardNode != null ? !guardNode.equals(that.guard) : that.guard != null) {
                    return false;
                }
                BaseHandler trueHandler = this.whenTrue;
                if (trueHandler != null ? !trueHandler.equals(that.whenTrue) : that.whenTrue != null) {
                    toggleCounter = (toggleState + 75) % 128;
                    return false;
                }
                BaseHandler falseHandler = this.whenFalse;
                BaseHandler otherFalseHandler = that.whenFalse;
                if (falseHandler != null) {
                    return falseHandler.equals(otherFalseHandler);
                }
                if (otherFalseHandler == null) {
                    int step = toggleState + 113;
                    toggleCounter = step % 128;
                    return step % 2 != 0;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int step = toggleState + 7;
        toggleCounter = step % 128;
        if (step % 2 == 0) {
            ((ConditionalNode) null).superHashCode();
            throw null;
        }
        Node guardNode = this.guard;
        int guardHash;
        if (guardNode != null) {
            guardHash = guardNode.hashCode();
        } else {
            toggleState = (toggleCounter + 79) % 128;
            guardHash = 0;
        }
        // The hash follows the usual 31-multiplier scheme, with null children adding 0. For
        // example, child hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        int hash = guardHash * 31;
        BaseHandler trueHandler = this.whenTrue;
        int hashWithTrue = (hash + (trueHandler != null ? trueHandler.hashCode() : 0)) * 31;
        BaseHandler falseHandler = this.whenFalse;
        int falseHash = 0;
        if (falseHandler != null) {
            falseHash = falseHandler.hashCode();
        } else {
            toggleState = (toggleCounter + 97) % 128;
        }
        return hashWithTrue + falseHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The output starts with a fragment, the guard's text and a second fragment, then
        // whenTrue's text.
        builder.append(decrypt((ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null, null, "").intern());
        builder.append(this.guard);
        builder.append(decrypt(126 - TextUtils.indexOf("", '0', 0, 0), null, null, "").intern());
        // Which fragment comes before whenTrue depends on whether it is a ChainHandler, so a block
        // body and a single statement are framed differently.
        if (this.whenTrue instanceof ChainHandler) {
            builder.append(decrypt(127 - Color.green(0), null, null, "").intern());
        } else {
            builder.append(decrypt(127 - ExpandableListView.getPackedPositionType(0L), null, null, "").intern());
        }
        builder.append(this.whenTrue);
        BaseHandler handler = this.whenFalse;
        // The else part is written only when whenFalse exists. Its surrounding fragments again
        // depend on whether whenFalse is a ChainHandler.
        if (handler != null) {
            if (handler instanceof ChainHandler) {
                toggleState = (toggleCounter + 97) % 128;
                builder.append(decrypt(127 - TextUtils.getCapsMode("", 0, 0), null, null, "").intern());
            } else {
                builder.append(decrypt(View.getDefaultSize(0, 0) + 127, null, null, "").intern());
            }
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            builder.append(decrypt(128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), null,
                    null, "").intern());
            if (this.whenFalse instanceof ChainHandler) {
                toggleCounter = (toggleState + 85) % 128;
                builder.append(decrypt(View.MeasureSpec.getMode(0) + 127, null, null, "").intern());
            } else {
                long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                builder.append(decrypt(128 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1),
                        null, null, "").intern());
            }
            builder.append(this.whenFalse);
        }
        return builder.toString();
    }

    @Override
    public final Variant evaluate(Request request, ScriptRuntime runtime) {
        int step = toggleCounter + 35;
        toggleState = step % 128;
        if (step % 2 != 0) {
            this.guard.evaluateToEnd(request, runtime).asBoolean();
            ((ConditionalNode) null).superHashCode();
            throw null;
        }
        // whenTrue's Variant is returned as is, so a dirty (break) or keep-alive flag set inside
        // the branch reaches an enclosing LoopNode unchanged.
        if (this.guard.evaluateToEnd(request, runtime).asBoolean()) {
            return this.whenTrue.evaluate(request, runtime);
        }
        BaseHandler handler = this.whenFalse;
        if (handler != null) {
            int branchStep = toggleCounter + 3;
            toggleState = branchStep % 128;
            if (branchStep % 2 != 0) {
                handler.evaluate(request, runtime);
                ((ConditionalNode) null).superHashCode();
                throw null;
            }
            // As with whenTrue, the else branch's result goes back without changes, so its control
            // flags survive.
            Variant result = handler.evaluate(request, runtime);
            int exitStep = toggleState + 115;
            toggleCounter = exitStep % 128;
            if (exitStep % 2 == 0) {
                ((ConditionalNode) null).superHashCode();
                throw null;
            }
            return result;
        }
        // When the guard is false and there is no else branch, the result is Boolean.FALSE rather
        // than a null Variant.
        return new Variant(Boolean.FALSE);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
