/*
 * Reads a named field from the value that an inner node evaluates to, as one node of a script
 * tree. evaluate first runs the inner node to completion. It then takes the field through
 * ScriptRuntime.getField when that value is a runtime, or through Java reflection otherwise, and
 * turns any lookup failure into a null Variant. equals and hashCode use only the inner node and
 * the field name, so the token passed to the constructor does not affect equality.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class FieldValue
extends Node {
    private static int charOffset = 62;
    /**
     * Must be non-null for evaluate and toString, while equals and hashCode accept null.
     */
    private Node inner;
    private String fieldName;

    public FieldValue(Node inner, String fieldName, AdQualityToken token) {
        super(token);
        this.inner = inner;
        this.fieldName = fieldName;
    }

    // Decodes an obfuscated string constant: shift, rotate, then optionally reverse.
    private static String decryptString(String string, int n, int n2, boolean bl, int n3) {
        char[] input = string != null ? string.toCharArray() : null;
        String result;
        // The loop counter and current char live in shared DecodeState fields, so the whole decode
        // holds DecodeState.lock to stop concurrent calls from overwriting each other's index.
        synchronized (DecodeState.lock) {
            char[] output = new char[n2];
            DecodeState.index = 0;
            // Each output char is the input char plus n3 minus charOffset, so input must hold at
            // least n2 chars; any chars past n2 are ignored.
            while (DecodeState.index < n2) {
                DecodeState.current = input[DecodeState.index];
                output[DecodeState.index] = (char) (DecodeState.current + n3);
                output[DecodeState.index] -= charOffset;
                DecodeState.index++;
            }
            // Rotates left by n: with n2 = 4 and n = 1, abcd becomes bcda. n must not exceed n2,
            // or the array copies go out of range.
            if (n > 0) {
                DecodeState.rotation = n;
                char[] copy = new char[n2];
                System.arraycopy(output, 0, copy, 0, n2);
                System.arraycopy(copy, 0, output, n2 - DecodeState.rotation, DecodeState.rotation);
                System.arraycopy(copy, DecodeState.rotation, output, 0, n2 - DecodeState.rotation);
            }
            if (bl) {
                char[] reversed = new char[n2];
                DecodeState.index = 0;
                while (DecodeState.index < n2) {
                    reversed[DecodeState.index] = output[n2 - DecodeState.index - 1];
                    DecodeState.index++;
                }
                output = reversed;
            }
            result = new String(output);
        }
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) return false;
        if (this.getClass() != object.getClass()) return false;
        FieldValue fieldValue = (FieldValue)object;
        if (this.inner != null) {
            if (!this.inner.equals(fieldValue.inner)) return false;
        } else if (fieldValue.inner != null) {
            return false;
        }
        if (this.fieldName != null) return this.fieldName.equals(fieldValue.fieldName);
        if (fieldValue.fieldName == null) return true;
        return false;
    }

    @Override
    public final Variant evaluate(Request request, ScriptRuntime runtime) {
        Object target = this.inner.evaluateToEnd(request, runtime).getValue();
        // A runtime value exposes its fields by name through getField rather than through
        // reflection.
        if (target instanceof ScriptRuntime) {
            return new Variant(((ScriptRuntime)target).getField(this.fieldName));
        }
        // getDeclaredField sees only fields declared on the value's own class, not inherited ones.
        // A missing field, an inaccessible one, or a null target (whose getClass call throws
        // inside this try) all yield a null Variant.
        try {
            return new Variant(target.getClass().getDeclaredField(this.fieldName).get(target));
        }
        catch (Exception exception) {
            return new Variant(null);
        }
    }

    @Override
    public final int hashCode() {
        int innerHash = this.inner == null ? 0 : this.inner.hashCode();
        int nameHash = this.fieldName == null ? 0 : this.fieldName.hashCode();
        // Combines the same two parts that equals compares, so equal nodes hash alike; for
        // example, an inner hash of 2 and a name hash of 5 give 2 * 31 + 5 = 67.
        return innerHash * 31 + nameHash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The inner node's text comes first, then a decoded constant, then the field name.
        stringBuilder.append(this.inner.toString()).append(FieldValue.decryptString("", (android.os.Process.myPid() >> 22) + 1, 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16), false, (android.os.Process.myPid() >> 22) + 108).intern());
        stringBuilder.append(this.fieldName);
        return stringBuilder.toString();
    }
}
