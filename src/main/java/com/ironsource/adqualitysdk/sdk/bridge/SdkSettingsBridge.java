/*
 * A BridgeBase with no member handlers and no loadable class, which reports itself enabled and
 * exposes a key deciphered from a shifted, rotated string. Its static counters advance mod 128 on
 * each call and select the decode arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class SdkSettingsBridge extends BridgeBase {

  /**
   * Subtracted from every decoded char after the per-call shift is added.
   */
  private static int offset = 138;
  private static int branchState;
  private static int branchSeed = 1;

  public SdkSettingsBridge(String name) {
    super(name);
  }

  // Shifts each char, then rotates the result and optionally reverses it.
  private static String decode(String str, int i, int i2, boolean z, int i3) {
    // i2 is the output length and must not exceed the input length. i is the rotation, z requests
    // reversal and i3 is the shift.
    char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
    synchronized (DecodeState.lock) {
      char[] cArr = new char[i2];
      DecodeState.index = 0;
      while (DecodeState.index < i2) {
        DecodeState.current = charArray[DecodeState.index];
        // Chars are 16-bit, so the shift and the offset wrap around modulo 65536.
        cArr[DecodeState.index] = (char) (DecodeState.current + i3);
        cArr[DecodeState.index] = (char) (cArr[DecodeState.index] - offset);
        DecodeState.index++;
      }
      // Rotates left by i. For example, with i2 = 7 and i = 4, "abcdefg" becomes "efgabcd",
      // because the first four chars are copied to the end and the last three to the front.
      if (i > 0) {
        DecodeState.rotation = i;
        char[] cArr2 = new char[i2];
        System.arraycopy(cArr, 0, cArr2, 0, i2);
        System.arraycopy(cArr2, 0, cArr, i2 - DecodeState.rotation, DecodeState.rotation);
        System.arraycopy(cArr2, DecodeState.rotation, cArr, 0, i2 - DecodeState.rotation);
      }
      // Reversal runs after the rotation, so the two steps do not commute.
      if (z) {
        char[] cArr3 = new char[i2];
        DecodeState.index = 0;
        while (DecodeState.index < i2) {
          cArr3[DecodeState.index] = cArr[(i2 - DecodeState.index) - 1];
          DecodeState.index++;
        }
        cArr = cArr3;
      }
      str = new String(cArr);
    }
    return str;
  }

  @Override
  public final boolean isEnabled() {
    int next = branchSeed + 59;
    branchState = next % 128;
    int parity = next % 2;
    return true;
  }

  @Override
  final Map<String, BridgeBase.MemberHandler> createEntries() {
    // The map is returned empty, so this bridge exposes no named members.
    HashMap<String, BridgeBase.MemberHandler> entries = new HashMap<>();
    int next = branchSeed + 95;
    branchState = next % 128;
    int parity = next % 2;
    return entries;
  }

  @Override
  final Class loadClass(String className) {
    int next = branchSeed + 59;
    int state = branchState = next % 128;
    int parity = next % 2;
    int after = state + 17;
    branchSeed = after % 128;
    if (after % 2 == 0) {
      int trap = 50 / 0;
    }
    return null;
  }

  @Override
  public final String getKey() {
    int next = branchState + 41;
    branchSeed = next % 128;
    // On the odd branch, a long-press timeout under 65536 ms makes the added shift 208, so each
    // char moves by a net 208 - 138 = 70.
    String key = (next % 2 == 0
            ? decode("", 4 / TextUtils.getOffsetAfter("", 1),
            40 / TextUtils.indexOf("", "", 0, 1), false, ViewConfiguration.getLongPressTimeout() * 102450)
            : decode("", 4 - TextUtils.getOffsetAfter("", 0),
            TextUtils.indexOf("", "", 0, 0) + 7, false, (ViewConfiguration.getLongPressTimeout() >> 16) + 208))
            .intern();
    int after = branchSeed + 99;
    branchState = after % 128;
    int parity = after % 2;
    return key;
  }
}
