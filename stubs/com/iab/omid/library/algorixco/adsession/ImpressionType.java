// Stand-in for the ad-measurement SDK's ImpressionType enum (com.iab.omid.library.algorixco.adsession); measures nothing.
package com.iab.omid.library.algorixco.adsession;

public enum ImpressionType {
    BEGIN_TO_RENDER, VIEWABLE, AUDIBLE
}
