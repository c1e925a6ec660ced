/*
 * Implements a while loop node of a script tree. evaluate keeps evaluating the condition to
 * completion and running the body handler while the condition reads true. It stops when the body
 * result is dirty and hands a keep-alive result straight back to its caller. equals and hashCode
 * compare the condition and body by value with null handling, and toString joins two decoded
 * labels with both parts. Static branch counters are shared across all instances and updated by
 * most methods.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class WhileNode extends BaseHandler {
    private static int branchState = 1;
    /**
     * This node is evaluated before every pass and must be non-null for evaluate.
     */
    private Node condition;
    /**
     * The loop body handler; its result decides whether the loop stops, continues or returns
     * early.
     */
    private BaseHandler next;
    private static int branchCounter;
    private static char[] cipherTable = {};

    public WhileNode(Node condition, BaseHandler next) {
        super();
        this.condition = condition;
        this.next = next;
    }

    // Decodes an obfuscated literal from the cipher table; the shared decoder state is guarded by its lock.
    private static String decode(String mask, boolean reverse, int[] params) {
        byte[] maskBytes;
        try {
            if(mask != null) {
                // ISO-8859-1 maps each char to one byte, so the mask bytes line up index by index
                // with the decoded chars.
                maskBytes = mask.getBytes("ISO-8859-1");
            }
            else {
                maskBytes = null;
            }
        }
        catch(Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }

        // The stages run in a fixed order: mask differencing, left rotation by params[3],
        // reversal, then subtraction of params[2]. Reordering them changes the output.
        synchronized(ByteCipher.lock) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = WhileNode.cipherTable;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if(maskBytes != null) {
                char[] decoded = new char[length];
                char previous = 0;
                for(ByteCipher.index = 0; ByteCipher.index < length; ++ByteCipher.index) {
                    if(maskBytes[ByteCipher.index] == 1) {
                        decoded[ByteCipher.index] = ((char)((chars[ByteCipher.index] << 1) + 1 - previous));
                    }
                    else {
                        decoded[ByteCipher.index] = ((char)((chars[ByteCipher.index] << 1) - previous));
                    }

                    previous = decoded[ByteCipher.index];
                }

                chars = decoded;
            }

            if(rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }

            if(reverse) {
                char[] reversed = new char[length];
                for(ByteCipher.index = 0; ByteCipher.index < length; ++ByteCipher.index) {
                    reversed[ByteCipher.index] = chars[length - ByteCipher.index - 1];
                }

                chars = reversed;
            }

            if(shift > 0) {
                for(ByteCipher.index = 0; ByteCipher.index < length; ++ByteCipher.index) {
                    chars[ByteCipher.index] = ((char)(chars[ByteCipher.index] - params[2]));
                }
            }

            return new String(chars);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            int step = branchCounter + 29;
            branchState = step % 128;
            return step % 2 != 0;
        }

        // Comparing getClass rather than using instanceof means only exact WhileNode instances can
        // match.
        if(other == null || this.getClass() != other.getClass()) {
            int step = branchCounter + 107;
            branchState = step % 128;
            if(step % 2 == 0) {
                throw null;
            }

            return false;
        }

        WhileNode filter = (WhileNode)other;
        // Conditions are compared null-safely: two null conditions count as equal, and a null
        // never matches a non-null.
        if(this.condition != null) {
            if(!this.condition.equals(filter.condition)) {
                return false;
            }
        }
        else if(filter.condition != null) {
            return false;
        }

        // With a non-null body the result is the body's own equals; otherwise both bodies must be
        // null.
        if(this.next != null) {
            return this.next.equals(filter.next);
        }

        if(filter.next == null) {
            int step = branchCounter + 119;
            branchState = step % 128;
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Combines as 31*conditionHash + nextHash, with null parts counting as 0; for example, a
        // condition hash of 2 and no body gives 62. It uses the same two fields as equals, so
        // equal nodes hash alike.
        int conditionHash = this.condition != null ? this.condition.hashCode() : 0;
        conditionHash = conditionHash * 31;
        int nextHash = 0;
        int step;
        if(this.next != null) {
            nextHash = this.next.hashCode();
            step = branchCounter + 81;
        }
        else {
            step = branchCounter + 125;
        }

        branchState = step % 128;
        return conditionHash + nextHash;
    }

    @Override
    public final String toString() {
        // The output is a decoded label, the condition, a second decoded label and the body, each
        // appended through its own toString; null parts print as null.
        StringBuilder builder = new StringBuilder();
        String part = WhileNode.decode("", false, new int[0]).intern();
        builder.append(part);
        builder.append(this.condition);
        part = WhileNode.decode("", true, new int[0]).intern();
        builder.append(part);
        builder.append(this.next);
        String text = builder.toString();
        int step = branchState + 65;
        branchCounter = step % 128;
        if(step % 2 != 0) {
            throw null;
        }

        return text;
    }

    @Override
    public final Variant evaluate(Request request, ScriptRuntime context) {
        // The condition is re-evaluated to completion before each pass and its Variant read as a
        // boolean, so effects of the body on the context can end the loop.
        while(this.condition.evaluateToEnd(request, context).asBoolean()) {
            int step = branchCounter + 69;
            branchState = step % 128;
            if(step % 2 == 0) {
                this.next.evaluate(request, context).isDirty();
                throw null;
            }

            Variant result = this.next.evaluate(request, context);
            // A dirty result ends the loop like a break; the body's value is dropped and the empty
            // result below is returned.
            if(result.isDirty()) {
                break;
            }

            // A keep-alive result goes straight back to the caller, so enclosing handlers see it
            // instead of the loop swallowing it.
            if(result.isKeepAlive()) {
                int keepAliveStep = branchState + 27;
                branchCounter = keepAliveStep % 128;
                return result;
            }
        }

        // Both a false condition and a dirty break end here with a Variant wrapping null.
        return new Variant(null);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
