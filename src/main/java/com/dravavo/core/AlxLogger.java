package com.dravavo.core;

import android.util.Log;

import com.dravavo.base.AlxLogLevel;

public class AlxLogger {

    public static void error(AlxLogLevel level, String tag, String msg) {
        Log.e(tag, level + ": " + msg);
    }

    public static void info(AlxLogLevel level, String tag, String msg) {
        Log.i(tag, level + ": " + msg);
    }
}
