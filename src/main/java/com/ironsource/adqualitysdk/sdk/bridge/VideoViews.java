package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.View;
import android.view.inspector.WindowInspector;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Reaches the app's windows, views and players: lists the window root views, and puts a wrapper in
 * front of a view's or player's listener (it reads the listener set now, wraps it and sets the wrapper
 * back, so the original still gets every call).
 */
final class VideoViews {
    private VideoViews() {
    }

    /** The root views of all the app's windows. */
    static List<View> getViews() {
        // WindowInspector exists only from API level 29.
        return WindowInspector.getGlobalWindowViews();
    }

    /** Wraps the view's touch listener unless a wrapper already stands in front of it. */
    static void attach(View view, TouchListenerWrapper.TouchCallback callback) {
        // The check keeps repeated attach calls from stacking wrapper on wrapper.
        if (!(getTouchListener(view) instanceof TouchListenerWrapper)) {
            setTouchHandler(view, callback);
        }
    }

    static void setTouchHandler(View view, TouchListenerWrapper.TouchCallback callback) {
        // The current listener is read before setting, because setOnTouchListener replaces it, and
        // the wrapper then forwards to it.
        view.setOnTouchListener(new TouchListenerWrapper(getTouchListener(view), callback));
    }

    static void setClickHandler(View view, SafeClickListener.ClickHandler handler) {
        view.setOnClickListener(new SafeClickListener(getClickListener(view), handler));
    }

    /** The player behind a VideoView (BroadcastFunctions hands it to scripts). */
    static MediaPlayer wrap(VideoView view) {
        return (MediaPlayer) readField(VideoView.class, view, "mMediaPlayer");
    }

    static View.OnTouchListener getTouchListener(View view) {
        return (View.OnTouchListener) readListenerInfo(view, "mOnTouchListener");
    }

    static View.OnClickListener getClickListener(View view) {
        return (View.OnClickListener) readListenerInfo(view, "mOnClickListener");
    }

    static void setPreparedListener(MediaPlayer player, PreparedListenerWrapper.PreparedHandler handler) {
        // Reading the old listener first lets the wrapper pass every call on to it.
        player.setOnPreparedListener(new PreparedListenerWrapper(
                (MediaPlayer.OnPreparedListener) readField(MediaPlayer.class, player, "mOnPreparedListener"), handler));
    }

    static void setInfoListener(MediaPlayer player, InfoListenerWrapper.InfoHandler handler) {
        player.setOnInfoListener(new InfoListenerWrapper(
                (MediaPlayer.OnInfoListener) readField(MediaPlayer.class, player, "mOnInfoListener"), handler));
    }

    static void setSeekListener(MediaPlayer player, SeekCompleteListenerWrapper.SeekHandler handler) {
        player.setOnSeekCompleteListener(new SeekCompleteListenerWrapper(
                (MediaPlayer.OnSeekCompleteListener) readField(MediaPlayer.class, player, "mOnSeekCompleteListener"), handler));
    }

    static void setCompletionListener(MediaPlayer player, CompletionListenerWrapper.CompletionCallback callback) {
        player.setOnCompletionListener(new CompletionListenerWrapper(
                (MediaPlayer.OnCompletionListener) readField(MediaPlayer.class, player, "mOnCompletionListener"), callback));
    }

    // A view keeps its listeners in its ListenerInfo, made when the first one is set
    private static Object readListenerInfo(View view, String name) {
        // A view that never had a listener set has no ListenerInfo, and null then means no
        // listener.
        Object info = readField(View.class, view, "mListenerInfo");
        return info == null ? null : readField(info.getClass(), info, name);
    }

    /**
     * getDeclaredField searches only owner itself, not its superclasses, so owner must declare the
     * field.
     */
    private static Object readField(Class<?> owner, Object target, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            // A reflection failure surfaces as an unchecked IllegalStateException that keeps the
            // cause.
            throw new IllegalStateException(e);
        }
    }
}
