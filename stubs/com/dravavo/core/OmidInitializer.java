// Stand-in for the ad-measurement SDK's activation; does nothing.
package com.dravavo.core;

import android.content.Context;

public final class OmidInitializer {

    public static void activate(Context context) {
    }
}
