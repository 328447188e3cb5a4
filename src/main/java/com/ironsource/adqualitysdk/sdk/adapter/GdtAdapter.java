/*
 * Exposes an ad SDK's classes and a few read-only values to the shared adapter layer through the
 * hooks it overrides. resolveClass turns a requested class name into a Class object: it switches
 * on the name's hash, then confirms with an equals check against a name decoded at run time.
 * getHandlers returns a map from decoded names to invokers that pass a call's first parameter to
 * package-level static wrappers. Each wrapper calls a private reader that makes the actual SDK
 * call. Nearly every method also steps the shared static counters tickA and tickB, so their values
 * depend on the order of all earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter registered under the SDK name given to the constructor; it declares no instance fields
 * of its own.
 */
public final class GdtAdapter extends AdapterBase
{
  /**
   * Multiplier mixed into every character after the four-char key block in decryptName, so
   * changing it changes every name that method produces.
   */
  private static long seed = -9013344524669947906L;
  /**
   * Lookup table indexed by decryptString; each output char is an entry of this array minus
   * shiftKey.
   */
  private static char[] keyChars = {};
  /**
   * Subtracted from every table entry that decryptString reads.
   */
  private static int shiftKey = 5;
  /**
   * Chooses the char source over the int array in decryptString, consulted only when reverseFlag
   * is false.
   */
  private static boolean useCharsFlag = true;
  /**
   * Checked first in decryptString; while true, the byte source is used. It is private and
   * assigned only here, so that path is the one taken.
   */
  private static boolean reverseFlag = true;

  // rolling counters that drive the opaque branch conditions
  private static int tickA;
  /**
   * Both counters stay in 0..127: every assignment is (a counter + a positive constant under 128)
   * % 128, and that sum is never negative.
   */
  private static int tickB = 1;

  @Override
  public final String getVersion()
  {
    // Steps tickB from tickA; with tickA at 0 this sets tickB to 115.
    int next = tickA + 115;
    tickB = next % 128;
    int parity = next % 2;
    // The version string comes directly from the SDK's status class.
    String version = SDKStatus.getIntegrationSDKVersion();
    int after = tickA + 39;
    tickB = after % 128;
    if ((after % 2 == 0 ? 1 : 0) == 1) {
      throw null;
    }
    return version;
  }

  /**
   * Two-stage lookup: the first switch sets classIndex, the second maps that index to a Class. The
   * hash narrows the candidates, and equals against a decoded name rejects hash collisions; a
   * mismatch or an unknown hash gives -1 and so null. Several indexes share one class, e.g. 1 and
   * 2 both give ADActivity.
   */
  @Override
  final Class resolveClass(String name)
  {
    int next = tickB + 117;
    tickA = next % 128;
    // Starts at 2, so a case that matches without assigning an index (hash 814717722) keeps 2 and
    // returns ADActivity.
    int classIndex = 2;
    int parity = next % 2;
    // A null name throws NullPointerException here, before any case is tried.
    int hashCode = name.hashCode();
    // These constants are only operands of the ternaries below; each ternary encodes whether
    // equals returned true.
    int flagValue = 73;
    int trueValue = 1;
    int falseValue = 0;
    switch (hashCode) {
      case -1950656211:
        if (name.equals(decryptName("",
            ViewConfiguration.getWindowTouchSlop() >> 8).intern())) {
          classIndex = 5;
          break;
        }
        classIndex = -1;
        break;
      case -1537668511:
        // Inverted test: the ternary gives 1 when the names differ, so index 13 is chosen only on
        // a match.
        if ((!name.equals(decryptString(127 - KeyEvent.keyCodeFromString(""), null, null,
            "")
            .intern()) ? 1 : falseValue) != 1) {
          classIndex = 13;
          break;
        }
        classIndex = -1;
        break;
      case -1192770783:
        if (name.equals(decryptName("",
            -1 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
          classIndex = 9;
          break;
        }
        classIndex = -1;
        break;
      case -1125491209:
        if (name.equals(decryptString(127 - ExpandableListView.getPackedPositionType(0L), null, null,
            "").intern())) {
          classIndex = 25;
          break;
        }
        classIndex = -1;
        break;
      case -1040623465:
        {
          if (name.equals(decryptName("",
              TextUtils.indexOf("", '0', 0) + 1).intern())) {
            int step = tickA + 123;
            tickB = step % 128;
            int stepParity = step % 2;
            classIndex = 3;
            break;
          }
          classIndex = -1;
          break;
        }
      case -839956733:
        if ((!name.equals(decryptString(127 - (ViewConfiguration.getFadingEdgeLength() >> 16), null, null,
            "")
            .intern()) ? 0 : trueValue) != 0) {
          classIndex = 18;
          break;
        }
        classIndex = -1;
        break;
      case -570955421:
        {
          // Index depends on the parity of tickB + 65: with tickB at 1, step is 66, even, the
          // ternary gives 1 and the index is 16 (RewardVideoADListener); an odd step gives 44.
          if ((name.equals(decryptName("",
              Color.green(0)).intern()) ? 73 : 38) != 73) {
            classIndex = -1;
            break;
          }
          int step = tickB + 65;
          tickA = step % 128;
          classIndex = (step % 2 == 0 ? 1 : falseValue) != 1 ? 44 : 16;
          break;
        }
      case -427681737:
        {
          float minVolume = AudioTrack.getMinVolume();
          if (name.equals(decryptString(127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), null, null,
              "").intern())) {
            classIndex = 20;
            break;
          }
          classIndex = -1;
          break;
        }
      case -358530385:
        if (name.equals(decryptName("",
            TextUtils.getCapsMode("", 0, 0)).intern())) {
          classIndex = 17;
          break;
        }
        classIndex = -1;
        break;
      case -311779863:
        if (name.equals(decryptName("",
            ExpandableListView.getPackedPositionGroup(0L)).intern())) {
          classIndex = 10;
          break;
        }
        classIndex = -1;
        break;
      case -301299368:
        {
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          if (name.equals(decryptName("",
              1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
            int step = tickB + 37;
            tickA = step % 128;
            // Odd step gives 56 and so index 71; even step gives 73 and index 22. With tickB at 1,
            // step is 38, even, giving RewardVideoAD.ADListenerAdapter.
            classIndex = (step % 2 != 0 ? 56 : flagValue) != 56 ? 22 : 71;
            break;
          }
          classIndex = -1;
          break;
        }
      case -287046183:
        if (name.equals(decryptString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, null, null,
            "")
            .intern())) {
          classIndex = 11;
          break;
        }
        classIndex = -1;
        break;
      case -207731435:
        {
          if (name.equals(decryptString(Color.rgb(0, 0, 0) + 16777343, null, null,
              "")
              .intern())) {
            int step = tickB + 83;
            tickA = step % 128;
            // Even step gives index 8 (PortraitADActivity), odd step gives 17 (LoadAdParams); with
            // tickB at 0, step is 83, odd, so 17.
            if ((step % 2 != 0 ? 0 : trueValue) != 0) {
              classIndex = 8;
              break;
            }
            classIndex = 17;
            break;
          }
          classIndex = -1;
          break;
        }
      case 2003474:
        // Inverted: a match makes the ternary 0, so the -1 branch is skipped and index 23 (ACTD)
        // is set.
        if ((name.equals(decryptName("", View.MeasureSpec.getSize(0))
            .intern()) ? 0 : trueValue) != 0) {
          classIndex = -1;
          break;
        }
        classIndex = 23;
        break;
      case 167349330:
        {
          if (name.equals(decryptName("",
              TextUtils.getOffsetAfter("", 0)).intern())) {
            int step = tickA + 81;
            tickB = step % 128;
            int stepParity = step % 2;
            classIndex = 1;
            break;
          }
          classIndex = -1;
          break;
        }
      case 555831221:
        // A match yields 98, which fails the != 98 test and leads to index 19.
        if ((name.equals(decryptName("",
            View.resolveSizeAndState(0, 0, 0)).intern()) ? 98 : trueValue) != 98) {
          classIndex = -1;
          break;
        }
        classIndex = 19;
        break;
      case 796884557:
        // A match yields 6, which passes the != 89 test and sets index 7.
        if ((name.equals(decryptName("",
            TextUtils.getOffsetBefore("", 0)).intern()) ? 6 : 89) != 89) {
          classIndex = 7;
          break;
        }
        classIndex = -1;
        break;
      case 814717722:
        {
          // Leaves classIndex at its initial 2, so a match returns ADActivity.
          if (name.equals(decryptName("",
              TextUtils.indexOf("", "", 0, 0)).intern())) {
            int step = tickA + 45;
            tickB = step % 128;
            int stepParity = step % 2;
            break;
          }
          classIndex = -1;
          break;
        }
      case 937653587:
        {
          if (name.equals(decryptString(ExpandableListView.getPackedPositionGroup(0L) + 127, null, null,
              "").intern())) {
            int step = tickA + 25;
            tickB = step % 128;
            int stepParity = step % 2;
            classIndex = 21;
            break;
          }
          classIndex = -1;
          break;
        }
      case 1265986405:
        {
          float maxVolume = AudioTrack.getMaxVolume();
          if (name.equals(decryptName("",
              (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1).intern())) {
            classIndex = 6;
            break;
          }
          classIndex = -1;
          break;
        }
      case 1305853839:
        if (name.equals(decryptName("",
            View.combineMeasuredStates(0, 0)).intern())) {
          classIndex = 15;
          break;
        }
        classIndex = -1;
        break;
      case 1336889139:
        if (name.equals(decryptName("",
            ExpandableListView.getPackedPositionType(0L)).intern())) {
          classIndex = 24;
          break;
        }
        classIndex = -1;
        break;
      case 1773421109:
        if (name.equals(decryptString(KeyEvent.keyCodeFromString("") + 127, null, null,
            "")
            .intern())) {
          classIndex = 14;
          break;
        }
        classIndex = -1;
        break;
      case 1874129984:
        if (name.equals(decryptString(127 - (android.os.Process.myPid() >> 22), null, null,
            "").intern())) {
          classIndex = 0;
          break;
        }
        classIndex = -1;
        break;
      case 1958130193:
        // A match yields 83; only then is index 12 reached.
        if ((name.equals(decryptName("",
            ExpandableListView.getPackedPositionGroup(0L)).intern()) ? 83 : 26) != 83) {
          classIndex = -1;
          break;
        }
        classIndex = 12;
        break;
      case 2111488863:
        if (name.equals(decryptName("",
            ViewConfiguration.getTapTimeout() >> 16).intern())) {
          classIndex = 4;
          break;
        }
        classIndex = -1;
        break;
      default:
        classIndex = -1;
        break;
    }
    // Indexes not listed, including -1, reach default and return null.
    switch (classIndex) {
      case 0:
        return GDTAdSdk.class;
      case 1:
      case 2:
        return ADActivity.class;
      case 3:
      case 4:
        return DialogActivity.class;
      case 5:
      case 6:
        return LandscapeADActivity.class;
      case 7:
      case 8:
        return PortraitADActivity.class;
      case 9:
      case 10:
        return RewardvideoLandscapeADActivity.class;
      case 11:
      case 12:
        return RewardvideoPortraitADActivity.class;
      case 13:
        return UnifiedInterstitialAD.class;
      case 14:
        return UnifiedInterstitialADListener.class;
      case 15:
        return RewardVideoAD.class;
      case 16:
        return RewardVideoADListener.class;
      case 17:
        return LoadAdParams.class;
      case 18:
        return UnifiedBannerView.class;
      case 19:
        return UnifiedBannerADListener.class;
      case 20:
        return ADEvent.class;
      case 21:
        return APPStatus.class;
      case 22:
        return RewardVideoAD.ADListenerAdapter.class;
      case 23:
        return ACTD.class;
      case 24:
        return LiteAbstractAD.class;
      case 25:
        return ADListener.class;
      default:
        return null;
    }
  }

  public GdtAdapter(String sdkName) {
    super(sdkName);
  }

  private static int readRewardAdType(RewardVideoAD ad) {
    int next = tickB + 45;
    tickA = next % 128;
    int parity = next % 2;
    // Value comes straight from the ad object; the counter steps around it do not change it.
    int rewardAdType = ad.getRewardAdType();
    int after = tickB + 25;
    tickA = after % 128;
    int afterParity = after % 2;
    return rewardAdType;
  }

  // table lookup decoder over the reversed bytes, chars or ints
  private static String decryptString(int deobfuscatedOffset, int[] arr, String val, String corruptedKey) {
    // Bytes come from corruptedKey and chars from val; only the array of the path taken must be
    // non-null. Any exception, including the checked one getBytes declares, leaves unwrapped
    // through rethrowUnchecked.
    try {
      byte[] bytes = (byte[]) (corruptedKey != null ? corruptedKey.getBytes("") : corruptedKey);
      char[] chars = (char[]) (val != null ? val.toCharArray() : val);
      String result;
      // DecodeState.length and index are shared static fields, so the lock keeps concurrent
      // callers from interleaving their loops.
      synchronized (DecodeState.LOCK) {
        char[] table = GdtAdapter.keyChars;
        int shift = GdtAdapter.shiftKey;
        if (reverseFlag) {
          char[] out = new char[DecodeState.length = bytes.length];
          DecodeState.index = 0;
          while (DecodeState.index < DecodeState.length) {
            int target = DecodeState.index;
            int last = DecodeState.length - 1;
            int current = DecodeState.index;
            // Output position i reads source position length-1-i, so the source is consumed in
            // reverse; for a 3-element source, out[0] comes from bytes[2]. This path adds the
            // offset to the source value, while the other two paths subtract it.
            out[target] = (char) (table[bytes[last - current] + deobfuscatedOffset] - shift);
            DecodeState.index = current + 1;
          }
          return new String(out);
        }
        if (useCharsFlag) {
          char[] out = new char[DecodeState.length = chars.length];
          DecodeState.index = 0;
          while (DecodeState.index < DecodeState.length) {
            int target = DecodeState.index;
            int last = DecodeState.length - 1;
            int current = DecodeState.index;
            out[target] = (char) (table[chars[last - current] - deobfuscatedOffset] - shift);
            DecodeState.index = current + 1;
          }
          return new String(out);
        }
        // Int-array path, reached only when both reverseFlag and useCharsFlag are false.
        char[] out = new char[DecodeState.length = arr.length];
        DecodeState.index = 0;
        while (DecodeState.index < DecodeState.length) {
          int target = DecodeState.index;
          int last = DecodeState.length - 1;
          int current = DecodeState.index;
          out[target] = (char) (table[arr[last - current] - deobfuscatedOffset] - shift);
          DecodeState.index = current + 1;
        }
        result = new String(out);
      }
      return result;
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Entry for the app-id handler; delegates to readAppId and steps the counters before and after
   * the call.
   */
  static String getAppId(APPStatus status) {
    int next = tickB + 121;
    tickA = next % 128;
    int parity = next % 2;
    String appId = readAppId(status);
    int after = tickA + 65;
    tickB = after % 128;
    if ((after % 2 == 0 ? 61 : 94) != 94) {
      throw null;
    }
    return appId;
  }

  /**
   * Reads the interstitial ad's extension map; the step before the read is keyed off tickB, the
   * one after off tickA.
   */
  private static Map readInterstitialExt(UnifiedInterstitialAD ad) {
    int next = tickB + 111;
    tickA = next % 128;
    int parity = next % 2 != 0 ? 1 : 0;
    Map ext = ad.getExt();
    if (parity == 1) {
      int crash = 29 / 0;
    }
    int after = tickA + 53;
    tickB = after % 128;
    int afterParity = after % 2;
    return ext;
  }

  /**
   * Entry for the manager handler; takes no ad object and returns whatever readAdManager obtains
   * from the SDK.
   */
  static IGDTAdManager getAdManager() {
    int next = tickA + 109;
    tickB = next % 128;
    int parity = next % 2;
    IGDTAdManager manager = readAdManager();
    int after = tickB + 97;
    tickA = after % 128;
    if ((after % 2 != 0 ? 23 : 85) != 85) {
      throw null;
    }
    return manager;
  }

  // XOR decoder keyed by seed; the first four chars of the prepared buffer are the key block
  private static String decryptName(String val, int corruptedKey) {
    // A null val hands null to prepare; the buffer prepare returns must hold at least four chars,
    // or the final String constructor gets a negative count.
    char[] chars = (char[]) (val != null ? val.toCharArray() : val);
    synchronized (StringDecoder.LOCK) {
      // prepare builds the working buffer from seed, the chars and corruptedKey; positions 0-3
      // form the key block and are never rewritten, since the loop starts at 4.
      char[] decoded = StringDecoder.prepare(seed, chars, corruptedKey);
      StringDecoder.position = 4;
      while (true) {
        int position = StringDecoder.position;
        if (position >= decoded.length) {
          // Returns only the text after the key block.
          return new String(decoded, 4, decoded.length - 4);
        }
        position -= 4;
        StringDecoder.step = position;
        int current = StringDecoder.position;
        // Each char after the key block is XORed with key char position%4 and with
        // (position-4)*seed; the long result keeps only its low 16 bits through the casts. At
        // position 4 the seed term is zero and only decoded[0] is mixed in; at position 5 the mask
        // is decoded[1] ^ seed.
        decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4] ^ StringDecoder.step * seed);
        StringDecoder.position++;
      }
    }
  }

  /**
   * Reads the extra-info map that the shared base class of the SDK's ads exposes.
   */
  private static Map readExtraInfo(LiteAbstractAD ad) {
    int next = tickB + 75;
    tickA = next % 128;
    int parity = next % 2;
    Map extraInfo = ad.getExtraInfo();
    int after = tickB + 21;
    tickA = after % 128;
    if ((after % 2 != 0 ? 1 : 0) == 1) {
      throw null;
    }
    return extraInfo;
  }

  /**
   * Entry for the interstitial-extension handler; both counter steps are keyed off tickA.
   */
  static Map getInterstitialExt(UnifiedInterstitialAD ad) {
    int next = tickA + 43;
    tickB = next % 128;
    int parity = next % 2;
    Map map = readInterstitialExt(ad);
    int after = tickA + 23;
    tickB = after % 128;
    int afterParity = after % 2;
    return map;
  }

  /**
   * Reads the reward video ad's extension map; which branch runs depends on the parity of tickA +
   * 95.
   */
  private static Map readRewardExts(RewardVideoAD ad) {
    int next = tickA + 95;
    tickB = next % 128;
    if ((next % 2 == 0 ? 42 : 16) != 16) {
      ad.getExts();
      throw null;
    }
    Map exts = ad.getExts();
    int after = tickB + 47;
    tickA = after % 128;
    if ((after % 2 != 0 ? 28 : 68) == 28) {
      throw null;
    }
    return exts;
  }

  /**
   * Entry for the reward-extension handler; delegates to readRewardExts and steps tickA from tickB
   * afterwards.
   */
  static Map getRewardExts(RewardVideoAD ad) {
    int next = tickA + 89;
    tickB = next % 128;
    if ((next % 2 == 0 ? 1 : 0) != 0) {
      readRewardExts(ad);
      throw null;
    }
    Map map = readRewardExts(ad);
    int after = tickB + 103;
    tickA = after % 128;
    int afterParity = after % 2;
    return map;
  }

  /**
   * Entry for the reward-type handler; returns the int from readRewardAdType, boxed to Integer by
   * the invoker.
   */
  static int getRewardAdType(RewardVideoAD ad) {
    int next = tickA + 5;
    tickB = next % 128;
    if ((next % 2 == 0 ? 14 : 19) != 19) {
      readRewardAdType(ad);
      throw null;
    }
    return readRewardAdType(ad);
  }

  /**
   * Both branches obtain the manager through the same static SDK call; only the counter parity
   * picks which one runs.
   */
  private static IGDTAdManager readAdManager() {
    int next = tickB + 81;
    tickA = next % 128;
    IGDTAdManager manager;
    if ((next % 2 != 0 ? 77 : 36) != 36) {
      manager = GDTAdSdk.getGDTAdManger();
      int crash = 62 / 0;
    } else {
      manager = GDTAdSdk.getGDTAdManger();
    }
    return manager;
  }

  /**
   * Reads the app id from the status object passed in; a null status throws NullPointerException
   * at the call.
   */
  private static String readAppId(APPStatus status) {
    int next = tickA + 75;
    tickB = next % 128;
    if ((next % 2 == 0 ? 93 : 97) == 93) {
      status.getAPPID();
      throw null;
    }
    String appId = status.getAPPID();
    int after = tickB + 41;
    tickA = after % 128;
    if ((after % 2 != 0 ? 78 : 40) != 40) {
      int crash = 82 / 0;
    }
    return appId;
  }

  /**
   * Entry for the extra-info handler; delegates to readExtraInfo and steps tickB from tickA.
   */
  static Map getExtraInfo(LiteAbstractAD ad) {
    int next = tickA + 117;
    tickB = next % 128;
    int parity = next % 2;
    Map map = readExtraInfo(ad);
    int after = tickA + 23;
    tickB = after % 128;
    if ((after % 2 == 0 ? 0 : 1) == 0) {
      throw null;
    }
    return map;
  }

  /**
   * Builds a new map on every call with six invokers. Each ignores ctx; all but the manager
   * invoker cast params.get(0) to its SDK type, so params needs at least one element of that type,
   * or the call throws IndexOutOfBoundsException or ClassCastException. Two keys that decode to
   * the same name keep only the later invoker.
   */
  @Override
  final Map getHandlers()
  {
    Map handlers = new HashMap<>();
    handlers.put(decryptName("",
        -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), new AdapterBase.Invoker() {
      @Override
      public final Object invoke(List<Object> params, InvocationContext ctx) {
        return GdtAdapter.getAdManager();
      }
    });
    handlers.put(decryptString(KeyEvent.keyCodeFromString("") + 127, null, null, "")
        .intern(), new AdapterBase.Invoker() {
      @Override
      public final Object invoke(List<Object> params, InvocationContext ctx) {
        return GdtAdapter.getAppId((APPStatus) params.get(0));
      }
    });
    handlers.put(decryptString(Color.green(0) + 127, null, null,
        "").intern(), new AdapterBase.Invoker() {
      @Override
      public final Object invoke(List<Object> params, InvocationContext ctx) {
        return GdtAdapter.getExtraInfo((LiteAbstractAD) params.get(0));
      }
    });
    handlers.put(decryptString(TextUtils.indexOf("", "", 0, 0) + 127, null, null,
        "").intern(),
        new AdapterBase.Invoker() {
      @Override
      public final Object invoke(List<Object> params, InvocationContext ctx) {
        return GdtAdapter.getRewardAdType((RewardVideoAD) params.get(0));
      }
    });
    // CPU time is read once; its sign, minus one, becomes the second argument of decryptName.
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    handlers.put(decryptName("",
        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1).intern(), new AdapterBase.Invoker() {
      @Override
      public final Object invoke(List<Object> params, InvocationContext ctx) {
        return GdtAdapter.getRewardExts((RewardVideoAD) params.get(0));
      }
    });
    handlers.put(decryptString(127 - TextUtils.indexOf("", "", 0), null, null,
        "")
        .intern(), new AdapterBase.Invoker() {
      @Override
      public final Object invoke(List<Object> params, InvocationContext ctx) {
        return GdtAdapter.getInterstitialExt((UnifiedInterstitialAD) params.get(0));
      }
    });
    // Steps tickB from tickA after all entries are added; the map's contents do not depend on it.
    int next = tickA + 1;
    tickB = next % 128;
    if ((next % 2 == 0 ? 1 : 0) == 1) {
      throw null;
    }
    return handlers;
  }

  /**
   * The cast to T is unchecked and erased, so the given Throwable, checked or not, is thrown as
   * is. The RuntimeException return type lets callers write throw before the call, so the compiler
   * accepts that control does not continue.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    throw (T)t;
  }

}
