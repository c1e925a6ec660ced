package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import java.lang.reflect.Array;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public final class ElementGet extends BinaryNode {

	private static int recursionDepth = 0;
	private static int guardCounter = 1;
	private static char charSeed = '\ud9ca';
	private static int offsetSeed;
	private static long timeSeed = 0L;

	public ElementGet(Node left, Node right, AdQualityToken token) {
		super(left, right, token);
	}

	private static String decryptText(String input, int offset, char modifier, String saltA, String saltB) {
		char[] salt1 = saltB != null ? saltB.toCharArray() : null;
		char[] salt2 = saltA != null ? saltA.toCharArray() : null;
		char[] data = input != null ? input.toCharArray() : null;
		synchronized (CharDecodeState.lock) {
			char[] key1 = salt1.clone();
			char[] key2 = salt2.clone();
			key1[0] = (char) (key1[0] ^ modifier);
			key2[2] = (char) (key2[2] + offset);
			int characterCount = data.length;
			char[] output = new char[characterCount];
			CharDecodeState.index = 0;
			while (CharDecodeState.index < characterCount) {
				int entropyA = (CharDecodeState.index + 2) % 4;
				int entropyB = (CharDecodeState.index + 3) % 4;
				CharDecodeState.value = (char) ((key1[(CharDecodeState.index % 4)] * 0x7FCE + key2[entropyA]) % 0xFFFF);
				key2[entropyB] = (char) ((key1[entropyB] * 0x7FCE + key2[entropyA]) / 0xFFFF);
				key1[entropyB] = CharDecodeState.value;
				output[CharDecodeState.index] = (char) (data[CharDecodeState.index] ^ key1[entropyB] ^ timeSeed ^ offsetSeed ^ charSeed);
				CharDecodeState.index++;
			}
			return new String(output);
		}
	}

	@Override
	public final Variant evaluate(Request request, ScriptRuntime runtime) {
		int i2 = recursionDepth + 73;
		guardCounter = i2 % 128;
		if (i2 % 2 != 0) {
			Variant leftVariant = getLeft().evaluateToEnd(request, runtime);
			Variant arrayVariant;
			try {
				Object value = getRight().evaluateToEnd(request, runtime).getValue();
				if (value instanceof JSONObject) {
					Variant objectVariant = new Variant(((JSONObject) value).opt((String) leftVariant.getValue()));
					int i3 = recursionDepth + 11;
					guardCounter = i3 % 128;
					int i4 = i3 % 2;
					return objectVariant;
				}
				else if (value instanceof JSONArray) {
					arrayVariant = new Variant(((JSONArray) value).opt(leftVariant.asNumber().intValue()));
				}
				else if (value instanceof Map) {
					return new Variant(((Map) value).get(leftVariant.getValue()));
				}
				else if (value instanceof List) {
					return new Variant(((List) value).get(leftVariant.asNumber().intValue()));
				}
				else if (value.getClass().isArray()) {
					return new Variant(Array.get(value, leftVariant.asNumber().intValue()));
				}
				else {
					ErrorReporter.report(runtime.getTag(), decryptText("", -1 - TextUtils.lastIndexOf("", '0'), (char) (Drawable.resolveOpacity(0, 0) + 62213), "\u0000\u0000\u0000\u0000", "").intern() + this + describe() + decryptText("", (ViewConfiguration.getTouchSlop() >> 8) - 80578535, (char) ((ViewConfiguration.getTapTimeout() >> 16) + 802), "\u0000\u0000\u0000\u0000", "").intern() + value, null);
					return new Variant(null);
				}
			} catch (Exception e) {
				ErrorReporter.report(runtime.getTag(), decryptText("", ViewConfiguration.getKeyRepeatDelay() >> 16, (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 62213), "\u0000\u0000\u0000\u0000", "").intern() + this + describe(), e);
				return new Variant(null);
			}
			int i3 = guardCounter + 71;
			recursionDepth = i3 % 128;
			if (i3 % 2 != 0) {
				int i4 = 82 / 0;
			}
			return arrayVariant;
		} else {
			getLeft().evaluateToEnd(request, runtime);
			try {
				getRight().evaluateToEnd(request, runtime).getValue();
				throw null;
			} catch (Exception e) {
				ErrorReporter.report(runtime.getTag(), decryptText("", ViewConfiguration.getKeyRepeatDelay() >> 16, (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 62213), "\u0000\u0000\u0000\u0000", "").intern() + this + describe(), e);
			}
		}
		return new Variant(null);
	}
}
