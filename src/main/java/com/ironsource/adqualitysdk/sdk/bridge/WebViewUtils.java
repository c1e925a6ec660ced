/*
 * Retrieves the WebViewClient and WebChromeClient attached to a WebView, and loads Base64-encoded
 * content into a WebView. On API 26 and up, when the config enables it, a one-time probe checks
 * whether the platform getter returns the client just set on a throwaway WebView, and if it does
 * that getter is used. Otherwise installProbes sets wrapper clients on a fresh WebView once and
 * uses reflective field search to find where each wrapper is stored. It records the outcome in a
 * HookState: found directly in a WebView field, or one object deeper. Later lookups replay that
 * recorded path on the real WebView through a Provider, and static flags keep each probe to a
 * single run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.util.List;

public final class WebViewUtils {
    /**
     * Counters advanced modulo 128 by most methods; their parity selects between branches at
     * several points.
     */
    private static int tempIndex;
    /**
     * Character table that decodeString slices by offset and length; filled by initDecodeTable
     * from the static initializer.
     */
    private static char[] decodeTable;
    /**
     * Stays true until installProbes has started once; it is cleared before the probe work, so a
     * failing probe is not retried.
     */
    private static boolean clientProbePending = true;
    private static boolean webViewProbePending = true;
    private static boolean chromeProbePending = true;
    private static boolean hasWebViewClientHook = false;
    private static boolean hasWebChromeClientHook = false;
    /**
     * Starts empty, so resolveAndVerify returns null until installProbes replaces it with a
     * verified state.
     */
    private static HookState webViewClientState = new HookState((byte) 0);
    private static HookState webChromeClientState = new HookState((byte) 0);
    private static int tempIndexOther = 1;

    // Checks once whether WebView#getWebViewClient returns the client that was set.
    private static boolean probeWebViewClientHook(Context context) {
        int i1 = tempIndex + 53;
        tempIndexOther = i1 % 128;
        int i2 = i1 % 2;
        if (webViewProbePending) {
            try {
                // Cleared before the WebView is built, so an exception below still counts as a
                // finished probe and hasWebViewClientHook keeps its false value.
                webViewProbePending = false;
                WebView webView = new WebView(context);
                // A new wrapper around an empty client gives a unique identity to compare against,
                // since only reference equality is checked.
                ClientWrapper clientWrapper = new ClientWrapper(null, new WebViewClient() {
                });
                webView.setWebViewClient(clientWrapper);
                WebViewClient webViewClient = webView.getWebViewClient();
                boolean returnsWrapper;
                if (clientWrapper == webViewClient) {
                    int i3 = tempIndex + 7;
                    tempIndexOther = i3 % 128;
                    returnsWrapper = i3 % 2 != 0;
                } else {
                    returnsWrapper = false;
                }
                hasWebViewClientHook = returnsWrapper;
            } catch (Throwable thrown) {
                // The failure is reported and swallowed, so the cached result stays false and the
                // reflective path is used.
                ErrorReporter.report(decodeString("", true, new int[]{}).intern(), decodeString("", false, new int[]{}).intern(), thrown, false);
            }
        }
        // Later calls return the cached result without constructing another WebView.
        return hasWebViewClientHook;
    }

    // Checks once whether WebView#getWebChromeClient returns the client that was set.
    private static boolean probeWebChromeClientHook(Context context) {
        int i1 = tempIndexOther + 7;
        tempIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        if (chromeProbePending) {
            boolean returnsWrapper = false;
            // Cleared up front like the client probe, but with no catch here, so an exception from
            // building the WebView reaches the caller while the probe counts as done.
            chromeProbePending = false;
            WebView webView = new WebView(context);
            ChromeClientWrapper chromeClientWrapper = new ChromeClientWrapper(null, new WebChromeClient() {
            });
            webView.setWebChromeClient(chromeClientWrapper);
            if (chromeClientWrapper == webView.getWebChromeClient()) {
                int i2 = tempIndex + 117;
                tempIndexOther = i2 % 128;
                if (i2 % 2 != 0) {
                    returnsWrapper = true;
                }
            } else {
                int i2 = tempIndexOther + 79;
                tempIndex = i2 % 128;
                int i3 = i2 % 2;
            }
            hasWebChromeClientHook = returnsWrapper;
        }
        return hasWebChromeClientHook;
    }

    /**
     * Sets wrapper clients of both kinds on one fresh WebView, then lets verifyHook find each
     * wrapper and stores the resulting HookStates in the static fields read by findWebViewHolder
     * and findChromeHolder.
     */
    private static void installProbes(Context context) {
        boolean installed = false;
        if (clientProbePending) {
            try {
                // Cleared first, so if anything below throws, the initial empty HookStates remain
                // and the public getters end up throwing.
                clientProbePending = false;
                WebView webView = new WebView(context);
                ClientWrapper clientWrapper = new ClientWrapper(null, new WebViewClient() {
                });
                webView.setWebViewClient(clientWrapper);
                ChromeClientWrapper chromeClientWrapper = new ChromeClientWrapper(null, new WebChromeClient() {
                });
                webView.setWebChromeClient(chromeClientWrapper);
                webViewClientState = verifyHook(webView, clientWrapper, createWebViewMatcher());
                webChromeClientState = verifyHook(webView, chromeClientWrapper, createChromeMatcher());
                installed = true;
            } catch (Throwable thrown) {
                ErrorReporter.report(decodeString("", true, new int[]{}).intern(), decodeString("", true, new int[]{}).intern(), thrown, false);
            }
        }
        if (installed) {
            int i1 = tempIndexOther + 19;
            tempIndex = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return;
        }
        int i1 = tempIndexOther + 123;
        tempIndex = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 0 / 0;
        }
    }

    /**
     * Accepts a field only when its declared type is exactly WebViewClient, because equals is used
     * rather than isAssignableFrom; fields declared as a subclass or as Object are skipped.
     */
    private static FieldSearchSettings.TargetMatcher createWebViewMatcher() {
        FieldSearchSettings.TargetMatcher handler = new FieldSearchSettings.TargetMatcher() {
            @Override
            public final boolean matches(Provider provider) {
                return WebViewClient.class.equals(provider.getField().getType());
            }
        };
        int i1 = tempIndex + 85;
        tempIndexOther = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return handler;
    }

    /**
     * Same exact-type test as createWebViewMatcher, but for fields declared as WebChromeClient.
     */
    private static FieldSearchSettings.TargetMatcher createChromeMatcher() {
        FieldSearchSettings.TargetMatcher handler = new FieldSearchSettings.TargetMatcher() {
            @Override
            public final boolean matches(Provider provider) {
                return WebChromeClient.class.equals(provider.getField().getType());
            }
        };
        int i1 = tempIndexOther + 65;
        tempIndex = i1 % 128;
        int i2 = i1 % 2;
        return handler;
    }

    /**
     * Searches the WebView for a field the matcher accepts, using the configured WebView class
     * names and depth. If that field holds the expected wrapper itself, wrapperAssigned is set. If
     * it holds some other object, that object is searched with the chrome path settings, and
     * fallbackAssigned is set when the nested field holds the wrapper. A null search result leaves
     * both flags false.
     */
    private static <T> HookState verifyHook(WebView webView, T expected, FieldSearchSettings.TargetMatcher handler) {
        HookState hookState = new HookState((byte) 0);
        Provider holder = holder(webView, handler, getConfig().getWebViewPath(), getConfig().getWebViewIndex());
        if (holder != null) {
            int i1 = tempIndexOther + 21;
            tempIndex = i1 % 128;
            int i2 = i1 % 2;
            Object current = holder.get();
            // Reference comparison: only the exact wrapper instance counts as found at the first
            // level.
            if (current == expected) {
                hookState.setWrapperAssigned();
            } else {
                Provider innerHolder = wrapHolder(current, handler, getConfig().getChromePath(), getConfig().getChromeIndex());
                if (innerHolder != null) {
                    int i3 = tempIndex + 99;
                    tempIndexOther = i3 % 128;
                    if (i3 % 2 == 0) {
                        innerHolder.get();
                        ((WebViewUtils) null).superHashCode();
                        throw null;
                    }
                    if (innerHolder.get() == expected) {
                        hookState.setFallbackAssigned();
                    }
                }
            }
        }
        return hookState;
    }

    /**
     * Runs the second-level search rooted at an object already read from a WebView field, using
     * the same resolver as the first level.
     */
    private static <T> Provider<T> wrapHolder(T root, FieldSearchSettings.TargetMatcher handler, List<String> classNames, int depth) {
        int i2 = tempIndex + 11;
        tempIndexOther = i2 % 128;
        if (i2 % 2 == 0) {
            resolveHolder(root, handler, classNames, depth);
            ((WebViewUtils) null).superHashCode();
            throw null;
        }
        return resolveHolder(root, handler, classNames, depth);
    }

    /**
     * Replays on a real WebView the path that installProbes verified. It returns null when nothing
     * was verified, and the first-level Provider when only the direct path was found. With the
     * fallback path, the outer Provider is kept if the field is null or its value's runtime class
     * equals the field's declared type. Otherwise the value is searched again for the nested
     * Provider. Example: a field declared WebViewClient whose value is exactly a WebViewClient is
     * returned directly, while a value of any other class is treated as an intermediate object.
     */
    private static <T> Provider<T> resolveAndVerify(WebView webView, FieldSearchSettings.TargetMatcher handler, HookState hookState) {
        try {
            if (!hookState.isHooked()) {
                return null;
            }
            Provider holder = holder(webView, handler, getConfig().getWebViewPath(), getConfig().getWebViewIndex());
            if (!hookState.getFallbackAssigned() || holder == null) {
                return holder;
            }
            Object client = holder.get();
            if (client == null) {
                return holder;
            }
            int i1 = tempIndex + 49;
            tempIndexOther = i1 % 128;
            int i2 = i1 % 2;
            if (client.getClass().equals(holder.getField().getType())) {
                return holder;
            }
            Provider innerHolder = wrapHolder(client, handler, getConfig().getChromePath(), getConfig().getChromeIndex());
            int i3 = tempIndexOther + 115;
            tempIndex = i3 % 128;
            int i4 = i3 % 2;
            return innerHolder;
        } catch (Throwable thrown) {
            ErrorReporter.report(decodeString("", true, new int[]{}).intern(), decodeString("", true, new int[]{}).intern(), thrown, false);
            return null;
        }
    }

    /**
     * Records how installProbes located a wrapper client: directly in a WebView field, one object
     * deeper, or, with both flags false, not at all.
     */
    static final class HookState {
        private boolean wrapperAssigned = false;
        private boolean fallbackAssigned = false;

        private HookState() {
        }

        /**
         * The byte argument is ignored; this constructor only exposes the private one inside the
         * package.
         */
        HookState(byte b) {
            this();
        }

        private boolean getWrapperAssigned() {
            return this.wrapperAssigned;
        }

        final boolean isHooked() {
            return getWrapperAssigned() || getFallbackAssigned();
        }

        final boolean getFallbackAssigned() {
            return this.fallbackAssigned;
        }

        final void setWrapperAssigned() {
            this.wrapperAssigned = true;
        }

        final void setFallbackAssigned() {
            this.fallbackAssigned = true;
        }
    }

    /**
     * True when the current client is a ClientWrapper. A null client gives false, since instanceof
     * rejects null, and the call throws when getWebViewClient cannot locate the client at all.
     */
    public static boolean isHookedWebView(WebView webView) {
        int i1 = tempIndexOther + 21;
        tempIndex = i1 % 128;
        int i2 = i1 % 2;
        boolean hooked = getWebViewClient(webView) instanceof ClientWrapper;
        int i3 = tempIndexOther + 27;
        tempIndex = i3 % 128;
        int i4 = i3 % 2;
        return hooked;
    }

    public static WebViewClient getWebViewClient(WebView webView) {
        WebViewClient webViewClient;
        // WebView#getWebViewClient exists from API 26. Below that level, or when the config
        // disables it or the probe fails, the reflective path below is used.
        if (Build.VERSION.SDK_INT >= 26) {
            int i1 = tempIndex + 51;
            tempIndexOther = i1 % 128;
            int i2 = i1 % 2;
            if (getConfig().isWebViewHookEnabled()) {
                int i3 = tempIndexOther + 89;
                tempIndex = i3 % 128;
                int i4 = i3 % 2;
                if (probeWebViewClientHook(webView.getContext())) {
                    webViewClient = webView.getWebViewClient();
                    int i5 = tempIndex + 91;
                    tempIndexOther = i5 % 128;
                    int i6 = i5 % 2;
                    return webViewClient;
                }
            }
        }
        Provider<WebViewClient> holder = findWebViewHolder(webView);
        if (holder == null) {
            // A null holder means installProbes found no path, or resolving on this WebView
            // failed.
            throw new RuntimeException(decodeString("", true, new int[]{}).intern());
        }
        // May return null when the located field holds no client.
        return holder.get();
    }

    private static Provider<WebViewClient> findWebViewHolder(WebView webView) {
        int i1 = tempIndexOther + 47;
        tempIndex = i1 % 128;
        int i2 = i1 % 2;
        // installProbes must run before webViewClientState is read; after its first call it does
        // nothing.
        installProbes(webView.getContext());
        Provider<WebViewClient> holder = resolveAndVerify(webView, createWebViewMatcher(), webViewClientState);
        int i3 = tempIndexOther + 51;
        tempIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 20 / 0;
        }
        return holder;
    }

    /**
     * Same strategy as getWebViewClient: the API 26 getter when enabled and the probe succeeds,
     * otherwise the reflective Provider, throwing when none is found.
     */
    public static WebChromeClient getWebChromeClient(WebView webView) {
        int i1 = tempIndex + 33;
        tempIndexOther = i1 % 128;
        int i2 = i1 % 2;
        if (Build.VERSION.SDK_INT >= 26 && getConfig().isChromeHookEnabled()) {
            int i3 = tempIndex + 119;
            tempIndexOther = i3 % 128;
            if (i3 % 2 == 0) {
                boolean hookWorks = probeWebChromeClientHook(webView.getContext());
                int i4 = 35 / 0;
                if (hookWorks) {
                    return webView.getWebChromeClient();
                }
            } else if (probeWebChromeClientHook(webView.getContext())) {
                return webView.getWebChromeClient();
            }
        }
        Provider<WebChromeClient> holder = findChromeHolder(webView);
        if (holder == null) {
            throw new RuntimeException(decodeString("", true, new int[]{}).intern());
        }
        return holder.get();
    }

    private static Provider<WebChromeClient> findChromeHolder(WebView webView) {
        int i1 = tempIndex + 81;
        tempIndexOther = i1 % 128;
        if (i1 % 2 == 0) {
            installProbes(webView.getContext());
            resolveAndVerify(webView, createChromeMatcher(), webChromeClientState);
            ((WebViewUtils) null).superHashCode();
            throw null;
        }
        // Probes are installed before webChromeClientState is read, matching the order in
        // findWebViewHolder.
        installProbes(webView.getContext());
        Provider<WebChromeClient> holder = resolveAndVerify(webView, createChromeMatcher(), webChromeClientState);
        int i2 = tempIndex + 39;
        tempIndexOther = i2 % 128;
        int i3 = i2 % 2;
        return holder;
    }

    /**
     * Loads a URL made of a prefix, the Base64 form of content and a suffix. NO_WRAP keeps the
     * encoding on one line so it stays inside a single URL string. A null webView does nothing,
     * and a null content throws. getBytes uses the platform default charset.
     */
    public static void loadEncodedUrl(WebView webView, String content) {
        if (webView != null) {
            int i1 = tempIndexOther + 63;
            tempIndex = i1 % 128;
            int i2 = i1 % 2;
            // getHandler returns null when the view is not attached to a window; the load is
            // skipped only if the root view is also null.
            if (webView.getHandler() == null) {
                int i3 = tempIndex + 29;
                tempIndexOther = i3 % 128;
                if (i3 % 2 == 0) {
                    webView.getRootView();
                    ((WebViewUtils) null).superHashCode();
                    throw null;
                }
                if (webView.getRootView() == null) {
                    return;
                }
            }
            webView.loadUrl(new StringBuilder()
                    .append(decodeString("", false, new int[]{}).intern())
                    .append(Base64.encodeToString(content.getBytes(), Base64.NO_WRAP))
                    .append(decodeString("", true, new int[]{}).intern()).toString());
            int i3 = tempIndex + 125;
            tempIndexOther = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Synchronized, and fetches the snapshot from AppSession on each call rather than caching it
     * here.
     */
    private static synchronized ConfigSnapshot getConfig() {
        int i1 = tempIndex + 17;
        tempIndexOther = i1 % 128;
        if (i1 % 2 != 0) {
            ConfigSnapshot snapshot = AppSession.getInstance().getSnapshot();
            int i2 = tempIndex + 29;
            tempIndexOther = i2 % 128;
            int i3 = i2 % 2;
            return snapshot;
        }
        AppSession.getInstance().getSnapshot();
        ((WebViewUtils) null).superHashCode();
        throw null;
    }

    /**
     * Delegates the graph search to the resolver from ServiceLocator. The supplied Factory lists
     * the fields of each visited object through FieldFinder.getAllFields, filtered by classNames,
     * and calls ServiceLocator init before each listing. The matcher and depth are passed through
     * to the resolver unchanged.
     */
    private static <T> Provider<T> resolveHolder(Object root, FieldSearchSettings.TargetMatcher handler, final List<String> classNames, int depth) {
        FieldGraphResolver resolver = ServiceLocator.getInstance().getResolver();
        Provider holder = resolver.resolve(root, handler, new Factory() {
            @Override
            public final Field[] getFields(Object target) {
                ServiceLocator.getInstance().init();
                return FieldFinder.getAllFields(target.getClass(), true, -1, classNames);
            }
        }, classNames, depth);
        int i2 = tempIndexOther + 111;
        tempIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return holder;
    }

    /**
     * First-level search rooted at the WebView itself; it is shared by verifyHook and
     * resolveAndVerify, so both walk the same configured path.
     */
    private static <T> Provider<T> holder(WebView webView, FieldSearchSettings.TargetMatcher handler, List<String> classNames, int depth) {
        int i2 = tempIndex + 65;
        tempIndexOther = i2 % 128;
        int i3 = i2 % 2;
        Provider<T> holder = resolveHolder(webView, handler, classNames, depth);
        if (i3 == 0) {
            int i4 = 13 / 0;
        }
        return holder;
    }

    static {
        // Runs before any static method, so decodeTable is set before decodeString can read it.
        initDecodeTable();
        int i = tempIndex + 101;
        tempIndexOther = i % 128;
        int i1 = i % 2;
    }

    /**
     * Builds a string from a slice of decodeTable. iArr gives the offset, length, shift and
     * rotation. When str is present, its bytes drive a running transform of each char, followed by
     * a left rotation, a reversal when z is true and subtraction of the shift. Checked exceptions
     * escape unwrapped through rethrow.
     */
    private static String decodeString(String str, boolean z, int[] iArr) {
        try {
            byte[] bytes = str == null ? null : str.getBytes("");
            String result;
            // ByteCipher.index is shared static state, so the loops run under ByteCipher.lock to
            // keep concurrent calls from corrupting each other's position.
            synchronized (ByteCipher.lock) {
                int i2 = iArr[0];
                int i3 = iArr[1];
                int i4 = iArr[2];
                int i5 = iArr[3];
                char[] cArr = decodeTable;
                char[] cArr2 = new char[i3];
                System.arraycopy(cArr, i2, cArr2, 0, i3);
                if (bytes != null) {
                    char[] cArr3 = new char[i3];
                    ByteCipher.index = 0;
                    char c = 0;
                    while (ByteCipher.index < i3) {
                        if (bytes[ByteCipher.index] == 1) {
                            // Each output char is twice the table char, plus the bit, minus the
                            // previous output char; for example table char 5, bit 1 and previous 3
                            // give 10 + 1 - 3 = 8.
                            cArr3[ByteCipher.index] = (char) ((cArr2[ByteCipher.index] << 1) + 1 - c);
                        } else {
                            cArr3[ByteCipher.index] = (char) ((cArr2[ByteCipher.index] << 1) - c);
                        }
                        c = cArr3[ByteCipher.index];
                        ByteCipher.index++;
                    }
                    cArr2 = cArr3;
                }
                // Rotates left by i5 positions; for example, length 5 with i5 = 2 turns abcde into
                // cdeab.
                if (i5 > 0) {
                    char[] cArr4 = new char[i3];
                    System.arraycopy(cArr2, 0, cArr4, 0, i3);
                    System.arraycopy(cArr4, 0, cArr2, i3 - i5, i5);
                    System.arraycopy(cArr4, i5, cArr2, 0, i3 - i5);
                }
                // Reverses the chars when z is true, so index 0 takes the last char.
                if (z) {
                    char[] cArr5 = new char[i3];
                    ByteCipher.index = 0;
                    while (ByteCipher.index < i3) {
                        cArr5[ByteCipher.index] = cArr2[(i3 - ByteCipher.index) - 1];
                        ByteCipher.index++;
                    }
                    cArr2 = cArr5;
                }
                // Subtracts the shift from every char; when the shift is zero or less this step is
                // skipped.
                if (i4 > 0) {
                    ByteCipher.index = 0;
                    while (ByteCipher.index < i3) {
                        cArr2[ByteCipher.index] = (char) (cArr2[ByteCipher.index] - iArr[2]);
                        ByteCipher.index++;
                    }
                }
                result = new String(cArr2);
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping; the cast to T is erased, so
     * no cast check happens, and the declared return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static void initDecodeTable() {
        // Leaves the table empty, so any decodeString call that copies a nonzero length from it
        // fails.
        decodeTable = new char[]{};
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
