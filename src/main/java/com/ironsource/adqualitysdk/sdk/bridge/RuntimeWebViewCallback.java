/*
 * Turns WebView lifecycle callbacks into script events on a ScriptRuntime. Each typed onStart,
 * onStop, onPause, onResume and onFinish passes a suffix from unscrambleString to dispatch.
 * dispatch prefixes it and calls dispatchTimed with the stored secure flag and a four-item list of
 * params, WebView, extra and Activity, where extra is null for the three-argument forms. The
 * overloads taking plain Objects cast their arguments and forward to a typed method that usually
 * carries a different name, so the event a caller sees depends on which overload the adapter
 * invokes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class RuntimeWebViewCallback extends WebViewEventAdapter {
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Seed that unscrambleString mixes into every character it produces.
     */
    private static long keySeed = 3799354524206836938L;
    private ScriptRuntime runtime;
    /**
     * Passed unchanged as the first flag of every dispatchTimed call this callback makes.
     */
    private boolean secure;

    RuntimeWebViewCallback(ScriptRuntime runtime, boolean secure) {
        this.runtime = runtime;
        this.secure = secure;
    }

    // Decodes an obfuscated string constant.
    private static String unscrambleString(String scrambled, int mode) {
        char[] chars = (char[]) (scrambled != null ? scrambled.toCharArray() : scrambled);
        // DecodeKeys.position and index are shared statics, so the lock keeps concurrent calls
        // from mixing their positions.
        synchronized (DecodeKeys.lock) {
            // initBuffer builds the working array from the seed, input and mode; its first four
            // chars serve as the key for the rest and are dropped from the result.
            char[] clone = DecodeKeys.initBuffer(keySeed, chars, mode);
            DecodeKeys.position = 4;
            while (true) {
                if (DecodeKeys.position < clone.length) {
                    DecodeKeys.index = DecodeKeys.position - 4;
                    // Each char from the fifth on is XORed with one of the first four, chosen by
                    // position modulo four, and with its zero-based offset past them times
                    // keySeed.
                    clone[DecodeKeys.position] = (char) ((int) ((((long) clone[DecodeKeys.position]) ^ ((long) clone[DecodeKeys.position % 4])) ^ (((long) DecodeKeys.index) * keySeed)));
                    DecodeKeys.position++;
                } else {
                    break;
                }
            }
            String str = new String(clone, 4, clone.length - 4);
            return str;
        }
    }

    // Forwards the event under a prefixed name together with its arguments.
    private void dispatch(String eventName, JSONObject params, WebView webView, Object extra, Activity activity) {
        String fullName = new StringBuilder().append(unscrambleString("", View.MeasureSpec.getMode(0)).intern()).append(eventName).toString();
        // Arrays.asList keeps null entries, so the list always has four items in the order params,
        // webView, extra, activity.
        ScriptRuntime.dispatchTimed(this.runtime, fullName, this.secure, false, Arrays.asList(new Object[]{params, webView, extra, activity}));
        int i = counterB + 113;
        counterA = i % 128;
        if (i % 2 == 0) {
        }
    }

    @Override
    public final void onStart(JSONObject params, WebView webView, Activity activity) {
        int i = counterA + 75;
        counterB = i % 128;
        if (i % 2 == 0) {
        }
        // Three-argument start; extra goes to dispatch as null.
        dispatch(unscrambleString("", TextUtils.indexOf("", "", 0, 0)).intern(), params, webView, (Object) null, activity);
        int i2 = counterB + 5;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onStart(JSONObject params, WebView webView, Object extra, Activity activity) {
        int i = counterA + 5;
        counterB = i % 128;
        if (i % 2 == 0) {
        }
        // Four-argument start passes its extra through to dispatch.
        dispatch(unscrambleString("", android.os.Process.getThreadPriority(0) + 20 >> 6).intern(), params, webView, extra, activity);
        int i2 = counterB + 103;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onStart(JSONObject params, Object view, Object owner) {
        int i = counterB + 65;
        counterA = i % 128;
        int odd = i % 2;
        // The Object form of onStart forwards to onResume, not onStart; a non-null view that is
        // not a WebView, or owner that is not an Activity, throws ClassCastException.
        onResume(params, (WebView) view, (Activity) owner);
        if (odd != 0) {
            int i3 = 23 / 0;
        }
        int i2 = counterA + 121;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            ((RuntimeWebViewCallback) null).hashCode();
            throw null;
        }
    }

    @Override
    public final void onStop(JSONObject params, WebView webView, Activity activity) {
        int i = counterA + 87;
        counterB = i % 128;
        if (i % 2 == 0) {
        }
        float complexToFloat = TypedValue.complexToFloat(0);
        // Three-argument stop; the mode given to unscrambleString is the sign, -1, 0 or 1, of
        // TypedValue.complexToFloat(0).
        dispatch(unscrambleString("", complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1).intern(), params, webView, (Object) null, activity);
    }

    @Override
    public final void onStop(JSONObject params, Object view, Object owner) {
        int i = counterA + 105;
        counterB = i % 128;
        int odd = i % 2;
        // The three-argument Object form of onStop forwards to the typed onPause.
        onPause(params, (WebView) view, (Activity) owner);
        if (odd == 0) {
            throw null;
        }
    }

    @Override
    public final void onStop(JSONObject params, Object view, Object extra, Object owner) {
        int i = counterA + 19;
        counterB = i % 128;
        if (i % 2 == 0) {
        }
        // The four-argument Object form of onStop forwards to the typed four-argument onStart,
        // keeping extra.
        onStart(params, (WebView) view, extra, (Activity) owner);
        int i2 = counterB + 15;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
        }
    }

    @Override
    public final void onPause(JSONObject params, WebView webView, Activity activity) {
        int i = counterA + 65;
        counterB = i % 128;
        if (i % 2 == 0) {
        }
        // Three-argument pause, dispatched with a null extra.
        dispatch(unscrambleString("", android.os.Process.getGidForName("") + 1).intern(), params, webView, (Object) null, activity);
        int i4 = counterA + 63;
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onPause(JSONObject params, Object view, Object owner) {
        // The three-argument Object form of onPause forwards to the typed three-argument onFinish.
        int i = counterB + 81;
        counterA = i % 128;
        if (i % 2 == 0) {
            onFinish(params, (WebView) view, (Activity) owner);
        } else {
            onFinish(params, (WebView) view, (Activity) owner);
            int i2 = 65 / 0;
        }
        int i3 = counterA + 103;
        counterB = i3 % 128;
        if (i3 % 2 != 0) {
        }
    }

    @Override
    public final void onPause(JSONObject params, Object view, Object extra, Object owner) {
        int i = counterA + 47;
        counterB = i % 128;
        if (i % 2 != 0) {
        }
        // The four-argument Object form of onPause forwards to the typed four-argument onFinish.
        onFinish(params, (WebView) view, extra, (Activity) owner);
        int i3 = counterB + 57;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 8 / 0;
        }
    }

    @Override
    public final void onResume(JSONObject params, WebView webView, Activity activity) {
        int i = counterB + 91;
        counterA = i % 128;
        if (i % 2 != 0) {
        }
        // Three-argument resume, dispatched with a null extra.
        dispatch(unscrambleString("", ViewConfiguration.getFadingEdgeLength() >> 16).intern(), params, webView, (Object) null, activity);
        int i3 = counterB + 5;
        counterA = i3 % 128;
        if (i3 % 2 == 0) {
        }
    }

    @Override
    public final void onResume(JSONObject params, WebView webView, Object extra, Activity activity) {
        int i = counterA + 43;
        counterB = i % 128;
        if (i % 2 == 0) {
        }
        float length = PointF.length(0.0f, 0.0f);
        // Four-argument resume; the mode is the sign of PointF.length(0, 0) as -1, 0 or 1.
        dispatch(unscrambleString("", length > 0.0f ? 1 : length == 0.0f ? 0 : -1).intern(), params, webView, extra, activity);
        int i2 = counterB + 35;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
        }
    }

    @Override
    public final void onResume(JSONObject params, Object view, Object owner) {
        int i = counterB + 15;
        counterA = i % 128;
        if (i % 2 == 0) {
        }
        // The three-argument Object form of onResume forwards to the typed three-argument onStart.
        onStart(params, (WebView) view, (Activity) owner);
        int i2 = counterA + 31;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 4 / 0;
        }
    }

    @Override
    public final void onFinish(JSONObject params, WebView webView, Activity activity) {
        int i = counterB + 73;
        counterA = i % 128;
        if (i % 2 != 0) {
        }
        // Three-argument finish, dispatched with a null extra.
        dispatch(unscrambleString("", Color.green(0)).intern(), params, webView, (Object) null, activity);
        int i3 = counterB + 83;
        counterA = i3 % 128;
        if (i3 % 2 != 0) {
        }
    }

    @Override
    public final void onFinish(JSONObject params, WebView webView, Object extra, Activity activity) {
        String unscrambled;
        // Four-argument finish derives its mode from ViewConfiguration.getEdgeSlop in one of two
        // ways before the name goes to dispatch with extra.
        int i = counterA + 47;
        counterB = i % 128;
        if (i % 2 == 0) {
            unscrambled = unscrambleString("", ViewConfiguration.getEdgeSlop() * 65).intern();
        } else {
            unscrambled = unscrambleString("", ViewConfiguration.getEdgeSlop() >> 16).intern();
        }
        dispatch(unscrambled, params, webView, extra, activity);
        int i2 = counterB + 3;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
        }
    }

    @Override
    public final void onFinish(JSONObject params, Object view, Object owner) {
        // The three-argument Object form of onFinish forwards to the typed three-argument onStop.
        int i = counterA + 55;
        counterB = i % 128;
        if (i % 2 != 0) {
            onStop(params, (WebView) view, (Activity) owner);
        } else {
            onStop(params, (WebView) view, (Activity) owner);
            int i2 = 25 / 0;
        }
    }

    @Override
    public final void onFinish(JSONObject params, Object view, Object extra, Object owner) {
        int i = counterB + 111;
        counterA = i % 128;
        if (i % 2 != 0) {
        }
        // The four-argument Object form of onFinish forwards to the typed four-argument onResume,
        // keeping extra.
        onResume(params, (WebView) view, extra, (Activity) owner);
        int i2 = counterB + 125;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 25 / 0;
        }
    }
}
