/*
 * Builds a JSON object from a map of named child nodes when evaluated. The constructor passes each
 * key through Encoder.encode once, and those encoded keys serve both as the JSON member names and
 * as the keys printed by toString. evaluate runs every child to completion and stores its value. A
 * value that JSONObject rejects is reported through ErrorReporter, and the remaining members are
 * still built. Equality and hashing rest only on the children map, not on the token.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectValue
extends Node {
    private static long longMask = -8883871341990230166L;
    private static char charMask;
    private static int intMask;
    /**
     * Keyed by encoded names; because it is a HashMap, member order in evaluate and toString does
     * not follow insertion order.
     */
    private Map<String, Node> children;

    public ObjectValue(Map<String, Node> entries, AdQualityToken token) {
        super(token);
        this.children = new HashMap<String, Node>();
        // If two source keys encode to the same string, whichever is put last replaces the other.
        for (String key : entries.keySet()) {
            this.children.put(Encoder.encode(key), entries.get(key));
        }
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String string, int n, char c, String string2, String string3) {
        char[] stateChars = string3 != null ? string3.toCharArray() : null;
        char[] carryChars = string2 != null ? string2.toCharArray() : null;
        char[] input = string != null ? string.toCharArray() : null;
        String result;
        // CharDecodeState's index and value are shared static fields, so the whole loop runs under
        // its lock.
        synchronized (CharDecodeState.lock) {
            char[] state = stateChars.clone();
            char[] carry = carryChars.clone();
            // The seed char c is folded into state[0] and n is added to carry[2], so the same
            // state strings yield different streams for different n and c.
            state[0] = (char) (c ^ state[0]);
            carry[2] += (char) n;
            int length = input.length;
            char[] output = new char[length];
            CharDecodeState.index = 0;
            // Each step computes a new 16-bit value from one state slot times 32718 plus a carry,
            // modulo 65535. It stores that value in slot (index+3)%4 along with a new carry, then
            // XORs it with the input char and the three static masks, whose high bits drop out in
            // the char cast. The output is as long as the input, and string2 and string3 must each
            // hold at least four chars.
            while (CharDecodeState.index < length) {
                int carryIndex = (CharDecodeState.index + 2) % 4;
                int stateIndex = (CharDecodeState.index + 3) % 4;
                CharDecodeState.value = (char) ((state[CharDecodeState.index % 4] * 32718 + carry[carryIndex]) % 65535);
                carry[stateIndex] = (char) ((state[stateIndex] * 32718 + carry[carryIndex]) / 65535);
                state[stateIndex] = CharDecodeState.value;
                output[CharDecodeState.index] = (char) (state[stateIndex] ^ input[CharDecodeState.index] ^ longMask ^ intMask ^ charMask);
                CharDecodeState.index++;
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
        ObjectValue other = (ObjectValue)object;
        if (this.children != null) return this.children.equals(other.children);
        if (other.children == null) return true;
        return false;
    }

    @Override
    public final Variant evaluate(Request request, ScriptRuntime runtime) {
        JSONObject result = new JSONObject();
        Iterator<String> iterator = this.children.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Variant variant = this.children.get(key).evaluateToEnd(request, runtime);
            try {
                // Android's JSONObject.put removes the key when the value is null, so children
                // that evaluate to null are left out of the result; non-finite doubles throw
                // JSONException instead.
                result.put(key, variant.getValue());
                continue;
            }
            catch (JSONException exception) {
                // The failure is logged under the runtime's tag with this node's description, and
                // the loop then continues with the next key.
                ErrorReporter.report(runtime.getTag(), ObjectValue.decryptString("", -62613774 - Color.green((int)0), (char)TextUtils.indexOf("", "", (int)0), "", "").intern() + this.describe(), exception);
            }
        }
        return new Variant(result);
    }

    @Override
    public final int hashCode() {
        return this.children != null ? this.children.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ObjectValue.decryptString("", 478885840 + (ViewConfiguration.getWindowTouchSlop() >> 8), (char)(2623 + View.getDefaultSize((int)0, (int)0)), "", "").intern());
        Iterator<String> iterator = this.children.keySet().iterator();
        // first suppresses the separator before the first entry, so separators appear only between
        // entries.
        boolean first = true;
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (!first) {
                stringBuilder.append(ObjectValue.decryptString("", View.MeasureSpec.getSize((int)0), (char)(TextUtils.lastIndexOf("", '0', (int)0) + 30059), "", "").intern());
            }
            // Each entry prints as a decoded prefix, the encoded key, a decoded joiner, and then
            // the child's own toString.
            stringBuilder.append(ObjectValue.decryptString("", -1740516060 + TextUtils.getCapsMode("", (int)0, (int)0), (char)(11462 - View.combineMeasuredStates((int)0, (int)0)), "", "").intern());
            stringBuilder.append(key);
            stringBuilder.append(ObjectValue.decryptString("", 1 + TextUtils.indexOf("", '0', (int)0, (int)0), (char)(View.getDefaultSize((int)0, (int)0) + 21052), "", "").intern());
            stringBuilder.append(this.children.get(key));
            first = false;
        }
        stringBuilder.append(ObjectValue.decryptString("", -467045195 + MotionEvent.axisFromString(""), (char)(11640 - (byte)KeyEvent.getModifierMetaStateMask()), "", "").intern());
        return stringBuilder.toString();
    }
}
