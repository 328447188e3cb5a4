/*
 * Tracks whether the app is in the foreground or background from activity lifecycle callbacks, as
 * one process-wide instance. A started activity marks the app foreground. A stopped activity marks
 * it background only when the process importance is no longer foreground and no active
 * ListenerRegistry entry's view holds window focus. Real transitions are forwarded, only while
 * enabled, first to every registry entry and then to the single ForegroundListener. Callers pass
 * an Application to register and call enable before any change is dispatched.
 */
package com.dravavo.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * 判断app前后台状态
 */
public class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static ActivityLifecycleMonitor INSTANCE = new ActivityLifecycleMonitor();

    /**
     * 用于接收 处于前台 or 后台的状态
     */
    public interface ForegroundListener {
        void onForegroundChanged(boolean foreground);
    }

    /**
     * Gates dispatch only; background is still updated while this is false, and enable resets it
     * anyway.
     */
    private boolean enabled;
    private boolean background;
    private ForegroundListener listener;

    private ActivityLifecycleMonitor() {
    }

    public static ActivityLifecycleMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the activity lifecycle callbacks when the given context is an Application.
     *
     * @param context The application context.
     */
    public void register(Context context) {
        // Any other Context, such as an Activity, is ignored and no callbacks are registered.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    /**
     * Sets the listener that is notified after the foreground/background status of the app changed.
     *
     * @param listener The listener, or null if there is no need to do extra work.
     */
    public void setListener(ForegroundListener listener) {
        this.listener = listener;
    }

    private void dispatchState() {
        boolean foreground = !background;
        // Notifies every entry from getAllEntries without checking isActive, unlike the focus scan
        // in onActivityStopped.
        for (ListenerEntry entry : ListenerRegistry.getInstance().getAllEntries()) {
            entry.getStateListener().onAppStateChanged(foreground);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        updateBackground(false);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        boolean backgroundProcess = false;
        ActivityManager.RunningAppProcessInfo processInfo = getProcessInfo();
        // getMyMemoryState reports the calling process; any importance other than
        // IMPORTANCE_FOREGROUND counts as a background process here.
        if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            backgroundProcess = true;
        }
        boolean noFocusedView = true;
        // Only active entries count; one whose view still has window focus keeps the app in the
        // foreground.
        for (ListenerEntry entry : ListenerRegistry.getInstance().getEntries()) {
            if (!entry.isActive()) {
                continue;
            }
            View view = entry.getView();
            if (view != null) {
                if (view.hasWindowFocus()) {
                    noFocusedView = false;
                }
            }
        }
        // Both conditions must hold; for example, a background process with a focused registered
        // view stays foreground.
        updateBackground(backgroundProcess && noFocusedView);
    }

    private void updateBackground(boolean background) {

        // Repeated starts or stops with no change return here, so listeners hear only real
        // transitions.
        if (this.background == background) {
            return;
        }

        this.background = background;
        // The new state is kept even while disabled, but nobody is told.
        if (!enabled) {
            return;
        }
        dispatchState();
        if (listener != null) {
            listener.onForegroundChanged(!background);
        }
    }

    /**
     * Fills a fresh RunningAppProcessInfo for this process on each call.
     */
    ActivityManager.RunningAppProcessInfo getProcessInfo() {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        return processInfo;
    }

    public void enable() {
        enabled = true;
        // Forces foreground and broadcasts foreground=true to registry entries right away, but not
        // to the listener.
        background = false;
        dispatchState();
    }

    public void disable() {
        enabled = false;
        background = false;
        // Clears the listener, so setListener must be called again after a later enable.
        listener = null;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }
}
