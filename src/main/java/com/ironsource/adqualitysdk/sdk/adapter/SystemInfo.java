/*
 * Reads the OS release string and adds the API level and display metrics to a caller's JSONObject.
 * Width and height are pixels as the app's resources report them; density is the scale factor,
 * widened to double.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

final class SystemInfo {
    private SystemInfo() {
    }

    static String getBuildInfo() {
        return Build.VERSION.RELEASE;
    }

    static void addSystemInfo(Context context, JSONObject data) throws JSONException {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        data.put("osVersion", Build.VERSION.SDK_INT);
        data.put("screenWidth", metrics.widthPixels);
        data.put("screenHeight", metrics.heightPixels);
        data.put("density", (double) metrics.density);
    }
}
