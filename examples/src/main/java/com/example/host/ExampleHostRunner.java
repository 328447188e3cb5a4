/*
 * Runs the example host as one Robolectric test. setup drives HostActivity through create, start
 * and resume, so its onCreate makes every SDK call. The main looper is then drained, the activity
 * is paused, stopped and destroyed, and the looper is drained again before a closing line is
 * printed.
 */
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
        idle();
        activity.pause().stop().destroy();
        idle();
        Host.print("host finished");
    }

    /** Runs the main thread's due work; a task that throws is printed, as an app's crash log would. */
    private static void idle() {
        // A task that throws cuts idleMainLooper short, so it is called again, at most 20 times,
        // to run what is still queued. The first pass that ends without a throw returns.
        for (int i = 0; i < 20; i++) {
            try {
                ShadowLooper.idleMainLooper();
                return;
            } catch (Throwable t) {
                Host.print("main-thread task threw " + t);
            }
        }
    }
}
