/*
 * Tests the factory that builds Open Measurement ad sessions, and the logger. createSession ties a
 * session to a WebView for HTML or native display. createBeanSession builds a native-verification
 * session from an optional AlxOmidBean and falls back to a default vendor key, parameters and
 * script URL when the bean is null or its vendor key is empty. The creative type picks the
 * impression type and the media-events owner. OmidConfig.enabled is a static flag read by
 * OmidLogger, so tearDown resets it for later tests.
 */
package com.dravavo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.dravavo.entity.AlxOmidBean;
import com.iab.omid.library.algorixco.adsession.CreativeType;
import com.iab.omid.library.algorixco.adsession.ImpressionType;
import com.iab.omid.library.algorixco.adsession.Owner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.MalformedURLException;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OmidSessionFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The flag is static and outlives a test, so it is reset after each one.
        OmidConfig.enabled = false;
    }

    @Test
    public void htmlSessionIsTiedToItsWebView() {
        WebView view = new WebView(context);
        // The URL passed in is stored as the session's custom reference data.
        OmidAdSession session = OmidSessionFactory.createSession(context, view, "https://example.com/p",
                CreativeType.HTML_DISPLAY);
        assertSame(view, session.adView);
        assertSame(view, session.context.webView);
        assertEquals("https://example.com/p", session.context.customReferenceData);
        // HTML_DISPLAY gives BEGIN_TO_RENDER, with a native impression owner and no media-events
        // owner.
        assertEquals(ImpressionType.BEGIN_TO_RENDER, session.config.impressionType);
        assertEquals(Owner.NATIVE, session.config.impressionOwner);
        assertEquals(Owner.NONE, session.config.mediaEventsOwner);

        OmidAdSession nativeType = OmidSessionFactory.createSession(context, view, "u", CreativeType.NATIVE_DISPLAY);
        // NATIVE_DISPLAY makes native code own media events.
        assertEquals(Owner.NATIVE, nativeType.config.mediaEventsOwner);
    }

    @Test
    public void beanSessionUsesBeanValuesOrDefaults() throws Exception {
        OmidAdSession session = OmidSessionFactory.createBeanSession(context, "https://example.com/p",
                CreativeType.NATIVE_DISPLAY, null);
        // A null bean yields a single default verification script, an empty service script and
        // VIEWABLE impressions.
        List<VerificationScript> scripts = session.context.verificationScripts;
        assertEquals(1, scripts.size());
        assertEquals("iabtechlab.com-omid", scripts.get(0).vendorKey);
        assertEquals("iabtechlab-Examplepartner", scripts.get(0).verificationParameters);
        assertEquals("s3-us-west-2.amazonaws.com", scripts.get(0).resourceUrl.getHost());
        assertEquals("", session.context.serviceScript);
        assertEquals(ImpressionType.VIEWABLE, session.config.impressionType);
        assertEquals(Owner.NONE, session.config.mediaEventsOwner);

        AlxOmidBean bean = new AlxOmidBean();
        // An empty vendor key is replaced by the default, while the other bean fields are used as
        // given.
        bean.vendorKey = "";
        bean.verificationParameters = "params";
        bean.verificationScriptUrl = "https://example.com/verify.js";
        OmidAdSession audio = OmidSessionFactory.createBeanSession(context, "u", CreativeType.AUDIO, bean);
        VerificationScript script = audio.context.verificationScripts.get(0);
        assertEquals("iabtechlab.com-omid", script.vendorKey);
        assertEquals("params", script.verificationParameters);
        assertEquals("https://example.com/verify.js", script.resourceUrl.toString());
        // AUDIO gives AUDIBLE impressions and native media events, and a bean session has no ad
        // view.
        assertEquals(ImpressionType.AUDIBLE, audio.config.impressionType);
        assertEquals(Owner.NATIVE, audio.config.mediaEventsOwner);
        assertNull(audio.adView);

        // An unparseable script URL makes the factory throw MalformedURLException.
        bean.verificationScriptUrl = "not a url";
        assertThrows(MalformedURLException.class,
                () -> OmidSessionFactory.createBeanSession(context, "u", CreativeType.DEFINED_BY_JAVASCRIPT, bean));
    }

    @Test
    public void loggerFollowsEnabledFlag() {
        // With the flag off, info messages and errors without an exception are dropped, but an
        // error that carries an exception is still logged.
        OmidLogger.logInfo("info off");
        OmidLogger.logError("error off", null);
        assertEquals(0, ShadowLog.getLogsForTag("OMIDLIB").size());
        OmidLogger.logError("error with exception", new IllegalStateException());
        assertEquals(1, ShadowLog.getLogsForTag("OMIDLIB").size());

        OmidConfig.enabled = true;
        // An empty info message is not logged, so the count grows from 1 to 3 and the info entry
        // sits at index 1.
        OmidLogger.logInfo("");
        OmidLogger.logInfo("info on");
        OmidLogger.logError("error on", null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("OMIDLIB");
        assertEquals(3, logs.size());
        assertEquals(Log.INFO, logs.get(1).type);
        assertEquals("info on", logs.get(1).msg);
        assertEquals(Log.ERROR, logs.get(2).type);
    }
}
