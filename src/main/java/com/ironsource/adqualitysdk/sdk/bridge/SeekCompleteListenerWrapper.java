/*
 * Wraps a MediaPlayer seek-complete listener so a SeekHandler runs before the wrapped listener on
 * each onSeekComplete. A Throwable from the handler is caught and reported to ErrorReporter with
 * two strings from decryptString, after which the wrapped listener from BaseListenerWrapper is
 * called if present. decryptString maps each input code through seekChars in reverse order.
 * sneakyThrow lets it pass on any failure without declaring checked exceptions.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class SeekCompleteListenerWrapper extends BaseListenerWrapper<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    private static int seekIndexA = 0;
    private static int seekIndexB = 1;
    private static boolean seekFlagA = true;
    private static int seekSeedA = 279;
    private static boolean seekFlagB = true;
    private static char[] seekChars = new char[]{};
    private SeekHandler callback;

    public SeekCompleteListenerWrapper(MediaPlayer.OnSeekCompleteListener listener, SeekHandler handler) {
        super(listener);
        this.callback = handler;
    }

    // Decodes an obfuscated string constant by table lookup in reverse order.
    private static String decryptString(int offset, String rawChars, int[] codes, String rawBytes) {
        // seekFlagA selects the byte input, seekFlagB the char input and, when both are false, the
        // int array. Only the chosen input has to be non-null.
        try {
            byte[] bytes = null;
            if (rawBytes != null) {
                bytes = rawBytes.getBytes("");
            }
            char[] chars = null;
            if (rawChars != null) {
                chars = rawChars.toCharArray();
            }
            synchronized (ReverseTableDecodeState.lock) {
                char[] data = seekChars;
                int delta = seekSeedA;
                if (seekFlagA) {
                    ReverseTableDecodeState.length = bytes.length;
                    char[] result = new char[ReverseTableDecodeState.length];
                    ReverseTableDecodeState.index = 0;
                    while (ReverseTableDecodeState.index < ReverseTableDecodeState.length) {
                        // Output position 0 takes the last input element and so on backwards. Byte
                        // codes are signed and have offset added, so with offset 127 a byte of
                        // -100 reads seekChars[27]. seekSeedA (279) is then subtracted, with
                        // wrap-around in the char cast.
                        result[ReverseTableDecodeState.index] = (char) (data[bytes[ReverseTableDecodeState.length - 1 - ReverseTableDecodeState.index] + offset] - delta);
                        ReverseTableDecodeState.index++;
                    }
                    return new String(result);
                } else if (seekFlagB) {
                    ReverseTableDecodeState.length = chars.length;
                    char[] result = new char[ReverseTableDecodeState.length];
                    ReverseTableDecodeState.index = 0;
                    while (ReverseTableDecodeState.index < ReverseTableDecodeState.length) {
                        // The char and int modes subtract offset instead of adding it, so their
                        // codes must be at least offset to stay inside seekChars.
                        result[ReverseTableDecodeState.index] = (char) (data[chars[ReverseTableDecodeState.length - 1 - ReverseTableDecodeState.index] - offset] - delta);
                        ReverseTableDecodeState.index++;
                    }
                    return new String(result);
                }
                ReverseTableDecodeState.length = codes.length;
                char[] result = new char[ReverseTableDecodeState.length];
                ReverseTableDecodeState.index = 0;
                while (ReverseTableDecodeState.index < ReverseTableDecodeState.length) {
                    result[ReverseTableDecodeState.index] = (char) (data[codes[ReverseTableDecodeState.length - 1 - ReverseTableDecodeState.index] - offset] - delta);
                    ReverseTableDecodeState.index++;
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, including a checked exception from
            // getBytes, instead of wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        int i = seekIndexA + 69;
        seekIndexB = i % 128;
        int i2 = i % 2;
        try {
            if (i2 == 0) {
                this.callback.handleSeekComplete(this, mp);
                ((SeekCompleteListenerWrapper) null).superHashCode();
                throw null;
            }
            this.callback.handleSeekComplete(this, mp);
        } catch (Throwable th) {
            // getTrimmedLength("") is 0 and the scroll bar fade duration shifts to 0, so both
            // strings are decoded with offset 127 through the byte mode arguments.
            ErrorReporter.report(decryptString(TextUtils.getTrimmedLength("") + 127, null, null, "").intern(),
                    decryptString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, null, null, "").intern(), th, false);
        }
        // The wrapped listener is called whether or not the handler failed.
        if (getListener() != null) {
            int i3 = seekIndexB + 93;
            seekIndexA = i3 % 128;
            if (i3 % 2 != 0) {
                getListener().onSeekComplete(mp);
                throw null;
            }
            getListener().onSeekComplete(mp);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns the cast into a no-op, so any Throwable leaves as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns normally.
        throw (T) thrown;
    }

    /**
     * Receives the wrapper and the player; any Throwable it throws is reported, not propagated.
     */
    public interface SeekHandler {
        void handleSeekComplete(SeekCompleteListenerWrapper seekCompleteListenerWrapper, MediaPlayer mediaPlayer);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
