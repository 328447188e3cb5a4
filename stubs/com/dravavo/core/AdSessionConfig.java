// Stand-in for the ad-measurement SDK's session configuration; holds what it is given, measures nothing.
package com.dravavo.core;

import com.iab.omid.library.algorixco.adsession.CreativeType;
import com.iab.omid.library.algorixco.adsession.ImpressionType;
import com.iab.omid.library.algorixco.adsession.Owner;

public final class AdSessionConfig {
    final CreativeType creativeType;
    final ImpressionType impressionType;
    final Owner impressionOwner;
    final Owner mediaEventsOwner;
    final boolean isolateVerificationScripts;

    private AdSessionConfig(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner,
                            Owner mediaEventsOwner, boolean isolateVerificationScripts) {
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = impressionOwner;
        this.mediaEventsOwner = mediaEventsOwner;
        this.isolateVerificationScripts = isolateVerificationScripts;
    }

    /**
     * Any arguments pass here, including nulls or an impression owner of NONE; OMID's own session
     * configuration factory rejects those with an exception.
     */
    public static AdSessionConfig create(CreativeType creativeType, ImpressionType impressionType,
                                         Owner impressionOwner, Owner mediaEventsOwner,
                                         boolean isolateVerificationScripts) {
        return new AdSessionConfig(creativeType, impressionType, impressionOwner, mediaEventsOwner,
                isolateVerificationScripts);
    }
}
