/*
 * Resolves ad descriptors to cached strings and schedules fetches for them, gated by
 * ConfigManager. resolve either queues a processRequest call until ConfigManager reports ready, or
 * runs it at once when ConfigManager is blocked. Either way, it returns whatever the Dispatcher
 * already holds for the descriptor's key. processRequest builds the fetch path from the app key, a
 * decoded separator and the descriptor path. When the config is ready, it posts a ResolveTask,
 * unless the config is disabled and a cached value exists. ResolveListener reruns processRequest
 * after a network change.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class AdLoader {
    /**
     * Guarded by this loader's monitor. resolve fills it and the ready callback drains it.
     */
    private List<Runnable> pendingTasks = new ArrayList();
    /**
     * Its get(key) supplies the value that resolve returns and that decides the early return in
     * processRequest.
     */
    Dispatcher fetcher;
    AdController controller;
    /**
     * Becomes the first part of every fetch path built in processRequest.
     */
    private String appKey;
    static int stateIndex;
    static int loaderCount;
    /**
     * Slices of this table are what decodeString turns into strings.
     */
    private static char[] charTable;
    static String defaultKey;

    static {
        stateIndex = 0;
        loaderCount = 1;
        // Must run before the decodeString call on the next line, which reads charTable.
        initTable();
        defaultKey = decodeString("", false, new int[]{}).intern();
        int i = loaderCount + 17;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public AdLoader(Context context, AdController adController, String appKey) {
        this.fetcher = new Dispatcher(context, decodeString("", false, new int[]{}).intern(), decodeString("", true, new int[]{}).intern());
        this.controller = adController;
        this.appKey = appKey;
        // Runs the queued tasks once ConfigManager signals it is ready.
        ConfigManager.getInstance().runWhenReady(new Callback() {
            @Override
            public final void onReady() {
                List<Runnable> tasks;
                synchronized (AdLoader.this) {
                    // Copies and clears the queue under the lock, then runs the tasks outside it.
                    // A resolve call made meanwhile is not blocked, and its task is not lost by
                    // clearing.
                    tasks = new ArrayList<>(AdLoader.this.pendingTasks);
                    AdLoader.this.pendingTasks.clear();
                }
                for (Runnable task : tasks) {
                    task.run();
                }
            }
        });
    }

    /**
     * Synchronized so the key is read under the same monitor that guards pendingTasks.
     */
    private synchronized String getAppKey() {
        String key;
        int i2 = loaderCount;
        int i3 = i2 + 125;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            key = this.appKey;
            int i4 = 7 / 0;
        } else {
            key = this.appKey;
        }
        int i5 = i2 + 41;
        stateIndex = i5 % 128;
        if (i5 % 2 == 0) {
            return key;
        }
        throw null;
    }

    // Rebuilds a string from a slice of the char table, optionally unmasking, rotating, reversing and shifting it.
    private static String decodeString(String s, boolean reverse, int[] params) {
        try {
            // The bytes of s act as one flag per output char. A null s skips the unmasking step
            // entirely.
            byte[] bytes = s != null ? s.getBytes("") : null;
            String result;
            synchronized (ByteCipher.lock) {
                // params needs at least four entries: offset, length, shift and rotation. offset +
                // length must fit inside charTable, or arraycopy throws.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    char[] unmasked = new char[length];
                    ByteCipher.index = 0;
                    char previous = '\0';
                    while (ByteCipher.index < length) {
                        if (bytes[ByteCipher.index] == 1) {
                            // Each char is doubled, plus one when its flag byte is 1, minus the
                            // previous decoded char. For example, char 5 with flag 1 after a
                            // decoded 3 gives 10 + 1 - 3 = 8.
                            unmasked[ByteCipher.index] = (char) ((chars[ByteCipher.index] << 1) + 1 - previous);
                        } else {
                            unmasked[ByteCipher.index] = (char) ((chars[ByteCipher.index] << 1) - previous);
                        }
                        previous = unmasked[ByteCipher.index];
                        ByteCipher.index++;
                    }
                    chars = unmasked;
                }
                // Rotates left by rotation places. For example, with length 5 and rotation 2,
                // "abcde" becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ByteCipher.index = 0;
                    while (ByteCipher.index < length) {
                        reversed[ByteCipher.index] = chars[length - ByteCipher.index - 1];
                        ByteCipher.index++;
                    }
                    chars = reversed;
                }
                // Subtracts shift from every char, so 'd' with shift 3 becomes 'a'.
                if (shift > 0) {
                    ByteCipher.index = 0;
                    while (ByteCipher.index < length) {
                        chars[ByteCipher.index] = (char) (chars[ByteCipher.index] - params[2]);
                        ByteCipher.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initTable() {
        charTable = new char[]{};
    }

    /**
     * Called from the queued tasks, from resolve when blocked, and from ResolveListener. It posts
     * at most one ResolveTask per call.
     */
    final void processRequest(Descriptor descriptor, AdCallback adCallback) {
        String path = descriptor.getPath();
        String toFetch = new StringBuilder().append(getAppKey()).append(decodeString("", true, new int[]{}).intern()).append(path).toString();
        String key = descriptor.getKey();
        // If the config is not ready yet, the request is dropped here, and nothing is posted or
        // queued.
        if (ConfigManager.getInstance().isReady()) {
            int i = loaderCount + 39;
            stateIndex = i % 128;
            boolean enabled;
            if (i % 2 != 0) {
                enabled = ConfigManager.getInstance().isEnabled();
                int unreachable = 97 / 0;
            } else {
                enabled = ConfigManager.getInstance().isEnabled();
            }
            // When disabled, an existing cached value for the key suppresses the fetch. When
            // enabled, a task is always posted.
            if (!enabled) {
                int next = stateIndex + 47;
                loaderCount = next % 128;
                int parity = next % 2;
                if (fetcher.get(key) != null) {
                    int done = stateIndex + 37;
                    loaderCount = done % 128;
                    int doneParity = done % 2;
                    return;
                }
            }
            // The task carries the full fetch path and the key, so the result can be stored under
            // the key that resolve reads.
            Clock.post(new ResolveTask(this, toFetch, descriptor, key, adCallback));
        }
        int end = stateIndex + 37;
        loaderCount = end % 128;
        int endParity = end % 2;
    }

    /**
     * Returns null without any work when the id or URL is empty.
     */
    public final String resolve(final Descriptor descriptor, final AdCallback adCallback) {
        if (!TextUtils.isEmpty(descriptor.getId()) && !TextUtils.isEmpty(descriptor.getUrl())) {
            String key = descriptor.getKey();
            int runNow;
            synchronized (this) {
                // Not blocked means deferring to the ready callback. Blocked means processing
                // right away on this thread.
                if (!ConfigManager.getInstance().isBlocked()) {
                    AdLoader.this.pendingTasks.add(new SafeRunnable() {
                        @Override
                        public final void execute() {
                            AdLoader.this.processRequest(descriptor, adCallback);
                        }
                    });
                    runNow = 0;
                } else {
                    runNow = 1;
                }
            }
            if (runNow != 0) {
                processRequest(descriptor, adCallback);
            }
            // Reads the cache at call time, so the result reflects earlier fetches, not the one
            // just requested.
            return AdLoader.this.fetcher.get(key);
        }
        return null;
    }

    /**
     * Wraps the id and URL in a Descriptor.NamePair and resolves it like any other descriptor.
     */
    public final String resolveUrl(String id, String url, AdCallback adCallback) {
        String resolved = resolve(new Descriptor.NamePair(id, url), adCallback);
        int next = loaderCount + 97;
        stateIndex = next % 128;
        int parity = next % 2;
        return resolved;
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so checked throwables pass through. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
