package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tracker of views: hands each event of a tracked view on to its callback (setCallback; also called
 * updateView), with the tag of the view's session (getTagName; also called getSessionKey) in its params.
 */
public abstract class AbstractTracker {
    /**
     * Null until setCallback runs; events that arrive before then are dropped.
     */
    private CommandHandler callback;

    final void setCallback(CommandHandler callback) {
        this.callback = callback;
    }

    /** The tag of the session that the owner's events belong to; null for none. */
    protected abstract String getTagName(Object owner);

    /** Puts the session's tag in the params; gives the callback, null while none is set. */
    private CommandHandler tagged(JSONObject params, Object owner) {
        // The tag is looked up on every event, so a session that starts later is picked up by the
        // next event.
        String tag = getTagName(owner);
        if (tag != null) {
            try {
                // params is changed in place: the caller's object carries the tag afterwards.
                params.put(InfoKeys.SESSION_TAG, tag);
            } catch (JSONException ignored) {
            }
        }
        // Read after tagging, so params carry the tag even when no callback is set.
        return callback;
    }

    void onStart(JSONObject params, Object view, Object owner) {
        CommandHandler handler = tagged(params, owner);
        if (handler != null) {
            handler.onStart(params, view, owner);
        }
    }

    void onStop(JSONObject params, Object view, Object owner) {
        CommandHandler handler = tagged(params, owner);
        if (handler != null) {
            handler.onStop(params, view, owner);
        }
    }

    /** Runs as a SafeRunnable (TrackerStopTask): an error in the callback is reported, not thrown. */
    void onStop(JSONObject params, Object view, Object extra, Object owner) {
        CommandHandler handler = tagged(params, owner);
        if (handler != null) {
            // run() is called directly, so the task runs on the caller's thread, not on a queue.
            new TrackerStopTask(handler, params, view, extra, owner).run();
        }
    }

    void onPause(JSONObject params, Object view, Object owner) {
        CommandHandler handler = tagged(params, owner);
        if (handler != null) {
            handler.onPause(params, view, owner);
        }
    }

    void onPause(JSONObject params, Object view, Object extra, Object owner) {
        CommandHandler handler = tagged(params, owner);
        if (handler != null) {
            handler.onPause(params, view, extra, owner);
        }
    }

    void onResume(JSONObject params, Object view, Object owner) {
        CommandHandler handler = tagged(params, owner);
        if (handler != null) {
            handler.onResume(params, view, owner);
        }
    }

    void onFinish(JSONObject params, Object view, Object owner) {
        CommandHandler handler = tagged(params, owner);
        if (handler != null) {
            handler.onFinish(params, view, owner);
        }
    }

    void onFinish(JSONObject params, Object view, Object extra, Object owner) {
        CommandHandler handler = tagged(params, owner);
        if (handler != null) {
            handler.onFinish(params, view, extra, owner);
        }
    }
}
