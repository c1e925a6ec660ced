package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.UUID;

public final class SessionId extends BaseSession {

  private static int branchSeed = 1;
  private static int branchState;
  private static char gridSize = '\u0003';
  private static char[] grid = {};
  private final String sessionId = new StringBuilder()
          .append(decode(KeyEvent.getDeadChar(0, 0) + 1, (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 61),
          "").intern())
          .append(UUID.randomUUID().toString()
          .replace(decode(1 - (ViewConfiguration.getPressedStateDuration() >> 16),
          (byte) (TextUtils.indexOf("", '0', 0) + 58), "").intern(), "")).toString();

  public SessionId(SessionSource sessionSource) {
    attach(sessionSource);
  }

  // Decodes char pairs by their row and column in the grid.
  private static String decode(int length, byte shift, String encoded) {
    char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
    String result;
    synchronized (PairDecoderState.lock) {
      char[] alphabet = grid;
      char size = gridSize;
      char[] output = new char[length];
      if (length % 2 != 0) {
        length--;
        output[length] = (char) (input[length] - shift);
      }
      if (length > 1) {
        PairDecoderState.index = 0;
        while (PairDecoderState.index < length) {
          PairDecoderState.charA = input[PairDecoderState.index];
          PairDecoderState.charB = input[PairDecoderState.index + 1];
          if (PairDecoderState.charA == PairDecoderState.charB) {
            output[PairDecoderState.index] = (char) (PairDecoderState.charA - shift);
            output[PairDecoderState.index + 1] = (char) (PairDecoderState.charB - shift);
          } else {
            PairDecoderState.rowA = PairDecoderState.charA / size;
            PairDecoderState.colA = PairDecoderState.charA % size;
            PairDecoderState.rowB = PairDecoderState.charB / size;
            PairDecoderState.colB = PairDecoderState.charB % size;
            if (PairDecoderState.colA == PairDecoderState.colB) {
              PairDecoderState.rowA = (PairDecoderState.rowA + size - 1) % size;
              PairDecoderState.rowB = (PairDecoderState.rowB + size - 1) % size;
              int first = PairDecoderState.rowA * size + PairDecoderState.colA;
              int second = PairDecoderState.rowB * size + PairDecoderState.colB;
              output[PairDecoderState.index] = alphabet[first];
              output[PairDecoderState.index + 1] = alphabet[second];
            } else if (PairDecoderState.rowA == PairDecoderState.rowB) {
              PairDecoderState.colA = (PairDecoderState.colA + size - 1) % size;
              PairDecoderState.colB = (PairDecoderState.colB + size - 1) % size;
              int first = PairDecoderState.rowA * size + PairDecoderState.colA;
              int second = PairDecoderState.rowB * size + PairDecoderState.colB;
              output[PairDecoderState.index] = alphabet[first];
              output[PairDecoderState.index + 1] = alphabet[second];
            } else {
              int first = PairDecoderState.rowA * size + PairDecoderState.colB;
              int second = PairDecoderState.rowB * size + PairDecoderState.colA;
              output[PairDecoderState.index] = alphabet[first];
              output[PairDecoderState.index + 1] = alphabet[second];
            }
          }
          PairDecoderState.index += 2;
        }
      }
      result = new String(output);
    }
    return result;
  }

  public final String readSessionValue() {
    int next = branchSeed + 91;
    branchState = next % 128;
    return next % 2 != 0
            ? getData()
            .optString(decode(4 << TextUtils.lastIndexOf("", 'M', 0),
            (byte) (ExpandableListView.getPackedPositionGroup(0L) + 80), "").intern(), sessionId)
            : getData()
            .optString(decode(2 - TextUtils.lastIndexOf("", '0', 0),
            (byte) (41 - ExpandableListView.getPackedPositionGroup(0L)), "").intern(), sessionId);
  }
}
