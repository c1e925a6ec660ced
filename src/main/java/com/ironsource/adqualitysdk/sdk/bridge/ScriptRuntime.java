package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * The script runtime of one service config: its root scope, the handler chain whose callbacks it
 * runs, and what the scripts reach from it (functions, named objects, the session).
 */
public final class ScriptRuntime {
    /**
     * Ends of a callback's name for a message run at once, run later, and run after the config's
     * delay: hidden strings, blanked as the code's own literals are.
     */
    private static final String NOW = "";
    private static final String LATER = "";
    private static final String DELAYED = "";

    private final EventDispatcher dispatcher;
    private final CustomFunctions custom;
    private final MethodScanner scanner;
    private final CustomFunctions registry;
    private final Request scope = new Request();
    private final List<DelayedTask> pending = new ArrayList<>();
    /**
     * Volatile so that dispatch and scheduled tasks, which read it without the lock, see cancel at
     * once.
     */
    private volatile boolean cancelled;
    private ActivityLifecycleMonitor activities;
    private final List<WebViewTracker> webViews = new ArrayList<>();
    private JSONObject json = new JSONObject();
    /**
     * Copy-on-write so that addHandler during a dispatch leaves the running loop's list unchanged.
     */
    private final List<CallContext> handlers = new CopyOnWriteArrayList<>();

    public ScriptRuntime(EventDispatcher dispatcher, CustomFunctions custom, BridgeBase session,
                    MethodScanner scanner, CustomFunctions registry) {
        this.dispatcher = dispatcher;
        this.custom = custom;
        this.scanner = scanner;
        this.registry = registry;
    }

    /** The root scope: what every callback's scope sits in. */
    public Request getScope() {
        return scope;
    }

    /** The name its errors are reported under: its service config's key. */
    public String getTag() {
        return scanner.getName();
    }

    public String getName() {
        return getTag();
    }

    public MethodScanner getScanner() {
        return scanner;
    }

    /** The named object registered under name, or null. */
    public Invocable find(String name) {
        return registry.find(name);
    }

    /** The function libraries that a call by name looks in after the scope. */
    public Storage getFunctions() {
        return dispatcher.getStorage();
    }

    /** The last place a call by name looks in. */
    public CustomFunctions getCustom() {
        return custom;
    }

    /** A field of this runtime, as a script reads it from another: its root scope's binding, or null. */
    public Object getField(String name) {
        try {
            // Bindings are looked up under the encoded name. An unbound name, or any
            // RuntimeException from resolve, gives null.
            return scope.resolve(Encoder.encode(name));
        } catch (RuntimeException unbound) {
            return null;
        }
    }

    public Context getAndroidContext() {
        return dispatcher.getContext();
    }

    /** A script's handler (SdkFunctions.registerHandler): it gets each message the runtime dispatches. */
    public void addHandler(CallContext handler) {
        handlers.add(handler);
    }

    public AppInfo getAppInfo() {
        return new AppInfo(getAndroidContext());
    }

    public synchronized JSONObject getJsonObject() {
        return json;
    }

    public synchronized void setJsonObject(JSONObject value) {
        this.json = value;
    }

    public void sendEvent(String name, JSONObject payload) {
        SdkCore.getInstance().sendEvent(name, payload);
    }

    /** Runs the callback named method with the arguments; a cancelled runtime runs none. */
    public void dispatch(String method, List<Object> args) {
        // Handlers hear every message, even one with no callback in the config. The callback runs
        // after them.
        for (CallContext handler : cancelled ? new ArrayList<CallContext>() : handlers) {
            handler.onMessage(method, args);
        }
        // cancelled is read again here, so a cancel in between can let the handlers run while the
        // callback is skipped.
        ParsedFunction callback = cancelled ? null : scanner.findMethodInfo(method);
        if (callback != null) {
            callback.invoke(scope, this, args);
        }
    }

    /** Runs the tasks that wait to run later at once, before a call leaves the engine. */
    public void flush() {
        // takePending empties the list under the lock. The scheduled copy of a task flushed here
        // then finds take false and skips it, so each task runs once.
        for (DelayedTask task : takePending()) {
            task.run();
        }
    }

    /** From now on the activities coming back and going away run callbacks (RuntimeActivityCallback). */
    public synchronized void start() {
        // A second call does nothing, and a cancelled runtime never starts.
        if (activities == null && !cancelled) {
            activities = new ActivityLifecycleMonitor(new RuntimeActivityCallback(this, scanner.getAllNames()));
            startWebViews();
        }
    }

    /** Stops the runtime: no callback runs after this and the tasks that wait are dropped. */
    public void cancel() {
        // The flag is set first, so callbacks arriving during cancel already see it. Pending tasks
        // are dropped, not run.
        cancelled = true;
        takePending();
        synchronized (this) {
            if (activities != null) {
                activities.unregister();
            }
            // Done under the lock, because startWebViews fills webViews while start holds it.
            for (WebViewTracker tracker : webViews) {
                tracker.detachAll();
            }
        }
    }

    /** Each of the config's items tracks the web views that its extras name; their events run callbacks (RuntimeWebViewCallback). */
    private void startWebViews() {
        for (final AdQualityAd item : scanner.getAllFields()) {
            // Each item gets its own SafeRunnable, so one failing tracker is reported and the
            // others still start.
            new SafeRunnable() {
                @Override
                public void execute() {
                    WebViewTracker tracker = new WebViewTracker(item.getExtras(), null);
                    tracker.setCallback(new RuntimeWebViewCallback(ScriptRuntime.this, true));
                    webViews.add(tracker);
                }
            }.run();
        }
    }

    private synchronized List<DelayedTask> takePending() {
        List<DelayedTask> tasks = new ArrayList<>(pending);
        pending.clear();
        return tasks;
    }

    /** Takes the task out of the waiting ones; false when it already ran or was dropped. */
    private synchronized boolean take(DelayedTask task) {
        return pending.remove(task);
    }

    /** Whether the activity is one the runtime listens to: any, when the list names none. */
    static boolean isListenedActivity(Activity activity, List<String> names) {
        return ReflectionUtils.isAccepted(activity.getClass(), names);
    }

    /** Runs the message's callback for its timing: at once, later, or after the delay. */
    static void dispatchTimed(ScriptRuntime context, String name, boolean now, boolean delayed, List args) {
        // When both flags are set, now wins over delayed.
        context.dispatch(name + (now ? NOW : delayed ? DELAYED : LATER), args);
    }

    /** Runs the task later on the worker, or after the config's delay on the main thread. */
    static void scheduleTask(final ScriptRuntime context, final DelayedTask task, boolean delayed) {
        synchronized (context) {
            // The task is listed before it is queued, so flush or cancel can take it first. The
            // wrapper runs it only if take still finds it, so it runs at most once.
            context.pending.add(task);
        }
        Runnable once = new Runnable() {
            @Override
            public void run() {
                if (context.take(task)) {
                    task.run();
                }
            }
        };
        if (delayed) {
            MainExecutor.schedule(once, ConfigManager.getInstance().getDelay());
        } else {
            TaskRunner.enqueue(once);
        }
    }
}
