// Stand-in for com.fyber.Fyber (the Fyber SDK); plain placeholder so the ad-quality adapters compile and run.
package com.fyber;

public class Fyber {
    /**
     * Null here, unlike Fyber's version constant.
     */
    public static String RELEASE_VERSION_STRING;
}
