/*
 * Adapts the imported ad SDK (AdRegistration plus its DTB and APS types) to the AdapterBase
 * framework, so that SDK classes and getters can be reached by name. resolveClass turns a name
 * into an SDK class in two steps: a hash-and-compare switch picks an index, and a second switch
 * maps that index to a Class. getHandlers returns a fresh table from name to Invoker; each invoker
 * casts its arguments and calls a static accessor that forwards to one SDK getter. Two of the
 * invokers instead wrap a caller's ThreadPoolExecutor or HashMap in BidExecutor or BidRequestMap,
 * whose execute and put pass each call to the owner's trackCall before the real work runs. Every
 * name comes from decodeString reading the static encodedTable, and the static methods share the
 * flowState and flowToggle counters.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdRequest;
import com.amazon.aps.ads.ApsAdView;
import com.amazon.aps.ads.activity.ApsAdActivity;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.amazon.aps.ads.listeners.ApsAdRequestListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.ads.model.ApsAdType;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdType;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class AmazonBidAdapter extends AdapterBase {

    /**
     * Multiplied by each char position in decodeString; only the low 16 bits of the long product
     * survive the cast to char, and at position 0 the product is 0, so the first char depends only
     * on the table and the per-call key.
     */
    private static final long xorKey = -8374523145379340013L;

    // Packed string table read by decodeString.
    private static final char[] encodedTable = new char[1191];
    /**
     * Shared with flowToggle by every static method here. Each update has the form (other +
     * positive constant) % 128. Both start at 0 or 1 and the largest constant is 125, so neither
     * counter ever leaves the range 0 to 127 or overflows.
     */
    private static int flowState;
    /**
     * Starts at 1, which fixes the first values seen: the first getVersion call computes 1 + 57 =
     * 58 and stores flowState = 58.
     */
    private static int flowToggle = 1;

    static {
        // Views the source bytes as big-endian chars through ByteBuffer and copies exactly 1191 of
        // them into encodedTable. The source must supply at least 2382 bytes, two per char, or get
        // throws BufferUnderflowException.
        try {
            ByteBuffer.wrap("".getBytes("")).asCharBuffer().get(encodedTable, 0, 1191);
        } catch (Throwable thrown) {
            // Any failure is rethrown unchanged through sneakyThrow. Because it leaves a static
            // initializer, a non-Error throwable surfaces as ExceptionInInitializerError on first
            // use of the class, and later uses get NoClassDefFoundError.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The name is handed unchanged to AdapterBase; this class stores no per-instance state of its
     * own beyond what the inner wrappers capture.
     */
    public AmazonBidAdapter(String name) {
        super(name);
    }

    /**
     * Returns AdRegistration.getVersion() unchanged; the two counter lines around it only move
     * flowState. For example, with flowToggle = 1 it stores 58 and then (1 + 107) % 128 = 108.
     */
    @Override
    public final String getVersion() {
        int step = flowToggle + 57;
        flowState = step % 128;
        String version = AdRegistration.getVersion();
        int next = flowToggle + 107;
        flowState = next % 128;
        return version;
    }

    /**
     * Narrows the SDK version string with a regular expression decoded from the table, and returns
     * null when the whole string does not fit it.
     */
    @Override
    public final String extractVersion() {
        int step = flowToggle + 35;
        flowState = step % 128;
        String version = getVersion();
        // The pattern is compiled again on every call; nothing caches it, so a hot caller pays the
        // compile cost each time.
        Pattern pattern = Pattern.compile(decodeString(ImageFormat.getBitsPerPixel(0) + 14,
                ViewConfiguration.getJumpTapTimeout() >> 16,
                (char) (22978 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern());
        Matcher matcher = pattern.matcher(version);
        // matches() requires the entire version string to fit the pattern, not just a prefix, so a
        // version with extra trailing text also yields null.
        if (!matcher.matches()) {
            return null;
        }
        int next = flowToggle + 47;
        flowState = next % 128;
        // The parity depends only on flowToggle, because getVersion writes flowState alone. With
        // flowToggle = 1, next = 48 is even and group 1 is returned; with an even flowToggle,
        // group 0, the whole matched version, is returned.
        if (next % 2 == 0) {
            return matcher.group(1);
        } else {
            return matcher.group(0);
        }
    }

    // Maps an encoded class name to the matching SDK class, or null.
    @Override
    final Class resolveClass(String name) {
        // Stays -1 unless a case below both matches the hash and passes the equals check; -1 then
        // falls to the null default of the second switch.
        int index = -1;
        // The hash only narrows the search; each case still compares the full decoded string, so a
        // different name that shares a hash leaves index at -1 and resolves to null.
        switch (name.hashCode()) {
            case -2137858584: {
                // Length, offset and key for decodeString are each built from platform calls plus
                // a constant, and the same pattern repeats in every case. offset plus length must
                // stay within the 1191-char table.
                int length = TextUtils.getOffsetAfter("", 0) + 11;
                int offset = 204 - (ViewConfiguration.getLongPressTimeout() >> 16);
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeString(length, offset,
                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 52549)).intern())) {
                    // Only the index is chosen here; the Class itself is picked after the switch,
                    // which lets several names share one target.
                    index = 8;
                }
                break;
            }
            case -2133119933: {
                int length = Color.argb(0, 0, 0, 0) + 15;
                int offset = TextUtils.getOffsetAfter("", 0) + 673;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeString(length, offset,
                        (char) (38160 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                        .intern())) {
                    int step = flowToggle + 25;
                    flowState = step % 128;
                    // Besides the index, a few matching cases also advance flowState or
                    // flowToggle, so resolving a name can change the parity that later accessor
                    // calls observe.
                    index = 34;
                }
                break;
            }
            case -1987686071: {
                int length = TextUtils.lastIndexOf("", '0') + 14;
                float pointLength = PointF.length(0.0F, 0.0F);
                int offset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 482;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int sign = packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1;
                if (name.equals(decodeString(length, offset, (char) (-1 - sign)).intern())) {
                    int step = flowToggle + 97;
                    flowState = step % 128;
                    index = 24;
                }
                break;
            }
            case -1885106463:
                if (name.equals(decodeString((ViewConfiguration.getTouchSlop() >> 8) + 11,
                        26 - MotionEvent.axisFromString(""), (char) (-1 - ImageFormat.getBitsPerPixel(0)))
                        .intern())) {
                    index = 1;
                }
                break;
            case -1879113962:
                if (name.equals(decodeString(Color.rgb(0, 0, 0) + 16777225, 279 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    index = 13;
                }
                break;
            case -1879025222: {
                int length = TextUtils.getCapsMode("", 0, 0) + 9;
                int offset = 240 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decodeString(length, offset,
                        (char) (37631 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)))
                        .intern())) {
                    index = 11;
                }
                break;
            }
            case -1554728876: {
                int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 45;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decodeString(length, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 93,
                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    index = 4;
                }
                break;
            }
            case -1464660218: {
                int length = ExpandableListView.getPackedPositionChild(0L) + 30;
                int offset = 394 - TextUtils.indexOf("", "");
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (name.equals(decodeString(length, offset,
                        (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1))
                        .intern())) {
                    int step = flowState + 27;
                    flowToggle = step % 128;
                    index = 20;
                }
                break;
            }
            case -1358954558: {
                float pointLength = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeString(15 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                        311 - ExpandableListView.getPackedPositionGroup(0L),
                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 4508)).intern())) {
                    int step = flowState + 93;
                    flowToggle = step % 128;
                    index = step % 2 == 0 ? 49 : 15;
                }
                break;
            }
            case -1293925587: {
                int length = 23 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(decodeString(length, 72 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (char) (12364 - (ViewConfiguration.getTouchSlop() >> 8))).intern())) {
                    index = 3;
                }
                break;
            }
            case -1291566264:
                if (name.equals(decodeString(View.resolveSize(0, 0) + 12,
                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 741,
                        (char) (Drawable.resolveOpacity(0, 0) + 19397)).intern())) {
                    int step = flowState + 113;
                    flowToggle = step % 128;
                    index = step % 2 == 0 ? 100 : 39;
                }
                break;
            case -1092884085:
                if (name.equals(decodeString(35 - TextUtils.getOffsetBefore("", 0),
                        152 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    int step = flowState + 59;
                    flowToggle = step % 128;
                    index = 6;
                }
                break;
            case -1090060454:
                if (name.equals(decodeString(12 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        TextUtils.indexOf("", '0', 0, 0) + 216, (char) (ViewConfiguration.getTouchSlop() >> 8))
                        .intern())) {
                    index = 9;
                }
                break;
            case -832298225: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (name.equals(decodeString(17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        494 - TextUtils.lastIndexOf("", '0', 0),
                        (char) View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    int step = flowState + 99;
                    flowToggle = step % 128;
                    index = step % 2 == 0 ? 52 : 25;
                }
                break;
            }
            case -791598050: {
                float pointLength = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeString((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11,
                        (ViewConfiguration.getTouchSlop() >> 8) + 721,
                        (char) (TextUtils.indexOf("", '0', 0, 0) + 64624)).intern())) {
                    index = 37;
                }
                break;
            }
            case -723985259:
                if (name.equals(decodeString(KeyEvent.keyCodeFromString("") + 11,
                        341 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) (android.os.Process.myPid() >> 22)).intern())) {
                    index = 17;
                }
                break;
            case -696695160:
                if (name.equals(decodeString(33 - TextUtils.getTrimmedLength(""),
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 38,
                        (char) (TextUtils.indexOf("", "", 0) + 21541)).intern())) {
                    index = 2;
                }
                break;
            case -694845532:
                if (name.equals(decodeString((ViewConfiguration.getTouchSlop() >> 8) + 13,
                        (ViewConfiguration.getScrollBarSize() >> 8) + 139,
                        (char) (TextUtils.indexOf("", "", 0, 0) + 52322)).intern())) {
                    index = 5;
                }
                break;
            case -466918522: {
                int length = TextUtils.indexOf("", "", 0) + 23;
                int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 371;
                float pointLength = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeString(length, offset,
                        (char) (15900 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))).intern())) {
                    index = 19;
                }
                break;
            }
            case -341719851: {
                int length = 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int offset = TextUtils.indexOf("", '0', 0) + 353;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (name.equals(decodeString(length, offset,
                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 38352))
                        .intern())) {
                    index = 18;
                }
                break;
            }
            case -300800492:
                if (name.equals(decodeString(17 - View.combineMeasuredStates(0, 0), 511 - Color.alpha(0),
                        (char) (TextUtils.indexOf("", '0') + 1)).intern())) {
                    index = 26;
                }
                break;
            case -197992833: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int length = 24 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                int offset = 528 - View.MeasureSpec.makeMeasureSpec(0, 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeString(length, offset,
                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1)).intern())) {
                    index = 27;
                }
                break;
            }
            case -27446238:
                if (name.equals(decodeString(Color.red(0) + 21, View.resolveSizeAndState(0, 0, 0) + 436,
                        (char) (21625 - Color.green(0))).intern())) {
                    int step = flowToggle + 71;
                    flowState = step % 128;
                    index = 22;
                }
                break;
            case 66052: {
                // View.MeasureSpec.getMode(0) masks zero and returns 0, so this case decodes
                // exactly 3 chars starting at offset 665 minus Color.red(0), which is also 0.
                int length = 3 - View.MeasureSpec.getMode(0);
                int offset = 665 - Color.red(0);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (name.equals(decodeString(length, offset,
                        (char) (5522 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))).intern())) {
                    index = 32;
                }
                break;
            }
            case 63478087:
                if (name.equals(decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 5,
                        TextUtils.lastIndexOf("", '0', 0) + 669, (char) (Color.rgb(0, 0, 0) + 16781375))
                        .intern())) {
                    index = 33;
                }
                break;
            case 355568411:
                if (name.equals(decodeString(13 - Color.green(0), ExpandableListView.getPackedPositionType(0L) + 688,
                        (char) View.getDefaultSize(0, 0)).intern())) {
                    index = 35;
                }
                break;
            case 568188517: {
                int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15;
                int offset = View.getDefaultSize(0, 0) + 326;
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodeString(length, offset,
                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1)).intern())) {
                    index = 16;
                }
                break;
            }
            case 620798166:
                if (name.equals(decodeString(MotionEvent.axisFromString("") + 14, TextUtils.indexOf("", "", 0) + 227,
                        (char) (41172 - KeyEvent.getDeadChar(0, 0))).intern())) {
                    int step = flowState + 121;
                    flowToggle = step % 128;
                    index = 10;
                }
                break;
            case 788901082:
                if (name.equals(decodeString(13 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 423,
                        (char) (65318 - Color.green(0))).intern())) {
                    index = 21;
                }
                break;
            case 1036908700:
                if (name.equals(decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 14, 13 - Color.alpha(0),
                        (char) ((KeyEvent.getMaxKeyCode() >> 16) + 8517)).intern())) {
                    index = 0;
                }
                break;
            case 1251356764:
                if (name.equals(decodeString(41 - Color.red(0), 615 - ExpandableListView.getPackedPositionGroup(0L),
                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 22789)).intern())) {
                    int step = flowState + 31;
                    flowToggle = step % 128;
                    index = step % 2 == 0 ? 108 : 30;
                }
                break;
            case 1306698049:
                if (name.equals(decodeString(TextUtils.getCapsMode("", 0, 0) + 17,
                        187 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        (char) TextUtils.indexOf("", "", 0, 0)).intern())) {
                    index = 7;
                }
                break;
            case 1328085269: {
                int length = Color.rgb(0, 0, 0) + 16777241;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (name.equals(decodeString(length, 458 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        (char) (34354 - TextUtils.indexOf("", "", 0))).intern())) {
                    index = 23;
                }
                break;
            }
            case 1340383521:
                if (name.equals(decodeString(9 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        732 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        (char) (31740 - TextUtils.lastIndexOf("", '0', 0))).intern())) {
                    index = 38;
                }
                break;
            case 1340427404:
                if (name.equals(decodeString(9 - TextUtils.getOffsetAfter("", 0), 656 - Color.green(0),
                        (char) ExpandableListView.getPackedPositionType(0L)).intern())) {
                    index = 31;
                }
                break;
            case 1600627740:
                if (name.equals(decodeString(20 - (ViewConfiguration.getTouchSlop() >> 8), 701 - View.resolveSize(0, 0),
                        (char) KeyEvent.normalizeMetaState(0)).intern())) {
                    index = 36;
                }
                break;
            case 1648408950:
                if (name.equals(decodeString(13 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (ViewConfiguration.getTapTimeout() >> 16) + 602,
                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    index = 29;
                }
                break;
            case 1713728997: {
                int length = 51 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (name.equals(decodeString(length,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 550,
                        (char) View.resolveSizeAndState(0, 0, 0)).intern())) {
                    index = 28;
                }
                break;
            }
            case 2019413793: {
                int length = 31 - Color.green(0);
                int offset = 249 - Color.blue(0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decodeString(length, offset,
                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                    index = 12;
                }
                break;
            }
            case 2144664800:
                if (name.equals(decodeString(TextUtils.indexOf("", '0', 0) + 23, Color.rgb(0, 0, 0) + 16777505,
                        (char) TextUtils.indexOf("", "", 0)).intern())) {
                    index = 14;
                }
                break;
            default:
                break;
        }
        // Maps the chosen index to a class. Indexes 1 and 2, 3 and 4, 5 and 6, 11 and 12, 27 and
        // 28, and 29 and 30 each share one class, so two different names resolve to the same type.
        switch (index) {
            case 0:
                return AdRegistration.class;
            case 1:
            case 2:
                return DTBActivity.class;
            case 3:
            case 4:
                return DTBInterstitialActivity.class;
            case 5:
            case 6:
                return DTBAdActivity.class;
            case 7:
                return DTBAdInterstitial.class;
            case 8:
                return DTBAdLoader.class;
            case 9:
                return DTBAdRequest.class;
            case 10:
                return DTBAdResponse.class;
            case 11:
            case 12:
                return DTBAdView.class;
            case 13:
                return DTBAdSize.class;
            case 14:
                return DTBAdViewSupportClient.class;
            case 15:
                return DTBFetchFactory.class;
            case 16:
                return DTBFetchManager.class;
            case 17:
                return DTBRenderer.class;
            case 18:
                return DTBAdBannerListener.class;
            case 19:
                return DTBAdBaseBannerListener.class;
            case 20:
                return DTBAdBaseInterstitialListener.class;
            case 21:
                return DTBAdCallback.class;
            case 22:
                return DTBAdExpandedListener.class;
            case 23:
                return DTBAdInterstitialListener.class;
            case 24:
                return DTBAdListener.class;
            case 25:
                // Indexes 25 and 26 return this adapter's own inner wrappers rather than SDK
                // types, so callers can look them up the same way as SDK classes.
                return BidRequestMap.class;
            case 26:
                return BidExecutor.class;
            case 27:
            case 28:
                return ApsInterstitialActivity.class;
            case 29:
            case 30:
                return ApsAdActivity.class;
            case 31:
                return ApsAdView.class;
            case 32:
                return Aps.class;
            case 33:
                return ApsAd.class;
            case 34:
                return ApsAdController.class;
            case 35:
                return ApsAdListener.class;
            case 36:
                return ApsAdRequestListener.class;
            case 37:
                return ApsAdFormat.class;
            case 38:
                return ApsAdType.class;
            case 39:
                return ApsAdRequest.class;
            // Covers the -1 left by an unmatched name and any index without a mapping here;
            // callers must handle null.
            default:
                return null;
        }
    }

    @Override
    final Map getHandlers() {
        // A new raw HashMap is built on every call, so each caller gets its own table and changes
        // to it do not affect other callers.
        Map map = new HashMap();
        // Key strings are interned like every decoded name, so they are identical objects to
        // strings decoded with the same arguments elsewhere.
        map.put(decodeString(9 - View.resolveSizeAndState(0, 0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 753,
                (char) (21475 - View.combineMeasuredStates(0, 0))).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        // Ignores both args and context; the result is the static AdRegistration
                        // app key fetched through getAppKey and readAppKey.
                        return AmazonBidAdapter.getAppKey();
                    }
                }));
        // AndroidCharacter.getMirror returns its argument for a char with no mirror, and '0' has
        // none, so this is 48 - 25 = 23 chars.
        int mirrorLength = AndroidCharacter.getMirror('0') - 25;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        map.put(decodeString(mirrorLength, 763 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (char) (56394 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        // Also ignores its arguments and returns the factory singleton through
                        // getFetchFactory and readFetchFactory.
                        return AmazonBidAdapter.getFetchFactory();
                    }
                }));
        // TextUtils.indexOf on an empty string finds nothing and returns -1, so the decoded key is
        // 19 - 1 = 18 chars long.
        int bidIdLength = TextUtils.indexOf("", '0', 0, 0) + 19;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        map.put(decodeString(bidIdLength, 786 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                (char) (Color.rgb(0, 0, 0) + 16777216)).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        // Every DTBAdResponse handler expects the response as args.get(0). A list
                        // of the wrong type throws ClassCastException here, and an empty list
                        // throws IndexOutOfBoundsException before the SDK is called.
                        DTBAdResponse dtbAdResponse = (((DTBAdResponse) args.get(0)));
                        return AmazonBidAdapter.getBidId(dtbAdResponse);
                    }
                }));
        float minVolume = AudioTrack.getMinVolume();
        int cridLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23;
        int cridOffset = ExpandableListView.getPackedPositionChild(0L) + 804;
        long uptimeMillis = SystemClock.uptimeMillis();
        // The key char is 1 minus the sign of uptimeMillis; with the normal positive uptime that
        // sign is 1, giving key 0.
        map.put(decodeString(cridLength, cridOffset, (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                .intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        DTBAdResponse dtbAdResponse = (((DTBAdResponse) args.get(0)));
                        return AmazonBidAdapter.getCrid(dtbAdResponse);
                    }
                }));
        map.put(decodeString(View.MeasureSpec.getMode(0) + 26, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 826,
                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 28116)).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        DTBAdResponse dtbAdResponse = (((DTBAdResponse) args.get(0)));
                        return AmazonBidAdapter.getImpressionUrl(dtbAdResponse);
                    }
                }));
        map.put(decodeString(25 - Color.red(0), (byte) KeyEvent.getModifierMetaStateMask() + 853,
                (char) (Drawable.resolveOpacity(0, 0) + 2159)).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        DTBAdResponse dtbAdResponse = (((DTBAdResponse) args.get(0)));
                        return AmazonBidAdapter.getRenderingMap(dtbAdResponse);
                    }
                }));
        map.put(decodeString(27 - TextUtils.indexOf("", '0', 0, 0), 877 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (char) (2204 - TextUtils.indexOf("", '0', 0, 0))).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        DTBAdResponse dtbAdResponse = (((DTBAdResponse) args.get(0)));
                        return AmazonBidAdapter.getRenderingBundle(dtbAdResponse);
                    }
                }));
        map.put(decodeString(36 - TextUtils.indexOf("", '0', 0), 905 - TextUtils.getTrimmedLength(""),
                (char) View.resolveSizeAndState(0, 0, 0)).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        DTBAdResponse dtbAdResponse = (((DTBAdResponse) args.get(0)));
                        return AmazonBidAdapter.getDefaultCustomParams(dtbAdResponse);
                    }
                }));
        map.put(decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 16, ImageFormat.getBitsPerPixel(0) + 943,
                (char) Color.green(0)).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        DTBAdResponse dtbAdResponse = (((DTBAdResponse) args.get(0)));
                        return AmazonBidAdapter.getDtbAdsList(dtbAdResponse);
                    }
                }));
        map.put(decodeString(Color.green(0) + 23, 958 - View.combineMeasuredStates(0, 0), (char) View.MeasureSpec.getMode(0))
                .intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        DTBAdResponse dtbAdResponse = (((DTBAdResponse) args.get(0)));
                        // The only handler with two arguments: the response first, then the
                        // DTBAdSize whose price points are wanted. Both casts must succeed before
                        // getPricePoints runs.
                        DTBAdSize dtbAdSize = ((DTBAdSize) args.get(1));
                        return AmazonBidAdapter.getPricePoints(dtbAdResponse, dtbAdSize);
                    }
                }));
        int slotLength = TextUtils.getOffsetAfter("", 0) + 17;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        map.put(decodeString(slotLength, 981 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (char) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        DTBAdSize dtbAdSize = ((DTBAdSize) args.get(0));
                        // Calls getSlotUUID, which takes a DTBAdSize; getSlotUuid, with different
                        // capitalisation, takes an ApsAd and is registered further down. Keep the
                        // two apart when editing.
                        return getSlotUUID(dtbAdSize);
                    }
                }));
        map.put(decodeString(Color.argb(0, 0, 0, 0) + 15, TextUtils.indexOf("", "", 0) + 998,
                (char) (-1 - TextUtils.lastIndexOf("", '0'))).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        DTBAdSize dtbAdSize = ((DTBAdSize) args.get(0));
                        return getAdType(dtbAdSize);
                    }
                }));
        map.put(decodeString(20 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                1013 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) KeyEvent.normalizeMetaState(0)).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        DTBAdSize dtbAdSize = ((DTBAdSize) args.get(0));
                        return getPubSettings(dtbAdSize);
                    }
                }));
        map.put(decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 22, MotionEvent.axisFromString("") + 1034,
                (char) (23849 - TextUtils.getOffsetAfter("", 0))).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        DTBAdSize dtbAdSize = ((DTBAdSize) args.get(0));
                        // The boolean result is autoboxed into the Object return of the invoker.
                        return isInterstitial(dtbAdSize);
                    }
                }));
        map.put(decodeString(30 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 1054 - TextUtils.indexOf("", '0', 0),
                (char) (65442 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        HashMap parameters = (((HashMap) args.get(0)));
                        // One of only two handlers that use the InvocationContext. It passes this
                        // adapter and the context so the returned BidRequestMap reports its puts
                        // to this adapter.
                        return AmazonBidAdapter.buildRequestMap(AmazonBidAdapter.this, parameters, context);
                    }
                }));
        int executorLength = 22 - TextUtils.indexOf("", '0');
        int executorOffset = 1085 - View.combineMeasuredStates(0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        map.put(decodeString(executorLength, executorOffset,
                (char) (11450 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        ThreadPoolExecutor executor = ((ThreadPoolExecutor) args.get(0));
                        // The other context-using handler: it wraps the caller's executor so that
                        // each later execute is reported to this adapter with the same context.
                        return AmazonBidAdapter.buildExecutor(AmazonBidAdapter.this, executor, context);
                    }
                }));
        int requestLength = 14 - TextUtils.lastIndexOf("", '0', 0, 0);
        int requestOffset = 1108 - (ViewConfiguration.getTouchSlop() >> 8);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        map.put(decodeString(requestLength, requestOffset,
                (char) (52058 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        // Handlers from here on expect an ApsAd as args.get(0) and return one of
                        // its getters through a static accessor pair.
                        ApsAd apsAd = ((ApsAd) args.get(0));
                        return AmazonBidAdapter.getAdRequest(apsAd);
                    }
                }));
        int bidInfoLength = 9 - TextUtils.indexOf("", '0');
        long bidInfoThreadTime = SystemClock.currentThreadTimeMillis();
        map.put(decodeString(bidInfoLength, 1124 - (bidInfoThreadTime < -1L ? -1 : bidInfoThreadTime == -1L ? 0 : 1),
                (char) (33392 - TextUtils.indexOf("", ""))).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        ApsAd apsAd = ((ApsAd) args.get(0));
                        return AmazonBidAdapter.getBidInfo(apsAd);
                    }
                }));
        int pricePointLength = View.resolveSize(0, 0) + 13;
        long pricePointThreadTime = SystemClock.currentThreadTimeMillis();
        map.put(decodeString(pricePointLength,
                (pricePointThreadTime < -1L ? -1 : pricePointThreadTime == -1L ? 0 : 1) + 1132,
                (char) (43934 - (ViewConfiguration.getJumpTapTimeout() >> 16))).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        ApsAd apsAd = ((ApsAd) args.get(0));
                        return getPricePoint(apsAd);
                    }
                }));
        long slotPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        long slotPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeString((slotPositionForGroup < 0L ? -1 : slotPositionForGroup == 0L ? 0 : 1) + 11,
                1145 - (slotPositionForChild < 0L ? -1 : slotPositionForChild == 0L ? 0 : 1),
                (char) (10168 - Color.argb(0, 0, 0, 0))).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        ApsAd apsAd = ((ApsAd) args.get(0));
                        return AmazonBidAdapter.getSlotUuid(apsAd);
                    }
                }));
        map.put(decodeString(13 - TextUtils.lastIndexOf("", '0', 0), KeyEvent.keyCodeFromString("") + 1157,
                (char) View.resolveSizeAndState(0, 0, 0)).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        ApsAd apsAd = ((ApsAd) args.get(0));
                        return getAdFormat(apsAd);
                    }
                }));
        map.put(decodeString(Color.argb(0, 0, 0, 0) + 11, 1170 - TextUtils.indexOf("", '0', 0),
                (char) (45387 - Color.argb(0, 0, 0, 0))).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        ApsAd apsAd = ((ApsAd) args.get(0));
                        return AmazonBidAdapter.getAdLoaderRequest(apsAd);
                    }
                }));
        map.put(decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 9,
                1182 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2349)).intern(),
                (new Invoker() {
                    @Override
                    public final Object invoke(List<Object> args, InvocationContext context) {
                        ApsAd apsAd = ((ApsAd) args.get(0));
                        // The last key decodes from offset 1182, which with the shifted terms at
                        // zero spans 9 chars up to 1191, the exact end of encodedTable.
                        return AmazonBidAdapter.getAdView(apsAd);
                    }
                }));
        // The table is complete at this point; this counter step only changes state for later
        // calls. In total 23 names are registered.
        int step = flowState + 103;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            int trap = 0 / 0;
        }
        return map;
    }

    /**
     * Static entry point that needs the adapter passed in, because BidExecutor is an inner class
     * and can only be built through an enclosing instance.
     */
    static BidExecutor buildExecutor(AmazonBidAdapter adapter, ThreadPoolExecutor executor,
            InvocationContext params) {
        int step = flowToggle + 71;
        flowState = step % 128;
        boolean odd = step % 2 != 0;
        // The wrapper is created before the counter checks, so its construction always happens on
        // this path.
        BidExecutor bidExecutor = adapter.createExecutor(executor, params);
        if (odd) {
            int trap = 3 / 0;
        }
        int next = flowState + 71;
        flowToggle = next % 128;
        return bidExecutor;
    }

    /**
     * Builds the wrapper with this adapter as its enclosing instance, which becomes the wrapper's
     * owner.
     */
    private BidExecutor createExecutor(ThreadPoolExecutor executor, InvocationContext
            params) {
        BidExecutor bidExecutor = new BidExecutor(executor, params);
        int step = flowToggle + 23;
        flowState = step % 128;
        if (step % 2 != 0) {
            int trap = 31 / 0;
        }
        return bidExecutor;
    }

    /**
     * Presents itself as a ThreadPoolExecutor so existing callers can use it, while reporting each
     * submitted task to the owning adapter.
     */
    class BidExecutor extends ThreadPoolExecutor implements BidComponent {

        /**
         * key0 to key3 are the four 16-bit round keys of decryptBlock: key2 and key3 feed the
         * update of the second char of each pair, and key0 and key1 feed the update of the first.
         */
        private static char key0 = '\u26ad';
        private static char key1 = '\ud985';
        private static char key2 = '\ubd90';
        private static char key3 = '\u43a6';
        /**
         * These counters are separate from the outer flowState and flowToggle and are shared by
         * every BidExecutor instance.
         */
        private static int executorState;
        private static int executorToggle = 1;

        /**
         * Captured from the enclosing instance at construction; it receives every trackCall.
         */
        private AmazonBidAdapter owner;
        /**
         * The context given at creation and passed back with each reported call, letting the owner
         * tie the call to its origin.
         */
        private InvocationContext params;

        /**
         * Copies core size, maximum size and keep-alive time in milliseconds. getQueue returns the
         * source executor's own work queue, so both executors share that queue. The thread factory
         * and rejection handler are not copied, so this constructor uses the defaults.
         */
        public BidExecutor(ThreadPoolExecutor executor, InvocationContext context) {
            super(executor.getCorePoolSize(), executor.getMaximumPoolSize(),
                    executor.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS,
                    executor.getQueue());
            // Pins the owner to the enclosing adapter rather than taking it as a parameter, so the
            // report always goes to the adapter that built the wrapper.
            this.owner = AmazonBidAdapter.this;
            this.params = context;
        }

        /**
         * Hands back the executor itself, typed as ThreadPoolExecutor, for code that wants the
         * plain executor type rather than the wrapper.
         */
        @Override
        public final Object unwrap() {
            int step = executorState + 89;
            executorToggle = step % 128;
            final ThreadPoolExecutor executor = asExecutor();
            int next = executorToggle + 63;
            executorState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return executor;
        }

        /**
         * Reports before delegating, and which form of report is sent depends on the parity of the
         * shared executor counters.
         */
        @Override
        public void execute(Runnable task) {
            int step = executorState + 9;
            executorToggle = step % 128;
            if (step % 2 == 0) {
                AdapterBase adapter = owner;
                InvocationContext context = params;
                String method = decryptBlock("",
                        27 >>> TextUtils.indexOf("", '\u0013')).intern();
                Object[] arguments = new Object[0];
                arguments[1] = task;
                adapter.trackCall(this, context, method, arguments);
            } else {
                // Reports this executor, its context, a decoded method name and the task itself to
                // the owner.
                owner.trackCall(this, this.params,
                        decryptBlock("",
                                24 - TextUtils.indexOf("", '0')).intern(), task);
            }
            // Runs only after trackCall returns; if reporting throws, the task is never queued.
            super.execute(task);
            int next = executorToggle + 55;
            executorState = next % 128;
        }

        /**
         * Returns this instance; the counter lines only move executorState.
         */
        private ThreadPoolExecutor asExecutor() {
            int toggle = executorToggle;
            int step = toggle + 27;
            executorState = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            toggle += 103;
            executorState = toggle % 128;
            if (toggle % 2 != 0) {
                int trap = 81 / 0;
            }
            return this;
        }

        // Block decryption over pairs of chars, 16 rounds per pair.
        private static String decryptBlock(String s, int k) {
            // A null s leaves input null, and reading input.length below then throws
            // NullPointerException while the lock is held.
            char[] input = s != null ? s.toCharArray() : null;
            // The lock guards the static shared index, so concurrent decryptions are serialised
            // instead of overwriting each other's position.
            synchronized (BlockDecoderState.lock) {
                char[] chars = new char[input.length];
                BlockDecoderState.index = 0;

                char[] pair = new char[2];
                // Consumes two chars per pass, so the input length must be even or input[position
                // + 1] reads past the end.
                while (BlockDecoderState.index < input.length) {
                    int position = BlockDecoderState.index;
                    pair[0] = input[position];
                    pair[1] = input[position + 1];

                    // The sum starts at 58224 and drops by 40503 after each of the 16 rounds;
                    // after the first round, for example, it is 58224 - 40503 = 17721, kept in int
                    // arithmetic.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char low = pair[0];
                        // Undoes one round on the second char using the current first char, the
                        // sum, and keys key2 and key3; the char cast keeps only 16 bits.
                        char high = (char) (pair[1] - ((low + sum) ^ ((low << 4) + key2) ^ ((low >>> 5) + key3)));
                        pair[1] = high;
                        int mixed = (high + sum) ^ ((high << 4) + key0);
                        // Then undoes the first char using the just-updated second char with key0
                        // and key1. This order must mirror the encryption order, or the pair comes
                        // out wrong.
                        pair[0] = (char) (low - (((high >>> 5) + key1) ^ mixed));
                        sum -= 40503;
                    }
                    position = BlockDecoderState.index;
                    chars[position] = pair[0];
                    chars[position + 1] = pair[1];
                    BlockDecoderState.index = position + 2;
                }
                // Keeps only the first k decoded chars; k larger than the input length throws
                // IndexOutOfBoundsException.
                return new String(chars, 0, k);
            }
        }
    }

    /**
     * Static entry point that builds the map wrapper through the adapter instance, for the same
     * inner-class reason as buildExecutor.
     */
    static BidRequestMap buildRequestMap(AmazonBidAdapter adapter, HashMap map, InvocationContext params) {
        int step = flowState + 71;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            adapter.createRequestMap(map, params);
            throw null;
        }
        // The wrapper is built from the caller's map, so it starts with the caller's entries
        // rather than empty.
        BidRequestMap bidRequestMap = adapter.createRequestMap(map, params);
        int next = flowState + 19;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            int trap = 92 / 0;
        }
        return bidRequestMap;
    }

    /**
     * Creates the wrapper with this adapter as enclosing instance, which becomes its owner.
     */
    private BidRequestMap createRequestMap(HashMap map, InvocationContext params) {
        BidRequestMap bidRequestMap = new BidRequestMap(map, params);
        int step = flowToggle + 73;
        flowState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return bidRequestMap;
    }

    /**
     * A HashMap subclass that reports each put to its owning adapter; only put is overridden among
     * the map operations.
     */
    class BidRequestMap extends HashMap implements BidComponent {

        /**
         * Mixed into every char of decryptKeyed as the low 16 bits of offset times this key.
         */
        private static long cipherKey = -4916746978550257439L;
        /**
         * Per-class counters shared by every BidRequestMap, separate from the outer and executor
         * ones.
         */
        private static int mapState;
        private static int mapToggle = 1;
        private AmazonBidAdapter owner;
        private InvocationContext params;

        /**
         * super(map) copies the entries while owner and params are still unset; those entries are
         * copied in the constructor, not passed through this class's put.
         */
        public BidRequestMap(HashMap<String, DTBFetchManager> map, InvocationContext params) {
            super(map);
            this.owner = AmazonBidAdapter.this;
            this.params = params;
        }

        /**
         * Returns this map itself; the two counter steps only change mapToggle.
         */
        private HashMap asMap() {
            int state = mapState;
            int step = state + 89;
            mapToggle = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            state += 101;
            mapToggle = state % 128;
            if (state % 2 == 0) {
                throw null;
            }
            return this;
        }

        /**
         * Gives callers the underlying HashMap view, which is this same object.
         */
        @Override
        public final Object unwrap() {
            int step = mapState + 41;
            mapToggle = step % 128;
            HashMap map = asMap();
            int next = mapToggle + 123;
            mapState = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return map;
        }

        /**
         * Casts the key to String and the value to DTBFetchManager, so any other types throw
         * ClassCastException before anything is reported or stored.
         */
        @Override
        public Object put(Object key, Object value) {
            int step = mapState + 35;
            mapToggle = step % 128;
            boolean even = step % 2 == 0;
            // The store happens here, before the counter checks that follow.
            DTBFetchManager manager = putManager((String) key, (DTBFetchManager) value);
            if (even) {
                int trap = 55 / 0;
            }
            int next = mapState + 15;
            mapToggle = next % 128;
            if (next % 2 == 0) {
                int trap = 41 / 0;
            }
            return manager;
        }

        /**
         * Reports the key and value to the owner first, then stores them. It returns the previous
         * manager for that key, or null if the key was new.
         */
        private DTBFetchManager putManager(String key, DTBFetchManager value) {
            int step = mapState + 1;
            mapToggle = step % 128;
            owner.trackCall(this, this.params,
                    decryptKeyed("",
                            TextUtils.indexOf("", "") + 1).intern(), key, value);
            // Calls HashMap's put directly, avoiding a loop back through the overridden put.
            DTBFetchManager previous = (DTBFetchManager) super.put(key, value);
            int next = mapState + 121;
            mapToggle = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return previous;
        }

        // Keyed XOR decryption; the first four chars of the buffer carry the seed.
        private static String decryptKeyed(String value1, int length) {
            // Null input is handed on to prepare as null; its handling there is up to that method.
            char[] value = value1 != null ? value1.toCharArray() : null;
            synchronized (KeyedDecoderState.lock) {
                char[] decodedBuffer = KeyedDecoderState.prepare(cipherKey, value, length);
                KeyedDecoderState.index = 4;
                // Starts at 4 so the four seed chars are read but never rewritten.
                while (KeyedDecoderState.index < decodedBuffer.length) {
                    KeyedDecoderState.offset = KeyedDecoderState.index - 4;
                    int position = KeyedDecoderState.index;
                    // position % 4 always points into the untouched seed. At position 5, for
                    // example, the char is XORed with buffer[1] and with the low 16 bits of 1
                    // times cipherKey, since offset is 5 - 4.
                    decodedBuffer[position] = (char)
                            (decodedBuffer[position] ^ decodedBuffer[position % 4]
                                    ^ KeyedDecoderState.offset * cipherKey);
                    KeyedDecoderState.index++;
                }
                // Drops the four seed chars, so the result is always four chars shorter than the
                // prepared buffer.
                return new String(decodedBuffer, 4, decodedBuffer.length - 4);
            }
        }
    }

    /**
     * Returns the response's default video-ads request custom parameters through
     * readDefaultCustomParams. A null response throws NullPointerException inside that call.
     */
    static Map getDefaultCustomParams(DTBAdResponse response) {
        int step = flowState + 81;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            readDefaultCustomParams(response);
            throw null;
        }
        Map params = readDefaultCustomParams(response);
        int next = flowToggle + 5;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 29 / 0;
        }
        return params;
    }

    /**
     * Reads the size's publisher settings JSONObject; it is used by getPubSettings.
     */
    private static JSONObject readPubSettings(DTBAdSize dtbAdSize) {
        int step = flowToggle + 47;
        flowState = step % 128;
        JSONObject pubSettings = dtbAdSize.getPubSettings();
        int next = flowToggle + 5;
        flowState = next % 128;
        return pubSettings;
    }

    /**
     * Reads the ApsAdRequest held by the ad; it is used by getAdRequest.
     */
    private static ApsAdRequest readAdRequest(ApsAd apsAd) {
        int step = flowToggle + 17;
        flowState = step % 128;
        boolean odd = step % 2 != 0;
        ApsAdRequest apsAdRequest = apsAd.getApsAdRequest();
        if (odd) {
            int trap = 8 / 0;
        }
        return apsAdRequest;
    }

    /**
     * Reads the bid id from the response; it is used by getBidId.
     */
    private static String readBidId(DTBAdResponse dtbAdResponse) {
        int step = flowToggle + 87;
        flowState = step % 128;
        String bidId = dtbAdResponse.getBidId();
        int next = flowState + 109;
        flowToggle = next % 128;
        return bidId;
    }

    /**
     * Reads the size's AdType through getDTBAdType; it is used by getAdType.
     */
    private static AdType readAdType(DTBAdSize dtbAdSize) {
        int step = flowToggle + 15;
        flowState = step % 128;
        AdType adType = dtbAdSize.getDTBAdType();
        int next = flowToggle + 55;
        flowState = next % 128;
        return adType;
    }

    /**
     * Returns the ad's DTBAdView via readAdView, which calls the ad's getAdView. Both methods
     * advance the shared counters.
     */
    static DTBAdView getAdView(ApsAd apsAd) {
        int step = flowState + 65;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            readAdView(apsAd);
            throw null;
        }
        DTBAdView adView = readAdView(apsAd);
        int next = flowState + 83;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            int trap = 23 / 0;
        }
        return adView;
    }

    /**
     * Reads the response's crid; it is used by getCrid.
     */
    private static String readCrid(DTBAdResponse dtbAdResponse) {
        int step = flowToggle + 1;
        flowState = step % 128;
        if (step % 2 != 0) {
            dtbAdResponse.getCrid();
            throw null;
        }
        String crid = dtbAdResponse.getCrid();
        int next = flowState + 27;
        flowToggle = next % 128;
        return crid;
    }

    /**
     * ApsAd variant of the slot id, read through readSlotUuid; the DTBAdSize variant is
     * getSlotUUID.
     */
    static String getSlotUuid(ApsAd apsAd) {
        int step = flowToggle + 49;
        flowState = step % 128;
        if (step % 2 != 0) {
            readSlotUuid(apsAd);
            throw null;
        }
        String slotUuid = readSlotUuid(apsAd);
        int next = flowState + 73;
        flowToggle = next % 128;
        return slotUuid;
    }

    /**
     * Returns the response's impression URL through readImpressionUrl, unchanged.
     */
    static String getImpressionUrl(DTBAdResponse response) {
        int step = flowState + 107;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            readImpressionUrl(response);
            throw null;
        }
        String impressionUrl = readImpressionUrl(response);
        int next = flowState + 79;
        flowToggle = next % 128;
        return impressionUrl;
    }

    /**
     * Asks the response for price points for one specific size, so the same response can give
     * different strings per DTBAdSize.
     */
    static String getPricePoints(DTBAdResponse dtbAdResponse, DTBAdSize dtbAdSize) {
        int step = flowState + 83;
        flowToggle = step % 128;
        String points = readPricePoints(dtbAdResponse, dtbAdSize);
        int next = flowToggle + 77;
        flowState = next % 128;
        return points;
    }

    /**
     * DTBAdSize variant of the slot id, read through readSlotUUID.
     */
    static String getSlotUUID(DTBAdSize dtbAdSize) {
        int step = flowToggle + 49;
        flowState = step % 128;
        String slotUUID = readSlotUUID(dtbAdSize);
        int next = flowState + 31;
        flowToggle = next % 128;
        return slotUUID;
    }

    /**
     * Returns the ad's price point string through readPricePoint, unchanged.
     */
    static String getPricePoint(ApsAd apsAd) {
        int step = flowToggle + 45;
        flowState = step % 128;
        String pricePoint = readPricePoint(apsAd);
        int next = flowToggle + 51;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return pricePoint;
    }

    /**
     * Returns the response's rendering HashMap through readRenderingMap. The map is passed on as
     * received, so changes by the caller affect whatever the response handed out.
     */
    static HashMap getRenderingMap(DTBAdResponse response) {
        int step = flowToggle + 59;
        flowState = step % 128;
        if (step % 2 != 0) {
            readRenderingMap(response);
            throw null;
        }
        HashMap map = readRenderingMap(response);
        int next = flowState + 71;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            int trap = 85 / 0;
        }
        return map;
    }

    /**
     * Returns the size's publisher settings through readPubSettings; the JSONObject is the one the
     * SDK returns.
     */
    static JSONObject getPubSettings(DTBAdSize dtbAdSize) {
        int step = flowState + 115;
        flowToggle = step % 128;
        JSONObject pubSettings = readPubSettings(dtbAdSize);
        int next = flowToggle + 59;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return pubSettings;
    }

    /**
     * Returns the size's AdType through readAdType.
     */
    static AdType getAdType(DTBAdSize dtbAdSize) {
        int step = flowState + 105;
        flowToggle = step % 128;
        AdType adType = readAdType(dtbAdSize);
        int next = flowState + 29;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return adType;
    }

    /**
     * The only accessor pair that reads a static SDK value with no argument, so it cannot fail on
     * a null parameter.
     */
    private static String readAppKey() {
        int step = flowToggle + 93;
        flowState = step % 128;
        String appKey = AdRegistration.getAppKey();
        int next = flowState + 15;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return appKey;
    }

    /**
     * Returns the ad's bid info string through readBidInfo.
     */
    static String getBidInfo(ApsAd apsAd) {
        int step = flowToggle + 91;
        flowState = step % 128;
        String bidInfo = readBidInfo(apsAd);
        int next = flowState + 45;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            int trap = 2 / 0;
        }
        return bidInfo;
    }

    /**
     * Returns the response's bid id through readBidId. For example, with flowState = 0 the first
     * step stores flowToggle = 39.
     */
    static String getBidId(DTBAdResponse dtbAdResponse) {
        int step = flowState + 39;
        flowToggle = step % 128;
        String bidId = readBidId(dtbAdResponse);
        int next = flowState + 99;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return bidId;
    }

    /**
     * Returns the ad's ApsAdFormat through readAdFormat.
     */
    static ApsAdFormat getAdFormat(ApsAd apsAd) {
        int step = flowState + 125;
        flowToggle = step % 128;
        ApsAdFormat format = readAdFormat(apsAd);
        int next = flowToggle + 15;
        flowState = next % 128;
        return format;
    }

    /**
     * Both branches fetch the factory singleton through readFetchFactory; they differ only in what
     * follows the fetch.
     */
    static DTBFetchFactory getFetchFactory() {
        int step = flowState + 51;
        flowToggle = step % 128;
        DTBFetchFactory factory;
        if (step % 2 != 0) {
            factory = readFetchFactory();
        } else {
            factory = readFetchFactory();
            int trap = 5 / 0;
        }
        int next = flowState + 71;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return factory;
    }

    /**
     * Returns the response's crid through readCrid.
     */
    static String getCrid(DTBAdResponse dtbAdResponse) {
        int step = flowState + 25;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            readCrid(dtbAdResponse);
            throw null;
        }
        String crid = readCrid(dtbAdResponse);
        int next = flowToggle + 121;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 83 / 0;
        }
        return crid;
    }

    /**
     * Performs the actual getPricePoints(dtbAdSize) call on the response; a null response throws
     * NullPointerException.
     */
    private static String readPricePoints(DTBAdResponse dtbAdResponse, DTBAdSize dtbAdSize) {
        int step = flowState + 23;
        flowToggle = step % 128;
        String points = dtbAdResponse.getPricePoints(dtbAdSize);
        int next = flowState + 123;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return points;
    }

    /**
     * Returns whether the size is an interstitial, through readInterstitial.
     */
    static boolean isInterstitial(DTBAdSize dtbAdSize) {
        int step = flowToggle + 95;
        flowState = step % 128;
        boolean interstitialAd = readInterstitial(dtbAdSize);
        int next = flowToggle + 9;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return interstitialAd;
    }

    /**
     * Returns the response's rendering Bundle through readRenderingBundle. When the parity test
     * passes it returns without a second counter step.
     */
    static Bundle getRenderingBundle(DTBAdResponse response) {
        int step = flowToggle + 99;
        flowState = step % 128;
        if (step % 2 != 0) {
            readRenderingBundle(response);
            throw null;
        }
        return readRenderingBundle(response);
    }

    /**
     * Returns the request from getApsAdRequest through readAdRequest; getAdLoaderRequest is a
     * separate path that reads getAdLoader.
     */
    static ApsAdRequest getAdRequest(ApsAd apsAd) {
        int step = flowToggle + 59;
        flowState = step % 128;
        ApsAdRequest apsAdRequest = readAdRequest(apsAd);
        int next = flowToggle + 1;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return apsAdRequest;
    }

    // Reads one entry of the packed string table.
    private static String decodeString(int length, int offset, char key) {
        // The lock guards the static index in XorDecoderState, so concurrent decodes of different
        // entries cannot mix positions.
        synchronized (XorDecoderState.lock) {
            // Output length is exactly the requested length; a negative length throws
            // NegativeArraySizeException, and offset + length past 1191 throws
            // ArrayIndexOutOfBoundsException.
            char[] chars = new char[length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < length) {
                int position = XorDecoderState.index;
                // Each char is the table char XOR the low bits of position times xorKey XOR the
                // per-call key. At position 0 this reduces to the table char XOR key.
                chars[position] = (char) (encodedTable[offset + position] ^ position * xorKey ^ key);
                XorDecoderState.index = position + 1;
            }
            return new String(chars);
        }
    }

    /**
     * Reads the size's slot UUID; getSlotUUID calls it.
     */
    private static String readSlotUUID(DTBAdSize dtbAdSize) {
        int step = flowToggle + 113;
        flowState = step % 128;
        boolean odd = step % 2 != 0;
        String slotUUID = dtbAdSize.getSlotUUID();
        if (odd) {
            int trap = 14 / 0;
        }
        return slotUUID;
    }

    /**
     * Despite its name this private reader returns the ad's getAdLoader() value typed as
     * ApsAdRequest; only getAdLoaderRequest calls it.
     */
    private static ApsAdRequest getAdLoader(ApsAd apsAd) {
        int step = flowToggle + 93;
        flowState = step % 128;
        ApsAdRequest adLoader = apsAd.getAdLoader();
        int next = flowToggle + 69;
        flowState = next % 128;
        if (next % 2 != 0) {
            int trap = 56 / 0;
        }
        return adLoader;
    }

    /**
     * Reads the response's DTB ad list; getDtbAdsList calls it, and the list is returned as the
     * SDK gives it.
     */
    private static List getDtbAds(DTBAdResponse dtbAdResponse) {
        int step = flowToggle + 125;
        flowState = step % 128;
        if (step % 2 != 0) {
            dtbAdResponse.getDTBAds();
            throw null;
        }
        return dtbAdResponse.getDTBAds();
    }

    /**
     * Calls the ad's getAdView; the public entry is getAdView above.
     */
    private static DTBAdView readAdView(ApsAd apsAd) {
        int step = flowState + 85;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            apsAd.getAdView();
            throw null;
        }
        DTBAdView adView = apsAd.getAdView();
        int next = flowToggle + 29;
        flowState = next % 128;
        return adView;
    }

    /**
     * Reads the response's rendering Bundle; getRenderingBundle calls it.
     */
    private static Bundle readRenderingBundle(DTBAdResponse response) {
        int step = flowState + 81;
        flowToggle = step % 128;
        Bundle bundle = response.getRenderingBundle();
        int next = flowToggle + 61;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return bundle;
    }

    /**
     * Reads the ad's ApsAdFormat; both counter steps start from flowState + 93, so they store the
     * same value in flowToggle.
     */
    private static ApsAdFormat readAdFormat(ApsAd apsAd) {
        int step = flowState + 93;
        flowToggle = step % 128;
        ApsAdFormat apsAdFormat = apsAd.getApsAdFormat();
        int next = flowState + 93;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return apsAdFormat;
    }

    /**
     * Fetches DTBFetchFactory.getInstance(); getFetchFactory calls it on both of its branches.
     */
    private static DTBFetchFactory readFetchFactory() {
        int step = flowState + 117;
        flowToggle = step % 128;
        DTBFetchFactory instance = DTBFetchFactory.getInstance();
        int next = flowState + 25;
        flowToggle = next % 128;
        return instance;
    }

    /**
     * Reads the response's default video-ads request custom params map; getDefaultCustomParams
     * calls it.
     */
    private static Map readDefaultCustomParams(DTBAdResponse response) {
        int step = flowToggle + 11;
        flowState = step % 128;
        Map params = response.getDefaultVideoAdsRequestCustomParams();
        int next = flowState + 29;
        flowToggle = next % 128;
        return params;
    }

    /**
     * Reads the ad's slot UUID; getSlotUuid calls it.
     */
    private static String readSlotUuid(ApsAd apsAd) {
        int step = flowState + 27;
        flowToggle = step % 128;
        boolean even = step % 2 == 0;
        String slotUuid = apsAd.getSlotUuid();
        if (even) {
            int trap = 26 / 0;
        }
        return slotUuid;
    }

    /**
     * Reads the response's rendering map; getRenderingMap calls it.
     */
    private static HashMap readRenderingMap(DTBAdResponse response) {
        int step = flowState + 81;
        flowToggle = step % 128;
        HashMap map = response.getRenderingMap();
        int next = flowToggle + 63;
        flowState = next % 128;
        return map;
    }

    /**
     * Reads the ad's price point; getPricePoint calls it.
     */
    private static String readPricePoint(ApsAd apsAd) {
        int step = flowState + 125;
        flowToggle = step % 128;
        String pricePoint = apsAd.getPricePoint();
        int next = flowToggle + 81;
        flowState = next % 128;
        return pricePoint;
    }

    /**
     * Returns the response's DTB ad list through getDtbAds.
     */
    static List getDtbAdsList(DTBAdResponse dtbAdResponse) {
        int step = flowState + 109;
        flowToggle = step % 128;
        List list = getDtbAds(dtbAdResponse);
        int next = flowToggle + 95;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return list;
    }

    /**
     * Reads the ad's bid info; getBidInfo calls it.
     */
    private static String readBidInfo(ApsAd apsAd) {
        int step = flowToggle + 121;
        flowState = step % 128;
        String bidInfo = apsAd.getBidInfo();
        int next = flowToggle + 23;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return bidInfo;
    }

    /**
     * Reads the response's impression URL; getImpressionUrl calls it.
     */
    private static String readImpressionUrl(DTBAdResponse response) {
        int step = flowToggle + 59;
        flowState = step % 128;
        if (step % 2 != 0) {
            response.getImpressionUrl();
            throw null;
        }
        String impressionUrl = response.getImpressionUrl();
        int next = flowToggle + 121;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return impressionUrl;
    }

    /**
     * Reads the size's isInterstitialAd flag; isInterstitial calls it.
     */
    private static boolean readInterstitial(DTBAdSize dtbAdSize) {
        int step = flowToggle + 53;
        flowState = step % 128;
        boolean odd = step % 2 != 0;
        boolean interstitialAd = dtbAdSize.isInterstitialAd();
        if (odd) {
            int trap = 10 / 0;
        }
        return interstitialAd;
    }

    /**
     * Returns the ad's loader value through getAdLoader; it is distinct from getAdRequest, which
     * reads getApsAdRequest.
     */
    static ApsAdRequest getAdLoaderRequest(ApsAd apsAd) {
        int step = flowState + 51;
        flowToggle = step % 128;
        ApsAdRequest adLoader = getAdLoader(apsAd);
        int next = flowToggle + 19;
        flowState = next % 128;
        return adLoader;
    }

    /**
     * Public static entry for the SDK app key, reached by the first handler in getHandlers,
     * through readAppKey.
     */
    static String getAppKey() {
        int step = flowState + 75;
        flowToggle = step % 128;
        String appKey = readAppKey();
        int next = flowState + 37;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            int trap = 26 / 0;
        }
        return appKey;
    }

    /**
     * Generic erasure makes the cast to T unchecked, so the original throwable, checked or not, is
     * thrown as-is without a throws clause at the call site; the declared RuntimeException return
     * is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable var0) throws T {
        throw (T) var0;
    }
}
