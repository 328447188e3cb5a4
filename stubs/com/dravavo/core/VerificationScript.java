// Stand-in for the ad-measurement SDK's verification script resource; holds what it is given.
package com.dravavo.core;

import java.net.URL;

public final class VerificationScript {
    final String vendorKey;
    final URL resourceUrl;
    final String verificationParameters;

    private VerificationScript(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }

    public static VerificationScript forUrl(URL resourceUrl) {
        return new VerificationScript(null, resourceUrl, null);
    }

    /**
     * Arguments go unchecked here; OMID throws on a null URL or an empty vendor key or parameters.
     */
    public static VerificationScript forVendor(String vendorKey, URL resourceUrl,
                                               String verificationParameters) {
        return new VerificationScript(vendorKey, resourceUrl, verificationParameters);
    }
}
