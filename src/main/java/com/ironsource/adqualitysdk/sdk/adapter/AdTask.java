/*
 * Subclasses override execute. run catches any Throwable, errors included, and passes it to
 * onFailure, which logs a warning unless overridden.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.util.Log;

// A unit of work posted to a handler; a failure goes to onFailure.
public abstract class AdTask implements Runnable {
    private static final String TAG = "AdTask";

    public void execute() {
    }

    public void onFailure(Throwable th) {
        Log.w(TAG, th);
    }

    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable th) {
            onFailure(th);
        }
    }
}
