package com.dravavo.core;

import android.content.Context;

import java.io.File;

public class CacheDirectory {

    /**
     * The app cache directory, created if needed, ending in a separator.
     */
    public static String getPath(Context context) {
        File dir = context.getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String path = dir.getAbsolutePath();
        return path.endsWith(File.separator) ? path : path + File.separator;
    }
}
