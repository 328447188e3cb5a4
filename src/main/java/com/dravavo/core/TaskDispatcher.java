package com.dravavo.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread through one shared Handler.
 */
public class TaskDispatcher {
    private static Handler handler;

    public static void dispatch(Runnable runnable) {
        getHandler().post(runnable);
    }

    private static synchronized Handler getHandler() {
        Looper main = Looper.getMainLooper();
        if (handler == null || handler.getLooper() != main) {
            handler = new Handler(main);
        }
        return handler;
    }
}
