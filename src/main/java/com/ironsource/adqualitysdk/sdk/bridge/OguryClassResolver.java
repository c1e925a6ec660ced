/*
 * Lets a bridge layer reach the Ogury ad SDK by name. findClassByName maps a name string to one of
 * the SDK's classes. buildHandlerMap registers two named handlers that attach a listener to an
 * interstitial or rewarded ad. getSdkVersion reports the SDK's version. The lookup names and
 * handler keys are produced at runtime by two private decoders, decryptString and decodeFromBytes,
 * and each decoder runs under its own shared lock. Each handler takes its arguments as a list in a
 * fixed order: the ad first, then the listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.ogury.ad.OguryReward;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.ogury.sdk.Ogury;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class
OguryClassResolver extends BridgeBase {

    private static int flipCounter;

    private static int flipBase = 1;

    /**
     * Subtracted from every table entry that decodeFromBytes reads.
     */
    private static int cipherOffset = 54;

    /**
     * This flag and the next decide which input decodeFromBytes reads: the byte string first, then
     * the char string, and otherwise the int array.
     */
    private static boolean useBytesSource = true;

    private static boolean useStringSource = true;

    /**
     * keyMixA to keyMixD are the four key words that decryptString mixes into each round.
     */
    private static char[] charTable = new char[]{}; private static char keyMixA = (char) 0xFB62; private static char keyMixB = (char) 0xF0B1; private static char keyMixC = (char) 0x1ECB; private static char keyMixD = (char) 0x4BBB;

    /**
     * The name is passed unchanged to BridgeBase.
     */
    public OguryClassResolver(String name) {
        super(name);
    }

    /**
     * Registers the listener on the interstitial ad so the ad reports its events to it.
     */
    private static void setInterstitialListener(OguryInterstitialAd ad, OguryInterstitialAdListener listener) {
        flipCounter = (flipBase + 27) % 128;
        ad.setListener(listener);
        flipCounter = (flipBase + 75) % 128;
    }


    /**
     * Registers the listener on the rewarded ad, the rewarded counterpart of
     * setInterstitialListener.
     */
    private static void setRewardedListener(OguryRewardedAd ad, OguryRewardedAdListener listener) {
        int i1 = flipBase + 3;
        flipCounter = i1 % 128;
        ad.setListener(listener);
        if (i1 % 2 != 0) {
            throw new NullPointerException();
        }
        flipCounter = (flipBase + 11) % 128;
    }

    // TEA-style decryption over pairs of chars, trimmed to the given length
    private static String decryptString(String data, int calendarIdHash) {
        // The input is consumed two chars per block, so the output array has the same length as
        // the input before it is cut down.
        char[] bytes = data == null ? null : data.toCharArray();
        // The loop position lives in the static ByteDecodeState.index, so the lock keeps
        // concurrent calls from moving each other's position.
        synchronized (ByteDecodeState.lock) {
            char[] decoded = new char[bytes.length];
            ByteDecodeState.index = 0;
            char[] state = new char[2];
            while (ByteDecodeState.index < bytes.length) {
                state[0] = bytes[ByteDecodeState.index];
                state[1] = bytes[ByteDecodeState.index + 1];
                // Each block runs 16 rounds. The sum starts at 0xE370 and drops by 0x9E37 after
                // each round, and each half of the pair is updated from the other half.
                int sum = 0xE370;
                for (int i = 0; i < 16; i++) {
                    state[1] = (char) (state[1] - (
                            ((state[0] << 4) + OguryClassResolver.keyMixA)
                            ^ (state[0] + sum)
                            ^ ((state[0] >>> 5) + OguryClassResolver.keyMixC)
                    ));
                    int delta = 0x9E37;
                    state[0] = (char) (state[0] - (
                            ((state[1] << 4) + OguryClassResolver.keyMixD)
                            ^ (state[1] + sum)
                            ^ ((state[1] >>> 5) + OguryClassResolver.keyMixB)
                    ));
                    sum -= delta;
                }
                decoded[ByteDecodeState.index] = state[0];
                decoded[ByteDecodeState.index + 1] = state[1];
                ByteDecodeState.index += 2;
            }
            // Only the first calendarIdHash chars are kept, so that argument is the length of the
            // plain text.
            return new String(decoded, 0, calendarIdHash);
        }
    }

    // Reverses the chosen source and maps each element through the char table
    private static String decodeFromBytes(int calendarIdHash, String ignoredStrA, int[] unusedIntArray, String utf8Bytes) {
        try {
            // The input is turned into bytes or chars up front. Only the source chosen by the
            // flags below is read.
            byte[] bytes = utf8Bytes == null ? null : utf8Bytes.getBytes("");
            char[] strChars = ignoredStrA == null ? null : ignoredStrA.toCharArray();
            // The index and length are static TableDecodeState fields, so all decoding happens
            // under its lock.
            synchronized (TableDecodeState.lock) {
                char[] table = OguryClassResolver.charTable;
                int offset = OguryClassResolver.cipherOffset;
                if (OguryClassResolver.useBytesSource) {
                    char[] tmp = new char[TableDecodeState.length = bytes.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        // The source is read back to front. For a length of 3, output position 0
                        // takes element 2. Each element is moved by calendarIdHash into the table,
                        // and the entry found there, minus cipherOffset, gives the output char.
                        tmp[TableDecodeState.index] = (char) (table[bytes[(TableDecodeState.length - 1) - TableDecodeState.index] + calendarIdHash] - offset);
                        TableDecodeState.index++;
                    }
                    return new String(tmp);
                }
                if (OguryClassResolver.useStringSource) {
                    char[] tmp = new char[TableDecodeState.length = strChars.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        // For the char and int sources, calendarIdHash is subtracted from the
                        // element rather than added.
                        tmp[TableDecodeState.index] = (char) (table[strChars[(TableDecodeState.length - 1) - TableDecodeState.index] - calendarIdHash] - offset);
                        TableDecodeState.index++;
                    }
                    return new String(tmp);
                }
                char[] tmp = new char[TableDecodeState.length = unusedIntArray.length];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    tmp[TableDecodeState.index] = (char) (table[unusedIntArray[(TableDecodeState.length - 1) - TableDecodeState.index] - calendarIdHash] - offset);
                    TableDecodeState.index++;
                }
                return new String(tmp);
            }
        } catch (Throwable t) {
            // Any failure, including one from the byte conversion, leaves the method as an
            // unchecked throw.
            throw sneakyThrow(t);
        }
    }

    /**
     * Called by the first handler in buildHandlerMap. It forwards to setInterstitialListener.
     */
    static void dispatchInterstitialListener(OguryInterstitialAd ad, OguryInterstitialAdListener listener) {
        int i1 = flipBase + 53;
        flipCounter = i1 % 128;
        setInterstitialListener(ad, listener);
        if (i1 % 2 != 0) {
            throw new NullPointerException();
        }
        int i2 = flipBase + 59;
        flipCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 79 / 0;
        }
    }

    /**
     * Called by the second handler in buildHandlerMap. It forwards to setRewardedListener.
     */
    static void dispatchRewardedListener(OguryRewardedAd ad, OguryRewardedAdListener listener) {
        flipBase = (flipCounter + 45) % 128;
        setRewardedListener(ad, listener);
        int i1 = flipCounter + 41;
        flipBase = i1 % 128;
        if (i1 % 2 == 0) {
            throw new NullPointerException();
        }
    }

    @Override
    final Map<String, BridgeBase.MethodHandler> buildHandlerMap() {

        Map<String, BridgeBase.MethodHandler> handlers = new HashMap<>();
        // makeMeasureSpec(0, 0) is 0, so the table shift here is 127. The decoded key is interned,
        // which makes equal keys share one String instance.
        handlers.put(decodeFromBytes(127 - View.MeasureSpec.makeMeasureSpec(0, 0), null, null, "").intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                // Arguments are read by position, so a caller must pass the ad at index 0 and the
                // listener at index 1. The handler always returns null.
                OguryClassResolver.dispatchInterstitialListener((OguryInterstitialAd) args.get(0), (OguryInterstitialAdListener) args.get(1));
                return null;
            }
        });
        // The scroll bar size shifted right by 8 is 0 for any size below 256, which gives a
        // decoded length of 21.
        handlers.put(decryptString("", 21 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), new BridgeBase.MethodHandler() {
            @Override
            public final Object handle(List<Object> args, CallContext callContext) {
                OguryClassResolver.dispatchRewardedListener((OguryRewardedAd) args.get(0), (OguryRewardedAdListener) args.get(1));
                return null;
            }
        });

        int i3 = flipBase + 63;
        flipCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 42 / 0;
        }
        return handlers;
    }

    @Override
    final Class findClassByName(String fqnWithoutPrefix) {
        flipCounter = (flipBase + 85) % 128;
        // Each case matches the hash first and then checks equals against the decoded name, so two
        // names with the same hash still cannot match the wrong class.
        switch (fqnWithoutPrefix.hashCode()) {
            case -1704786309:
                if (fqnWithoutPrefix.equals(decryptString("", 19 - android.os.Process.getGidForName("")).intern())) {
                    int i3 = flipCounter + 103;
                    flipBase = i3 % 128;
                    return InterstitialActivity.class;
                }
                break;
            case -734879533:
                // TextUtils.indexOf on an empty string returns -1, so this decodes 11 chars.
                if (fqnWithoutPrefix.equals(decryptString("", 10 - TextUtils.indexOf("", '0')).intern())) {
                    int i4 = flipCounter + 3;
                    flipBase = i4 % 128;
                    return OguryReward.class;
                }
                break;
            case 76142724:
                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int. Adding 16777343
                // gives a table shift of 127.
                if (fqnWithoutPrefix.equals(decodeFromBytes(Color.rgb(0, 0, 0) + 16777343, null, null, "").intern())) {
                    return Ogury.class;
                }
                break;
            case 82913255:
                // TextUtils.indexOf on an empty string returns -1, which gives a length of 27.
                if (fqnWithoutPrefix.equals(decryptString("", TextUtils.indexOf("", '0', 0) + 28).intern())) {
                    int i8 = flipBase;
                    int i9 = i8 + 3;
                    flipCounter = i9 % 128;
                    return OguryInterstitialAdListener.class;
                }
                break;
            case 186993737:
                // AudioTrack.getMaxVolume() is positive, so the comparison yields 1 and the shift
                // is 127.
                if (fqnWithoutPrefix.equals(decodeFromBytes(128 - (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)), null, null, "").intern())) {
                    return OguryRewardedAdListener.class;
                }
                break;
            case 1169123445:
                // Gravity.getAbsoluteGravity(0, 0) is 0, so the decoded length is 15.
                if (fqnWithoutPrefix.equals(decryptString("", Gravity.getAbsoluteGravity(0, 0) + 15).intern())) {
                    return OguryRewardedAd.class;
                }
                break;
            case 1789379091:
                // TypedValue.complexToFloat(0) is 0, so the comparison yields 0 and the length is
                // 19.
                if (fqnWithoutPrefix.equals(decryptString("", 19 - (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1))).intern())) {
                    int i11 = flipBase + 109;
                    flipCounter = i11 % 128;
                    return OguryInterstitialAd.class;
                }
                break;
            case 1866202823:
                // A positive scroll friction gives 126 + 1, which is 127. This name also resolves
                // to InterstitialActivity, so two different names reach that class.
                if (fqnWithoutPrefix.equals(decodeFromBytes(126 + (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)), null, null, "").intern())) {
                    return InterstitialActivity.class;
                }
                break;
        }
        // No known class for this name
        int i13 = flipCounter + 25;
        flipBase = i13 % 128;
        if (i13 % 2 == 0) {
            int i14 = 4 / 0;
        }
        // A name that matches no case resolves to null.
        return null;
    }

    @Override
    public final String getSdkVersion() {
        int i1 = flipCounter + 49;
        flipBase = i1 % 128;
        // Any Throwable from the Ogury call is caught, so callers get null instead of an
        // exception.
        try {
            if (i1 % 2 == 0) {
                Ogury.getSdkVersion();
                return null;
            }
            return Ogury.getSdkVersion();
        } catch (Throwable e) {
            return null;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
