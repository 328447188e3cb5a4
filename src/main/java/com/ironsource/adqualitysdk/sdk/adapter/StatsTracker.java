/*
 * Logs at info level; a null message is logged as the text null.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.util.Log;

final class StatsTracker {
    private StatsTracker() {
    }

    static void track(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
