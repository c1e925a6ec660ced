/*
 * Exposes a set of string-valued device and session properties to a caller that names each one as
 * a member in `invoke`. Each name is matched in two steps. First a switch on its hash code, then
 * an `equals` check against a name rebuilt at call time by one of two static decoders; together
 * they yield an action number. A second switch turns that number into a setter call that reads the
 * first argument as a String, a getter call, or a JSON snapshot. Both decoders keep their working
 * state in static fields of holder classes and lock on each holder's `lock`, so concurrent calls
 * into the same decoder run one at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance keeps its own property values, and they persist between `invoke` calls on that
 * object.
 */
public class DeviceInfoBridge extends com.ironsource.adqualitysdk.sdk.bridge.BaseFunction
		implements com.ironsource.adqualitysdk.sdk.bridge.Invocable {

	/**
	 * Added to `firstCharSeed` to form the first decoded char; the `char` cast keeps only the low
	 * 16 bits of the sum.
	 */
	private static int decodeOffset = (-829098464 + -751498505);
	/**
	 * Read by `decodeString` only when `byteTable` is null.
	 */
	private static short[] shortTable = null;
	/**
	 * Subtracted from every char in `decodeChars`, after that call's `seed` has been added.
	 */
	private static int charBias = 162;
	/**
	 * Added to `lengthSeed`, and to a table entry when the length comes from the table.
	 */
	private static int sizeDelta = (92 - 90);
	/**
	 * Added to `indexSeed` to turn the caller's seed into a position in the table.
	 */
	private static int indexBase = (-618 + 773085497);
	/**
	 * While non-null this table is chosen over `shortTable` in both branches of `decodeString`.
	 */
	private static byte[] byteTable = {};

	// Rebuilds a string from the static tables; each char is the previous one plus a keyed table entry.
	private static String decodeString(int indexSeed, byte key, short delta, int firstCharSeed, int lengthSeed) {
		// The loop state lives in static fields of `ChainDecoderState`, so two threads decoding at
		// once would corrupt each other without this lock.
		synchronized (ChainDecoderState.lock) {
			StringBuilder result = new StringBuilder();
			// A result of -1 is a marker meaning the length is stored in the table, not passed in.
			int length = (lengthSeed + (sizeDelta));
			boolean lengthFromTable = (length == (-1));
			if (lengthFromTable) {
				if (byteTable != null)
					length = (byte) (byteTable[indexBase + indexSeed] + sizeDelta);
				else
					length = (short) (shortTable[indexBase + indexSeed] + sizeDelta);
			}
			// A length of zero or less skips the loop entirely, so the method returns an empty
			// string.
			if (length > 0) {
				// The index starts at the far end of the entry run and counts down, so entries are
				// consumed in reverse table order; one extra step is added when the length came
				// from the table, which moves the start one slot further.
				ChainDecoderState.index = indexSeed + length - 2 + indexBase + ((lengthFromTable != false) ? 1 : 0);
				ChainDecoderState.key = key;
				// The first char is not read from the table; it comes straight from
				// `firstCharSeed` plus `decodeOffset`.
				ChainDecoderState.current = (char) (firstCharSeed + decodeOffset);
				result.append(ChainDecoderState.current);
				ChainDecoderState.previous = ChainDecoderState.current;
				ChainDecoderState.step = 1;
				// Each later char is the previous char plus the table entry, shifted by `delta`,
				// narrowed to byte or short, then XORed with `key`. For example, previous 'a'
				// (97), entry+delta 3 and key 1 give 3^1=2, so the next char is 'c' (99).
				while (ChainDecoderState.step < length) {
					if (byteTable != null)
						ChainDecoderState.current = (char) (ChainDecoderState.previous
								+ ((byte) (byteTable[ChainDecoderState.index--] + delta) ^ ChainDecoderState.key));
					else
						ChainDecoderState.current = (char) (ChainDecoderState.previous
								+ ((short) (shortTable[ChainDecoderState.index--] + delta) ^ ChainDecoderState.key));
					result.append(ChainDecoderState.current);
					ChainDecoderState.previous = ChainDecoderState.current;
					ChainDecoderState.step++;
				}
			}
			return result.toString();
		}
	}

	// Shifts each char, then optionally rotates the result left by 'shift' and reverses it.
	private static String decodeChars(String input, int shift, int length, boolean swap, int seed) {
		// The first `length` chars of `input` are read, so `input` must hold at least that many
		// when `length` is positive.
		char[] chars = input != null ? input.toCharArray() : (char[]) null;
		synchronized (DecodeState.lock) {
			char[] buffer;
			// The output always has exactly `length` chars, whatever the input length.
			buffer = new char[length];
			DecodeState.index = 0;
			while (DecodeState.index < length) {
				DecodeState.current = chars[DecodeState.index];
				// Each char becomes input char + `seed` − `charBias`, wrapped to 16 bits by the
				// char arithmetic.
				buffer[DecodeState.index] = (char) (DecodeState.current + seed);
				buffer[DecodeState.index] -= charBias;
				DecodeState.index++;
			}
			// Rotates left by `shift`: the chars from position `shift` onward move to the front,
			// and the first `shift` chars move to the end. For example, "abcde" with shift 2
			// becomes "cdeab". A shift larger than `length` makes `arraycopy` throw.
			if (shift > 0) {
				DecodeState.shift = shift;
				char[] temp = new char[length];
				// A copy is needed because both following copies read the pre-rotation order while
				// writing into `buffer`.
				System.arraycopy(buffer, 0, temp, 0, length);
				System.arraycopy(temp, 0, buffer, length - DecodeState.shift, DecodeState.shift);
				System.arraycopy(temp, DecodeState.shift, buffer, 0, length - DecodeState.shift);
			}
			// Reversal runs after rotation, so "cdeab" from the rotation example ends as "baedc".
			if (swap) {
				char[] reversed = new char[length];
				DecodeState.index = 0;
				while (DecodeState.index < length) {
					reversed[DecodeState.index] = buffer[length - DecodeState.index - 1];
					DecodeState.index++;
				}
				buffer = reversed;
			}
			return new String(buffer);
		}
	}

	/**
	 * These instance fields hold what the setter actions store; each stays null until its setter
	 * runs.
	 */
	private String errorMessage;
	private String deviceModel;
	private String locale;
	private String country;
	private String osVersion;
	private String bundleId;
	private String placement;
	private String token;
	private String userId;
	private String sdkVersion;
	private String appKey;
	private String sessionId;

	private String getLocale() {
		return locale;
	}

	private void setLocale(String value) {
		locale = value;
	}

	private String getCountry() {
		return country;
	}

	private void setCountry(String value) {
		country = value;
	}

	private String getOsVersion() {
		return osVersion;
	}

	private void setOsVersion(String value) {
		osVersion = value;
	}

	private String getDeviceModel() {
		return deviceModel;
	}

	private void setDeviceModel(String value) {
		deviceModel = value;
	}

	private String getBundleId() {
		return bundleId;
	}

	private void setBundleId(String value) {
		bundleId = value;
	}

	private String getPlacement() {
		return placement;
	}

	private void setPlacement(String value) {
		placement = value;
	}

	private String getToken() {
		return token;
	}

	private void setToken(String value) {
		token = value;
	}

	private String getUserId() {
		return userId;
	}

	private void setUserId(String value) {
		userId = value;
	}

	private String getSdkVersion() {
		return sdkVersion;
	}

	private void setSdkVersion(String value) {
		sdkVersion = value;
	}

	/**
	 * The app key, session ID and error message getters return `Object`, but only ever return the
	 * String field.
	 */
	private Object getAppKey() {
		return appKey;
	}

	private void setAppKey(String value) {
		appKey = value;
	}

	private Object getSessionId() {
		return sessionId;
	}

	private void setSessionId(String value) {
		sessionId = value;
	}

	private Object getErrorMessage() {
		return errorMessage;
	}

	private void setErrorMessage(String value) {
		errorMessage = value;
	}

	/**
	 * Builds a new object on each call from the current field values; later setter calls do not
	 * change a snapshot already returned.
	 */
	private JSONObject toJson() {
		JSONObject json = new JSONObject();
		// `putOpt` skips an entry whose value is null, so unset properties are absent from the
		// JSON rather than stored as null. With String values no exception is expected, and if one
		// were thrown the partly filled object would still be returned.
		try {
			json.putOpt(EventKeys.KEY_LOCALE, locale);
			json.putOpt(EventKeys.KEY_COUNTRY, country);
			json.putOpt(EventKeys.KEY_OS_VERSION, osVersion);
			json.putOpt(EventKeys.KEY_DEVICE_MODEL, deviceModel);
			json.putOpt(EventKeys.KEY_BUNDLE_ID, bundleId);
			json.putOpt(EventKeys.KEY_PLACEMENT, placement);
			json.putOpt(EventKeys.KEY_TOKEN, token);
			json.putOpt(EventKeys.KEY_USER_ID, userId);
			json.putOpt(EventKeys.KEY_SDK_VERSION, sdkVersion);
		} catch (JSONException ignored) {
		}
		return json;
	}

	/**
	 * Resolves `member` to one of 25 actions and performs it. Getters and the JSON action return a
	 * value, while setters and unknown names return null. A null `member` fails at `hashCode`.
	 */
	@Override
	public final Object invoke(String member, List<Object> args, com.ironsource.adqualitysdk.sdk.bridge.CallContext context) {
		// 2 is the action of the one member whose match leaves it unchanged
		int action = 2;
		// The hash code only narrows the choice; each case still compares the full name, so a
		// different string that shares a hash gets action -1 instead of reaching the wrong
		// property.
		switch (member.hashCode()) {
		case -2118395364: {
			// The decoder arguments are recomputed from platform calls and constants on every
			// call, so the expected name is rebuilt and interned each time a case is tested.
			int indexSeed = -773084829 - (ViewConfiguration.getTouchSlop() >> 8);
			byte key = (byte) (TextUtils.getCapsMode("", 0, 0) + 46);
			short delta = (short) (-16777203 - Color.rgb(0, 0, 0));
			int firstChar = TextUtils.indexOf("", '0', 0) + 1580597073;
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			// Equal names select the getter for country (action 7); a hash match with a different
			// name falls to -1.
			if (member.equals(decodeString(indexSeed, key, delta, firstChar,
					(packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 3).intern())) {
				action = 7;
				break;
			}
			action = -1;
			break;
		}
		case -2061646392: {
			int indexSeed = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 773084778;
			byte key = (byte) (TextUtils.indexOf("", '0', 0, 0) + 103);
			float scrollFriction = ViewConfiguration.getScrollFriction();
			if (member.equals(decodeString(indexSeed, key,
					(short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 47),
					(ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1580597084,
					-3 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
				action = 12;
				break;
			}
			action = -1;
			break;
		}
		// This case and the other `decodeChars` cases pass an empty input string along with a
		// shift, length, reverse flag and per-char seed, in that order.
		case -1670022962:
			if (member.equals(decodeChars("",
					-TextUtils.lastIndexOf("", '0'), 11 - Gravity.getAbsoluteGravity(0, 0), true,
					261 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
				action = 20;
				break;
			}
			action = -1;
			break;
		case -1616003519:
			if (member.equals(decodeChars("",
					4 - Color.argb(0, 0, 0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 13, false,
					(ViewConfiguration.getScrollDefaultDelay() >> 16) + 261).intern())) {
				action = 3;
				break;
			}
			action = -1;
			break;
		case -1585083924:
			if (member.equals(decodeString((ViewConfiguration.getEdgeSlop() >> 16) - 773084859,
					(byte) (ImageFormat.getBitsPerPixel(0) + 52), (short) (View.resolveSizeAndState(0, 0, 0) + 55),
					1580597083 - TextUtils.lastIndexOf("", '0', 0), -3 - Color.green(0)).intern())) {
				action = 4;
				break;
			}
			action = -1;
			break;
		case -1581443134: {
			long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			if (member.equals(decodeChars("",
					elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1,
					(ViewConfiguration.getEdgeSlop() >> 16) + 11, false, 309 - AndroidCharacter.getMirror('0'))
					.intern())) {
				action = 21;
				break;
			}
			action = -1;
			break;
		}
		case -1448564938: {
			int indexSeed = -773084730 - Color.argb(0, 0, 0, 0);
			byte key = (byte) (KeyEvent.keyCodeFromString("") + 70);
			float maxVolume = AudioTrack.getMaxVolume();
			// The test is inverted here: a mismatch sets -1, and only a match reaches action 19,
			// the SDK-version getter.
			if (!member.equals(decodeString(indexSeed, key,
					(short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 125),
					1580597072 - (ViewConfiguration.getTouchSlop() >> 8),
					-3 - View.resolveSizeAndState(0, 0, 0)).intern())) {
				action = -1;
				break;
			}
			action = 19;
			break;
		}
		case -1295434132:
			if (member.equals(decodeChars("",
					11 - ExpandableListView.getPackedPositionType(0L),
					(ViewConfiguration.getWindowTouchSlop() >> 8) + 14, false, 265 - Color.argb(0, 0, 0, 0))
					.intern())) {
				action = 22;
				break;
			}
			action = -1;
			break;
		case -1207642840:
			if (member.equals(decodeString(-773084844 - View.MeasureSpec.getMode(0),
					(byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) - 6),
					(short) (80 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
					(KeyEvent.getMaxKeyCode() >> 16) + 1580597084,
					-3 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
				action = 6;
				break;
			}
			action = -1;
			break;
		case -1027873480:
			if (member.equals(decodeChars("",
					(byte) KeyEvent.getModifierMetaStateMask() + 7, 10 - Color.alpha(0), true,
					(ViewConfiguration.getKeyRepeatTimeout() >> 16) + 265).intern())) {
				action = 10;
				break;
			}
			action = -1;
			break;
		case -869156349:
			if (member.equals(decodeString(Color.rgb(0, 0, 0) - 756307484,
					(byte) (55 - (ViewConfiguration.getTouchSlop() >> 8)),
					(short) (126 - TextUtils.lastIndexOf("", '0')), 1580597085 - Color.blue(0),
					TextUtils.lastIndexOf("", '0') - 2).intern())) {
				action = 24;
				break;
			}
			action = -1;
			break;
		case -841872307: {
			int indexSeed = View.MeasureSpec.getMode(0) - 773084872;
			byte key = (byte) (100 - AndroidCharacter.getMirror('0'));
			short delta = (short) (TextUtils.lastIndexOf("", '0', 0) - 11);
			int firstChar = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1580597084;
			float minVolume = AudioTrack.getMinVolume();
			if (member.equals(decodeString(indexSeed, key, delta, firstChar,
					(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 3).intern())) {
				break;
			}
			action = -1;
			break;
		}
		case -587837303:
			if (member.equals(decodeChars("",
					4 - Color.argb(0, 0, 0, 0), 16 - (ViewConfiguration.getDoubleTapTimeout() >> 16), false,
					263 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
				action = 16;
				break;
			}
			action = -1;
			break;
		case -75693804: {
			long elapsedRealtime = SystemClock.elapsedRealtime();
			int indexSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 773084880;
			byte key = (byte) (-89 - Color.argb(0, 0, 0, 0));
			short delta = (short) (ExpandableListView.getPackedPositionChild(0L) + 55);
			long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			long uptimeMillis = SystemClock.uptimeMillis();
			// Same inverted pattern as above; a match ends at action 1, the locale getter.
			if (!member.equals(decodeString(indexSeed, key, delta,
					1580597073 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
					-2 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
				action = -1;
				break;
			}
			action = 1;
			break;
		}
		case 476302072: {
			long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
			// The decoded name is compared directly without local temporaries; a match maps to the
			// app-key getter (23).
			if (member.equals(decodeString(-773084714
					- (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
					(byte) (KeyEvent.getDeadChar(0, 0) - 87), (short) (22 - View.resolveSize(0, 0)),
					(ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1580597072,
					(android.os.Process.getThreadPriority(0) + 20 >> 6) - 3).intern())) {
				action = 23;
				break;
			}
			action = -1;
			break;
		}
		case 684328276: {
			int indexSeed = -773084766 - TextUtils.indexOf("", "", 0, 0);
			float length = PointF.length(0.0F, 0.0F);
			byte key = (byte) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 101);
			short delta = (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 17);
			long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
			if (member.equals(decodeString(indexSeed, key, delta,
					1580597073 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
					View.getDefaultSize(0, 0) - 3).intern())) {
				action = 13;
				break;
			}
			action = -1;
			break;
		}
		case 1014959530: {
			int indexSeed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 773084746;
			byte key = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) - 118);
			short delta = (short) (-89 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
			long uptimeMillis = SystemClock.uptimeMillis();
			if (member.equals(decodeString(indexSeed, key, delta,
					(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1580597083,
					-4 - TextUtils.indexOf("", '0')).intern())) {
				action = 18;
				break;
			}
			action = -1;
			break;
		}
		case 1076166944: {
			int indexSeed = View.MeasureSpec.getSize(0) - 773084801;
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			if (member.equals(decodeString(indexSeed,
					(byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 19),
					(short) (-33 - TextUtils.indexOf("", '0', 0)),
					(byte) KeyEvent.getModifierMetaStateMask() + 1580597073,
					(ViewConfiguration.getWindowTouchSlop() >> 8) - 3).intern())) {
				action = 9;
				break;
			}
			action = -1;
			break;
		}
		case 1243605525:
			if (member.equals(decodeChars("",
					(ViewConfiguration.getMinimumFlingVelocity() >> 16) + 10,
					16 - ExpandableListView.getPackedPositionGroup(0L), true, 261 - TextUtils.indexOf("", '0'))
					.intern())) {
				action = 17;
				break;
			}
			action = -1;
			break;
		case 1330288580: {
			long elapsedRealtime = SystemClock.elapsedRealtime();
			int indexSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 773084789;
			byte key = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) - 127);
			short delta = (short) (41 - Color.red(0));
			int firstChar = AndroidCharacter.getMirror('0') + 1580597024;
			float minVolume = AudioTrack.getMinVolume();
			if (member.equals(decodeString(indexSeed, key, delta, firstChar,
					-3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
				action = 11;
				break;
			}
			action = -1;
			break;
		}
		case 1390601082: {
			long uptimeMillis = SystemClock.uptimeMillis();
			int shift = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
			// This length and the other arguments here go to `decodeChars` with reversal on, so
			// the decoded text is rotated and then read backwards.
			int length = 8 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
			long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
			if (member.equals(decodeChars("", shift, length, true,
					263 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
					.intern())) {
				action = 14;
				break;
			}
			action = -1;
			break;
		}
		case 1799130848: {
			int shift = ImageFormat.getBitsPerPixel(0) + 10;
			float maxVolume = AudioTrack.getMaxVolume();
			if (member.equals(decodeChars("",
					shift, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 14, false,
					(ViewConfiguration.getEdgeSlop() >> 16) + 264).intern())) {
				action = 5;
				break;
			}
			action = -1;
			break;
		}
		case 1850298156: {
			int indexSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 773084814;
			long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
			if (member.equals(decodeString(indexSeed,
					(byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 71),
					(short) (-100 - KeyEvent.normalizeMetaState(0)),
					1580597083 - ImageFormat.getBitsPerPixel(0),
					ExpandableListView.getPackedPositionType(0L) - 3).intern())) {
				action = 8;
				break;
			}
			action = -1;
			break;
		}
		case 1951713542:
			if (member.equals(decodeString(-773084754 - Color.alpha(0), (byte) (13 - KeyEvent.normalizeMetaState(0)),
					(short) (ExpandableListView.getPackedPositionType(0L) + 32),
					TextUtils.indexOf("", "", 0, 0) + 1580597072, -3 - (ViewConfiguration.getTapTimeout() >> 16))
					.intern())) {
				action = 15;
				break;
			}
			action = -1;
			break;
		case 1984415776: {
			int shift = 1 - TextUtils.lastIndexOf("", '0', 0);
			int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 7;
			long uptimeMillis = SystemClock.uptimeMillis();
			if (member.equals(decodeChars("", shift, length, true,
					(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 256).intern())) {
				action = 0;
				break;
			}
			action = -1;
			break;
		}
		// Any hash without a case, including a null-free but unknown name, becomes -1 and does
		// nothing.
		default:
			action = -1;
			break;
		}
		// Actions pair up by parity. Even numbers from 0 to 22 call a setter with argument 0 read
		// as a String, and the next odd number is that property's getter. For example, 6 sets the
		// country and 7 returns it, while 24 returns the JSON snapshot.
		switch (action) {
		case 0:
			// Setters break out of the switch rather than return, so every setter call ends with
			// null from the final return.
			setLocale(getArg(args, 0, String.class));
			break;
		case 1:
			return getLocale();
		case 2:
			setOsVersion(getArg(args, 0, String.class));
			break;
		case 3:
			return getOsVersion();
		case 4:
			setErrorMessage(getArg(args, 0, String.class));
			break;
		case 5:
			return getErrorMessage();
		case 6:
			setCountry(getArg(args, 0, String.class));
			break;
		case 7:
			return getCountry();
		case 8:
			setDeviceModel(getArg(args, 0, String.class));
			break;
		case 9:
			return getDeviceModel();
		case 10:
			setBundleId(getArg(args, 0, String.class));
			break;
		case 11:
			return getBundleId();
		case 12:
			setPlacement(getArg(args, 0, String.class));
			break;
		case 13:
			return getPlacement();
		case 14:
			setToken(getArg(args, 0, String.class));
			break;
		case 15:
			return getToken();
		case 16:
			setUserId(getArg(args, 0, String.class));
			break;
		case 17:
			return getUserId();
		case 18:
			setSdkVersion(getArg(args, 0, String.class));
			break;
		case 19:
			return getSdkVersion();
		case 20:
			setSessionId(getArg(args, 0, String.class));
			break;
		case 21:
			return getSessionId();
		case 22:
			setAppKey(getArg(args, 0, String.class));
			break;
		case 23:
			return getAppKey();
		// This is the only action that produces a `JSONObject`; all other results are a property
		// value or null.
		case 24:
			return toJson();
		// Action -1, for an unrecognized name, lands here and leaves every field unchanged.
		default:
			break;
		}
		// Reached after a setter or an unknown name; callers cannot tell those two cases apart
		// from the return value.
		return null;
	}
}
