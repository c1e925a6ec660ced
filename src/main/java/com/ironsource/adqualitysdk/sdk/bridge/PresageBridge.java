/*
 * Gives a name-keyed bridge to the Presage (Ogury) ad SDK: getHandlers maps decoded member keys to
 * handlers that fetch the Presage singleton or set interstitial and opt-in video callbacks,
 * resolveClass turns a class name into one of the SDK's Class objects, and getSdkVersion and
 * getSdkBuild report the SDK version. Every key and class name is built at runtime by one of two
 * string decoders, xorDecode and decodeLookupKey. Each decoder keeps its loop state in static
 * fields of a holder class and holds that holder's lock while decoding, so concurrent calls do not
 * mix their indexes. Handlers run with arguments from a List, so callers must pass them in the
 * positions each handler reads.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge that exposes Presage (Ogury) SDK classes and calls by name.
 */
public final class PresageBridge extends BridgeBase {
   private static int callCounter;
   private static int callIndex = 1;
   /**
    * Subtracted from every character read out of charTable by decodeLookupKey.
    */
   private static int decodeOffset = 269;
   /**
    * With useByteSource, picks which input decodeLookupKey reads: bytes first, then the chars
    * string, and the int codes only when both flags are false.
    */
   private static boolean useStringSource = true;
   private static boolean useByteSource = true;
   /**
    * Lookup table indexed by decodeLookupKey; each input value plus or minus the shift selects one
    * entry.
    */
   private static char[] charTable = {};
   /**
    * XORed into every character by xorDecode; because the result is cast to int and then char,
    * only its low 16 bits affect the output.
    */
   private static long xorKey = 5136678821143264539L;

   /**
    * Passes the vendor key straight to BridgeBase; this class keeps no per-instance state of its
    * own.
    */
   public PresageBridge(String vendorKey) {
      super(vendorKey);
   }

   /**
    * Reads the SDK's singleton through Presage.getInstance() and hands it back to fetchPresage.
    */
   private static Presage getPresageInstance() {
      int next = callIndex + 25;
      callCounter = next % 128;
      int parity = next % 2;
      Presage instance = Presage.getInstance();
      int following = callIndex + 51;
      callCounter = following % 128;
      if (following % 2 != 0) {
         throw null;
      }
      return instance;
   }

   /**
    * Package-level entry used by the first handler in getHandlers to return the Presage singleton.
    */
   static Presage fetchPresage() {
      int next = callCounter + 43;
      callIndex = next % 128;
      if (next % 2 == 0) {
         getPresageInstance();
         ((PresageBridge) null).baseHashCode();
         throw null;
      }
      Presage presage = getPresageInstance();
      int following = callCounter + 115;
      callIndex = following % 128;
      if (following % 2 == 0) {
         int fault = 48 / 0;
      }
      return presage;
   }

   /**
    * Decodes an obfuscated string by XOR with an index-dependent key.
    */
   private static String xorDecode(String s, int key) {
      char[] chars = s != null ? s.toCharArray() : null;
      String result;
      // The lock covers both the key and the running index in DecodeState, since both are static
      // and shared across threads.
      synchronized (DecodeState.lock) {
         DecodeState.key = key;
         char[] decoded = new char[chars.length];
         DecodeState.index = 0;
         while (DecodeState.index < chars.length) {
            // Java evaluates the multiply first, so each char is c ^ (i * key) ^ xorKey; at index
            // 0 the product is 0 and only xorKey changes the first char, and at index 2 with key 3
            // the char is XORed with 6 and then with xorKey.
            decoded[DecodeState.index] = (char) (int) (chars[DecodeState.index] ^ DecodeState.index * DecodeState.key ^ PresageBridge.xorKey);
            DecodeState.index++;
         }
         result = new String(decoded);
      }
      return result;
   }

   /**
    * Sets an opt-in video listener by delegating to bindOptinVideoCallback, which calls
    * setOptinVideoCallback on the given video.
    */
   static void attachOptinVideoCallback(PresageOptinVideo video, PresageOptinVideoCallback callback) {
      int next = callCounter + 111;
      callIndex = next % 128;
      int parity = next % 2;
      bindOptinVideoCallback(video, callback);
      if (parity == 0) {
         throw null;
      }
      int following = callIndex + 29;
      callCounter = following % 128;
      if (following % 2 != 0) {
         throw null;
      }
   }

   /**
    * Installs the listener on the interstitial through setInterstitialCallback;
    * attachInterstitialCallback is its only caller.
    */
   private static void bindInterstitialCallback(PresageInterstitial interstitial, PresageInterstitialCallback callback) {
      int next = callIndex + 39;
      callCounter = next % 128;
      int parity = next % 2;
      interstitial.setInterstitialCallback(callback);
      if (parity != 0) {
         int fault = 37 / 0;
      }
      int following = callIndex + 15;
      callCounter = following % 128;
      if (following % 2 != 0) {
         int fault = 14 / 0;
      }
   }

   /**
    * Decodes an obfuscated string by reverse lookup in the character table.
    */
   private static String decodeLookupKey(int shift, String chars, int[] codes, String bytesSource) {
      try {
         byte[] bytes = bytesSource != null ? bytesSource.getBytes("") : null;
         char[] source = chars != null ? chars.toCharArray() : null;
         String result;
         // Reads the table and offset inside the lock, and every branch returns while still
         // holding it, so the lock is released by leaving the synchronized block.
         synchronized (LookupDecodeState.lock) {
            char[] table = charTable;
            int offset = decodeOffset;
            if (useByteSource) {
               char[] decoded = new char[LookupDecodeState.length = bytes.length];
               LookupDecodeState.index = 0;
               while (LookupDecodeState.index < LookupDecodeState.length) {
                  // Walks the input from its last element to its first, so with a length of 3
                  // output[0] comes from bytes[2] and output[2] from bytes[0]; the shift is added
                  // here but subtracted in the other two branches.
                  decoded[LookupDecodeState.index] = (char) (table[bytes[LookupDecodeState.length - 1 - LookupDecodeState.index] + shift] - offset);
                  LookupDecodeState.index++;
               }
               return new String(decoded);
            }
            if (useStringSource) {
               char[] decoded = new char[LookupDecodeState.length = source.length];
               LookupDecodeState.index = 0;
               while (LookupDecodeState.index < LookupDecodeState.length) {
                  // Same reversed walk over the string's chars, with the shift subtracted before
                  // indexing the table.
                  decoded[LookupDecodeState.index] = (char) (table[source[LookupDecodeState.length - 1 - LookupDecodeState.index] - shift] - offset);
                  LookupDecodeState.index++;
               }
               return new String(decoded);
            }
            // Fallback when neither flag is set: the int codes are decoded the same reversed way.
            char[] decoded = new char[LookupDecodeState.length = codes.length];
            LookupDecodeState.index = 0;
            while (LookupDecodeState.index < LookupDecodeState.length) {
               decoded[LookupDecodeState.index] = (char) (table[codes[LookupDecodeState.length - 1 - LookupDecodeState.index] - shift] - offset);
               LookupDecodeState.index++;
            }
            result = new String(decoded);
         }
         return result;
      } catch (Throwable error) {
         // Any failure, including a checked exception from getBytes, is rethrown unchanged and
         // undeclared through sneakyThrow.
         throw sneakyThrow(error);
      }
   }

   /**
    * Handler-facing wrapper that sets an interstitial listener through bindInterstitialCallback.
    */
   static void attachInterstitialCallback(PresageInterstitial interstitial, PresageInterstitialCallback callback) {
      int next = callIndex + 105;
      callCounter = next % 128;
      int parity = next % 2;
      bindInterstitialCallback(interstitial, callback);
      if (parity != 0) {
         ((PresageBridge) null).baseHashCode();
         throw null;
      }
   }

   /**
    * Calls setOptinVideoCallback on the video; only attachOptinVideoCallback uses it.
    */
   private static void bindOptinVideoCallback(PresageOptinVideo video, PresageOptinVideoCallback callback) {
      int next = callIndex + 3;
      callCounter = next % 128;
      int parity = next % 2;
      video.setOptinVideoCallback(callback);
      if (parity != 0) {
         throw null;
      }
      int following = callIndex + 67;
      callCounter = following % 128;
      if (following % 2 != 0) {
         throw null;
      }
   }

   @Override
   final Map<String, BridgeBase.MemberHandler> getHandlers() {
      // Builds a fresh map on each call; because put replaces an existing entry, two keys that
      // decoded to the same string would leave only the later handler.
      Map<String, BridgeBase.MemberHandler> handlers = new HashMap<>();
      PresageBridge self = this;
      // Keys are interned so they match other interned copies of the same member names by
      // reference as well as by equals.
      handlers.put(decodeLookupKey((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, null, null,
              "")
              .intern(), new BridgeBase.MemberHandler() {
         @Override
         public final Object handle(List<Object> args, CallContext context) {
            return PresageBridge.fetchPresage();
         }
      });
      // This handler expects args.get(0) to be a PresageInterstitial and args.get(1) its callback;
      // a shorter list throws IndexOutOfBoundsException and wrong types throw ClassCastException.
      handlers.put(decodeLookupKey(127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), null, null,
              "")
              .intern(), new BridgeBase.MemberHandler() {
         @Override
         public final Object handle(List<Object> args, CallContext context) {
            // Returns null because setting a listener yields no value for the caller.
            PresageBridge.attachInterstitialCallback((PresageInterstitial) args.get(0), (PresageInterstitialCallback) args.get(1));
            return null;
         }
      });
      // Opt-in video counterpart of the interstitial handler, with the same two-argument layout:
      // video first, callback second.
      handlers.put(xorDecode("",
              (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 53051).intern(), new BridgeBase.MemberHandler() {
         @Override
         public final Object handle(List<Object> args, CallContext context) {
            PresageBridge.attachOptinVideoCallback((PresageOptinVideo) args.get(0), (PresageOptinVideoCallback) args.get(1));
            return null;
         }
      });
      int next = callCounter + 73;
      callIndex = next % 128;
      int parity = next % 2;
      return handlers;
   }

   @Override
   public final String getSdkVersion() {
      int next = callIndex + 75;
      callCounter = next % 128;
      int parity = next % 2;
      String version;
      try {
         // Loads a class by its decoded name and invokes a decoded no-argument method on it with a
         // null receiver, so that method must be static and return a String.
         version = (String) Class.forName(decodeLookupKey(127 - KeyEvent.normalizeMetaState(0), null, null,
                 "")
                 .intern()).getMethod(xorDecode("", 51971 - Color.red(0)).intern()).invoke(null);
      } catch (Exception e) {
         // Any reflective failure, such as a missing class or method, falls back to the SDK's own
         // version call.
         try {
            // Catching Throwable here also covers errors such as NoClassDefFoundError when
            // PresageSdk itself is absent; in that case null is returned.
            return PresageSdk.getAdsSdkVersion();
         } catch (Throwable fallbackError) {
            return null;
         }
      }
      int following = callCounter + 25;
      callIndex = following % 128;
      int followingParity = following % 2;
      return version;
   }

   @Override
   final Class resolveClass(String name) {
      // A null name throws NullPointerException here; callers must pass a non-null class name.
      int hashCode = name.hashCode();
      int match = 1;
      // The first switch narrows by hash and then confirms with equals, so a different string that
      // shares a hash gets match -1 instead of a wrong class.
      switch (hashCode) {
         case -2101347995:
            if (name.equals(xorDecode("",
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 57287).intern())) {
               match = 12;
               break;
            }
            match = -1;
            break;
         case -1907784110:
            if (name.equals(xorDecode("",
                    TextUtils.indexOf("", '0', 0, 0) + 55718).intern())) {
               match = 9;
               break;
            }
            match = -1;
            break;
         case -1704786309:
            if (name.equals(decodeLookupKey(126 - ImageFormat.getBitsPerPixel(0), null, null,
                    "")
                    .intern())) {
               int next = callCounter + 63;
               callIndex = next % 128;
               if (next % 2 == 0) {
                  match = 0;
               }
               break;
            }
            match = -1;
            break;
         case -938422005:
            if (name.equals(xorDecode("",
                    52981 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
               int next = callIndex + 67;
               callCounter = next % 128;
               match = next % 2 != 0 ? 51 : 6;
               break;
            }
            match = -1;
            break;
         case -610604286:
            {
               long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
               if (name.equals(xorDecode("",
                       13568 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                       .intern())) {
                  int next = callIndex + 83;
                  callCounter = next % 128;
                  int parity = next % 2;
                  match = 11;
                  break;
               }
               match = -1;
               break;
            }
         case -126768170:
            if (name.equals(decodeLookupKey((ViewConfiguration.getEdgeSlop() >> 16) + 127, null, null,
                    "")
                    .intern())) {
               int next = callIndex + 37;
               callCounter = next % 128;
               int parity = next % 2;
               match = 0;
               break;
            }
            match = -1;
            break;
         case 76142724:
            if (name.equals(decodeLookupKey(127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), null, null,
                    "").intern())) {
               match = 4;
               break;
            }
            match = -1;
            break;
         case 698887547:
            if (name.equals(decodeLookupKey(View.getDefaultSize(0, 0) + 127, null, null,
                    "")
                    .intern())) {
               int next = callCounter + 13;
               callIndex = next % 128;
               match = next % 2 == 0 ? 97 : 7;
               break;
            }
            match = -1;
            break;
         case 1067648736:
            if (name.equals(xorDecode("",
                    2003 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
               match = 8;
               break;
            }
            match = -1;
            break;
         case 1346371759:
            {
               long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
               if (name.equals(decodeLookupKey((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, null, null,
                       "").intern())) {
                  match = 5;
                  break;
               }
               match = -1;
               break;
            }
         case 1871097647:
            if (name.equals(decodeLookupKey(127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null, null,
                    "")
                    .intern())) {
               match = 3;
               break;
            }
            match = -1;
            break;
         case 2109755994:
            if (name.equals(xorDecode("",
                    28807 - (android.os.Process.myTid() >> 22)).intern())) {
               int next = callCounter + 49;
               callIndex = next % 128;
               int parity = next % 2;
               match = 2;
               break;
            }
            match = -1;
            break;
         case 2128976055:
            if (!name.equals(xorDecode("",
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 13151).intern())) {
               match = -1;
               break;
            }
            match = 10;
            break;
         default:
            match = -1;
            break;
      }
      // The second switch turns match into a Class; -1 and any value without a case reach default
      // and return null.
      switch (match) {
         case 0:
         // match starts at 1, so a name whose branch leaves it unchanged still resolves here.
         case 1:
            return InterstitialActivity.class;
         case 2:
         // Cases 2 and 3 resolve to the InterstitialActivity in the ui package, which is a
         // different class from the one returned for cases 0 and 1.
         case 3:
            {
               Class<io.presage.interstitial.ui.InterstitialActivity> activityClass = io.presage.interstitial.ui.InterstitialActivity.class;
               int next = callCounter + 95;
               callIndex = next % 128;
               if (next % 2 == 0) {
                  throw null;
               }
               return activityClass;
            }
         case 4:
            return Ogury.class;
         case 5:
            return Presage.class;
         case 6:
            return PresageSdk.class;
         case 7:
            return PresageInterstitial.class;
         case 8:
            return PresageInterstitialCallback.class;
         case 9:
            return PresageOptinVideo.class;
         case 10:
            return PresageOptinVideoCallback.class;
         case 11:
            return RewardItem.class;
         case 12:
            return AdConfig.class;
         default:
            return null;
      }
   }

   /**
    * @return the leading part of the SDK version string, or null if the version is unknown.
    */
   @Override
   public final String getSdkBuild() {
      // Uses getSdkVersion, including its fallback, so a null version here means both lookups
      // failed.
      String version = getSdkVersion();
      if (version != null) {
         int next = callIndex + 7;
         callCounter = next % 128;
         // String.split treats the decoded separator as a regular expression, and when the
         // separator is absent the element at index 0 is the whole version string.
         return next % 2 != 0 ? version.split(decodeLookupKey(77 % View.MeasureSpec.getSize(0), null, null, "").intern())[1]
                 : version.split(decodeLookupKey(View.MeasureSpec.getSize(0) + 127, null, null, "").intern())[0];
      }
      int next = callCounter + 97;
      callIndex = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
      return null;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets T be inferred as RuntimeException at the call site, so callers
      // need no throws clause, and the RuntimeException return type lets them write throw
      // sneakyThrow(e) so the compiler treats the call as ending the method.
      throw (T) thrown;
   }

   /**
    * Calls the superclass hashCode directly rather than dispatching through this instance.
    */
   private int baseHashCode() {
      return super.hashCode();
   }
}
