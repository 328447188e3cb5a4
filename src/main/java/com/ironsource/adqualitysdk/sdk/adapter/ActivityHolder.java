/*
 * Shares the most recently set activity across the SDK through a singleton. The weak reference
 * lets a destroyed activity be collected, so getActivity may return null. Both accessors are
 * synchronized.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.app.Activity;

import java.lang.ref.WeakReference;

// The activity in front, held weakly.
public final class ActivityHolder {
    private static final ActivityHolder INSTANCE = new ActivityHolder();

    private WeakReference<Activity> activity = new WeakReference<>(null);

    private ActivityHolder() {
    }

    public static ActivityHolder getInstance() {
        return INSTANCE;
    }

    public final synchronized Activity getActivity() {
        return activity.get();
    }

    public final synchronized void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
