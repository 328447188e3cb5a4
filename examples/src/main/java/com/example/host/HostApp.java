/*
 * Application named in the runner's Config and created before HostActivity; its onCreate only
 * prints a line marking that point in the log.
 */
package com.example.host;

import android.app.Application;

/** The example host app: an Application that embeds the SDK. */
public class HostApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Host.print("HostApp.onCreate");
    }
}
