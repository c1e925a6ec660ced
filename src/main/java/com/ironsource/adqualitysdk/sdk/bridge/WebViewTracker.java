/*
 * Finds web views in the current activity's windows and attaches a session object to each new one,
 * then scans again whenever a watched window root lays out. A TrackerConfig parsed from JSON sets
 * the class to search for, a class-name prefix, the search depth, ignore and exclusion lists, and
 * the session settings. A ViewAttachCallback registered with ViewTracker puts one shared layout
 * listener on roots as they appear. That listener calls trackView, which checks the current
 * activity and the exclusions and then posts a ScanTask. The task fills foundViews and hands it to
 * processViews, which reports candidates through onStop or wraps each new web view in an
 * ActivityWebViewSession whose callbacks lead back into this tracker. The three view maps are
 * weak-keyed, so their entries do not keep views alive.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Extends AbstractTracker, whose onStart, onStop, onPause, onResume and onFinish overloads receive
 * every session event that createCallback forwards.
 */
public final class WebViewTracker extends AbstractTracker {
    /**
     * Kept so detachAll can remove this same instance from ViewTracker.
     */
    private ViewAttachCallback attachCallback;
    /**
     * Replaced as a whole by configure, so code that reads it again after a reconfigure sees the
     * new settings.
     */
    TrackerConfig config;
    /**
     * When null, shouldTrack accepts every view and skips the package check.
     */
    private ViewFilter viewFilter;
    /**
     * A single instance shared by all roots; removeOnLayoutChangeListener needs this same
     * reference to detach it.
     */
    private View.OnLayoutChangeListener layoutListener;
    /**
     * Holds the session created for each web view in processView.
     */
    private final Map<WebView, WebViewSession> webViewStates;
    /**
     * Used as a set of views already handled; the value is always this tracker, so a non-null get
     * means "seen before".
     */
    private final Map<View, WebViewTracker> trackedViews;
    /**
     * Roots that currently carry layoutListener; ScanTask checks it before adding the listener so
     * a root never gets it twice, and detachAll walks its keys.
     */
    private final Map<View, View.OnLayoutChangeListener> layoutListeners;
    /**
     * A reused list that ScanTask clears and refills on each run before passing it to
     * processViews.
     */
    final List<View> foundViews = new ArrayList<>();
    /**
     * Loaded from config.targetClassName on the first trackView and then cached; configure does
     * not reset it.
     */
    Class targetClass;

    /**
     * The maps are built before configure and setupListeners because the attach callback
     * registered in setupListeners writes to layoutListeners and can fire once registration is
     * done.
     */
    WebViewTracker(JSONObject configJson, ViewFilter filter) {
        this.webViewStates = new WeakHashMap<>();
        this.trackedViews = new WeakHashMap<>();
        this.layoutListeners = new WeakHashMap<>();
        // This empty config is replaced at once by the parsed one in configure.
        this.config = new TrackerConfig();
        this.configure(configJson, filter);
        // Runs last, so config and viewFilter are already set when the first layout callback
        // reaches trackView.
        this.setupListeners();
    }

    /**
     * Each method casts the untyped arguments and forwards them to the tracker's overload with the
     * same name. The state argument must be a WebView and the last argument an Activity, or a
     * ClassCastException is thrown. In the four-argument variants the third argument is passed
     * through uncast.
     */
    private CommandHandler<WebView, Activity> createCallback() {
        return new NetworkRegistry.NetworkListener() {

            @Override
            public final void onStart(JSONObject payload, Object state, Object scope) {
                WebViewTracker.this.onStart(payload, (WebView) state, (Activity) scope);
            }

            @Override
            public final void onStop(JSONObject payload, Object state, Object scope) {
                WebViewTracker.this.onStop(payload, (WebView) state, (Activity) scope);
            }

            @Override
            public final void onStop(JSONObject payload, Object state, Object scope, Object connection) {
                WebViewTracker.this.onStop(payload, (WebView) state, scope, (Activity) connection);
            }

            @Override
            public final void onPause(JSONObject payload, Object state, Object scope) {
                WebViewTracker.this.onPause(payload, (WebView) state, (Activity) scope);
            }

            @Override
            public final void onPause(JSONObject payload, Object state, Object scope, Object process) {
                WebViewTracker.this.onPause(payload, (WebView) state, scope, (Activity) process);
            }

            @Override
            public final void onResume(JSONObject payload, Object state, Object scope) {
                WebViewTracker.this.onResume(payload, (WebView) state, (Activity) scope);
            }

            @Override
            public final void onFinish(JSONObject payload, Object state, Object scope) {
                WebViewTracker.this.onFinish(payload, (WebView) state, (Activity) scope);
            }

            @Override
            public final void onFinish(JSONObject payload, Object state, Object scope, Object channel) {
                WebViewTracker.this.onFinish(payload, (WebView) state, scope, (Activity) channel);
            }
        };
    }

    /**
     * Every view in the list is handled with the config as it is at call time.
     */
    private void processViews(List<View> views) {
        for (int index = 0; index < views.size(); ++index) {
            this.processView(views.get(index), this.config);
        }
    }

    /**
     * Works in one of two modes. With matchSubclasses set, the candidate itself is reported
     * through onStop with an empty payload and a null scope. The first sighting records it in
     * trackedViews. A later sighting reports it again only when trackOnce is set. Otherwise the
     * web views under and at the candidate each get a new session.
     */
    private void processView(View candidate, TrackerConfig config) {
        // A view rejected by the filter or the package check is dropped before any map is touched.
        if (!this.shouldTrack(candidate)) {
            return;
        }

        if (config.matchSubclasses) {
            // Example: with trackOnce false, the second scan that finds the same view returns here
            // without reporting; with trackOnce true it calls onStop again each time.
            if (this.trackedViews.get(candidate) != null) {
                if (config.trackOnce) {
                    this.onStop(new JSONObject(), candidate, null);
                }
                return;
            }

            this.trackedViews.put(candidate, this);
            this.onStop(new JSONObject(), candidate, null);
            return;
        }

        List<WebView> webViews = new ArrayList<>();
        // Descendant web views are gathered using the config's nesting flag, type ids and ignored
        // classes.
        ViewUtils.collectViewsAll(candidate, WebView.class, false, config.searchNested, config.viewTypeIds, config.ignoredClasses, webViews);

        // The candidate is added as well when it is itself a WebView.
        if (candidate instanceof WebView) {
            webViews.add((WebView) candidate);
        }

        for (WebView webView : webViews) {
            // Skips web views that already have a session, and those whose runtime class name does
            // not start with config.className. When the key was absent, optString gave "", and
            // every name starts with "", so all web views pass.
            if (this.trackedViews.get(webView) != null || !webView.getClass().getName().startsWith(config.className)) {
                continue;
            }

            // A fresh session per web view, stored before it is set up so the map already links
            // the view to its session.
            ActivityWebViewSession bridge = new ActivityWebViewSession();
            this.webViewStates.put(webView, bridge);

            String bridgeName = config.jsBridgeName;
            // The tag string is split on a separator into a list; an empty or null viewTags gives
            // a null list instead.
            List<String> viewTags = TextUtils.isEmpty(config.viewTags) ? null : Arrays.asList(config.viewTags.split(decodeString(
                    1 - (TypedValue.complexToFraction(0, 0.0F, 0.0F) > 0.0F ? 1 : TypedValue.complexToFraction(0, 0.0F, 0.0F) == 0.0F ? 0 : -1), "",
                    149 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (ViewConfiguration.getScrollBarSize() >> 8) + 1, true).intern()));
            // init runs before the callback is set and the view is attached.
            bridge.init(bridgeName, viewTags, config.autoDetect, config.logEvents, config.debugMode);
            bridge.setCallback(this.createCallback());
            bridge.attachView(webView);
            // The tag is the hex form of the view's hashCode, for example 0x1a2b3c becomes
            // "1a2b3c".
            bridge.setTagName(Integer.toHexString(webView.hashCode()));
            // Marked as tracked only after setup; if a step above throws, the view stays unmarked
            // and a later scan tries it again.
            this.trackedViews.put(webView, this);
        }
    }

    /**
     * Returns true when there is no filter. Otherwise both the package test and the filter must
     * accept the view.
     */
    private boolean shouldTrack(View candidate) {
        if (this.viewFilter == null) {
            return true;
        }

        if (isExcludedPackage(candidate, this.config.excludedPackages) && this.viewFilter.accepts(candidate)) {
            return true;
        }

        return false;
    }

    /**
     * With a root view only its subtree is searched; with a null root the whole activity is
     * searched through ViewUtils.
     */
    static <E extends View> void scanViews(Activity activity, View root, Class<E> viewClass, boolean searchNested, List<Integer> typeIds, List<String> ignoredClasses, List<E> result) {
        if (root != null) {
            ViewUtils.collectViewsAll(root, viewClass, false, searchNested, typeIds, ignoredClasses, result);
            return;
        }

        ViewUtils.collectViewsInActivity(activity, viewClass, searchNested, typeIds, ignoredClasses, result);
    }

    /**
     * Returns true when the list is null or empty. Otherwise it returns true if the view's package
     * starts with any entry after that entry is cut by normalizeClassPrefix. Entries that come out
     * empty are skipped, and false is returned when none match.
     */
    private static boolean isExcludedPackage(View view, List<String> excluded) {
        if (excluded == null || excluded.isEmpty()) {
            return true;
        }

        // The package of the view's runtime class, not of its declared type.
        String packageName = view.getClass().getPackage().getName();
        for (String pattern : excluded) {
            String normalized = normalizeClassPrefix(pattern);
            if (TextUtils.isEmpty(normalized)) {
                continue;
            }

            if (packageName.startsWith(normalized)) {
                return true;
            }
        }

        return false;
    }

    // Keeps at most the first three segments of the given prefix.
    private static String normalizeClassPrefix(String pattern) {
        // Null or empty input yields null, which isExcludedPackage treats as an entry to skip.
        if (TextUtils.isEmpty(pattern)) {
            return null;
        }

        List<String> parts = Arrays.asList(pattern.split(decodeString(2 - TextUtils.indexOf("", '0'), "",
                TextUtils.getOffsetBefore("", 0) + 181, android.os.Process.getGidForName("") + 3, false).intern()));
        // Example: a pattern with five parts is rejoined from its first three; a pattern with
        // three or fewer parts is returned as the original string.
        if (parts.size() > 3) {
            return TextUtils.join(decodeString((ViewConfiguration.getPressedStateDuration() >> 16) + 1, "",
                    (byte) KeyEvent.getModifierMetaStateMask() + 152, Color.rgb(0, 0, 0) + 16777217, true).intern(),
                    parts.subList(0, 3));
        }

        return pattern;
    }

    /**
     * Always null, so getTagName yields null for every state.
     */
    private static String getPlaceholder() {
        return null;
    }

    /**
     * Swaps in a newly parsed config and filter. It does not clear trackedViews or webViewStates,
     * so views already handled stay handled under the new settings.
     */
    final void configure(JSONObject configJson, ViewFilter viewFilterField) {
        this.config = new TrackerConfig(configJson);
        this.viewFilter = viewFilterField;
    }

    @Override
    protected final String getTagName(Object state) {
        return getPlaceholder();
    }

    /**
     * Unregisters the attach callback first, so roots added later get no listener. Then it strips
     * the listener from every root recorded so far.
     */
    final void detachAll() {
        normalizeClassPrefix(null);
        ViewTracker.getInstance().removeListener(this.attachCallback);

        // The keys are copied before the map is cleared, because the loop below needs them after
        // clear().
        Set<View> trackedRoots = new HashSet<>(this.layoutListeners.keySet());
        this.layoutListeners.clear();

        for (View root : trackedRoots) {
            root.removeOnLayoutChangeListener(this.layoutListener);
        }
    }

    /**
     * Builds the shared layout listener and the attach callback, then registers the callback with
     * ViewTracker.
     */
    private void setupListeners() {
        this.layoutListener = new View.OnLayoutChangeListener() {
            private static long xorKey = 1715763413234680571L;

            // XOR-decodes an obfuscated string with a position-dependent key.
            private static String decodeXor(String encoded, int key) {
                char[] chars = encoded != null ? encoded.toCharArray() : null;
                synchronized (XorState.lock) {
                    XorState.key = key;
                    char[] buffer = new char[chars.length];
                    for (XorState.index = 0; XorState.index < chars.length; ++XorState.index) {
                        buffer[XorState.index] = (char) (chars[XorState.index] ^ XorState.index * XorState.key ^ xorKey);
                    }

                    return new String(buffer);
                }
            }

            @Override
            public final void onLayoutChange(View root, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                try {
                    trackView(root);
                } catch (Throwable throwable) {
                    ErrorReporter.report(decodeXor("", KeyEvent.normalizeMetaState(0) + 14243).intern(),
                            decodeXor("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 4517).intern(), throwable, false);
                }
            }
        };

        this.attachCallback = new ViewAttachCallback() {
            @Override
            public final void onViewAdded(View root) {
                root.addOnLayoutChangeListener(layoutListener);
                layoutListeners.put(root, layoutListener);
            }

            @Override
            public final void onViewRemoved(View root) {
                root.removeOnLayoutChangeListener(layoutListener);
                layoutListeners.remove(root);
            }
        };

        ViewTracker.getInstance().addListener(this.attachCallback);
    }

    /**
     * The public entry point for a scan. It resolves the target class, needs a current activity,
     * honours excludedActivities, and then defers the scan to MainExecutor. A null view leads
     * ScanTask to scan the activity's decor view.
     */
    public final void trackView(View view) {
        try {
            if (this.targetClass == null) {
                // Class.forName failures, such as an unknown name, land in the catch below and are
                // logged, and no scan is posted.
                this.targetClass = Class.forName(this.config.targetClassName);
            }

            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            // Without a current activity nothing is scanned, even when a view was given.
            if (activity == null) {
                return;
            }

            // Compared by fully qualified class name of the activity that owns the view; a view
            // without an activity is not excluded.
            if (!this.config.excludedActivities.isEmpty()) {
                Activity targetActivity = ViewUtils.getActivity(view);
                if (targetActivity != null && this.config.excludedActivities.contains(targetActivity.getClass().getName())) {
                    return;
                }
            }

            // The activity and view are captured now; the scan itself runs later on the executor.
            MainExecutor.post(new ScanTask(this, activity, view));
        } catch (Throwable throwable) {
            // The log line holds the target class name and the throwable's message.
            Logger.logDebug(decodeString(62 - AndroidCharacter.getMirror('0'), "",
                    205 - Long.compare(SystemClock.elapsedRealtime(), 0L), -16777205 - Color.rgb(0, 0, 0), false)
                    .intern(), decodeString(Gravity.getAbsoluteGravity(0, 0) + 20, "",
                    View.resolveSizeAndState(0, 0, 0) + 200, 16 - (ViewConfiguration.getFadingEdgeLength() >> 16), false)
                    .intern() + this.config.targetClassName + decodeString((KeyEvent.getMaxKeyCode() >> 16) + 3, "",
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 141, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3, false)
                    .intern() + throwable.getLocalizedMessage());
        }
    }

    // Shifts each char, optionally rotates the result left and reverses it.
    private static String decodeString(int count, String defaultValue, int offset, int rotation, boolean reverse) {
        char[] dataArr = defaultValue != null ? defaultValue.toCharArray() : null;
        // DecodeState's index, current and shift are static and shared, so the whole routine runs
        // under its lock.
        synchronized (DecodeState.lock) {
            char[] tmp1 = new char[count];

            for (DecodeState.index = 0; DecodeState.index < count; ++DecodeState.index) {
                DecodeState.current = dataArr[DecodeState.index];
                tmp1[DecodeState.index] = (char) (DecodeState.current + offset);
                tmp1[DecodeState.index] -= charShift;
            }

            if (rotation > 0) {
                DecodeState.shift = rotation;
                char[] tmp0 = new char[count];
                System.arraycopy(tmp1, 0, tmp0, 0, count);
                System.arraycopy(tmp0, 0, tmp1, count - DecodeState.shift, DecodeState.shift);
                System.arraycopy(tmp0, DecodeState.shift, tmp1, 0, count - DecodeState.shift);
            }

            if (reverse) {
                char[] tmp0 = new char[count];

                for (DecodeState.index = 0; DecodeState.index < count; ++DecodeState.index) {
                    tmp0[DecodeState.index] = tmp1[count - DecodeState.index - 1];
                }

                tmp1 = tmp0;
            }

            return new String(tmp1);
        }
    }

    /**
     * Subtracted from every char in decodeString after offset is added.
     */
    private static int charShift = 105;

    /**
     * Holds the parsed settings. The setters return this, and list setters ignore null so the
     * empty-list defaults stay. The static accessors below let the outer class and ScanTask read
     * the private fields.
     */
    public final class TrackerConfig {
        List<String> ignoredClasses = new ArrayList<>();
        private String jsBridgeName;
        private String viewTags;
        private String className;
        private String targetClassName;
        private boolean logEvents;
        private boolean autoDetect;
        private boolean matchSubclasses;
        private boolean trackOnce;
        private boolean debugMode;
        private List<String> excludedPackages = new ArrayList<>();
        private List<String> excludedActivities = new ArrayList<>();
        List<Integer> viewTypeIds = new ArrayList<>();
        boolean searchNested;
        boolean enableJsBridge;

        /**
         * Leaves the strings null, the booleans false and the lists empty.
         */
        public TrackerConfig() {
        }

        /**
         * Every key is read with optString, optBoolean or optJSONArray, so a missing string
         * becomes "" and a missing boolean becomes false. autoDetect and enableJsBridge default to
         * true. A missing array reaches the list setters through JsonUtils.toList.
         */
        public TrackerConfig(JSONObject configJson) {
            this.setTargetClassName(configJson.optString(decodeXor("", ImageFormat.getBitsPerPixel(0) + 25154).intern()));
            this.setClassName(configJson.optString(decodeCipher((short) (1 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)), 240269442 - ExpandableListView.getPackedPositionChild(0L), -26 - TextUtils.indexOf("", '0'), (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 95), (AudioTrack.getMaxVolume() > 0.0F ? 1 : AudioTrack.getMaxVolume() == 0.0F ? 0 : -1) + 789074324).intern()));
            this.setJsBridgeName(configJson.optString(decodeXor("", View.MeasureSpec.getMode(0) + 28949).intern()));
            this.setLogEvents(configJson.optBoolean(decodeXor("", 6521 - KeyEvent.getDeadChar(0, 0)).intern()));
            // This boolean is read and not stored.
            configJson.optBoolean(decodeCipher((short) (android.os.Process.getThreadPriority(0) + 20 >> 6), Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 240269455, View.resolveSize(0, 0) - 25, (byte) ((TypedValue.complexToFraction(0, 0.0F, 0.0F) > 0.0F ? 1 : TypedValue.complexToFraction(0, 0.0F, 0.0F) == 0.0F ? 0 : -1) + 82), 789074345 - TextUtils.indexOf("", "", 0)).intern());
            this.setViewTags(configJson.optString(decodeXor("", Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 2416).intern()));
            this.setMatchSubclasses(configJson.optBoolean(decodeXor("", View.MeasureSpec.getMode(0) + 13103).intern()));
            this.setTrackOnce(configJson.optBoolean(decodeCipher((short) TextUtils.getOffsetAfter("", 0), 240269474 - (ViewConfiguration.getTouchSlop() >> 8), -25 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (byte) (8 - (KeyEvent.getMaxKeyCode() >> 16)), TextUtils.getOffsetAfter("", 0) + 789074330).intern()));
            this.setSearchNested(configJson.optBoolean(decodeXor("", ImageFormat.getBitsPerPixel(0) + 46220).intern()));
            // Defaults to true when the key is absent.
            this.setAutoDetect(configJson.optBoolean(decodeXor("", 25182 - android.os.Process.getGidForName("")).intern(), true));
            this.setDebugMode(configJson.optBoolean(decodeXor("", 7151 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()));
            // Defaults to true when the key is absent.
            this.setEnableJsBridge(configJson.optBoolean(decodeCipher((short) (ViewConfiguration.getKeyRepeatDelay() >> 16), ExpandableListView.getPackedPositionChild(0L) + 240269493, (android.os.Process.getThreadPriority(0) + 20 >> 6) - 25, (byte) ((ViewConfiguration.getScrollFriction() > 0.0F ? 1 : ViewConfiguration.getScrollFriction() == 0.0F ? 0 : -1) - 110), 789074340 - Drawable.resolveOpacity(0, 0)).intern(), true));
            this.setViewTypeIds(JsonUtils.toList(configJson.optJSONArray(decodeXor("", 54133 - Color.alpha(0)).intern())));
            this.setExcludedActivities(JsonUtils.toList(configJson.optJSONArray(decodeCipher((short) TextUtils.getCapsMode("", 0, 0), TextUtils.lastIndexOf("", '0', 0) + 240269517, -25 - (PointF.length(0.0F, 0.0F) > 0.0F ? 1 : PointF.length(0.0F, 0.0F) == 0.0F ? 0 : -1), (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 102), 789074324 - android.os.Process.getGidForName("")).intern())));
            this.setIgnoredClasses(JsonUtils.toList(configJson.optJSONArray(decodeCipher((short) ((byte) KeyEvent.getModifierMetaStateMask() + 1), 240269533 - TextUtils.lastIndexOf("", '0', 0), Color.green(0) - 25, (byte) (ExpandableListView.getPackedPositionType(0L) + 3), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 789074346).intern())));
            this.setExcludedPackages(JsonUtils.toList(configJson.optJSONArray(decodeCipher((short) ExpandableListView.getPackedPositionGroup(0L), 240269546 - TextUtils.indexOf("", '0'), -16777241 - Color.rgb(0, 0, 0), (byte) (25 - ImageFormat.getBitsPerPixel(0)), 789074327 - TextUtils.getOffsetBefore("", 0)).intern())));
        }

        private TrackerConfig setAutoDetect(boolean flag) {
            this.autoDetect = flag;
            return this;
        }

        private TrackerConfig setMatchSubclasses(boolean flag) {
            this.matchSubclasses = flag;
            return this;
        }

        private TrackerConfig setJsBridgeName(String name) {
            this.jsBridgeName = name;
            return this;
        }

        /**
         * A null list keeps the current, initially empty, list, so isExcludedPackage then accepts
         * every package.
         */
        private TrackerConfig setExcludedPackages(List<String> packages) {
            if (packages != null) {
                this.excludedPackages = packages;
            }
            return this;
        }

        /**
         * A null list keeps the empty default, and trackView then skips the activity check.
         */
        private TrackerConfig setExcludedActivities(List<String> activities) {
            if (activities != null) {
                this.excludedActivities = activities;
            }
            return this;
        }

        private TrackerConfig setDebugMode(boolean flag) {
            this.debugMode = flag;
            return this;
        }

        private TrackerConfig setViewTypeIds(List<Integer> viewTypeIds) {
            if (viewTypeIds != null) {
                this.viewTypeIds = viewTypeIds;
            }
            return this;
        }

        private TrackerConfig setIgnoredClasses(List<String> ignoredClasses) {
            if (ignoredClasses != null) {
                this.ignoredClasses = ignoredClasses;
            }
            return this;
        }

        private TrackerConfig setClassName(String className) {
            this.className = className;
            return this;
        }

        private TrackerConfig setEnableJsBridge(boolean enableJsBridge) {
            this.enableJsBridge = enableJsBridge;
            return this;
        }

        private TrackerConfig setTrackOnce(boolean trackOnce) {
            this.trackOnce = trackOnce;
            return this;
        }

        private TrackerConfig setSearchNested(boolean searchNested) {
            this.searchNested = searchNested;
            return this;
        }

        private TrackerConfig setTargetClassName(String targetClassName) {
            this.targetClassName = targetClassName;
            return this;
        }

        private TrackerConfig setViewTags(String viewTags) {
            this.viewTags = viewTags;
            return this;
        }

        private TrackerConfig setLogEvents(boolean logEvents) {
            this.logEvents = logEvents;
            return this;
        }

        private static int decodeBase = 24;
        private static int tableOffset = -240269443;
        private static int keyOffset = -789074228;
        private static byte[] byteTable = new byte[]{};
        private static short[] shortTable;
        private static long xorKey = 1_020_486_971_470_997_229L;

        // XOR-decodes an obfuscated string with a position-dependent key.
        private static String decodeXor(String key, int length) {
            char[] chars = key != null ? key.toCharArray() : null;
            synchronized (XorState.lock) {
                XorState.key = length;
                char[] buffer = new char[chars.length];
                for (XorState.index = 0; XorState.index < chars.length; ++XorState.index) {
                    buffer[XorState.index] = (char) (chars[XorState.index] ^ XorState.index * XorState.key ^ xorKey);
                }

                return new String(buffer);
            }
        }

        // Rebuilds a string as a chain of deltas read backwards from the lookup table.
        private static String decodeCipher(short encodedValue, int baseOffset, int bitShift, byte seed, int xorKeyIndex) {
            synchronized (ChainDecoderState.lock) {
                StringBuilder builder = new StringBuilder();
                bitShift = decodeBase + bitShift;
                // Acts as a flag: 1 when the length must come from the table, which also moves the
                // start position by one.
                int length = bitShift == -1 ? 1 : 0;
                if (length != 0) {
                    if (byteTable != null) {
                        bitShift = (byte) (decodeBase + byteTable[baseOffset + tableOffset]);
                    } else {
                        bitShift = (short) (decodeBase + shortTable[baseOffset + tableOffset]);
                    }
                }

                if (bitShift > 0) {
                    ChainDecoderState.pos = baseOffset + bitShift - 2 + tableOffset + length;
                    ChainDecoderState.xorKey = seed;
                    ChainDecoderState.current = (char) (xorKeyIndex + keyOffset);
                    builder.append(ChainDecoderState.current);
                    ChainDecoderState.previous = ChainDecoderState.current;
                    for (ChainDecoderState.counter = 1; ChainDecoderState.counter < bitShift; ++ChainDecoderState.counter) {
                        if (byteTable != null) {
                            ChainDecoderState.current = (char) (ChainDecoderState.previous + ((byte) (byteTable[ChainDecoderState.pos--] + encodedValue) ^ ChainDecoderState.xorKey));
                        } else {
                            ChainDecoderState.current = (char) (ChainDecoderState.previous + ((short) (shortTable[ChainDecoderState.pos--] + encodedValue) ^ ChainDecoderState.xorKey));
                        }

                        builder.append(ChainDecoderState.current);
                        ChainDecoderState.previous = ChainDecoderState.current;
                    }
                }

                return builder.toString();
            }
        }

        /**
         * These static accessors pass back the private fields as they are, so the lists returned
         * are the config's own live lists.
         */
        static boolean isDebugMode(TrackerConfig config) {
            return config.debugMode;
        }

        static boolean isAutoDetect(TrackerConfig config) {
            return config.autoDetect;
        }

        static String getViewTags(TrackerConfig config) {
            return config.viewTags;
        }

        static List getExcludedPackages(TrackerConfig config) {
            return config.excludedPackages;
        }

        static boolean isLogEvents(TrackerConfig config) {
            return config.logEvents;
        }

        static boolean isTrackOnce(TrackerConfig config) {
            return config.trackOnce;
        }

        static boolean isJsBridgeEnabled(TrackerConfig config) {
            return config.enableJsBridge;
        }

        static String getClassName(TrackerConfig config) {
            return config.className;
        }

        static boolean isMatchSubclasses(TrackerConfig config) {
            return config.matchSubclasses;
        }

        static String getJsBridgeName(TrackerConfig config) {
            return config.jsBridgeName;
        }

        static List getExcludedActivities(TrackerConfig config) {
            return config.excludedActivities;
        }

        static String getTargetClassName(TrackerConfig config) {
            return config.targetClassName;
        }

        static boolean isSearchNested(TrackerConfig config) {
            return config.searchNested;
        }

        static List getViewTypeIds(TrackerConfig config) {
            return config.viewTypeIds;
        }

        static List getIgnoredClasses(TrackerConfig config) {
            return config.ignoredClasses;
        }
    }

    /**
     * The static helpers below give ScanTask access to the tracker's private fields and methods.
     */
    static List getFoundViews(WebViewTracker tracker) {
        return tracker.foundViews;
    }

    /**
     * Forwards with raw types to scanViews; a null view means the whole activity is searched.
     */
    static void findViews(Activity activity, View view, Class viewClass, boolean searchNested, List typeIds, List ignoredClasses, List output) {
        scanViews(activity, view, viewClass, searchNested, typeIds, ignoredClasses, output);
    }

    static View.OnLayoutChangeListener getLayoutListener(WebViewTracker tracker) {
        return tracker.layoutListener;
    }

    static Map getLayoutListeners(WebViewTracker tracker) {
        return tracker.layoutListeners;
    }

    static Class getTargetClass(WebViewTracker tracker) {
        return tracker.targetClass;
    }

    static void processFoundViews(WebViewTracker tracker, List views) {
        tracker.processViews(views);
    }

    static TrackerConfig getConfig(WebViewTracker tracker) {
        return tracker.config;
    }

    /**
     * WebViewTracker's look at a window (on the main thread): the views of the target class under the root
     * that changed (the whole activity when there is none) are found and their web views tracked; the
     * window's root gets the tracker's layout listener, so that it is looked at again when it changes.
     */
    static final class ScanTask extends SafeRunnable {
        /**
         * The tracker whose maps, config and foundViews this task reads and fills.
         */
        private final WebViewTracker tracker;
        private final Activity activity;
        /**
         * May be null, in which case the activity's decor view is the root and the whole activity
         * is searched.
         */
        private final View view;

        ScanTask(WebViewTracker tracker, Activity activity, View view) {
            this.tracker = tracker;
            this.activity = activity;
            this.view = view;
        }

        @Override
        public final void execute() {
            // The root of the given view, or the window's decor view when no view was given.
            View root = this.view != null ? this.view.getRootView() : this.activity.getWindow().getDecorView();
            Map<View, View.OnLayoutChangeListener> listeners = WebViewTracker.getLayoutListeners(this.tracker);
            // Checking the map first means a root that already has the listener, whether from the
            // attach callback or an earlier scan, is not given it again.
            if (!listeners.containsKey(root)) {
                View.OnLayoutChangeListener listener = WebViewTracker.getLayoutListener(this.tracker);
                root.addOnLayoutChangeListener(listener);
                listeners.put(root, listener);
            }

            WebViewTracker.TrackerConfig config = WebViewTracker.getConfig(this.tracker);
            List<View> found = WebViewTracker.getFoundViews(this.tracker);
            // Cleared so views from the previous scan are not processed a second time.
            found.clear();
            // Uses the cached target class, so trackView must have loaded it before posting this
            // task.
            WebViewTracker.findViews(this.activity, this.view, WebViewTracker.getTargetClass(this.tracker),
                    WebViewTracker.TrackerConfig.isSearchNested(config), WebViewTracker.TrackerConfig.getViewTypeIds(config),
                    WebViewTracker.TrackerConfig.getIgnoredClasses(config), found);
            // Runs processView on each found view with the tracker's current config.
            WebViewTracker.processFoundViews(this.tracker, found);
        }
    }
}
