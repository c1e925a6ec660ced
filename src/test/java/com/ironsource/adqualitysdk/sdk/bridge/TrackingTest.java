/*
 * Drives the SDK's view tracking under Robolectric: the touch overlay put on an activity, reports
 * of window views added and removed, wrapping of click and prepared listeners, the frame loop
 * across pause and resume, and foreground and background detection. Before each test the
 * choreographer is paused and five singletons are cleared, so frames only come when a test moves
 * the main looper's clock, mostly through frames(). A custom MediaPlayer shadow also stores the
 * prepared listener in the real player's field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The config installs the shadow declared at the end of this class for every MediaPlayer in these
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrackingTest.ShadowPlayerKeepingListener.class)
public class TrackingTest {
    /**
     * The id the tests look up to find the overlay; findViewById giving null means it is no longer
     * attached.
     */
    static final int OVERLAY_ID = 160766228;
    final List<String> heard = new ArrayList<>();

    @Before
    public void resetSingletons() throws Exception {
        // frames come as the clock moves: an unpaused Robolectric choreographer runs a per-frame loop without end
        ShadowChoreographer.setPaused(true);
        // Each of these classes keeps its singleton in a static field named instance; nulling them
        // all means trackers and listeners registered in one test cannot fire in the next.
        for (Class<?> c : new Class<?>[]{SdkCore.class, SessionManager.class, ViewTracker.class,
                FrameDispatcher.class, ActivityTracker.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /**
     * Starts the core with no listeners, INFO logging, the log flag off and no device id; tests
     * that need the overlay or the frame loop call this first.
     */
    private static SdkCore start() {
        SdkCore core = SdkCore.getInstance();
        core.initialize(RuntimeEnvironment.getApplication(), "key", null, null, ISAdQualityLogLevel.INFO,
                false, "user", ISAdQualityDeviceIdType.NONE);
        return core;
    }

    /** Runs frames (and lets the background worker run) until the condition holds or time runs out. */
    private static boolean frames(BooleanSupplier until) throws InterruptedException {
        for (int i = 0; i < 100 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        // Checked again after the loop, so the result says whether the condition holds, not merely
        // that the rounds ran out.
        return until.getAsBoolean();
    }

    @Test
    public void overlayRecordsTouchesAndComesOffWhenDisabled() throws Exception {
        SdkCore core = start();
        // setup takes the activity through create, start and resume, so it has a window and decor
        // view to dispatch touches to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout group = new FrameLayout(activity);
        group.addView(new Button(activity));
        activity.setContentView(group);

        // Waits first for the overlay to be attached, then for it to be laid out with a non-zero
        // width, before any touch is sent.
        assertTrue(frames(() -> activity.findViewById(OVERLAY_ID) != null));
        View overlay = activity.findViewById(OVERLAY_ID);
        assertTrue(overlay instanceof TouchOverlayView);
        assertTrue(frames(() -> overlay.getWidth() > 0));

        long down = SystemClock.uptimeMillis();
        // A down event at x 30, y 40, with downTime down and eventTime down + 7; the assertions
        // read these back as width 30, height 40, start down and end down + 7.
        MotionEvent touch = MotionEvent.obtain(down, down + 7, MotionEvent.ACTION_DOWN, 30, 40, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(touch);
        // Idles the looper so that any handling posted for the touch finishes before the session
        // state is read.
        shadowOf(Looper.getMainLooper()).idle();
        TimeSample state = SessionManager.getInstance().getState();
        assertEquals(30, state.getWidth());
        assertEquals(40, state.getHeight());
        assertEquals(down, state.getStartTime());
        assertEquals(down + 7, state.getEndTime());

        // After the failure a new window is added, and the test waits until the overlay is gone
        // from the activity and has no parent.
        SdkCore.onInitFailed(core, null, "off");
        activity.getWindowManager().addView(new FrameLayout(activity), new WindowManager.LayoutParams());
        assertTrue(frames(() -> activity.findViewById(OVERLAY_ID) == null));
        assertNull(overlay.getParent());
    }

    @Test
    public void viewTrackerReportsWindowViewsAddedAndRemoved() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener reports views by their tag; "popup" belongs to the FrameLayout added
        // straight through the WindowManager, not through setContentView.
        ViewTracker.getInstance().addListener(new ViewAttachCallback() {
            @Override
            public void onViewAdded(View view) {
                heard.add("added " + view.getTag());
            }

            @Override
            public void onViewRemoved(View view) {
                heard.add("removed " + view.getTag());
            }
        });
        FrameLayout window = new FrameLayout(activity);
        window.setTag("popup");
        activity.getWindowManager().addView(window, new WindowManager.LayoutParams());
        // Both reports are awaited with frames() instead of being asserted at once.
        assertTrue(frames(() -> heard.contains("added popup")));
        activity.getWindowManager().removeView(window);
        assertTrue(frames(() -> heard.contains("removed popup")));
    }

    @Test
    public void wrappedListenersStillReachTheOriginal() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button button = new Button(activity);
        button.setOnClickListener(v -> heard.add("app click"));
        // Wraps the button's existing listener; the expected order has the SDK handler run before
        // the app's, and the app's still runs.
        VideoViews.setClickHandler(button, (wrapper, v) -> heard.add("sdk click"));
        button.performClick();

        MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(p -> heard.add("app prepared"));
        // invokePreparedListener calls the listener in place after this wrap; the expected order
        // again puts the SDK's call before the app's.
        VideoViews.setPreparedListener(player, (wrapper, p) -> heard.add("sdk prepared"));
        ((ShadowMediaPlayer) shadowOf(player)).invokePreparedListener();

        assertEquals(List.of("sdk click", "app click", "sdk prepared", "app prepared"), heard);
    }

    @Test
    public void frameLoopStopsOnPauseAndResumes() throws Exception {
        start();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        int[] frames = new int[1];
        // The callback counts frames; a count above two shows the loop repeats rather than firing
        // once.
        FrameDispatcher.getInstance().register(() -> frames[0]++);
        assertTrue(frames(() -> frames[0] > 2));

        controller.pause();
        // The first 50 ms lets any frame already due land before the count is sampled; the
        // following 300 ms must add none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        int paused = frames[0];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(paused, frames[0]);

        controller.resume();
        // After resume the count must rise at least three past the paused value.
        assertTrue(frames(() -> frames[0] > paused + 2));
    }

    @Test
    public void monitorHearsTheAppGoToTheBackgroundAndComeBack() {
        start();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // After setup has resumed the activity, ActivityTracker reports it as the current one.
        assertSame(controller.get(), ActivityTracker.getInstance().getCurrentActivity());
        // The monitor is built while the activity is already in front, so the first event it
        // reports is the move to the background.
        new ActivityLifecycleMonitor(new ActivityCallback() {
            @Override
            public void onForeground(Activity activity) {
                heard.add("foreground");
            }

            @Override
            public void onBackground(Activity activity) {
                heard.add("background");
            }
        });
        controller.pause().stop();
        // 600 ms of looper time pass while the activity is stopped; the list must then hold
        // exactly one background report followed by one foreground report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        controller.start().resume();
        assertEquals(List.of("background", "foreground"), heard);
    }

    /** A player that, as on a device, keeps the listener it is given in its own field. */
    @Implements(MediaPlayer.class)
    public static class ShadowPlayerKeepingListener extends ShadowMediaPlayer {
        /**
         * The real MediaPlayer behind this shadow, the target of the direct call below.
         */
        @RealObject
        MediaPlayer real;

        @Implementation
        @Override
        protected void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
            // super keeps the shadow's own record, which invokePreparedListener calls; the
            // reflector call then runs the real setter, so the player's field holds the same
            // listener.
            super.setOnPreparedListener(listener);
            reflector(PlayerSetter.class, real).setOnPreparedListener(listener);
        }
    }

    @ForType(MediaPlayer.class)
    interface PlayerSetter {
        @Direct
        void setOnPreparedListener(MediaPlayer.OnPreparedListener listener);
    }
}
