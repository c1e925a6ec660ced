package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* Exposes FairBid SDK accessors and classes to the bridge by name. */
public final class FairBidBridge extends BridgeBase {
    private static int[] keyTable = {};
    private static int stateA = 1;
    private static int stateB;
    private static char keyShift = '\u0007';
    private static char[] cipherTable = {};

    public FairBidBridge(String interfaceName) {
        super(interfaceName);
    }

    private static Constants.AdType parseAdType(String adType) {
        int hashCode = adType.hashCode();
        int match = 0;
        switch (hashCode) {
            case -1372958932:
                {
                    int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 12;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (adType.equals(decryptPairs(length, (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 82),
                            "").intern())) {
                        match = 2;
                        break;
                    }
                    match = -1;
                    break;
                }
            case 433141802:
                {
                    if (!adType.equals(decryptBlock(new int[]{},
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 7).intern())) {
                        match = -1;
                        break;
                    }
                    int step = stateB + 75;
                    stateA = step % 128;
                    break;
                }
            case 543046670:
                if (adType.equals(decryptPairs(ExpandableListView.getPackedPositionType(0L) + 8,
                        (byte) (TextUtils.indexOf("", "", 0, 0) + 14), "").intern())) {
                    match = 3;
                    break;
                }
                match = -1;
                break;
            case 1951953708:
                if (adType.equals(decryptBlock(new int[]{},
                        ExpandableListView.getPackedPositionType(0L) + 6).intern())) {
                    int step = stateA + 91;
                    stateB = step % 128;
                    int parity = step % 2;
                    match = 1;
                    break;
                }
                match = -1;
                break;
            default:
                match = -1;
                break;
        }
        if (match != 0) {
            if (match != 1) {
                if (match != 2) {
                    if (match != 3) {
                        return null;
                    }
                    return Constants.AdType.REWARDED;
                }
                return Constants.AdType.INTERSTITIAL;
            }
            Constants.AdType type = Constants.AdType.BANNER;
            int step = stateB + 121;
            stateA = step % 128;
            int parity = step % 2;
            return type;
        }
        return Constants.AdType.UNKNOWN;
    }

    @Override
    final Map<String, BridgeBase.MemberHandler> getBridgeMethods() {
        Map<String, BridgeBase.MemberHandler> map = new HashMap<>();
        map.put(decryptBlock(new int[]{},
                26 - TextUtils.lastIndexOf("", '0')).intern(), new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return FairBidBridge.accessMediationManager();
            }
        });
        int adTypeKeyLength = 22 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decryptPairs(adTypeKeyLength, (byte) (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                "")
                .intern(), new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return FairBidBridge.accessToPlacementType((Constants.AdType) list.get(0));
            }
        });
        map.put(decryptBlock(new int[]{}, 30 - View.resolveSizeAndState(0, 0, 0)).intern(), new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return FairBidBridge.accessPlacementType((ImpressionData) list.get(0));
            }
        });
        map.put(decryptBlock(new int[]{},
                29 - View.MeasureSpec.getSize(0)).intern(), new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return FairBidBridge.accessRenderingSdk((ImpressionData) list.get(0));
            }
        });
        int sdkVersionKeyLength = (ViewConfiguration.getScrollBarSize() >> 8) + 36;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        map.put(decryptPairs(sdkVersionKeyLength, (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 103),
                "")
                .intern(), new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return FairBidBridge.accessRenderingSdkVersion((ImpressionData) list.get(0));
            }
        });
        int[] demandSourceKey = {};
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        map.put(decryptBlock(demandSourceKey, 29 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(),
                new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return FairBidBridge.accessDemandSource((ImpressionData) list.get(0));
            }
        });
        map.put(decryptPairs(TextUtils.lastIndexOf("", '0', 0, 0) + 27, (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                "")
                .intern(), new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return FairBidBridge.accessVariantId((ImpressionData) list.get(0));
            }
        });
        int netPayoutKeyLength = 26 - (ViewConfiguration.getTapTimeout() >> 16);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        map.put(decryptPairs(netPayoutKeyLength, (byte) (54 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                "")
                .intern(), new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return FairBidBridge.accessNetPayout((ImpressionData) list.get(0));
            }
        });
        map.put(decryptPairs((ViewConfiguration.getTouchSlop() >> 8) + 27,
                (byte) (126 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                "")
                .intern(), new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return FairBidBridge.accessCreativeId((ImpressionData) list.get(0));
            }
        });
        map.put(decryptBlock(new int[]{}, TextUtils.getOffsetAfter("", 0) + 33).intern(), new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return FairBidBridge.accessAdvertiserDomain((ImpressionData) list.get(0));
            }
        });
        map.put(decryptBlock(new int[]{},
                View.resolveSize(0, 0) + 27).intern(), new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return FairBidBridge.accessCampaignId((ImpressionData) list.get(0));
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decryptPairs(9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                (byte) (106 - TextUtils.indexOf("", "", 0, 0)), "").intern(),
                new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return FairBidBridge.accessAppId((FairBid.AdsConfig) list.get(0));
            }
        });
        map.put(decryptBlock(new int[]{},
                8 - ExpandableListView.getPackedPositionGroup(0L)).intern(), new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return FairBidBridge.accessStore((FairBid.AdsConfig) list.get(0));
            }
        });
        int[] adapterConfigurationsKey = {};
        float maxVolume = AudioTrack.getMaxVolume();
        map.put(decryptBlock(adapterConfigurationsKey, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 23).intern(), new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return FairBidBridge.accessAdapterConfigurations((MediationConfig) list.get(0));
            }
        });
        map.put(decryptBlock(new int[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 18)
                .intern(), new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return FairBidBridge.accessPlacementAdType((Placement) list.get(0));
            }
        });
        map.put(decryptBlock(new int[]{}, View.getDefaultSize(0, 0) + 16).intern(), new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return FairBidBridge.accessPlacementName((Placement) list.get(0));
            }
        });
        map.put(decryptBlock(new int[]{}, 20 - View.resolveSize(0, 0)).intern(), new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return FairBidBridge.accessPlacementsHandler((MediationManager) list.get(0));
            }
        });
        map.put(decryptBlock(new int[]{}, 13 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return FairBidBridge.accessParseAdType((String) list.get(0));
            }
        });
        map.put(decryptBlock(new int[]{}, 23 - View.getDefaultSize(0, 0)).intern(),
                new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                FairBidBridge.accessSetInterstitialListener((InterstitialListener) list.get(0));
                return null;
            }
        });
        map.put(decryptBlock(new int[]{}, TextUtils.indexOf("", '0', 0, 0) + 20).intern(), new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                FairBidBridge.accessSetRewardedListener((RewardedListener) list.get(0));
                return null;
            }
        });
        map.put(decryptPairs(TextUtils.lastIndexOf("", '0') + 14, (byte) (TextUtils.indexOf("", '0', 0) + 100),
                "").intern(), new BridgeBase.MemberHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext context) {
                return FairBidBridge.accessSdkStarted();
            }
        });
        int step = stateA + 57;
        stateB = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return map;
    }

    static double accessNetPayout(ImpressionData data) {
        int step = stateA + 9;
        stateB = step % 128;
        int parity = step % 2;
        double netPayout = extractNetPayout(data);
        int nextStep = stateA + 115;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return netPayout;
    }

    static String accessCampaignId(ImpressionData data) {
        int step = stateB + 97;
        stateA = step % 128;
        if (step % 2 == 0) {
            extractCampaignId(data);
            ((FairBidBridge) null).superHashCode();
            throw null;
        }
        return extractCampaignId(data);
    }

    static MediationManager accessMediationManager() {
        int step = stateA + 33;
        stateB = step % 128;
        int parity = step % 2;
        MediationManager manager = getMediationManager();
        if (parity != 0) {
            int trap = 73 / 0;
        }
        return manager;
    }

    static String accessAdvertiserDomain(ImpressionData data) {
        int step = stateB + 27;
        stateA = step % 128;
        int parity = step % 2;
        String domain = extractAdvertiserDomain(data);
        if (parity == 0) {
            int trap = 35 / 0;
        }
        int nextStep = stateB + 25;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
        return domain;
    }

    static String accessCreativeId(ImpressionData data) {
        int step = stateA + 17;
        stateB = step % 128;
        if (step % 2 != 0) {
            extractCreativeId(data);
            throw null;
        }
        return extractCreativeId(data);
    }

    static boolean accessSdkStarted() {
        int step = stateB + 99;
        stateA = step % 128;
        if (step % 2 == 0) {
            isSdkStarted();
            throw null;
        }
        return isSdkStarted();
    }

    static Constants.AdType accessParseAdType(String adType) {
        int step = stateA + 89;
        stateB = step % 128;
        int parity = step % 2;
        Constants.AdType type = parseAdType(adType);
        int nextStep = stateA + 27;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return type;
    }

    static String accessRenderingSdk(ImpressionData data) {
        int step = stateB + 103;
        stateA = step % 128;
        int parity = step % 2;
        String renderingSdk = extractRenderingSdk(data);
        if (parity == 0) {
            int trap = 84 / 0;
        }
        return renderingSdk;
    }

    static String accessPlacementName(Placement placement) {
        int step = stateB + 27;
        stateA = step % 128;
        int parity = step % 2;
        String name = getPlacementName(placement);
        int nextStep = stateA + 27;
        stateB = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 3 / 0;
        }
        return name;
    }

    static List accessAdapterConfigurations(MediationConfig config) {
        int step = stateA + 115;
        stateB = step % 128;
        int parity = step % 2;
        List<AdapterConfiguration> list = getAdapterConfigurations(config);
        int nextStep = stateA + 13;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return list;
    }

    static void accessSetRewardedListener(RewardedListener listener) {
        int step = stateA + 53;
        stateB = step % 128;
        int parity = step % 2;
        setRewardedListener(listener);
        if (parity != 0) {
            throw null;
        }
    }

    static PlacementType accessPlacementType(ImpressionData data) {
        int step = stateB + 51;
        stateA = step % 128;
        int parity = step % 2;
        PlacementType type = extractPlacementType(data);
        int nextStep = stateB + 69;
        stateA = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return type;
    }

    static String accessAppId(FairBid.AdsConfig config) {
        int step = stateB + 7;
        stateA = step % 128;
        if (step % 2 == 0) {
            extractAppId(config);
            ((FairBidBridge) null).superHashCode();
            throw null;
        }
        String appId = extractAppId(config);
        int nextStep = stateB + 21;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
        return appId;
    }

    static String accessRenderingSdkVersion(ImpressionData data) {
        int step = stateB + 51;
        stateA = step % 128;
        int parity = step % 2;
        String version = extractRenderingSdkVersion(data);
        if (parity == 0) {
            int trap = 33 / 0;
        }
        int nextStep = stateA + 85;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return version;
    }

    static Constants.AdType accessPlacementAdType(Placement placement) {
        int step = stateA + 97;
        stateB = step % 128;
        int parity = step % 2;
        Constants.AdType type = getPlacementAdType(placement);
        int nextStep = stateA + 15;
        stateB = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((FairBidBridge) null).superHashCode();
            throw null;
        }
        return type;
    }

    static PlacementsHandler accessPlacementsHandler(MediationManager manager) {
        int step = stateB + 35;
        stateA = step % 128;
        int parity = step % 2;
        PlacementsHandler handler = getPlacementsHandler(manager);
        if (parity == 0) {
            int trap = 15 / 0;
        }
        return handler;
    }

    static String accessVariantId(ImpressionData data) {
        int step = stateA + 125;
        stateB = step % 128;
        if (step % 2 != 0) {
            extractVariantId(data);
            throw null;
        }
        return extractVariantId(data);
    }

    static void accessSetInterstitialListener(InterstitialListener listener) {
        int step = stateA + 61;
        stateB = step % 128;
        int parity = step % 2;
        setInterstitialListener(listener);
        if (parity != 0) {
            ((FairBidBridge) null).superHashCode();
            throw null;
        }
        int nextStep = stateA + 55;
        stateB = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((FairBidBridge) null).superHashCode();
            throw null;
        }
    }

    static PlacementType accessToPlacementType(Constants.AdType type) {
        int step = stateA + 125;
        stateB = step % 128;
        if (step % 2 != 0) {
            toPlacementType(type);
            throw null;
        }
        return toPlacementType(type);
    }

    static String accessStore(FairBid.AdsConfig config) {
        int step = stateB + 99;
        stateA = step % 128;
        int parity = step % 2;
        String store = extractStore(config);
        int nextStep = stateA + 47;
        stateB = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return store;
    }

    static String accessDemandSource(ImpressionData data) {
        int step = stateA + 43;
        stateB = step % 128;
        int parity = step % 2;
        String demandSource = extractDemandSource(data);
        if (parity != 0) {
            int trap = 65 / 0;
        }
        int nextStep = stateB + 55;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
        return demandSource;
    }

    private static String extractCreativeId(ImpressionData data) {
        int step = stateA + 121;
        stateB = step % 128;
        int parity = step % 2;
        String creativeId = data.getCreativeId();
        int nextStep = stateB + 81;
        stateA = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 70 / 0;
        }
        return creativeId;
    }

    private static String extractCampaignId(ImpressionData data) {
        int step = stateA + 73;
        stateB = step % 128;
        if (step % 2 != 0) {
            data.getCampaignId();
            throw null;
        }
        return data.getCampaignId();
    }

    private static String extractAdvertiserDomain(ImpressionData data) {
        int step = stateB + 55;
        stateA = step % 128;
        if (step % 2 == 0) {
            data.getAdvertiserDomain();
            throw null;
        }
        return data.getAdvertiserDomain();
    }

    private static String extractRenderingSdk(ImpressionData data) {
        int step = stateB + 35;
        stateA = step % 128;
        int parity = step % 2;
        String renderingSdk = data.getRenderingSdk();
        if (parity == 0) {
            int trap = 10 / 0;
        }
        return renderingSdk;
    }

    private static String extractVariantId(ImpressionData data) {
        int step = stateA + 17;
        stateB = step % 128;
        if (step % 2 != 0) {
            data.getVariantId();
            throw null;
        }
        return data.getVariantId();
    }

    private static boolean isSdkStarted() {
        int step = stateB + 59;
        stateA = step % 128;
        if (step % 2 == 0) {
            FairBid.assertStarted();
            ((FairBidBridge) null).superHashCode();
            throw null;
        }
        return FairBid.assertStarted();
    }

    private static double extractNetPayout(ImpressionData data) {
        int step = stateB + 75;
        stateA = step % 128;
        double netPayout;
        if (step % 2 == 0) {
            netPayout = data.getNetPayout();
            int trap = 79 / 0;
        } else {
            netPayout = data.getNetPayout();
        }
        return netPayout;
    }

    private static MediationManager getMediationManager() {
        int step = stateA + 47;
        stateB = step % 128;
        int parity = step % 2;
        MediationManager instance = MediationManager.Companion.getInstance();
        int nextStep = stateB + 19;
        stateA = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 89 / 0;
        }
        return instance;
    }

    private static String extractRenderingSdkVersion(ImpressionData data) {
        int step = stateA + 75;
        stateB = step % 128;
        int parity = step % 2;
        String renderingSdkVersion = data.getRenderingSdkVersion();
        int nextStep = stateA + 17;
        stateB = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 44 / 0;
        }
        return renderingSdkVersion;
    }

    private static String extractDemandSource(ImpressionData data) {
        int step = stateA + 83;
        stateB = step % 128;
        int parity = step % 2;
        String demandSource = data.getDemandSource();
        int nextStep = stateB + 3;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
        return demandSource;
    }

    private static PlacementType extractPlacementType(ImpressionData data) {
        int step = stateB + 55;
        stateA = step % 128;
        if (step % 2 == 0) {
            data.getPlacementType();
            throw null;
        }
        PlacementType placementType = data.getPlacementType();
        int nextStep = stateA + 93;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return placementType;
    }

    private static Constants.AdType getPlacementAdType(Placement placement) {
        int step = stateA + 29;
        stateB = step % 128;
        if (step % 2 != 0) {
            placement.getAdType();
            ((FairBidBridge) null).superHashCode();
            throw null;
        }
        Constants.AdType adType = placement.getAdType();
        int nextStep = stateB + 99;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
        return adType;
    }

    private static String extractAppId(FairBid.AdsConfig config) {
        int step = stateA + 31;
        stateB = step % 128;
        int parity = step % 2;
        String appId = config.appId;
        int nextStep = stateB + 79;
        stateA = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return appId;
    }

    private static List<AdapterConfiguration> getAdapterConfigurations(MediationConfig config) {
        int step = stateB + 11;
        stateA = step % 128;
        if (step % 2 == 0) {
            config.getAdapterConfigurations();
            ((FairBidBridge) null).superHashCode();
            throw null;
        }
        return config.getAdapterConfigurations();
    }

    private static PlacementType toPlacementType(Constants.AdType type) {
        int step = stateA + 85;
        stateB = step % 128;
        int parity = step % 2;
        PlacementType placementType = type.getPlacementType();
        int nextStep = stateB + 103;
        stateA = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((FairBidBridge) null).superHashCode();
            throw null;
        }
        return placementType;
    }

    private static PlacementsHandler getPlacementsHandler(MediationManager manager) {
        int step = stateB + 31;
        stateA = step % 128;
        int parity = step % 2;
        PlacementsHandler placementsHandler = manager.getPlacementsHandler();
        int nextStep = stateB + 85;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
        return placementsHandler;
    }

    private static String getPlacementName(Placement placement) {
        int step = stateB + 125;
        stateA = step % 128;
        int parity = step % 2;
        String name = placement.getName();
        int nextStep = stateB + 115;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
        return name;
    }

    private static String extractStore(FairBid.AdsConfig config) {
        int step = stateA + 63;
        stateB = step % 128;
        int parity = step % 2;
        String store = config.store;
        if (parity != 0) {
            int trap = 54 / 0;
        }
        return store;
    }

    private static void setRewardedListener(RewardedListener rewardedListener) {
        int step = stateB + 59;
        stateA = step % 128;
        int parity = step % 2;
        Rewarded.setRewardedListener(rewardedListener);
        if (parity == 0) {
            int trap = 7 / 0;
        }
    }

    private static void setInterstitialListener(InterstitialListener interstitialListener) {
        int step = stateA + 35;
        stateB = step % 128;
        int parity = step % 2;
        Interstitial.setInterstitialListener(interstitialListener);
        if (parity != 0) {
            throw null;
        }
    }

    @Override
    public final Class resolveClass(String interfaceToResolve) {
        int match = 2;
        int hashCode = interfaceToResolve.hashCode();
        int candidate = 9;
        switch (hashCode) {
            case -2041833493:
                if (interfaceToResolve.equals(decryptPairs(11 - View.MeasureSpec.getMode(0),
                        (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 60),
                        "").intern())) {
                    match = 16;
                    break;
                }
                match = -1;
                break;
            case -1598046662:
                if (!interfaceToResolve.equals(decryptPairs(15 - (ViewConfiguration.getTouchSlop() >> 8),
                        (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 109),
                        "").intern())) {
                    match = -1;
                    break;
                }
                match = 4;
                break;
            case -1115843213:
                if (interfaceToResolve.equals(decryptPairs((ViewConfiguration.getEdgeSlop() >> 16) + 14,
                        (byte) (45 - KeyEvent.keyCodeFromString("")),
                        "").intern())) {
                    match = candidate;
                    break;
                }
                match = -1;
                break;
            case -847426041:
                if (interfaceToResolve.equals(decryptPairs(20 - View.resolveSizeAndState(0, 0, 0), (byte) (88 - View.combineMeasuredStates(0, 0)),
                        "").intern())) {
                    int step = stateB + 77;
                    stateA = step % 128;
                    match = step % 2 == 0 ? 70 : 17;
                    break;
                }
                match = -1;
                break;
            case -498060603:
                {
                    int[] placementKey = {};
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (interfaceToResolve.equals(decryptBlock(placementKey, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 8).intern())) {
                        match = 6;
                        break;
                    }
                    match = -1;
                    break;
                }
            case -368841467:
                {
                    int length = ImageFormat.getBitsPerPixel(0) + 9;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int cpuTimeSign = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
                    candidate = 56;
                    if (!interfaceToResolve.equals(decryptPairs(length, (byte) (56 - cpuTimeSign), "").intern())) {
                        match = -1;
                        break;
                    }
                    int step = stateB + 125;
                    stateA = step % 128;
                    if (step % 2 == 0) {
                        match = candidate;
                        break;
                    }
                    match = 14;
                    break;
                }
            case -174936018:
                if (interfaceToResolve.equals(decryptBlock(new int[]{},
                        8 - View.combineMeasuredStates(0, 0)).intern())) {
                    int step = stateA + 27;
                    stateB = step % 128;
                    match = step % 2 != 0 ? 37 : 12;
                    break;
                }
                match = -1;
                break;
            case 99044255:
                if (interfaceToResolve.equals(decryptBlock(new int[]{}, 13 - ExpandableListView.getPackedPositionType(0L)).intern())) {
                    match = 11;
                    break;
                }
                match = -1;
                break;
            case 438795617:
                if (!interfaceToResolve.equals(decryptBlock(new int[]{}, KeyEvent.keyCodeFromString("") + 14).intern())) {
                    match = -1;
                    break;
                }
                match = 15;
                break;
            case 578208537:
                if (interfaceToResolve.equals(decryptBlock(new int[]{},
                        ImageFormat.getBitsPerPixel(0) + 8).intern())) {
                    match = 0;
                    break;
                }
                match = -1;
                break;
            case 769047372:
                if (interfaceToResolve.equals(decryptBlock(new int[]{},
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 12).intern())) {
                    int step = stateB + 21;
                    stateA = step % 128;
                    int parity = step % 2;
                    match = 10;
                    break;
                }
                match = -1;
                break;
            case 806552769:
                if (interfaceToResolve.equals(decryptPairs(TextUtils.lastIndexOf("", '0', 0, 0) + 12,
                        (byte) (android.os.Process.getGidForName("") + 5), "")
                        .intern())) {
                    match = 13;
                    break;
                }
                match = -1;
                break;
            case 1062384924:
                if (interfaceToResolve.equals(decryptBlock(new int[]{}, 16 - TextUtils.lastIndexOf("", '0')).intern())) {
                    match = 5;
                    break;
                }
                match = -1;
                break;
            case 1212533506:
                if (interfaceToResolve.equals(decryptBlock(new int[]{}, 15 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                    int step = stateA + 21;
                    stateB = step % 128;
                    int parity = step % 2;
                    match = 8;
                    break;
                }
                match = -1;
                break;
            case 1297340448:
                if (interfaceToResolve.equals(decryptPairs(Color.green(0) + 20, (byte) (41 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                        "")
                        .intern())) {
                    match = 7;
                    break;
                }
                match = -1;
                break;
            case 1775008410:
                if (interfaceToResolve.equals(decryptBlock(new int[]{},
                        View.resolveSize(0, 0) + 11).intern())) {
                    int step = stateA + 107;
                    stateB = step % 128;
                    match = step % 2 != 0 ? 57 : 18;
                    break;
                }
                match = -1;
                break;
            case 1884304309:
                if (interfaceToResolve.equals(decryptBlock(new int[]{}, (ViewConfiguration.getScrollBarSize() >> 8) + 16).intern())) {
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 1955869213:
                if (interfaceToResolve.equals(decryptPairs(6 - Color.blue(0), (byte) (78 - TextUtils.lastIndexOf("", '0')),
                        "").intern())) {
                    break;
                }
                match = -1;
                break;
            case 1969669106:
                {
                    int length = 9 - TextUtils.indexOf("", "", 0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (interfaceToResolve.equals(decryptPairs(length,
                            (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 71),
                            "").intern())) {
                        match = 3;
                        break;
                    }
                    match = -1;
                    break;
                }
            default:
                match = -1;
                break;
        }
        switch (match) {
            case 0:
                return FairBid.class;
            case 1:
                return MediationManager.class;
            case 2:
                return Constants.AdType.class;
            case 3:
                return FairBid.AdsConfig.class;
            case 4:
                return MediationConfig.class;
            case 5:
                return PlacementsHandler.class;
            case 6:
                return Placement.class;
            case 7:
                return InterstitialListener.class;
            case 8:
                return RewardedListener.class;
            case 9:
                return ImpressionData.class;
            case 10:
                return Interstitial.class;
            case 11:
                return PlacementType.class;
            case 12:
                return Rewarded.class;
            case 13:
                return ShowOptions.class;
            case 14:
                return CachedAd.class;
            case 15:
                return NetworkAdapter.class;
            case 16:
                return AdapterPool.class;
            case 17:
                return AdapterConfiguration.class;
            case 18:
                return EventStream.class;
            default:
                return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        int step = stateA + 37;
        stateB = step % 128;
        int parity = step % 2;
        String str;
        try {
            str = (String) FairBid.class
                    .getDeclaredField(decryptPairs(11 - View.resolveSize(0, 0),
                    (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 60),
                    "").intern()).get(null);
        } catch (Exception e) {
            try {
                return ServiceLocator.getInstance().getReflection()
                        .getStaticField(FairBid.class,
                        decryptPairs(View.resolveSizeAndState(0, 0, 0) + 23,
                        (byte) (75 - (ViewConfiguration.getEdgeSlop() >> 16)), "")
                        .intern());
            } catch (Exception ignored) {
                return null;
            }
        }
        int nextStep = stateA + 41;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return str;
    }

    /* Decodes a block-enciphered string and returns its first len characters. */
    private static String decryptBlock(int[] tempArray, int len) {
        String result;
        synchronized (CipherState.lock) {
            char[] ret = new char[4];
            char[] tempRet = new char[tempArray.length << 1];
            int[] keyBytes = keyTable.clone();
            CipherState.index = 0;
            while (CipherState.index < tempArray.length) {
                ret[0] = (char) (tempArray[CipherState.index] >> 16);
                ret[1] = (char) tempArray[CipherState.index];
                ret[2] = (char) (tempArray[CipherState.index + 1] >> 16);
                ret[3] = (char) tempArray[CipherState.index + 1];
                CipherState.left = (ret[0] << 16) + ret[1];
                CipherState.right = (ret[2] << 16) + ret[3];
                CipherState.scheduleKey(keyBytes);
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.mix(CipherState.left ^= keyBytes[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right = swap ^ keyBytes[16];
                CipherState.left ^= keyBytes[17];
                ret[0] = (char) (CipherState.left >>> 16);
                ret[1] = (char) CipherState.left;
                ret[2] = (char) (CipherState.right >>> 16);
                ret[3] = (char) CipherState.right;
                CipherState.scheduleKey(keyBytes);
                tempRet[CipherState.index << 1] = ret[0];
                tempRet[(CipherState.index << 1) + 1] = ret[1];
                tempRet[(CipherState.index << 1) + 2] = ret[2];
                tempRet[(CipherState.index << 1) + 3] = ret[3];
                CipherState.index += 2;
            }
            result = new String(tempRet, 0, len);
        }
        return result;
    }

    /* Decodes a string whose characters are substituted in pairs through the cipher table. */
    private static String decryptPairs(int len, byte key, String encoded) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DecodeState2.lock) {
            char[] table = cipherTable;
            char width = keyShift;
            char[] ret = new char[len];
            if (len % 2 != 0) {
                len--;
                ret[len] = (char) (input[len] - key);
            }
            if (len > 1) {
                DecodeState2.index = 0;
                while (DecodeState2.index < len) {
                    DecodeState2.charA = input[DecodeState2.index];
                    DecodeState2.charB = input[DecodeState2.index + 1];
                    if (DecodeState2.charA == DecodeState2.charB) {
                        ret[DecodeState2.index] = (char) (DecodeState2.charA - key);
                        ret[DecodeState2.index + 1] = (char) (DecodeState2.charB - key);
                    } else {
                        DecodeState2.rowA = DecodeState2.charA / width;
                        DecodeState2.colA = DecodeState2.charA % width;
                        DecodeState2.rowB = DecodeState2.charB / width;
                        DecodeState2.colB = DecodeState2.charB % width;
                        if (DecodeState2.colA == DecodeState2.colB) {
                            DecodeState2.rowA = (DecodeState2.rowA + width - 1) % width;
                            DecodeState2.rowB = (DecodeState2.rowB + width - 1) % width;
                            int first = DecodeState2.rowA * width + DecodeState2.colA;
                            int second = DecodeState2.rowB * width + DecodeState2.colB;
                            ret[DecodeState2.index] = table[first];
                            ret[DecodeState2.index + 1] = table[second];
                        } else if (DecodeState2.rowA == DecodeState2.rowB) {
                            DecodeState2.colA = (DecodeState2.colA + width - 1) % width;
                            DecodeState2.colB = (DecodeState2.colB + width - 1) % width;
                            int first = DecodeState2.rowA * width + DecodeState2.colA;
                            int second = DecodeState2.rowB * width + DecodeState2.colB;
                            ret[DecodeState2.index] = table[first];
                            ret[DecodeState2.index + 1] = table[second];
                        } else {
                            int first = DecodeState2.rowA * width + DecodeState2.colB;
                            int second = DecodeState2.rowB * width + DecodeState2.colA;
                            ret[DecodeState2.index] = table[first];
                            ret[DecodeState2.index + 1] = table[second];
                        }
                    }
                    DecodeState2.index += 2;
                }
            }
            result = new String(ret);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
