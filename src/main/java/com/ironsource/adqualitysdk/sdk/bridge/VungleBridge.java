/*
 * Connects the Vungle ad SDK to the bridge base class in three ways. It maps requested class names
 * to Vungle SDK classes, offers handlers that call getters on Vungle placements and
 * advertisements, and reports a key and value taken from a static String constant of
 * VungleApiClient. Class names, handler keys, prefixes and separators are built at run time by
 * xorDecode and decryptString rather than written as literals. getKey and getValue both start from
 * findKeyField, which reads the VungleApiClient constants by reflection, then split its result;
 * only getKey keeps its half, in cachedName. Two static counters, rotateCounter and swapCounter,
 * are read and rewritten modulo 128 throughout.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vungle.warren.AdActivity;
import com.vungle.warren.AdvertisementPresentationFactory;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.Report;
import com.vungle.warren.persistence.Repository;
import com.vungle.warren.ui.VungleActivity;
import com.vungle.warren.ui.VungleWebViewActivity;
import com.vungle.warren.ui.contract.AdContract;
import com.vungle.warren.ui.contract.LocalAdContract;
import com.vungle.warren.ui.contract.WebAdContract;
import com.vungle.warren.ui.presenter.LocalAdPresenter;
import com.vungle.warren.ui.presenter.MRAIDAdPresenter;
import com.vungle.warren.ui.view.LocalAdView;
import com.vungle.warren.ui.view.MRAIDAdView;
import com.vungle.warren.ui.view.VungleBannerView;
import com.vungle.warren.ui.view.VungleNativeView;
import com.vungle.warren.ui.view.VungleWebClient;
import com.vungle.warren.ui.view.WebViewAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Instances hold only cachedName; every helper, decoder and counter is static and shared by all
 * instances.
 */
public final class VungleBridge extends BridgeBase
{
   /**
    * Multiplier for decryptString: the character n places past the first four is XORed with n
    * times this value, narrowed to 16 bits.
    */
   private static long xorSeed = 1315756743239271947L;
   /**
    * Multiplier for xorDecode: output character i is XORed with i times this value, narrowed to a
    * char.
    */
   private static long xorKey = -7661582149445931726L;
   /**
    * Every write to either counter takes the sum modulo 128, so both stay in 0 to 127, and their
    * parity picks branches in many methods.
    */
   private static int rotateCounter;
   private static int swapCounter = 1;
   /**
    * Table that xorDecode reads from chunkOffset on; each call reads chunkLen entries, so offset
    * plus length must not pass its length.
    */
   private static char[] keyChars = {};
   /**
    * Text before the separator in the key constant. It stays null, and getKey searches again, for
    * as long as findKeyField finds nothing.
    */
   private String cachedName;
   /**
    * Returns the campaign string of the advertisement; it backs one of the handlers registered in
    * getHandlers.
    */
   private static String campaignOf(Advertisement ad)
   {

      int tmp = rotateCounter + 9;
      swapCounter = tmp % 128;
      int tmp3 = tmp % 2;
      String r = ad.getCampaign();
      int next = rotateCounter + 5;
      swapCounter = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
      return r;
   }

   /**
    * Returns the advertisement's ad market id for its handler in getHandlers.
    */
   private static String marketIdOf(Advertisement ad)
   {

      int tmp = rotateCounter + 125;
      swapCounter = tmp % 128;
      if (tmp % 2 == 0) {
         ad.getAdMarketId();
         ((VungleBridge) null).hashCode();
         throw null;
      }
      String r = ad.getAdMarketId();
      int next = swapCounter + 59;
      rotateCounter = next % 128;
      int tmp3 = next % 2;
      return r;
   }

   /**
    * Passes on the map of downloadable URLs that the advertisement's getDownloadableUrls returns.
    */
   private static Map<String, String> downloadableUrls(Advertisement ad)
   {

      int tmp = swapCounter + 83;
      rotateCounter = tmp % 128;
      int tmp7 = tmp % 2;
      Map<String, String> r = ad.getDownloadableUrls();
      int next = rotateCounter + 45;
      swapCounter = next % 128;
      if (next % 2 == 0) {
         int tmp300 = 0/0;
      }
      return r;
   }

   /**
    * Reports whether the placement is incentivized; its handler boxes the boolean into a Boolean
    * to fit the Object result.
    */
   private static boolean isIncentivized(Placement lp)
   {

      int tmp = rotateCounter + 93;
      swapCounter = tmp % 128;
      int tmp77 = tmp % 2;
      boolean r = lp.isIncentivized();
      int next = swapCounter + 125;
      rotateCounter = next % 128;
      if (next % 2 != 0) {
         int tmp30 = 77/0;
      }
      return r;
   }

   /**
    * Loads the placement with id pid from the repository and returns whatever the get() call on
    * the load result yields.
    */
   private static Placement loadPlacement(Repository placements, String pid)
   {

      int tmp = swapCounter + 87;
      rotateCounter = tmp % 128;
      int tmp53 = tmp % 2;
      Placement r = placements.load(pid, Placement.class).get();
      if (tmp53 != 0) {
         ((VungleBridge) null).hashCode();
         throw null;
      }
      return r;
   }

   // Scans the static final String fields of VungleApiClient and returns the part before the
   // separator of the first value that starts with one of the known prefixes.
   private static String findKeyField()
   {

      Class cls = apiClientClass();
      ServiceLocator.getInstance().getFieldFinder();
      // Only static fields can be read below by Field.get(null) without an instance, and the
      // String return type makes the cast of each value valid.
      MethodFilter filter = FieldFinder.newBuilder()
         .setReturnType(String.class)
         .withModifiers(Modifier.STATIC)
         .withFlags(Modifier.FINAL).build();
      List<Field> fields = ServiceLocator.getInstance().getFieldFinder().listFields(cls, filter);
      // Any exception, including a null field list or a failed field read, ends the whole scan
      // with null instead of skipping just that field.
      try {
         Iterator<Field> iterator = fields.iterator();
         int tmp = rotateCounter + 69;
         swapCounter = tmp % 128;
         int next = tmp % 2;
         while (iterator.hasNext()) {
            int step = swapCounter + 99;
            rotateCounter = step % 128;
            int stepParity = step % 2;
            // A null constant would throw on startsWith below; the catch then turns that into a
            // null result for the whole scan.
            String s = (String) iterator.next().get(null);
            char firstSeed = (char) (13724 - View.resolveSizeAndState(0, 0, 0));
            int firstLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 12;
            float complexToFloat = TypedValue.complexToFloat(0);
            // A value passes if it starts with the first decoded prefix; otherwise the second
            // prefix is tried, and the loop moves on only when both fail, so the first passing
            // field in listFields order wins.
            if (!s.startsWith(xorDecode(firstSeed, firstLength, complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)).intern())) {
               int next2 = rotateCounter + 29;
               swapCounter = next2 % 128;
               int next2Parity = next2 % 2;
               if (!s.startsWith(xorDecode((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 11 - Color.blue(0), 11 - TextUtils.indexOf("", '0', 0)).intern())) {
                  continue;
               }
            }
            return s;
         }
      } catch (Exception ignored) {}
      return null;
   }

   /**
    * Returns the VungleApiClient class, the class whose constants findKeyField scans.
    */
   private static Class apiClientClass()
   {

      int counter = rotateCounter;
      int tmp = counter + 69;
      swapCounter = tmp % 128;
      if (tmp % 2 == 0) {
         Class<VungleApiClient> r = VungleApiClient.class;
         throw null;
      }
      Class<VungleApiClient> r = VungleApiClient.class;
      counter += 35;
      swapCounter = counter % 128;
      int tmp3 = counter % 2;
      return r;
   }

   /**
    * Hands className to BridgeBase unchanged; cachedName starts null, so the first getKey call
    * does the lookup.
    */
   public VungleBridge(String className)
   {
      super(className);
   }

   /**
    * Maps a requested class name to a Vungle SDK class in two passes. The first switch narrows by
    * String.hashCode and confirms with equals against a decoded name, setting a case number; the
    * second turns that number into a Class. Example: a name with hash -2075872274 that equals its
    * decoded string sets 17, and MRAIDAdPresenter.class is returned. A name that matches no case
    * leaves -1 and gets null.
    */
   @Override
   final Class classForName(String cls)
   {


      int tmp = -1;

      // Hash matches alone never decide: each case also checks equals, so another string that
      // happens to share the hash leaves tmp at -1.
      switch (cls.hashCode()) {
         case -2075872274: {
            if (cls.equals(xorDecode((char) (ViewConfiguration.getEdgeSlop() >> 16), 16 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 111 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
               tmp = 17;
            }
            break;
         }
         case -2012803321: {
            if (cls.equals(decryptString("", Color.rgb(0, 0, 0) + 16777217).intern())) {
               tmp = 32;
            }
            break;
         }
         case -1853707364: {
            float f0 = ViewConfiguration.getScrollFriction();
            if (cls.equals(xorDecode((char) (40571 - (f0 > 0.0F ? 1 : (f0 == 0.0F ? 0 : -1))), TextUtils.lastIndexOf("", '0') + 43, 237 - TextUtils.indexOf("", "", 0, 0)).intern())) {
               int tmp92 = rotateCounter + 19;
               swapCounter = tmp92 % 128;
               int tmp0745 = tmp92 % 2;
               tmp = 30;
            }
            break;
         }
         case -1850654380: {
            long group = ExpandableListView.getPackedPositionForGroup(0);
            if (cls.equals(xorDecode((char) (group < 0L ? -1 : (group == 0L ? 0 : 1)), View.resolveSizeAndState(0, 0, 0) + 6, TextUtils.getTrimmedLength("") + 66).intern())) {
               tmp = 8;
            }
            break;
         }
         case -1836618638: {
            if (cls.equals(xorDecode((char) (TextUtils.indexOf("", '0', 0) + 1), (android.os.Process.myPid() >> 22) + 10, 185 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
               tmp = 26;
            }
            break;
         }
         case -1740904301: {
            if (cls.equals(decryptString("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
               tmp = 13;
            }
            break;
         }
         case -1721428911: {
            if (cls.equals(decryptString("", TextUtils.getTrimmedLength("") + 1).intern())) {
               tmp = 0;
            }
            break;
         }
         case -1057659822: {
            if (cls.equals(decryptString("", -TextUtils.lastIndexOf("", '0', 0)).intern())) {
               tmp = 25;
            }
            break;
         }
         case -965507231: {
            if (cls.equals(decryptString("", 1 - View.resolveSize(0, 0)).intern())) {
               tmp = 22;
            }
            break;
         }
         case -899612152: {
            if (cls.equals(decryptString("", 1 - Color.green(0)).intern())) {
               tmp = 4;
            }
            break;
         }
         case -828205665: {
            char seed = (char) (6901 - TextUtils.getCapsMode("", 0, 0));
            int length = ExpandableListView.getPackedPositionChild(0L) + 12;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (cls.equals(xorDecode(seed, length, (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 173).intern())) {
               tmp = 23;
            }
            break;
         }
         case -747599243: {
            if (cls.equals(decryptString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern())) {
               tmp = 11;
            }
            break;
         }
         case -498060603: {
            if (cls.equals(xorDecode((char) (-1 - ImageFormat.getBitsPerPixel(0)), 9 - (ViewConfiguration.getWindowTouchSlop() >> 8), 57 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
               int tmp431 = swapCounter + 109;
               rotateCounter = tmp431 % 128;
               if (tmp431 % 2 != 0) {
                  tmp = 89;
               } else {
                  tmp = 6;
               }
            }
            break;
         }
         case -350701718: {
            if (cls.equals(decryptString("", -ExpandableListView.getPackedPositionChild(0L)).intern())) {
               tmp = 10;
            }
            break;
         }
         case -92732536: {
            if (cls.equals(xorDecode((char) (android.os.Process.myPid() >> 22), 30 - (ViewConfiguration.getJumpTapTimeout() >> 16), 207 - KeyEvent.getDeadChar(0, 0)).intern())) {
               tmp = 28;
            }
            break;
         }
         case 156342925: {
            if (cls.equals(decryptString("", 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
               tmp = 31;
            }
            break;
         }
         case 315438882: {
            if (cls.equals(decryptString("", TextUtils.getTrimmedLength("") + 1).intern())) {
               int tmp81 = rotateCounter + 33;
               swapCounter = tmp81 % 128;
               if (tmp81 % 2 == 0) {
                  tmp = 6;
               } else {
                  tmp = 29;
               }
            }
            break;
         }
         case 332396988: {
            long td = ViewConfiguration.getZoomControlsTimeout();
            if (cls.equals(decryptString("", td < 0L ? -1 : (td == 0L ? 0 : 1)).intern())) {
               tmp = 20;
            }
            break;
         }
         case 505165239: {
            if (cls.equals(xorDecode((char) (ImageFormat.getBitsPerPixel(0) + 1), 21 - TextUtils.getOffsetAfter("", 0), 23 - View.resolveSize(0, 0)).intern())) {
               tmp = 3;
            }
            break;
         }
         case 670892517: {
            char seed = (char) View.resolveSize(0, 0);
            float minVolume = AudioTrack.getMinVolume();
            if (cls.equals(xorDecode(seed, 13 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)), TextUtils.indexOf("", "", 0, 0) + 44).intern())) {
               int tmp66 = rotateCounter + 105;
               swapCounter = tmp66 % 128;
               if (tmp66 % 2 == 0) {
                  tmp = 2;
               } else {
                  tmp = 5;
               }
            }
            break;
         }
         case 746354589: {
            float f1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            char seed = (char) (12990 - (f1 > 0.0F ? 1 : (f1 == 0.0F ? 0 : -1)));
            int length = 62 - AndroidCharacter.getMirror('0');
            long group = ExpandableListView.getPackedPositionForGroup(0);
            if (cls.equals(xorDecode(seed, length, (group < 0L ? -1 : (group == 0L ? 0 : 1)) + 81).intern())) {
               tmp = 15;
            }
            break;
         }
         case 798818448: {
            if (cls.equals(xorDecode((char) (28251 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), Color.rgb(0, 0, 0) + 16777225, Color.red(0) + 72).intern())) {
               tmp = 14;
            }
            break;
         }
         case 1033471823: {
            if (cls.equals(decryptString("", 1 - TextUtils.indexOf("", "", 0, 0)).intern())) {
               tmp = 2;
            }
            break;
         }
         case 1110462460: {
            if (cls.equals(decryptString("", View.combineMeasuredStates(0, 0) + 1).intern())) {
               int tmp77 = swapCounter + 75;
               rotateCounter = tmp77 % 128;
               if (tmp77 % 2 != 0) {
                  tmp = 108;
               } else {
                  tmp = 24;
               }
            }
            break;
         }
         case 1205766784: {
            if (cls.equals(decryptString("", AndroidCharacter.getMirror('0') - 47).intern())) {
               tmp = 1;
            }
            break;
         }
         case 1208038126: {
            float f5 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            if (cls.equals(decryptString("", 1 - (f5 > 0.0F ? 1 : (f5 == 0.0F ? 0 : -1))).intern())) {
               tmp = 7;
            }
            break;
         }
         case 1230133745: {
            if (cls.equals(xorDecode((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 2919), 14 - (ViewConfiguration.getLongPressTimeout() >> 16), 160 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
               int tmp605 = rotateCounter + 93;
               swapCounter = tmp605 % 128;
               if (tmp605 % 2 == 0) {
                  tmp = 5;
               } else {
                  tmp = 21;
               }
            }
            break;
         }
         case 1461477995: {
            float f6 = AudioTrack.getMinVolume();
            if (cls.equals(decryptString("", 1 - (f6 > 0.0F ? 1 : (f6 == 0.0F ? 0 : -1))).intern())) {
               int tmp663 = rotateCounter + 9;
               swapCounter = tmp663 % 128;
               int tmp924 = tmp663 % 2;
               tmp = 19;
            }
            break;
         }
         case 1611471226: {
            if (cls.equals(xorDecode((char) (-1 - TextUtils.indexOf("", '0', 0)), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 16, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 95).intern())) {
               tmp = 16;
            }
            break;
         }
         case 1731532800: {
            if (cls.equals(decryptString("", -TextUtils.indexOf("", '0', 0, 0)).intern())) {
               tmp = 12;
            }
            break;
         }
         case 1766407901: {
            float f2 = ViewConfiguration.getScrollFriction();
            if (cls.equals(xorDecode((char) (6758 - (f2 > 0.0F ? 1 : (f2 == 0.0F ? 0 : -1))), 12 - (ViewConfiguration.getScrollDefaultDelay() >> 16), ExpandableListView.getPackedPositionChild(0L) + 196).intern())) {
               int tmp208 = rotateCounter + 31;
               swapCounter = tmp208 % 128;
               if (tmp208 % 2 == 0) {
                  tmp = 98;
               } else {
                  tmp = 27;
               }
            }
            break;
         }
         case 1777696764: {
            long td = ViewConfiguration.getZoomControlsTimeout();
            if (cls.equals(decryptString("", td < 0L ? -1 : (td == 0L ? 0 : 1)).intern())) {
               int tmp663 = rotateCounter + 107;
               swapCounter = tmp663 % 128;
               int tmp924 = tmp663 % 2;
               tmp = 9;
            }
            break;
         }
         case 1861686093: {
            if (cls.equals(xorDecode((char) ((byte) KeyEvent.getModifierMetaStateMask() + 5728), 32 - TextUtils.indexOf("", '0', 0, 0), 127 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
               tmp = 18;
            }
            break;
         }
         default:
            break;
      }
      // Several case numbers share a class, such as 1 and 2 for VungleActivity or 29 and 30 for
      // VungleBannerView, so two different names can resolve to the same class.
      switch(tmp) {
         case 0: {
            return Vungle.class;
         } case 1:
         case 2: {
            return VungleActivity.class;
         } case 3:
         case 4: {
            return VungleWebViewActivity.class;
         } case 5: {
            return Advertisement.class;
         } case 6: {
            return Placement.class;
         } case 7: {
            return VungleWebClient.class;
         } case 8: {
            return Report.class;
         } case 9: {
            return PlayAdCallback.class;
         } case 10: {
            return Repository.class;
         } case 11: {
            Class<AdContract> result = AdContract.class;
            int tmp663 = swapCounter + 7;
            rotateCounter = tmp663 % 128;
            if (tmp663 % 2 != 0) {
               ((VungleBridge) null).hashCode();
               throw null;
            }
            return result;
         } case 12: {
            return LocalAdContract.class;
         } case 13: {
            return LocalAdView.class;
         } case 14: {
            return LocalAdContract.LocalView.class;
         } case 15: {
            return LocalAdContract.LocalPresenter.class;
         } case 16: {
            return LocalAdPresenter.class;
         } case 17: {
            return MRAIDAdPresenter.class;
         } case 18: {
            return AdContract.AdvertisementPresenter.class;
         } case 19: {
            return AdvertisementPresentationFactory.class;
         } case 20: {
            return WebAdContract.WebAdView.class;
         } case 21: {
            return WebAdContract.WebAdPresenter.class;
         } case 22: {
            return WebViewAPI.class;
         } case 23: {
            return MRAIDAdView.class;
         } case 24: {
            return WebViewAPI.MRAIDDelegate.class;
         } case 25: {
            return AdContract.AdvertisementPresenter.EventListener.class;
         } case 26: {
            return AdActivity.class;
         } case 27:
         case 28: {
            return VungleBanner.class;
         } case 29:
         case 30: {
            return VungleBannerView.class;
         } case 31:
         case 32: {
            return VungleNativeView.class;
         }
      }
      // Names the first switch did not map end here, so callers must be ready for a null Class.
      return null;
   }

   /**
    * Builds a new map from decoded member names to handlers on every call, one put for each of the
    * five accessors above. Each handler casts its arguments by position, so callers must pass them
    * in the order the accessor expects; an argument of the wrong type fails with
    * ClassCastException inside handle.
    */
   @Override
   final Map<String, MemberHandler> getHandlers()
   {

      Map<String, MemberHandler> handlers = new HashMap<String, MemberHandler>();
      handlers.put(xorDecode((char) (34983 - ExpandableListView.getPackedPositionType(0L)), ExpandableListView.getPackedPositionType(0L) + 12, 279 - Color.blue(0)).intern(), new MemberHandler()
      {
         @Override
         public final Object handle(List<Object> arguments, CallContext context)
         {
            // Argument 0 must be the Repository and argument 1 the placement id String, in that
            // order.
            return loadPlacement((Repository) arguments.get(0), (String) arguments.get(1));
         }
      });
      char incentivizedSeed = (char) (android.os.Process.getGidForName("") + 1);
      int incentivizedLength = 14 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      handlers.put(xorDecode(incentivizedSeed, incentivizedLength, 292 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1))).intern(), new MemberHandler()
      {
         @Override
         public final Object handle(List<Object> arguments, CallContext context)
         {
            // Argument 0 must be a Placement.
            return isIncentivized((Placement) arguments.get(0));
         }
      });

      handlers.put(decryptString("", -TextUtils.indexOf("", '0')).intern(), new MemberHandler()
      {
         @Override
         public final Object handle(List<Object> arguments, CallContext context)
         {
            // Argument 0 must be an Advertisement whose ad market id is wanted.
            return marketIdOf((Advertisement) arguments.get(0));
         }
      });
      char campaignSeed = (char) (63254 - Gravity.getAbsoluteGravity(0, 0));
      int campaignLength = 11 - (ViewConfiguration.getLongPressTimeout() >> 16);
      float minVolume = AudioTrack.getMinVolume();
      handlers.put(xorDecode(campaignSeed, campaignLength, 305 - (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1))).intern(), new MemberHandler()
      {
         @Override
         public final Object handle(List<Object> arguments, CallContext context)
         {

            // Argument 0 must be an Advertisement; the handler returns its campaign.
            return campaignOf((Advertisement) arguments.get(0));
         }
      });
      handlers.put(xorDecode((char) (40975 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19, TextUtils.getTrimmedLength("") + 316).intern(), new MemberHandler()
      {
         @Override
         public final Object handle(List<Object> arguments, CallContext context)
         {
            // Argument 0 must be an Advertisement; its URL map is returned as the Object result.
            return downloadableUrls((Advertisement) arguments.get(0));
         }
      });

      int tmp558 = swapCounter + 25;
      rotateCounter = tmp558 % 128;
      if (tmp558 % 2 != 0) {
         ((VungleBridge) null).hashCode();
         throw null;
      }
      return handlers;
   }

   /**
    * Computes the key on demand. On the first call, or on any later call while cachedName is still
    * null, it runs findKeyField, keeps the text before the first separator match and hands the
    * result, even null, to cacheName. Example: a constant of the form A, separator, B gives A, and
    * later calls return A without searching again.
    */
   @Override
   public final String getKey()
   {
      int tmp1 = rotateCounter + 125;
      swapCounter = tmp1 % 128;
      if (tmp1 % 2 == 0) {
         throw null;
      }
      if (cachedName == null) {
         String field = findKeyField();
         long tmp99 = android.os.Process.getElapsedCpuTime();
         // String.split treats the decoded separator as a regular expression. If the constant has
         // no match the whole string becomes the key, and if it starts with a match the key is
         // empty.
         cachedName = field != null ? field.split(decryptString("", tmp99 < 0L ? -1 : (tmp99 == 0L ? 0 : 1)).intern())[0] : null;
         cacheName(cachedName);

         int tmp2 = swapCounter + 91;
          rotateCounter = tmp2 % 128;

          int tmp30 = tmp2 % 2;
      }
      return cachedName;
   }

   /**
    * Runs findKeyField on every call, with no caching, and returns element 1 of the split. That is
    * the text between the first and second separator match, or up to the end if there is only one
    * match. It returns null when no constant passed; a constant without the separator splits into
    * one element, and reading index 1 then throws ArrayIndexOutOfBoundsException.
    */
   @Override
   public final String getValue()
   {

      String s;

       int tmp3 = swapCounter + 113;
       rotateCounter = tmp3 % 128;
       if (tmp3 % 2 != 0) {
           s = findKeyField();
           int tmp88 = 12/0;
           if (s != null) {
               return s.split(decryptString("", Color.rgb(0, 0, 0) + 16777217).intern())[1];
           }
       } else {
           s = findKeyField();
           if (s != null) {
               return s.split(decryptString("", Color.rgb(0, 0, 0) + 16777217).intern())[1];
           }
       }
       int tmp4 = rotateCounter + 45;
       swapCounter = tmp4 % 128;
       if (tmp4 % 2 == 0) {
           throw null;
       }
       return null;

   }

   /**
    * Decodes a string while holding DecodeKeys.lock, because the loop uses DecodeKeys.index and
    * offset, which are shared static fields. A null s is passed on as a null array.
    * DecodeKeys.decodeChunk builds the working array from xorSeed, the input and the key argument,
    * and the first four characters of that array are removed from the result.
    */
   private static String decryptString(final String s, int hashNonvolatileKey) {
      final char[] arrayOfChar;
      if (s != null) arrayOfChar = s.toCharArray(); else arrayOfChar = null;
      String s2;
      synchronized (DecodeKeys.lock) {
         final char[] decodeChunk = DecodeKeys.decodeChunk(xorSeed, arrayOfChar, hashNonvolatileKey);
         DecodeKeys.index = 4;
         // The loop starts at 4 and never writes positions 0 to 3, so those four characters stay
         // fixed while they act as the repeating key. For example, position 6 is XORed with
         // character 6 % 4 = 2 and with 2 * xorSeed.
         while (DecodeKeys.index < decodeChunk.length) {
            DecodeKeys.offset = DecodeKeys.index - 4;
            decodeChunk[DecodeKeys.index] = (char) (decodeChunk[DecodeKeys.index] ^ decodeChunk[DecodeKeys.index % 4] ^ DecodeKeys.offset * xorSeed);
            DecodeKeys.index++;
         }
         // decodeChunk must hold at least four characters; exactly four gives an empty string, and
         // fewer makes the String constructor throw.
         s2 = new String(decodeChunk, 4, decodeChunk.length - 4);
      }
      return s2;
   }
   // Decodes chunkLen characters of the key table starting at chunkOffset.
   private static String xorDecode(char chunkSeed, int chunkLen, int chunkOffset)
   {
      // The lock is needed because the loop index is a shared static field; two threads running
      // without it would move the same index forward and corrupt each other's output.
      synchronized (DecoderState.lock) {
         char[] encoded = new char[chunkLen];
         DecoderState.index = 0;
         while (DecoderState.index < chunkLen) {
            // For i = 2 the output is keyChars[chunkOffset + 2] XOR 2 * xorKey XOR chunkSeed,
            // narrowed to a char; at i = 0 it is just the table entry XOR chunkSeed. A chunkLen of
            // zero returns an empty string, and a negative one throws NegativeArraySizeException.
            encoded[DecoderState.index] = (char) (keyChars[DecoderState.index + chunkOffset] ^ DecoderState.index * xorKey ^ chunkSeed);
            DecoderState.index++;
         }
         return new String(encoded);
      }
   }
}
