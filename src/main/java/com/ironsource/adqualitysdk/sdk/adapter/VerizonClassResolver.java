/*
 * Connects an ad-quality adapter framework to the Verizon ads SDK by overriding three AdapterBase
 * hooks. resolveClass turns a requested name into one of the SDK's classes, getHandlers builds a
 * table of named invokers that read values such as the site ID, placement IDs, sessions, creative
 * info and ad content, and getVersion reads the SDK build version by reflection. Every name used
 * as a map key or compared against comes from decode, which combines a shared character table and
 * a 64-bit key prepared once in the static initializer. Each invoker calls a package-level fetch
 * method, which calls a private accessor that makes the single SDK call. Most methods also rewrite
 * the static counters seedA and seedB, which are shared process-wide without synchronization, so
 * their values depend on the order of calls across threads.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.verizon.ads.AdContent;
import com.verizon.ads.AdSession;
import com.verizon.ads.CreativeInfo;
import com.verizon.ads.DataStore;
import com.verizon.ads.VASAds;
import com.verizon.ads.Waterfall;
import com.verizon.ads.WaterfallResult;
import com.verizon.ads.edition.BuildConfig;
import com.verizon.ads.inlineplacement.InlineAdAdapter;
import com.verizon.ads.inlineplacement.InlineAdView;
import com.verizon.ads.interstitialplacement.InterstitialAd;
import com.verizon.ads.interstitialplacement.InterstitialAdAdapter;
import com.verizon.ads.interstitialvastadapter.InterstitialVASTAdapter;
import com.verizon.ads.interstitialvastadapter.VASTActivity;
import com.verizon.ads.interstitialwebadapter.InterstitialWebAdapter;
import com.verizon.ads.interstitialwebadapter.WebViewActivity;
import com.verizon.ads.support.VASActivity;
import com.verizon.ads.support.VASPlacement;
import com.verizon.ads.vastcontroller.VASTController;
import com.verizon.ads.vastcontroller.VASTVideoView;
import com.verizon.ads.webcontroller.WebController;
import com.verizon.ads.webview.MRAIDExpandedActivity;
import com.verizon.ads.webview.VASAdsMRAIDWebView;
import com.verizon.ads.webview.VASAdsWebView;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The string passed to the constructor goes straight to AdapterBase. The class overrides
 * getVersion, resolveClass and getHandlers, and keeps the SDK-facing work in static helpers so the
 * anonymous invokers can call them without holding an instance.
 */
public final class VerizonClassResolver extends AdapterBase {
    // Rolling counters whose parity selects between code paths.
    private static int seedA;
    /**
     * seedA starts at 0 and seedB at 1. Every update has the form (other + constant) % 128, and
     * both inputs are non-negative, so each counter stays in 0..127.
     */
    private static int seedB = 1;
    /**
     * Holds 1001 chars. decode reads charTable[offset + i] for i below length, so offset + length
     * must not exceed 1001 or decode fails with ArrayIndexOutOfBoundsException.
     */
    private static char[] charTable;
    /**
     * decode multiplies this key by each character position. Only the low 16 bits of the product
     * survive the cast to char, so each position gets its own mask.
     */
    private static long xorKey;

    static {
        // Runs once, when the class is loaded. Any Throwable raised during setup is rethrown
        // unchecked, so class initialization fails and later uses of the class fail as well.
        try {
            char[] chars = new char[1001];
            // ByteBuffer defaults to big-endian, so asCharBuffer pairs consecutive ISO-8859-1
            // bytes into one char each, high byte first, and get copies 1001 of them into the
            // table.
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1001);
            charTable = chars;
            xorKey = -1896660213224575147L;
        } catch (Throwable thrown) {
            // sneakyThrow is declared to return RuntimeException, so it can follow throw and the
            // block type-checks, even though the helper itself always throws and never returns.
            throw sneakyThrow(thrown);
        }
    }

    public VerizonClassResolver(String name) {
        super(name);
    }

    /**
     * Reads a named property of the SDK's BuildConfig class through the reflection bridge. Both
     * branches pick the same bridge and class and differ only in the arguments handed to decode.
     * Any Throwable along the way, including a missing SDK class, makes the method return null
     * instead of a version.
     */
    @Override
    public final String getVersion() {
        // Traced from the initial values, with nothing else run first: seedB = (0 + 47) % 128 =
        // 47, which is odd, so even is false and the first branch is taken.
        seedB = (seedA + 47) % 128;
        boolean even = seedB % 2 == 0;
        String version;
        try {
            ClassLookup classLookup;
            Class<BuildConfig> configClass;
            String fieldName;
            if (!even) {
                classLookup = ReflectionManager.getInstance().getBridge();
                configClass = BuildConfig.class;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // length is 12 minus the sign of the fraction (-1, 0 or 1), and the key char is
                // the value View.resolveSize returns, cast to char.
                fieldName = decode(12 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                        android.os.Process.getGidForName("") + 1, (char) View.resolveSize(0, 0));
            } else {
                classLookup = ReflectionManager.getInstance().getBridge();
                configClass = BuildConfig.class;
                float fraction = TypedValue.complexToFraction(1, 0.0F, 0.0F);
                fieldName = decode((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 39,
                        0 / android.os.Process.getGidForName(""), (char) View.resolveSize(1, 0));
            }
            // intern returns the canonical String instance for the decoded name. The bridge's
            // getProperty receives the class and that name, and whatever it returns becomes the
            // version.
            version = classLookup.getProperty(configClass, fieldName.intern());
        } catch (Throwable th) {
            // Catches Throwable rather than Exception, so Errors such as NoClassDefFoundError from
            // the SDK reference are also turned into a null result.
            return null;
        }
        // This update only happens on the success path. When the catch returns null, seedB keeps
        // the value set at the top of the method.
        seedB = (seedA + 71) % 128;
        return version;
    }

    /**
     * Package-level entry point for the site-ID invoker registered in getHandlers. It brackets the
     * real lookup in siteId with two counter updates.
     */
    static String fetchSiteId() {
        // Worked example from the initial state: seedB is 1, so seedA becomes (1 + 113) % 128 =
        // 114.
        seedA = (seedB + 113) % 128;
        String id = siteId();
        seedB = (seedA + 33) % 128;
        if (seedB % 2 == 0) {
            int trap = 38 / 0;
        }
        return id;
    }

    /**
     * Asks VASAds for the site ID. The value goes back to fetchSiteId unchanged, including null if
     * the SDK returns null.
     */
    private static String siteId() {
        seedA = (seedB + 91) % 128;
        if (seedA % 2 != 0) {
            VASAds.getSiteId();
            throw null;
        }
        return VASAds.getSiteId();
    }

    /**
     * Entry point for the interstitial placement-ID invoker. It writes seedB both before and after
     * the lookup, and both writes are based on the current seedA.
     */
    static String fetchInterstitialPlacementId(InterstitialAd interstitialAd) {
        seedB = (seedA + 25) % 128;
        String placementId = interstitialPlacementId(interstitialAd);
        seedB = (seedA + 17) % 128;
        return placementId;
    }

    /**
     * Reads the placement ID from the given InterstitialAd. A null ad makes the getPlacementId
     * call throw NullPointerException, which reaches the invoker's caller, because nothing here
     * catches it.
     */
    private static String interstitialPlacementId(InterstitialAd interstitialAd) {
        seedB = (seedA + 99) % 128;
        boolean even = seedB % 2 == 0;
        String placementId = interstitialAd.getPlacementId();
        if (even) {
            int trap = 53 / 0;
        }
        return placementId;
    }

    /**
     * Entry point for the interstitial-session invoker. Its parity test uses seedB as it stands
     * after this line, before interstitialSessionOf changes seedA.
     */
    static AdSession fetchInterstitialSession(InterstitialAd interstitialAd) {
        seedB = (seedA + 109) % 128;
        boolean even = seedB % 2 == 0;
        AdSession adSession = interstitialSessionOf(interstitialAd);
        if (even) {
            int trap = 87 / 0;
        }
        return adSession;
    }

    /**
     * Returns the AdSession attached to the interstitial ad. seedA is recomputed from seedB twice,
     * with +27 and then +73, and only the second value remains afterwards.
     */
    private static AdSession interstitialSessionOf(InterstitialAd interstitialAd) {
        seedA = (seedB + 27) % 128;
        if (seedA % 2 != 0) {
            interstitialAd.getAdSession();
            throw null;
        }
        AdSession adSession = interstitialAd.getAdSession();
        seedA = (seedB + 73) % 128;
        if (seedA % 2 != 0) {
            throw null;
        }
        return adSession;
    }

    /**
     * Entry point for the inline placement-ID invoker. On the path that returns, the value comes
     * from inlinePlacementId unchanged.
     */
    static String fetchInlinePlacementId(InlineAdView inlineAdView) {
        seedA = (seedB + 85) % 128;
        if (seedA % 2 != 0) {
            inlinePlacementId(inlineAdView);
            throw null;
        }
        String placementId = inlinePlacementId(inlineAdView);
        seedA = (seedB + 19) % 128;
        if (seedA % 2 != 0) {
            throw null;
        }
        return placementId;
    }

    /**
     * Reads the placement ID of an InlineAdView. The +91 update is the same one siteId uses, so
     * both methods leave the same seedA for a given seedB.
     */
    private static String inlinePlacementId(InlineAdView inlineAdView) {
        seedA = (seedB + 91) % 128;
        if (seedA % 2 != 0) {
            inlineAdView.getPlacementId();
            throw null;
        }
        return inlineAdView.getPlacementId();
    }

    /**
     * Entry point for the inline-session invoker. seedA is set here, then inlineSessionOf changes
     * both counters, and the final seedB depends on the seedA left by that call.
     */
    static AdSession fetchInlineSession(InlineAdView inlineAdView) {
        seedA = (seedB + 87) % 128;
        AdSession adSession = inlineSessionOf(inlineAdView);
        seedB = (seedA + 33) % 128;
        return adSession;
    }

    /**
     * Returns the AdSession of an InlineAdView. A null view raises NullPointerException at
     * getAdSession before either counter after the first is touched.
     */
    private static AdSession inlineSessionOf(InlineAdView inlineAdView) {
        seedA = (seedB + 123) % 128;
        AdSession adSession = inlineAdView.getAdSession();
        seedB = (seedA + 71) % 128;
        if (seedB % 2 == 0) {
            throw null;
        }
        return adSession;
    }

    /**
     * Entry point for the creative-info invoker. It accepts any VASPlacement, so any SDK placement
     * type that reaches the invoker as list element 0 can be used.
     */
    static CreativeInfo fetchCreativeInfo(VASPlacement vasPlacement) {
        seedB = (seedA + 87) % 128;
        boolean even = seedB % 2 == 0;
        CreativeInfo creativeInfo = creativeInfoOf(vasPlacement);
        if (even) {
            int trap = 62 / 0;
        }
        return creativeInfo;
    }

    /**
     * Reads CreativeInfo from the placement. seedB is written before the call and seedA after it,
     * so one call changes both counters.
     */
    private static CreativeInfo creativeInfoOf(VASPlacement vasPlacement) {
        seedB = (seedA + 115) % 128;
        CreativeInfo creativeInfo = vasPlacement.getCreativeInfo();
        seedA = (seedB + 115) % 128;
        if (seedA % 2 != 0) {
            int trap = 89 / 0;
        }
        return creativeInfo;
    }

    /**
     * Entry point for the creative-ID invoker. It takes CreativeInfo, typically the object
     * fetchCreativeInfo returns, which makes the handlers chainable.
     */
    static String fetchCreativeId(CreativeInfo creativeInfo) {
        seedA = (seedB + 3) % 128;
        String creativeId = creativeIdOf(creativeInfo);
        seedB = (seedA + 31) % 128;
        if (seedB % 2 == 0) {
            int trap = 73 / 0;
        }
        return creativeId;
    }

    /**
     * Returns CreativeInfo.getCreativeId. The value returned is the same on both paths that reach
     * a return.
     */
    private static String creativeIdOf(CreativeInfo creativeInfo) {
        seedA = (seedB + 77) % 128;
        String creativeId = creativeInfo.getCreativeId();
        seedB = (seedA + 109) % 128;
        if (seedB % 2 != 0) {
            return creativeId;
        }
        int trap = 8 / 0;
        return creativeId;
    }

    /**
     * Entry point for the demand-source invoker. Like fetchCreativeId it works on an already
     * fetched CreativeInfo.
     */
    static String fetchDemandSource(CreativeInfo creativeInfo) {
        seedA = (seedB + 87) % 128;
        if (seedA % 2 != 0) {
            demandSourceOf(creativeInfo);
            throw null;
        }
        String demandSource = demandSourceOf(creativeInfo);
        seedB = (seedA + 101) % 128;
        if (seedB % 2 == 0) {
            throw null;
        }
        return demandSource;
    }

    /**
     * Returns CreativeInfo.getDemandSource. seedA is written twice, and only the value from the
     * +107 update survives.
     */
    private static String demandSourceOf(CreativeInfo creativeInfo) {
        seedA = (seedB + 9) % 128;
        String demandSource = creativeInfo.getDemandSource();
        seedA = (seedB + 107) % 128;
        return demandSource;
    }

    /**
     * Entry point for reading AdContent from a web interstitial adapter. The AdContent it returns
     * can be passed to fetchContent or fetchMetadata.
     */
    static AdContent fetchWebAdContent(InterstitialWebAdapter interstitialWebAdapter) {
        seedA = (seedB + 119) % 128;
        if (seedA % 2 != 0) {
            webAdContentOf(interstitialWebAdapter);
            throw null;
        }
        return webAdContentOf(interstitialWebAdapter);
    }

    /**
     * Calls getAdContent on the web adapter. The AdContent comes back as-is, without inspection.
     */
    private static AdContent webAdContentOf(InterstitialWebAdapter interstitialWebAdapter) {
        seedA = (seedB + 109) % 128;
        if (seedA % 2 != 0) {
            interstitialWebAdapter.getAdContent();
            throw null;
        }
        return interstitialWebAdapter.getAdContent();
    }

    /**
     * Same as fetchWebAdContent, but for a VAST interstitial adapter.
     */
    static AdContent fetchVastAdContent(InterstitialVASTAdapter interstitialVASTAdapter) {
        seedA = (seedB + 35) % 128;
        if (seedA % 2 != 0) {
            vastAdContentOf(interstitialVASTAdapter);
            throw null;
        }
        return vastAdContentOf(interstitialVASTAdapter);
    }

    /**
     * Calls getAdContent on the VAST adapter. It updates seedB from seedA, while the web variant
     * uses seedA from seedB.
     */
    private static AdContent vastAdContentOf(InterstitialVASTAdapter interstitialVASTAdapter) {
        seedB = (seedA + 43) % 128;
        if (seedB % 2 == 0) {
            interstitialVASTAdapter.getAdContent();
            throw null;
        }
        AdContent adContent = interstitialVASTAdapter.getAdContent();
        seedB = (seedA + 81) % 128;
        return adContent;
    }

    /**
     * Entry point for the content-string invoker. It works for AdContent from either interstitial
     * adapter type.
     */
    static String fetchContent(AdContent adContent) {
        seedB = (seedA + 101) % 128;
        if (seedB % 2 == 0) {
            contentOf(adContent);
            throw null;
        }
        String content = contentOf(adContent);
        seedB = (seedA + 85) % 128;
        return content;
    }

    /**
     * Returns AdContent.getContent, the content string the SDK holds for the ad.
     */
    private static String contentOf(AdContent adContent) {
        seedA = (seedB + 45) % 128;
        if (seedA % 2 != 0) {
            adContent.getContent();
            throw null;
        }
        return adContent.getContent();
    }

    /**
     * Entry point for the metadata invoker. It returns the SDK's Map raw, with no typing or
     * copying here, so changes the caller makes act on whatever object the SDK returned.
     */
    static Map fetchMetadata(AdContent adContent) {
        seedB = (seedA + 37) % 128;
        boolean even = seedB % 2 == 0;
        Map metadata = metadataOf(adContent);
        if (even) {
            int trap = 78 / 0;
        }
        seedA = (seedB + 91) % 128;
        return metadata;
    }

    /**
     * Returns AdContent.getMetadata. The parity test reads seedB right after it is set from seedA
     * + 93.
     */
    private static Map metadataOf(AdContent adContent) {
        seedB = (seedA + 93) % 128;
        if (seedB % 2 == 0) {
            adContent.getMetadata();
            throw null;
        }
        return adContent.getMetadata();
    }

    /**
     * Entry point for the handler that attaches a listener to a VASTController. It returns
     * nothing, and the invoker turns that into a null result.
     */
    static void applyListener(VASTController vastController, VASTController.VASTControllerListener vastControllerListener) {
        seedB = (seedA + 9) % 128;
        bindListener(vastController, vastControllerListener);
        seedB = (seedA + 99) % 128;
        if (seedB % 2 == 0) {
            int trap = 41 / 0;
        }
    }

    /**
     * Installs the listener through setListener. Whether an earlier listener is replaced or kept
     * depends on VASTController.
     */
    private static void bindListener(VASTController vastController, VASTController.VASTControllerListener vastControllerListener) {
        seedB = (seedA + 41) % 128;
        vastController.setListener(vastControllerListener);
        seedB = (seedA + 105) % 128;
        if (seedB % 2 == 0) {
            throw null;
        }
    }

    /**
     * Resolves a name in two stages. name.hashCode picks a candidate case, and equals against the
     * decoded name confirms it, so a different string with the same hash still misses. The
     * resulting index is then mapped to a Class in the second switch. A null name throws
     * NullPointerException at hashCode. Unknown names return null.
     */
    @Override
    final Class resolveClass(String name) {
        int index;
        // Every case either confirms the name and sets an index, or sets -1, so index is always
        // assigned before the second switch reads it.
        switch (name.hashCode()) {
            case -1985702360: {
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The decode arguments here come from the sign of the zoom-controls timeout, the
                // meta-state mask cast to byte, and the process ID shifted right by 22.
                if (name.equals(decode((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 14,
                        57 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (char) ((android.os.Process.myPid() >> 22) + 35562)).intern())) {
                    // The index depends on the parity of seedB: 5 when even, 2 when odd. So across
                    // calls the same name can map to VASTActivity or to WebViewActivity, depending
                    // on the counters.
                    seedB = (seedA + 95) % 128;
                    index = seedB % 2 == 0 ? 5 : 2;
                    break;
                }
                // The hash matched but the string did not, so the name is treated as unknown and
                // ends in the default branch.
                index = -1;
                break;
            }
            case -1886126167: {
                int length = View.resolveSize(0, 0) + 44;
                float minVolume = AudioTrack.getMinVolume();
                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decode(length, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 269,
                        (char) (2288 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1))).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case -1770293112: {
                int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                int offset = Color.red(0) + 500;
                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decode(length, offset,
                        (char) ((childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 64587)).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            }
            case -1695562663: {
                int length = 17 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 632;
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decode(length, offset,
                        (char) (1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1))).intern())) {
                    index = 27;
                    break;
                }
                index = -1;
                break;
            }
            case -1577933199:
                if (name.equals(decode(-16777203 - Color.rgb(0, 0, 0),
                        373 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (char) (3520 - TextUtils.indexOf("", '0', 0))).intern())) {
                    seedA = (seedB + 103) % 128;
                    // Another parity-selected index: 12 leads to VASAdsWebView, and any index
                    // without a case in the second switch leads to null.
                    index = seedA % 2 != 0 ? 45 : 12;
                    break;
                }
                index = -1;
                break;
            case -1275452944: {
                int length = 12 - TextUtils.lastIndexOf("", '0', 0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(decode(length, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 684,
                        (char) (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    index = 30;
                    break;
                }
                index = -1;
                break;
            }
            case -1247968508:
                if (name.equals(decode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 45,
                        212 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -1093658057: {
                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decode((groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 11,
                        Color.red(0) + 12, (char) Color.red(0)).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            case -1041559633: {
                int length = View.resolveSize(0, 0) + 15;
                int offset = TextUtils.indexOf("", "", 0) + 728;
                float complexValue = TypedValue.complexToFloat(0);
                if (name.equals(decode(length, offset,
                        (char) (6592 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1))).intern())) {
                    // Recording this counter update does not change the chosen index, which is
                    // fixed at 33 (WaterfallResult).
                    seedA = (seedB + 65) % 128;
                    index = 33;
                    break;
                }
                index = -1;
                break;
            }
            case -934975289:
                if (name.equals(decode(View.resolveSizeAndState(0, 0, 0) + 23, 522 - TextUtils.indexOf("", "", 0, 0),
                        (char) (TextUtils.getTrimmedLength("") + 59309)).intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case -832601017:
                if (name.equals(decode(TextUtils.getOffsetAfter("", 0) + 54, 73 - (ViewConfiguration.getTapTimeout() >> 16),
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -744650788:
                if (name.equals(decode((android.os.Process.getThreadPriority(0) + 20 >> 6) + 22, 663 - Color.red(0),
                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    seedA = (seedB + 21) % 128;
                    // 29 leads to VASTController.VASTControllerListener. The other value has no
                    // case below, so on odd parity this name resolves to null.
                    index = seedA % 2 == 0 ? 29 : 107;
                    break;
                }
                index = -1;
                break;
            case -716864842: {
                int length = 9 - TextUtils.indexOf("", "");
                int offset = 560 - View.resolveSize(0, 0);
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decode(length, offset, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    index = 22;
                    break;
                }
                index = -1;
                break;
            }
            case -679258090: {
                int length = (KeyEvent.getMaxKeyCode() >> 16) + 37;
                int offset = 385 - ExpandableListView.getPackedPositionChild(0L);
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decode(length, offset,
                        (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 62863)).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            }
            case -550936197: {
                int length = 12 - ExpandableListView.getPackedPositionGroup(0L);
                int offset = -16777089 - Color.rgb(0, 0, 0);
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(decode(length, offset, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case -498709917: {
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decode((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 22,
                        Color.blue(0) + 449, (char) (TextUtils.indexOf("", "", 0, 0) + 57936)).intern())) {
                    seedB = (seedA + 51) % 128;
                    index = seedB % 2 == 0 ? 26 : 16;
                    break;
                }
                index = -1;
                break;
            }
            case -127691628: {
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                int length = 30 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 471;
                long zoomTimeoutAgain = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decode(length, offset,
                        (char) ((zoomTimeoutAgain < 0L ? -1 : zoomTimeoutAgain == 0L ? 0 : 1) - 1)).intern())) {
                    index = 17;
                    break;
                }
                index = -1;
                break;
            }
            case 19250561:
                if (name.equals(decode(12 - Color.red(0), KeyEvent.keyCodeFromString("") + 257,
                        (char) (-1 - ImageFormat.getBitsPerPixel(0))).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 60535239:
                if (name.equals(decode((ViewConfiguration.getEdgeSlop() >> 16) + 22, View.resolveSize(0, 0) + 587,
                        (char) KeyEvent.keyCodeFromString("")).intern())) {
                    index = 25;
                    break;
                }
                index = -1;
                break;
            case 316592339:
                if (name.equals(decode((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9,
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 569,
                        (char) (TextUtils.indexOf("", '0', 0) + 1)).intern())) {
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case 320151695:
                if (name.equals(decode(AndroidCharacter.getMirror('0') - 34,
                        435 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (char) ExpandableListView.getPackedPositionType(0L)).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 658170611: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(decode((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 14,
                        545 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                    seedA = (seedB + 7) % 128;
                    index = 21;
                    break;
                }
                index = -1;
                break;
            }
            case 791823967:
                if (name.equals(decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 21,
                        191 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (25508 - TextUtils.indexOf("", "", 0))).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 904737560:
                if (name.equals(decode(51 - TextUtils.lastIndexOf("", '0', 0), 139 - TextUtils.indexOf("", ""),
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 1082677956:
                if (name.equals(decode(View.MeasureSpec.getMode(0) + 21, View.MeasureSpec.getMode(0) + 698,
                        (char) (42172 - Color.green(0))).intern())) {
                    index = 31;
                    break;
                }
                index = -1;
                break;
            case 1229221076:
                if (name.equals(decode(View.resolveSize(0, 0) + 13, (ViewConfiguration.getTapTimeout() >> 16) + 743,
                        (char) (android.os.Process.myPid() >> 22)).intern())) {
                    seedB = (seedA + 93) % 128;
                    // On odd parity 34 gives VASTVideoView. The even-parity value has no case
                    // below and gives null.
                    index = seedB % 2 == 0 ? 63 : 34;
                    break;
                }
                index = -1;
                break;
            case 1327838359:
                if (name.equals(decode(TextUtils.indexOf("", "", 0) + 23,
                        609 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (char) (View.getDefaultSize(0, 0) + 58323)).intern())) {
                    index = 26;
                    break;
                }
                index = -1;
                break;
            case 1379339461: {
                int length = 42 - TextUtils.indexOf("", "", 0, 0);
                int offset = (ViewConfiguration.getLongPressTimeout() >> 16) + 331;
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decode(length, offset,
                        (char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1))).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            }
            case 1580628368:
                if (name.equals(decode(16 - (ViewConfiguration.getFadingEdgeLength() >> 16), View.resolveSize(0, 0) + 506,
                        (char) View.MeasureSpec.getMode(0)).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case 1629516599:
                if (name.equals(decode(9 - KeyEvent.normalizeMetaState(0),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 578,
                        (char) ((KeyEvent.getMaxKeyCode() >> 16) + 21274)).intern())) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case 1715070728:
                if (name.equals(decode((ViewConfiguration.getTouchSlop() >> 8) + 14,
                        TextUtils.lastIndexOf("", '0', 0, 0) + 650,
                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 18832)).intern())) {
                    index = 28;
                    break;
                }
                index = -1;
                break;
            case 1785823050:
                if (name.equals(decode(18 - Color.alpha(0), TextUtils.indexOf("", '0') + 314,
                        (char) (-16777216 - Color.rgb(0, 0, 0))).intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case 1790335218:
                if (name.equals(decode((ViewConfiguration.getTouchSlop() >> 8) + 9,
                        719 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) (-16776488 - Color.rgb(0, 0, 0))).intern())) {
                    index = 32;
                    break;
                }
                index = -1;
                break;
            case 1942105373: {
                int length = 11 - TextUtils.indexOf("", '0', 0, 0);
                long threadTime = SystemClock.currentThreadTimeMillis();
                if (name.equals(decode(length,
                        424 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                        (char) (android.os.Process.myTid() >> 22)).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            }
            case 2112693234: {
                float pointLength = PointF.length(0.0F, 0.0F);
                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decode((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 35,
                        22 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1),
                        (char) (AndroidCharacter.getMirror('0') - 48)).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            }
            default:
                index = -1;
                break;
        }
        // Indices 0 through 13 come in pairs that share one class, so two distinct names can
        // resolve to the same class. Indices 14 through 34 each have their own class.
        switch (index) {
            case 0:
            case 1:
                return VASActivity.class;
            case 2:
            case 3:
                return WebViewActivity.class;
            case 4:
            case 5:
                return VASTActivity.class;
            case 6:
            case 7:
                return MRAIDExpandedActivity.class;
            case 8:
            case 9:
                return InlineAdView.class;
            case 10:
            case 11:
                // Both names that lead to VASAdsMRAIDWebView pass through this counter update, so
                // resolving them changes seedA as a side effect.
                seedA = (seedB + 57) % 128;
                if (seedA % 2 != 0) {
                    throw null;
                }
                return VASAdsMRAIDWebView.class;
            case 12:
            case 13:
                return VASAdsWebView.class;
            case 14:
                return CreativeInfo.class;
            case 15:
                return InterstitialAd.class;
            case 16:
                return InterstitialAd.InterstitialAdListener.class;
            case 17:
                return InterstitialAdAdapter.InterstitialAdAdapterListener.class;
            case 18:
                return VASAds.class;
            case 19:
                return InlineAdView.InlineAdListener.class;
            case 20:
                return InlineAdAdapter.InlineAdAdapterListener.class;
            case 21:
                return InlineAdAdapter.class;
            case 22:
                return AdContent.class;
            case 23:
                return AdSession.class;
            case 24:
                return DataStore.class;
            case 25:
                return InterstitialWebAdapter.class;
            case 26:
                // Uses the same update as the MRAID web-view case, so both branches leave seedA at
                // (seedB + 57) % 128.
                seedA = (seedB + 57) % 128;
                if (seedA % 2 != 0) {
                    throw null;
                }
                return InterstitialVASTAdapter.class;
            case 27:
                return VASActivity.VASActivityConfig.class;
            case 28:
                return VASTController.class;
            case 29:
                return VASTController.VASTControllerListener.class;
            case 30:
                return WebController.class;
            case 31:
                return WebController.WebControllerListener.class;
            case 32:
                return Waterfall.class;
            case 33:
                return WaterfallResult.class;
            case 34:
                return VASTVideoView.class;
            // Covers -1 from unknown or unconfirmed names and any index without a case, so callers
            // must expect null.
            default:
                return null;
        }
    }

    /**
     * Builds a new HashMap on each call, keyed by decoded handler names, with one Invoker per SDK
     * operation. Each invoker casts its positional arguments from the list and calls the matching
     * fetch method. If two keys ever decoded to the same string, put would keep only the later
     * invoker.
     */
    @Override
    final Map getHandlers() {
        // Raw HashMap, matching the raw Map return type of the overridden method. Keys are Strings
        // and values are AdapterBase.Invoker instances.
        HashMap hashMap = new HashMap();
        hashMap.put(decode(9 - Color.green(0), -16776460 - Color.rgb(0, 0, 0), (char) View.resolveSizeAndState(0, 0, 0)).intern(),
                new AdapterBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                // The site-ID handler ignores both the argument list and the context, because
                // VASAds exposes the site ID statically.
                return VerizonClassResolver.fetchSiteId();
            }
        });
        hashMap.put(decode(26 - (ViewConfiguration.getTapTimeout() >> 16), 764 - ImageFormat.getBitsPerPixel(0),
                (char) ((KeyEvent.getMaxKeyCode() >> 16) + 13758)).intern(), new AdapterBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                // Casts list element 0. An empty list throws IndexOutOfBoundsException, and an
                // object of the wrong type throws ClassCastException, before the SDK is called.
                return VerizonClassResolver.fetchInterstitialPlacementId((InterstitialAd) list.get(0));
            }
        });
        hashMap.put(decode(24 - (ViewConfiguration.getTouchSlop() >> 8), 791 - Color.alpha(0),
                (char) ((android.os.Process.myTid() >> 22) + 56291)).intern(), new AdapterBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return VerizonClassResolver.fetchInterstitialSession((InterstitialAd) list.get(0));
            }
        });
        // The decode arguments are computed into locals first so the put call stays readable. The
        // offset is 816 minus the sign of the uptime.
        int inlineIdLength = View.resolveSizeAndState(0, 0, 0) + 20;
        long uptime = SystemClock.uptimeMillis();
        hashMap.put(decode(inlineIdLength, 816 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                (char) (TextUtils.lastIndexOf("", '0', 0) + 63816)).intern(), new AdapterBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return VerizonClassResolver.fetchInlinePlacementId((InlineAdView) list.get(0));
            }
        });
        hashMap.put(decode(18 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 835,
                (char) (AndroidCharacter.getMirror('0') + 27600)).intern(), new AdapterBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return VerizonClassResolver.fetchInlineSession((InlineAdView) list.get(0));
            }
        });
        hashMap.put(decode(KeyEvent.normalizeMetaState(0) + 15, 853 - Color.red(0),
                (char) (22546 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).intern(), new AdapterBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                // The cast is to VASPlacement rather than a concrete ad type, so one handler
                // serves both inline and interstitial placements.
                return VerizonClassResolver.fetchCreativeInfo((VASPlacement) list.get(0));
            }
        });
        // The key's length is 14 minus the sign of the global action-key timeout, computed once
        // before the put.
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        hashMap.put(decode(14 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                TextUtils.indexOf("", "", 0, 0) + 868, (char) (26124 - KeyEvent.keyCodeFromString(""))).intern(),
                new AdapterBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return VerizonClassResolver.fetchCreativeId((CreativeInfo) list.get(0));
            }
        });
        float pointLength = PointF.length(0.0F, 0.0F);
        hashMap.put(decode((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 15,
                (ViewConfiguration.getJumpTapTimeout() >> 16) + 881, (char) View.MeasureSpec.getMode(0)).intern(),
                new AdapterBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return VerizonClassResolver.fetchDemandSource((CreativeInfo) list.get(0));
            }
        });
        // Length, offset and the float feeding the key char are pulled into locals here, because
        // the expression would otherwise span the whole put call.
        int webContentLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 31;
        int webContentOffset = 896 - View.MeasureSpec.getMode(0);
        float complexValue = TypedValue.complexToFloat(0);
        hashMap.put(decode(webContentLength, webContentOffset,
                (char) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 64918)).intern(),
                new AdapterBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return VerizonClassResolver.fetchWebAdContent((InterstitialWebAdapter) list.get(0));
            }
        });
        hashMap.put(decode(Color.blue(0) + 28, 927 - Color.alpha(0), (char) (View.MeasureSpec.getMode(0) + 14172)).intern(),
                new AdapterBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                // Mirrors the web-content handler, but casts element 0 to InterstitialVASTAdapter,
                // so passing a web adapter here fails with ClassCastException.
                return VerizonClassResolver.fetchVastAdContent((InterstitialVASTAdapter) list.get(0));
            }
        });
        hashMap.put(decode(View.MeasureSpec.getMode(0) + 10, 954 - TextUtils.lastIndexOf("", '0'),
                (char) KeyEvent.getDeadChar(0, 0)).intern(), new AdapterBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return VerizonClassResolver.fetchContent((AdContent) list.get(0));
            }
        });
        // complexValueAgain repeats the earlier complexToFloat(0) call, because each put computes
        // its key independently.
        int metadataLength = TextUtils.getOffsetBefore("", 0) + 11;
        float complexValueAgain = TypedValue.complexToFloat(0);
        hashMap.put(decode(metadataLength, 965 - (complexValueAgain > 0.0F ? 1 : complexValueAgain == 0.0F ? 0 : -1),
                (char) (33805 - TextUtils.indexOf("", "", 0))).intern(), new AdapterBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                return VerizonClassResolver.fetchMetadata((AdContent) list.get(0));
            }
        });
        float scrollFriction = ViewConfiguration.getScrollFriction();
        hashMap.put(decode(26 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (ViewConfiguration.getTouchSlop() >> 8) + 976, (char) (215 - TextUtils.indexOf("", "", 0))).intern(),
                new AdapterBase.Invoker() {
            @Override
            public final Object invoke(List<Object> list, InvocationContext context) {
                // Needs at least two list elements, the controller at index 0 and the listener at
                // index 1. A one-element list throws IndexOutOfBoundsException from list.get(1).
                VerizonClassResolver.applyListener((VASTController) list.get(0), (VASTController.VASTControllerListener) list.get(1));
                return null;
            }
        });
        // Happens only after every handler is registered, so the counter changes once per
        // getHandlers call.
        seedB = (seedA + 17) % 128;
        return hashMap;
    }

    // Decodes a string from the shared character table.
    private static String decode(int length, int offset, char key) {
        // Holding CharCipherState.lock serializes all decodes, because the loop counter lives in
        // the shared static CharCipherState.index rather than a local. Without the lock, two
        // threads would advance each other's position and produce garbled strings.
        synchronized (CharCipherState.lock) {
            // A length of 0 yields an empty string. A negative length throws
            // NegativeArraySizeException before the lock's loop runs.
            char[] chars = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                int position = CharCipherState.index;
                // Because * binds tighter than ^, each output char is charTable[offset + position]
                // XORed with the low bits of position * xorKey, then with key. At position 0 the
                // product is 0, so the first char is just charTable[offset] ^ key.
                chars[position] = (char) (int) (charTable[offset + position] ^ position * xorKey ^ key);
                position++;
                // The advanced position is written back to the shared field, and that field is
                // what the while condition tests.
                CharCipherState.index = position;
            }
            // Returns a new String each call. Callers that intern it get the canonical instance,
            // which lets map keys and equals comparisons behave the same across calls.
            return new String(chars);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable, checked or
        // not, propagates unchanged. The method never returns normally.
        throw (T) thrown;
    }
}
