// Stand-in for the ad-measurement SDK's session context (HTML or native); holds what it is given, measures nothing.
package com.dravavo.core;

import android.webkit.WebView;

import java.util.List;

public final class AdSessionContext {
    final OmidPartner partner;
    final WebView webView;
    final String serviceScript;
    final List<VerificationScript> verificationScripts;
    final String contentUrl;
    final String customReferenceData;

    private AdSessionContext(OmidPartner partner, WebView webView, String serviceScript,
                             List<VerificationScript> verificationScripts, String contentUrl,
                             String customReferenceData) {
        this.partner = partner;
        this.webView = webView;
        this.serviceScript = serviceScript;
        this.verificationScripts = verificationScripts;
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
    }

    /**
     * Nothing is checked here; OMID's HTML context factory throws on a null partner or web view
     * and on custom reference data over 256 characters.
     */
    public static AdSessionContext createHtmlContext(OmidPartner partner, WebView webView,
                                                     String contentUrl, String customReferenceData) {
        return new AdSessionContext(partner, webView, null, null, contentUrl, customReferenceData);
    }

    public static AdSessionContext createNativeContext(OmidPartner partner, String serviceScript,
                                                       List<VerificationScript> verificationScripts,
                                                       String contentUrl, String customReferenceData) {
        return new AdSessionContext(partner, null, serviceScript, verificationScripts, contentUrl,
                customReferenceData);
    }
}
