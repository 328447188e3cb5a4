/*
 * Debug entries use source as the log tag and join tag, message and details with single spaces, so
 * a null part shows as null; warn passes both arguments through String.valueOf.
 */
package com.ironsource.adqualitysdk.sdk.adapter;

import android.util.Log;

final class LogWriter {
    private LogWriter() {
    }

    static void write(String source, String tag, String message, boolean verbose) {
        Log.d(String.valueOf(source), tag + " " + message);
    }

    static void write(String source, String tag, String message, String details, boolean verbose) {
        Log.d(String.valueOf(source), tag + " " + message + " " + details);
    }

    static void warn(String tag, String message) {
        Log.w(String.valueOf(tag), String.valueOf(message));
    }
}
