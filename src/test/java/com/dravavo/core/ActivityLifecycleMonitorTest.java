/*
 * Tests how ActivityLifecycleMonitor reports foreground changes to registry entries and to its own
 * listener as activities start and stop. Each test registers an entry with an optional view, fakes
 * this process's importance in ActivityManager, enables the monitor and sets a listener; tearDown
 * disables the monitor and removes the entry. Entries also hear the first start, while the
 * listener is told only of moves to the background and back.
 */
package com.dravavo.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleMonitorTest {
    /**
     * The monitor is a singleton, so its state carries across tests unless tearDown undoes it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ActivityLifecycleMonitor monitor = ActivityLifecycleMonitor.getInstance();
    private final List<String> events = new ArrayList<>();
    private ListenerEntry entry;

    private void setUp(View view, int importance) {
        // The entry's first callback is unused; the second records each foreground flag as
        // entry:true or entry:false.
        entry = new ListenerEntry("ad", view, (json, time) -> { }, fg -> events.add("entry:" + fg));
        ListenerRegistry.getInstance().add(entry);
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        // Matching this process's pid lets the monitor find its own importance.
        info.pid = Process.myPid();
        info.importance = importance;
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // CACHED importance lets a stop count as background, while FOREGROUND keeps the app in
        // front.
        shadowOf(am).setProcesses(Collections.singletonList(info));
        monitor.enable();
        monitor.setListener(fg -> events.add("listener:" + fg));
    }

    @Before
    public void register() {
        monitor.register(app);
    }

    @After
    public void tearDown() {
        monitor.disable();
        ListenerRegistry.getInstance().remove(entry);
    }

    @Test
    public void stopAndStartReachEntriesAndListener() {
        setUp(null, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // Stopping the only activity while the process is cached sends the app to the background:
        // the entry hears false, then the listener does.
        activity.pause().stop();
        // The restart brings the app back: the entry hears true, then the listener does.
        activity.restart();
        assertEquals(Arrays.asList("entry:true", "entry:false", "listener:false", "entry:true", "listener:true"),
                events);
    }

    @Test
    public void foregroundProcessOrFocusedActiveViewKeepsForeground() {
        setUp(null, ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // With foreground importance, the stop is not taken as background, so only the start event
        // appears.
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        assertEquals(Collections.singletonList("entry:true"), events);

        // Torn down between the two cases, so the second case gets a fresh entry and listener.
        tearDown();
        events.clear();
        View focused = new View(app) {
            @Override
            public boolean hasWindowFocus() {
                return true;
            }
        };
        setUp(focused, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        // A focused view does not hold the foreground while its entry is inactive, so background
        // is reported.
        other.pause().stop();
        assertEquals(Arrays.asList("entry:true", "entry:false", "listener:false"), events);
        other.restart();
        events.clear();
        // Once the entry is active, its focused view keeps the app in front, so this stop reports
        // nothing.
        entry.setActive(true);
        other.stop();
        assertEquals(Collections.emptyList(), events);
    }

    @Test
    public void disabledMonitorTellsNobody() {
        setUp(null, ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED);
        monitor.disable();
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        activity.pause().stop();
        // While the monitor is disabled the stop reports nothing, but the entry was still told of
        // the start.
        assertEquals(Collections.singletonList("entry:true"), events);
        monitor.enable();
        activity.restart();
        activity.stop();
        // After re-enabling, the restart and the stop both reach the entry, but the listener hears
        // neither.
        assertEquals(Arrays.asList("entry:true", "entry:true", "entry:false"), events);
    }
}
