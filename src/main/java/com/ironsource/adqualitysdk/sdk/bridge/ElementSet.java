/*
 * Writes a value into a keyed or indexed container inside a script expression tree. evaluate
 * computes the key from the left node, the new value from the value expression and the container
 * from the right node, in that order, then stores into a JSONObject, JSONArray, Map, List or
 * object array, chosen by the container's runtime type. The assigned Variant is returned, so the
 * assignment can be used as an expression. Unsupported containers and exceptions from the
 * container or the write are reported through ErrorReporter with the runtime tag instead of being
 * thrown.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public final class ElementSet extends BinaryNode {

	/**
	 * The four key chars are mixed into every round of decryptText.
	 */
	private static char keyA = 0x7c3d;
	private static char keyD = 0x213f;
	private static char keyC = 0x25d3;
	private static char keyB = 0x989f;
	private static int guardCounter = 0;
	private static int recursionDepth = 1;
	/**
	 * The expression whose result is stored. It also takes part in equals, hashCode and toString.
	 */
	private Node valueExpr;

	public ElementSet(Node left, Node right, Node valueExpr, AdQualityToken token) {
		super(left, right, token);
		this.valueExpr = valueExpr;
	}

	/**
	 * Works two chars at a time through 16 rounds keyed by keyA to keyD, holding
	 * ByteDecodeState.lock because the loop index is shared static state. The input must be
	 * non-null with an even length, and length must not exceed it, because only the first length
	 * chars are returned.
	 */
	private static String decryptText(String encryptedText, int length) {
		char[] characters = encryptedText != null ? encryptedText.toCharArray() : null;

		synchronized (ByteDecodeState.lock) {
			char[] output = new char[characters.length];
			ByteDecodeState.index = 0;
			char[] buffer = new char[2];
			while (ByteDecodeState.index < characters.length) {
				buffer[0] = characters[ByteDecodeState.index];
				buffer[1] = characters[ByteDecodeState.index + 1];
				// TEA-style decryption over pairs of chars
				int sum = 58224;
				for (int i = 0; i < 16; i++) {
					buffer[1] = (char) (buffer[1] - (((buffer[0] << 4) + keyA) ^ (buffer[0] + sum) ^ ((buffer[0] >>> 5) + keyD)));
					buffer[0] = (char) (buffer[0] - (((buffer[1] << 4) + keyC) ^ (buffer[1] + sum) ^ ((buffer[1] >>> 5) + keyB)));
					// The sum drops by a fixed step each round, so each of the 16 rounds uses a
					// different sum.
					sum = sum - 40503;
				}
				output[ByteDecodeState.index] = buffer[0];
				output[ByteDecodeState.index + 1] = buffer[1];
				ByteDecodeState.index += 2;
			}
			return new String(output, 0, length);
		}
	}

	private Node getValueExpr() {
		int i2 = recursionDepth + 65;
		guardCounter = i2 % 128;
		int i3 = i2 % 2;
		Node node = this.valueExpr;
		int i4 = recursionDepth + 85;
		guardCounter = i4 % 128;
		if (i4 % 2 != 0) {
			super.hashCode();
			throw null;
		}
		return node;
	}

	@Override
	public final boolean equals(Object obj) {
		int i2 = recursionDepth;
		int i3 = i2 + 29;
		guardCounter = i3 % 128;
		if (i3 % 2 != 0) {
			getClass();
			throw null;
		}
		if (this == obj) {
			int i4 = i2 + 25;
			guardCounter = i4 % 128;
			return i4 % 2 == 0;
		}
		// Only the same concrete class can match. The BinaryNode state is compared first, then
		// valueExpr, and two null value expressions count as equal.
		if (obj != null && getClass() == obj.getClass()) {
			if (!super.equals(obj)) {
				int i5 = recursionDepth + 115;
				guardCounter = i5 % 128;
				return i5 % 2 != 0;
			}
			ElementSet elementSet = (ElementSet) obj;
			Node ownValue = this.valueExpr;
			Node otherValue = elementSet.valueExpr;
			if (ownValue != null) {
				return ownValue.equals(otherValue);
			}
			if (otherValue == null) {
				int i6 = guardCounter + 117;
				recursionDepth = i6 % 128;
				int i7 = i6 % 2;
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int i2 = guardCounter + 91;
		recursionDepth = i2 % 128;
		int i3 = i2 % 2;
		// Uses the usual 31-multiplier combination, with a null value expression adding 0. For
		// example, a super hash of 2 and a value hash of 5 give 2 * 31 + 5 = 67.
		int base = super.hashCode() * 31;
		Node node = this.valueExpr;
		int hashCode;
		if (node != null) {
			hashCode = node.hashCode();
		} else {
			int i4 = recursionDepth + 15;
			guardCounter = i4 % 128;
			int i5 = i4 % 2;
			hashCode = 0;
		}
		return base + hashCode;
	}

	@Override
	public final String toString() {
		String text = super.toString() + decryptText("", TextUtils.lastIndexOf("", '0', 0) + 4).intern() + getValueExpr().toString();
		int i2 = recursionDepth + 69;
		guardCounter = i2 % 128;
		if (i2 % 2 != 0) {
			int i3 = 58 / 0;
		}
		return text;
	}

	@Override
	public final Variant evaluate(Request request, ScriptRuntime runtime) {
		int i2 = guardCounter + 71;
		recursionDepth = i2 % 128;
		// The key and value are evaluated outside the try, so their exceptions propagate to the
		// caller. The value's side effects also happen before the container is evaluated.
		Variant leftVariant = getLeft().evaluateToEnd(request, runtime);
		Variant valueVariant = getValueExpr().evaluateToEnd(request, runtime);
		try {
			Object value = getRight().evaluateToEnd(request, runtime).getValue();
			if (i2 % 2 == 0) {
				int i3 = 26 / 0;
			}
			if (value instanceof JSONObject) {
				((JSONObject) value).put((String) leftVariant.getValue(), valueVariant.getValue());
				return valueVariant;
			}
			if (value instanceof JSONArray) {
				((JSONArray) value).put(leftVariant.asNumber().intValue(), valueVariant.getValue());
				return valueVariant;
			}
			if (value instanceof Map) {
				((Map) value).put(leftVariant.getValue(), valueVariant.getValue());
				return valueVariant;
			}
			if (value instanceof List) {
				int i5 = recursionDepth + 83;
				guardCounter = i5 % 128;
				int i6 = i5 % 2;
				List list = (List) value;
				if (i6 == 0) {
					// List.set needs an existing index; an index out of range throws and lands in
					// the catch.
					list.set(leftVariant.asNumber().intValue(), valueVariant.getValue());
					return valueVariant;
				}
				list.set(leftVariant.asNumber().intValue(), valueVariant.getValue());
				throw null;
			}
			if (value.getClass().isArray()) {
				((Object[]) value)[leftVariant.asNumber().intValue()] = valueVariant.getValue();
				return valueVariant;
			}
			// Reached when the container matches no supported type. The container is appended to
			// the report, and the method still returns the value even though nothing was stored.
			ErrorReporter.report(runtime.getTag(), decryptText("", MotionEvent.axisFromString("") + 43).intern() + this + describe() + decryptText("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 41).intern() + value, null);
		} catch (Exception e) {
			// The value is returned even though the write failed, so callers cannot tell a failed
			// write from a successful one by the result.
			ErrorReporter.report(runtime.getTag(), decryptText("", (android.os.Process.myTid() >> 22) + 42).intern() + this + describe(), e);
			return valueVariant;
		}
		int i4 = recursionDepth + 81;
		guardCounter = i4 % 128;
		int i7 = i4 % 2;
		return valueVariant;
	}
}
