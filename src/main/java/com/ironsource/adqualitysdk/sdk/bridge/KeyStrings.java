/*
 * Builds key strings from a prefix, separator and suffix that are deciphered when an instance is
 * made, and joins one of them to a caller's name with a deciphered middle piece. All text comes
 * from decode, a 16-round pair cipher keyed by four static chars that initKeyChars must set before
 * any decoding. The static counters branchSeed and branchState are advanced mod 128 by the getters
 * and builders, and their parity picks the path taken, so the order of calls across instances
 * changes which branch runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.Process;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

public final class KeyStrings {

  private static char key1;
  private static char key0;
  /**
   * Seed for the mod-128 counter pair; branchState is derived from it in the static block.
   */
  private static int branchSeed = 1;
  private static char key2;
  private static char key3;
  private static int branchState;

  private String prefix;
  private String separator;
  private String suffix;

  static {
    // Must run before the first decode call, because decode reads key0 to key3 on every round.
    initKeyChars();
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    // The length is 16 minus the sign of the timeout, so a positive timeout gives 15.
    decode("",
            16 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern();
    // Traced from the start values: 1 + 125 = 126, so branchState becomes 126, and 126 is even, so
    // the division below is skipped.
    int next = branchSeed + 125;
    branchState = next % 128;
    if (next % 2 != 0) {
      int trap = 17 / 0;
    }
  }

  public KeyStrings() {
    float minVolume = AudioTrack.getMinVolume();
    // Each field's length is 35 plus the sign of a platform value. For example, makeMeasureSpec(0,
    // 0) is 0, so the separator is 35 chars.
    prefix = decode("",
            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 35).intern();
    separator = decode("",
            View.MeasureSpec.makeMeasureSpec(0, 0) + 35).intern();
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    suffix = decode("",
            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 35).intern();
    // Gravity.getAbsoluteGravity(0, 0) is 0, so this string is 15 chars long.
    decode("",
            15 - Gravity.getAbsoluteGravity(0, 0)).intern();
  }

  static void initKeyChars() {
    key0 = '\u030e';
    key3 = '\u6222';
    key1 = '\u8ee9';
    key2 = '\u9697';
  }

  // Deciphers pairs of chars in 16 rounds and keeps the first "length" chars.
  private static String decode(String encoded, int length) {
    // The input must have an even length, because each step reads index and index + 1. The length
    // argument must not exceed the input length.
    char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
    String result;
    // The index lives in the shared ByteDecodeState, so the lock keeps concurrent decodes from
    // moving each other's position.
    synchronized (ByteDecodeState.lock) {
      char[] output = new char[input.length];
      ByteDecodeState.index = 0;
      char[] block = new char[2];
      while (ByteDecodeState.index < input.length) {
        block[0] = input[ByteDecodeState.index];
        block[1] = input[ByteDecodeState.index + 1];
        int sum = 58224;
        for (int round = 0; round < 16; round++) {
          char high = block[1];
          char low = block[0];
          // Each round updates block[1] from the old block[0] first, then updates block[0] from
          // the new block[1]. Swapping these two steps would give different output.
          char updated = (char) (high - (low + sum ^ (low << 4) + key0 ^ (low >>> 5) + key1));
          block[1] = updated;
          int mixed = updated + sum ^ (updated << 4) + key2;
          block[0] = (char) (low - ((updated >>> 5) + key3 ^ mixed));
          // The int sum starts at 58224 and falls by 40503 per round; its low bits are what affect
          // the char results.
          sum -= 40503;
        }
        output[ByteDecodeState.index] = block[0];
        output[ByteDecodeState.index + 1] = block[1];
        ByteDecodeState.index += 2;
      }
      result = new String(output, 0, length);
    }
    return result;
  }

  public final String getPrefix() {
    int next = branchState + 71;
    int state = next % 128;
    branchSeed = state;
    // The parity of the updated counter decides the outcome: an even value ends in a
    // NullPointerException, and the field is returned only on the odd path.
    if (next % 2 == 0) {
      ((KeyStrings) null).superHashCode();
      throw null;
    }
    String value = this.prefix;
    state += 115;
    branchState = state % 128;
    if (state % 2 != 0) {
      throw null;
    }
    return value;
  }

  /**
   * Joins first, a decoded middle piece and second, in that order. A null part is treated as an
   * empty string.
   */
  private static String appendThreadId(String first, String second) {
    StringBuilder builder = new StringBuilder();
    if (first != null) {
      int next = branchState + 113;
      branchSeed = next % 128;
      int parity = next % 2;
    } else {
      int next = branchSeed + 25;
      branchState = next % 128;
      int parity = next % 2;
      first = "";
    }
    StringBuilder joined = builder.append(first)
            .append(decode("", (Process.myTid() >> 22) + 1).intern());
    if (second != null) {
      int state = branchState;
      int next = state + 27;
      branchSeed = next % 128;
      int parity = next % 2;
      int after = state + 15;
      branchSeed = after % 128;
      int afterParity = after % 2;
    } else {
      // Replaces null with an empty string so that append adds nothing instead of the text "null".
      second = "";
    }
    return joined.append(second).toString();
  }

  public final String buildKey(String name) {
    int next = branchSeed + 33;
    branchState = next % 128;
    int parity = next % 2;
    // The result is the separator, then the middle piece, then the name.
    String joined = appendThreadId(separator, name);
    if (parity != 0) {
      int trap = 88 / 0;
    }
    return joined;
  }

  public static String getSlopKey() {
    int next = branchState + 87;
    branchSeed = next % 128;
    // An odd counter gives a length of (touch slop >> 8) + 15, which is 15 for any slop under 256.
    // An even counter gives slop * 3472.
    return decode("",
            next % 2 == 0 ? ViewConfiguration.getTouchSlop() * 3472 : (ViewConfiguration.getTouchSlop() >> 8) + 15)
            .intern();
  }

  /**
   * Returns suffix on every path. The counters are still moved twice, which shifts later branch
   * choices.
   */
  public final String getSuffix() {
    int next = branchSeed + 5;
    int state = branchState = next % 128;
    int parity = next % 2;
    String value = suffix;
    int after = state + 15;
    branchSeed = after % 128;
    int afterParity = after % 2;
    return value;
  }

  public final String buildPrefixedKey(String name) {
    int next = branchState + 107;
    branchSeed = next % 128;
    if (next % 2 == 0) {
      appendThreadId(prefix, name);
      ((KeyStrings) null).superHashCode();
      throw null;
    }
    // The result is the prefix, then the middle piece, then the name, and it is returned only when
    // both parity checks pass.
    String joined = appendThreadId(prefix, name);
    int after = branchState + 21;
    branchSeed = after % 128;
    if (after % 2 == 0) {
      throw null;
    }
    return joined;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
