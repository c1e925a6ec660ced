/*
 * Exposes a set of GDT ad SDK calls and classes to the bridge layer by name. buildHandlers fills a
 * map from run-time decoded names to handlers; each handler casts its first argument (if it takes
 * one) and calls one SDK getter through a private static wrapper. resolveClass turns a name into
 * one of the SDK's classes by switching on its hash code and then confirming with string equality.
 * Both build their lookup names with decodeString or decodeInts, each of which holds its own lock
 * while it works on shared static index state. The static counters cursor and phase belong to the
 * class, not to an instance, so every instance and thread reads and rewrites the same pair.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final bridge for the GDT SDK; BridgeBase calls buildHandlers and resolveClass through their
 * overrides and supplies the Handler and CallContext types used here.
 */
public final class GdtSdkInstance extends BridgeBase {
    // byte-decoder keys (used by decodeString)
    private static char key1 = 0x60B2;
    private static char key2 = 0x92BA;
    private static char key3 = 0x157F;
    private static char key4 = 0x6124;
    // int-cipher key table (used by decodeInts)
    private static int[] keyTable = {};
    // control-flow counters
    private static int cursor;
    /**
     * Both counters are only ever assigned a value taken modulo 128 of a non-negative sum, so they
     * stay in 0..127; phase starts at 1 and cursor at 0.
     */
    private static int phase = 1;

    /**
     * The unique id is passed straight to BridgeBase; this class keeps no instance fields of its
     * own.
     */
    public GdtSdkInstance(String uniqueId) {
        super(uniqueId);
    }

    /**
     * Returns the SDK's ad manager from GDTAdSdk.getGDTAdManger(); the surrounding arithmetic only
     * advances the shared counters and branches on their parity.
     */
    private static IGDTAdManager getAdManager() { int check = 2 % 2; int tmp = phase + 105; cursor = tmp % 128; if (tmp % 2 == 0) { } IGDTAdManager result = (GDTAdSdk.getGDTAdManger()); { tmp = cursor + 75; phase = tmp % 128; if (tmp % 2 == 0) { ((GdtSdkInstance) null).superHashCode(); throw null; } return result; } }
    /**
     * Reads the app id from a status object the caller supplies; a null status throws
     * NullPointerException on the getter call.
     */
    private static String getAppId(APPStatus status) { int check = 2 % 2; int tmp = phase + 83; cursor = tmp % 128; String result = (status.getAPPID()); { tmp = cursor + 35; phase = tmp % 128; { return result; } } }

    /**
     * Returns the ext map of an interstitial ad; the branch taken depends on the parity of phase +
     * 97 before cursor is reassigned.
     */
    private static Map getInterstitialExt(UnifiedInterstitialAD ad) { int check = 2 % 2; int tmp = phase + 97; cursor = tmp % 128; if (tmp % 2 != 0) { ad.getExt(); ((GdtSdkInstance) null).superHashCode(); throw null; } Map result = (ad.getExt()); return result; }
    /**
     * Returns the extra-info map of any LiteAbstractAD subclass, with the same counter bookkeeping
     * as the other wrappers.
     */
    private static Map<String, Object> getExtraInfo(LiteAbstractAD ad) { int check = 2 % 2; int tmp = cursor + 15; phase = tmp % 128; if (tmp % 2 == 0) { ad.getExtraInfo(); throw null; } Map<String, Object> result = (ad.getExtraInfo()); { tmp = phase + 63; cursor = tmp % 128; if (tmp % 2 != 0) { } return result; } }

    /**
     * Returns the string-to-string ext map of a reward video ad from getExts().
     */
    private static Map<String, String> getRewardExt(RewardVideoAD ad) { int check = 2 % 2; int tmp = cursor + 93; phase = tmp % 128; if (tmp % 2 != 0) { } Map<String, String> result = (ad.getExts());  { } tmp = cursor + 93; phase = tmp % 128; if (tmp % 2 != 0) { } return result; }
    /**
     * Returns the reward ad type as the int the SDK reports, without mapping it to any other
     * value.
     */
    private static int getRewardAdType(RewardVideoAD ad) { int check = 2 % 2; int tmp = phase + 115; cursor = tmp % 128; if (tmp % 2 == 0) { } int result = (ad.getRewardAdType()); { tmp = phase + 11; cursor = tmp % 128; return result; } }

    /**
     * Turns an encoded char string into plain text by running a 16-round mixing cipher over each
     * pair of chars, then keeps the first length chars of the result.
     */
    private static String decodeString(String input, int length) {
        // A null input leaves chars null, so the chars.length read inside the lock throws
        // NullPointerException.
        char[] chars = input != null ? input.toCharArray() : null;
        // The block index lives in a static field, so the lock keeps concurrent calls from moving
        // each other's position through the input.
        synchronized (ByteDecodeState.lock) {
            char[] out = new char[chars.length];
            ByteDecodeState.index = 0;
            char[] block = new char[2];
            // Each pass reads chars at index and index + 1, so the input must have an even length;
            // an odd length reads one past the end and throws ArrayIndexOutOfBoundsException.
            while (ByteDecodeState.index < chars.length) {
                block[0] = chars[ByteDecodeState.index];
                block[1] = chars[ByteDecodeState.index + 1];
                // The running sum starts at a fixed value and drops by a fixed step after every
                // round, so all 16 rounds use different sums.
                int sum = 58224;
                int rounds = 16;
                do {
                    // Each round first subtracts from the second half a mix of the first half
                    // (shifted left by 4 and right by 5, combined with key2, key1 and the sum),
                    // then does the same to the first half using the updated second half with key3
                    // and key4; the order must stay as written.
                    block[1] -= (block[0] + sum) ^ ((block[0] << 4) + key2) ^ ((block[0] >>> 5) + key1);
                    block[0] -= ((block[1] + sum) ^ ((block[1] << 4) + key3)) ^ ((block[1] >>> 5) + key4);
                    sum -= 40503;
                } while (--rounds != 0);
                // The two decoded chars go back to the same positions they were read from, so
                // output length equals input length before truncation.
                out[ByteDecodeState.index] = block[0];
                out[ByteDecodeState.index + 1] = block[1];
                ByteDecodeState.index += 2;
            }
            // The length argument must not exceed the decoded array's length, or the String
            // constructor throws.
            return new String(out, 0, length);
        }
    }

    /**
     * Decodes an int array through a 16-round Feistel network, turning each pair of ints into four
     * chars and keeping the first length chars of the result.
     */
    private static String decodeInts(int[] input, int length) { synchronized (IntCipher.lock) {
        char[] block = new char[4];
        char[] out = new char[input.length << 1];
        // Works on a clone so that whatever setupKeys does to keys leaves the static keyTable
        // unchanged for later calls.
        int[] keys = keyTable.clone();
        IntCipher.index = 0;
        while (IntCipher.index < input.length) {
            // Each int is split into its high 16 bits and low 16 bits; the pair of ints at index
            // and index + 1 gives four chars, so the input must hold an even number of ints.
            block[0] = (char) (input[IntCipher.index] >> 16);
            block[1] = (char) input[IntCipher.index];
            block[2] = (char) (input[IntCipher.index + 1] >> 16);
            block[3] = (char) input[IntCipher.index + 1];

            IntCipher.left = (block[0] << 16) + block[1];
            IntCipher.right = (block[2] << 16) + block[3];
            IntCipher.setupKeys(keys);

            // Each round XORs the left word with the next round key, feeds it through roundF into
            // the right word, then swaps the halves; keys[0] to keys[15] are used once each in
            // this order.
            for (int i = 0; i < 16; i++) {
                IntCipher.left ^= keys[i];
                int t = IntCipher.left;
                IntCipher.right = IntCipher.roundF(IntCipher.left) ^ IntCipher.right;
                IntCipher.left = IntCipher.right;
                IntCipher.right = t;
            }
            // undo the last round's swap
            int t = IntCipher.left; IntCipher.left = IntCipher.right; IntCipher.right = t;
            // The two final keys are used after the loop; keys[16] goes into the right word and
            // keys[17] into the left.
            IntCipher.right ^= keys[16];
                    IntCipher.left ^= keys[17];

            // split outputs
            int a = IntCipher.left;
            int b = IntCipher.right;
            // The results are split back into 16-bit chars in the same high-then-low order used on
            // input.
            block[0] = (char) (a >>> 16);
            block[1] = (char) a;
            block[2] = (char) (b >>> 16);
            block[3] = (char) b;

            IntCipher.setupKeys(keys);
            // Output slot is twice the int index: ints 2 and 3 fill chars 4 to 7, so out needs
            // input.length << 1 chars.
            out[IntCipher.index << 1] = block[0];
            out[(IntCipher.index << 1) + 1] = block[1];
            out[(IntCipher.index << 1) + 2] = block[2];
            out[(IntCipher.index << 1) + 3] = block[3];
            IntCipher.index += 2;
        }
        return new String(out, 0, length);
    } }

    /**
     * Builds a new handler map on each call; every key is decoded and interned, and every handler
     * ignores the call context.
     */
    @Override
    final Map<String, BridgeBase.Handler> buildHandlers() { int check = 2 % 2; Map<String, BridgeBase.Handler> handlers = new HashMap<>();

        // Color.blue(0) is 0, so the name length here is 14.
        handlers.put(decodeString("", 14 - Color.blue(0)).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) { return getAdManager(); }
        });

        // The sign of the zoom-controls timeout becomes -1, 0 or 1; a positive timeout gives a
        // length of 8.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        handlers.put(decodeInts(new int[] {}, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) { return getAppId((APPStatus) args.get(0)); }
        });

        handlers.put(decodeString("", TextUtils.indexOf("", "", 0) + 12).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) { return getExtraInfo((LiteAbstractAD) args.get(0)); }
        });

        // The minimum volume's sign is subtracted from 15, so a minimum of 0.0 gives a length of
        // 15.
        float minVolume = AudioTrack.getMinVolume();
        handlers.put(decodeInts(new int[] {}, 15 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) { return getRewardAdType((RewardVideoAD) args.get(0)); }
        });

        // The fling velocity shifted right by 16 adds 0 for any value below 65536, giving a length
        // of 15.
        handlers.put(decodeString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 15).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) { return getRewardExt((RewardVideoAD) args.get(0)); }
        });

        // The drawing cache size shifted right by 24 adds 0 for any value below 16777216, giving a
        // length of 18.
        handlers.put(decodeInts(new int[] {}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18).intern(), new BridgeBase.Handler() {
            @Override
            public final Object handle(List<Object> args, CallContext ctx) { return getInterstitialExt((UnifiedInterstitialAD) args.get(0)); }
        });
        // The final counter step decides, by parity, whether the method returns the map or throws
        // before returning.
        int t = phase + 35; cursor = t % 128; if (t % 2 != 0) { ((GdtSdkInstance) null).superHashCode(); throw null; } return handlers; }

    /**
     * Maps a bridge name to an SDK class in two stages: the hash-code switch picks a match index,
     * and the second switch returns the class for that index.
     */
    @Override
    final Class resolveClass(String name) {
        int _check = 2 % 2;
        // Hash codes can collide, so every case also compares the full decoded name and sets match
        // to -1 when it differs.
        int hash = name.hashCode();
        int match = 0;
        int tmp;
        switch (hash) {
            case -1950656211:
                if (name.equals(decodeString("", 19 - TextUtils.indexOf("", "")).intern())) {
                    match = 5;
                    break;
                }
                match = -1;
                break;
            case -1537668511:
                if (name.equals(decodeInts(new int[] {}, 21 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    match = 13;
                    break;
                }
                match = -1;
                break;
            case -1192770783:
                if (name.equals(decodeString("", 29 - android.os.Process.getGidForName("")).intern())) {
                    match = 9;
                    break;
                }
                match = -1;
                break;
            case -1125491209: {
                // The packed position for group 0 is compared with zero, and its sign is
                // subtracted from 10 to give the length.
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decodeString("", 10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())) {
                    match = 25;
                    break;
                }
                match = -1;
                break;
            }
            case -1040623465:
                if (name.equals(decodeString("", 14 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    tmp = cursor + 33;
                    phase = tmp % 128;
                    if (tmp % 2 == 0) {
                        match = 2;
                        break;
                    }
                    match = 3;
                    break;
                }
                match = -1;
                break;
            case -839956733: {
                // Uptime is never negative, so its sign adds 1 whenever the clock is past zero,
                // giving a length of 17.
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeString("", (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 16).intern())) {
                    match = 18;
                    break;
                }
                match = -1;
                break;
            }
            case -570955421:
                if (name.equals(decodeString("", 20 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    match = 16;
                    break;
                }
                match = -1;
                break;
            case -427681737:
                if (name.equals(decodeString("", 7 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    match = 20;
                    break;
                }
                match = -1;
                break;
            case -358530385:
                if (name.equals(decodeInts(new int[] {}, 12 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    match = 17;
                    break;
                }
                match = -1;
                break;
            case -311779863:
                if (name.equals(decodeString("", 42 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    match = 10;
                    break;
                }
                match = -1;
                break;
            case -301299368:
                if (name.equals(decodeInts(new int[] {}, Color.blue(0) + 17).intern())) {
                    match = 22;
                    break;
                }
                match = -1;
                break;
            case -287046183:
                if (name.equals(decodeInts(new int[] {}, 29 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    match = 11;
                    break;
                }
                match = -1;
                break;
            case -207731435:
                if (name.equals(decodeInts(new int[] {}, 31 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    match = 8;
                    break;
                }
                match = -1;
                break;
            case 2003474:
                if (name.equals(decodeInts(new int[] {}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 4).intern())) {
                    match = 23;
                    break;
                }
                match = -1;
                break;
            case 167349330:
                if (name.equals(decodeString("", 10 - (android.os.Process.myPid() >> 22)).intern())) {
                    tmp = cursor + 117;
                    phase = tmp % 128;
                    if (tmp % 2 == 0) {
                        break;
                    }
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 555831221:
                if (!name.equals(decodeInts(new int[] {}, View.resolveSize(0, 0) + 23).intern())) {
                    match = -1;
                    break;
                }
                tmp = phase + 65;
                cursor = tmp % 128;
                match = 19;
                break;
            case 796884557:
                if (name.equals(decodeInts(new int[] {}, 18 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    match = 7;
                    break;
                }
                match = -1;
                break;
            case 814717722:
                if (name.equals(decodeInts(new int[] {}, View.resolveSizeAndState(0, 0, 0) + 23).intern())) {
                    match = 2;
                    break;
                }
                match = -1;
                break;
            case 937653587:
                if (name.equals(decodeString("", 9 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    match = 21;
                    break;
                }
                match = -1;
                break;
            case 1265986405:
                if (name.equals(decodeString("", 32 - Color.green(0)).intern())) {
                    tmp = phase + 27;
                    cursor = tmp % 128;
                    match = 6;
                    break;
                }
                match = -1;
                break;
            case 1305853839:
                if (name.equals(decodeInts(new int[] {}, 13 - View.resolveSize(0, 0)).intern())) {
                    match = 15;
                    break;
                }
                match = -1;
                break;
            case 1336889139:
                if (name.equals(decodeString("", 13 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    match = 24;
                    break;
                }
                match = -1;
                break;
            case 1773421109:
                if (name.equals(decodeString("", TextUtils.lastIndexOf("", '0', 0) + 30).intern())) {
                    match = 14;
                    break;
                }
                match = -1;
                break;
            case 1874129984:
                // This case leaves match at its starting value of 0, so a matching name returns
                // GDTAdSdk.class.
                if (name.equals(decodeString("", 8 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    tmp = cursor + 71;
                    phase = tmp % 128;
                    break;
                }
                match = -1;
                break;
            case 1958130193:
                if (name.equals(decodeInts(new int[] {}, TextUtils.lastIndexOf("", '0', 0, 0) + 43).intern())) {
                    match = 12;
                    break;
                }
                match = -1;
                break;
            case 2111488863:
                if (name.equals(decodeString("", 27 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                    match = 4;
                    break;
                }
                match = -1;
                break;
            // An unknown hash sets match to -1, which falls through to the null default below.
            default:
                match = -1;
                break;
        }
        // Several match values share one class; for example, both 9 and 10 return
        // RewardvideoLandscapeADActivity.class.
        switch (match) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                _check = cursor + 65;
                phase = _check % 128;
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            // Returns null for -1 and for any index without a case, so callers must handle a
            // missing class.
            default:
                return null;
        }
    }

    /**
     * Reports the integration SDK version string exactly as SDKStatus returns it.
     */
    @Override
    public final String getSdkVersion() { int tmp = phase + 83; cursor = tmp % 128; if (tmp % 2 != 0) { }
        String result = (SDKStatus.getIntegrationSDKVersion()); { tmp = phase + 77; cursor = tmp % 128; if (tmp % 2 != 0) { throw null; } return result; } }

    /**
     * Gives access to the hash code from BridgeBase's own implementation.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
