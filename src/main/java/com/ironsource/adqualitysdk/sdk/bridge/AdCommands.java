/*
 * Maps class names and method names, which are stored in encoded form and decoded at run time, to
 * classes and small handler objects of the mobile ads library, so that a bridge base can look them
 * up. resolveClass switches on a name's hash, then confirms the match by comparing against a
 * decoded string. createHandlers builds a map from decoded method names to handlers, and each
 * handler casts its positional arguments and forwards to one private static wrapper. Both lookups
 * depend on two private decoders, decryptPairs and decodeDigraphs. Each decoder holds its own lock
 * while it works on shared static scratch fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdCommands
        extends BridgeBase {

    // Lookup grid used by the digraph decoder
    private static char[] $initBuf1 = {};

    // Key parts used by the pair decoder
    private static char key0 = '\u3e5e';
    /**
     * key1 joins key0 when the first character of a pair is updated; key2 and key3 are used only
     * when the second character is updated.
     */
    private static char key1 = '\u63db';
    private static char key2 = '\ue784';
    private static char key3 = '\u0f57';

    /**
     * The instance key is handed unchanged to the base constructor; this class keeps no
     * per-instance state of its own.
     */
    public AdCommands(String instanceKey) {
        super(instanceKey);
    }

    @Override
    public final String getVersion() {
        // The version reported is the ads library's own version string, so it changes with the
        // linked library and not with this class.
        return MobileAds.getLibraryVersion();
    }

    // Resolves a class from its encoded name; unknown names give null
    @Override
    final Class resolveClass(String fqn) {
        // The hash picks a case quickly, and the equals check inside each case guards against a
        // different name that has the same hash; a hash hit without an equal string falls through
        // to null.
        switch (fqn.hashCode()) {
            case -1850459313:
                // The length and key arguments are built from platform calls combined with fixed
                // offsets, and they must match the encoded string exactly for the comparison to
                // succeed.
                if (fqn.equals(decodeDigraphs(6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        (byte) (KeyEvent.keyCodeFromString("") + 120), "").intern())) {
                    return Reward.class;
                }
                break;

            case -1836618638:
                if (fqn.equals(decryptPairs("",
                        ExpandableListView.getPackedPositionChild(0L) + 11).intern())) {
                    return AdActivity.class;
                }
                break;

            case -1666698098:
                if (fqn.equals(decryptPairs("",
                        View.MeasureSpec.getSize(0) + 9).intern())) {
                    return MobileAds.class;
                }
                break;

            case -1401317165:
                if (fqn.equals(decryptPairs("",
                        View.resolveSizeAndState(0, 0, 0) + 18).intern())) {
                    return VideoEventListener.class;
                }
                break;

            case -1338246468:
                if (fqn.equals(decodeDigraphs(Color.argb(0, 0, 0, 0) + 41, (byte) (Color.red(0) + 18),
                        "").intern())) {
                    return BannerAdView.class;
                }
                break;

            // The braces give this case its own scope, so the local variable does not clash with
            // locals of the same name in other cases.
            case -1139615429: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The nested ternary reduces the long to its sign, -1, 0 or 1, before the offset
                // is added to form the decode length.
                if (fqn.equals(decodeDigraphs((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 38,
                        (byte) (21 - Drawable.resolveOpacity(0, 0)),
                        "").intern())) {
                    // A second encoded name also resolves to AdActivity, so two distinct inputs
                    // give the same class.
                    return AdActivity.class;
                }
                break;
            }

            case -1115843213:
                if (fqn.equals(decryptPairs("",
                        (byte) KeyEvent.getModifierMetaStateMask() + 15).intern())) {
                    return ImpressionData.class;
                }
                break;

            case -650052115: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (fqn.equals(decryptPairs("",
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 23).intern())) {
                    return VideoAdPlaybackListener.class;
                }
                break;
            }

            case -610771047:
                if (fqn.equals(decryptPairs("",
                        9 - MotionEvent.axisFromString("")).intern())) {
                    return RewardData.class;
                }
                break;

            case -609786639:
                if (fqn.equals(decryptPairs("",
                        (KeyEvent.getMaxKeyCode() >> 16) + 10).intern())) {
                    return RewardedAd.class;
                }
                break;

            case -572702516: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (fqn.equals(decryptPairs("",
                        10 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                    return AdRequest.class;
                }
                break;
            }

            case -564429827:
                if (fqn.equals(decodeDigraphs(TextUtils.lastIndexOf("", '0', 0) + 24,
                        (byte) (View.resolveSizeAndState(0, 0, 0) + 42),
                        "").intern())) {
                    return RewardedAdEventListener.class;
                }
                break;

            case -150968480:
                if (fqn.equals(decryptPairs("",
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 9).intern())) {
                    return MediaFile.class;
                }
                break;

            case 308060116: {
                int size = 12 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (fqn.equals(decodeDigraphs(size, (byte) (23 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        "").intern())) {
                    // A second encoded name here also resolves to BannerAdView, just as two names
                    // map to AdActivity above.
                    return BannerAdView.class;
                }
                break;
            }

            case 320151695:
                if (fqn.equals(decryptPairs("",
                        13 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    return InterstitialAd.class;
                }
                break;

            case 871099991: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (fqn.equals(decryptPairs("",
                        14 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                    return VideoController.class;
                }
                break;
            }

            case 957243679:
                if (fqn.equals(decodeDigraphs((ViewConfiguration.getKeyRepeatDelay() >> 16) + 21,
                        (byte) (55 - (byte) KeyEvent.getModifierMetaStateMask()),
                        "").intern())) {
                    return BannerAdEventListener.class;
                }
                break;

            case 1228411167:
                if (fqn.equals(decodeDigraphs(ImageFormat.getBitsPerPixel(0) + 28, (byte) (65 - TextUtils.indexOf("", '0', 0, 0)),
                        "").intern())) {
                    return InterstitialAdEventListener.class;
                }
                break;

            case 1955530641:
                if (fqn.equals(decryptPairs("", 6 - Color.blue(0)).intern())) {
                    return AdInfo.class;
                }
                break;

            case 1955869213: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (fqn.equals(decodeDigraphs((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 6,
                        (byte) (10 - Color.blue(0)), "").intern())) {
                    return AdType.class;
                }
                break;
            }

            case 2117435870: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (fqn.equals(decodeDigraphs((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 6,
                        (byte) (TextUtils.getTrimmedLength("") + 81), "").intern())) {
                    return VideoAd.class;
                }
                break;
            }
        }

        // A hash that matches no case ends here as well as failed equals checks.
        return null;
    }

    @Override
    final Map<String, Handler> createHandlers() {
        Map<String, Handler> out = new HashMap<>();
        // out and handlers refer to the same map, so every put below is visible in the returned
        // value.
        Map<String, Handler> handlers = out;

        // Each key is a decoded method name, and calls are routed by equals lookup in this
        // HashMap.
        handlers.put(

                decodeDigraphs(10 - TextUtils.lastIndexOf("", '0'), (byte) (82 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                        "").intern(), new Handler() {

                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        // The argument list is read by position; a missing element throws
                        // IndexOutOfBoundsException and a wrong type throws ClassCastException
                        // before the wrapper runs.
                        AdInfo adInfo = (AdInfo) args.get(0);

                        return extractAdUnitId(adInfo);
                    }
                }
        );

        // The sign of the packed position is computed before the put because it feeds the length
        // argument of this key's decode.
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        handlers.put(

                decryptPairs("",
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 11).intern(), new Handler() {

                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        ImpressionData impressionData = (ImpressionData) args.get(0);

                        return extractRawData(impressionData);
                    }
                }
        );

        handlers.put(

                decryptPairs("",
                        21 - View.resolveSizeAndState(0, 0, 0)).intern(), new Handler() {

                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        VideoController videoController = (VideoController) args.get(0);
                        // The order is fixed: index 0 must be the controller and index 1 the
                        // listener.
                        VideoEventListener l = (VideoEventListener) args.get(1);

                        setVideoListener(videoController, l);

                        // Listener setters have no result, so the handler returns null to the
                        // caller.
                        return null;
                    }
                }
        );

        // The sign of elapsed realtime, -1, 0 or 1, is subtracted from 21 to give this key's
        // decode length.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        handlers.put(

                decryptPairs("",
                        21 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), new Handler() {

                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        InterstitialAd interstitialAd = (InterstitialAd) args.get(0);

                        return extractInterstitialInfo(interstitialAd);
                    }
                }
        );

        handlers.put(

                decodeDigraphs(14 - TextUtils.lastIndexOf("", '0', 0), (byte) (111 - Gravity.getAbsoluteGravity(0, 0)),
                        "").intern(), new Handler() {

                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        Reward reward = (Reward) args.get(0);

                        // The int from getAmount is autoboxed to Integer because invoke returns
                        // Object.
                        return getRewardAmount(reward);
                    }
                }
        );

        handlers.put(

                decodeDigraphs((android.os.Process.myTid() >> 22) + 13, (byte) (TextUtils.indexOf("", '0') + 79),
                        "").intern(), new Handler() {

                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        Reward reward = (Reward) args.get(0);

                        return extractRewardType(reward);
                    }
                }
        );

        handlers.put(

                decryptPairs("",
                        View.MeasureSpec.getSize(0) + 17).intern(), new Handler() {

                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        RewardedAd rewardedAd = (RewardedAd) args.get(0);

                        return extractRewardedInfo(rewardedAd);
                    }
                }
        );

        handlers.put(

                decodeDigraphs(TextUtils.indexOf("", "", 0, 0) + 26, (byte) (TextUtils.indexOf("", '0', 0, 0) + 47),
                        "").intern(), new Handler() {

                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        RewardedAd rewardedAd = (RewardedAd) args.get(0);
                        RewardedAdEventListener l = (RewardedAdEventListener) args.get(1);

                        // The same two-argument order used for the video listener applies here:
                        // the ad comes first and the listener second.
                        setRewardedListener(rewardedAd, l);

                        return null;
                    }
                }
        );

        handlers.put(

                decodeDigraphs(-16777186 - Color.rgb(0, 0, 0), (byte) ((android.os.Process.myTid() >> 22) + 105),
                        "").intern(), new Handler() {

                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        InterstitialAd interstitialAd = (InterstitialAd) args.get(0);
                        InterstitialAdEventListener l = (InterstitialAdEventListener) args.get(1);

                        setInterstitialListener(interstitialAd, l);

                        return null;
                    }
                }
        );

        handlers.put(

                decryptPairs("",
                        15 - View.MeasureSpec.getMode(0)).intern(), new Handler() {

                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        MediaFile mediaFile = (MediaFile) args.get(0);

                        return extractMediaUrl(mediaFile);
                    }
                }
        );

        handlers.put(

                decryptPairs("",
                        19 - Color.blue(0)).intern(), new Handler() {

                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        VideoAd videoAd = (VideoAd) args.get(0);

                        // This returns the MediaFile object itself, and a caller can then pass it
                        // to the handler that extracts its URL.
                        return extractMediaFile(videoAd);
                    }
                }
        );

        handlers.put(

                decodeDigraphs(ExpandableListView.getPackedPositionChild(0L) + 15, (byte) (TextUtils.indexOf("", '0', 0, 0) + 54),
                        "").intern(), new Handler() {

                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        VideoAd videoAd = (VideoAd) args.get(0);

                        return extractVideoInfo(videoAd);
                    }
                }
        );

        handlers.put(

                decryptPairs("",
                        TextUtils.indexOf("", "") + 24).intern(), new Handler() {

                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        BannerAdView bannerAdView = (BannerAdView) args.get(0);
                        // As in the other listener handlers, the view is argument 0 and the
                        // listener is argument 1.
                        BannerAdEventListener l = (BannerAdEventListener) args.get(1);

                        setBannerListener(bannerAdView, l);

                        return null;
                    }
                }
        );

        // The map is freshly built on each call, so callers do not share handler instances between
        // calls.
        return out;
    }

    /**
     * Each private wrapper below forwards to a single library call, which keeps every handler body
     * to one cast and one call.
     */
    private static void setBannerListener(BannerAdView view, BannerAdEventListener listener) {
        view.setBannerAdEventListener(listener);
    }

    private static String extractVideoInfo(VideoAd ad) {
        return ad.getInfo();
    }

    /**
     * The MediaFile is returned unchanged, so the URL wrapper further down can be applied to it.
     */
    private static MediaFile extractMediaFile(VideoAd ad) {
        return ad.getMediaFile();
    }

    private static String extractMediaUrl(MediaFile it) {
        return it.getUrl();
    }

    private static void setRewardedListener(RewardedAd ad, RewardedAdEventListener listener) {
        ad.setAdEventListener(listener);
    }

    private static void setInterstitialListener(
            InterstitialAd ad, InterstitialAdEventListener listener) {
        ad.setAdEventListener(listener);
    }

    private static String extractRewardType(Reward reward) {
        return reward.getType();
    }

    /**
     * The amount is returned as a primitive int; the handler boxes it.
     */
    private static int getRewardAmount(Reward reward) {
        return reward.getAmount();
    }

    private static AdInfo extractRewardedInfo(RewardedAd ad) {
        return ad.getInfo();
    }

    private static AdInfo extractInterstitialInfo(InterstitialAd ad) {
        return ad.getInfo();
    }

    private static void setVideoListener(VideoController it, VideoEventListener l) {
        it.setVideoEventListener(l);
    }

    private static String extractRawData(ImpressionData it) {
        return it.getRawData();
    }

    private static String extractAdUnitId(AdInfo it) {
        return it.getAdUnitId();
    }

    // Decodes a string stored as 16-bit character pairs and keeps the first size characters
    private static String decryptPairs(String value, int size) {
        // A null value leaves buf null, and the first access to buf.length throws
        // NullPointerException.
        char[] buf = value == null ? null : value.toCharArray();

        // PairsBuf.i is a static field shared by every call, so the lock stops two threads from
        // moving the same index at once.
        synchronized (PairsBuf.$lock) {
            // $a is the starting round constant, $b is subtracted from it after each round, and $c
            // is the number of rounds per pair.
            int $a = 58224;
            int $b = 40503;
            int $c = 16;

            // The output is as long as the whole input, and size later trims it.
            char[] out = new char[buf.length];

            PairsBuf.i = 0;
            char[] pair = new char[2];

            while (PairsBuf.i < buf.length) {
                pair[0] = buf[PairsBuf.i];
                // Characters are read two at a time, so an input of odd length throws
                // ArrayIndexOutOfBoundsException on its last pair.
                pair[1] = buf[PairsBuf.i + 1];

                // n is reset for every pair, so each pair is run back through the same sequence of
                // round constants.
                int n = $a;

                // Running 16 rounds per pair undoes the mixing one round at a time, starting from
                // the largest constant.
                for (int c = 0; c < $c; c++) {
                    char second = pair[1];
                    char first = pair[0];
                    // Because + binds tighter than ^, this is (first + n) ^ ((first << 4) + key2)
                    // ^ ((first >>> 5) + key3), and the char cast keeps the result modulo 65536.
                    char newSecond = (char) (second - (first + n ^ (first << 4) + key2 ^ (first >>> 5) + key3));
                    pair[1] = newSecond;
                    int mixed = newSecond + n ^ (newSecond << 4) + key0;
                    // The first character is updated from the new second character, which is
                    // already in place, so the two assignments cannot be swapped.
                    pair[0] = (char) (first - ((newSecond >>> 5) + key1 ^ mixed));
                    // The round constant steps down by 40503 from 58224: 58224, 17721, -22782, and
                    // so on, going negative as int arithmetic allows.
                    n -= $b;
                }

                out[PairsBuf.i] = pair[0];
                out[PairsBuf.i + 1] = pair[1];

                PairsBuf.i += 2;
            }

            // size must not exceed the decoded length; otherwise the String constructor throws
            // StringIndexOutOfBoundsException.
            return new String(out, 0, size);
        }
    }

    // Decodes a digraph-substituted string of the given size using the lookup grid
    private static String decodeDigraphs(int size, byte key, String value) {
        // A null value only passes when size is 0, because then no character of text is ever read.
        char[] byteBuf1 = value == null ? null : value.toCharArray();

        // DiGraphBuf's index and its row and column scratch fields are static, so they are guarded
        // by this lock for the whole decode.
        synchronized (DiGraphBuf.$lock) {
            // The lookup grid is read as rows of width 6, so a character c sits at row c / 6 and
            // column c % 6.
            int mod = 6;
            // A negative key byte is sign-extended. For example, key -1 gives $b = -1, (char) $b =
            // 65535, and subtracting that then casting to char adds 1 modulo 65536.
            int $b = (int) key;
            char[] $initBuf1 = AdCommands.$initBuf1;
            int modMask = mod;

            char[] text = byteBuf1;
            int len = size;

            // A negative size throws NegativeArraySizeException here, and a size of 0 returns an
            // empty string.
            char[] out = new char[len];

            // For an odd size the last character is decoded alone by subtracting the key. For
            // example, size 7 sets len to 6 and writes out[6] = text[6] - key, and pairs 0 to 5
            // are handled below.
            if ((len % 2) == 1) {
                len--;
                out[len] = (char) (text[len] - (char)$b);
            }

            // After the odd trim a size of 1 leaves len 0, so the pair loop is skipped and only
            // the single shifted character is returned.
            if (len > 1) {
                DiGraphBuf.i = 0;

                while (DiGraphBuf.i < len) {

                    DiGraphBuf.$fgs = text[DiGraphBuf.i];
                    DiGraphBuf.$lgs = text[DiGraphBuf.i + 1];

                    // Two identical characters cannot be placed as a pair in the grid, so each is
                    // shifted back by the key in the same way as the odd tail.
                    if (DiGraphBuf.$fgs == DiGraphBuf.$lgs) {

                        out[DiGraphBuf.i] = (char) (DiGraphBuf.$fgs - (char)$b);
                        out[DiGraphBuf.i + 1] = (char) (DiGraphBuf.$lgs - (char)$b);

                    } else {
                        // For example, the character value 14 gives row 2, column 2, and the value
                        // 9 gives row 1, column 3.
                        DiGraphBuf.r1 = DiGraphBuf.$fgs / modMask;
                        DiGraphBuf.c1 = DiGraphBuf.$fgs % modMask;
                        DiGraphBuf.r2 = DiGraphBuf.$lgs / modMask;
                        DiGraphBuf.c2 = DiGraphBuf.$lgs % modMask;

                        // When both characters share a column, each moves up one row and wraps, so
                        // row 0 becomes (0 + 6 - 1) % 6 = 5.
                        if (DiGraphBuf.c1 == DiGraphBuf.c2) {
                            DiGraphBuf.r1 = (DiGraphBuf.r1 + modMask - 1) % modMask;
                            DiGraphBuf.r2 = (DiGraphBuf.r2 + modMask - 1) % modMask;

                            // Every grid index, row * 6 + column, must be within $initBuf1, or the
                            // read throws ArrayIndexOutOfBoundsException.
                            out[DiGraphBuf.i] = $initBuf1[DiGraphBuf.r1 * modMask + DiGraphBuf.c1];
                            out[DiGraphBuf.i + 1] = $initBuf1[DiGraphBuf.r2 * modMask + DiGraphBuf.c2];

                        } else {
                            // When both characters share a row, each moves one column to the left
                            // and wraps, so column 0 becomes column 5.
                            if (DiGraphBuf.r1 == DiGraphBuf.r2) {
                                DiGraphBuf.c1 = (DiGraphBuf.c1 + modMask - 1) % modMask;
                                DiGraphBuf.c2 = (DiGraphBuf.c2 + modMask - 1) % modMask;

                                out[DiGraphBuf.i] = $initBuf1[DiGraphBuf.r1 * modMask + DiGraphBuf.c1];
                                out[DiGraphBuf.i + 1] = $initBuf1[DiGraphBuf.r2 * modMask + DiGraphBuf.c2];

                            } else {
                                // Otherwise the two characters swap columns and keep their rows.
                                // For 14 (row 2, column 2) and 9 (row 1, column 3), the output is
                                // grid[2 * 6 + 3] = grid[15] followed by grid[1 * 6 + 2] =
                                // grid[8].
                                out[DiGraphBuf.i] = $initBuf1[DiGraphBuf.r1 * modMask + DiGraphBuf.c2];
                                out[DiGraphBuf.i + 1] = $initBuf1[DiGraphBuf.r2 * modMask + DiGraphBuf.c1];
                            }
                        }

                    }

                    // The index advances by a whole pair, and the loop stops at len, which
                    // excludes any odd tail already written.
                    DiGraphBuf.i += 2;
                }
            }

            // All size characters are returned, including the odd tail written before the loop.
            return new String(out);
        }
    }
}
