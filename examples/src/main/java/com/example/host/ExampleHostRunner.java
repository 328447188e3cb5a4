package com.example.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the example host under Robolectric (the README's start command):
 * the app, its activity through create, start and resume, then stop and destroy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ExampleHostRunner {
    @Test
    public void run() {
        ActivityController<HostActivity> activity = Robolectric.buildActivity(HostActivity.class).setup();
        ShadowLooper.idleMainLooper();
        activity.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        Host.print("host finished");
    }
}
