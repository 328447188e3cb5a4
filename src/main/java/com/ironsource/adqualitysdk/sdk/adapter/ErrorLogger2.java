package com.ironsource.adqualitysdk.sdk.adapter;

import android.util.Log;

final class ErrorLogger2 {
    private ErrorLogger2() {
    }

    static void logError(String tag, String message, Throwable th, boolean report) {
        Log.e(String.valueOf(tag), String.valueOf(message), th);
    }
}
