/*
 * Exposes com.facebook.ads SDK calls and classes to a bridge layer under decoded string names.
 * createFunctionMap builds a fresh map from decoded names to handlers. Each handler casts its
 * positional arguments and delegates to the static wrappers here. findClass turns a decoded name
 * back into an SDK class, and getSdkVersion reads the SDK's version string with fallbacks.
 * ViewReferenceMap wraps a caller's view map so each insert is reported to the owning registry
 * with the call context. The methods advance the shared static counters index and counter, and
 * both decoders lock because they work through static scratch fields of DecodeKeys and
 * CipherState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.BuildConfig;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.facebook.ads.internal.DisplayAdController;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.dynamicloading.DynamicLoader;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.settings.AdSdkVersion;
import com.facebook.ads.internal.view.component.CircularProgressView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Bridge for the com.facebook.ads SDK: supplies BridgeBase with its function map, class lookup and
 * SDK version, and creates the ViewReferenceMap instances whose inserts are recorded back on this
 * instance.
 */
public final class AdFunctionRegistry extends BridgeBase {
    // Rolling state that drives the parity checks below.
    private static int index = 1;
    /**
     * XOR mask source for decodeString: each output char is mixed with (position - 4) * seed
     * truncated to 16 bits. Changing it changes every string that method returns, including
     * function-map keys and class names.
     */
    private static long seed = -2185073928048696264L;
    /**
     * This field and index are only ever assigned a non-negative sum modulo 128, so both stay
     * within 0 to 127; most methods read one of the pair and write the other.
     */
    private static int counter;
    /**
     * Round-key table for decodeIntKey. Each call clones it, so the expandKeys calls work on a
     * private copy and decoding leaves the shared table unchanged; the rounds and final whitening
     * read entries 0 through 17.
     */
    private static int[] keys = {};

    /**
     * Passes the bridge id to BridgeBase unchanged; the registry itself declares no instance
     * fields, so its own state is all static.
     */
    public AdFunctionRegistry(String bridgeId) {
        super(bridgeId);
    }

    /**
     * Decodes a name through decodeString with an empty input. Color.red extracts bits 16 to 23,
     * so for the argument 0 or 1 it yields 0, and the length argument is the same on either
     * parity.
     */
    private static String decodeKeyName() {
        int step = counter + 85;
        index = step % 128;
        String keyName = decodeString("", Color.red(step % 2 == 0 ? 1 : 0)).intern();
        int next = counter + 53;
        index = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return keyName;
    }

    /**
     * Obtains the loader from DynamicLoaderFactory, then advances counter from index;
     * fetchDynamicLoader is its only caller here.
     */
    private static DynamicLoader getDynamicLoader() {
        int step = counter + 51;
        index = step % 128;
        if (step % 2 == 0) {
            DynamicLoaderFactory.getDynamicLoader();
            ((AdFunctionRegistry) null).superHashCode();
            throw null;
        }
        DynamicLoader loader = DynamicLoaderFactory.getDynamicLoader();
        int next = index + 71;
        counter = next % 128;
        int parity = next % 2;
        return loader;
    }

    /**
     * Decodes a fixed four-int cipher text with decodeIntKey, which yields up to eight chars. On
     * an even step, any key-repeat timeout below 65536 shifts to 0, so the length is 8 and the
     * whole block is kept. The odd branch shifts 14 left by timeout * 25, and Java masks an int
     * shift count to its low five bits.
     */
    private static String decodeMethodKey() {
        int step = index + 87;
        counter = step % 128;
        int parity = step % 2;
        int[] cipherText = {-1785552172, -1380062474, -796719433, 2134273349};
        return (parity != 0 ? decodeIntKey(cipherText, 14 << ViewConfiguration.getKeyRepeatTimeout() * 25)
                : decodeIntKey(cipherText, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8)).intern();
    }

    /**
     * Entry point for the function-map handler that returns the SDK's DynamicLoader; forwards to
     * getDynamicLoader after updating index.
     */
    static DynamicLoader fetchDynamicLoader() {
        int step = counter + 89;
        index = step % 128;
        if (step % 2 == 0) {
            getDynamicLoader();
            throw null;
        }
        return getDynamicLoader();
    }

    /**
     * Backs a function-map handler by returning decodeMethodKey's interned result, so equal
     * decoded text always comes back as the same String instance.
     */
    static String decodeKeyNameFor() {
        int step = counter + 15;
        index = step % 128;
        int parity = step % 2;
        String keyName = decodeMethodKey();
        int next = counter + 97;
        index = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return keyName;
    }

    /**
     * Backs another function-map handler; returns the name from decodeKeyName, taking its path
     * from the parity of index + 113.
     */
    static String decodeKeyNameForBody() {
        int step = index + 113;
        counter = step % 128;
        if (step % 2 != 0) {
            decodeKeyName();
            ((AdFunctionRegistry) null).superHashCode();
            throw null;
        }
        return decodeKeyName();
    }

    /**
     * Ad overload. Java picks overloads by static type, so the handler that casts its argument to
     * Ad reaches this one, while a cast to AdView reaches the overload further down.
     */
    static String placementIdOf(Ad ad) {
        int step = counter + 3;
        index = step % 128;
        if (step % 2 == 0) {
            getPlacementId(ad);
            throw null;
        }
        return getPlacementId(ad);
    }

    /**
     * Static bridge to the instance method wrapViewMap. The anonymous handler passes
     * AdFunctionRegistry.this explicitly so the resulting map reports to this registry. The raw
     * WeakHashMap argument is accepted unchecked and treated as View to WeakReference entries.
     */
    static WeakHashMap wrapViewMapOf(AdFunctionRegistry registry, WeakHashMap map, CallContext callContext) {
        int step = counter + 39;
        index = step % 128;
        int parity = step % 2;
        WeakHashMap<View, WeakReference<Object>> wrapped = registry.wrapViewMap(map, callContext);
        int next = counter + 9;
        index = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return wrapped;
    }

    /**
     * Installs the caller's AdListener on the AdView through setAdListener; both arguments come
     * positionally from a handler's argument list.
     */
    static void applyAdListener(AdView adView, AdListener adListener) {
        int step = index + 45;
        counter = step % 128;
        int parity = step % 2;
        setAdListener(adView, adListener);
        if (parity != 0) {
            int quotient = 57 / 0;
        }
    }

    /**
     * Reads the adapter's placement type directly; a null adapter fails with NullPointerException
     * after index is written but before the second update.
     */
    private static AdPlacementType getPlacementType(AdAdapter adAdapter) {
        int step = counter + 45;
        index = step % 128;
        int parity = step % 2;
        AdPlacementType placementType = adAdapter.getPlacementType();
        int next = counter + 49;
        index = next % 128;
        int nextParity = next % 2;
        return placementType;
    }

    /**
     * AdView overload of placementIdOf; updates counter from index and returns the id that
     * getPlacementId reads from the view.
     */
    static String placementIdOf(AdView adView) {
        int step = index + 23;
        counter = step % 128;
        int parity = step % 2;
        String placementId = getPlacementId(adView);
        int next = index + 119;
        counter = next % 128;
        int nextParity = next % 2;
        return placementId;
    }

    /**
     * Installs an InterstitialAdListener on the interstitial through setInterstitialListener, with
     * arguments supplied positionally by a handler.
     */
    static void applyInterstitialListener(InterstitialAd interstitialAd, InterstitialAdListener interstitialAdListener) {
        int step = counter + 29;
        index = step % 128;
        int parity = step % 2;
        setInterstitialListener(interstitialAd, interstitialAdListener);
        int next = counter + 61;
        index = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Package-level wrapper the function map uses to read an AdAdapter's placement type via
     * getPlacementType.
     */
    static AdPlacementType placementTypeOf(AdAdapter adAdapter) {
        int step = counter + 21;
        index = step % 128;
        if (step % 2 == 0) {
            getPlacementType(adAdapter);
            ((AdFunctionRegistry) null).superHashCode();
            throw null;
        }
        return getPlacementType(adAdapter);
    }

    /**
     * Reads the placement id from any Ad; counter is written twice from index, so only the second
     * write remains.
     */
    private static String getPlacementId(Ad ad) {
        int step = index + 9;
        counter = step % 128;
        int parity = step % 2;
        String placementId = ad.getPlacementId();
        int next = index + 25;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return placementId;
    }

    /**
     * Same lookup for an AdView, kept as its own method so the AdView overload of placementIdOf
     * binds to it statically.
     */
    private static String getPlacementId(AdView adView) {
        int step = index + 79;
        counter = step % 128;
        int parity = step % 2;
        String placementId = adView.getPlacementId();
        int next = index + 119;
        counter = next % 128;
        int nextParity = next % 2;
        return placementId;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String input, int length) {
        // A null input is passed on as a null char array rather than rejected here.
        char[] charKey = (char[]) (input != null ? input.toCharArray() : input);
        // The lock is needed because position and offset are static fields of DecodeKeys; without
        // it two threads decoding at once would share one loop index.
        synchronized (DecodeKeys.lock) {
            char[] decoded = DecodeKeys.decodeChars(seed, charKey, length);
            // The first four decoded chars serve as a key and are not part of the result, so
            // decoding starts at index 4.
            DecodeKeys.position = 4;
            while (DecodeKeys.position < decoded.length) {
                DecodeKeys.offset = DecodeKeys.position - 4;
                // Worked step: at position 6 the offset is 2, so the char is XORed with decoded[2]
                // and with 2 * seed; the long result is cast to char, keeping only its low 16
                // bits.
                decoded[DecodeKeys.position] = (char) (decoded[DecodeKeys.position] ^ decoded[DecodeKeys.position % 4] ^ DecodeKeys.offset * seed);
                DecodeKeys.position++;
            }
            // Drops the four key chars, so decodeChars must return at least four chars or the
            // String constructor throws StringIndexOutOfBoundsException.
            input = new String(decoded, 4, decoded.length - 4);
        }
        return input;
    }

    // Decodes a string packed as 32-bit ints with a 16-round Feistel network.
    private static String decodeIntKey(int [] cipherText, int length) {
        // Held for the whole decode because left, right and index are static CipherState fields,
        // shared with ViewReferenceMap.decodeCipherText, which takes the same lock.
        synchronized (CipherState.lock){
            int i = 0;
            // Scratch for one 64-bit block; i stays 0, so the block always occupies slots 0 to 3.
            char [] modifiedCipherText = new char[4];
            // Each input int yields two chars, so the output capacity is twice the int count.
            char [] plaintTextChars = new char[cipherText.length << 1];
            int [] decodingKeys = keys.clone();
            CipherState.index = 0;
            // Consumes two ints per block, so cipherText must have even length; an odd length
            // reads past its end and throws ArrayIndexOutOfBoundsException.
            while (CipherState.index < cipherText.length){
                // Each int is split into its high and low 16-bit halves as chars.
                modifiedCipherText[i] = (char) (cipherText[CipherState.index] >> 16);
                modifiedCipherText[i + 1] = (char) cipherText[CipherState.index];
                modifiedCipherText[i + 2] = (char) (cipherText[CipherState.index + 1] >> 16);
                modifiedCipherText[i + 3] = (char) cipherText[CipherState.index + 1];
                // Reassembles the halves; char operands widen without sign extension, so the low
                // half adds back as a value from 0 to 65535.
                CipherState.left = (modifiedCipherText[i] << 16) + modifiedCipherText[i + 1];
                CipherState.right = (modifiedCipherText[i + 2] << 16) + modifiedCipherText[i + 3];
                CipherState.expandKeys(decodingKeys);
                // Each round XORs left with that round's key, feeds it through transform, XORs the
                // result into right, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.transform(CipherState.left ^= decodingKeys[round]) ^ CipherState.right;
                    int temp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = temp;
                }
                //SWAP L and R
                int temp = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = temp;
                //Last part of feistel
                CipherState.right = temp ^ decodingKeys[16];
                CipherState.left ^= decodingKeys[17];
                int cl = CipherState.left;
                int cr = CipherState.right;
                // Unsigned shifts split the results back into chars without sign bits entering the
                // high halves.
                modifiedCipherText[i] = (char) (CipherState.left >>> 16);
                modifiedCipherText[i + 1] = (char) CipherState.left;
                modifiedCipherText[i + 2] = (char) (CipherState.right >>> 16);
                modifiedCipherText[i + 3] = (char) CipherState.right;
                CipherState.expandKeys(decodingKeys);
                // Worked placement: the block read at index 2 writes its four chars to positions 4
                // to 7.
                plaintTextChars[CipherState.index << 1] = modifiedCipherText[i];
                plaintTextChars[(CipherState.index << 1) + 1] = modifiedCipherText[i+1];
                plaintTextChars[(CipherState.index << 1) + 2] = modifiedCipherText[i+2];
                plaintTextChars[(CipherState.index << 1) + 3] = modifiedCipherText[i+3];
                CipherState.index += 2;
            }
            // The length trims the output and must not exceed twice the int count, or the String
            // constructor throws; for decodeMethodKey's four ints the limit is eight.
            String decodedString = new String(plaintTextChars, 0, length);
            return decodedString;
        }
    }

    /**
     * Seeds a ViewReferenceMap from input and this call's context and returns it in place of
     * input; later puts on it pass through putReference and are recorded on this registry.
     */
    private WeakHashMap<View, WeakReference<Object>> wrapViewMap(WeakHashMap<View, WeakReference<Object>> input, CallContext callContext) {
        ViewReferenceMap wrapped = new ViewReferenceMap(input, callContext);
        int step = index + 37;
        counter = step % 128;
        if (step % 2 != 0) {
            ((AdFunctionRegistry) null).superHashCode();
            throw null;
        }
        return wrapped;
    }

    /**
     * Sets the listener on the AdView, then advances counter twice from index.
     */
    private static void setAdListener(AdView adView, AdListener adListener) {
        int step = index + 23;
        counter = step % 128;
        int parity = step % 2;
        adView.setAdListener(adListener);
        if (parity != 0) {
            throw null;
        }
        int next = index + 79;
        counter = next % 128;
        if (next % 2 != 0) {
            ((AdFunctionRegistry) null).superHashCode();
            throw null;
        }
    }

    /**
     * Sets the listener on the interstitial, reading counter and advancing index.
     */
    private static void setInterstitialListener(InterstitialAd interstitialAd, InterstitialAdListener interstitialAdListener) {
        int step = counter + 73;
        index = step % 128;
        int parity = step % 2;
        interstitialAd.setAdListener(interstitialAdListener);
        if (parity == 0) {
            ((AdFunctionRegistry) null).superHashCode();
            throw null;
        }
        int next = index + 65;
        counter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Builds a new HashMap on every call, keyed by names decoded at call time. Each length
     * argument comes from a platform call, often reduced to its sign of -1, 0 or 1. A later put
     * with an equal key replaces the earlier handler, as HashMap does.
     */
    @Override
    final Map<String, FunctionHandler> createFunctionMap() {
        Map<String, FunctionHandler> functions = new HashMap<>();
        float minVolume = AudioTrack.getMinVolume();
        functions.put(decodeString("", minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1).intern(), new FunctionHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                // Handlers read arguments by position and cast them; a wrong type throws
                // ClassCastException and a short list throws IndexOutOfBoundsException.
                return AdFunctionRegistry.placementIdOf((AdView) args.get(0));
            }
        });
        float complexValue = TypedValue.complexToFloat(0);
        // TypedValue.complexToFloat(0) is 0.0, so its sign is 0 and the length passed is 20.
        functions.put(decodeIntKey(new int[]{}, (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 20).intern(), new FunctionHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return AdFunctionRegistry.placementIdOf((Ad) args.get(0));
            }
        });
        // Any edge slop below 65536 shifts right by 16 to 0, leaving a length of 13.
        functions.put(decodeIntKey(new int[]{}, 13 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), new FunctionHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                AdFunctionRegistry.applyAdListener((AdView) args.get(0), (AdListener) args.get(1));
                return null;
            }
        });
        // View.getDefaultSize returns its size argument when the measure spec is unspecified, so
        // here the length is 0.
        functions.put(decodeString("", View.getDefaultSize(0, 0)).intern(), new FunctionHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return AdFunctionRegistry.decodeKeyNameFor();
            }
        });
        // Thread ids below 2^22 shift to 0, giving a length of 42.
        functions.put(decodeIntKey(new int[]{}, 42 - (android.os.Process.myTid() >> 22)).intern(), new FunctionHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return AdFunctionRegistry.decodeKeyNameForBody();
            }
        });
        long uptime = SystemClock.uptimeMillis();
        // A positive uptime has sign 1, so the length is 1 - 1 = 0.
        functions.put(decodeString("", 1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)).intern(), new FunctionHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                AdFunctionRegistry.applyInterstitialListener((InterstitialAd) args.get(0), (InterstitialAdListener) args.get(1));
                return null;
            }
        });
        functions.put(decodeIntKey(new int[]{}, 15 - ImageFormat.getBitsPerPixel(0)).intern(), new FunctionHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return AdFunctionRegistry.fetchDynamicLoader();
            }
        });
        // Thread priorities run from -20 to 19, so the sum lies in 0 to 39 and shifting right by 6
        // gives 0.
        functions.put(decodeString("", (int) (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), new FunctionHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                return AdFunctionRegistry.placementTypeOf((AdAdapter) args.get(0));
            }
        });
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume is positive, so its sign is 1 and the length is 27.
        functions.put(decodeIntKey(new int[]{}, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 26).intern(), new FunctionHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext callContext) {
                // Passes the enclosing registry rather than the handler, so inserts into the
                // returned map are recorded by this registry with the handler's call context.
                return AdFunctionRegistry.wrapViewMapOf(AdFunctionRegistry.this, (WeakHashMap) args.get(0), callContext);
            }
        });
        int step = index + 121;
        counter = step % 128;
        if (step % 2 != 0) {
            int quotient = 53 / 0;
        }
        return functions;
    }

    /**
     * Resolves a class name in two stages. The first switch preselects by String.hashCode and
     * confirms with equals against a decoded name, guarding against hash collisions; the second
     * maps the resulting number to a class. A name with no match leaves -1 and yields null, while
     * a null name throws NullPointerException at hashCode.
     */
    @Override
    final Class findClass(String name) {
        int match = -1;
        switch (name.hashCode()) {
            case -2107186802:
                if (name.equals(decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    int step = counter + 111;
                    index = step % 128;
                    match = step % 2 == 0 ? 71 : 19;
                }
                break;
            case -1585374524:
                // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so the
                // length is 0.
                if (name.equals(decodeString("", TextUtils.lastIndexOf("", '0', 0) + 1).intern())) {
                    match = 10;
                }
                break;
            case -1513928064:
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the length is
                // 40.
                if (name.equals(decodeIntKey(new int[]{}, Color.rgb(0, 0, 0) + 16777256).intern())) {
                    match = 13;
                }
                break;
            case -1256969519:
                if (name.equals(decodeIntKey(new int[]{}, KeyEvent.getDeadChar(0, 0) + 20).intern())) {
                    int step = index + 75;
                    counter = step % 128;
                    int parity = step % 2;
                    match = 20;
                }
                break;
            case -501313640:
                if (name.equals(decodeString("", Color.argb(0, 0, 0, 0)).intern())) {
                    match = 14;
                }
                break;
            case -498709917:
                if (name.equals(decodeString("", KeyEvent.keyCodeFromString("")).intern())) {
                    match = 8;
                }
                break;
            case -105717264:
                if (name.equals(decodeIntKey(new int[]{}, View.MeasureSpec.getSize(0) + 15).intern())) {
                    match = 11;
                }
                break;
            case 2115:
                if (name.equals(decodeString("", TextUtils.indexOf("", "", 0)).intern())) {
                    int step = counter + 29;
                    index = step % 128;
                    match = step % 2 == 0 ? 1 : 0;
                }
                break;
            case 289409084:
                if (name.equals(decodeString("", (int) (-1 - ExpandableListView.getPackedPositionChild(0L))).intern())) {
                    int step = index + 47;
                    counter = step % 128;
                    int parity = step % 2;
                    match = 6;
                }
                break;
            case 320151695:
                if (name.equals(decodeIntKey(new int[]{}, 14 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    int step = counter + 77;
                    index = step % 128;
                    int parity = step % 2;
                    match = 9;
                }
                break;
            case 435867927:
                if (name.equals(decodeString("", AndroidCharacter.getMirror('0') - 48).intern())) {
                    match = 22;
                }
                break;
            case 488344453:
                if (name.equals(decodeIntKey(new int[]{}, 7 - View.MeasureSpec.getMode(0)).intern())) {
                    int step = counter + 79;
                    index = step % 128;
                    // An odd step leaves the lookup on AdError.
                    match = step % 2 == 0 ? 5 : 2;
                }
                break;
            case 535330969:
                if (name.equals(decodeIntKey(new int[]{}, 23 - View.combineMeasuredStates(0, 0)).intern())) {
                    match = 12;
                }
                break;
            case 553704929:
                if (name.equals(decodeString("", ViewConfiguration.getTouchSlop() >> 8).intern())) {
                    int step = counter + 31;
                    index = step % 128;
                    match = step % 2 == 0 ? 97 : 7;
                }
                break;
            case 1165508119: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // Scroll friction is positive, so its sign is 1 and the length is 10.
                if (name.equals(decodeIntKey(new int[]{}, 11 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                    match = 3;
                }
                break;
            }
            case 1237162638:
                if (name.equals(decodeString("", (int) (-1 - TextUtils.indexOf("", '0', 0, 0))).intern())) {
                    int step = index + 95;
                    counter = step % 128;
                    match = step % 2 != 0 ? 22 : 21;
                }
                break;
            case 1476063628:
                if (name.equals(decodeIntKey(new int[]{}, 9 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    match = 1;
                }
                break;
            case 1838933446:
                if (name.equals(decodeIntKey(new int[]{}, 14 - Color.alpha(0)).intern())) {
                    int step = index + 7;
                    counter = step % 128;
                    match = step % 2 != 0 ? 102 : 16;
                }
                break;
            case 1908493505:
                if (name.equals(decodeString("", (int) (-1 - TextUtils.indexOf("", '0', 0, 0))).intern())) {
                    match = 5;
                }
                break;
            case 1955913096:
                if (name.equals(decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    match = 4;
                }
                break;
            case 2035065003: {
                float length = PointF.length(0.0F, 0.0F);
                // The length of the zero vector is 0.0, so its sign is 0 and the length is 12.
                if (name.equals(decodeIntKey(new int[]{}, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 12).intern())) {
                    match = 15;
                }
                break;
            }
            case 2035668095: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decodeIntKey(new int[]{}, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 11).intern())) {
                    match = 18;
                }
                break;
            }
            case 2110329530: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                // A packed child position has its top bit set and is therefore negative, so its
                // sign is -1 and the length is 8.
                if (name.equals(decodeIntKey(new int[]{}, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 9).intern())) {
                    int step = index + 11;
                    counter = step % 128;
                    match = step % 2 != 0 ? 26 : 17;
                }
                break;
            }
            default:
                match = -1;
                break;
        }

        // Several numbers share a class: 4 and 5 both give AdView, and 12 and 13 both give
        // AudienceNetworkActivity.
        switch (match) {
            case 0:
                return Ad.class;
            case 1:
                return AdAdapter.class;
            case 2:
                return AdError.class;
            case 3:
                return AdListener.class;
            case 4:
            case 5:
                return AdView.class;
            case 6:
                return AdPlacementType.class;
            case 7:
                return DisplayAdController.class;
            case 8:
                return InterstitialAdListener.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return RewardedVideoAdListener.class;
            case 11:
                return RewardedVideoAd.class;
            case 12:
            case 13:
                return AudienceNetworkActivity.class;
            case 14:
                return DynamicLoaderFactory.class;
            case 15:
                return NativeAdBase.class;
            case 16:
                return NativeBannerAd.class;
            case 17:
                return NativeAd.class;
            case 18:
                return NativeAdView.class;
            case 19:
                return NativeAdListener.class;
            case 20:
                return CircularProgressView.class;
            case 21:
                return ViewReferenceMap.class;
            case 22:
                // Delegates to AdTypeResolver, so this entry's class is chosen at lookup time.
                return AdTypeResolver.resolveAdClass();
            default:
                return null;
        }
    }

    /**
     * Tries three sources in order. It first reads a String field of AdSdkVersion through the
     * service locator's field access, and reads it once more if the first attempt throws. Last, it
     * reads a value from BuildConfig with the config reader. Each Throwable from these reads is
     * caught, so the method returns null when all three fail; the null receiver passed to get
     * supplies no instance.
     */
    @Override
    public final String getSdkVersion() {
        int step = counter + 1;
        index = step % 128;
        int parity = step % 2;
        String version = null;
        try {
            if (parity == 0) {
                String fieldValue = (String) ServiceLocator.getInstance().getFieldAccess().findField(AdSdkVersion.class, String.class).get((Object) null);
                ((AdFunctionRegistry) null).superHashCode();
                throw null;
            }
            return (String) ServiceLocator.getInstance().getFieldAccess().findField(AdSdkVersion.class, String.class).get((Object) null);
        } catch (Throwable firstError) {
            try {
                return (String) ServiceLocator.getInstance().getFieldAccess().findField(AdSdkVersion.class, String.class).get((Object) null);
            } catch (Throwable secondError) {
                try {
                    version = ServiceLocator.getInstance().getConfigReader().readValue(BuildConfig.class, decodeIntKey(new int[]{}, (android.os.Process.myTid() >> 22) + 11).intern());
                } catch (Throwable ignored) {
                }
                return version;
            }
        }
    }

    /**
     * View map that reports each insert: put goes through putReference, which calls
     * owner.recordReference with the call context before storing. As a MapSource its snapshot is
     * the map itself, so holders of the snapshot see later inserts. Keys are held weakly as in any
     * WeakHashMap, and the values are themselves WeakReferences.
     */
    class ViewReferenceMap extends WeakHashMap implements MapSource {
        /**
         * Rolling counters like the outer pair, each assigned modulo 128.
         */
        private static int cursor;
        private static int generation = 1;
        /**
         * Round-key table cloned on each decodeCipherText call.
         */
        private static int [] cipherKeys = {};
        /**
         * Always the enclosing registry; receives each recordReference call.
         */
        private AdFunctionRegistry owner;
        /**
         * The call context the map was created with, forwarded with every recorded insert.
         */
        private CallContext callback;

        public ViewReferenceMap(WeakHashMap<View, WeakReference<Object>> map, CallContext callContext) {
            super(map);
            this.owner = AdFunctionRegistry.this;
            this.callback = callContext;
        }

        /**
         * Returns this map typed as View to WeakReference; no copy is made.
         */
        private WeakHashMap<View, WeakReference<Object>> asMap() {
            int step = cursor + 27;
            int wrapped = step % 128;
            generation = wrapped;
            if (step % 2 == 0) {
                ((ViewReferenceMap) null).superHashCode();
                throw null;
            }
            wrapped += 37;
            cursor = wrapped % 128;
            int parity = wrapped % 2;
            return this;
        }

        // Same Feistel decoding as the outer class, keyed with this class's table.
        private static String decodeCipherText(int [] cipherText, int length) {
            synchronized (CipherState.lock){
                int i = 0;
                char [] modifiedCipherText = new char[4];
                char [] plaintTextChars = new char[cipherText.length << 1];
                // Clones this class's own key table, so it decodes independently of the outer keys
                // while sharing CipherState and its lock.
                int [] decodingKeys = cipherKeys.clone();
                CipherState.index = 0;
                while (CipherState.index < cipherText.length){
                    modifiedCipherText[i] = (char) (cipherText[CipherState.index] >> 16);
                    modifiedCipherText[i + 1] = (char) cipherText[CipherState.index];
                    modifiedCipherText[i + 2] = (char) (cipherText[CipherState.index + 1] >> 16);
                    modifiedCipherText[i + 3] = (char) cipherText[CipherState.index + 1];
                    CipherState.left = (modifiedCipherText[i] << 16) + modifiedCipherText[i + 1];
                    CipherState.right = (modifiedCipherText[i + 2] << 16) + modifiedCipherText[i + 3];
                    CipherState.expandKeys(decodingKeys);
                    for (int round = 0; round < 16; round++) {
                        CipherState.right = CipherState.transform(CipherState.left ^= decodingKeys[round]) ^ CipherState.right;
                        int temp = CipherState.left;
                        CipherState.left = CipherState.right;
                        CipherState.right = temp;
                    }
                    //SWAP L and R
                    int temp = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = temp;
                    //Last part of feistel
                    CipherState.right = temp ^ decodingKeys[16];
                    CipherState.left ^= decodingKeys[17];
                    int cl = CipherState.left;
                    int cr = CipherState.right;
                    modifiedCipherText[i] = (char) (CipherState.left >>> 16);
                    modifiedCipherText[i + 1] = (char) CipherState.left;
                    modifiedCipherText[i + 2] = (char) (CipherState.right >>> 16);
                    modifiedCipherText[i + 3] = (char) CipherState.right;
                    CipherState.expandKeys(decodingKeys);
                    plaintTextChars[CipherState.index << 1] = modifiedCipherText[i];
                    plaintTextChars[(CipherState.index << 1) + 1] = modifiedCipherText[i+1];
                    plaintTextChars[(CipherState.index << 1) + 2] = modifiedCipherText[i+2];
                    plaintTextChars[(CipherState.index << 1) + 3] = modifiedCipherText[i+3];
                    CipherState.index += 2;
                }
                // Same bound as decodeIntKey: the length may be at most twice the int count.
                String decodedString = new String(plaintTextChars, 0, length);
                return decodedString;
            }
        }

        /**
         * Records the insert before storing it, so recordReference sees the new view and reference
         * while the map still holds any previous value. Returns that previous value, or null if
         * the view was absent.
         */
        private WeakReference<Object> putReference(View view, WeakReference<Object> reference) {
            int step = generation + 125;
            cursor = step % 128;
            int parity = step % 2;
            // TextUtils.indexOf finds an empty needle at the start index 0, so the length is 23.
            this.owner.recordReference(this, this.callback, decodeCipherText(new int[]{}, TextUtils.indexOf("", "", 0, 0) + 23).intern(), view, reference);
            WeakReference previous = (WeakReference) super.put(view, reference);
            int next = generation + 105;
            cursor = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return previous;
        }

        /**
         * Overrides the raw put so each put call on this map passes through putReference; a key
         * that is not a View or a value that is not a WeakReference throws ClassCastException.
         */
        @Override
        public Object put(Object view, Object reference) {
            int step = generation + 69;
            cursor = step % 128;
            int parity = step % 2;
            WeakReference<Object> previous = this.putReference((View) view, (WeakReference) reference);
            int next = cursor + 51;
            generation = next % 128;
            if (next % 2 == 0) {
                int quotient = 71 / 0;
            }
            return previous;
        }

        /**
         * Returns the live map via asMap rather than a copy.
         */
        @Override
        public final Object getSnapshot() {
            int step = generation + 77;
            cursor = step % 128;
            if (step % 2 != 0) {
                asMap();
                throw null;
            }
            return asMap();
        }

        /**
         * Exposes WeakHashMap's inherited hashCode, which sums the hash codes of the current
         * entries.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Exposes BridgeBase's hashCode to code within this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
