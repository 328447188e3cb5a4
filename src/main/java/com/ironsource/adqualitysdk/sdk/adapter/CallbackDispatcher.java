/*
 * Lazily creates a main-thread Handler and a single background HandlerThread, then posts AdTask
 * runnables to one or the other. Both handlers are built under the class lock. post, dispatch and
 * dispatchLater all run on the main thread right away, and dispatchAlt and dispatchFinal run on
 * the background thread. The two delayed variants differ only in their thread.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

// Runs tasks on the main thread or on one background thread, now or after a delay.
public final class CallbackDispatcher {
    private static Handler mainHandler;
    private static Handler backgroundHandler;

    private CallbackDispatcher() {
    }

    private static synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static synchronized Handler background() {
        if (backgroundHandler == null) {
            // One thread serves all background tasks, so they run in posting order and never
            // overlap; it is never quit.
            HandlerThread thread = new HandlerThread("CallbackDispatcher");
            thread.start();
            backgroundHandler = new Handler(thread.getLooper());
        }
        return backgroundHandler;
    }

    public static void post(AdTask task) {
        main().post(task);
    }

    public static void dispatch(AdTask task) {
        main().post(task);
    }

    public static void dispatchLater(AdTask task) {
        main().post(task);
    }

    public static void dispatchAlt(AdTask task) {
        background().post(task);
    }

    public static void dispatchFinal(AdTask task) {
        background().post(task);
    }

    public static void dispatchWithValue(AdTask task, long delayMillis) {
        main().postDelayed(task, delayMillis);
    }

    public static void dispatchValue(AdTask task, long delayMillis) {
        background().postDelayed(task, delayMillis);
    }
}
