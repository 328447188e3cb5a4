/*
 * Tests a parser that turns an ad-server JSON response into one interstitial's UI data. It handles
 * the markup by dataType: 1 is treated as HTML, and 3 as VAST XML from which a media file URL is
 * taken. response builds a one-ad response with fixed IDs, bundle, click URL and impression
 * tracker, and vast wraps an Ad body in a VAST document. After each parse the tests read getData,
 * getErrorCode and getErrorMessage, which a later successful parse resets to 0 and null.
 */
package com.dravavo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravavo.entity.AlxInterstitialUIData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class InterstitialParserTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final InterstitialParser parser = new InterstitialParser();

    /**
     * The dataType decides how the parser treats adm; the other fields are fixed so they can be
     * checked after parsing.
     */
    static String response(int dataType, String adm) throws JSONException {
        JSONObject item = new JSONObject().put("adId", "ad-1").put("creativeId", "cr-1")
                .put("bundle", "com.host.game").put("clickUrl", "https://example.com/click")
                .put("dataType", dataType).put("adMarkup", adm)
                .put("impressionTrackers", new JSONArray().put("https://example.com/imp"));
        return new JSONObject().put("id", "resp-1").put("ads", new JSONArray().put(item)).toString();
    }

    static String vast(String inLine) {
        return "<?xml version=\"1.0\"?><VAST version=\"3.0\"><Ad id=\"1\">" + inLine + "</Ad></VAST>";
    }

    @Test
    public void htmlAdBecomesPage() throws Exception {
        assertTrue(parser.parse(context, response(1, "<div>Ad</div>")));
        AlxInterstitialUIData data = parser.getData();
        // k is 1 for HTML markup and 2 for VAST.
        assertEquals(1, data.k);
        // A bare fragment is wrapped into a full page that contains html and body tags around it.
        assertTrue(data.l.contains("<html") && data.l.contains("<body") && data.l.contains("<div>Ad</div>"));
        assertEquals("resp-1", data.responseId);
        assertEquals("ad-1", data.b);
        assertEquals("cr-1", data.creativeId);
        assertEquals("com.host.game", data.bundle);
        assertEquals("https://example.com/click", data.clickUrl);
        assertEquals(Collections.singletonList("https://example.com/imp"), data.impressionTrackers);
        assertEquals(0, parser.getErrorCode());

        // Markup that already has an html tag, even in upper case, is kept unchanged.
        String page = "<HTML><body>whole</body></HTML>";
        assertTrue(parser.parse(context, response(1, page)));
        assertEquals(page, parser.getData().l);
    }

    @Test
    public void vastAdGivesMediaFileUrl() throws Exception {
        // The first MediaFile holds only whitespace and is skipped. The URL in the second one's
        // CDATA is trimmed before it is stored.
        String xml = vast("<InLine><Creatives><Creative><Linear><MediaFiles>"
                + "<MediaFile type=\"video/mp4\"> </MediaFile>"
                + "<MediaFile type=\"video/mp4\"><![CDATA[ https://example.com/v.mp4 ]]></MediaFile>"
                + "</MediaFiles></Linear></Creative></Creatives></InLine>");
        assertTrue(parser.parse(context, response(3, xml)));
        assertEquals(2, parser.getData().k);
        assertEquals("https://example.com/v.mp4", parser.getData().m);
    }

    @Test
    public void failedVastKeepsItsOwnCode() throws Exception {
        // A missing MediaFile gives 1102 with a message that names MediaFile.
        assertFalse(parser.parse(context, response(3, vast("<InLine><Creatives/></InLine>"))));
        assertEquals(1102, parser.getErrorCode());
        assertTrue(parser.getErrorMessage().contains("MediaFile"));

        // A Wrapper ad without InLine also gives 1102, with a message that names InLine.
        assertFalse(parser.parse(context, response(3, vast("<Wrapper><VASTAdTagURI>u</VASTAdTagURI></Wrapper>"))));
        assertEquals(1102, parser.getErrorCode());
        assertTrue(parser.getErrorMessage().contains("InLine"));

        // Unparseable XML gives 1106 and leaves the media URL m unset.
        assertFalse(parser.parse(context, response(3, "<VAST><Ad>")));
        assertEquals(1106, parser.getErrorCode());
        assertEquals("Parse Vast Xml error", parser.getErrorMessage());
        assertNull(parser.getData().m);
    }

    @Test
    public void emptyAndMalformedResponses() throws Exception {
        // An empty ads array, a null response and blank markup all give 1102.
        assertFalse(parser.parse(context, "{\"id\":\"r\",\"ads\":[]}"));
        assertEquals(1102, parser.getErrorCode());
        assertFalse(parser.parseResponse(null));
        assertEquals(1102, parser.getErrorCode());
        assertFalse(parser.parse(context, response(1, "  ")));
        assertEquals(1102, parser.getErrorCode());

        // A blank body, an ad entry that is not an object, and the unsupported dataType 2 all give
        // 1104.
        assertFalse(parser.parse(context, "  "));
        assertEquals(1104, parser.getErrorCode());
        assertFalse(parser.parse(context, "{\"ads\":[1]}"));
        assertEquals(1104, parser.getErrorCode());
        assertFalse(parser.parse(context, response(2, "{}")));
        assertEquals(1104, parser.getErrorCode());
        assertEquals("data in wrong format", parser.getErrorMessage());

        // A successful parse resets the code to 0 and the message to null.
        assertTrue(parser.parse(context, response(1, "<p>ok</p>")));
        assertEquals(0, parser.getErrorCode());
        assertNull(parser.getErrorMessage());
    }
}
