/*
 * Exposes a fixed set of Moloco SDK entry points to the bridge framework inherited from
 * BridgeBase. getHandlers maps keys built at run time by decodeString and decodeXor to handlers
 * that return the Moloco singleton, read a banner's show listener, or set one. findClass turns an
 * incoming class name into one of the Moloco SDK classes, and getVersion reads a string from the
 * SDK's BuildConfig through the ServiceLocator config reader. The static counters flowIndex and
 * flowStep are shared by these paths and advanced on most calls. Both decoders work on static
 * scratch state guarded by a lock in their helper class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Final bridge whose behaviour comes entirely from the overrides and static helpers below; the id
 * given to the constructor goes to BridgeBase unchanged.
 */
public final class MolocoBridge extends BridgeBase {

    // Control-flow counters
    private static int flowIndex = 0;
    private static int flowStep = 1;
    // Decoding table, flags and offset used by decodeString
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;
    /**
     * Lookup table indexed by decodeString; charOffset is subtracted from every entry it yields.
     */
    private static char[] charTable = {};
    private static int charOffset = 27;

    // Key used by decodeXor
    private static long xorKey = 5687969182756003167L;

    public MolocoBridge(final String id) {
        super(id);
    }

    /**
     * Builds a new map on every call with three entries, keyed by interned decoded names, so
     * callers may compare keys by identity as well as by equality.
     */
    @Override
    final Map<String, MemberHandler> getHandlers() {
        final Map<String, MemberHandler> hashMap = new HashMap<>();
        final MolocoBridge molocoBridge = this;
        // For any touch slop below 256 the shift yields 0, so the decode code here is 127.
        hashMap.put(decodeString(127 + (ViewConfiguration.getTouchSlop() >> 8), null, null, "").intern(), new MemberHandler() {

            @Override
            public Object handle(final List<Object> args, final CallContext callContext) {
                // Ignores args and the call context and returns the object held in
                // Moloco.INSTANCE, read through fetchMoloco.
                return fetchMoloco();
            }
        });
        hashMap.put(decodeString(127 + (ViewConfiguration.getMinimumFlingVelocity() >> 16), null, null, "").intern(), new MemberHandler() {

            @Override
            public Object handle(final List<Object> args, final CallContext callContext) {
                // Expects a Banner at position 0; a missing or mistyped argument fails with the
                // usual list or cast exception before any SDK call.
                return fetchBannerListener((Banner) args.get(0));
            }
        });
        // Elapsed CPU time of a running process is positive, so the signum seed passed to
        // decodeXor is 1.
        final long cpuTime = android.os.Process.getElapsedCpuTime();
        hashMap.put(decodeXor("", Long.signum(cpuTime)).intern(), new MemberHandler() {

            @Override
            public Object handle(final List<Object> args, final CallContext callContext) {
                // Argument order is banner first, then the listener to install; the handler
                // returns null because the setter has no result.
                applyBannerListener((Banner) args.get(0),
                        (BannerAdShowListener) args.get(1));
                return null;
            }
        });
        // Advances the shared counters on the way out; the map itself does not depend on them.
        int exitStep = flowIndex + 11;
        flowStep = exitStep % 128;
        int exitParity = exitStep % 2;
        return hashMap;
    }

    // Resolves a Moloco class from its encoded lookup name
    @Override
    final Class findClass(String className) {
        // Matching runs in two stages: the name's hashCode selects a case, equals against a
        // decoded name confirms it and sets index, then the second switch maps index to a class.
        // Any mismatch sets index to -1 and ends in the default branch.
        int entryStep = flowIndex + 45;
        flowStep = entryStep % 128;
        int entryParity = entryStep % 2;
        int index = 7;
        int hash;
        if (entryParity == 0) {
            hash = className.hashCode();
            int crash = 70 / 0;
        } else {
            hash = className.hashCode();
        }
        switch (hash) {
            case 1982491468: {
                // A positive scroll friction gives sign 1, so the code is 127.
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decodeString((scrollFriction > 0.0f ? 1
                        : scrollFriction == 0.0f ? 0 : -1) + 126, null, null, "").intern())) {
                    index = 5;
                } else {
                    index = -1;
                }
                break;
            }
            case 1928690944: {
                // Unlike the other cases, a match here leaves index at its initial 7, which
                // resolves to BannerAdShowListener; only a mismatch changes it.
                float maxVolume = AudioTrack.getMaxVolume();
                if (!className.equals(decodeXor("", maxVolume > 0.0f ? 1
                        : maxVolume == 0.0f ? 0 : -1).intern())) {
                    index = -1;
                }
                break;
            }
            case 1395486086: {
                // Elapsed realtime is positive once the device has booted, so 128 minus 1 gives
                // code 127.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeString(128 - (elapsedRealtime < 0L ? -1
                        : elapsedRealtime == 0L ? 0 : 1), null, null, "").intern())) {
                    index = 14;
                } else {
                    index = -1;
                }
                break;
            }
            case 704479150: {
                // For format 0 getBitsPerPixel returns -1, so the negated seed is 1.
                if (className.equals(decodeXor("", -ImageFormat.getBitsPerPixel(0)).intern())) {
                    int step = flowStep + 103;
                    flowIndex = step % 128;
                    int parity = step % 2;
                    index = 13;
                } else {
                    index = -1;
                }
                break;
            }
            case 664452134: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeString((elapsedRealtime < 0L ? -1
                        : elapsedRealtime == 0L ? 0 : 1) + 126, null, null, "").intern())) {
                    index = 19;
                } else {
                    index = -1;
                }
                break;
            }
            case 320151695: {
                // The index chosen here depends on the counter's parity, with an odd step
                // selecting 9 (InterstitialAd).
                if (className.equals(decodeXor("", TextUtils.indexOf("", "", 0, 0) + 1).intern())) {
                    int step = flowIndex + 7;
                    flowStep = step % 128;
                    index = step % 2 == 0 ? 76 : 9;
                } else {
                    index = -1;
                }
                break;
            }
            case -316379660: {
                // complexToFloat(0) is 0.0, so the sign term is 0 and the code is 127.
                float complexToFloat = TypedValue.complexToFloat(0);
                if (className.equals(decodeString(127 - (complexToFloat > 0.0f ? 1
                        : complexToFloat == 0.0f ? 0 : -1), null, null, "").intern())) {
                    index = 2;
                } else {
                    index = -1;
                }
                break;
            }
            case -517600968: {
                // Packed position 0 has group 0, so the seed is 1.
                if (className.equals(decodeXor("", ExpandableListView.getPackedPositionGroup(0L)
                        + 1).intern())) {
                    index = 15;
                } else {
                    index = -1;
                }
                break;
            }
            case -543102915: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeString(128 - (elapsedRealtime < 0L ? -1
                        : elapsedRealtime == 0L ? 0 : 1), null, null, "").intern())) {
                    // As in the InterstitialAd case, the parity of the updated counter picks the
                    // index, here 12 (RewardedInterstitialAd) on an even step.
                    int step = flowStep + 101;
                    flowIndex = step % 128;
                    index = step % 2 != 0 ? 73 : 12;
                } else {
                    index = -1;
                }
                break;
            }
            case -556413696: {
                float minVolume = AudioTrack.getMinVolume();
                if (className.equals(decodeString(127 - (minVolume > 0.0f ? 1
                        : minVolume == 0.0f ? 0 : -1), null, null, "").intern())) {
                    int step = flowStep + 67;
                    flowIndex = step % 128;
                    int parity = step % 2;
                    index = 10;
                } else {
                    index = -1;
                }
                break;
            }
            case -671875674: {
                // A fully transparent black colour packs to 0, giving seed 1.
                if (className.equals(decodeXor("", 1 - Color.argb(0, 0, 0, 0)).intern())) {
                    index = 11;
                } else {
                    index = -1;
                }
                break;
            }
            case -789262976: {
                if (className.equals(decodeXor("", 1 - (ViewConfiguration.getPressedStateDuration() >> 16))
                        .intern())) {
                    index = 16;
                } else {
                    index = -1;
                }
                break;
            }
            case -1323289850: {
                // lastIndexOf finds nothing in an empty string and returns -1, so the code is 127.
                if (className.equals(decodeString(126 - TextUtils.lastIndexOf("", '0', 0), null, null, "")
                        .intern())) {
                    index = 17;
                } else {
                    index = -1;
                }
                break;
            }
            case -1413560652: {
                // Uptime is positive on a running device, giving seed 1.
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(decodeXor("", uptimeMillis < 0L ? -1
                        : uptimeMillis == 0L ? 0 : 1).intern())) {
                    int step = flowStep + 35;
                    flowIndex = step % 128;
                    int parity = step % 2;
                    index = 4;
                } else {
                    index = -1;
                }
                break;
            }
            case -1435839138: {
                if (className.equals(decodeString(127 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        null, null, "").intern())) {
                    index = 8;
                } else {
                    index = -1;
                }
                break;
            }
            case -1473265726: {
                if (className.equals(decodeXor("", 1 - (ViewConfiguration.getDoubleTapTimeout() >> 16))
                        .intern())) {
                    int step = flowStep + 89;
                    flowIndex = step % 128;
                    int parity = step % 2;
                    index = 6;
                } else {
                    index = -1;
                }
                break;
            }
            case -1483746188: {
                if (className.equals(decodeXor("", Gravity.getAbsoluteGravity(0, 0) + 1).intern())) {
                    index = 3;
                } else {
                    index = -1;
                }
                break;
            }
            case -1921270373: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (className.equals(decodeString((complexToFraction > 0.0f ? 1
                        : complexToFraction == 0.0f ? 0 : -1) + 127, null, null, "").intern())) {
                    index = 18;
                } else {
                    index = -1;
                }
                break;
            }
            case -1940439161: {
                // A packed position that denotes a group has no child, so getPackedPositionChild
                // returns -1 and the code becomes 127.
                if (className.equals(decodeString(126 - ExpandableListView.getPackedPositionChild(0L),
                        null, null, "").intern())) {
                    index = 0;
                } else {
                    index = -1;
                }
                break;
            }
            case -1984684559: {
                if (className.equals(decodeString(127 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        null, null, "").intern())) {
                    int step = flowIndex + 59;
                    flowStep = step % 128;
                    index = step % 2 != 0 ? 1 : 0;
                } else {
                    index = -1;
                }
                break;
            }
            default:
                index = -1;
                break;
        }
        // Several indices share a class (5 and 6 both give Banner, 14 and 15 MraidActivity, 16 and
        // 17 StaticAdActivity, 18 and 19 VastActivity), so two different hash cases can resolve to
        // the same type.
        switch (index) {
            case 0:
                return MolocoInitParams.class;
            case 1:
                return Moloco.class;
            case 2:
                return MolocoAd.class;
            case 3:
                return AdFormatType.class;
            case 4:
                return AdShowListener.class;
            case 5:
            case 6:
                return Banner.class;
            case 7:
                return BannerAdShowListener.class;
            case 8:
                return FullscreenAd.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return InterstitialAdShowListener.class;
            case 11:
                return MediationInfo.class;
            case 12:
                return RewardedInterstitialAd.class;
            case 13:
                return RewardedInterstitialAdShowListener.class;
            case 14:
            case 15: {
                Class cls = MraidActivity.class;
                int step = flowStep + 117;
                flowIndex = step % 128;
                int parity = step % 2;
                return cls;
            }
            case 16:
            case 17:
                return StaticAdActivity.class;
            case 18:
            case 19:
                return VastActivity.class;
            // Names that no case confirmed end here and yield null, so callers must handle a
            // missing class.
            default: {
                int step = flowIndex + 91;
                flowStep = step % 128;
                if (step % 2 == 0) {
                    int crash = 63 / 0;
                }
                return null;
            }
        }
    }

    /**
     * Reads a string value from the SDK's BuildConfig through the shared config reader, keyed by a
     * decoded name. Any Throwable from the lookup is swallowed and null is returned. The two
     * branches differ only in the position passed to getPackedPositionChild.
     */
    @Override
    public final String getVersion() {
        int entryStep = flowIndex + 113;
        flowStep = entryStep % 128;
        int entryParity = entryStep % 2;
        String version = null;
        try {
            if (entryParity == 0) {
                version = ServiceLocator.getInstance().getConfigReader().readString(BuildConfig.class, decodeXor("", -ExpandableListView.getPackedPositionChild(1L)).intern());
            } else {
                version = ServiceLocator.getInstance().getConfigReader().readString(BuildConfig.class, decodeXor("", -ExpandableListView.getPackedPositionChild(0L)).intern());
            }
        } catch (Throwable th) {
            // version is unavailable
        }
        return version;
    }

    /**
     * Thin wrapper around getMoloco that advances the counters before and after the read.
     */
    static Object fetchMoloco() {
        int entryStep = flowIndex + 73;
        flowStep = entryStep % 128;
        int entryParity = entryStep % 2;
        Object moloco = getMoloco();
        int exitStep = flowStep + 47;
        flowIndex = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
        return moloco;
    }

    /**
     * Reads the banner's listener through getBannerListener after stepping the counters; the
     * odd-step path returns it.
     */
    static BannerAdShowListener fetchBannerListener(Banner banner) {
        int step = flowIndex + 15;
        flowStep = step % 128;
        if (step % 2 == 0) {
            getBannerListener(banner);
            throw null;
        }
        return getBannerListener(banner);
    }

    /**
     * Installs the listener through attachListener and steps flowIndex from flowStep first.
     */
    static void applyBannerListener(Banner banner, BannerAdShowListener bannerAdShowListener) {
        int step = flowStep + 81;
        flowIndex = step % 128;
        int parity = step % 2;
        attachListener(banner, bannerAdShowListener);
        if (parity != 0) {
            int crash = 54 / 0;
        }
    }

    /**
     * Returns the SDK's singleton from the static INSTANCE field, typed as Object so callers need
     * no compile-time Moloco type.
     */
    private static Object getMoloco() {
        int entryStep = flowIndex + 83;
        flowStep = entryStep % 128;
        int entryParity = entryStep % 2;
        Object obj = Moloco.INSTANCE;
        int exitStep = flowStep + 63;
        flowIndex = exitStep % 128;
        int exitParity = exitStep % 2;
        return obj;
    }

    /**
     * Returns whatever listener the banner currently reports, with counter updates on entry and
     * exit.
     */
    private static BannerAdShowListener getBannerListener(Banner banner) {
        int entryStep = flowIndex + 11;
        flowStep = entryStep % 128;
        int entryParity = entryStep % 2;
        BannerAdShowListener adShowListener = banner.getAdShowListener();
        int exitStep = flowIndex + 11;
        flowStep = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return adShowListener;
    }

    /**
     * Both branches call setAdShowListener with the same arguments, so the listener is replaced
     * whichever parity the counter has.
     */
    private static void attachListener(Banner banner, BannerAdShowListener bannerAdShowListener) {
        int step = flowIndex + 27;
        flowStep = step % 128;
        if (step % 2 != 0) {
            banner.setAdShowListener(bannerAdShowListener);
        } else {
            banner.setAdShowListener(bannerAdShowListener);
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Builds a string by walking the chosen input from its last element to its first: output slot
     * i reads input[length - 1 - i]. That value is shifted by code (added for bytes, subtracted
     * for chars and ints), used to index charTable, and reduced by charOffset. For example, with
     * three inputs slot 0 reads input[2]. Any exception, including a checked one from the charset
     * lookup, is rethrown unchecked.
     */
    private static String decodeString(int code, String s, int[] k, String x) {
        byte[] xb = null;
        char[] cs = null;

        try {
            if (x != null) {
                xb = x.getBytes("");
            }
            if (s != null) {
                cs = s.toCharArray();
            }

            // Loop index and length live in static fields of ReverseTableDecodeState, so the lock
            // keeps concurrent decodes from overwriting each other's position.
            synchronized (ReverseTableDecodeState.lock) {
                char[] lut = charTable;
                int tag = charOffset;
                if (useByteInput) {
                    ReverseTableDecodeState.length = xb.length;
                    char[] tmp = new char[ReverseTableDecodeState.length];
                    for (ReverseTableDecodeState.index = 0; ReverseTableDecodeState.index < ReverseTableDecodeState.length; ++ReverseTableDecodeState.index) {
                        tmp[ReverseTableDecodeState.index] =
                                (char) (lut[xb[ReverseTableDecodeState.length - 1 - ReverseTableDecodeState.index] + code] - tag);
                    }
                    return new String(tmp);
                } else if (useCharInput) {
                    ReverseTableDecodeState.length = cs.length;
                    char[] tmp = new char[ReverseTableDecodeState.length];
                    for (ReverseTableDecodeState.index = 0; ReverseTableDecodeState.index < ReverseTableDecodeState.length; ++ReverseTableDecodeState.index) {
                        tmp[ReverseTableDecodeState.index] =
                                (char) (lut[cs[ReverseTableDecodeState.length - 1 - ReverseTableDecodeState.index] - code] - tag);
                    }
                    return new String(tmp);
                } else {
                    ReverseTableDecodeState.length = k.length;
                    char[] tmp = new char[ReverseTableDecodeState.length];
                    for (ReverseTableDecodeState.index = 0; ReverseTableDecodeState.index < ReverseTableDecodeState.length; ++ReverseTableDecodeState.index) {
                        tmp[ReverseTableDecodeState.index] =
                                (char) (lut[k[ReverseTableDecodeState.length - 1 - ReverseTableDecodeState.index] - code] - tag);
                    }
                    return new String(tmp);
                }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable leave a method that does not declare it.
     * The RuntimeException return type lets callers write throw in front of the call, so the
     * compiler treats the path as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Takes a char array from DecodeKeys.expandKey for the key, the source chars and the seed. Its
     * first four chars act as a mask. Each later char at position i is XORed with out[i % 4] and
     * with (i - 4) times xorKey, truncated to char. The result is the text after the mask.
     */
    private static String decodeXor(String x, int seed) {
        char[] src = null;

        if (x != null) {
            src = x.toCharArray();
        }

        // DecodeKeys keeps index and keyIndex as static fields, so decodes must be serialized on
        // its lock.
        synchronized (DecodeKeys.lock) {
            // initialize target array
            char[] out = DecodeKeys.expandKey(xorKey, src, seed);

            // The loop starts at 4 and never writes positions 0 to 3, so the mask stays intact
            // throughout. At i = 4 keyIndex is 0, so only out[0] is XORed in; at i = 5 the terms
            // are out[1] and one copy of xorKey.
            for (DecodeKeys.index = 4; DecodeKeys.index < out.length; ++DecodeKeys.index) {
                DecodeKeys.keyIndex = DecodeKeys.index - 4;
                out[DecodeKeys.index] =
                        (char)
                                (
                                        out[DecodeKeys.index]
                                                ^ out[DecodeKeys.index % 4]
                                                ^ (DecodeKeys.keyIndex * xorKey)
                                );
            }

            // Drops the four mask chars; the expanded array needs at least four elements, or this
            // constructor throws.
            return new String(out, 4, out.length - 4);
        }
    }
}
