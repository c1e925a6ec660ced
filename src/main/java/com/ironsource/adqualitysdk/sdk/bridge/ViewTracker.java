/*
 * Lazily created singleton that keeps the list of video views last reported by VideoViews and
 * tells ViewAttachCallback listeners when a view appears or disappears. The Registration callback
 * is attached to the FrameDispatcher through a queued AddTask and recomputes the difference on
 * each onViewsChanged. Removing the last listener queues a RemoveTask to detach it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewTracker {

    private static ViewTracker instance;

    private List<View> trackedViews;
    private List<ViewAttachCallback> listeners;
    private List<View> previousViews;
    private Registration registration;

    private ViewTracker() {
        trackedViews = new ArrayList<>();
        listeners = new ArrayList<>();
        previousViews = new ArrayList<>();
        registration = new Registration() {
            @Override
            public final void onViewsChanged() {
                // Diff by elimination: previousViews starts as a copy of trackedViews and loses
                // every view still present, so what is left has gone; with tracked [A, B] and
                // current [B, C], C is added and notified, then A is removed and notified.
                List<View> currentViews = VideoViews.getViews();
                previousViews.clear();
                previousViews.addAll(trackedViews);
                for (int i = 0; i < currentViews.size(); i++) {
                    View v = currentViews.get(i);
                    previousViews.remove(v);

                    if (!trackedViews.contains(v)) {
                        trackedViews.add(v);
                        notifyViewAdded(v);
                    }
                }
                for (int i = 0; i < previousViews.size(); i++) {
                    View v = previousViews.get(i);
                    trackedViews.remove(v);
                    notifyViewRemoved(v);
                }
                previousViews.clear();
            }
        };
    }

    private synchronized void notifyViewAdded(final View v) {
        for (ViewAttachCallback listener : listeners) {
            listener.onViewAdded(v);
        }
    }

    private synchronized void notifyViewRemoved(final View v) {
        for (ViewAttachCallback listener : listeners) {
            listener.onViewRemoved(v);
        }
    }

    public static synchronized ViewTracker getInstance() {
        if (instance == null) {
            instance = new ViewTracker();
        }
        return instance;
    }

    public final void addListener(final ViewAttachCallback listener) {
        synchronized (this) {
            listeners.add(listener);
        }
        // Queues an AddTask on every call, not just the first, then replays the views already
        // tracked to this new listener only, so it starts in step with the others.
        TaskRunner.enqueue(new AddTask(FrameDispatcher.getInstance(), registration));

        TaskRunner.runNow(new SafeRunnable() {
            @Override
            public final void execute() {
                for (View view : trackedViews) {
                    listener.onViewAdded(view);
                }
            }
        });
    }

    public final void removeListener(final ViewAttachCallback listener) {
        synchronized (this) {
            listeners.remove(listener);
            if (listeners.size() == 0) {
                TaskRunner.enqueue(new RemoveTask(FrameDispatcher.getInstance(), registration));
            }
        }
    }
}
