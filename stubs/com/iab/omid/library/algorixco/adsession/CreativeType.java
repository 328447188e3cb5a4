// Stand-in for the ad-measurement SDK's CreativeType enum (com.iab.omid.library.algorixco.adsession); measures nothing.
package com.iab.omid.library.algorixco.adsession;

public enum CreativeType {
    HTML_DISPLAY, DEFINED_BY_JAVASCRIPT, NATIVE_DISPLAY, AUDIO
}
