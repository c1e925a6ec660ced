/*
 * Exposes a fixed set of FiveAd SDK reads and listener setters, plus class lookup and the SDK
 * version, to the BridgeBase dispatcher through string keys. buildHandlerMap maps decoded member
 * names to MemberHandler objects. Each handler casts its positional params and calls a
 * package-level *For wrapper, which calls a private helper that touches the SDK object.
 * resolveClass turns a decoded class name into an SDK Class by switching first on the name's hash
 * and then on an index. Nearly every method reads and rewrites the two static counters, so which
 * branch runs depends on the calls made before it. Both decode helpers serialize on shared lock
 * objects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A final bridge with no instance fields of its own; every helper is static, and instance state
 * lives in BridgeBase.
 */
public final class FiveAdBridge extends BridgeBase {

    /**
     * Every decodeXor character is XORed with this constant. Because it is a long, the XOR is
     * widened to 64 bits, and the later cast to char keeps only the low 16 bits.
     */
    private static long cipherKey = 2243727567463937765L;

    // Counters driving the opaque branches below.
    private static int mirrorCounter;

    /**
     * counter starts at 1 and mirrorCounter at 0. Each step writes (other counter + odd constant)
     * % 128 into one of them, so both stay within 0..127.
     */
    private static int counter = 1;

    /**
     * decodeRotate copies its source characters from here, keyChunk[1] chars starting at
     * keyChunk[0]. That offset plus length must lie inside the array, or System.arraycopy throws
     * IndexOutOfBoundsException.
     */
    private static char[] table = {};

    /**
     * Hands the instance id to BridgeBase unchanged.
     */
    public FiveAdBridge(String instanceId) {
        super(instanceId);
    }

    /**
     * Reads the ad's slot id from the SDK object. Trace from the initial state: counter 1 gives i1
     * = 54, so mirrorCounter becomes 54. Then i3 = 1 + 45 = 46 is even, so the id is returned
     * directly.
     */
    private static String readSlotId(FiveAdInterface instance) {
        int i1 = counter + 53;
        mirrorCounter = i1 % 128;
        int i2 = i1 % 2;
        String slotId = instance.getSlotId();
        int i3 = counter + 45;
        mirrorCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 38 / 0;
        }
        return slotId;
    }

    /**
     * Returns the creative type when mirrorCounter + 13 is odd. Example: with mirrorCounter 54, i1
     * = 67 is odd, counter becomes 67, and the SDK value is returned.
     */
    private static CreativeType readCreativeType(FiveAdInterface instance) {
        int i1 = mirrorCounter + 13;
        counter = i1 % 128;
        if (i1 % 2 == 0) {
            instance.getCreativeType();
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return instance.getCreativeType();
    }

    /**
     * Package-level entry used by the singleton handler. It advances mirrorCounter from counter
     * and then calls fiveAdSingleton, which advances the counters again.
     */
    static FiveAd fiveAdSingletonFor() {
        int i1 = counter + 97;
        mirrorCounter = i1 % 128;
        if (i1 % 2 != 0) {
            fiveAdSingleton();
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return fiveAdSingleton();
    }

    /**
     * Reads the SDK tag string from the ad object. The value is returned when mirrorCounter + 29
     * is odd.
     */
    private static String readFiveAdTag(FiveAdInterface instance) {
        int i1 = mirrorCounter + 29;
        counter = i1 % 128;
        if (i1 % 2 == 0) {
            instance.getFiveAdTag();
            throw null;
        }
        return instance.getFiveAdTag();
    }

    /**
     * Reads the ad parameter string. The first sum only updates mirrorCounter; the second sum
     * decides, by parity, whether the value comes back.
     */
    private static String readAdParameter(FiveAdInterface instance) {
        int i1 = counter + 109;
        mirrorCounter = i1 % 128;
        int i2 = i1 % 2;
        String adParameter = instance.getAdParameter();
        int i3 = mirrorCounter + 35;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return adParameter;
    }

    /**
     * Fetches the SDK's process-wide FiveAd object through the static getSingleton. On the
     * returning path it writes counter from mirrorCounter + 37.
     */
    private static FiveAd fiveAdSingleton() {
        int i1 = counter + 35;
        mirrorCounter = i1 % 128;
        if (i1 % 2 != 0) {
            FiveAd.getSingleton();
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        FiveAd singleton = FiveAd.getSingleton();
        int i2 = mirrorCounter + 37;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return singleton;
    }

    /**
     * Returns the FiveAdListener currently attached to the ad object. The parity of mirrorCounter
     * + 63 is kept in i2 and checked after the read.
     */
    private static FiveAdListener readListener(FiveAdInterface instance) {
        int i1 = mirrorCounter + 63;
        counter = i1 % 128;
        int i2 = i1 % 2;
        FiveAdListener listener = instance.getListener();
        if (i2 == 0) {
            int i3 = 21 / 0;
        }
        return listener;
    }

    /**
     * Reads the advertiser name from a custom-layout ad. It takes FiveAdCustomLayout rather than
     * FiveAdInterface, so it is reached only through readAdvertiserNameFor.
     */
    private static String readAdvertiserName(FiveAdCustomLayout instance) {
        int i1 = counter + 85;
        mirrorCounter = i1 % 128;
        if (i1 % 2 != 0) {
            instance.getAdvertiserName();
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        String advertiserName = instance.getAdvertiserName();
        int i2 = mirrorCounter + 7;
        counter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 88 / 0;
        }
        return advertiserName;
    }

    /**
     * Package-level entry for the slot-id handler. It returns readSlotId's value when counter + 85
     * is even.
     */
    static String readSlotIdFor(FiveAdInterface instance) {
        int i1 = counter + 85;
        mirrorCounter = i1 % 128;
        if (i1 % 2 != 0) {
            readSlotId(instance);
            throw null;
        }
        return readSlotId(instance);
    }

    /**
     * Decodes a string by XOR. Output char i is source[i] ^ (i * hash) ^ cipherKey, cut to 16
     * bits. At i = 0 the product term is zero, so the first char is mixed only with cipherKey's
     * low bits. A null input leaves source null, and source.length then throws
     * NullPointerException.
     */
    private static String decodeXor(String stringContent, int hash) {
        char[] source = (char[]) (stringContent != null ? stringContent.toCharArray() : stringContent);
        String result;
        // key and index are shared static fields, so the whole loop holds XorState.lock. Without
        // it, concurrent calls would overwrite each other's key and position.
        synchronized (XorState.lock) {
            XorState.key = hash;
            char[] resultArr = new char[source.length];
            XorState.index = 0;
            while (XorState.index < source.length) {
                // i * key is int arithmetic and can overflow. Only the low 16 bits of the final
                // XOR survive the char cast, so the overflow does not change the width of the
                // result.
                resultArr[XorState.index] = (char) (int) (source[XorState.index] ^ XorState.index * XorState.key ^ cipherKey);
                XorState.index++;
            }
            result = new String(resultArr);
        }
        return result;
    }

    /**
     * Builds a string from table. keyChunk holds [offset, length, amount to subtract, rotation
     * count] and must have at least four entries. The phases run in a fixed order: bit mixing,
     * rotation, optional reversal, subtraction. Changing the order changes the output.
     */
    private static String decodeRotate(String stringContent, boolean firstChunk, int[] keyChunk) {
        try {
            // Encodes the content with the named charset. An encoding failure is a checked
            // exception; the catch below passes it through rethrow unchanged.
            byte[] dataChunk = (byte[]) (stringContent != null ? stringContent.getBytes("") : stringContent);
            String result;
            // All writes to ByteCipher.index happen under ByteCipher.lock, because that index is a
            // single static shared by every caller.
            synchronized (ByteCipher.lock) {
                int offset = keyChunk[0];
                int length = keyChunk[1];
                int decrease = keyChunk[2];
                int roll = keyChunk[3];
                char[] source = table;
                char[] resultArr = new char[length];
                System.arraycopy(source, offset, resultArr, 0, length);
                // Translation phase #1: data shifting & noising.
                if (dataChunk != null) {
                    // Phase one needs at least length bytes of data. A value of exactly 1 sets the
                    // low bit, and any other byte value counts as 0.
                    char[] bufferArray = new char[length];
                    ByteCipher.index = 0;
                    char prevValue = '\0';
                    while (ByteCipher.index < length) {
                        if (dataChunk[ByteCipher.index] == 1) {
                            // Each output is twice the table char, plus the bit, minus the
                            // previous output. Example: table chars 5 and 7 with bits 1 and 0 give
                            // 10 + 1 - 0 = 11, then 14 - 11 = 3.
                            bufferArray[ByteCipher.index] = (char) ((resultArr[ByteCipher.index] << 1) + 1 - prevValue);
                        } else {
                            bufferArray[ByteCipher.index] = (char) ((resultArr[ByteCipher.index] << 1) - prevValue);
                        }
                        // The output chains through prevValue, so each position depends on all
                        // earlier ones; prevValue starts at 0.
                        prevValue = bufferArray[ByteCipher.index];
                        ByteCipher.index++;
                    }
                    resultArr = bufferArray;
                }
                // Translation phase #2: data rolling.
                if (roll > 0) {
                    char[] bufferArray = new char[length];
                    System.arraycopy(resultArr, 0, bufferArray, 0, length);
                    // Rotates left by roll, so the element at index roll moves to index 0. With
                    // length 5 and roll 2, [a,b,c,d,e] becomes [c,d,e,a,b]. roll must not exceed
                    // length.
                    int rest = length - roll;
                    System.arraycopy(bufferArray, 0, resultArr, rest, roll);
                    System.arraycopy(bufferArray, roll, resultArr, 0, rest);
                }
                // Translation phase #3: data reversing.
                if (firstChunk) {
                    char[] bufferArray = new char[length];
                    ByteCipher.index = 0;
                    while (ByteCipher.index < length) {
                        bufferArray[ByteCipher.index] = resultArr[length - ByteCipher.index - 1];
                        ByteCipher.index++;
                    }
                    resultArr = bufferArray;
                }
                // Translation phase #4: data decreasing.
                if (decrease > 0) {
                    ByteCipher.index = 0;
                    while (ByteCipher.index < length) {
                        // Subtracts keyChunk[2], the same value as decrease. The char arithmetic
                        // wraps modulo 65536, so a small char minus a larger amount becomes a high
                        // code unit.
                        resultArr[ByteCipher.index] = (char) (resultArr[ByteCipher.index] - keyChunk[2]);
                        ByteCipher.index++;
                    }
                }
                result = new String(resultArr);
            }
            return result;
        } catch (Throwable undeclared) {
            // rethrow throws the original Throwable as it is, without wrapping; the throw keyword
            // here only satisfies the compiler.
            throw rethrow(undeclared);
        }
    }

    /**
     * Attaches a FiveAdListener to the ad object. The counter updates around the call do not
     * change what is stored.
     */
    private static void applyListener(FiveAdInterface instance, FiveAdListener fiveAdListener) {
        int i1 = mirrorCounter + 75;
        counter = i1 % 128;
        int i2 = i1 % 2;
        instance.setListener(fiveAdListener);
        int i3 = counter + 13;
        mirrorCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 4 / 0;
        }
    }

    /**
     * Reads appId directly as a public field of FiveAdConfig; no getter is involved.
     */
    private static String readAppId(FiveAdConfig instance) {
        int i1 = counter + 31;
        mirrorCounter = i1 % 128;
        int i2 = i1 % 2;
        String appId = instance.appId;
        int i3 = mirrorCounter + 27;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return appId;
    }

    /**
     * Package-level entry for the ad-parameter handler. It calls readAdParameter, which updates
     * the counters too, and then rechecks parity using counter + 115.
     */
    static String readAdParameterFor(FiveAdInterface instance) {
        int i1 = counter + 79;
        mirrorCounter = i1 % 128;
        int i2 = i1 % 2;
        String adParameter = readAdParameter(instance);
        int i3 = counter + 115;
        mirrorCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 55 / 0;
        }
        return adParameter;
    }

    /**
     * Package-level entry for the creative-type handler. It returns the value when mirrorCounter +
     * 5 is odd.
     */
    static CreativeType readCreativeTypeFor(FiveAdInterface instance) {
        int i1 = mirrorCounter + 5;
        counter = i1 % 128;
        if (i1 % 2 == 0) {
            readCreativeType(instance);
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return readCreativeType(instance);
    }

    /**
     * Package-level entry for the app-id handler. Neither parity value is tested, so this path
     * always returns readAppId's result.
     */
    static String readAppIdFor(FiveAdConfig instance) {
        int i1 = counter + 61;
        mirrorCounter = i1 % 128;
        int i2 = i1 % 2;
        String appId = readAppId(instance);
        int i3 = counter + 35;
        mirrorCounter = i3 % 128;
        int i4 = i3 % 2;
        return appId;
    }

    /**
     * Package-level entry for the advertiser-name handler. It returns the name when mirrorCounter
     * + 61 is odd.
     */
    static String readAdvertiserNameFor(FiveAdCustomLayout instance) {
        int i1 = mirrorCounter + 1;
        counter = i1 % 128;
        int i2 = i1 % 2;
        String advertiserName = readAdvertiserName(instance);
        int i3 = mirrorCounter + 61;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
        return advertiserName;
    }

    /**
     * Sets the listener the SDK calls when loading finishes.
     */
    private static void applyLoadListener(FiveAdInterface instance, FiveAdLoadListener loadListener) {
        int i1 = mirrorCounter + 105;
        counter = i1 % 128;
        int i2 = i1 % 2;
        instance.setLoadListener(loadListener);
        int i3 = mirrorCounter + 25;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 80 / 0;
        }
    }

    /**
     * Package-level entry for the view-event handler. It writes mirrorCounter, and
     * applyViewEventListener then reads it.
     */
    static void applyViewEventListenerFor(FiveAdInterface instance, FiveAdViewEventListener viewEventListener) {
        int i1 = counter + 25;
        mirrorCounter = i1 % 128;
        int i2 = i1 % 2;
        applyViewEventListener(instance, viewEventListener);
        int i3 = mirrorCounter + 45;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Package-level entry for the tag handler. It returns readFiveAdTag's value when counter + 53
     * is even.
     */
    static String readFiveAdTagFor(FiveAdInterface instance) {
        int i1 = counter + 53;
        mirrorCounter = i1 % 128;
        if (i1 % 2 != 0) {
            readFiveAdTag(instance);
            throw null;
        }
        return readFiveAdTag(instance);
    }

    /**
     * Package-level entry for the load-listener handler. No parity is tested, so it always
     * delegates and returns.
     */
    static void applyLoadListenerFor(FiveAdInterface instance, FiveAdLoadListener loadListener) {
        int i1 = mirrorCounter + 79;
        counter = i1 % 128;
        int i2 = i1 % 2;
        applyLoadListener(instance, loadListener);
        int i3 = counter + 61;
        mirrorCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Sets the listener for view events on the ad object.
     */
    private static void applyViewEventListener(FiveAdInterface instance, FiveAdViewEventListener viewEventListener) {
        int i1 = counter + 79;
        mirrorCounter = i1 % 128;
        int i2 = i1 % 2;
        instance.setViewEventListener(viewEventListener);
        int i3 = mirrorCounter + 83;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            ((FiveAdBridge) null).superHashCode();
            throw null;
        }
    }

    /**
     * Package-level entry for the listener getter. It returns readListener's result when counter +
     * 117 is even.
     */
    static FiveAdListener readListenerFor(FiveAdInterface instance) {
        int i1 = mirrorCounter + 99;
        counter = i1 % 128;
        int i2 = i1 % 2;
        FiveAdListener listener = readListener(instance);
        int i3 = counter + 117;
        mirrorCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 7 / 0;
        }
        return listener;
    }

    /**
     * Package-level entry for the listener setter. It returns normally when counter + 27 is even.
     */
    static void applyListenerFor(FiveAdInterface instance, FiveAdListener fiveAdListener) {
        int i1 = mirrorCounter + 103;
        counter = i1 % 128;
        int i2 = i1 % 2;
        applyListener(instance, fiveAdListener);
        int i3 = counter + 27;
        mirrorCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds a fresh HashMap on each call, so callers never share one map. Keys are interned
     * decoded names, and if two keys decode equal, the later put replaces the earlier handler.
     * Handlers read arguments by position: params.get(0) is the SDK object, and for setters
     * params.get(1) is the listener. A wrong type raises ClassCastException, and a list that is
     * too short raises IndexOutOfBoundsException.
     */
    @Override
    final Map<String, MemberHandler> buildHandlerMap() {
        Map<String, MemberHandler> methodHandlers = new HashMap<>();
        methodHandlers.put(decodeRotate("", false,
                new int[]{}).intern(), new MemberHandler() {
            @Override
            public final Object handle(List<Object> params, CallContext ctx) {
                return FiveAdBridge.readAppIdFor((FiveAdConfig) params.get(0));
            }
        });
        // Uptime is read once. Only its sign enters the key hash, and it is not negative, so the
        // term is 0 or 1.
        long uptimeMillis = SystemClock.uptimeMillis();
        methodHandlers.put(decodeXor("",
                29102 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), new MemberHandler() {
            @Override
            public final Object handle(List<Object> params, CallContext ctx) {
                return FiveAdBridge.readSlotIdFor((FiveAdInterface) params.get(0));
            }
        });
        methodHandlers.put(decodeRotate("",
                true, new int[]{}).intern(), new MemberHandler() {
            @Override
            public final Object handle(List<Object> params, CallContext ctx) {
                return FiveAdBridge.readFiveAdTagFor((FiveAdInterface) params.get(0));
            }
        });
        methodHandlers.put(decodeXor("",
                33850 - TextUtils.indexOf("", '0')).intern(), new MemberHandler() {
            @Override
            public final Object handle(List<Object> params, CallContext ctx) {
                return FiveAdBridge.readCreativeTypeFor((FiveAdInterface) params.get(0));
            }
        });
        methodHandlers.put(decodeXor("",
                ExpandableListView.getPackedPositionChild(0L) + 37088).intern(), new MemberHandler() {
            @Override
            public final Object handle(List<Object> params, CallContext ctx) {
                return FiveAdBridge.readAdParameterFor((FiveAdInterface) params.get(0));
            }
        });
        methodHandlers.put(decodeRotate("",
                true, new int[]{}).intern(), new MemberHandler() {
            @Override
            public final Object handle(List<Object> params, CallContext ctx) {
                return FiveAdBridge.readListenerFor((FiveAdInterface) params.get(0));
            }
        });
        // Setter handlers return null, because the wrapped SDK setters have no result to pass
        // back.
        methodHandlers.put(decodeRotate("",
                true, new int[]{}).intern(), new MemberHandler() {
            @Override
            public final Object handle(List<Object> params, CallContext ctx) {
                FiveAdBridge.applyListenerFor((FiveAdInterface) params.get(0), (FiveAdListener) params.get(1));
                return null;
            }
        });
        // Shifting the key-repeat timeout right by 16 adds 0 while the timeout is below 65536 ms.
        methodHandlers.put(decodeXor("",
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 16703).intern(), new MemberHandler() {
            @Override
            public final Object handle(List<Object> params, CallContext ctx) {
                // Takes no parameters; params is ignored and the SDK singleton is returned.
                return FiveAdBridge.fiveAdSingletonFor();
            }
        });
        methodHandlers.put(decodeRotate("",
                true, new int[]{}).intern(), new MemberHandler() {
            @Override
            public final Object handle(List<Object> params, CallContext ctx) {
                return FiveAdBridge.readAdvertiserNameFor((FiveAdCustomLayout) params.get(0));
            }
        });
        methodHandlers.put(decodeRotate("", false,
                new int[]{}).intern(), new MemberHandler() {
            @Override
            public final Object handle(List<Object> params, CallContext ctx) {
                FiveAdBridge.applyLoadListenerFor((FiveAdInterface) params.get(0), (FiveAdLoadListener) params.get(1));
                return null;
            }
        });
        // With null content, dataChunk is null, so phase one is skipped. The key then comes from
        // table alone after rotation, reversal and subtraction.
        methodHandlers.put(decodeRotate(null, true, new int[]{}).intern(), new MemberHandler() {
            @Override
            public final Object handle(List<Object> params, CallContext ctx) {
                FiveAdBridge.applyViewEventListenerFor((FiveAdInterface) params.get(0), (FiveAdViewEventListener) params.get(1));
                return null;
            }
        });
        // A final counter step runs after all puts and before the map is returned.
        int i1 = counter + 5;
        mirrorCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 74 / 0;
        }
        return methodHandlers;
    }

    /**
     * Two-stage lookup. The hash switch picks a candidate, equals confirms it, and the chosen
     * index picks the Class. Any miss sets i to -1, which returns null. The start value 2 is kept
     * only by the -939888073 case, which yields FiveAdConfig.
     */
    @Override
    final Class resolveClass(String className) {
        int i = 2;
        int i2 = counter + 75;
        mirrorCounter = i2 % 128;
        if (i2 % 2 != 0) {
            className.hashCode();
            throw null;
        }
        // className must be non-null, since hashCode is called on it.
        switch (className.hashCode()) {
            case -1836618638:
                if (className.equals(decodeRotate("", true, new int[]{})
                        .intern())) {
                    i = 13;
                    break;
                }
                i = -1;
                break;
            case -1782131271:
                {
                    if (!className.equals(decodeRotate("",
                            true, new int[]{}).intern())) {
                        i = -1;
                        break;
                    }
                    int i3 = mirrorCounter + 93;
                    counter = i3 % 128;
                    int i4 = i3 % 2;
                    i = 16;
                    break;
                }
            case -962125644:
                if (className.equals(decodeXor("",
                        TextUtils.indexOf("", '0') + 52668).intern())) {
                    i = 12;
                    break;
                }
                i = -1;
                break;
            case -939888073:
                if (className.equals(decodeXor("",
                        60779 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    break;
                }
                i = -1;
                break;
            case -853874964:
                if (className.equals(decodeRotate("", false,
                        new int[]{}).intern())) {
                    int i3 = counter + 17;
                    mirrorCounter = i3 % 128;
                    int i4 = i3 % 2;
                    i = 5;
                    break;
                }
                i = -1;
                break;
            case -735613671:
                if (className.equals(decodeRotate("",
                        false, new int[]{}).intern())) {
                    int i3 = mirrorCounter + 119;
                    counter = i3 % 128;
                    // Counter parity selects the index here. 14 yields AdActivity, while 79 has no
                    // case below and yields null.
                    i = i3 % 2 == 0 ? 79 : 14;
                    break;
                }
                i = -1;
                break;
            case -624329424:
                if (className.equals(decodeXor("",
                        TextUtils.indexOf("", '0', 0, 0) + 51284).intern())) {
                    i = 3;
                    break;
                }
                i = -1;
                break;
            case -295916403:
                if (className.equals(decodeRotate("",
                        true, new int[]{}).intern())) {
                    i = 15;
                    break;
                }
                i = -1;
                break;
            case -189625759:
                if (className.equals(decodeRotate("",
                        false, new int[]{}).intern())) {
                    i = 7;
                    break;
                }
                i = -1;
                break;
            case -6611420:
                if (className.equals(decodeRotate("", true,
                        new int[]{}).intern())) {
                    // Counter parity decides between FiveAdLoadListener (11) and FiveAdInterface
                    // (6), so the same name can resolve differently from one call to the next.
                    int i3 = mirrorCounter + 29;
                    counter = i3 % 128;
                    if (i3 % 2 == 0) {
                        i = 11;
                        break;
                    }
                    i = 6;
                    break;
                }
                i = -1;
                break;
            case 636996201:
                if (className.equals(decodeRotate("", true,
                        new int[]{}).intern())) {
                    i = 8;
                    break;
                }
                i = -1;
                break;
            case 890103511:
                if (className.equals(decodeRotate("",
                        false, new int[]{}).intern())) {
                    i = 4;
                    break;
                }
                i = -1;
                break;
            case 1252059573:
                {
                    // Subtracts the sign of the maximum volume, which is 1 for any positive
                    // maximum.
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decodeXor("",
                            1172 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                        int i3 = counter + 119;
                        mirrorCounter = i3 % 128;
                        int i4 = i3 % 2;
                        i = 9;
                        break;
                    }
                    i = -1;
                    break;
                }
            case 1508614908:
                if (className.equals(decodeXor("",
                        59659 - AndroidCharacter.getMirror('0')).intern())) {
                    i = 10;
                    break;
                }
                i = -1;
                break;
            case 1835584239:
                if (className.equals(decodeRotate("",
                        true, new int[]{}).intern())) {
                    i = 11;
                    break;
                }
                i = -1;
                break;
            case 1942443945:
                if (className.equals(decodeXor("",
                        54940 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    int i3 = mirrorCounter + 43;
                    counter = i3 % 128;
                    // Counter parity decides between FiveAd (0) and CreativeType (1).
                    if (i3 % 2 == 0) {
                        i = 0;
                        break;
                    }
                    i = 1;
                    break;
                }
                i = -1;
                break;
            case 2104624789:
                if (className.equals(decodeXor("",
                        10889 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    i = 0;
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
                break;
        }
        // Some indices share a class: 3 and 4 both give FiveAdCustomLayout, and 13 and 14 both
        // give AdActivity. Any index without a case returns null.
        switch (i) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            case 13:
            case 14:
                return AdActivity.class;
            case 15:
                return FiveAdInterstitialEventListener.class;
            case 16:
                return FiveAdVideoRewardEventListener.class;
            default:
                return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        int i1 = counter + 55;
        mirrorCounter = i1 % 128;
        int i2 = i1 % 2;
        String sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
        int i3 = counter + 39;
        mirrorCounter = i3 % 128;
        int i4 = i3 % 2;
        return sdkSemanticVersion;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves without a throws clause.
     * The RuntimeException return type lets callers write throw rethrow(e) so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the identity-based hash from the superclass chain, bypassing any override in this
     * class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
