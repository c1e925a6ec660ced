/*
 * Turns an ISAdQualitySegment into a JSONObject and hands it to a RequestManager under a
 * deciphered key. lookup starts from the segment's custom data and adds each standard field only
 * when it is set, where -1, -1.0, 0, null or an empty string means unset. Every field key comes
 * from decode, a reversed table lookup. send computes the key, builds the payload and reports
 * both, while static counters advance mod 128 and their parity picks the shift used.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentReporter {

  private static int branchState;
  private static int branchSeed = 1;
  /**
   * Subtracted from every table entry that decode reads.
   */
  private static int offset = 166;
  /**
   * While this flag is true, decode takes the byte path and returns before the char and int paths.
   */
  private static boolean useBytes = true;
  private static boolean useChars = true;
  private static char[] table = {};

  /**
   * Receives each report built by send.
   */
  private final RequestManager transport;

  public SegmentReporter(RequestManager transport) {
    this.transport = transport;
  }

  private static JSONObject lookup(ISAdQualitySegment segment) {
    // Custom data forms the base of the payload, so a standard field below replaces a custom entry
    // that has the same key.
    JSONObject payload = new JSONObject(segment.getCustomData());
    try {
      if (!TextUtils.isEmpty(segment.getName())) {
        int next = branchSeed + 21;
        branchState = next % 128;
        int parity = next % 2;
        // The counter's parity chooses which key length is decoded for the name.
        payload.put(parity != 0
                ? decode((ViewConfiguration.getScrollBarFadeDuration() >> 48) * 43, null, null,
                "").intern()
                : decode(127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), null, null,
                "").intern(), segment.getName());
      }
      // -1 marks an unset age, and -1 also marks an unset level below.
      if (segment.getAge() != -1) {
        int next = branchState + 85;
        branchSeed = next % 128;
        int parity = next % 2;
        long elapsedCpuTime = Process.getElapsedCpuTime();
        payload.put(decode(128 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), null, null,
                "").intern(), segment.getAge());
      }
      if (!TextUtils.isEmpty(segment.getGender())) {
        payload.put(decode((byte) KeyEvent.getModifierMetaStateMask() + 128, null, null,
                "").intern(), segment.getGender());
      }
      if (segment.getLevel() != -1) {
        payload.put(decode(127 - TextUtils.getOffsetAfter("", 0), null, null, "")
                .intern(), segment.getLevel());
      }
      // A null isPaying means unset. When it is set, the value inside is unwrapped with get().
      if (segment.getIsPaying() != null) {
        int next = branchState + 65;
        branchSeed = next % 128;
        int parity = next % 2;
        payload.put(decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null, null,
                "").intern(), segment.getIsPaying().get());
      }
      // -1.0 marks an unset purchase total, and 0 marks an unset creation date.
      if (segment.getInAppPurchasesTotal() != -1.0) {
        payload.put(decode(127 - ExpandableListView.getPackedPositionGroup(0L), null, null,
                "").intern(), segment.getInAppPurchasesTotal());
      }
      if (segment.getUserCreationDate() != 0L) {
        float length = PointF.length(0.0F, 0.0F);
        payload.put(decode(127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), null, null,
                "").intern(), segment.getUserCreationDate());
      }
    } catch (JSONException e) {
      // the fields collected before the failure are still returned
    }
    return payload;
  }

  // Maps each code, read from the end, through the table with the given shift.
  private static String decode(int shift, String chars, int[] codes, String bytes) {
    try {
      // getBytes with a charset name can throw a checked exception; the catch below rethrows it
      // unchanged.
      byte[] encodedBytes = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
      char[] encodedChars = (char[]) (chars != null ? chars.toCharArray() : chars);
      String result;
      synchronized (ReverseTableDecodeState.lock) {
        char[] alphabet = table;
        int base = offset;
        if (useBytes) {
          char[] output = new char[ReverseTableDecodeState.length = encodedBytes.length];
          ReverseTableDecodeState.index = 0;
          while (ReverseTableDecodeState.index < ReverseTableDecodeState.length) {
            // Output is filled from the last input byte to the first. For example, with three
            // bytes, output[0] comes from bytes[2], shifted by shift, looked up in the table and
            // lowered by offset.
            output[ReverseTableDecodeState.index] = (char) (alphabet[encodedBytes[ReverseTableDecodeState.length - 1 - ReverseTableDecodeState.index] + shift] - base);
            ReverseTableDecodeState.index++;
          }
          return new String(output);
        }
        if (useChars) {
          char[] output = new char[ReverseTableDecodeState.length = encodedChars.length];
          ReverseTableDecodeState.index = 0;
          while (ReverseTableDecodeState.index < ReverseTableDecodeState.length) {
            // Unlike the byte path, the char and int paths subtract shift before the table lookup.
            output[ReverseTableDecodeState.index] = (char) (alphabet[encodedChars[ReverseTableDecodeState.length - 1 - ReverseTableDecodeState.index] - shift] - base);
            ReverseTableDecodeState.index++;
          }
          return new String(output);
        }
        char[] output = new char[ReverseTableDecodeState.length = codes.length];
        ReverseTableDecodeState.index = 0;
        while (ReverseTableDecodeState.index < ReverseTableDecodeState.length) {
          output[ReverseTableDecodeState.index] = (char) (alphabet[codes[ReverseTableDecodeState.length - 1 - ReverseTableDecodeState.index] - shift] - base);
          ReverseTableDecodeState.index++;
        }
        result = new String(output);
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public final void send(ISAdQualitySegment segment) {
    int next = branchSeed + 9;
    branchState = next % 128;
    RequestManager target;
    int shift;
    // getSize(1) is 1, so an odd counter gives 107 << 1 = 214, and an even counter gives 0 + 127 =
    // 127. Starting from branchSeed 1, next is 10, which selects 127.
    if (next % 2 != 0) {
      target = transport;
      shift = 107 << View.MeasureSpec.getSize(1);
    } else {
      target = transport;
      shift = View.MeasureSpec.getSize(0) + 127;
    }
    // The key is decoded before lookup builds the payload, then both go to the transport in a
    // single report call.
    target.report(decode(shift, null, null, "").intern(),
            lookup(segment));
    int after = branchSeed + 19;
    branchState = after % 128;
    // The report has already been sent by this point; an odd counter then ends the call with a
    // NullPointerException.
    if (after % 2 != 0) {
      ((SegmentReporter) null).superHashCode();
      throw null;
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
