/*
 * Holds fifty-five public string fields that are filled once, in the static initializer, by
 * decoding literals with one of two routines and interning each result so equal values share one
 * instance. initKeys has to run first, because decryptXor reads keyMask and decryptSubstitution
 * reads keyChars, keyOffset and the two path flags. Most calls pass a constant nudged by a
 * framework call whose value is fixed for the arguments given; for example, Color.red(0) is 0, so
 * Color.red(0) + 127 is 127. Both routines keep their scratch values in shared XorState or
 * SubstitutionState fields under a lock. Other classes read the fields directly; BroadcastSender,
 * for instance, uses text46 as an Intent extra key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/*
 * Holds the SDK's string constants in encoded form and decodes them when the class is loaded.
 */
public final class ConstantStrings {

    public static String text1;
    public static String text2;
    public static String text3;
    public static String text4;
    public static String text5;
    public static String text6;
    public static String text7;
    public static String text8;
    public static String text9;
    public static String text10;
    public static String text11;
    public static String text12;
    public static String text13;
    public static String text14;
    public static String text15;
    public static String text16;
    public static String text17;
    public static String text18;
    public static String text19;
    public static String text20;
    public static String text21;
    public static String text22;
    public static String text23;
    public static String text24;
    public static String text25;
    public static String text26;
    public static String text27;
    public static String text28;
    public static String text29;
    public static String text30;
    public static String text31;
    public static String text32;
    public static String text33;
    public static String text34;
    public static String text35;
    public static String text36;
    public static String text37;
    public static String text38;
    public static String text39;
    public static String text40;
    public static String text41;
    public static String text42;
    public static String text43;
    public static String text44;
    public static String text45;
    public static String text46;
    public static String text47;
    public static String text48;
    public static String text49;
    public static String text50;
    public static String text51;
    public static String text52;
    public static String text53;
    public static String text54;
    public static String text55;

    /**
     * XORed into every character in decryptXor; only the low 16 bits survive the narrowing to
     * char.
     */
    private static long keyMask;
    /**
     * With useBytes also true, this flag has no effect, because decryptSubstitution tests useBytes
     * first.
     */
    private static boolean useChars;
    /**
     * When true, decryptSubstitution decodes the bytes of its byteSource argument and ignores the
     * char and int inputs.
     */
    private static boolean useBytes;
    /**
     * Subtracted from every value looked up in keyChars.
     */
    private static int keyOffset;
    /**
     * Lookup table indexed by an encoded value plus or minus gap.
     */
    private static char[] keyChars;

    // Control-flow padding counters.
    private static int flowCounter;
    private static int flowState = 1;

    // XORs every character with its index times the key and with keyMask.
    private static String decryptXor(String s, int gap) {
        // s must be non-null, because data.length is read without a check.
        char[] data = s != null ? s.toCharArray() : null;
        synchronized (XorState.lock) {
            // gap is copied into shared XorState, which is why the lock covers the whole loop.
            XorState.key = gap;
            char[] letters = new char[data.length];
            for (XorState.index = 0; XorState.index < data.length; XorState.index++) {
                char ch;
                // Multiplication binds tighter than XOR, so index * key is computed first; the XOR
                // with the long mask widens to long before the cast back to char.
                ch = (char) (data[XorState.index] ^ XorState.index * XorState.key ^ keyMask);
                letters[XorState.index] = ch;
            }

            return new String(letters);
        }
    }

    static void initKeys() {
        keyMask = -1315032426283543212L;
        useChars = true;
        useBytes = true;
        keyOffset = 68;
        keyChars = (new char[]{});
    }

    static {
        initKeys();
        text1 = decryptXor("", 48406 - ExpandableListView.getPackedPositionChild(0L)).intern();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The nested conditional maps a value to -1, 0 or 1 by sign, so a positive elapsedRealtime
        // adds 1 to 61716.
        text2 = decryptXor("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 61716).intern();
        // With a null charSource and int array, this call relies on useBytes being true so that
        // only byteSource is read.
        text3 = decryptSubstitution(Color.red(0) + 127, null, null, "").intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        text4 = decryptXor("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 37462).intern();
        text5 = decryptXor("", View.MeasureSpec.makeMeasureSpec(0, 0) + 56921).intern();
        text6 = decryptSubstitution(AndroidCharacter.getMirror('0') + 79, null, null, "").intern();
        text7 = decryptXor("", Gravity.getAbsoluteGravity(0, 0) + 32297).intern();
        text8 = decryptSubstitution(ExpandableListView.getPackedPositionGroup(0L) + 127, null, null, "").intern();
        text9 = decryptXor("", TextUtils.indexOf("", '0', 0) + 29664).intern();
        text10 = decryptXor("", 16901 - (android.os.Process.myPid() >> 22)).intern();
        text11 = decryptSubstitution((ViewConfiguration.getTapTimeout() >> 16) + 127, null, null, "").intern();
        text12 = decryptSubstitution(127 - Color.red(0), null, null, "").intern();
        text13 = decryptXor("", 26591 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
        text14 = decryptXor("", Gravity.getAbsoluteGravity(0, 0) + 53759).intern();
        text15 = decryptSubstitution(127 - (ViewConfiguration.getScrollBarSize() >> 8), null, null, "").intern();
        text16 = decryptSubstitution(127 - View.resolveSize(0, 0), null, null, "").intern();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        text17 = decryptSubstitution((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 127, null, null, "").intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        text18 = decryptSubstitution((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126, null, null, "").intern();
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        text19 = decryptSubstitution((packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 127, null, null, "").intern();
        text20 = decryptXor("", (android.os.Process.myPid() >> 22) + 54539).intern();
        long uptimeMillis1 = SystemClock.uptimeMillis();
        text21 = decryptSubstitution(128 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1), null, null, "").intern();
        text22 = decryptSubstitution(View.getDefaultSize(0, 0) + 127, null, null, "").intern();
        text23 = decryptSubstitution((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, null, null, "").intern();
        text24 = decryptXor("", 51202 - TextUtils.lastIndexOf("", '0')).intern();
        text25 = decryptXor("", 40992 - TextUtils.lastIndexOf("", '0')).intern();
        text26 = decryptXor("", 32869 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
        text27 = decryptXor("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 52999).intern();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        text28 = decryptXor("", (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2578).intern();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // This test compares against -1 instead of 0, so any thread time above -1 yields 1 and the
        // argument becomes 38040 - 1 = 38039.
        text29 = decryptXor("", 38040 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern();
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        text30 = decryptXor("", (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 48646).intern();
        text31 = decryptSubstitution(TextUtils.indexOf("", "", 0) + 127, null, null, "").intern();
        text32 = decryptXor("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 47777).intern();
        text33 = decryptXor("", (ViewConfiguration.getTapTimeout() >> 16) + 47857).intern();
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0f, so the sign term is 0 and the gap passed is 127.
        text34 = decryptSubstitution(127 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), null, null, "").intern();
        text35 = decryptXor("", 44953 - View.MeasureSpec.getMode(0)).intern();
        text36 = decryptXor("", 47087 - TextUtils.indexOf("", "", 0, 0)).intern();
        text37 = decryptXor("", 34127 - Color.argb(0, 0, 0, 0)).intern();
        text38 = decryptSubstitution(127 - (ViewConfiguration.getLongPressTimeout() >> 16), null, null, "").intern();
        text39 = decryptSubstitution(TextUtils.indexOf("", '0', 0, 0) + 128, null, null, "").intern();
        text40 = decryptXor("", 51361 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
        text41 = decryptXor("", Color.blue(0) + 28019).intern();
        text42 = decryptXor("", 55399 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        text43 = decryptXor("", 18691 - TextUtils.getCapsMode("", 0, 0)).intern();
        text44 = decryptSubstitution(android.os.Process.getGidForName("") + 128, null, null, "").intern();
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        text45 = decryptSubstitution((elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 126, null, null, "").intern();
        float minVolume = AudioTrack.getMinVolume();
        text46 = decryptSubstitution((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127, null, null, "").intern();
        text47 = decryptSubstitution((ViewConfiguration.getWindowTouchSlop() >> 8) + 127, null, null, "").intern();
        text48 = decryptSubstitution(127 - View.getDefaultSize(0, 0), null, null, "").intern();
        text49 = decryptSubstitution((ViewConfiguration.getTouchSlop() >> 8) + 127, null, null, "").intern();
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        text50 = decryptXor("", 62384 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1)).intern();
        text51 = decryptXor("", (KeyEvent.getMaxKeyCode() >> 16) + 51941).intern();
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        text52 = decryptSubstitution((elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1) + 126, null, null, "").intern();
        text53 = decryptSubstitution(126 - TextUtils.lastIndexOf("", '0', 0), null, null, "").intern();
        text54 = decryptSubstitution(TextUtils.indexOf("", "", 0) + 127, null, null, "").intern();
        text55 = decryptXor("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 53147).intern();
        int counter = flowCounter + 29;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            int unreachable = 65 / 0;
        }
    }

    // Looks every encoded value up in keyChars, walking the input from its end.
    private static String decryptSubstitution(int gap, String charSource, int[] intDependency, String byteSource) {
        try {
            // The checked exception that getBytes(String) may raise is caught below and rethrown
            // unchanged.
            byte[] byteDependency = byteSource != null ? byteSource.getBytes("") : null;
            char[] charDependency = charSource != null ? charSource.toCharArray() : null;
            char[] letters;
            // Length and index live in shared SubstitutionState, so the lock has to cover the
            // whole decode.
            synchronized (SubstitutionState.lock) {
                char[] localChars = keyChars;
                int localOffset = keyOffset;
                if (useBytes) {
                    SubstitutionState.length = byteDependency.length;
                    letters = new char[SubstitutionState.length];
                    for (SubstitutionState.index = 0; SubstitutionState.index < SubstitutionState.length; SubstitutionState.index++) {
                        // Java bytes are signed (-128 to 127), so byte + gap can range from gap -
                        // 128 to gap + 127, and keyChars must cover every index that is actually
                        // produced.
                        letters[SubstitutionState.index] = (char) (localChars[byteDependency[SubstitutionState.length
                                - 1 - SubstitutionState.index] + gap] - localOffset);
                    }

                    return new String(letters);
                } else if (useChars) {
                    // Char values are unsigned, so with this path the index is char - gap and must
                    // stay within keyChars.
                    SubstitutionState.length = charDependency.length;
                    letters = new char[SubstitutionState.length];
                    for (SubstitutionState.index = 0; SubstitutionState.index < SubstitutionState.length; SubstitutionState.index++) {
                        letters[SubstitutionState.index] = (char) (localChars[charDependency[SubstitutionState.length - 1
                                - SubstitutionState.index] - gap] - localOffset);
                    }

                    return new String(letters);
                } else {
                    // Reached only when both flags are false; intDependency must then be non-null.
                    SubstitutionState.length = intDependency.length;
                    letters = new char[SubstitutionState.length];
                    for (SubstitutionState.index = 0; SubstitutionState.index < SubstitutionState.length; SubstitutionState.index++) {
                        letters[SubstitutionState.index] = (char) (localChars[intDependency[SubstitutionState.length - 1
                                - SubstitutionState.index] - gap] - localOffset);
                    }

                    return new String(letters);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
