/*
 * Static helpers that add device facts to a caller's JSONObject under fixed keys: network state,
 * storage, time, locale and SDK version, plus a lookup of the preferred ABI. Each add method
 * changes the object it is given and can throw JSONException from put, so the caller chooses which
 * facts to collect and in what order.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StatFs;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

final class ExtraInfo {
    private ExtraInfo() {
    }

    static String getCpuInfo() {
        // SUPPORTED_ABIS is ordered by preference, so this is the ABI the device prefers; null
        // when the list is empty.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null;
    }

    static void addNetworkInfo(Context context, JSONObject data) throws JSONException {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network leaves info null, which records connected as
        // false and, through putOpt, leaves networkType out entirely.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        data.put("connected", info != null && info.isConnected());
        data.putOpt("networkType", info != null ? info.getTypeName() : null);
    }

    static void addStorageInfo(Context context, JSONObject data) throws JSONException {
        // Measures the filesystem that holds the app's private files directory; both values put
        // below are byte counts.
        StatFs stat = new StatFs(context.getFilesDir().getPath());
        data.put("freeStorage", stat.getAvailableBytes());
        data.put("totalStorage", stat.getTotalBytes());
    }

    static void addLocationInfo(Context context, JSONObject data, boolean scheduled) throws JSONException {
        data.put("locationScheduled", scheduled);
    }

    static void addTimeInfo(JSONObject data) throws JSONException {
        data.put("time", System.currentTimeMillis());
        // Time is epoch milliseconds and the zone is stored as its ID, such as Europe/Berlin, not
        // as an offset.
        data.put("timeZone", TimeZone.getDefault().getID());
    }

    static void addLocaleInfo(JSONObject data) throws JSONException {
        data.put("locale", Locale.getDefault().toString());
    }

    static void addAppInfo(JSONObject data) throws JSONException {
        data.put("sdkVersion", com.ironsource.adqualitysdk.sdk.IronSourceAdQuality.getSDKVersion());
    }
}
