/*
 * Runs a script function whenever a view's layout changes, passing the stored tags followed by
 * this listener, the view, and the new and old bounds. In synchronous mode the function runs on
 * the calling thread. Otherwise a ScriptLayoutChangeTask is posted through MainExecutor with the
 * same argument list and reads the function, scope and runtime back from this listener. Any
 * throwable raised here is reported under the runtime's name with the function's name and is not
 * rethrown, so the layout callback returns normally. This covers building the arguments, a
 * synchronous call, or posting.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

final class ScriptLayoutChangeListener implements View.OnLayoutChangeListener {
    private static int flowIndex;
    private static int flowStep = 1;
    private static long cipherKey = 3931394589500852059L;
    final ScriptRuntime scriptContext;
    final ParsedFunction invocable;
    final Request request;
    private WebViewFunctions host;
    private List tags;
    private boolean synchronous;

    ScriptLayoutChangeListener(WebViewFunctions taskHost, List tags, boolean synchronous, ParsedFunction invocable, Request request, ScriptRuntime scriptContext) {
        this.host = taskHost;
        this.tags = tags;
        this.synchronous = synchronous;
        this.invocable = invocable;
        this.request = request;
        this.scriptContext = scriptContext;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String encoded, int seed) {
        // Each char is XORed with its index times the seed and with cipherKey, and the cast keeps
        // only the low 16 bits. XorDecoder's seed and index are static and shared, so the whole
        // loop runs under its lock.
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        synchronized (XorDecoder.lock) {
            XorDecoder.seed = seed;
            char[] result = new char[chars.length];
            XorDecoder.index = 0;
            while (XorDecoder.index < chars.length) {
                result[XorDecoder.index] = (char) (int) (chars[XorDecoder.index] ^ XorDecoder.index * XorDecoder.seed ^ cipherKey);
                XorDecoder.index++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i2 = flowStep + 103;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        invoked: {
            try {
                // Arguments are the tags, then this listener and the view, then eight boxed
                // Integers: new left, top, right and bottom, followed by the old four.
                List callArgs = WebViewFunctions.appendArgs(this.tags, new Object[]{this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});
                if (this.synchronous) {
                    this.invocable.invoke(this.request, this.scriptContext, callArgs);
                    // Leaving the labeled block skips the post, so a synchronous call never also
                    // queues a task.
                    break invoked;
                }
                // The task reads invocable, request and scriptContext from this listener when it
                // executes, which is why those fields are package-visible.
                MainExecutor.post(new ScriptLayoutChangeTask(this, callArgs));
            } catch (Throwable error) {
                // The message is a decoded prefix followed by the function's name.
                ErrorReporter.report(this.scriptContext.getName(),
                        new StringBuilder()
                        .append(decode("",
                        TextUtils.indexOf("", "", 0) + 61091).intern()).append(this.invocable.getName()).toString(), error);
                return;
            }
            int i4 = flowStep + 33;
            flowIndex = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 53 / 0;
            }
            return;
        }
        int i4 = flowIndex + 63;
        flowStep = i4 % 128;
        int i5 = i4 % 2;
    }
}
