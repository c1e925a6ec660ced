/*
 * Exposes a small set of maio SDK operations through the BridgeBase handler scheme. createHandlers
 * registers one handler that forwards a listener argument to MaioAds.setMaioAdsListener, and
 * findClass resolves a requested name to one of the maio classes or null. getSdkVersion reports
 * the maio SDK's own version string. Every lookup key and class name is recovered at call time by
 * hexCodeFromCharCode, which reads shared decoding state under a lock. The static counters number
 * and onion are rewritten as a side effect of most calls and are always kept in the range 0 to 127
 * by the modulo.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class SizeConfig extends BridgeBase {

    /**
     * The argument is handed to BridgeBase unchanged; this class keeps no instance state of its
     * own.
     */
    public SizeConfig(String ginger) {
        super(ginger);
    }

    /**
     * Counter paired with onion; every update takes a value modulo 128, so it stays between 0 and
     * 127.
     */
    private static int number = 1;

    private static int onion;

    /**
     * Lookup table for the pair decoder, read as rows of cilantro characters, so a row and column
     * map to index row * cilantro + column.
     */
    private static char[] garlic = new char[0];

    /**
     * Row and column width of the garlic table, used for both the division and the modulo that
     * split a character into its grid position.
     */
    private static char cilantro = 6;

    // Decodes an obfuscated string by a digraph substitution over the key table.
    private static String hexCodeFromCharCode(int length, byte shift, String encoded) {
        // A null input leaves encodedChars null, so any later read of it fails with a
        // NullPointerException.
        char[] encodedChars;
        if (encoded != null) {
            encodedChars = encoded.toCharArray();
        } else {
            encodedChars = null;
        }
        String decoded;
        // The lock is needed because index, first, second and the row and column values live in
        // shared static CipherState fields, and two threads decoding at once would overwrite each
        // other's positions.
        synchronized (CipherState.lock) {
            char[] table = garlic;
            char width = cilantro;
            char[] result = new char[length];

            // For an odd length the last character has no partner, so it is shifted on its own.
            // For example, a length of 39 handles index 38 here and then decodes indexes 0 to 37
            // as 19 pairs.
            if ((length % 2) != 0) {
                length--;
                result[length] = (char) (encodedChars[length] - shift);
            }
            if (length > 1) {
                CipherState.index = 0;
                while (CipherState.index < length) {
                    CipherState.first = encodedChars[CipherState.index];
                    CipherState.second = encodedChars[CipherState.index + 1];
                    // A pair of identical characters cannot be placed in the grid as two cells, so
                    // both are simply shifted down by the shift value.
                    if (CipherState.first == CipherState.second) {
                        result[CipherState.index] = (char) (CipherState.first - shift);
                        result[CipherState.index + 1] = (char) (CipherState.second - shift);
                    } else {
                        // Dividing by the width gives the row and the remainder gives the column;
                        // with width 6, the code 14 sits at row 2, column 2.
                        CipherState.firstRow = CipherState.first / width;
                        CipherState.firstColumn = CipherState.first % width;
                        CipherState.secondRow = CipherState.second / width;
                        CipherState.secondColumn = CipherState.second % width;
                        // Same column: each row steps back by one, and adding width - 1 before the
                        // modulo wraps row 0 around to the last row instead of going negative.
                        if (CipherState.firstColumn == CipherState.secondColumn) {
                            CipherState.firstRow = (CipherState.firstRow + width - 1) % width;
                            CipherState.secondRow = (CipherState.secondRow + width - 1) % width;
                            int firstPosition = CipherState.firstRow * width + CipherState.firstColumn;
                            int secondPosition = CipherState.secondRow * width + CipherState.secondColumn;
                            result[CipherState.index] = table[firstPosition];
                            result[CipherState.index + 1] = table[secondPosition];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstColumn = (CipherState.firstColumn + width - 1) % width;
                            CipherState.secondColumn = (CipherState.secondColumn + width - 1) % width;
                            int firstPosition = CipherState.firstRow * width + CipherState.firstColumn;
                            int secondPosition = CipherState.secondRow * width + CipherState.secondColumn;
                            result[CipherState.index] = table[firstPosition];
                            result[CipherState.index + 1] = table[secondPosition];
                        } else {
                            int firstPosition = CipherState.firstRow * width + CipherState.secondColumn;
                            int secondPosition = CipherState.secondRow * width + CipherState.firstColumn;
                            result[CipherState.index] = table[firstPosition];
                            result[CipherState.index + 1] = table[secondPosition];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    /**
     * Entry point used by the registered handler; the listener reaches MaioAds through
     * setListener.
     */
    static void setListenerFromHandler(MaioAdsListenerInterface listener) {
        int step = onion + 11;
        number = step % 128;
        int parity = step % 2;
        setListener(listener);
        int nextStep = onion + 11;
        number = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private static void setListener(MaioAdsListenerInterface listener) {
        int step = onion + 45;
        number = step % 128;
        int parity = step % 2;
        // The maio SDK keeps this listener as its global ad event listener, so a later call
        // replaces an earlier one.
        MaioAds.setMaioAdsListener(listener);
        if (parity == 0) {
            throw null;
        }
        int nextStep = number + 73;
        onion = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((SizeConfig) null).superHashCode();
            throw null;
        }
    }

    /**
     * Builds a fresh map on each call, so callers never share one handler map.
     */
    @Override
    final Map<String, BridgeBase.MemberHandler> createHandlers() {
        Map<String, BridgeBase.MemberHandler> handlers = new HashMap<>();

        // The key is decoded at call time and interned, so it is the same canonical String
        // instance as any equal interned name used for lookup.
        handlers.put(hexCodeFromCharCode(TextUtils.getCapsMode("", 0, 0) + 18,
                (byte) ((android.os.Process.myTid() >> 22) + 97),
                "").intern(), new BridgeBase.MemberHandler() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                // Expects the listener as the first argument; an empty list throws
                // IndexOutOfBoundsException and a value of another type throws ClassCastException.
                SizeConfig.setListenerFromHandler((MaioAdsListenerInterface) args.get(0));
                // The call produces no value, so the handler always reports null.
                return null;
            }
        });

        int step = onion + 61;
        number = step % 128;
        int parity = step % 2;
        return handlers;
    }

    /**
     * Resolves a name in two stages: the hash code picks a candidate case, then equals on the
     * decoded name confirms it, so a different name with a colliding hash still gets null.
     */
    @Override
    final Class findClass(String name) {
        int hashCode = name.hashCode();
        // Starts at 7, so the -1303622385 case needs no assignment on a match and yields
        // MaioAdsListenerInterface.
        int choice = 7;
        switch (hashCode) {
            case -1799290762: {
                if (!name.equals(hexCodeFromCharCode((android.os.Process.myTid() >> 22) + 7,
                        (byte) (96 - TextUtils.indexOf("", "")),
                        "").intern())) {
                    choice = -1;
                    break;
                }
                int step = number + 1;
                onion = step % 128;
                int parity = step % 2;
                choice = 0;
                break;
            }
            case -1455130644: {
                // resolveOpacity with two equal arguments returns that argument, so the length is
                // 0 + 40 = 40.
                int length = Drawable.resolveOpacity(0, 0) + 40;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(hexCodeFromCharCode(length,
                        (byte) (87 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        "").intern())) {
                    choice = 2;
                    break;
                }
                choice = -1;
                break;
            }
            case -1303622385: {
                int length = (ViewConfiguration.getEdgeSlop() >> 16) + 24;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (name.equals(hexCodeFromCharCode(length,
                        (byte) (31 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                        "").intern())) {
                    break;
                }
                choice = -1;
                break;
            }
            case -1069735125:
                // Color.green(0) is 0, so the decoded name has length 15.
                if (name.equals(hexCodeFromCharCode(15 - Color.green(0),
                        (byte) (105 - TextUtils.indexOf("", "")),
                        "").intern())) {
                    int step = onion + 63;
                    number = step % 128;
                    if (step % 2 == 0) {
                        choice = 2;
                        break;
                    }
                    choice = 5;
                    break;
                }
                choice = -1;
                break;
            case -278703286:
                if (!name.equals(hexCodeFromCharCode(15 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (byte) (Color.green(0) + 79),
                        "").intern())) {
                    choice = -1;
                    break;
                }
                choice = 6;
                break;
            case 357386522:
                if (name.equals(hexCodeFromCharCode(19 - TextUtils.indexOf("", ""),
                        (byte) (View.MeasureSpec.getMode(0) + 57),
                        "").intern())) {
                    int step = onion + 81;
                    number = step % 128;
                    int parity = step % 2;
                    choice = 3;
                    break;
                }
                choice = -1;
                break;
            case 1819361677:
                // getAbsoluteGravity(0, 0) is 0, so the shift here is 17.
                if (name.equals(hexCodeFromCharCode((ViewConfiguration.getLongPressTimeout() >> 16) + 20,
                        (byte) (Gravity.getAbsoluteGravity(0, 0) + 17),
                        "").intern())) {
                    int step = number + 13;
                    onion = step % 128;
                    int parity = step % 2;
                    choice = 1;
                    break;
                }
                choice = -1;
                break;
            case 1914325723: {
                // Color.green(0) is 0, giving length 39; complexToFraction of 0 is 0.0, whose sign
                // is 0, so the shift is 43.
                int length = 39 - Color.green(0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(hexCodeFromCharCode(length,
                        (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 43),
                        "").intern())) {
                    int step = onion + 71;
                    number = step % 128;
                    int parity = step % 2;
                    choice = 4;
                    break;
                }
                choice = -1;
                break;
            }
            default:
                choice = -1;
                break;
        }
        // Several choices share a class: 1 and 2 give AdFullscreenActivity, and 3 and 4 give
        // HtmlBasedAdActivity.
        switch (choice) {
            case 0:
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                return MaioAdsInstance.class;
            case 6:
                return MaioAdsListener.class;
            case 7:
                return MaioAdsListenerInterface.class;
            // Any unmatched name, including one whose hash matched but whose text did not, ends
            // here with null.
            default: {
                int step = onion + 111;
                number = step % 128;
                int parity = step % 2;
                return null;
            }
        }
    }

    @Override
    public final String getSdkVersion() {
        int step = number + 85;
        onion = step % 128;
        int parity = step % 2;
        // The version string comes straight from the maio SDK, so it reports the SDK loaded in the
        // app rather than a value held in this class.
        String sdkVersion = MaioAds.getSdkVersion();
        int nextStep = onion + 117;
        number = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 0 / 0;
        }
        return sdkVersion;
    }

    /**
     * Calls the inherited hashCode directly, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
