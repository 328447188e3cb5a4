/*
 * Return values come only from the secondary client or from the WebViewClient default, with two
 * exceptions. A true from the primary settles a URL-override decision, and it is passed down
 * through any nested chain of delegating clients. Each callback runs the primary and then the
 * secondary or default in sequence. Both receive the same arguments, including one-shot handlers
 * and messages. Two private decoders work through shared static state in TeaCipherState and
 * BlockCipher, and each holds that class's lock for the whole decode. The invoke method hands out
 * the two wrapped clients by name.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * Forwards every callback to the primary client first (errors are logged and swallowed),
 * then to the secondary client, or to the default implementation when there is none.
 */
public class DelegatingWebViewClient extends WebViewClient implements ClientProvider, ClientHolder {
    /**
     * Runs after the primary for every callback and supplies the result for callbacks that return
     * one. It may be null, in which case the WebViewClient defaults run instead. It may itself be
     * a DelegatingWebViewClient, which forms a chain.
     */
    private WebViewClient secondaryClient;
    /**
     * Never null-checked. A null value makes each primary call throw a NullPointerException inside
     * its try block, which is logged, and the secondary path still runs.
     */
    private WebViewClient primaryClient;
    /**
     * The argument order is secondary first, primary second. This is the reverse of the order in
     * which the two clients are called.
     */
    public DelegatingWebViewClient(WebViewClient secondaryWebViewClient, WebViewClient primaryWebViewClient) {
        secondaryClient = secondaryWebViewClient;
        primaryClient = primaryWebViewClient;
    }
    /**
     * Returned as Object for the name-based dispatch in invoke, its only caller in this class.
     */
    private Object getPrimaryClient() {
        return primaryClient;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Starts a non-recursive decision. The recursive flag is set only when an outer delegating
        // client has already decided to override.
        return overrideUrlLoadingInternal(view, url, false);
    }
    private boolean overrideUrlLoadingInternal(WebView view, String url, boolean recursive) {
        try {
            // A true from the primary, or entry from an outer client that already returned true,
            // returns true without asking the secondary for its own decision. Example: take
            // A(primary P1, secondary B(primary P2, secondary C)) where P1 returns true. B is
            // entered with recursive set, P2 is called, C is not a delegating client so the walk
            // stops, and A returns true without asking C.
            if (primaryClient.shouldOverrideUrlLoading(view, url) || recursive) {
                // Nested delegating clients still notify their own primary clients
                if (secondaryClient instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) secondaryClient).overrideUrlLoadingInternal(view, url, true);
                }
                return true;
            }
        } catch (Throwable throwable) {
            // A failure in the primary is logged and swallowed. Control then falls through to the
            // secondary as if the primary had returned false.
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            ErrorLogger.logError(decodeIntBlock(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 22).intern(),
                    decodeChars("", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 50).intern(),
                    throwable, false);
        }
        // Only a secondary that is a strict subclass of WebViewClient is asked here. A null
        // secondary, or a plain WebViewClient instance, goes straight to the default. The
        // WebResourceRequest variant checks only for null.
        if (hasOverriddenClient()) {
            boolean shouldOverride;
            try {
                shouldOverride = secondaryClient.shouldOverrideUrlLoading(view, url);
            } catch (Throwable throwable) {
                // If the secondary throws, the failure is logged and the default decision is
                // returned in place of its answer.
                float maxVolume = AudioTrack.getMaxVolume();
                ErrorLogger.logError(decodeIntBlock(new int[]{}, android.os.Process.getGidForName("") + 23).intern(),
                        decodeIntBlock(new int[]{}, 53 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(),
                        throwable, false);
                return super.shouldOverrideUrlLoading(view, url);
            }
            return shouldOverride;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
    /**
     * Compares the exact runtime class, so any subclass counts as overridden, including a
     * DelegatingWebViewClient or an anonymous WebViewClient subclass.
     */
    private boolean hasOverriddenClient() {
        return secondaryClient != null && !secondaryClient.getClass().equals(WebViewClient.class);
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Uses the same recursive scheme as the String variant, but with the request object passed
        // down the chain.
        return overrideRequestInternal(view, request, false);
    }
    private boolean overrideRequestInternal(WebView view, WebResourceRequest request, boolean recursive) {
        try {
            // A true from the primary, or a recursive entry, returns true after notifying the
            // primaries of nested delegating clients. The innermost non-delegating secondary is
            // not asked.
            if (primaryClient.shouldOverrideUrlLoading(view, request) || recursive) {
                // Nested delegating clients still notify their own primary clients
                if (secondaryClient instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) secondaryClient).overrideRequestInternal(view, request, true);
                }
                return true;
            }
        } catch (Throwable throwable) {
            // Primary failures are logged and treated like a false result, so the secondary still
            // decides.
            ErrorLogger.logError(decodeIntBlock(new int[]{}, 22 - ExpandableListView.getPackedPositionType(0L)).intern(),
                    decodeChars("", 54 - (android.os.Process.myPid() >> 22)).intern(), throwable, false);
        }
        // Unlike the String variant, any non-null secondary is asked, even a plain WebViewClient
        // instance.
        if(secondaryClient != null) {
            try {
                return secondaryClient.shouldOverrideUrlLoading(view, request);
            } catch (Throwable throwable) {
                // A throwing secondary falls through to the default implementation below.
                ErrorLogger.logError(decodeIntBlock(new int[]{}, 22 - TextUtils.indexOf("", "")).intern(),
                        decodeChars("", 56 - Color.green(0)).intern(), throwable, false);
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        try {
            // The primary's response is discarded. Only the secondary's or the default's response
            // reaches the WebView, so the primary can observe requests but never substitute one.
            primaryClient.shouldInterceptRequest(view, url);
        } catch (Throwable throwable) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorLogger.logError(decodeIntBlock(new int[]{}, 23 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(),
                    decodeChars("", android.os.Process.getGidForName("") + 44).intern(), throwable, false);
        }
        if(secondaryClient != null) {
            // From here on, secondary calls are not wrapped in try blocks, so their exceptions
            // propagate to the WebView caller. The override decisions above are the exception.
            return secondaryClient.shouldInterceptRequest(view, url);
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        try {
            // As in the String variant, whatever the primary returns is dropped.
            primaryClient.shouldInterceptRequest(view, request);
        } catch (Throwable throwable) {
            ErrorLogger.logError(decodeIntBlock(new int[]{}, 22 - TextUtils.getTrimmedLength("")).intern(),
                    decodeChars("", TextUtils.lastIndexOf("", '0', 0, 0) + 44).intern(), throwable, false);
        }
        if(secondaryClient != null) {
            return secondaryClient.shouldInterceptRequest(view, request);
        } else {
            return super.shouldInterceptRequest(view, request);
        }
    }
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        try {
            // The primary sees each history update first. The secondary or default is then told
            // about the same URL and reload flag.
            primaryClient.doUpdateVisitedHistory(view, url, isReload);
        } catch (Throwable throwable) {
            ErrorLogger.logError(decodeIntBlock(new int[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 22).intern(),
                    decodeChars("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 43).intern(), throwable, false);
        }
        if(secondaryClient != null) {
            secondaryClient.doUpdateVisitedHistory(view, url, isReload);
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        try {
            // Both clients receive the same dontResend and resend messages. If the primary sends
            // one, the secondary or default still gets the same pair afterwards.
            primaryClient.onFormResubmission(view, dontResend, resend);
        } catch (Throwable throwable) {
            ErrorLogger.logError(decodeIntBlock(new int[]{}, 22 - KeyEvent.keyCodeFromString("")).intern(),
                    decodeChars("", 39 - View.resolveSize(0, 0)).intern(), throwable, false);
        }
        if(secondaryClient != null) {
            secondaryClient.onFormResubmission(view, dontResend, resend);
        } else {
            super.onFormResubmission(view, dontResend, resend);
        }
    }
    @Override
    public void onLoadResource(WebView view, String url) {
        try {
            primaryClient.onLoadResource(view, url);
        } catch (Throwable throwable) {
            float minVolume = AudioTrack.getMinVolume();
            ErrorLogger.logError(decodeIntBlock(new int[]{}, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22).intern(),
                    decodeIntBlock(new int[]{}, 35 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(),
                    throwable, false);
        }
        if(secondaryClient != null) {
            secondaryClient.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onPageCommitVisible(WebView view, String url) {
        try {
            primaryClient.onPageCommitVisible(view, url);
        } catch (Throwable throwable) {
            float length = PointF.length(0.0F, 0.0F);
            ErrorLogger.logError(decodeIntBlock(new int[]{}, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 22).intern(),
                    decodeIntBlock(new int[]{}, Color.blue(0) + 34).intern(), throwable, false);
        }
        if(secondaryClient != null) {
            secondaryClient.onPageCommitVisible(view, url);
        } else {
            super.onPageCommitVisible(view, url);
        }
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            primaryClient.onPageFinished(view, url);
        } catch (Throwable throwable) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorLogger.logError(decodeIntBlock(new int[]{}, 23 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(),
                    decodeIntBlock(new int[]{}, TextUtils.getOffsetBefore("", 0) + 35).intern(), throwable, false);
        }
        if(secondaryClient != null) {
            secondaryClient.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            primaryClient.onPageStarted(view, url, favicon);
        } catch (Throwable throwable) {
            ErrorLogger.logError(decodeIntBlock(new int[]{}, 21 - MotionEvent.axisFromString("")).intern(),
                    decodeIntBlock(new int[]{}, 34 - KeyEvent.getDeadChar(0, 0)).intern(), throwable, false);
        }
        if(secondaryClient != null) {
            secondaryClient.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        try {
            primaryClient.onReceivedClientCertRequest(view, request);
        } catch (Throwable throwable) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            ErrorLogger.logError(decodeIntBlock(new int[]{}, 22 - (ViewConfiguration.getTouchSlop() >> 8)).intern(),
                    decodeIntBlock(new int[]{}, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 48).intern(),
                    throwable, false);
        }
        if(secondaryClient != null) {
            secondaryClient.onReceivedClientCertRequest(view, request);
        } else {
            super.onReceivedClientCertRequest(view, request);
        }
    }
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        try {
            // The same HttpAuthHandler reaches both clients. With no secondary, the default
            // implementation handles the request.
            primaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } catch (Throwable throwable) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            ErrorLogger.logError(decodeIntBlock(new int[]{}, android.os.Process.getGidForName("") + 23).intern(),
                    decodeChars("", 46 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(),
                    throwable, false);
        }
        if(secondaryClient != null) {
            secondaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            primaryClient.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable throwable) {
            ErrorLogger.logError(decodeIntBlock(new int[]{}, 21 - TextUtils.indexOf("", '0')).intern(),
                    decodeIntBlock(new int[]{}, TextUtils.indexOf("", "", 0) + 40).intern(), throwable, false);
        }
        if(secondaryClient != null) {
            secondaryClient.onReceivedHttpError(view, request, errorResponse);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }
    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        try {
            primaryClient.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable throwable) {
            ErrorLogger.logError(decodeIntBlock(new int[]{}, (ViewConfiguration.getPressedStateDuration() >> 16) + 22).intern(),
                    decodeChars("", TextUtils.getCapsMode("", 0, 0) + 43).intern(), throwable, false);
        }
        if(secondaryClient != null) {
            secondaryClient.onReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            // The primary and then the secondary or default receive the same SslErrorHandler. With
            // no secondary, the default WebViewClient behavior cancels the load.
            primaryClient.onReceivedSslError(view, handler, error);
        } catch (Throwable throwable) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ErrorLogger.logError(decodeIntBlock(new int[]{}, 21 - android.os.Process.getGidForName("")).intern(),
                    decodeChars("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 38).intern(),
                    throwable, false);
        }
        if(secondaryClient != null) {
            secondaryClient.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        try {
            // The primary's boolean is ignored. Only the secondary's answer, or the fallback
            // below, reaches the WebView.
            primaryClient.onRenderProcessGone(view, detail);
        } catch (Throwable throwable) {
            ErrorLogger.logError(decodeIntBlock(new int[]{}, TextUtils.indexOf("", '0', 0) + 23).intern(),
                    decodeChars("", Color.argb(0, 0, 0, 0) + 40).intern(), throwable, false);
        }
        if(secondaryClient != null) {
            return secondaryClient.onRenderProcessGone(view, detail);
        }
        // With no secondary, true is returned instead of calling the default. This reports the
        // render-process loss as handled, so the app process is not terminated.
        return true;
    }
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        try {
            primaryClient.onScaleChanged(view, oldScale, newScale);
        } catch (Throwable throwable) {
            ErrorLogger.logError(decodeIntBlock(new int[]{}, Color.red(0) + 22).intern(),
                    decodeIntBlock(new int[]{}, ExpandableListView.getPackedPositionType(0L) + 35).intern(), throwable, false);
        }
        if(secondaryClient != null) {
            secondaryClient.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }
    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        try {
            // The primary and then the secondary or default receive the same cancel and continue
            // messages.
            primaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } catch (Throwable throwable) {
            ErrorLogger.logError(decodeIntBlock(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 22).intern(),
                    decodeIntBlock(new int[]{}, 39 - ExpandableListView.getPackedPositionType(0L)).intern(), throwable, false);
        }
        if(secondaryClient != null) {
            secondaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }
    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        try {
            primaryClient.onUnhandledKeyEvent(view, event);
        } catch (Throwable throwable) {
            ErrorLogger.logError(decodeIntBlock(new int[]{}, Gravity.getAbsoluteGravity(0, 0) + 22).intern(),
                    decodeIntBlock(new int[]{}, 40 - TextUtils.indexOf("", "", 0)).intern(), throwable, false);
        }
        if(secondaryClient != null) {
            secondaryClient.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        try {
            // The primary's answer is ignored. Only the secondary or the default decides whether
            // the key event is consumed.
            primaryClient.shouldOverrideKeyEvent(view, event);
        } catch (Throwable throwable) {
            ErrorLogger.logError(decodeIntBlock(new int[]{}, 22 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(),
                    decodeChars("", 43 - TextUtils.getTrimmedLength("")).intern(), throwable, false);
        }
        if(secondaryClient != null) {
            return secondaryClient.shouldOverrideKeyEvent(view, event);
        }
        return super.shouldOverrideKeyEvent(view, event);
    }
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            // This is the older error callback, taking a code and URL strings. It follows the same
            // primary-then-secondary order as the request-based overload below.
            primaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable throwable) {
            ErrorLogger.logError(decodeIntBlock(new int[]{}, 21 - ExpandableListView.getPackedPositionChild(0L)).intern(),
                    decodeChars("", ExpandableListView.getPackedPositionType(0L) + 36).intern(), throwable, false);
        }
        if(secondaryClient != null) {
            secondaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            primaryClient.onReceivedError(view, request, error);
        } catch (Throwable throwable) {
            ErrorLogger.logError(decodeIntBlock(new int[]{}, ImageFormat.getBitsPerPixel(0) + 23).intern(),
                    decodeChars("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 36).intern(), throwable, false);
        }
        if(secondaryClient != null) {
            secondaryClient.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }
    /**
     * Subkey table for decodeIntBlock. Each call works on a clone, so reverseKeys never changes
     * this static array. Processing a block reads 18 entries: 16 round keys plus two final keys.
     */
    private static int[] roundKeys = new int[] {};
    @Override
    public final WebViewClient getSecondaryClient() {
        return secondaryClient;
    }
    @Override
    public final Object invoke(String name, List<Object> args, InvocationContext ctx) {
        // The switch on hashCode narrows the candidates, and equals confirms the match, because
        // different strings can share a hash code. The result is the primary or the secondary
        // client for the two recognized names, and null for any other name.
        switch (name.hashCode()) {
            case 368095040:
                if (name.equals(decodeChars("", 18 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    return getPrimaryClient();
                }
                break;
            case 381550901:
                if (name.equals(decodeChars("", (ViewConfiguration.getScrollBarSize() >> 8) + 23).intern())) {
                    return getSecondaryClient();
                }
                break;
            default:
                break;
        }
        return null;
    }
    /**
     * Four 16-bit constants that are mixed into every round of decodeChars.
     */
    private static char mixMaskA = 128;
    private static char mixMaskB = 524;
    private static char mixMaskC = 51656;
    private static char mixMaskD = 57533;
    // Decodes pairs of chars with 16 TEA-style rounds
    private static String decodeChars(String str, int length) {
        char[] cArr = (char[]) (str == null ? str : str.toCharArray());
        // Holds TeaCipherState.lock for the whole decode because the read position lives in the
        // shared static TeaCipherState.index. Without the lock, concurrent calls would reset and
        // advance each other's position.
        synchronized (TeaCipherState.lock) {
            char[] buffer = new char[cArr.length];
            TeaCipherState.index = 0;
            char[] block = new char[2];
            // Each pass consumes two chars, so the input length must be even. The result is the
            // first length chars of the output, so length may not exceed the input length.
            while (true) {
                int position = TeaCipherState.index;
                if (position >= cArr.length) {
                    return new String(buffer, 0, length);
                }
                block[0] = cArr[position];
                position++;
                block[1] = cArr[position];
                // The sum starts at a fixed value and drops by a fixed delta after each of the 16
                // rounds. Each round first subtracts a mix of block[0] from block[1], then a mix
                // of the new block[1] from block[0].
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Addition binds tighter than XOR, so this is (left+sum) XOR
                    // ((left<<4)+mixMaskA) XOR ((left>>>5)+mixMaskC). The sum is worked out in
                    // int, and the char cast keeps the low 16 bits, so each half wraps modulo
                    // 65536.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + mixMaskA ^ (left >>> 5) + mixMaskC));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + mixMaskD;
                    block[0] = (char) (left - ((newRight >>> 5) + mixMaskB ^ mixed));
                    sum -= 40503;
                }
                int writeIndex = TeaCipherState.index;
                buffer[writeIndex] = block[0];
                buffer[writeIndex + 1] = block[1];
                // The decoded pair is written to the same positions it was read from, and then the
                // shared index advances by two.
                TeaCipherState.index = writeIndex + 2;
            }
        }
    }
    // Decodes pairs of ints with a 16-round Feistel cipher keyed by roundKeys
    private static String decodeIntBlock(int[] input, int length) {
        // Locks BlockCipher because index, left and right are shared statics used as working
        // registers throughout the decode.
        synchronized (BlockCipher.lock) {
            char[] block = new char[4];
            // Each int yields two chars, so n input ints give 2n output chars; for example, 4 ints
            // produce 8 chars.
            char[] buffer = new char[input.length << 1];
            // Works on a clone, so reverseKeys, applied before and after each block, changes only
            // this local copy.
            int[] keys = roundKeys.clone();
            BlockCipher.index = 0;
            while (true) {
                int pointer = BlockCipher.index;
                if (pointer >= input.length) {
                    // Returns the first length chars, so length must not exceed twice the number
                    // of input ints.
                    return new String(buffer, 0, length);
                }
                int word = input[pointer];
                char high1 = block[0] = (char) (word >> 16);
                char low1 = block[1] = (char) word;
                char high2 = block[2] = (char) (input[pointer + 1] >> 16);
                pointer++;
                char low2 = block[3] = (char) input[pointer];
                // Rebuilding from the unsigned high and low chars restores input[pointer] and
                // input[pointer+1] exactly as the 32-bit left and right halves.
                BlockCipher.left = (high1 << 16) + low1;
                BlockCipher.right = (high2 << 16) + low2;
                BlockCipher.reverseKeys(keys);
                // Each of the 16 rounds XORs left with its round key and passes it through
                // roundFunction. The result is XORed into right, and then the halves swap.
                for (int roundIndex = 0; roundIndex < 16; roundIndex++) {
                    BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left ^= keys[roundIndex]) ^ BlockCipher.right;
                    int leftTmp = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = leftTmp;
                }
                // Undoes the swap from the last round. Then keys[16] is XORed into right and
                // keys[17] into left as the final step.
                int leftTmp = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = leftTmp;
                BlockCipher.right = leftTmp ^ keys[16];
                BlockCipher.left ^= keys[17];
                int leftWord = BlockCipher.left;
                block[0] = (char) (leftWord >>> 16);
                block[1] = (char) leftWord;
                int rightWord = BlockCipher.right;
                block[2] = (char) (rightWord >>> 16);
                block[3] = (char) rightWord;
                BlockCipher.reverseKeys(keys);
                int writeIndex = BlockCipher.index;
                // writeIndex counts ints, so the block's four chars land at buffer[2*writeIndex]
                // through buffer[2*writeIndex+3]. For the second block, with index 2, that is
                // buffer[4] to buffer[7].
                buffer[writeIndex << 1] = block[0];
                buffer[(writeIndex << 1) + 1] = block[1];
                buffer[(writeIndex << 1) + 2] = block[2];
                buffer[(writeIndex << 1) + 3] = block[3];
                BlockCipher.index = writeIndex + 2;
            }
        }
    }
}
