/*
 * Turns activity foreground and background notifications into script events for a ScriptRuntime,
 * but only for activities that ScriptRuntime.isListenedActivity accepts against the stored name
 * list. Each event's name is a prefix from unscrambleString followed by a per-callback suffix from
 * the same method. The event is dispatched once at once with the activity as its only argument and
 * once more from a task queued on TaskRunner; the two calls differ only in the first flag passed
 * to dispatchTimed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.Collections;
import java.util.List;

final class RuntimeActivityCallback implements ActivityCallback {
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Seed mixed into every character that unscrambleString produces.
     */
    private static long keySeed = 9055039692786184688L;
    final ScriptRuntime context;
    /**
     * Names compared by ScriptRuntime.isListenedActivity on every callback.
     */
    private List activityNames;

    RuntimeActivityCallback(ScriptRuntime runtime, List activityNames) {
        this.context = runtime;
        this.activityNames = activityNames;
    }

    private void notifyAndRun(String eventName, Activity activity, List<String> activityNames) {
        int i = counterB + 59;
        counterA = i % 128;
        if (i % 2 != 0) {
            boolean allowed = ScriptRuntime.isListenedActivity(activity, activityNames);
            int i2 = 43 / 0;
            if (!allowed) {
                return;
            }
        } else if (!ScriptRuntime.isListenedActivity(activity, activityNames)) {
            return;
        }
        // Built once so the immediate and the queued dispatch use the same name.
        String fullEventName = new StringBuilder().append(unscrambleString("", 13513 - KeyEvent.keyCodeFromString("")).intern()).append(eventName).toString();
        ScriptRuntime.dispatchTimed(this.context, fullEventName, true, false, Collections.singletonList(activity));
        // The second dispatch is queued rather than run here, and it captures the same name and
        // activity.
        TaskRunner.enqueue(new SafeRunnable() {
            @Override
            public final void execute() {
                ScriptRuntime.dispatchTimed(RuntimeActivityCallback.this.context, fullEventName, false, false, Collections.singletonList(activity));
            }
        });
        int i3 = counterB + 67;
        counterA = i3 % 128;
        if (i3 % 2 == 0) {
        }
    }

    // Decodes an obfuscated string constant.
    private static String unscrambleString(String scrambled, int mode) {
        char[] chars = (char[]) (scrambled != null ? scrambled.toCharArray() : scrambled);
        // XorState's key and position are shared statics, so the lock keeps concurrent calls from
        // stepping on each other's position.
        synchronized (XorState.lock) {
            XorState.key = mode;
            char[] clone = new char[chars.length];
            XorState.position = 0;
            while (true) {
                if (XorState.position < chars.length) {
                    // Each output char is the input char XOR position times key XOR keySeed,
                    // narrowed back to a char.
                    clone[XorState.position] = (char) ((int) ((((long) chars[XorState.position]) ^ (((long) XorState.position) * ((long) XorState.key))) ^ keySeed));
                    XorState.position++;
                } else {
                    String str = new String(clone);
                    return str;
                }
            }
        }
    }

    @Override
    public final void onForeground(Activity activity) {
        int i = counterA + 77;
        counterB = i % 128;
        if (i % 2 != 0) {
            // Foreground and background events differ only in the suffix argument built here.
            notifyAndRun(unscrambleString("", 17027 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), activity, this.activityNames);
        } else {
            notifyAndRun(unscrambleString("", 17027 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), activity, this.activityNames);
        }
        int i2 = counterA + 111;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 5 / 0;
        }
    }

    @Override
    public final void onBackground(Activity activity) {
        int i = counterB + 39;
        counterA = i % 128;
        if (i % 2 != 0) {
        }
        // Background events go through the same listened-activity check and double dispatch as
        // foreground ones.
        notifyAndRun(unscrambleString("", 34841 - ExpandableListView.getPackedPositionGroup(0L)).intern(), activity, this.activityNames);
        int i3 = counterB + 105;
        counterA = i3 % 128;
        if (i3 % 2 == 0) {
        }
    }
}
