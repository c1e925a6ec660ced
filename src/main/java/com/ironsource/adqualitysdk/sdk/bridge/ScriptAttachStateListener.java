/*
 * Connects a View's attach and detach notifications to two script functions. Each notification
 * builds an argument list from the stored tags, this listener and the view. It then either invokes
 * the matching function right away with the stored Request and ScriptRuntime or, when synchronous
 * is false, posts a ScriptAttachStateTask to MainExecutor that makes the same call later. Errors
 * thrown while building, posting or calling are reported through ErrorReporter under the runtime's
 * name instead of reaching the view.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

final class ScriptAttachStateListener implements View.OnAttachStateChangeListener {
    private static int flowStep = 1;
    private static int flowIndex;
    private static char[] cipherData = {};
    private static long cipherKey = -3701638407024794736L;
    private ParsedFunction attachInvocable;
    /**
     * Package-visible, along with request, so ScriptAttachStateTask can read both when it runs.
     */
    final ScriptRuntime scriptContext;
    private ParsedFunction detachInvocable;
    private WebViewFunctions host;
    private List tags;
    private boolean synchronous;
    final Request request;

    ScriptAttachStateListener(WebViewFunctions taskHost, ParsedFunction attachInvocable, ParsedFunction detachInvocable, List tags, boolean synchronous, Request request, ScriptRuntime scriptContext) {
        this.host = taskHost;
        this.attachInvocable = attachInvocable;
        this.detachInvocable = detachInvocable;
        this.tags = tags;
        this.synchronous = synchronous;
        this.request = request;
        this.scriptContext = scriptContext;
    }

    private void dispatch(ParsedFunction invocable, View view) {
        int i2 = flowStep + 109;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        try {
            // The arguments are fixed here, so a posted task still gets the view from this
            // notification.
            List callArgs = WebViewFunctions.appendArgs(this.tags, new Object[]{this, view});
            if (!this.synchronous) {
                // Posted calls run outside this try, so their errors are not reported here.
                MainExecutor.post(new ScriptAttachStateTask(this, invocable, callArgs));
                return;
            }
            invocable.invoke(this.request, this.scriptContext, callArgs);
        } catch (Throwable error) {
            // The message is a prefix from decode followed by the function's name; the error is
            // not rethrown.
            ErrorReporter.report(this.scriptContext.getName(),
                    new StringBuilder()
                    .append(decode((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 44, ExpandableListView.getPackedPositionType(0L)).intern())
                    .append(invocable.getName()).toString(), error);
            return;
        }
        int i4 = flowStep + 19;
        flowIndex = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string literal from the cipher table.
    private static String decode(char key, int length, int offset) {
        String decoded;
        // TableDecoder.index is a shared static, so the lock keeps concurrent decodes from mixing
        // their positions.
        synchronized (TableDecoder.lock) {
            char[] chars = new char[length];
            TableDecoder.index = 0;
            while (TableDecoder.index < length) {
                // Each char is the table entry at index plus offset, XOR index times cipherKey,
                // XOR key.
                chars[TableDecoder.index] = (char) (int) (cipherData[TableDecoder.index + offset] ^ TableDecoder.index * cipherKey ^ key);
                TableDecoder.index++;
            }
            decoded = new String(chars);
        }
        return decoded;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        int i2 = flowIndex + 21;
        flowStep = i2 % 128;
        int i3 = i2 % 2;
        dispatch(this.attachInvocable, view);
        int i4 = flowIndex + 67;
        flowStep = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 65 / 0;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        int i2 = flowStep + 41;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        dispatch(this.detachInvocable, view);
        if (i3 != 0) {
            ((ScriptAttachStateListener) null).superHashCode();
            throw null;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
