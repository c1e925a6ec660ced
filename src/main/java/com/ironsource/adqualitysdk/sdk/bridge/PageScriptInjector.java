/*
 * Builds a page script by filling the name value of the static credentials source as a template,
 * then injects the result into a WebView. buildScript chains replaceAll calls that substitute the
 * current session script, a title value, an optional type value and the instance's own script.
 * Each value is quoted with Matcher.quoteReplacement, so dollar signs and backslashes in values
 * stay literal. inject posts an InjectTask, which builds and evaluates the script. setSource must
 * run before any build, because buildScript reads the static source.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.regex.Matcher;

public final class PageScriptInjector {
    /**
     * This value is substituted for the last placeholder.
     */
    private final String script;
    /**
     * When false, the type placeholder is replaced with an empty string instead of the type value.
     */
    private final boolean injectAll;

    public PageScriptInjector(String script, boolean injectAll) {
        this.script = script;
        this.injectAll = injectAll;
    }

    static String buildScriptOf(PageScriptInjector injector) {
        return injector.buildScript();
    }

    // Fills the template's placeholders; the type placeholder is cleared unless injectAll is set.
    final String buildScript() {
        // Each replaceAll pattern is a regular expression produced by decode and runs over the
        // output of the previous replacement. A value inserted earlier that contains a later
        // pattern is therefore rewritten as well.
        String partial = source.getNameValue()
                .replaceAll(decode((char) TextUtils.getOffsetAfter("", 0), (KeyEvent.getMaxKeyCode() >> 16) + 23,
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 48).intern(), Matcher.quoteReplacement(currentScript()))
                .replaceAll(decode((char) (49705 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                        16 - TextUtils.lastIndexOf("", '0'), TextUtils.indexOf("", '0') + 72).intern(),
                        Matcher.quoteReplacement(source.getTitleValue()));
        String withType;
        if (injectAll) {
            withType = partial.replaceAll(decode((char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 16,
                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 88).intern(), Matcher.quoteReplacement(source.getTypeValue()));
        } else {
            // In this branch, decode's arguments are computed from local values, and matches are
            // replaced with the empty string.
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char seed = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            int length = 16 - Gravity.getAbsoluteGravity(0, 0);
            float pointLength = PointF.length(0.0F, 0.0F);
            withType = partial.replaceAll(decode(seed, length, 88 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern(), "");
        }
        return withType.replaceAll(decode((char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                TextUtils.lastIndexOf("", '0') + 21, (ViewConfiguration.getTapTimeout() >> 16) + 104).intern(),
                Matcher.quoteReplacement(script));
    }

    public final void inject(WebView view) {
        // Only failures thrown while posting are caught here; errors inside InjectTask occur
        // later, when the task runs, and are not caught by this block.
        try {
            MainExecutor.post(new InjectTask(this, view));
        } catch (Exception error) {
            Logger.logDebug(decode((char) (TextUtils.indexOf("", '0', 0, 0) + 35876), View.MeasureSpec.makeMeasureSpec(0, 0) + 17,
                    TextUtils.getTrimmedLength("")).intern(),
                    decode((char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    TextUtils.getCapsMode("", 0, 0) + 31, 17 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern() + error.getLocalizedMessage());
        }

    }

    /**
     * Shared by every instance and null until setSource runs.
     */
    private static AdQualityCredentials source;

    public static void setSource(AdQualityCredentials source) {
        PageScriptInjector.source = source;
    }

    /**
     * Reads the script from the AppSession singleton at build time, so each build sees the
     * session's current script.
     */
    private static String currentScript() {
        return AppSession.getInstance().getScriptSource().getScript();
    }

    private static long   cipherKey = -3023891372899170377L;
    private static char[] cipherChars = new char[] {};

    /**
     * Produces length chars. Each char is the cipher char at index plus offset, XORed with index
     * times cipherKey and with seed, keeping the low 16 bits. Runs under DecoderState.lock because
     * the loop index is a shared static field.
     */
    private static String decode(char seed, int length, int offset) {
        String result;
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];

            for(DecoderState.index = 0; DecoderState.index < length; ++DecoderState.index) {
                chars[DecoderState.index] = (char)((int)(cipherChars[DecoderState.index + offset] ^ DecoderState.index * cipherKey ^ seed));
            }

            result = new String(chars);
        }

        return result;
    }
}
