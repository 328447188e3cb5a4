/*
 * Static logging helpers that write under the tag OMIDLIB and are gated by OmidConfig.enabled.
 */
package com.dravavo.core;

import android.text.TextUtils;
import android.util.Log;

public final class OmidLogger {
    public static void logInfo(String content) {
        if (OmidConfig.enabled) {
            if (!TextUtils.isEmpty(content)) {
                Log.i("OMIDLIB", content);
            }
        }
    }

    public static void logError(String content, Exception exception) {
        // A non-null exception is logged even when OmidConfig.enabled is false or content is
        // empty.
        if ((OmidConfig.enabled && !TextUtils.isEmpty(content)) || exception != null) {
            Log.e("OMIDLIB", content, exception);
        }
    }
}
