/*
 * Wraps an EncryptedPreferences store with synchronous get, put and remove calls, plus
 * asynchronous variants that run on one shared background HandlerThread. Reads deliver their value
 * to a ResultListener on that thread, while the async writes finish by handing a ReadyListener
 * callback to MainExecutor. putAsync also records the write time under a companion key built by
 * buildKey. The static guard and sequence counters are shared by all instances and rewritten by
 * most methods as they run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.KeyEvent;

import java.util.HashMap;

public class Dispatcher {
    /**
     * Created lazily in getHandler and shared by every instance, so async work from all
     * Dispatchers runs in order on a single thread.
     */
    private static Handler handler;
    /**
     * Each counter is reassigned as (the other counter + a constant) % 128. Starting from guard =
     * 1 and sequence = 0, both always stay in 0..127. For example, put with sequence 0 sets guard
     * to 9.
     */
    private static int sequence;
    private static int guard;
    /**
     * All reads and writes go through this store, which is built from the constructor's context
     * and two strings.
     */
    private EncryptedPreferences store;
    private static long seed;

    static {
        Dispatcher.guard = 1;
        // seed is XORed into every character in decode, and only its low 16 bits survive the cast
        // to char.
        Dispatcher.seed = 7237944333117294539L;
    }

    public Dispatcher(final Context context, final String s, final String s2) {
        this.store = new EncryptedPreferences(context, s, s2);
    }

    /**
     * Derives the companion key under which putWithTimestamp stores the write time, by appending a
     * decoded suffix to the caller's key.
     */
    private static String buildKey(final String s) {
        final String s2 = s + decode("", 39079 - KeyEvent.keyCodeFromString("")).intern();
        final int guard = Dispatcher.guard;
        Dispatcher.sequence = (guard + 33) % 128;
        if ((guard + 33) % 2 != 0) {
            final int n2 = 56 / 0;
        }
        return s2;
    }

    // XOR-decodes an obfuscated string with a position-dependent key.
    private static String decode(String s, final int n) {
        final char[] c = (s != null) ? s.toCharArray() : ((char[])null);
        // The XorState fields are shared static scratch state, so this lock keeps concurrent
        // decodes from overwriting each other's key and index.
        synchronized (XorState.lock) {
            XorState.key = n;
            final char[] d = new char[c.length];
            XorState.index = 0;
            while (XorState.index < c.length) {
                // Each output char is the input char XOR index*key XOR seed, truncated to 16 bits,
                // so the result depends on the character's position.
                d[XorState.index] = (char)(int)(c[XorState.index] ^ XorState.index * XorState.key ^ Dispatcher.seed);
                ++XorState.index;
            }
            s = new String(d);
            return s;
        }
    }

    public static Handler getHandler() {
        // The class-level lock ensures that only one thread is created, even when several callers
        // arrive at the same time.
        synchronized (Dispatcher.class) {
            if (Dispatcher.handler == null) {
                final HandlerThread handlerThread = new HandlerThread(decode("", KeyEvent.getDeadChar(0, 0) + 21727).intern());
                // The thread must be started before getLooper, so that the Handler binds to a
                // running looper.
                handlerThread.start();
                Dispatcher.handler = new Handler(handlerThread.getLooper());
            }
            return Dispatcher.handler;
        }
    }

    /**
     * A null listener returns without posting anything. Otherwise onDone is wrapped in a
     * SafeRunnable and handed to MainExecutor.
     */
    private void notifyCallback(final ReadyListener readyListener) {
        final int sequence = Dispatcher.sequence;
        Dispatcher.guard = (sequence + 79) % 128;
        if ((sequence + 79) % 2 == 0) {
            final int n2 = 7 / 0;
            if (readyListener == null) {
                return;
            }
        }
        else if (readyListener == null) {
            return;
        }
        MainExecutor.post(new SafeRunnable() {
            @Override
            public final void execute() {
                readyListener.onDone();
            }
        });
        final int guard2 = Dispatcher.guard;
        Dispatcher.sequence = (guard2 + 19) % 128;
        final int n3 = (guard2 + 19) % 2;
    }

    /**
     * Static bridge that the anonymous runnables in the async puts use to reach the private
     * notifyCallback.
     */
    static void dispatchCallback(final Dispatcher dispatcher, final ReadyListener readyListener) {
        final int guard = Dispatcher.guard;
        Dispatcher.sequence = (guard + 75) % 128;
        final int n2 = (guard + 75) % 2;
        dispatcher.notifyCallback(readyListener);
        final int sequence = Dispatcher.sequence;
        Dispatcher.guard = (sequence + 37) % 128;
        if ((sequence + 37) % 2 == 0) {
            throw null;
        }
    }

    /**
     * The read runs later on the background thread, and the listener is invoked on that thread
     * rather than the caller's.
     */
    public final void fetchAsync(final String s, final ResultListener onResultListener) {
        final Dispatcher dispatcher = this;
        getHandler().post(new SafeRunnable() {
            @Override
            public final void execute() {
                onResultListener.onResult(dispatcher.get(s));
            }
        });
        final int sequence = Dispatcher.sequence;
        Dispatcher.guard = (sequence + 17) % 128;
        final int n2 = (sequence + 17) % 2;
    }

    public final String get(final String s) {
        final int guard = Dispatcher.guard;
        Dispatcher.sequence = (guard + 53) % 128;
        final int n2 = (guard + 53) % 2;
        final String string = this.store.getString(s);
        final int sequence = Dispatcher.sequence;
        Dispatcher.guard = (sequence + 55) % 128;
        final int n3 = (sequence + 55) % 2;
        return string;
    }

    public final int getInt(final String s) {
        final int guard = Dispatcher.guard;
        Dispatcher.sequence = (guard + 41) % 128;
        final int n2 = (guard + 41) % 2;
        final EncryptedPreferences store = this.store;
        if (n2 != 0) {
            store.getInt(s);
            ((Dispatcher)null).superHashCode();
            throw null;
        }
        return store.getInt(s);
    }

    /**
     * The caller's n is passed unchanged to the store's getMap.
     */
    public final HashMap<String, String> getMap(final String s, final int n) {
        final int guard = Dispatcher.guard;
        Dispatcher.sequence = (guard + 27) % 128;
        final int n3 = (guard + 27) % 2;
        final HashMap<String, String> map = this.store.getMap(s, n);
        final int guard2 = Dispatcher.guard;
        Dispatcher.sequence = (guard2 + 59) % 128;
        final int n4 = (guard2 + 59) % 2;
        return map;
    }

    public final void put(final String s, final String s2) {
        final int sequence = Dispatcher.sequence;
        Dispatcher.guard = (sequence + 9) % 128;
        final int n2 = (sequence + 9) % 2;
        this.store.putString(s, s2);
        final int guard = Dispatcher.guard;
        Dispatcher.sequence = (guard + 51) % 128;
        if ((guard + 51) % 2 != 0) {
            final int n3 = 13 / 0;
        }
    }

    /**
     * The listener is notified only after putWithTimestamp has written both the value and its
     * timestamp.
     */
    public final void putAsync(final String s, final String s2, final ReadyListener readyListener) {
        final Dispatcher dispatcher = this;
        getHandler().post(new SafeRunnable() {
            @Override
            public final void execute() {
                dispatcher.putWithTimestamp(s, s2);
                Dispatcher.dispatchCallback(dispatcher, readyListener);
            }
        });
        final int n2 = Dispatcher.guard + 3;
        Dispatcher.sequence = n2 % 128;
        if (n2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Same as putAsync, but it uses a plain put, so no timestamp entry is written.
     */
    public final void putAsyncDeferred(final String s, final String s2, final ReadyListener readyListener) {
        final Dispatcher dispatcher = this;
        getHandler().post(new SafeRunnable() {
            @Override
            public final void execute() {
                dispatcher.put(s, s2);
                Dispatcher.dispatchCallback(dispatcher, readyListener);
            }
        });
        final int n2 = Dispatcher.guard + 53;
        Dispatcher.sequence = n2 % 128;
        final int n3 = n2 % 2;
    }

    /**
     * Writes the value first and then TimeTracker.now() as a decimal string under buildKey(key). A
     * reader that sees the timestamp can therefore expect the value to be stored already.
     */
    public final void putWithTimestamp(String key, final String s) {
        final int sequence = Dispatcher.sequence;
        Dispatcher.guard = (sequence + 111) % 128;
        final int n2 = (sequence + 111) % 2;
        this.put(key, s);
        key = buildKey(key);
        final String value = Long.toString(TimeTracker.now());
        this.put(key, value);
        final int guard2 = Dispatcher.guard;
        Dispatcher.sequence = (guard2 + 113) % 128;
        final int n3 = (guard2 + 113) % 2;
    }

    /**
     * Deletes only key s. A timestamp that putWithTimestamp stored under buildKey(s) remains in
     * the store.
     */
    public final void remove(final String s) {
        final int sequence = Dispatcher.sequence;
        Dispatcher.guard = (sequence + 55) % 128;
        final int n2 = (sequence + 55) % 2;
        this.store.remove(s);
        final int guard = Dispatcher.guard;
        Dispatcher.sequence = (guard + 107) % 128;
        final int n3 = (guard + 107) % 2;
    }

    public interface ResultListener
    {
        void onResult(String p0);
    }

    public interface ReadyListener
    {
        void onDone();
    }

    /**
     * Returns Object's hash code, bypassing any override in a subclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
