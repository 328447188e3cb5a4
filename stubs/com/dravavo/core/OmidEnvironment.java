// Stand-in for loading the ad-measurement service script; there is none here, so it is empty.
package com.dravavo.core;

import android.content.Context;

public final class OmidEnvironment {

    public static String load(Context context) {
        return "";
    }
}
