/*
 * Wraps a WebChromeClient so that each overridden callback goes first to an observed client and
 * then to a fallback client. Each callback calls the observed delegate inside a catch-all and
 * hands any throwable to ErrorLogger with two strings built by decryptString. It then forwards the
 * same arguments to the fallback, or to the WebChromeClient default when no fallback was given,
 * and returns that result; the observed delegate's return value is dropped. invoke lets callers
 * fetch either wrapped client by name. decryptString relies on a static table filled once at class
 * load and on the counter in CharCipherState, which it guards with that class's lock. The
 * JSONObject messaging methods are left to subclasses.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;
import java.util.List;

import org.json.JSONObject;

/**
 * Passes every callback to the observed delegate first, logging its failures, and then lets the
 * fallback client, or the default implementation when there is none, produce the result.
 */
public abstract class WebChromeClientWrapper extends WebChromeClient implements ClientCallbackHost.Callback2, ClientProvider {
    // Counters whose parity guards the obfuscated branches.
    private static int flowSeed = 1;
    private static int flowIndex;
    /**
     * Observed client. Each callback calls it first, but whatever it returns is discarded. It is
     * set only in the constructor.
     */
    private WebChromeClient delegate;
    /**
     * Client whose results are returned. When it is null, the superclass default stands in for it.
     * It is set only in the constructor.
     */
    private WebChromeClient fallbackDelegate;

    // Table and key used by decryptString.
    private static char[] decodeTable;
    private static long decodeKey;

    // Decodes a string of the given length from the table, starting at the given offset.
    private static String decryptString(int i, int i2, char c) {
        String str;
        // The lock is needed because the loop counter lives in the static CharCipherState.index,
        // which every caller shares. Without the lock, two threads decoding at once would move
        // each other's position and mix characters between their results.
        synchronized (CharCipherState.lock) {
            // Characters come from decodeTable[i2] through decodeTable[i2 + i - 1]. So i2 + i must
            // not exceed the 1051 table entries, or the read throws
            // ArrayIndexOutOfBoundsException. A length of zero gives an empty string.
            char[] cArr = new char[i];
            CharCipherState.index = 0;
            while (CharCipherState.index < i) {
                // Each output char is the table char xored with decodeKey times the position and
                // then with c. Narrowing the long to char keeps only its low 16 bits, so the key
                // gives a different mask at every position.
                cArr[CharCipherState.index] = (char) (decodeTable[i2 + CharCipherState.index] ^ (decodeKey * CharCipherState.index) ^ c);
                CharCipherState.index++;
            }
            str = new String(cArr);
        }
        return str;
    }

    static {
        // Runs once when the class is first initialised, before any decryptString call can happen.
        // The string's ISO-8859-1 bytes are read as a char view, two bytes per char in big-endian
        // order, and copied into a 1051-char table.
        try {
            char[] cArr = new char[1051];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 1051);
            decodeTable = cArr;
            decodeKey = -4123335188749924745L;
        } catch (Throwable th) {
            // Any failure is thrown on unchanged through rethrow, so class initialisation fails
            // instead of continuing with a partly set table.
            throw rethrow(th);
        }
    }

    /**
     * Mind the argument order: the first parameter becomes the fallback whose results are
     * returned, and the second becomes the observed client that is only notified. Neither is
     * null-checked. A null fallback makes each callback use the superclass default. A null
     * observed client makes each delegate call throw NullPointerException, which the callback
     * catches and logs before going on.
     */
    public WebChromeClientWrapper(WebChromeClient fallback, WebChromeClient observed) {
        this.fallbackDelegate = fallback;
        this.delegate = observed;
    }

    /**
     * Returns one of the two wrapped clients by name. The name's hashCode picks a candidate, and
     * equals against a decoded constant confirms it, because different strings can share a hash.
     * Unmatched names return null. A null name throws NullPointerException at hashCode. args and
     * ctx are not read.
     */
    @Override
    public final Object invoke(String name, List<Object> args, InvocationContext ctx) {
        flowIndex = (flowSeed + 55) % 128;
        int hashCode = name.hashCode();
        if (flowIndex % 2 != 0) {
            int i = 2 / 0;
        }
        // -1 stands for no match and reaches the default branch of the switch, which returns null.
        int i2 = -1;
        if (hashCode == 1395849045) {
            // Only an exact string match after the hash check sets i2 to 1, and 1 selects the
            // observed delegate through getDelegate.
            if (name.equals(decryptString(20 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 1030 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (TextUtils.indexOf("", "", 0, 0) + 30332)).intern())) {
                flowIndex = (flowSeed + 1) % 128;
                i2 = 1;
            }
        } else if (hashCode == 1442029578) {
            // An exact match here sets i2 to 0, which selects the fallback client through
            // getFallbackDelegate.
            if (name.equals(decryptString((ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)) + 24, MotionEvent.axisFromString("") + 1007, (char) ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                i2 = 0;
            }
        }
        switch (i2) {
            case 0:
                return getFallbackDelegate();
            case 1:
                return getDelegate();
            default:
                return null;
        }
    }

    /**
     * Deprecated three-argument form. The observed client sees the custom view first. A throwable
     * from it is logged and does not stop the fallback or default from getting the same view,
     * orientation and callback.
     */
    @Override
    @Deprecated
    public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback customViewCallback) {
        flowIndex = (flowSeed + 103) % 128;
        int i2 = flowIndex % 2;
        try {
            if (i2 != 0) {
                this.delegate.onShowCustomView(view, requestedOrientation, customViewCallback);
                int i3 = 31 / 0;
            } else {
                this.delegate.onShowCustomView(view, requestedOrientation, customViewCallback);
            }
        } catch (Throwable th) {
            // The two strings are decoded only when a failure happens, at call time. The trailing
            // false is what every ErrorLogger call in this class passes.
            ErrorLogger.logError(decryptString((ViewConfiguration.getWindowTouchSlop() >> 8) + 24, -1 - TextUtils.indexOf("", '0', 0, 0), (char) TextUtils.indexOf("", "", 0)).intern(), decryptString(View.MeasureSpec.makeMeasureSpec(0, 0) + 37, 175 - ((byte) KeyEvent.getModifierMetaStateMask()), (char) (56308 - View.getDefaultSize(0, 0))).intern(), th, false);
        }
        // The field is read into a local once, so the null test and the call use the same
        // reference.
        WebChromeClient webChromeClient = this.fallbackDelegate;
        if (webChromeClient != null) {
            flowIndex = (flowSeed + 115) % 128;
            int i4 = flowIndex % 2;
            webChromeClient.onShowCustomView(view, requestedOrientation, customViewCallback);
            return;
        }
        // Reached only when no fallback was supplied, so the superclass handles the custom view.
        super.onShowCustomView(view, requestedOrientation, customViewCallback);
        flowSeed = (flowIndex + 57) % 128;
        if (flowSeed % 2 == 0) {
            throw null;
        }
    }

    /**
     * Hands the observed client to invoke as an Object. The field reference itself is returned,
     * not a copy.
     */
    private Object getDelegate() {
        int i = flowIndex;
        flowSeed = (i + 71) % 128;
        int i2 = flowSeed % 2;
        Object obj = this.delegate;
        flowSeed = (i + 119) % 128;
        if (flowSeed % 2 == 0) {
            int i3 = 0 / 0;
        }
        return obj;
    }

    /**
     * Hands the fallback to invoke. The result is null when the constructor received null.
     */
    private WebChromeClient getFallbackDelegate() {
        flowSeed = (flowIndex + 39) % 128;
        int i = flowSeed % 2;
        WebChromeClient webChromeClient = this.fallbackDelegate;
        flowIndex = (flowSeed + 43) % 128;
        if (flowIndex % 2 != 0) {
            throw null;
        }
        return webChromeClient;
    }

    /**
     * Two-argument form with the same order: observed client, then the fallback or the default.
     * Both receive the same CustomViewCallback, so either one may call it.
     */
    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        try {
            this.delegate.onShowCustomView(view, customViewCallback);
            flowSeed = (flowIndex + 107) % 128;
            int i = flowSeed % 2;
        } catch (Throwable th) {
            // The log strings are built from constant-valued expressions and decoded only inside
            // the catch.
            ErrorLogger.logError(decryptString(View.resolveSizeAndState(0, 0, 0) + 24, Color.alpha(0), (char) View.getDefaultSize(0, 0)).intern(), decryptString(37 - (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), 176 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (char) (56307 - TextUtils.indexOf("", '0', 0))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        if ((webChromeClient != null ? 1 : 0) != 0) {
            flowSeed = (flowIndex + 41) % 128;
            int i2 = flowSeed % 2;
            webChromeClient.onShowCustomView(view, customViewCallback);
            return;
        }
        super.onShowCustomView(view, customViewCallback);
    }

    /**
     * The observed client's boolean is discarded. Only the fallback's answer, or the default's
     * when there is no fallback, tells WebView whether the alert was handled. Both clients receive
     * the same JsResult object.
     */
    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        flowIndex = (flowSeed + 57) % 128;
        int i = flowIndex % 2;
        try {
            this.delegate.onJsAlert(webView, url, message, jsResult);
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString(24 - Color.alpha(0), ViewConfiguration.getDoubleTapTimeout() >> 16, (char) KeyEvent.getDeadChar(0, 0)).intern(), decryptString(30 + Color.green(0), 354 + View.resolveSizeAndState(0, 0, 0), (char) (52944 - (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // The null test is written as a flag. With no fallback the flag is 1, the test 1 != 1 is
        // false, and control falls to super.onJsAlert. With a fallback the flag is 0 and the
        // fallback's answer is returned.
        if ((webChromeClient == null ? 1 : 0) != 1) {
            boolean z = webChromeClient.onJsAlert(webView, url, message, jsResult);
            flowIndex = (flowSeed + 89) % 128;
            int i2 = flowIndex % 2;
            return z;
        }
        return super.onJsAlert(webView, url, message, jsResult);
    }

    /**
     * Page-leave confirmation follows the same route. The observed client is notified, and the
     * fallback or default decides the returned value and gets the same JsResult.
     */
    @Override
    public boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult jsResult) {
        flowSeed = (flowIndex + 71) % 128;
        int i = flowSeed % 2;
        try {
            this.delegate.onJsBeforeUnload(webView, url, message, jsResult);
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString(View.getDefaultSize(0, 0) + 24, ViewConfiguration.getMinimumFlingVelocity() >> 16, (char) (-1 - TextUtils.indexOf("", '0', 0, 0))).intern(), decryptString((Process.myPid() >> 22) + 37, Color.red(0) + 447, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 31911)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // 17 marks a present fallback and 40 an absent one. For a null fallback the marker is 40,
        // 40 != 17 holds, and super.onJsBeforeUnload runs. Otherwise the code continues to the
        // fallback call.
        if ((webChromeClient != null ? 17 : 40) != 17) {
            return super.onJsBeforeUnload(webView, url, message, jsResult);
        }
        boolean z2 = webChromeClient.onJsBeforeUnload(webView, url, message, jsResult);
        flowSeed = (flowIndex + 117) % 128;
        if (flowSeed % 2 == 0) {
            throw null;
        }
        return z2;
    }

    /**
     * Confirm dialogs: the JsResult is shared by both clients, and the returned boolean comes from
     * the fallback when there is one, else from super.
     */
    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        flowSeed = (flowIndex + 65) % 128;
        int i = flowSeed % 2;
        try {
            this.delegate.onJsConfirm(webView, url, message, jsResult);
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString(24 - (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), ViewConfiguration.getTapTimeout() >> 16, (char) ((SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1)) - 1)).intern(), decryptString(32 - TextUtils.indexOf("", "", 0), 384 - Color.argb(0, 0, 0, 0), (char) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // A flag of 1 means a fallback exists, and then its answer is returned directly.
        if ((webChromeClient != null ? 1 : 0) != 0) {
            return webChromeClient.onJsConfirm(webView, url, message, jsResult);
        }
        boolean z = super.onJsConfirm(webView, url, message, jsResult);
        flowIndex = (flowSeed + 13) % 128;
        int i2 = flowIndex % 2;
        return z;
    }

    /**
     * Prompt dialogs: url, message, defaultValue and the JsPromptResult reach each client
     * unchanged. The observed client's boolean is dropped.
     */
    @Override
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        flowIndex = (flowSeed + 99) % 128;
        int i = flowIndex % 2;
        try {
            if (i != 0) {
                this.delegate.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
                throw null;
            }
            this.delegate.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString((SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1)) + 23, ViewConfiguration.getMinimumFlingVelocity() >> 16, (char) View.resolveSize(0, 0)).intern(), decryptString((ViewConfiguration.getTouchSlop() >> 8) + 31, 416 - View.resolveSizeAndState(0, 0, 0), (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // 27 marks a present fallback and 19 an absent one. With a fallback, 27 != 19, so its
        // answer is returned. Without one, the marker equals 19 and super answers.
        if ((webChromeClient != null ? 27 : 19) != 19) {
            return webChromeClient.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }
        boolean z2 = super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        flowSeed = (flowIndex + 37) % 128;
        if (flowSeed % 2 == 0) {
            throw null;
        }
        return z2;
    }

    /**
     * The touch icon URL and the precomposed flag go unchanged to the observed client, then to
     * exactly one of fallback or super.
     */
    @Override
    public void onReceivedTouchIconUrl(WebView webView, String url, boolean precomposed) {
        flowSeed = (flowIndex + 53) % 128;
        int i = flowSeed % 2;
        try {
            this.delegate.onReceivedTouchIconUrl(webView, url, precomposed);
            flowIndex = (flowSeed + 85) % 128;
            int i2 = flowIndex % 2;
        } catch (Throwable th) {
            int argb = 24 - Color.argb(0, 0, 0, 0);
            int red = Color.red(0);
            ErrorLogger.logError(decryptString(argb, red, (char) (1 - (SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1)))).intern(), decryptString((ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1)) + 42, 134 + Process.getGidForName(""), (char) (56992 - Color.green(0))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // Marker 16 means a fallback exists. 84, the absent case, makes the test true and sends
        // the call to the superclass.
        if ((webChromeClient != null ? 16 : 84) != 16) {
            super.onReceivedTouchIconUrl(webView, url, precomposed);
            return;
        }
        flowIndex = (flowSeed + 99) % 128;
        int i3 = flowIndex % 2;
        webChromeClient.onReceivedTouchIconUrl(webView, url, precomposed);
        if (i3 != 0) {
            int i4 = 44 / 0;
        }
    }

    /**
     * Deprecated timeout query with no arguments. The observed client is asked, but its answer is
     * ignored, and the fallback's or superclass's answer is returned.
     */
    @Override
    @Deprecated
    public boolean onJsTimeout() {
        flowIndex = (flowSeed + 101) % 128;
        int i = flowIndex % 2;
        try {
            if (i != 0) {
                this.delegate.onJsTimeout();
                int i2 = 69 / 0;
            } else {
                this.delegate.onJsTimeout();
            }
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString(Drawable.resolveOpacity(0, 0) + 24, -1 - TextUtils.lastIndexOf("", '0', 0, 0), (char) (1 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)))).intern(), decryptString(32 - (ViewConfiguration.getPressedStateDuration() >> 16), 770 + (SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1)), (char) ((SystemClock.uptimeMillis() > 0 ? 1 : (SystemClock.uptimeMillis() == 0 ? 0 : -1)) + 33927)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // 75 for present, 6 for absent. Only a present fallback gives a marker other than 6.
        if ((webChromeClient != null ? 75 : 6) != 6) {
            flowIndex = (flowSeed + 71) % 128;
            int i3 = flowIndex % 2;
            return webChromeClient.onJsTimeout();
        }
        return super.onJsTimeout();
    }

    /**
     * Focus requests reach the observed client, then exactly one of the fallback or super, since
     * the two branches below exclude each other.
     */
    @Override
    public void onRequestFocus(WebView webView) {
        flowIndex = (flowSeed + 77) % 128;
        int i = flowIndex % 2;
        try {
            this.delegate.onRequestFocus(webView);
        } catch (Throwable th) {
            // The log call is split across locals here but keeps the shape used everywhere: two
            // decoded strings, the throwable, false.
            String str = decryptString((AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)) + 23, Color.argb(0, 0, 0, 0), (char) View.resolveSizeAndState(0, 0, 0)).intern();
            int zoomControlsTimeout = (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1)) + 34;
            ErrorLogger.logError(str, decryptString(zoomControlsTimeout, 284 - TextUtils.indexOf("", '0', 0), (char) (KeyEvent.getMaxKeyCode() >> 16)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // The flag is 1 when the fallback is null, and that selects the superclass path.
        if ((webChromeClient == null ? 1 : 0) != 0) {
            super.onRequestFocus(webView);
            flowIndex = (flowSeed + 109) % 128;
            int i2 = flowIndex % 2;
            return;
        }
        webChromeClient.onRequestFocus(webView);
    }

    /**
     * The observed client's bitmap is requested only so that the client runs, and the bitmap is
     * then dropped. WebView receives the fallback's or the superclass's poster.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        try {
            this.delegate.getDefaultVideoPoster();
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString(24 + Color.red(0), (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)) - 1, (char) (ViewConfiguration.getTouchSlop() >> 8)).intern(), decryptString(TextUtils.lastIndexOf("", '0', 0, 0) + 43, 840 + Color.blue(0), (char) (48 - AndroidCharacter.getMirror('0'))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // The flag is 1 for a present fallback. Any other value means null and returns the
        // superclass poster.
        if ((webChromeClient != null ? 1 : 0) != 1) {
            return super.getDefaultVideoPoster();
        }
        flowIndex = (flowSeed + 79) % 128;
        int i = flowIndex % 2;
        Bitmap defaultVideoPoster = webChromeClient.getDefaultVideoPoster();
        flowIndex = (flowSeed + 111) % 128;
        if (flowIndex % 2 != 0) {
            throw null;
        }
        return defaultVideoPoster;
    }

    /**
     * The observed client's view is requested and discarded, so any view it builds here is not
     * returned to WebView. The fallback's or superclass's view is used.
     */
    @Override
    public View getVideoLoadingProgressView() {
        flowSeed = (flowIndex + 81) % 128;
        int i = flowSeed % 2;
        try {
            if (i != 0) {
                this.delegate.getVideoLoadingProgressView();
            } else {
                this.delegate.getVideoLoadingProgressView();
                int i2 = 39 / 0;
            }
            flowIndex = (flowSeed + 113) % 128;
            int i3 = flowIndex % 2;
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 24, ViewConfiguration.getJumpTapTimeout() >> 16, (char) View.resolveSizeAndState(0, 0, 0)).intern(), decryptString(48 + KeyEvent.getDeadChar(0, 0), 882 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) (33053 - TextUtils.indexOf("", '0', 0, 0))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // With a fallback, its view is returned. Otherwise the superclass supplies one.
        if (webChromeClient != null) {
            flowSeed = (flowIndex + 51) % 128;
            if (flowSeed % 2 == 0) {
                webChromeClient.getVideoLoadingProgressView();
                throw null;
            }
            return webChromeClient.getVideoLoadingProgressView();
        }
        return super.getVideoLoadingProgressView();
    }

    /**
     * newProgress, which WebView reports as a percentage from 0 to 100, reaches each client
     * unchanged.
     */
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        flowSeed = (flowIndex + 53) % 128;
        int i2 = flowSeed % 2;
        try {
            this.delegate.onProgressChanged(webView, newProgress);
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString(TextUtils.getOffsetAfter("", 0) + 24, ViewConfiguration.getTapTimeout() >> 16, (char) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern(), decryptString((ViewConfiguration.getScrollBarSize() >> 8) + 38, 24 - (Process.myPid() >> 22), (char) (MotionEvent.axisFromString("") + 44569)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // 6 marks a present fallback. The absent case gives 49, and 49 != 6 sends the update to
        // super instead.
        if ((webChromeClient != null ? 6 : 49) != 6) {
            super.onProgressChanged(webView, newProgress);
            flowSeed = (flowIndex + 77) % 128;
            if (flowSeed % 2 == 0) {
                int i3 = 93 / 0;
            }
            return;
        }
        webChromeClient.onProgressChanged(webView, newProgress);
    }

    /**
     * Both clients receive the same PermissionRequest. A grant or deny made by the observed client
     * therefore acts on the request that the fallback or default then handles.
     */
    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        try {
            this.delegate.onPermissionRequest(permissionRequest);
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString(24 - TextUtils.indexOf("", "", 0), TextUtils.indexOf("", ""), (char) (ViewConfiguration.getEdgeSlop() >> 16)).intern(), decryptString(40 - Color.blue(0), 684 + ExpandableListView.getPackedPositionChild(0L), (char) (6885 - Drawable.resolveOpacity(0, 0))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // 15 for present, 21 for absent. A marker other than 21 means the fallback handles the
        // request.
        if ((webChromeClient != null ? 15 : 21) != 21) {
            flowIndex = (flowSeed + 27) % 128;
            int i = flowIndex % 2;
            webChromeClient.onPermissionRequest(permissionRequest);
            flowIndex = (flowSeed + 19) % 128;
            int i2 = flowIndex % 2;
            return;
        }
        super.onPermissionRequest(permissionRequest);
    }

    /**
     * Cancellation of a permission request follows the same route, again passing one shared
     * request object.
     */
    @Override
    public void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
        flowSeed = (flowIndex + 93) % 128;
        int i = flowSeed % 2;
        try {
            this.delegate.onPermissionRequestCanceled(permissionRequest);
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString(24 - (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)), -1 - ImageFormat.getBitsPerPixel(0), (char) (-1 - TextUtils.lastIndexOf("", '0', 0))).intern(), decryptString(KeyEvent.keyCodeFromString("") + 48, 723 - TextUtils.indexOf("", "", 0), (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 13522)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // The flag is 0 when a fallback exists. A nonzero flag means null and selects super.
        if ((webChromeClient != null ? 0 : 1) != 0) {
            super.onPermissionRequestCanceled(permissionRequest);
            return;
        }
        webChromeClient.onPermissionRequestCanceled(permissionRequest);
        flowSeed = (flowIndex + 39) % 128;
        if (flowSeed % 2 == 0) {
            throw null;
        }
    }

    /**
     * The same ValueCallback goes to both clients, so the history array may be delivered by
     * either.
     */
    @Override
    public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
        flowSeed = (flowIndex + 17) % 128;
        int i = flowSeed % 2;
        try {
            this.delegate.getVisitedHistory(valueCallback);
        } catch (Throwable th) {
            // The decode arguments are split into locals, and the resulting call matches the other
            // callbacks' logging.
            String str = decryptString((ViewConfiguration.getScrollBarSize() >> 8) + 24, TextUtils.indexOf("", ""), (char) (ViewConfiguration.getScrollBarSize() >> 8)).intern();
            int combineMeasuredStates = View.combineMeasuredStates(0, 0) + 38;
            int modifierMetaStateMask = 929 - ((byte) KeyEvent.getModifierMetaStateMask());
            char packedPositionForGroup = (char) (27085 + (ExpandableListView.getPackedPositionForGroup(0) > 0 ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : -1)));
            ErrorLogger.logError(str, decryptString(combineMeasuredStates, modifierMetaStateMask, packedPositionForGroup).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // 53 marks a present fallback. 77, for null, differs from 53 and leads to super.
        if ((webChromeClient != null ? 53 : 77) != 53) {
            super.getVisitedHistory(valueCallback);
            flowSeed = (flowIndex + 65) % 128;
            if (flowSeed % 2 == 0) {
                int i2 = 60 / 0;
            }
            return;
        }
        webChromeClient.getVisitedHistory(valueCallback);
    }

    /**
     * Deprecated app-cache limit callback. requiredStorage and quota are forwarded unchanged, and
     * both clients share the QuotaUpdater.
     */
    @Override
    @Deprecated
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        try {
            this.delegate.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        } catch (Throwable th) {
            // The log arguments are again computed into locals. Only the throwable and false carry
            // meaning beyond the decoded text.
            int i = 23 - ((byte) KeyEvent.getModifierMetaStateMask());
            int size = View.MeasureSpec.getSize(0);
            char elapsedCpuTime = (char) (1 - (Process.getElapsedCpuTime() > 0 ? 1 : (Process.getElapsedCpuTime() == 0 ? 0 : -1)));
            int fadingEdgeLength = 45 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int mode = 528 - View.MeasureSpec.getMode(0);
            ErrorLogger.logError(decryptString(i, size, elapsedCpuTime).intern(), decryptString(fadingEdgeLength, mode, (char) (31571 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // 74 for present, 90 for absent. The fallback runs when the marker is not 90.
        if ((webChromeClient != null ? 74 : 90) != 90) {
            flowSeed = (flowIndex + 103) % 128;
            int i2 = flowSeed % 2;
            webChromeClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
            flowIndex = (flowSeed + 51) % 128;
            if (flowIndex % 2 != 0) {
                throw null;
            }
            return;
        }
        super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    /**
     * The favicon bitmap reaches the observed client first, then the fallback or super.
     */
    @Override
    public void onReceivedIcon(WebView webView, Bitmap bitmap) {
        flowSeed = (flowIndex + 1) % 128;
        int i = flowSeed % 2;
        try {
            this.delegate.onReceivedIcon(webView, bitmap);
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString(View.getDefaultSize(0, 0) + 24, Color.alpha(0), (char) (-1 - TextUtils.lastIndexOf("", '0'))).intern(), decryptString(35 + ExpandableListView.getPackedPositionGroup(0L), 98 + (ViewConfiguration.getJumpTapTimeout() >> 16), (char) (ViewConfiguration.getTapTimeout() >> 16)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // 85 marks a present fallback. A null fallback gives 46, which differs from 85, so super
        // receives the icon.
        if ((webChromeClient != null ? 85 : 46) != 85) {
            super.onReceivedIcon(webView, bitmap);
            flowIndex = (flowSeed + 37) % 128;
            if (flowIndex % 2 != 0) {
                throw null;
            }
            return;
        }
        webChromeClient.onReceivedIcon(webView, bitmap);
    }

    /**
     * The observed client's answer on opening a new window is discarded. The boolean WebView sees
     * comes from the fallback or default. The same Message object reaches both clients.
     */
    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        try {
            this.delegate.onCreateWindow(webView, isDialog, isUserGesture, message);
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString(24 - TextUtils.indexOf("", "", 0), (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)) - 1, (char) (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), decryptString((AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)) + 34, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 250, (char) (KeyEvent.getMaxKeyCode() >> 16)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // The flag is 0 for a present fallback, so the test 0 != 1 is true and the fallback's
        // decision is returned.
        if ((webChromeClient == null ? 1 : 0) != 1) {
            flowIndex = (flowSeed + 111) % 128;
            int i = flowIndex % 2;
            boolean onCreateWindow = webChromeClient.onCreateWindow(webView, isDialog, isUserGesture, message);
            flowSeed = (flowIndex + 121) % 128;
            int i2 = flowSeed % 2;
            return onCreateWindow;
        }
        return super.onCreateWindow(webView, isDialog, isUserGesture, message);
    }

    /**
     * Deprecated database quota callback. All six arguments, including the shared QuotaUpdater,
     * are passed in the same order to each client.
     */
    @Override
    @Deprecated
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        flowSeed = (flowIndex + 3) % 128;
        int i = flowSeed % 2;
        try {
            this.delegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString(25 - (Process.getElapsedCpuTime() > 0 ? 1 : (Process.getElapsedCpuTime() == 0 ? 0 : -1)), ViewConfiguration.getDoubleTapTimeout() >> 16, (char) KeyEvent.normalizeMetaState(0)).intern(), decryptString(44 - (ViewConfiguration.getScrollBarSize() >> 8), 484 + View.MeasureSpec.makeMeasureSpec(0, 0), (char) (13843 + View.resolveSizeAndState(0, 0, 0))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // The markers are inverted here: 15 means null and 8 means present. The fallback runs when
        // the marker is not 15.
        if ((webChromeClient == null ? 15 : 8) != 15) {
            flowSeed = (flowIndex + 101) % 128;
            int i2 = flowSeed % 2;
            webChromeClient.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
            if (i2 == 0) {
                throw null;
            }
            return;
        }
        super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    /**
     * The origin and the GeolocationPermissions.Callback are shared, so either client may answer
     * the prompt.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        flowSeed = (flowIndex + 39) % 128;
        int i = flowSeed % 2;
        try {
            this.delegate.onGeolocationPermissionsShowPrompt(origin, callback);
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString(24 - TextUtils.getTrimmedLength(""), KeyEvent.normalizeMetaState(0), (char) Color.green(0)).intern(), decryptString(55 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 573 + (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) (13226 + (KeyEvent.getMaxKeyCode() >> 16))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // 49 for present and 86 for absent. Only a present fallback avoids the superclass call.
        if ((webChromeClient != null ? 49 : 86) != 86) {
            flowSeed = (flowIndex + 69) % 128;
            int i2 = flowSeed % 2;
            webChromeClient.onGeolocationPermissionsShowPrompt(origin, callback);
            return;
        }
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        flowSeed = (flowIndex + 89) % 128;
        if (flowSeed % 2 == 0) {
            throw null;
        }
    }

    /**
     * The prompt-hidden notice takes no arguments and follows the same observed-then-fallback
     * order.
     */
    @Override
    public void onGeolocationPermissionsHidePrompt() {
        try {
            this.delegate.onGeolocationPermissionsHidePrompt();
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString(23 - TextUtils.lastIndexOf("", '0'), ViewConfiguration.getMaximumFlingVelocity() >> 16, (char) (-1 - TextUtils.indexOf("", '0', 0, 0))).intern(), decryptString(16777271 + Color.rgb(0, 0, 0), 628 - TextUtils.getTrimmedLength(""), (char) (-1 - MotionEvent.axisFromString(""))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // 61 marks a present fallback. A null fallback gives 95, which leads to super.
        if ((webChromeClient != null ? 61 : 95) != 95) {
            webChromeClient.onGeolocationPermissionsHidePrompt();
            flowSeed = (flowIndex + 29) % 128;
            if (flowSeed % 2 == 0) {
                throw null;
            }
            return;
        }
        super.onGeolocationPermissionsHidePrompt();
        flowIndex = (flowSeed + 35) % 128;
        if (flowIndex % 2 != 0) {
            throw null;
        }
    }

    /**
     * Counterpart of both onShowCustomView overloads. The observed client is told first, then the
     * fallback or default.
     */
    @Override
    public void onHideCustomView() {
        flowSeed = (flowIndex + 23) % 128;
        int i = flowSeed % 2;
        try {
            if (i == 0) {
                this.delegate.onHideCustomView();
                throw null;
            }
            this.delegate.onHideCustomView();
            flowIndex = (flowSeed + 113) % 128;
            int i2 = flowIndex % 2;
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString(24 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), Process.getThreadPriority(0) + 20 >> 6, (char) (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1))).intern(), decryptString(Color.red(0) + 37, (ViewConfiguration.getPressedStateDuration() >> 16) + 213, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 23693)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // 31 for present and 72 for absent. The fallback is called when the marker is not 72.
        if ((webChromeClient != null ? 31 : 72) != 72) {
            flowIndex = (flowSeed + 101) % 128;
            int i3 = flowIndex % 2;
            webChromeClient.onHideCustomView();
            return;
        }
        super.onHideCustomView();
    }

    /**
     * Window close requests go to the observed client, then to the fallback or the superclass.
     */
    @Override
    public void onCloseWindow(WebView webView) {
        try {
            this.delegate.onCloseWindow(webView);
            flowSeed = (flowIndex + 23) % 128;
            int i = flowSeed % 2;
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString(24 - Color.argb(0, 0, 0, 0), View.MeasureSpec.getMode(0), (char) (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1))).intern(), decryptString(34 - TextUtils.indexOf("", "", 0, 0), 320 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (Process.getThreadPriority(0) + 20 >> 6)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // A flag of 1 means the fallback exists and receives the close request.
        if ((webChromeClient != null ? 1 : 0) != 0) {
            flowIndex = (flowSeed + 49) % 128;
            int i2 = flowIndex % 2;
            webChromeClient.onCloseWindow(webView);
            if (i2 != 0) {
                throw null;
            }
            return;
        }
        super.onCloseWindow(webView);
    }

    /**
     * The page title reaches each client unchanged.
     */
    @Override
    public void onReceivedTitle(WebView webView, String title) {
        flowIndex = (flowSeed + 109) % 128;
        boolean z2 = flowIndex % 2 != 0;
        try {
            if (!z2) {
                this.delegate.onReceivedTitle(webView, title);
            } else {
                this.delegate.onReceivedTitle(webView, title);
                throw null;
            }
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString((ViewConfiguration.getPressedStateDuration() >> 16) + 24, TextUtils.indexOf("", "", 0, 0), (char) TextUtils.getOffsetBefore("", 0)).intern(), decryptString(36 - KeyEvent.getDeadChar(0, 0), 62 - TextUtils.getCapsMode("", 0, 0), (char) (Process.myTid() >> 22)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // 41 marks a present fallback. For null the marker is 98, which is not 41, so super gets
        // the title.
        if ((webChromeClient != null ? 41 : 98) != 41) {
            super.onReceivedTitle(webView, title);
            return;
        }
        webChromeClient.onReceivedTitle(webView, title);
        flowIndex = (flowSeed + 13) % 128;
        int i = flowIndex % 2;
    }

    /**
     * A true return tells WebView that a chooser is open and the ValueCallback will be used. That
     * answer comes only from the fallback or default, even if the observed client opened its own
     * chooser, and both clients get the same ValueCallback.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        try {
            this.delegate.onShowFileChooser(webView, valueCallback, fileChooserParams);
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString(TextUtils.getOffsetAfter("", 0) + 24, TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1), (char) (Process.getThreadPriority(0) + 20 >> 6)).intern(), decryptString(38 - TextUtils.getCapsMode("", 0, 0), 967 - Process.getGidForName(""), (char) (62336 - (Process.getThreadPriority(0) + 20 >> 6))).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // With a fallback, its answer is returned. Otherwise the superclass's answer is returned.
        if ((webChromeClient != null ? 1 : 0) != 0) {
            flowIndex = (flowSeed + 27) % 128;
            int i = flowIndex % 2;
            return webChromeClient.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        boolean onShowFileChooser = super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        flowIndex = (flowSeed + 83) % 128;
        int i2 = flowIndex % 2;
        return onShowFileChooser;
    }

    /**
     * Console messages: the observed client's handled flag is dropped, and the fallback's or
     * default's flag is returned.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            this.delegate.onConsoleMessage(consoleMessage);
        } catch (Throwable th) {
            // The log strings are split across locals, and they feed the usual two-string
            // ErrorLogger call.
            String str = decryptString(24 - TextUtils.getOffsetBefore("", 0), ViewConfiguration.getScrollDefaultDelay() >> 16, (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
            int maxVolume = (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)) + 36;
            int tapTimeout = 803 - (ViewConfiguration.getTapTimeout() >> 16);
            char scrollFriction = (char) (1 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)));
            ErrorLogger.logError(str, decryptString(maxVolume, tapTimeout, scrollFriction).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // The flag is 0 when a fallback exists. A nonzero flag means null and makes super answer.
        if ((webChromeClient != null ? 0 : 1) != 0) {
            boolean onConsoleMessage = super.onConsoleMessage(consoleMessage);
            flowSeed = (flowIndex + 49) % 128;
            int i = flowSeed % 2;
            return onConsoleMessage;
        }
        boolean onConsoleMessage = webChromeClient.onConsoleMessage(consoleMessage);
        flowIndex = (flowSeed + 1) % 128;
        if (flowIndex % 2 != 0) {
            throw null;
        }
        return onConsoleMessage;
    }

    /**
     * Deprecated string form carrying the message, its line number and the source id, routed in
     * the same order as the object form.
     */
    @Override // android.webkit.WebChromeClient
    @Deprecated
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        flowIndex = (flowSeed + 97) % 128;
        int i2 = flowIndex % 2;
        try {
            this.delegate.onConsoleMessage(message, lineNumber, sourceID);
        } catch (Throwable th) {
            ErrorLogger.logError(decryptString(24 + TextUtils.indexOf("", "", 0, 0), Process.myPid() >> 22, (char) TextUtils.getTrimmedLength("")).intern(), decryptString(37 + TextUtils.indexOf("", "", 0, 0), 803 + (ViewConfiguration.getJumpTapTimeout() >> 16), (char) Color.red(0)).intern(), th, false);
        }
        WebChromeClient webChromeClient = this.fallbackDelegate;
        // 42 for present and 4 for absent. Any marker other than 4 sends the message to the
        // fallback.
        if ((webChromeClient != null ? 42 : 4) != 4) {
            flowSeed = (flowIndex + 11) % 128;
            int i3 = flowSeed % 2;
            webChromeClient.onConsoleMessage(message, lineNumber, sourceID);
            return;
        }
        super.onConsoleMessage(message, lineNumber, sourceID);
        flowSeed = (flowIndex + 11) % 128;
        int i4 = flowSeed % 2;
    }

    /**
     * Messaging hooks from the implemented interfaces, left to subclasses. Nothing in this class
     * calls them.
     */
    @Override
    public abstract void sendMessage(JSONObject jSONObject, Object obj, Object obj2);

    @Override
    public abstract void handleEvent(JSONObject jSONObject, Object obj, Object obj2);

    @Override
    public abstract void reportError(JSONObject jSONObject, Object obj, Object obj2);

    /**
     * Takes one more Object than trackEvent, like the other WithExtra variants.
     */
    @Override
    public abstract void trackEventWithExtra(JSONObject jSONObject, Object obj, Object obj2, Object obj3);

    @Override
    public abstract void trackEvent(JSONObject jSONObject, Object obj, Object obj2);

    @Override
    public abstract void reportErrorWithExtra(JSONObject jSONObject, Object obj, Object obj2, Object obj3);

    /**
     * Takes one more Object than notifyListener.
     */
    @Override
    public abstract void notifyListenerWithExtra(JSONObject jSONObject, Object obj, Object obj2, Object obj3);

    @Override
    public abstract void notifyListener(JSONObject jSONObject, Object obj, Object obj2);

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and does nothing at run time, so the original throwable
        // leaves as it is, checked or not. The RuntimeException return type only lets callers
        // write throw rethrow(th), as the static initialiser does, to end the block.
        throw (T) thrown;
    }
}
