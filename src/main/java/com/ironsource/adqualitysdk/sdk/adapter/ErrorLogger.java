/*
 * Writes error-level entries with the throwable's stack trace to the Android log; String.valueOf
 * turns a null tag or message into the text null.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.util.Log;

final class ErrorLogger {
    private ErrorLogger() {
    }

    static void logError(String tag, String message, Throwable th) {
        Log.e(String.valueOf(tag), String.valueOf(message), th);
    }

    static void logError(String tag, String message, Throwable th, boolean report) {
        logError(tag, message, th);
    }
}
