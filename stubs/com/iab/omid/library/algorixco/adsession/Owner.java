// Stand-in for the ad-measurement SDK's Owner enum (com.iab.omid.library.algorixco.adsession); measures nothing.
package com.iab.omid.library.algorixco.adsession;

public enum Owner {
    NATIVE, NONE
}
