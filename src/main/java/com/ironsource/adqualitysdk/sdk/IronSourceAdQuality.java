/*
 * Sets up the measurement SDK. It records the foreground activity and fills the shared AppInfo
 * with the key, package, start time and device id. It then enables the Environment, and builds and
 * sets up a SessionInfo from the JSON configuration. A lifecycle listener on the Application keeps
 * ActivityHolder pointed at the latest resumed activity. Each initialize call replaces the stored
 * session, while the listener is registered at most once.
 */
package com.ironsource.adqualitysdk.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import com.ironsource.adqualitysdk.sdk.adapter.ActivityHolder;
import com.ironsource.adqualitysdk.sdk.adapter.AdConfig;
import com.ironsource.adqualitysdk.sdk.adapter.AppInfo;
import com.ironsource.adqualitysdk.sdk.adapter.BridgeCallContext;
import com.ironsource.adqualitysdk.sdk.adapter.DataStoreProvider;
import com.ironsource.adqualitysdk.sdk.adapter.Environment;
import com.ironsource.adqualitysdk.sdk.adapter.Notifier;
import com.ironsource.adqualitysdk.sdk.adapter.Reporter;
import com.ironsource.adqualitysdk.sdk.adapter.SessionInfo;
import com.ironsource.adqualitysdk.sdk.adapter.Status;

import java.util.HashMap;

// Starts the ad-quality SDK from the host app.
public final class IronSourceAdQuality {
    private static final String SDK_VERSION = "1.0";

    /**
     * Set once; a non-null value stops a second registration.
     */
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private static SessionInfo session;

    private IronSourceAdQuality() {
    }

    public static void initialize(Context context, String appKey, String configJson) {
        // The application context outlives any activity, so it is what the session and the
        // lifecycle listener keep.
        Context appContext = context.getApplicationContext();
        registerLifecycle(appContext);
        // Only an Activity can be stored now; with any other context ActivityHolder stays empty
        // until the next resume.
        if (context instanceof Activity) {
            ActivityHolder.getInstance().setActivity((Activity) context);
        }

        // This is the process-wide AppInfo, so each call overwrites the values from earlier calls.
        AppInfo store = DataStoreProvider.getInstance().getStore();
        store.setSdkKey(appKey);
        store.setAppId(appContext.getPackageName());
        store.setLoadTime(System.currentTimeMillis());
        store.setDeviceId(Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID));
        Environment.getInstance().setEnabled(true);

        AdConfig config = new AdConfig(configJson, new BridgeCallContext(new HashMap(), null, false));
        SessionInfo sessionInfo = new SessionInfo(appContext, config, new Reporter(), new Notifier(),
                new Status(true, null, null));
        sessionInfo.setUp();
        // Stored only after setUp returns; if setUp throws, the previous session stays.
        session = sessionInfo;
    }

    private static synchronized void registerLifecycle(Context appContext) {
        // A context that is not the Application itself fails this check, and then no listener is
        // added.
        if (lifecycleCallbacks != null || !(appContext instanceof Application)) {
            return;
        }
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            // Only resumes update the holder; a paused or destroyed activity stays referenced,
            // weakly, until it is replaced.
            @Override
            public void onActivityResumed(Activity activity) {
                ActivityHolder.getInstance().setActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
        ((Application) appContext).registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }
}
