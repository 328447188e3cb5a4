/*
 * Builds OMID ad sessions, calling initOmid first in both factories. createSession makes an HTML
 * session around a WebView and registers that view. createBeanSession makes a native session whose
 * verification script comes from built-in defaults, with each non-empty AlxOmidBean field
 * overriding its default. The script URL is parsed with java.net.URL, so a malformed URL surfaces
 * as MalformedURLException.
 */
package com.dravavo.core;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.dravavo.entity.AlxOmidBean;
import com.iab.omid.library.algorixco.adsession.CreativeType;
import com.iab.omid.library.algorixco.adsession.ImpressionType;
import com.iab.omid.library.algorixco.adsession.Owner;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public final class OmidSessionFactory {

    public static OmidAdSession createSession(Context context, WebView view, String url, CreativeType creativeType) {
        initOmid(context);
        // Impression type is fixed at BEGIN_TO_RENDER. The fourth owner argument is NONE for
        // HTML_DISPLAY and DEFINED_BY_JAVASCRIPT, and NATIVE for every other type.
        AdSessionConfig config = AdSessionConfig.create(creativeType, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE,
                (creativeType == CreativeType.HTML_DISPLAY || creativeType == CreativeType.DEFINED_BY_JAVASCRIPT) ? Owner.NONE : Owner.NATIVE,
                false);
        AdSessionContext sessionContext = AdSessionContext.createHtmlContext(
                OmidPartner.create("Examplepartner", "3.5.0"), view, null, url);

        OmidAdSession session = OmidAdSession.create(config, sessionContext);
        // The view is registered right after the session is created. createBeanSession leaves
        // registering a view to its caller.
        session.registerAdView(view);

        return session;
    }



    public static OmidAdSession createBeanSession(Context context, String url, CreativeType creativeType, AlxOmidBean omidBean) throws MalformedURLException{
        initOmid(context);
        String vendorKey = "iabtechlab.com-omid";
        String verificationParameters = "iabtechlab-Examplepartner";
        String verificationScriptResourceURL = "https://s3-us-west-2.amazonaws.com/updated-omsdk-files/compliance-js/omid-validation-verification-script-v1-EXAMPLEPARTNER-06272022.js";
        if(omidBean != null) {
            // Both null and empty strings keep the default, so a bean can override any subset of
            // the three values.
            vendorKey = TextUtils.isEmpty(omidBean.vendorKey) ? vendorKey : omidBean.vendorKey;
            verificationParameters = TextUtils.isEmpty(omidBean.verificationParameters) ? verificationParameters : omidBean.verificationParameters;
            verificationScriptResourceURL = TextUtils.isEmpty(omidBean.verificationScriptUrl) ? verificationScriptResourceURL : omidBean.verificationScriptUrl;
        }
        // AUDIO creatives use AUDIBLE impressions and all other types use VIEWABLE. Owner NONE is
        // chosen for HTML_DISPLAY and NATIVE_DISPLAY here, unlike createSession.
        ImpressionType impressionType = creativeType == CreativeType.AUDIO
                ? ImpressionType.AUDIBLE : ImpressionType.VIEWABLE;

        AdSessionConfig config = AdSessionConfig.create(creativeType, impressionType, Owner.NATIVE,
                (creativeType == CreativeType.HTML_DISPLAY || creativeType == CreativeType.NATIVE_DISPLAY) ? Owner.NONE : Owner.NATIVE,
                false);
        AdSessionContext sessionContext = AdSessionContext.createNativeContext(
                OmidPartner.create("Examplepartner", "3.5.0"), OmidEnvironment.load(context),
                buildScriptList(verificationScriptResourceURL, vendorKey, verificationParameters),
                null, url);

        return OmidAdSession.create(config,sessionContext);
    }


    private static URL toUrl(String urlString) throws MalformedURLException {
        return new URL(urlString);
    }


    private static List<VerificationScript> buildScriptList(String url, String vendor,
                                                            String params) throws MalformedURLException {
        URL scriptUrl = toUrl(url);

        // A null params gives a URL-only script, while any non-null value builds a vendor script
        // with the vendor key and parameters.
        VerificationScript script = (params == null)
                ? VerificationScript.forUrl(scriptUrl)
                : VerificationScript.forVendor(vendor, scriptUrl, params);

        return Collections.singletonList(script);
    }

    private static void initOmid(Context context) {
        // Passing the application context keeps activation from holding a reference to an
        // activity.
        OmidInitializer.activate(context.getApplicationContext());
    }
}
