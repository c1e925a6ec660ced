/*
 * Holds one process-wide instance that copies touch events from app screens and hands them to a
 * main-thread task. register() subscribes to view-hierarchy additions. For each added ViewGroup,
 * it either inserts an invisible touch-intercepting overlay (primary activities) or attaches a
 * touch callback to every view in the tree (secondary activities). A layout-change listener reruns
 * the same check after each layout. removeOverlays() detaches the tracked overlays and
 * unsubscribes. The current TimeSample, the listener and the overlay map are read and written
 * under the instance monitor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public final class SessionManager {

    private static boolean flagCharsMode = true;
    static int opCounter = 1;
    static int opCounterAlt = 0;
    private static boolean flagBytesMode = true;
    private static SessionManager instance = null;
    private static char[] decodeTable = {};
    private static int decodeShift = 99;
    /**
     * Starts as a sample with all four fields set to -1 until setState replaces it.
     */
    private TimeSample state;
    private ViewAttachCallback viewHierarchyListener;
    /**
     * Weak keys let an overlay's entry disappear once nothing else holds the overlay, so this map
     * only tracks overlays for removeOverlays.
     */
    private Map<RelativeLayout, Object> viewOverlays = new WeakHashMap<>();

    private SessionManager() {
        this.state = new TimeSample(-1, -1, -1L, -1L);
    }

    public static synchronized SessionManager getInstance() {
        int i = opCounterAlt + 103;
        opCounter = i % 128;
        if (i % 2 == 0) {
            int j = 56 / 0;
        }
        // Lazily creates the single instance; the method is synchronized, so concurrent first
        // calls share one object.
        if (instance == null) {
            instance = new SessionManager();
        }
        SessionManager sessionManager = instance;
        int i2 = opCounter + 25;
        opCounterAlt = i2 % 128;
        if (i2 % 2 == 0) {
            return sessionManager;
        }
        throw null;
    }

    final void dispatchTouch(MotionEvent motionEvent) {
        try {
            // MotionEvent.obtain makes a new event with the same data, so the posted task works on
            // its own copy rather than on the caller's event, which the framework may reuse after
            // dispatch.
            MotionEvent copy = MotionEvent.obtain(motionEvent);
            MainExecutor.post(new TouchDispatchTask(this, copy));
        } catch (Throwable th) {
            // Any failure while copying or posting is reported and the touch is dropped; nothing
            // is thrown back to the view that delivered it.
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(decodeString((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 128, null, null, "").intern(), decodeString(127 + Color.alpha(0), null, null, "").intern(), th, false);
            return;
        }
        int i = opCounter + 7;
        opCounterAlt = i % 128;
    }

    synchronized void setState(TimeSample sessionInfo) {
        int base = opCounterAlt;
        int i = base + 99;
        opCounter = i % 128;
        // Replaces the sample as a whole under the monitor, so getState never sees a half-updated
        // value.
        this.state = sessionInfo;
        int i2 = base + 7;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int j = 68 / 0;
        }
    }

    public final synchronized TimeSample getState() {
        int i = opCounterAlt + 29;
        int counter = i % 128;
        opCounter = counter;
        TimeSample sessionInfo = this.state;
        int i2 = counter + 51;
        opCounterAlt = i2 % 128;
        if (i2 % 2 != 0) {
            int j = 41 / 0;
        }
        return sessionInfo;
    }

    public final synchronized void register() {
        int i = opCounterAlt + 125;
        opCounter = i % 128;
        int i2 = i % 2;
        // Creating the listener only when none exists makes repeated register() calls harmless;
        // removeOverlays resets it to null so a later register() subscribes again.
        if (this.viewHierarchyListener == null) {
            this.viewHierarchyListener = new ViewAttachCallback() {
                @Override
                public final void onViewRemoved(View view) {
                }

                @Override
                public final void onViewAdded(View view) {
                    // When the SDK reports it is disabled, any added view triggers a full teardown
                    // instead of new tracking.
                    if (SdkCore.getInstance().isDisabled()) {
                        removeOverlays();
                        return;
                    }
                    // Views that are not ViewGroups are ignored, since overlays and recursive
                    // listeners need a container.
                    if (view instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) view;
                        if (viewGroup.getContext() instanceof Activity) {
                            // Narrows the added view to the part of its tree that holds the
                            // activity's content view, so the overlay or listeners land next to
                            // the app's content.
                            viewGroup = findAncestor(viewGroup, ((Activity) viewGroup.getContext()).findViewById(android.R.id.content));
                        }
                        ensureOverlay(viewGroup, createLayoutListener(viewGroup));
                    }
                }
            };
            ViewTracker.getInstance().addListener(this.viewHierarchyListener);
            int i3 = opCounterAlt + 51;
            opCounter = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    public final synchronized void removeOverlays() {
        if (this.viewHierarchyListener != null) {
            int i = opCounter + 55;
            opCounterAlt = i % 128;
            // Each overlay is removed from whatever ViewGroup currently holds it; overlays without
            // a ViewGroup parent are only dropped from the map.
            for (RelativeLayout relativeLayout : this.viewOverlays.keySet()) {
                ViewParent parent = relativeLayout.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(relativeLayout);
                }
            }
            this.viewOverlays.clear();
            // The map is cleared first, then the listener is unsubscribed and nulled, so no
            // further additions are handled.
            ViewTracker.getInstance().removeListener(this.viewHierarchyListener);
            this.viewHierarchyListener = null;
            int i2 = opCounter + 15;
            opCounterAlt = i2 % 128;
        }
    }

    private void ensureOverlay(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        int i = opCounter + 65;
        opCounterAlt = i % 128;
        if (i % 2 != 0) {
            int j = 6 / 0;
        }
        // A null group, for example from a failed narrowing step, is skipped silently.
        if (viewGroup == null) {
            return;
        }
        // Groups whose children are all TextViews get nothing; every other group goes on to the
        // activity checks.
        if (!hasOnlyTextChildren(viewGroup)) {
            Activity activity = ViewUtils.getActivity(viewGroup);
            // Primary and secondary activities get different treatment; an activity that is
            // neither gets nothing.
            if (ActivityChecker.getInstance().isPrimary(activity)) {
                int i2 = opCounter + 83;
                opCounterAlt = i2 % 128;
                // 160766228 is the id given to the touch overlay
                if (viewGroup.findViewById(160766228) == null) {
                    addOverlay(viewGroup, onLayoutChangeListener);
                    return;
                }
                return;
            }
            if (!ActivityChecker.getInstance().isSecondary(activity)) {
                return;
            }
            int i2 = opCounterAlt + 59;
            opCounter = i2 % 128;
            if (i2 % 2 == 0) {
                attachListeners(viewGroup, onLayoutChangeListener);
                int j = 32 / 0;
                return;
            }
            attachListeners(viewGroup, onLayoutChangeListener);
        }
    }

    /**
     * Returns true only for a group with at least one child where every child is a TextView. For
     * example, two TextViews give true, while an empty group or one with an ImageView gives false.
     */
    private static boolean hasOnlyTextChildren(ViewGroup viewGroup) {
        int i = opCounterAlt + 55;
        opCounter = i % 128;
        try {
            if (viewGroup.getChildCount() == 0) {
                return false;
            }
            int i2 = opCounterAlt + 13;
            opCounter = i2 % 128;
            for (int i3 = 0; i3 < viewGroup.getChildCount(); i3++) {
                if (!(viewGroup.getChildAt(i3) instanceof TextView)) {
                    return false;
                }
            }
        } catch (Throwable th) {
            Logger.logErrorQuiet(decodeString(126 - MotionEvent.axisFromString(""), null, null, "").intern(), decodeString(127 + (ViewConfiguration.getScrollDefaultDelay() >> 16), null, null, "").intern(), th);
            return false;
        }
        int i4 = opCounterAlt + 77;
        opCounter = i4 % 128;
        return true;
    }

    private void addOverlay(ViewGroup viewGroup, View.OnLayoutChangeListener onLayoutChangeListener) {
        // The overlay keeps a reference to this manager so each intercepted touch goes to
        // dispatchTouch.
        TouchOverlayView touchOverlayView = new TouchOverlayView(this, viewGroup.getContext());
        // Zero alpha keeps the overlay from drawing anything visible while it still receives
        // touches.
        touchOverlayView.setAlpha(0.0f);
        synchronized (this) {
            // Registered before posting, so removeOverlays can find the overlay even before the
            // main thread has inserted it.
            this.viewOverlays.put(touchOverlayView, new Object());
        }
        // The id is set before the overlay is handed off, so later findViewById checks on the tree
        // can find it once it is inserted.
        touchOverlayView.setId(160766228);
        // Insertion into the tree and the layout listener are handled by OverlayRunnable on the
        // main looper, because views may only be changed on the UI thread.
        new Handler(Looper.getMainLooper()).post(new OverlayRunnable(viewGroup, touchOverlayView, onLayoutChangeListener));
    }

    // Walks up from the start view towards the given root and returns the root's child that holds it
    private static ViewGroup findAncestor(ViewGroup root, ViewGroup start) {
        if (start == null) {
            // With no start view there is nothing to walk, so the root itself is used.
            return root;
        }
        ViewGroup previous = start;
        ViewGroup current = start;
        while (current != null) {
            ViewParent parent = current.getParent();
            if (parent == root) {
                int i = opCounterAlt + 85;
                opCounter = i % 128;
                return current;
            }
            // Stops when the next parent is not a ViewGroup, which is the top of the window's
            // tree.
            if (!(parent instanceof ViewGroup)) {
                break;
            }
            int base = opCounterAlt;
            int i2 = base + 121;
            opCounter = i2 % 128;
            int i3 = base + 117;
            opCounter = i3 % 128;
            previous = current;
            current = (ViewGroup) parent;
        }
        // Reached when the walk never meets root; the highest ViewGroup seen on the way up is
        // returned instead of a child of root.
        return current;
    }

    private void attachListeners(final ViewGroup viewGroup, final View.OnLayoutChangeListener onLayoutChangeListener) {
        final SessionManager sessionManager = this;
        // One callback instance is shared by the whole tree, and every touch it gets is copied and
        // dispatched through dispatchTouch.
        final TouchListenerWrapper.TouchCallback touchCallback = new TouchListenerWrapper.TouchCallback() {
            @Override
            public final boolean handleTouch(TouchListenerWrapper touchListenerWrapper, View view, MotionEvent motionEvent) {
                sessionManager.dispatchTouch(motionEvent);
                return true;
            }
        };
        // The walk runs on the main looper. Each nested ViewGroup is handled by a recursive call
        // that posts its own task, so deep trees are covered over several main-thread turns.
        new Handler(Looper.getMainLooper()).post(new BaseTask() {
            @Override
            public final void execute() {
                setTouchListener(viewGroup, touchCallback);
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View child = viewGroup.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        sessionManager.attachListeners((ViewGroup) child, onLayoutChangeListener);
                    } else {
                        setTouchListener(child, touchCallback);
                    }
                }
                // Removing the listener before adding it leaves exactly one registration, even
                // when attachListeners runs many times for the same group.
                viewGroup.removeOnLayoutChangeListener(onLayoutChangeListener);
                viewGroup.addOnLayoutChangeListener(onLayoutChangeListener);
            }
        });
        int i = opCounter + 39;
        opCounterAlt = i % 128;
    }

    private View.OnLayoutChangeListener createLayoutListener(final ViewGroup viewGroup) {
        final SessionManager sessionManager = this;
        View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
            private static int offset = 81;
            private static int opCounter = 1;
            private static int opCounterAlt = 0;

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int i9 = opCounterAlt + 69;
                opCounter = i9 % 128;
                // While the SDK is disabled, layout changes are ignored.
                if (!SdkCore.getInstance().isDisabled()) {
                    int i10 = opCounterAlt + 93;
                    opCounter = i10 % 128;
                    try {
                        if (i10 % 2 == 0) {
                            // Passes this same listener on, so ensureOverlay and attachListeners
                            // re-register the existing instance instead of creating new ones.
                            sessionManager.ensureOverlay(viewGroup, this);
                            int j = 92 / 0;
                        } else {
                            sessionManager.ensureOverlay(viewGroup, this);
                        }
                    } catch (Throwable th) {
                        ErrorReporter.report(decryptString("", View.MeasureSpec.getMode(0) + 16, 26 - (ViewConfiguration.getKeyRepeatDelay() >> 16), true, 182 - TextUtils.lastIndexOf("", '0', 0)).intern(), decryptString("", KeyEvent.getDeadChar(0, 0) + 7, 23 + (ViewConfiguration.getLongPressTimeout() >> 16), true, 177 - TextUtils.indexOf("", '0', 0)).intern(), th, false);
                        return;
                    }
                    int i11 = opCounterAlt + 3;
                    opCounter = i11 % 128;
                }
            }

            // Builds i2 chars from str: each is shifted by i3 minus offset, then rotated left by i
            // positions when i is positive, then reversed when z is true. For example, the three
            // shifted chars a, b, c become b, c, a after rotating by 1, and a, c, b after
            // reversing.
            private static String decryptString(String str, int i, int i2, boolean z, int i3) {
                char[] charArray = str != null ? str.toCharArray() : null;
                // The shared index and rotation fields of DecodeState are static, so the lock
                // keeps concurrent calls from overwriting each other's loop state.
                synchronized (DecodeState.lock) {
                    char[] cArr = new char[i2];
                    DecodeState.index = 0;
                    while (DecodeState.index < i2) {
                        DecodeState.value = charArray[DecodeState.index];
                        cArr[DecodeState.index] = (char) (DecodeState.value + i3);
                        cArr[DecodeState.index] = (char) (cArr[DecodeState.index] - offset);
                        DecodeState.index++;
                    }
                    if (i > 0) {
                        DecodeState.rotate = i;
                        char[] cArr2 = new char[i2];
                        System.arraycopy(cArr, 0, cArr2, 0, i2);
                        System.arraycopy(cArr2, 0, cArr, i2 - DecodeState.rotate, DecodeState.rotate);
                        System.arraycopy(cArr2, DecodeState.rotate, cArr, 0, i2 - DecodeState.rotate);
                    }
                    if (z) {
                        char[] cArr3 = new char[i2];
                        DecodeState.index = 0;
                        while (DecodeState.index < i2) {
                            cArr3[DecodeState.index] = cArr[(i2 - DecodeState.index) - 1];
                            DecodeState.index++;
                        }
                        cArr = cArr3;
                    }
                    return new String(cArr);
                }
            }
        };
        int i = opCounter + 1;
        opCounterAlt = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return listener;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    private static void setTouchListener(View view, TouchListenerWrapper.TouchCallback touchCallback) {
        int i = opCounterAlt + 9;
        opCounter = i % 128;
        // All per-view touch wiring is delegated to VideoViews.attach with the shared callback.
        VideoViews.attach(view, touchCallback);
        if (i % 2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string through the lookup table
    private static String decodeString(int i, String str, int[] iArr, String str2) {
        String str3;
        try {
            // Picks one source in a fixed order: the bytes of str2 when flagBytesMode is set, else
            // the chars of str when flagCharsMode is set, else iArr.
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] cArr = str != null ? str.toCharArray() : null;
            // The shared index and length fields of ReverseTableDecodeState are static, so all
            // three loops run under one lock.
            synchronized (ReverseTableDecodeState.lock) {
                char[] cArr2 = decodeTable;
                int i2 = decodeShift;
                if (flagBytesMode) {
                    char[] cArr3 = new char[ReverseTableDecodeState.length = bytes.length];
                    ReverseTableDecodeState.index = 0;
                    while (ReverseTableDecodeState.index < ReverseTableDecodeState.length) {
                        // Reads the source from last to first, so the output comes out reversed.
                        // Each element plus i indexes decodeTable, and decodeShift is subtracted
                        // from the entry found.
                        cArr3[ReverseTableDecodeState.index] = (char) (cArr2[bytes[(ReverseTableDecodeState.length - 1) - ReverseTableDecodeState.index] + i] - i2);
                        ReverseTableDecodeState.index++;
                    }
                    return new String(cArr3);
                }
                if (flagCharsMode) {
                    char[] cArr3 = new char[ReverseTableDecodeState.length = cArr.length];
                    ReverseTableDecodeState.index = 0;
                    while (ReverseTableDecodeState.index < ReverseTableDecodeState.length) {
                        // Same reversed lookup, but i is subtracted from the char instead of
                        // added.
                        cArr3[ReverseTableDecodeState.index] = (char) (cArr2[cArr[(ReverseTableDecodeState.length - 1) - ReverseTableDecodeState.index] - i] - i2);
                        ReverseTableDecodeState.index++;
                    }
                    return new String(cArr3);
                }
                char[] cArr3 = new char[ReverseTableDecodeState.length = iArr.length];
                ReverseTableDecodeState.index = 0;
                while (ReverseTableDecodeState.index < ReverseTableDecodeState.length) {
                    cArr3[ReverseTableDecodeState.index] = (char) (cArr2[iArr[(ReverseTableDecodeState.length - 1) - ReverseTableDecodeState.index] - i] - i2);
                    ReverseTableDecodeState.index++;
                }
                str3 = new String(cArr3);
            }
            return str3;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
